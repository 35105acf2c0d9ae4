/*
 * Gives soft-deletion state to DTOs that have no audit fields, because it stands alone instead of
 * extending BaseDto. It keeps the same two flags and deleting-user GUID as DelBaseDto. Marking and
 * unmarking go through MarkDeleteDelUtils and pass true or false for the mark.
 */
package dsk.altlombard.dto.common.dto.basic;

import dsk.altlombard.dto.common.has.HasDelete;
import dsk.altlombard.dto.common.utils.MarkDeleteDelUtils;
import dsk.common.DSKException;

import java.io.Serializable;
import java.util.Collection;

public abstract class DelDto implements HasDelete, Serializable {
    private static final long serialVersionUID = 452697569166051191L;

    private String userGUIDDelete;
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
    public boolean isMarkDelete() {
        // True when either flag is set.
        return this.isDelete() || this.isDeleted();
    }

    public void markDelete() throws DSKException {
        MarkDeleteDelUtils.markDelete(this, null, true);
    }

    public void markDelete(String userGUID) throws DSKException {
        MarkDeleteDelUtils.markDelete(this, userGUID, true);
    }

    public void unmarkDelete() throws DSKException {
        MarkDeleteDelUtils.markDelete(this, null, false);
    }

    /**
     * Each subclass returns the related DTOs that are deleted together with it.
     */
    public abstract Collection<DelDto> getEntityForDeleting();
}
