/*
 * Links a user, by userGUID, to a section code and an action code with a boolean flag, inside an
 * organization given by the base class. The copy constructor duplicates every field, including the
 * inherited GUID and organization GUID. equals and hashCode compare only the record's own GUID.
 */
package dsk.altrepository.common.dto;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;

public class SAUserDto
        extends GUIDOrganizationBaseDto
    implements Serializable
{

    private static final long serialVersionUID = 6346257299688215717L;

    private String sectionCode;
    private String actionCode;
    private String userGUID;
    /**
     * Defaults to false for records made with the no-argument constructor.
     */
    private boolean flag = false;

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public String getActionCode() {
        return actionCode;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public SAUserDto() {
    }

    /**
     * A null source throws NullPointerException on the first getter call.
     */
    public SAUserDto(SAUserDto dto) {
        sectionCode = dto.getSectionCode();
        actionCode = dto.getActionCode();
        userGUID = dto.getUserGUID();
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
        if (!(o instanceof SAUserDto))
            return false;
        SAUserDto saUser = (SAUserDto) o;
        // Section, action and user are ignored here; records with null GUIDs all compare equal and
        // hash to 0.
        return (getGUID() != null) ? getGUID().equals(saUser.getGUID()) : saUser.getGUID() == null;
    }

    @Override
    public int hashCode() {
        return (getGUID() != null) ? getGUID().hashCode() : 0;
    }
}
