/*
 * Serializable transfer object assigning an Integer program type to a user GUID. It relies on the
 * implicit no-argument constructor and has no exclude flag. Equality and hashing ignore both
 * fields and use only the GUID inherited from the base type.
 */
package dsk.altrepository.common.dto.link;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;

/**
 * объект передачи данных
 * MT Связь Пользователь (Тип путей)
 */
public class LinkUserProgramTypeDto extends GUIDOrganizationBaseDto implements Serializable {


    private static final long serialVersionUID = 7028246747716695611L;

    /**
     * тип пути доставки
     */
    private Integer programType;

    /**
     * GUID Пользователь
     */
    private String userGUID;

    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public Integer getProgramType() {
        return programType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkUserProgramTypeDto)) return false;

        LinkUserProgramTypeDto linkUserProgramType = (LinkUserProgramTypeDto) o;

        // Compares just the inherited GUID; the user GUID and program type may differ between
        // equal objects. getGUID() must be non-null.
        return getGUID().equals(linkUserProgramType.getGUID());
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it hashes the same inherited GUID, which must be set
        // first.
        return getGUID().hashCode();
    }


}
