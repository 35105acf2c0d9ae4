/*
 * Records one period, from dateBegin to dateEnd, attached to a unit through unitGUID, with a
 * deleted flag and the GUID and organization GUID from the base class. The copy constructor copies
 * all of these. equals and hashCode compare only the period's own GUID, so two periods with the
 * same unit and dates but different GUIDs are different.
 */
package dsk.altrepository.common.dto;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;
import java.time.LocalDate;

public class UnitWorkPeriodDto
        extends GUIDOrganizationBaseDto
        implements Serializable {

    private static final long serialVersionUID = 1474032850612909649L;

    private boolean fDelete;
    private String unitGUID;
    /**
     * LocalDate is immutable, so sharing these values between a copy and its source cannot let one
     * change the other.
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

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public String getUnitGUID() {
        return unitGUID;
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

    public UnitWorkPeriodDto() {
    }

    public UnitWorkPeriodDto(UnitWorkPeriodDto dto) {
        unitGUID = dto.getUnitGUID();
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
        if (!(o instanceof UnitWorkPeriodDto))
            return false;
        UnitWorkPeriodDto that = (UnitWorkPeriodDto) o;
        // GUIDs that are null on both sides count as equal.
        return (getGUID() != null) ? getGUID().equals(that.getGUID()) : that.getGUID() == null;
    }

    @Override
    public int hashCode() {
        return (getGUID() != null) ? getGUID().hashCode() : 0;
    }
}
