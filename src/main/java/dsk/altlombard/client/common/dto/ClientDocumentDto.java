/*
 * Carries one client document for JSON and Java serialization and exposes it through the Document
 * contract. Jackson writes the dates as yyyy-MM-dd text and the version stamp as yyyy-MM-dd
 * HH:mm:ss in UTC, and the setters carry the same formats for reading. Two identifiers are kept
 * apart: guid decides equality and hash, while uuid is both the UUID and the entity key. Links to
 * the client, its global form and the document type are stored as plain fields.
 */
package dsk.altlombard.client.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.client.common.Document;
import dsk.altlombard.directory.common.dto.documenttype.DocumentTypeDto;
import dsk.altlombard.dto.common.dto.basic.DelBaseDto;
import dsk.altlombard.dto.common.dto.unit.UnitDelBaseDto;
import dsk.altlombard.dto.common.has.HasDtVersion;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Collection;
import java.util.Objects;

public class ClientDocumentDto extends UnitDelBaseDto implements Document, Serializable, HasDtVersion {

	/**
	 * Changing this value stops Java deserialization of objects written with the old one.
	 */
	private static final long serialVersionUID = 3996709702094685570L;

	private String surname;
	private String name;
	private String patronymic;
	private String seria;
	private String number;

	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	private LocalDate date;

	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	private LocalDate dateBegin;

	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	private LocalDate dateEnd;

	private String departament;
	private String departamentCode;
	/**
	 * The client link is a bare GUID string; its global form is kept separately in
	 * globalClientGUID.
	 */
	private String clientGUID;

	/**
	 * The type is held both as a numeric code and as a full DTO, and the setters update each one
	 * independently.
	 */
	private Integer documentTypeCode;
	private DocumentTypeDto documentType;
	private String countryISO;
	private String countryName;
	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	private LocalDate dateRegistration;
	private String description;
	private String globalGUID;
	private String globalClientGUID;
	/**
	 * The text is rendered in UTC, whatever the zone of the machine.
	 */
	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape=JsonFormat.Shape.STRING, timezone = "UTC")
	private Instant dtVersion;
	private String userGUID;
	/**
	 * guid drives equals and hashCode; uuid below is a separate identifier used as the entity key.
	 */
	private String guid;

	private String uuid;

	public void setClientGUID(String clientGUID) {
		this.clientGUID = clientGUID;
	}

	@Override
	public void setCountryISO(String countryISO) {
		this.countryISO = countryISO;
	}

	@Override
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	/**
	 * Repeating the pattern on the setter makes JSON reading accept the same yyyy-MM-dd text that
	 * the field is written as.
	 */
	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	@Override
	public void setDate(LocalDate date) {
		this.date = date;
	}

	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	@Override
	public void setDateBegin(LocalDate dateBegin) {
		this.dateBegin = dateBegin;
	}

	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	@Override
	public void setDateEnd(LocalDate dateEnd) {
		this.dateEnd = dateEnd;
	}

	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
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

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDocumentType(DocumentTypeDto documentType) {
		this.documentType = documentType;
	}

	public void setDocumentTypeCode(Integer documentTypeCode) {
		this.documentTypeCode = documentTypeCode;
	}

	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape=JsonFormat.Shape.STRING, timezone = "UTC")
	@Override
	public void setDtVersion(Instant dtVersion) {
		this.dtVersion = dtVersion;
	}

	public void setGlobalClientGUID(String globalClientGUID) {
		this.globalClientGUID = globalClientGUID;
	}

	public void setGlobalGUID(String globalGUID) {
		this.globalGUID = globalGUID;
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

	/**
	 * Returns the code as set; it is not derived from documentType.
	 */
	public Integer getDocumentTypeCode() {
		return documentTypeCode;
	}

	public DocumentTypeDto getDocumentType() {
		return documentType;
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

	@Override
	public String getCountryISO() {
		return countryISO;
	}

	@Override
	public String getCountryName() {
		return countryName;
	}

	public LocalDate getDateRegistration() {
		return dateRegistration;
	}

	@Override
	public Instant getDtVersion() {
		return dtVersion;
	}

	public String getUserGUID() {
		return userGUID;
	}

	public String getGlobalGUID() {
		return globalGUID;
	}

	public String getGlobalClientGUID() {
		return globalClientGUID;
	}

	public String getClientGUID() {
		return clientGUID;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns uuid, not guid; getGUID is the separate accessor for guid.
	 */
	@Override
	public String getUUID() {
		return uuid;
	}
	@Override
	public void setUUID(String uuid) {
		this.uuid = uuid;
	}

	public String getGUID() {
		return guid;
	}

	/**
	 * Changing guid changes the hash, so an object already held in a hash set or map would no
	 * longer be found there.
	 */
	public void setGUID(String guid) {
		this.guid = guid;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ClientDocumentDto)) return false;
		ClientDocumentDto that = (ClientDocumentDto) o;
		// Equality uses guid, as hashCode does. Objects with a null guid equal only themselves.
		return guid != null && guid.equals(that.guid);
	}

	@Override
	public int hashCode() {
		// Returns 0 when guid is null.
		return Objects.hashCode(guid);
	}

	/**
	 * Ignored by Jackson, so it is neither written to nor expected in JSON.
	 */
	@JsonIgnore
	@Override
	public Collection<DelBaseDto> getEntityForDeleting() {
		return null;
	}

	/**
	 * Keyed by uuid, so two objects that are equal by guid can still have different entity keys.
	 */
	@JsonIgnore
	@Override
	public Object getEntityKey() {
		return uuid;
	}

}
