/*
 * Wraps a list of UnitWorkPeriodDto items as one serializable object; the setter stores the list
 * reference it receives unchanged, and the getter returns it, null before any set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.UnitWorkPeriodDto;

import java.io.Serializable;
import java.util.List;

public class UnitWorkPeriodsDto implements Serializable {
    private static final long serialVersionUID = -1125968667407988754L;

    List<UnitWorkPeriodDto> unitWorkPeriods;

    public void setUnitWorkPeriods(List<UnitWorkPeriodDto> unitWorkPeriods) {
        this.unitWorkPeriods = unitWorkPeriods;
    }

    public List<UnitWorkPeriodDto> getUnitWorkPeriods() {
        return unitWorkPeriods;
    }

}
