/*
 * Holds one sub-value of a person requisite: an enum name, a string value, a user GUID and a
 * description, alongside the inherited base fields. One constructor sets just the name and value,
 * and the copy constructor copies every field, including organization, version and both deletion
 * flags.
 */
package dsk.altlombard.directory.common.dto.person;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;

import java.io.Serializable;

public class PersonRequisiteValueDto extends BaseDto implements Serializable {
	private static final long serialVersionUID = 8758517939326284769L;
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

	public PersonRequisiteValueDto() {}

	/**
	 * Leaves the GUID, user GUID and description null.
	 */
	public PersonRequisiteValueDto(CommonRequisiteValue name, String value) {
		super();
		this.name = name;
		this.value = value;
	}



	/**
	 * PersonRequisiteDto's two-argument copy uses this constructor. It reads every getter of the
	 * source, so a null source throws NullPointerException.
	 */
	public PersonRequisiteValueDto(PersonRequisiteValueDto dto) {
		super();
		this.guid = dto.getGUID();
		this.name = dto.getName();
		this.value = dto.getValue();
		this.userGUID = dto.getUserGUID();
		this.setDelete(dto.isDelete());
		this.setDeleted(dto.isDeleted());
		this.setOrganizationGUID(dto.getOrganizationGUID());
		this.setVersion(dto.getVersion());
		this.description = dto.getDescription();
	}

	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}
}
