/*
 * Carries a person record: identifiers, parent GUID, short and full name, birthday and birthplace,
 * INN and SNILS strings, gender, telephone, a group flag, and collections of documents and
 * requisites, on top of BaseDto's organization GUID, version and delete flags. The copy
 * constructor deep-copies both collections item by item, so a copy can be edited without touching
 * the source's document or requisite objects.
 */
package dsk.altlombard.directory.common.dto.person;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.Gender;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;

public class PersonDto extends BaseDto implements Serializable {

	private static final long serialVersionUID = 1735992359470962539L;

	private String guid;
	private String parentGUID;
	private String name;
	private String nameFull;
	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate birthday;
	private String birthplace;
	private String INN;
	private String SNILS;
	/**
	 * Defaults to NONE rather than null, so a fresh person has a gender value until setGender is
	 * called with something else.
	 */
	private Gender gender = Gender.NONE;
	private String telephone;
	/**
	 * Exposed as isGroup and setGroup, so JSON and other bean tools see this as a property named
	 * group.
	 */
	private boolean fGroup;
	private String userGUID;
	/**
	 * Both collections start empty so callers and the copy constructor can iterate without a null
	 * check; the setters replace them by reference.
	 */
	private Collection<PersonDocumentDto> documents = new ArrayList<>();
	private Collection<PersonRequisiteDto> requisites = new ArrayList<>();

	public String getParentGUID() {
		return parentGUID;
	}

	public String getName() {
		return name;
	}

	public String getNameFull() {
		return nameFull;
	}

	public LocalDate getBirthday() {
		return birthday;
	}

	public String getBirthplace() {
		return birthplace;
	}

	public Gender getGender() {
		return gender;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getUserGUID() {
		return userGUID;
	}

	public boolean isGroup() {
		return fGroup;
	}

	public Collection<PersonDocumentDto> getDocuments() {
		return documents;
	}

	public Collection<PersonRequisiteDto> getRequisites() {
		return requisites;
	}

	public String getGUID() {
		return guid;
	}

	/**
	 * Sets this person's own GUID, whatever the parameter name says.
	 */
	public void setGUID(String organizationGUID) {
		this.guid = organizationGUID;
	}

	public PersonDto() {
	}

	/**
	 * Requires non-null source collections, since isEmpty is called on each. nameFull is copied as
	 * stored, not recomputed from the documents. Each requisite goes through PersonRequisiteDto's
	 * copy constructor and each document through PersonDocumentDto's, whose document type stays
	 * shared with the source.
	 */
	public PersonDto(PersonDto personDto) {
		this.guid = personDto.getGUID();
		this.parentGUID = personDto.getParentGUID();
		this.name = personDto.getName();
		this.nameFull = personDto.getNameFull();
		this.birthday = personDto.getBirthday();
		this.birthplace = personDto.getBirthplace();
		this.gender = personDto.getGender();
		this.INN = personDto.getINN();
		this.SNILS = personDto.getSNILS();
		this.telephone = personDto.getTelephone();
		this.fGroup = personDto.isGroup();
		this.userGUID = personDto.getUserGUID();
		this.setDelete(personDto.isDelete());
		this.setDeleted(personDto.isDeleted());
		this.setOrganizationGUID(personDto.getOrganizationGUID());
		this.setVersion(personDto.getVersion());
		this.requisites = new ArrayList<>();
		if (!personDto.getRequisites().isEmpty()) {
			for (PersonRequisiteDto requisite : personDto.getRequisites()) {
				requisites.add(new PersonRequisiteDto(requisite));
			}
		}
		this.documents = new ArrayList<>();
		if (!personDto.getDocuments().isEmpty()) {
			for (PersonDocumentDto personDocumentDto : personDto.getDocuments()) {
				documents.add(new PersonDocumentDto(personDocumentDto));
			}
		}
	}

	public String getINN() {
		return INN;
	}

	public void setINN(String iNN) {
		INN = iNN;
	}

	public String getSNILS() {
		return SNILS;
	}

	public void setSNILS(String sNILS) {
		SNILS = sNILS;
	}

	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	public void setBirthday(LocalDate birthday) {
		this.birthday = birthday;
	}

	public void setBirthplace(String birthplace) {
		this.birthplace = birthplace;
	}

	public void setDocuments(Collection<PersonDocumentDto> documents) {
		this.documents = documents;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public void setGroup(boolean fGroup) {
		this.fGroup = fGroup;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameFull(String nameFull) {
		this.nameFull = nameFull;
	}

	public void setParentGUID(String parentGUID) {
		this.parentGUID = parentGUID;
	}

	public void setRequisites(Collection<PersonRequisiteDto> requisites) {
		this.requisites = requisites;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	/**
	 * Displays the short name only, and yields null when it is unset.
	 */
	@Override
	public String toString() {
		return name;
	}

}
