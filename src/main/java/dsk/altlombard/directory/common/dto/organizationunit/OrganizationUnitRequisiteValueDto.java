/*
 * Holds one sub-value of an organization unit requisite: an enum key, a string value, a
 * description, GUID and user GUID, with BaseDto's organization GUID, version and delete flags.
 */
package dsk.altlombard.directory.common.dto.organizationunit;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;

import java.io.Serializable;

public class OrganizationUnitRequisiteValueDto extends BaseDto implements Serializable {

	private static final long serialVersionUID = -8625074593955815383L;

	private String guid;
	private String description;
	private CommonRequisiteValue name;
	private String value;
	private String userGUID;

	public OrganizationUnitRequisiteValueDto() {
	}

	/**
	 * Sets only key and value; everything else stays null or at BaseDto's defaults. The
	 * single-argument requisite copy rebuilds sub-values this way.
	 */
	public OrganizationUnitRequisiteValueDto(CommonRequisiteValue key2, String value2) {
		this.name = key2;
		this.value = value2;
	}

	/**
	 * Copies every field, including GUID, description and BaseDto state; a null source throws
	 * NullPointerException.
	 */
	public OrganizationUnitRequisiteValueDto(OrganizationUnitRequisiteValueDto us) {
		super();
		this.guid = us.getGUID();
		this.name = us.getName();
		this.value = us.getValue();
		this.userGUID = us.getUserGUID();
		this.setDelete(us.isDelete());
		this.setDeleted(us.isDeleted());
		this.setOrganizationGUID(us.getOrganizationGUID());
		this.setVersion(us.getVersion());
		this.description = us.getDescription();
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(CommonRequisiteValue name) {
		this.name = name;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public CommonRequisiteValue getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}

	public String getUserGUID() {
		return userGUID;
	}

	public String getGUID() {
		return guid;
	}

	/**
	 * Sets this value's own GUID, whatever the parameter name says.
	 */
	public void setGUID(String organizationGUID) {
		guid = organizationGUID;
	}

}
