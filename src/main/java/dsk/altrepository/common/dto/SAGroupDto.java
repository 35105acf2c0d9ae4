/*
 * Links a group, by groupGUID, to a section code and an action code with a boolean flag, inside an
 * organization given by the base class. The copy constructor duplicates all fields, including the
 * inherited GUIDs. equals and hashCode compare only the record's own GUID, not its section, action
 * or group.
 */
package dsk.altrepository.common.dto;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;

public class SAGroupDto
    extends GUIDOrganizationBaseDto
    implements Serializable {

    private static final long serialVersionUID = -140331064826891707L;

    private String sectionCode;
    private String actionCode;
    private String groupGUID;
    /**
     * Starts false, so a newly built record has the flag cleared until setFlag is called.
     */
    private boolean flag = false;
    
    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setGroupGUID(String groupGUID) {
        this.groupGUID = groupGUID;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public String getActionCode() {
        return actionCode;
    }

    public String getGroupGUID() {
        return groupGUID;
    }

    public SAGroupDto() {
    }

    public SAGroupDto(SAGroupDto dto) {
        sectionCode = dto.getSectionCode();
        actionCode = dto.getActionCode();
        groupGUID = dto.getGroupGUID();
        flag = dto.isFlag();
        setGUID(dto.getGUID());
        setOrganizationGUID(dto.getOrganizationGUID());
    }

    public boolean isFlag() {
        return flag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SAGroupDto))
            return false;
        SAGroupDto saGroup = (SAGroupDto) o;
        // Two records whose GUIDs are both null count as equal, and every such record hashes to 0.
        return (getGUID() != null) ? getGUID().equals(saGroup.getGUID()) : saGroup.getGUID() == null;
    }

    @Override
    public int hashCode() {
        return (getGUID() != null) ? getGUID().hashCode() : 0;
    }
}
