/*
 * Records one date range, dateBegin to dateEnd, tied to a user through userGUID, with a deleted
 * flag and the GUID and organization GUID from the base class. The copy constructor copies all of
 * these. equals and hashCode compare only the period's own GUID, so periods with the same user and
 * dates but different GUIDs are distinct.
 */
package dsk.altrepository.common.dto;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;
import java.time.LocalDate;

public class UserWorkPeriodDto
        extends GUIDOrganizationBaseDto
        implements Serializable {

    private static final long serialVersionUID = -5355631860438986145L;

    /**
     * Defaults to false; a copy takes the source's value through setDelete.
     */
    private boolean fDelete;
    private String userGUID;
    /**
     * No order between dateBegin and dateEnd is enforced here, and either may be null.
     */
    private LocalDate dateBegin;
    private LocalDate dateEnd;

    public void setDateBegin(LocalDate dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setDateEnd(LocalDate dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public LocalDate getDateBegin() {
        return dateBegin;
    }

    public LocalDate getDateEnd() {
        return dateEnd;
    }

    public boolean isDelete() {
        return fDelete;
    }

    public UserWorkPeriodDto() {
    }

    public UserWorkPeriodDto(UserWorkPeriodDto dto) {
        userGUID = dto.getUserGUID();
        dateBegin = dto.getDateBegin();
        dateEnd = dto.getDateEnd();
        setGUID(dto.getGUID());
        setOrganizationGUID(dto.getOrganizationGUID());
        setDelete(dto.isDelete());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof UserWorkPeriodDto))
            return false;
        UserWorkPeriodDto that = (UserWorkPeriodDto) o;
        // GUIDs that are null on both sides count as equal and hash to 0.
        return (getGUID() != null) ? getGUID().equals(that.getGUID()) : that.getGUID() == null;
    }

    @Override
    public int hashCode() {
        return (getGUID() != null) ? getGUID().hashCode() : 0;
    }
}
