/*
 * Serializable transfer object linking a user GUID to a group GUID, with a flag marking the link
 * as an exclusion. Equality and hashing depend only on the GUID inherited from the base type.
 * Duplicate user and group pairs under different inherited GUIDs are therefore separate objects.
 */
package dsk.altrepository.common.dto.link;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;

/**
 * объект передачи данных
 * MT Связь Пользователи (Группы)
 */
public class LinkUserGroupDto extends GUIDOrganizationBaseDto implements Serializable {

    private static final long serialVersionUID = 7133801441999597873L;

    /**
     * GUID пользователь
     */
    private String userGUID;
    /**
     * GUID группы
     */
    private String groupGUID;

    /**
     * Initialised false, so a freshly built link is not an exclusion until setExclude(true) is
     * called.
     */
    private boolean fExclude=false;


    public LinkUserGroupDto() {

    }



    public void setExclude(boolean fExclude) {
        this.fExclude = fExclude;
    }

    public void setGroupGUID(String groupGUID) {
        this.groupGUID = groupGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public String getGroupGUID() {
        return groupGUID;
    }

    public boolean isExclude() {
        return fExclude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkUserGroupDto)) return false;

        LinkUserGroupDto linkUserGroup = (LinkUserGroupDto) o;

        // Only the inherited GUID counts here. A null getGUID() on this object throws
        // NullPointerException, so set it before comparing.
        return getGUID().equals(linkUserGroup.getGUID());
    }

    @Override
    public int hashCode() {
        // Keyed on the same inherited GUID as equals, so the two stay consistent for sets and
        // maps.
        return getGUID().hashCode();
    }
}
