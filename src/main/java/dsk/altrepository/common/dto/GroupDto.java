/*
 * Carries a group's name, description, code and active and deleted flags, on top of the GUID and
 * organization GUID held by the base class. The copy constructor copies it field by field, and
 * equals and hashCode rest on the GUID alone.
 */
package dsk.altrepository.common.dto;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;

public class GroupDto
        extends GUIDOrganizationBaseDto
        implements Serializable {

    private static final long serialVersionUID = -7134809273526008373L;

    private String name;
    private String description;
    private String code;
    private boolean fActive;
    private boolean fDelete;


    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public boolean isActive() {
        return fActive;
    }

    public boolean isDelete() {
        return fDelete;
    }

    public GroupDto() {
    }

    /**
     * Copies every field, including the inherited GUID and organization GUID; reading fDelete
     * directly gives the same value as isDelete().
     */
    public GroupDto(GroupDto dto) {
        name = dto.getName();
        description = dto.getDescription();
        code = dto.getCode();
        fActive = dto.isActive();
        fDelete = dto.fDelete;
        setGUID(dto.getGUID());
        setOrganizationGUID(dto.getOrganizationGUID());
    }

    @Override
    public String toString() {
        // Serves as the display text, so a group without a name returns null here.
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof GroupDto))
            return false;
        GroupDto group = (GroupDto) o;
        // Groups with matching GUIDs are equal regardless of name or flags, and two groups whose
        // GUIDs are both null also compare equal.
        return (getGUID() != null) ? getGUID().equals(group.getGUID()) : group.getGUID() == null;
    }

    @Override
    public int hashCode() {
        return (getGUID() != null) ? getGUID().hashCode() : 0;
    }
}
