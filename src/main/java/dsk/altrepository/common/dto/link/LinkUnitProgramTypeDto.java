/*
 * Serializable transfer object assigning an Integer program type to a unit GUID. It has no
 * explicit constructor, so only the implicit no-argument one exists. Equality and hashing rest
 * solely on the GUID inherited from the base type.
 */
package dsk.altrepository.common.dto.link;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;

/**
 * объект передачи данных
 * MT Связь Подразделения (Тип путей)
 */
public class LinkUnitProgramTypeDto extends GUIDOrganizationBaseDto implements Serializable {


    private static final long serialVersionUID = 7714094470894459686L;

    /**
     * тип пути доставки
     */
    private Integer programType;

    /**
     * GUID подразделения
     */
    private String unitGUID;

    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public Integer getProgramType() {
        return programType;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkUnitProgramTypeDto)) return false;

        LinkUnitProgramTypeDto linkUnitProgramType = (LinkUnitProgramTypeDto) o;

        // Ignores the unit GUID and program type and compares only the inherited GUID, which
        // getGUID() must return non-null.
        return getGUID().equals(linkUnitProgramType.getGUID());
    }

    @Override
    public int hashCode() {
        // Hashes the inherited GUID, matching equals. A null GUID makes this throw
        // NullPointerException.
        return getGUID().hashCode();
    }
}
