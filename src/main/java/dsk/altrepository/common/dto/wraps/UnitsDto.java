/*
 * Serializable holder for a list of UnitDto items; the setter stores the given list reference, and
 * the getter returns it, null until set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.UnitDto;

import java.io.Serializable;
import java.util.List;

public class UnitsDto implements Serializable {
    private static final long serialVersionUID = 8614681211534441880L;

    List<UnitDto> units;

    public void setUnits(List<UnitDto> units) {
        this.units = units;
    }

    public List<UnitDto> getUnits() {
        return units;
    }

}
