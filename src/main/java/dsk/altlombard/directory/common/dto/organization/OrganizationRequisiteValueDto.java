/*
 * Holds one named value inside an organization requisite: a CommonRequisiteValue name, a string
 * value, a description, a GUID and a user GUID, plus BaseDto's organization GUID, version and
 * deletion fields. It can be built empty, from a name and value alone, or as a full copy of
 * another instance.
 */
package dsk.altlombard.directory.common.dto.organization;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;

import java.io.Serializable;

public class OrganizationRequisiteValueDto extends BaseDto implements Serializable {
	private static final long serialVersionUID = 4952581283251119388L;

	private String guid;
	private CommonRequisiteValue name;
	private String value;
	private String userGUID;
	private String description;
	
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

	public OrganizationRequisiteValueDto() {
		super();
	}

	/**
	 * Sets only name and value; the requisite's single-argument copy constructor builds values
	 * this way, so they have no GUID.
	 */
	public OrganizationRequisiteValueDto(CommonRequisiteValue name, String value) {
		super();
		this.name = name;
		this.value = value;
	}

	/**
	 * Copies every own and inherited field, GUID and deletion flags included; the requisite's
	 * two-argument copy constructor relies on this for full copies.
	 */
	public OrganizationRequisiteValueDto(OrganizationRequisiteValueDto orve) {
		this.guid = orve.getGUID();
		this.name = orve.getName();
		this.value = orve.getValue();
		this.userGUID = orve.getUserGUID();
		this.setDelete(orve.isDelete());
		this.setDeleted(orve.isDeleted());
		this.setOrganizationGUID(orve.getOrganizationGUID());
		this.setVersion(orve.getVersion());
		this.description = orve.getDescription();		
	}

	public String getGUID() {
		return guid;
	}
	
	public void setGUID(String guid) {
		this.guid = guid;
	}

}
