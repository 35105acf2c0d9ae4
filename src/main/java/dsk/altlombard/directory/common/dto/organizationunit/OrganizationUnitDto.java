/*
 * Carries an organization unit between layers: its GUID, name, type, parent reference, phone
 * number, owning user GUID and a collection of requisites, on top of the organization GUID,
 * version and delete flags kept by BaseDto. The copy constructor duplicates every scalar field and
 * rebuilds the requisite list from per-item copies, so editing a copy's requisites never touches
 * the source's requisite objects.
 */
package dsk.altlombard.directory.common.dto.organizationunit;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.OrganizationUnitType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class OrganizationUnitDto extends BaseDto implements Serializable {

	private static final long serialVersionUID = 265100513617176312L;
	private String guid;
	private String name;
	private String userGUID;
	private OrganizationUnitType organizationUnitType;
	private String parent;
	private String phoneNumber;

	public OrganizationUnitDto() {
	}

	/**
	 * Requires a non-null source whose requisite collection is not null, or the isEmpty call
	 * throws NullPointerException. Each requisite goes through the single-argument requisite copy
	 * constructor, which leaves the copied requisite's GUID unset.
	 */
	public OrganizationUnitDto(OrganizationUnitDto orgUnitDto) {
		this.guid = orgUnitDto.getGUID();
		this.name = orgUnitDto.getName();
		this.userGUID = orgUnitDto.getUserGUID();
		this.organizationUnitType = orgUnitDto.getOrganizationUnitType();
		this.parent = orgUnitDto.getParent();
		this.phoneNumber = orgUnitDto.getPhoneNumber();
		this.setOrganizationGUID(orgUnitDto.getOrganizationGUID());
		this.setVersion(orgUnitDto.getVersion());
		this.setDelete(orgUnitDto.isDelete());
		this.setDeleted(orgUnitDto.isDeleted());
		requisites = new ArrayList<>();
		if (!orgUnitDto.getRequisites().isEmpty()) {
			for (OrganizationUnitRequisiteDto organizationUnitRequisiteDto : orgUnitDto.getRequisites()) {
				requisites.add(new OrganizationUnitRequisiteDto(organizationUnitRequisiteDto));
			}
		}
	}

	/**
	 * Initialized before any constructor body runs, so an instance from the no-argument
	 * constructor starts with an empty list rather than null.
	 */
	private Collection<OrganizationUnitRequisiteDto> requisites = new ArrayList<>();

	/**
	 * Returns the live collection, so adding to it changes this DTO.
	 */
	public Collection<OrganizationUnitRequisiteDto> getRequisites() {
		return requisites;
	}

	public String getGUID() {
		return guid;
	}

	/**
	 * Sets this unit's own GUID, whatever the parameter name says.
	 */
	public void setGUID(String organizationGUID) {
		this.guid = organizationGUID;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrganizationUnitType(OrganizationUnitType organizationUnitType) {
		this.organizationUnitType = organizationUnitType;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setRequisites(Collection<OrganizationUnitRequisiteDto> requisites) {
		this.requisites = requisites;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	public String getName() {
		return name;
	}

	public String getUserGUID() {
		return userGUID;
	}

	public OrganizationUnitType getOrganizationUnitType() {
		return organizationUnitType;
	}

	public String getParent() {
		return parent;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * Shows the unit by name only, and yields null when no name is set.
	 */
	@Override
	public String toString() {
		return name;
	}

}
