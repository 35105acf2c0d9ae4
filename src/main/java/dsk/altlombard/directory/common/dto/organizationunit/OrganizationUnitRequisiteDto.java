/*
 * Describes one named requisite of an organization unit: an enum name, a string value, a
 * timestamp, description, registrator and user GUID, plus a collection of sub-values. The two copy
 * constructors differ in depth: the single-argument one leaves the GUID unset and rebuilds each
 * sub-value from name and value only, while the two-argument one keeps the GUID and copies
 * sub-values field by field. The HasRequisite methods expose the same name, value and date fields
 * under generic names, so both sets of accessors read and write one state.
 */
package dsk.altlombard.directory.common.dto.organizationunit;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.OrganizationUnitRequisite;
import dsk.altlombard.dto.common.Propertie;
import dsk.altlombard.dto.common.has.HasRequisite;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

public class OrganizationUnitRequisiteDto extends BaseDto implements Serializable, HasRequisite {

	private static final long serialVersionUID = -5454747828027573430L;

	/**
	 * Written and read as a string of the date, an '@' sign, then the time to milliseconds; the
	 * setter carries the same pattern.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd@HH:mm:ss.SSS", shape = JsonFormat.Shape.STRING)
	private LocalDateTime date;
	private String guid;
	private String description;
	private OrganizationUnitRequisite name;
	private String registrator;
	private String value;
	private String userGUID;
	private Collection<OrganizationUnitRequisiteValueDto> requisiteValues = new ArrayList<>();

	public OrganizationUnitRequisiteDto() {
	}

	/**
	 * Requires a non-null source with a non-null sub-value collection. Each sub-value is rebuilt
	 * from its name and value alone, so its GUID, description, user GUID, version and delete flags
	 * are not carried over.
	 */
	public OrganizationUnitRequisiteDto(OrganizationUnitRequisiteDto us) {
		super();
		this.name = us.getName();
		this.date = us.getDate();
		this.description = us.getDescription();
		this.registrator = us.getRegistrator();
		this.value = us.getValue();
		this.userGUID = us.getUserGUID();
		this.setDelete(us.isDelete());
		this.setDeleted(us.isDeleted());
		this.setOrganizationGUID(us.getOrganizationGUID());
		this.setVersion(us.getVersion());
		requisiteValues = new ArrayList<>();
		if (!us.getRequisiteValues().isEmpty()) {
			for (OrganizationUnitRequisiteValueDto orve : us.getRequisiteValues()) {
				requisiteValues.add(new OrganizationUnitRequisiteValueDto(orve.getName(), orve.getValue()));
			}
		}
	}

	// Unlike the plain copy, keeps the GUID and copies the requisite values in full
	public OrganizationUnitRequisiteDto(OrganizationUnitRequisiteDto us, boolean fhistory) {
		super();
		this.guid = us.getGUID();
		this.userGUID = us.getUserGUID();
		this.name = us.getName();
		this.date = us.getDate();
		this.description = us.getDescription();
		this.registrator = us.getRegistrator();
		this.value = us.getValue();
		this.setOrganizationGUID(us.getOrganizationGUID());
		this.setDelete(us.isDelete());
		this.setDeleted(us.isDeleted());
		this.setVersion(us.getVersion());
		// A fresh list, so the copy owns its sub-values; an empty source leaves it empty.
		this.requisiteValues = new ArrayList<>();
		if (!us.getRequisiteValues().isEmpty()) {
			for (OrganizationUnitRequisiteValueDto orve : us.getRequisiteValues()) {
				requisiteValues.add(new OrganizationUnitRequisiteValueDto(orve));
			}
		}
	}

	/**
	 * Builds a bare name and value pair; date, GUID and the other fields stay null and the
	 * sub-value list stays empty from its initializer.
	 */
	public OrganizationUnitRequisiteDto(OrganizationUnitRequisite name, String value) {
		super();
		this.name = name;
		this.value = value;
	}

	@JsonFormat(pattern = "yyyy-MM-dd@HH:mm:ss.SSS", shape = JsonFormat.Shape.STRING)
	public void setDate(LocalDateTime date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(OrganizationUnitRequisite name) {
		this.name = name;
	}

	public void setRegistrator(String registrator) {
		this.registrator = registrator;
	}

	public void setRequisiteValues(Collection<OrganizationUnitRequisiteValueDto> requisiteValues) {
		this.requisiteValues = requisiteValues;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public LocalDateTime getDate() {
		return date;
	}

	public OrganizationUnitRequisite getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}

	public String getRegistrator() {
		return registrator;
	}

	public String getUserGUID() {
		return userGUID;
	}

	public Collection<OrganizationUnitRequisiteValueDto> getRequisiteValues() {
		return requisiteValues;
	}

	public String getGUID() {
		return guid;
	}

	/**
	 * Sets this requisite's own GUID, whatever the parameter name says.
	 */
	public void setGUID(String organizationGUID) {
		this.guid = organizationGUID;
	}

	@Override
	public LocalDateTime getRequisiteDate() {
		return this.date;
	}

	/**
	 * Text form of the enum name; throws NullPointerException when no name is set.
	 */
	@Override
	public String getRequisiteName() {
		return name.toString();
	}

	@Override
	public void setRequisiteName(String name) {
		// Parses by enum constant name: an unknown string throws IllegalArgumentException and null
		// throws NullPointerException.
		this.name = OrganizationUnitRequisite.valueOf(name);
	}

	/**
	 * Kept out of JSON so the name is not written a second time as a separate property.
	 */
	@Override
	@JsonIgnore
	public String getPropertieName() {
		return name.toString();
	}

	@Override
	@JsonIgnore
	public void setPropertie(Propertie propertie) {
	}

	/**
	 * Reads and writes the same value field as getValue and setValue, so either pair sees the
	 * other's changes.
	 */
	@Override
	@JsonIgnore
	public String getPropertieValue() {
		return value;
	}

	@Override
	@JsonIgnore
	public void setPropertieValue(String value) {
		this.value = value;
	}

}
