/*
 * Serializable transfer object assigning an Integer program type to a workplace GUID. It uses the
 * implicit no-argument constructor and setters to fill its two fields. Equality and hashing ignore
 * those fields and use only the GUID inherited from the base type.
 */
package dsk.altrepository.common.dto.link;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;

/**
 * объект передачи данных
 * MT Связь Рабочие места (Тип путей)
 */
public class LinkWorkPlaceProgramTypeDto extends GUIDOrganizationBaseDto implements Serializable {

    private static final long serialVersionUID = -6592956911189132901L;
    /**
     * тип пути доставки
     */
    private Integer programType;

    /**
     * GUID рабочего места
     */
    private String workPlaceGUID;

    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    public void setWorkPlaceGUID(String workPlaceGUID) {
        this.workPlaceGUID = workPlaceGUID;
    }

    public String getWorkPlaceGUID() {
        return workPlaceGUID;
    }

    public Integer getProgramType() {
        return programType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkWorkPlaceProgramTypeDto)) return false;

        LinkWorkPlaceProgramTypeDto linkWorkPlaceProgramType = (LinkWorkPlaceProgramTypeDto) o;

        // Identity is the inherited GUID alone, so two objects for the same workplace and program
        // type stay distinct when their GUIDs differ. A null getGUID() here throws
        // NullPointerException.
        return getGUID().equals(linkWorkPlaceProgramType.getGUID());
    }

    @Override
    public int hashCode() {
        // Hashes the same inherited GUID as equals, so equal objects always produce equal hash
        // codes.
        return getGUID().hashCode();
    }
}
