/*
 * Plain JSON-bound holder for one client: fields with getters and setters, plus the client's
 * document and requisite lists. Jackson reads and writes the dates through the @JsonFormat
 * patterns placed on both fields and setters. The two @JsonIgnore methods serve the base type's
 * deletion and key logic without appearing in the JSON. The entity key is uuid, which is kept
 * apart from guid and globalGUID.
 */
package dsk.altlombard.client.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.directory.common.enums.Gender;
import dsk.altlombard.dto.common.dto.basic.DelBaseDto;
import dsk.altlombard.dto.common.dto.unit.UnitDelBaseDto;
import dsk.altlombard.dto.common.has.HasDtVersion;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Client (pawner) DTO for JSON transfer, with the client's documents and requisites. Dates are
 * sent as yyyy-MM-dd strings, and dtVersion in UTC.
 */
public class ClientDto extends UnitDelBaseDto implements Serializable, HasDtVersion {

	/**
	 * Changing this value makes previously serialized ClientDto instances fail to deserialize.
	 */
	private static final long serialVersionUID = -6504402381963614582L;

	private String INN;
	private String SNILS;
	/**
	 * Starts as NONE rather than null, so a client with no gender set still reports a value.
	 */
	private Gender gender = Gender.NONE;
	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	private LocalDate birthday;
	private String birthplace;
	private String name;
	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	private LocalDate dateRegistration;
	/**
	 * Formatted and parsed in UTC, so the same instant round-trips whatever the JVM's default zone
	 * is.
	 */
	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape=JsonFormat.Shape.STRING, timezone = "UTC")
	private Instant dtVersion;
	private String telephone;
	private String email;
	private String userGUID;
	private String description;
	private String globalGUID;
	/**
	 * Returned only by getGUID; it is not the entity key.
	 */
	private String guid;

	/**
	 * Backs getUUID and setUUID, and is also what getEntityKey returns.
	 */
	private String uuid;

	/**
	 * Stored as passed and may be null; the addAll calls in getEntityForDeleting compile only
	 * because the element types are DelBaseDto subtypes.
	 */
	private List<ClientDocumentDto> documents;
	private List<ClientRequisiteDto> requisites;

	public void setINN(String INN) {
		this.INN = INN;
	}

	public void setSNILS(String SNILS) {
		this.SNILS = SNILS;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	/**
	 * Same pattern as on the field, so JSON read through this setter is expected as a four-digit
	 * year, two-digit month and two-digit day joined by hyphens.
	 */
	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	public void setBirthday(LocalDate birthday) {
		this.birthday = birthday;
	}

	public void setBirthplace(String birthplace) {
		this.birthplace = birthplace;
	}

	public void setName(String name) {
		this.name = name;
	}

	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	public void setDateRegistration(LocalDate dateRegistration) {
		this.dateRegistration = dateRegistration;
	}

	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape=JsonFormat.Shape.STRING, timezone = "UTC")
	@Override
	public void setDtVersion(Instant dtVersion) {
		this.dtVersion = dtVersion;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGlobalGUID(String globalGUID) {
		this.globalGUID = globalGUID;
	}

	public void setDocuments(List<ClientDocumentDto> documents) {
		this.documents = documents;
	}

	public void setRequisites(List<ClientRequisiteDto> requisites) {
		this.requisites = requisites;
	}

	public String getINN() {
		return INN;
	}

	public String getSNILS() {
		return SNILS;
	}

	public Gender getGender() {
		return gender;
	}

	public LocalDate getBirthday() {
		return birthday;
	}

	public String getBirthplace() {
		return birthplace;
	}

	public String getName() {
		return name;
	}

	public LocalDate getDateRegistration() {
		return dateRegistration;
	}

	@Override
	public Instant getDtVersion() {
		return dtVersion;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getEmail() {
		return email;
	}

	public String getUserGUID() {
		return userGUID;
	}

	public String getDescription() {
		return description;
	}

	public String getGlobalGUID() {
		return globalGUID;
	}

	public List<ClientDocumentDto> getDocuments() {
		return documents;
	}

	public List<ClientRequisiteDto> getRequisites() {
		return requisites;
	}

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

	public void setGUID(String guid) {
		this.guid = guid;
	}

	@JsonIgnore
	@Override
	public Collection<DelBaseDto> getEntityForDeleting() {
		// A new list every time: the documents and then the requisites, deleted with the client.
		List<DelBaseDto> list = new ArrayList<>();
		// Null lists are skipped, so the result is empty, never null, when neither list is set.
		if (documents != null) {
			list.addAll(documents);
		}
		if (requisites != null) {
			list.addAll(requisites);
		}
		return list;
	}

	/**
	 * Kept out of JSON like getEntityForDeleting, because it only repeats uuid.
	 */
	@JsonIgnore
	@Override
	public Object getEntityKey() {
		return uuid;
	}

}
