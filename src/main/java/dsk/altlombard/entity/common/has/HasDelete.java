/*
 * Two settable deletion flags, delete and deleted, plus a read-only mark-delete query.
 */
package dsk.altlombard.entity.common.has;

public interface HasDelete{

	boolean isDeleted();

	void setDeleted(boolean isDeleted);

	boolean isDelete();

	void setDelete(boolean isDelete);
	
	public boolean isMarkDelete();

}
