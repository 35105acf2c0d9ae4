/*
 * Abstract base for the directory DTOs. It adds an organization GUID, a version and two deletion
 * flags, and it leaves GUID storage to subclasses.
 */
package dsk.altlombard.directory.common.dto.base;

import dsk.altlombard.dto.common.has.HasDelete;

import java.io.Serializable;

public abstract class BaseDto implements Serializable, HasDelete {
    private String organizationGUID;
    private boolean fDelete = false;
    private boolean fDeleted = false;
    /**
     * New instances start at version 1, and subclass copy constructors overwrite it with the
     * source's version.
     */
    private Integer version = 1;

    @Override
    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    @Override
    public void setDeleted(boolean fDeleted) {
        this.fDeleted = fDeleted;
    }

    public void setOrganizationGUID(String organizationGUID) {
        this.organizationGUID = organizationGUID;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getOrganizationGUID() {
        return organizationGUID;
    }

    @Override
    public boolean isDelete() {
        return fDelete;
    }

    @Override
    public boolean isDeleted() {
        return fDeleted;
    }

    public Integer getVersion() {
        return version;
    }

    public abstract String getGUID();

    public abstract void setGUID(String guid);

    @Override
    public boolean isMarkDelete() {
        return isDelete() || isDeleted();
    }
}
