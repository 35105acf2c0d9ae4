/*
 * Represents an identity document held by a person: holder names, series and number, issue,
 * validity and registration dates, issuing department and its code, country, and a document type,
 * exposed mainly through the Document interface. Dates travel in JSON as year-month-day strings.
 * The copy constructor copies every field one to one, and getNameFull joins the three name parts
 * into one display string.
 */
package dsk.altlombard.directory.common.dto.person;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.directory.common.Document;
import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.dto.documenttype.DocumentTypeDto;

import java.io.Serializable;
import java.time.LocalDate;

public class PersonDocumentDto extends BaseDto implements Serializable, Document {

	public PersonDocumentDto() {
	}

	/**
	 * Field-by-field copy; documentType is copied as a reference, so both documents share the same
	 * DocumentTypeDto object, while the LocalDate and String fields are immutable and need no
	 * copying.
	 */
	public PersonDocumentDto(PersonDocumentDto pdd) {
		this.guid = pdd.getGUID();
		this.surname = pdd.getSurname();
		this.name = pdd.getName();
		this.patronymic = pdd.getPatronymic();
		this.seria = pdd.getSeria();
		this.number = pdd.getNumber();
		this.date = pdd.getDate();
		this.dateBegin = pdd.getDateBegin();
		this.dateEnd = pdd.getDateEnd();
		this.dateRegistration = pdd.getDateRegistration();
		this.departament = pdd.getDepartament();
		this.departamentCode = pdd.getDepartamentCode();
		this.countryISO = pdd.getCountryISO();
		this.country = pdd.getCountry();
		this.documentType = pdd.getDocumentType();
		this.userGUID = pdd.getUserGUID();
		this.setDelete(pdd.isDelete());
		this.setDeleted(pdd.isDeleted());
		this.setOrganizationGUID(pdd.getOrganizationGUID());
		this.setVersion(pdd.getVersion());
	}

	private static final long serialVersionUID = 6201225171005887299L;
	private String guid;
	private String surname;
	private String name;
	private String patronymic;
	private String seria;
	private String number;
	/**
	 * Each LocalDate field and its setter use the same yyyy-MM-dd pattern, so a value is written
	 * and read in one format.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate date;
	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate dateBegin;
	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate dateEnd;
	private String departament;
	private String departamentCode;
	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate dateRegistration;
	private String countryISO;
	private String country;
	private String userGUID;
	/**
	 * A nested DTO object rather than a GUID, so the copy constructor and JSON both carry the
	 * whole type object.
	 */
	private DocumentTypeDto documentType;

	@Override
	public void setCountry(String country) {
		this.country = country;
	}

	@Override
	public void setCountryISO(String countryISO) {
		this.countryISO = countryISO;
	}

	@Override
	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	public void setDate(LocalDate date) {
		this.date = date;
	}

	@Override
	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	public void setDateBegin(LocalDate dateBegin) {
		this.dateBegin = dateBegin;
	}

	@Override
	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	public void setDateEnd(LocalDate dateEnd) {
		this.dateEnd = dateEnd;
	}

	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	public void setDateRegistration(LocalDate dateRegistration) {
		this.dateRegistration = dateRegistration;
	}

	@Override
	public void setDepartament(String departament) {
		this.departament = departament;
	}

	@Override
	public void setDepartamentCode(String departamentCode) {
		this.departamentCode = departamentCode;
	}

	@Override
	public void setDocumentType(DocumentTypeDto documentType) {
		this.documentType = documentType;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setNumber(String number) {
		this.number = number;
	}

	@Override
	public void setPatronymic(String patronymic) {
		this.patronymic = patronymic;
	}

	@Override
	public void setSeria(String seria) {
		this.seria = seria;
	}

	@Override
	public void setSurname(String surname) {
		this.surname = surname;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	@Override
	public String getSurname() {
		return surname;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getPatronymic() {
		return patronymic;
	}

	@Override
	public String getSeria() {
		return seria;
	}

	@Override
	public String getNumber() {
		return number;
	}

	@Override
	public LocalDate getDate() {
		return date;
	}

	@Override
	public LocalDate getDateBegin() {
		return dateBegin;
	}

	@Override
	public LocalDate getDateEnd() {
		return dateEnd;
	}

	@Override
	public String getDepartament() {
		return departament;
	}

	@Override
	public String getDepartamentCode() {
		return departamentCode;
	}

	public LocalDate getDateRegistration() {
		return dateRegistration;
	}

	@Override
	public String getCountryISO() {
		return countryISO;
	}

	@Override
	public String getCountry() {
		return country;
	}

	public String getUserGUID() {
		return userGUID;
	}

	@Override
	public DocumentTypeDto getDocumentType() {
		return this.documentType;
	}

	public String getGUID() {
		return guid;
	}

	/**
	 * Sets this document's own GUID, whatever the parameter name says.
	 */
	public void setGUID(String organizationGUID) {
		this.guid = organizationGUID;
	}

	/**
	 * Kept out of JSON because it is derived from the three name fields. Each missing part is
	 * skipped, and every part after the surname gets a leading space whether or not the surname is
	 * present: surname A, name null, patronymic C gives "A C"; surname null, name B, patronymic
	 * null gives " B"; all null gives an empty string. An empty but non-null name still adds a
	 * lone space.
	 */
	@JsonIgnore
	public String getNameFull() {
		StringBuilder nameFull = new StringBuilder();
		// The ternaries turn each null part into an empty string rather than the text "null" that
		// StringBuilder.append would write.
		nameFull.append((this.getSurname() == null) ? "" : this.getSurname())
				.append((this.getName() == null) ? "" : " " + this.getName())
				.append((this.getPatronymic() == null) ? "" : " " + this.getPatronymic());
		return nameFull.toString();
	}

}
