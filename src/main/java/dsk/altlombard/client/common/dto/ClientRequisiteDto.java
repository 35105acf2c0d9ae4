/*
 * Carries one client requisite: an enum name, a text value and a list of child values, with client
 * and global links and a UTC version stamp. Through HasRequisite it exposes the enum's constant
 * name and the value as generic requisite and property fields, so code that handles any requisite
 * can read and set it as text. getEntityForDeleting hands back the child values. uuid serves as
 * both the UUID and the entity key, while guid drives equality.
 */
package dsk.altlombard.client.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.client.common.enums.ClientRequisite;
import dsk.altlombard.dto.common.Propertie;
import dsk.altlombard.dto.common.dto.basic.DelBaseDto;
import dsk.altlombard.dto.common.dto.unit.UnitDelBaseDto;
import dsk.altlombard.dto.common.has.HasDtVersion;
import dsk.altlombard.dto.common.has.HasRequisite;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClientRequisiteDto extends UnitDelBaseDto implements Serializable, HasDtVersion, HasRequisite {

	private static final long serialVersionUID = -3836582146861291579L;

	/**
	 * The requisite kind is a ClientRequisite constant; the string forms used below are its
	 * name().
	 */
	private ClientRequisite name;
	private String value;
	/**
	 * Child values; getEntityForDeleting copies them and tolerates null.
	 */
	private List<ClientRequisiteValueDto> requisiteValues;
	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate dateRegistration;
	private String clientGUID;
	private String globalGUID;
	private String globalClientGUID;
	private String description;
	/**
	 * Rendered in UTC, whatever the machine's zone.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING, timezone = "UTC")
	private Instant dtVersion;
	private String userGUID;
	private String guid;

	private String uuid;

	public void setClientGUID(String clientGUID) {
		this.clientGUID = clientGUID;
	}

	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	public void setDateRegistration(LocalDate dateRegistration) {
		this.dateRegistration = dateRegistration;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING, timezone = "UTC")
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

	public void setName(ClientRequisite name) {
		this.name = name;
	}

	public void setRequisiteValues(List<ClientRequisiteValueDto> requisiteValues) {
		this.requisiteValues = requisiteValues;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public ClientRequisite getName() {
		return name;
	}

	public String getValue() {
		return value;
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

	public List<ClientRequisiteValueDto> getRequisiteValues() {
		return requisiteValues;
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

	@Override
	public String toString() {
		// Returns the raw value, which may be null.
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ClientRequisiteDto)) return false;
		ClientRequisiteDto that = (ClientRequisiteDto) o;
		// Same rule as the other DTOs: equals and hashCode use guid, and both throw on null.
		return guid.equals(that.guid);
	}

	@Override
	public int hashCode() {
		return guid.hashCode();
	}

	@JsonIgnore
	@Override
	public Collection<DelBaseDto> getEntityForDeleting() {
		// Builds a new list on each call, so callers may change it without touching
		// requisiteValues; it is empty, not null, when there are no child values.
		List<DelBaseDto> list = new ArrayList<>();
		if (requisiteValues!=null) {
			list.addAll(requisiteValues);
		}
		return list;
	}

	@JsonIgnore
	@Override
	public Object getEntityKey() {
		return uuid;
	}

	@JsonIgnore
	@Override
	public LocalDateTime getRequisiteDate() {
		// Returns midnight at the start of dateRegistration, with no zone attached;
		// dateRegistration must be set.
		return dateRegistration.atStartOfDay();
	}

	@JsonIgnore
	@Override
	public String getRequisiteName() {
		// name() gives the declared constant name, independent of any toString override; name must
		// be set.
		return name.name();
	}

	@JsonIgnore
	@Override
	public void setRequisiteName(String requisiteName) {
		// valueOf needs the exact, case-sensitive constant name. Any other text throws
		// IllegalArgumentException, and null throws NullPointerException.
		name = ClientRequisite.valueOf(requisiteName);
	}

	@JsonIgnore
	@Override
	public String getPropertieName() {
		// Returns the same text as getRequisiteName.
		return name.name();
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
	public void setPropertieValue(String propertieValue) {
		// Writes the same field as setValue, so the property view and toString change together.
		value = propertieValue;
	}

}
