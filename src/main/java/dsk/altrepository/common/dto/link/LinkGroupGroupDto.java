/*
 * Serializable transfer object linking two groups by GUID, one field per group (groupGUIDd, and
 * groupGUIDs for the source group), plus an exclude flag. The link's own identity is the GUID it
 * inherits from the base type, not the pair of group GUIDs it connects.
 */
package dsk.altrepository.common.dto.link;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;

/**
 * объект передачи данных
 * MT Связь Группы ( Группы)
 */
public class LinkGroupGroupDto extends GUIDOrganizationBaseDto implements Serializable {

    private static final long serialVersionUID = -8687866683032505920L;

    /**
     * GUID Группы
     */
    private String groupGUIDd;
    /**
     * GUID Группы источника
     */
    private String groupGUIDs;

    /**
     * Defaults to false, so a new link is not excluded until setExclude(true) is called.
     */
    private boolean fExclude=false;

    public LinkGroupGroupDto() {

    }




    public void setExclude(boolean fExclude) {
        this.fExclude = fExclude;
    }

    public void setGroupGUIDd(String groupGUIDd) {
        this.groupGUIDd = groupGUIDd;
    }

    public void setGroupGUIDs(String groupGUIDs) {
        this.groupGUIDs = groupGUIDs;
    }

    public String getGroupGUIDs() {
        return groupGUIDs;
    }

    public String getGroupGUIDd() {
        return groupGUIDd;
    }

    public boolean isExclude() {
        return fExclude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkGroupGroupDto)) return false;

        LinkGroupGroupDto linkGroupGroup = (LinkGroupGroupDto) o;

        // Compares only the inherited GUID, so two links between the same groups but with
        // different GUIDs are unequal. getGUID() must not return null here, or this call throws
        // NullPointerException.
        return getGUID().equals(linkGroupGroup.getGUID());
    }

    @Override
    public int hashCode() {
        // Hashes the same inherited GUID that equals compares, which keeps the two consistent in
        // hash-based collections.
        return getGUID().hashCode();
    }

}
