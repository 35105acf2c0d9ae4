/*
 * Serializable transfer object linking a unit GUID to a user GUID, with an exclude flag on the
 * link. Link objects are told apart by the GUID inherited from the base type, not by the unit and
 * user they join. Two links for the same pair with different inherited GUIDs both survive in a
 * set.
 */
package dsk.altrepository.common.dto.link;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;

/**
 * объект передачи данных
 * MT Связь Подразделения (Пользователи)
 */
public class LinkUnitUserDto extends GUIDOrganizationBaseDto implements Serializable {

    private static final long serialVersionUID = -4382953465262291722L;

    /**
     *  GUID подразделения
     */
    private String unitGUID;
    /**
     *  GUID пользователя
     */
    private String userGUID;
    /**
     * исключить
     */
    private boolean fExclude=false;




    public void setExclude(boolean fExclude) {
        this.fExclude = fExclude;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public boolean isExclude() {
        return fExclude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkUnitUserDto)) return false;

        LinkUnitUserDto linkUnitUser = (LinkUnitUserDto) o;

        // Decides equality from the inherited GUID alone; the unit, user and exclude fields play
        // no part. getGUID() must be non-null here.
        return getGUID().equals(linkUnitUser.getGUID());
    }

    @Override
    public int hashCode() {
        // Same key as equals, so hashed collections treat equal links as one entry.
        return getGUID().hashCode();
    }

}
