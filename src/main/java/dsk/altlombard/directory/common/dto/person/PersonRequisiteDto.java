/*
 * Carries one requisite of a person: an enum name, a string value, a timestamp, description,
 * registrator, a user GUID and a collection of sub-values, on top of the inherited base fields. It
 * implements HasRequisite by mapping the requisite and property names onto the enum's toString and
 * the property value onto the value field, and those accessors are hidden from JSON. The two copy
 * constructors each build a fresh sub-value collection but carry over different amounts of each
 * sub-value.
 */
package dsk.altlombard.directory.common.dto.person;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.PersonRequisite;
import dsk.altlombard.dto.common.Propertie;
import dsk.altlombard.dto.common.has.HasRequisite;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

public class PersonRequisiteDto extends BaseDto implements Serializable, HasRequisite {
	private static final long serialVersionUID = -2515377458117160377L;
	/**
	 * Starts empty, so a newly built object can be copied. If the setter stores null, either copy
	 * constructor throws NullPointerException when given this object as its source.
	 */
	private Collection<PersonRequisiteValueDto> requisiteValues = new ArrayList<>();
	private String guid;
	private String userGUID;
	/**
	 * Jackson writes and reads the date as one string, with the date and time joined by '@' and
	 * the milliseconds given to three digits.
	 */
	@JsonFormat(pattern="yyyy-MM-dd@HH:mm:ss.SSS", shape = JsonFormat.Shape.STRING)
	private LocalDateTime date;

	private PersonRequisite name;

	private String value;

	private String description;

	private String registrator;
	public LocalDateTime getDate() {
		return date;
	}



	public PersonRequisite getName() {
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

	@JsonFormat(pattern="yyyy-MM-dd@HH:mm:ss.SSS", shape = JsonFormat.Shape.STRING)
	public void setDate(LocalDateTime date) {
		this.date = date;
	}



	public void setDescription(String description) {
		this.description = description;
	}



	public void setName(PersonRequisite name) {
		this.name = name;
	}



	public void setRegistrator(String registrator) {
		this.registrator = registrator;
	}



	public void setRequisiteValues(Collection<PersonRequisiteValueDto> requisiteValues) {
		this.requisiteValues = requisiteValues;
	}



	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}



	public void setValue(String value) {
		this.value = value;
	}



	public PersonRequisiteDto() {}

	/**
	 * Copies the scalar and base fields, then rebuilds each sub-value from its name and value
	 * only. Every other field of those sub-values stays as the two-argument constructor leaves it.
	 */
	public PersonRequisiteDto(PersonRequisiteDto dto) {
		this.guid = dto.getGUID();
		this.userGUID = dto.getUserGUID();
		this.date = dto.getDate();
		this.name = dto.getName();
		this.value = dto.getValue();
		this.description = dto.getDescription();
		this.registrator = dto.getRegistrator();
		this.setOrganizationGUID(dto.getOrganizationGUID());
		this.setDelete(dto.isDelete());
		this.setDeleted(dto.isDeleted());
		this.setVersion(dto.getVersion());
		requisiteValues = new ArrayList<>();
		if (!dto.getRequisiteValues().isEmpty()) {
			for (PersonRequisiteValueDto prve : dto.getRequisiteValues()) {
				requisiteValues.add(new PersonRequisiteValueDto(prve.getName(), prve.getValue()));
			}
		}

	}

	/**
	 * Copies the same fields as the constructor above, but each sub-value goes through its full
	 * copy constructor. The sub-values therefore keep their GUID, user GUID, description, deletion
	 * flags, organization and version, while still being new objects.
	 */
	public PersonRequisiteDto(PersonRequisiteDto person, boolean history) {
		this.guid = person.getGUID();
		this.userGUID = person.getUserGUID();
		this.name = person.getName();
		this.date = person.getDate();
		this.description = person.getDescription();
		this.registrator = person.getRegistrator();
		this.value = person.getValue();
		this.setOrganizationGUID(person.getOrganizationGUID());
		this.setVersion(person.getVersion());
		this.setDelete(person.isDelete());
		this.setDeleted(person.isDeleted());

		requisiteValues = new ArrayList<>();
		if (!person.getRequisiteValues().isEmpty()) {
			for (PersonRequisiteValueDto prve : person.getRequisiteValues()) {
				requisiteValues.add(new PersonRequisiteValueDto(prve));
			}
		}
	}


	/**
	 * The date, GUID and other fields stay null, and the sub-values start as an empty list.
	 */
	public PersonRequisiteDto(PersonRequisite name, String value) {
		this.name = name;
		this.value = value;
	}


	public Collection<PersonRequisiteValueDto> getRequisiteValues() {
		return requisiteValues;
	}

	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}

	@JsonIgnore
	@Override
	public String getPropertieName() {
		// Throws NullPointerException while name is unset.
		return name.toString();
	}

	@JsonIgnore
	@Override
	public void setPropertie(Propertie propertie) {

	}

	@JsonIgnore
	@Override
	public String getPropertieValue() {
		return value;
	}

	@JsonIgnore
	@Override
	public void setPropertieValue(String value) {
		 this.value = value;
	}

	@JsonIgnore
	@Override
	public LocalDateTime getRequisiteDate() {
		return date;
	}

	@JsonIgnore
	@Override
	public String getRequisiteName() {
		return name.toString();
	}

	@JsonIgnore
	@Override
	public void setRequisiteName(String name) {
		// valueOf matches the constant's declared name exactly. An unknown string throws
		// IllegalArgumentException, and null throws NullPointerException.
		this.name = PersonRequisite.valueOf(name);
	}
}
