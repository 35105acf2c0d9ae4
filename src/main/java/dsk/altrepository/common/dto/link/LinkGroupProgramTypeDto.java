/*
 * Serializable transfer object tying a group GUID to an Integer program type. Equality and hashing
 * ignore both of these fields and use only the GUID inherited from the base type. So one group may
 * appear with the same program type under several distinct link objects.
 */
package dsk.altrepository.common.dto.link;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;

/**
 * объект передачи данных
 * MT Связь Группы (Тип путей)
 */
public class LinkGroupProgramTypeDto extends GUIDOrganizationBaseDto implements Serializable {

    private static final long serialVersionUID = 3917315195690037479L;

    /**
     * GUID группы
     */
    private String groupGUID;
    /**
     * тип пути
     */
    private Integer programType;

    public LinkGroupProgramTypeDto() {

    }




    public void setGroupGUID(String groupGUID) {
        this.groupGUID = groupGUID;
    }

    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    public String getGroupGUID() {
        return groupGUID;
    }




    public Integer getProgramType() {
        return programType;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkGroupProgramTypeDto)) return false;

        LinkGroupProgramTypeDto linkGroupProgramType = (LinkGroupProgramTypeDto) o;

        // Identity is the inherited GUID alone. getGUID() must be non-null on this object, or the
        // call throws NullPointerException.
        return getGUID().equals(linkGroupProgramType.getGUID());
    }

    @Override
    public int hashCode() {
        // Uses the same inherited GUID as equals, so equal links always hash alike.
        return getGUID().hashCode();
    }
}
