/*
 * Adds soft-deletion state to BaseDto: two flags and the GUID of the deleting user. The markDelete
 * and unmarkDelete methods delegate to MarkDeleteDelBaseUtils and pass this object, the user GUID
 * or null, and true to mark or false to unmark. Any DSKException that helper raises propagates to
 * the caller.
 */
package dsk.altlombard.dto.common.dto.basic;

import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.dto.common.has.HasDelete;
import dsk.altlombard.dto.common.utils.MarkDeleteDelBaseUtils;
import dsk.common.DSKException;

import java.io.Serializable;
import java.util.Collection;

public abstract class DelBaseDto extends BaseDto implements HasDelete, Serializable {
    private static final long serialVersionUID = -2407081724917116320L;
    private String userGUIDDelete;
    /**
     * The two flags start false, so a new DTO is not marked for deletion.
     */
    private boolean fDelete = false;
    private boolean fDeleted = false;

    @Override
    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    @Override
    public void setDeleted(boolean fDeleted) {
        this.fDeleted = fDeleted;
    }

    public void setUserGUIDDelete(String userGUIDDelete) {
        this.userGUIDDelete = userGUIDDelete;
    }

    @Override
    public boolean isDelete() {
        return fDelete;
    }

    @Override
    public boolean isDeleted() {
        return fDeleted;
    }

    public String getUserGUIDDelete() {
        return userGUIDDelete;
    }

    @Override
    @JsonIgnore
    public boolean isMarkDelete() {
        // Either flag alone is enough: delete=true with deleted=false still returns true.
        return this.isDelete() || this.isDeleted();
    }

    public void markDelete() throws DSKException {
        MarkDeleteDelBaseUtils.markDelete(this, null, true);
    }

    public void markDelete(String userGUID) throws DSKException {
        MarkDeleteDelBaseUtils.markDelete(this, userGUID, true);
    }

    public void unmarkDelete() throws DSKException {
        MarkDeleteDelBaseUtils.markDelete(this, null, false);
    }

    /**
     * Each subclass returns the DTOs that should be deleted along with it.
     */
    public abstract Collection<DelBaseDto> getEntityForDeleting();
}
