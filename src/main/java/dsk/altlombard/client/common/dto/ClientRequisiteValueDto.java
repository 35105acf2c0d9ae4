/*
 * Carries one value of a client requisite: a CommonRequisiteValue name and a text value, linked to
 * its client and parent requisite by both local and global GUIDs. The HasRequisiteValue accessors
 * map straight onto name and value, so generic code can handle it without knowing the concrete
 * type. guid drives equality and hash, uuid is both the UUID and the entity key, and the version
 * stamp is written in UTC.
 */
package dsk.altlombard.client.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.directory.common.enums.CommonRequisiteValue;
import dsk.altlombard.dto.common.RequisiteValue;
import dsk.altlombard.dto.common.dto.basic.DelBaseDto;
import dsk.altlombard.dto.common.dto.unit.UnitDelBaseDto;
import dsk.altlombard.dto.common.has.HasDtVersion;
import dsk.altlombard.dto.common.has.HasRequisiteValue;

import java.io.Serializable;
import java.time.Instant;
import java.util.Collection;
import java.util.Objects;

public class ClientRequisiteValueDto extends UnitDelBaseDto implements HasDtVersion, HasRequisiteValue, Serializable {

	/**
	 * Changing this value stops Java deserialization of objects written with the old one.
	 */
	private static final long serialVersionUID = -3493944494042723435L;

	private CommonRequisiteValue name;
	private String value;
	private String clientGUID;
	/**
	 * The parent requisite link is a plain string; its global counterpart is kept in
	 * globalClientRequisiteGUID.
	 */
	private String clientRequisiteGUID;
	private String description;
	private String globalClientGUID;
	private String globalClientRequisiteGUID;
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING, timezone = "UTC")
	private Instant dtVersion;
	private String globalGUID;
	/**
	 * guid is the identity for equals and hashCode; changing it while the object sits in a hash
	 * set or map loses it there.
	 */
	private String guid;

	private String uuid;


	public void setClientGUID(String clientGUID) {
		this.clientGUID = clientGUID;
	}

	public void setClientRequisiteGUID(String clientRequisiteGUID) {
		this.clientRequisiteGUID = clientRequisiteGUID;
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

	public void setGlobalClientRequisiteGUID(String globalClientRequisiteGUID) {
		this.globalClientRequisiteGUID = globalClientRequisiteGUID;
	}

	public void setGlobalGUID(String globalGUID) {
		this.globalGUID = globalGUID;
	}

	public void setName(CommonRequisiteValue name) {
		this.name = name;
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

	public String getGlobalGUID() {
		return globalGUID;
	}

	public String getGlobalClientGUID() {
		return globalClientGUID;
	}

	public String getGlobalClientRequisiteGUID() {
		return globalClientRequisiteGUID;
	}

	@Override
	public Instant getDtVersion() {
		return dtVersion;
	}

	public String getClientGUID() {
		return clientGUID;
	}

	public String getClientRequisiteGUID() {
		return clientRequisiteGUID;
	}

	public String getDescription() {
		return description;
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

	/**
	 * Jackson needs this no-argument constructor to build objects when reading JSON, since the
	 * other constructor takes arguments.
	 */
	public ClientRequisiteValueDto() {
		super();
	}

	/**
	 * Sets only the name and value; the identifiers stay null until set.
	 */
	public ClientRequisiteValueDto(CommonRequisiteValue name, String value) {
		super();
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		// Returns the raw value, which may be null.
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ClientRequisiteValueDto)) return false;
		ClientRequisiteValueDto that = (ClientRequisiteValueDto) o;
		// equals and hashCode use guid; a value without one equals only itself.
		return guid != null && guid.equals(that.guid);
	}

	@Override
	public int hashCode() {
		// Objects.hashCode gives 0 for a null guid instead of throwing.
		return Objects.hashCode(guid);
	}

	@JsonIgnore
	@Override
	public Collection<DelBaseDto> getEntityForDeleting() {
		return null;
	}

	@JsonIgnore
	@Override
	public RequisiteValue getRequisiteValueName() {
		// Returned as the RequisiteValue interface, which CommonRequisiteValue implements.
		return name;
	}

	@JsonIgnore
	@Override
	public void setRequisiteValueName(RequisiteValue requisiteValueName) {
		// The cast accepts only CommonRequisiteValue. Any other RequisiteValue implementation
		// throws ClassCastException, while null is stored as null.
		this.name = (CommonRequisiteValue) requisiteValueName;
	}

	@JsonIgnore
	@Override
	public String getRequisiteValueValue() {
		return value;
	}

	@JsonIgnore
	@Override
	public void setRequisiteValueValue(String requisiteValueValue) {
		// Writes the same field that setValue writes and toString reads.
		value = requisiteValueValue;
	}

	@JsonIgnore
	@Override
	public Object getEntityKey() {
		// Keyed by uuid, not by the guid used in equals.
		return uuid;
	}

}
