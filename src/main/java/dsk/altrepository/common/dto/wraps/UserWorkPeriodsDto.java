/*
 * Wraps a list of UserWorkPeriodDto items as one serializable object; the setter stores the list
 * reference it receives unchanged, and the getter returns it, null before any set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.UserWorkPeriodDto;

import java.io.Serializable;
import java.util.List;

public class UserWorkPeriodsDto implements Serializable {
    private static final long serialVersionUID = -3942204902677452669L;

    List<UserWorkPeriodDto> userWorkPeriods;

    public void setUserWorkPeriods(List<UserWorkPeriodDto> userWorkPeriods) {
        this.userWorkPeriods = userWorkPeriods;
    }

    public List<UserWorkPeriodDto> getUserWorkPeriods() {
        return userWorkPeriods;
    }

}
