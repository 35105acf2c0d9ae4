/*
 * Represents one dated requisite of an organization: an OrganizationRequisite enum name, a string
 * value, a description, a registrator, a user GUID and a collection of nested requisite values,
 * plus BaseDto's organization GUID, version and deletion fields. It also implements HasRequisite,
 * mapping that interface's property and requisite accessors onto the name, value and date fields;
 * those bridge methods carry JsonIgnore so JSON holds only the real fields. Two copy constructors
 * differ in how deeply they copy nested values, and a two-argument constructor builds a bare name
 * and value pair.
 */
package dsk.altlombard.directory.common.dto.organization;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.OrganizationRequisite;
import dsk.altlombard.dto.common.Propertie;
import dsk.altlombard.dto.common.has.HasRequisite;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

public class OrganizationRequisiteDto extends BaseDto implements Serializable, HasRequisite {
	private static final long serialVersionUID = -7025671150832328844L;

	private Collection<OrganizationRequisiteValueDto> requisiteValues = new ArrayList<>();	
	private String guid;
	private OrganizationRequisite name;
	
	/**
	 * Serialized and parsed as text with a literal @ between date and time and milliseconds after
	 * the seconds; the setter repeats the pattern so both directions agree.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd@HH:mm:ss.SSS", shape = JsonFormat.Shape.STRING)
	private LocalDateTime date;
	
	private String description;
	private String registrator;
	private String value;
	private String userGUID;
	
	@JsonFormat(pattern = "yyyy-MM-dd@HH:mm:ss.SSS", shape = JsonFormat.Shape.STRING)
	public void setDate(LocalDateTime date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(OrganizationRequisite name) {
		this.name = name;
	}

	public void setRegistrator(String registrator) {
		this.registrator = registrator;
	}

	public void setRequisiteValues(Collection<OrganizationRequisiteValueDto> requisiteValues) {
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

	public OrganizationRequisite getName() {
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

	public OrganizationRequisiteDto() {
		super();
	}

	/**
	 * Copies all own and inherited fields but rebuilds each nested value from its name and value
	 * alone, so those copies carry no GUID, user GUID, description, version or deletion flags.
	 * OrganizationDto's copy constructor uses this form, and the source's value collection must be
	 * non-null.
	 */
	public OrganizationRequisiteDto(OrganizationRequisiteDto requisite) {
		this.guid = requisite.getGUID();
		this.name = requisite.getName();
		this.date = requisite.getDate();
		this.description = requisite.getDescription();
		this.registrator = requisite.getRegistrator();
		this.value = requisite.getValue();
		this.userGUID = requisite.getUserGUID();
		this.setDelete(requisite.isDelete());
		this.setDeleted(requisite.isDeleted());
		this.setOrganizationGUID(requisite.getOrganizationGUID());
		this.setVersion(requisite.getVersion());

		this.requisiteValues = new ArrayList<OrganizationRequisiteValueDto>();
		if(!requisite.getRequisiteValues().isEmpty())
			for(OrganizationRequisiteValueDto orve : requisite.getRequisiteValues())
				this.requisiteValues.add(new OrganizationRequisiteValueDto(orve.getName(), orve.getValue()));		
	}
	
	/**
	 * Copies the same fields as the single-argument constructor but duplicates each nested value
	 * in full through its copy constructor, keeping GUIDs and deletion state; the history flag is
	 * never read and only selects this overload.
	 */
	public OrganizationRequisiteDto(OrganizationRequisiteDto requisite, boolean history) {
		this.guid = requisite.getGUID();
		this.userGUID = requisite.getUserGUID();
		this.name = requisite.getName();
		this.date = requisite.getDate();
		this.description = requisite.getDescription();
		this.registrator = requisite.getRegistrator();
		this.value = requisite.getValue();
		this.setOrganizationGUID(requisite.getOrganizationGUID());
		this.setDelete(requisite.isDelete());
		this.setDeleted(requisite.isDeleted());
		this.setVersion(requisite.getVersion());
		
		this.requisiteValues = new ArrayList<OrganizationRequisiteValueDto>();
		if(!requisite.getRequisiteValues().isEmpty())
			for(OrganizationRequisiteValueDto orve : requisite.getRequisiteValues())
				this.requisiteValues.add(new OrganizationRequisiteValueDto(orve));		
	}
	
	/**
	 * Leaves GUID, date and the other fields unset; requisiteValues keeps its empty-list
	 * initializer.
	 */
	public OrganizationRequisiteDto(OrganizationRequisite name, String value) {
		super();
		this.name = name;
		this.value = value;
	}

	public Collection<OrganizationRequisiteValueDto> getRequisiteValues() {
		return requisiteValues;
	}

	public String getGUID() {
		return guid;
	}
	
	public void setGUID(String guid) {
		this.guid = guid;
	}

	/**
	 * Throws NullPointerException while name is unset, because toString is called on it without a
	 * check.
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

	@Override
	@JsonIgnore
	public LocalDateTime getRequisiteDate() {
		return date;
	}

	/**
	 * Gives the same result as getPropertieName and likewise needs name to be set.
	 */
	@Override
	@JsonIgnore
	public String getRequisiteName() {
		return name.toString();
	}

	/**
	 * Converts through OrganizationRequisite.valueOf, which needs an exact constant name: any
	 * other text throws IllegalArgumentException, null throws NullPointerException, and in both
	 * cases name keeps its old value.
	 */
	@Override
	@JsonIgnore
	public void setRequisiteName(String name) {
		this.name = OrganizationRequisite.valueOf(name);		
	}	
}
