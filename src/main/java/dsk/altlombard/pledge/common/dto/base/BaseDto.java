/*
 * Base data carrier that every extending DTO inherits: an organization GUID, a version that starts
 * at 1, and two deletion flags exposed through the HasDelete accessors. Both flags start false.
 */
package dsk.altlombard.pledge.common.dto.base;

import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.entity.common.has.HasDelete;

import java.io.Serializable;

public abstract class BaseDto implements Serializable, HasDelete {

	private String organizationGUID;
	private boolean fDelete = false;
	private boolean fDeleted = false;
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

	/**
	 * Derived from the two flags and true when either is set. It is kept out of JSON, so it is
	 * never written or read back as a property.
	 */
	@JsonIgnore
	@Override
	public boolean isMarkDelete() {
		return isDelete() || isDeleted();
	}
}
