/*
 * Carries one requisite of a service: an enum name, a timestamp, a string value, a description, a
 * registrator and the owning service's GUID, on top of the base fields. It implements HasRequisite
 * by mapping the requisite and property names onto the enum's toString and the property value onto
 * value. Those accessors are hidden from JSON, so they add no properties beside the plain fields.
 * setRequisiteName accepts both the toString form and the declared constant name, so a name
 * produced by getRequisiteName can be read back.
 */
package dsk.altlombard.directory.common.dto.service;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.ServiceRequisite;
import dsk.altlombard.dto.common.Propertie;
import dsk.altlombard.dto.common.has.HasRequisite;

import java.io.Serializable;
import java.time.LocalDateTime;

public class ServiceRequisiteDto extends BaseDto implements Serializable, HasRequisite {
	private static final long serialVersionUID = 4387946741295063575L;

	private String guid;
	/**
	 * Refers to the owning service by GUID only, and toString prints this string rather than the
	 * service.
	 */
	private String serviceGUID;
	private ServiceRequisite name;
	/**
	 * Uses the same string form as the person requisite date, with the date and time joined by '@'
	 * and milliseconds to three digits. The annotated setter applies this pattern when reading.
	 */
	@JsonFormat(pattern="yyyy-MM-dd@HH:mm:ss.SSS", shape = JsonFormat.Shape.STRING)
	private LocalDateTime date;
	private String value;
	private String description;
	private String registrator;

	@JsonFormat(pattern="yyyy-MM-dd@HH:mm:ss.SSS", shape = JsonFormat.Shape.STRING)
	public void setDate(LocalDateTime date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(ServiceRequisite name) {
		this.name = name;
	}

	public void setRegistrator(String registrator) {
		this.registrator = registrator;
	}

	public void setServiceGUID(String serviceGUID) {
		this.serviceGUID = serviceGUID;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Builds the text from the getters, so the date prints in LocalDateTime's own format, not the
	 * JSON pattern.
	 */
	@Override
	public String toString() {
		return "ServiceRequisiteDto(guid=" + this.getGUID() + ", serviceGUID=" + this.getServiceGUID() + ", name=" + this.getName() + ", date=" + this.getDate() + ", value=" + this.getValue() + ", description=" + this.getDescription() + ", registrator=" + this.getRegistrator() + ")";
	}



	public String getServiceGUID() {
		return serviceGUID;
	}



	public ServiceRequisite getName() {
		return name;
	}



	public LocalDateTime getDate() {
		return date;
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



	public ServiceRequisiteDto() {}

	/**
	 * Leaves the GUID, service GUID, date, description and registrator null.
	 */
	public ServiceRequisiteDto(ServiceRequisite name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Copies the organization, both deletion flags, the version and each own field of the source.
	 */
	public ServiceRequisiteDto(ServiceRequisiteDto serviceReq) {
		this.setOrganizationGUID(serviceReq.getOrganizationGUID());
		this.setDelete(serviceReq.isDelete());
		this.setDeleted(serviceReq.isDeleted());
		this.setVersion(serviceReq.getVersion());
		this.guid = serviceReq.getGUID();
		this.serviceGUID = serviceReq.getServiceGUID();
		this.name = serviceReq.getName();
		this.date = serviceReq.getDate();
		this.value = serviceReq.getValue();
		this.description = serviceReq.getDescription();
		this.registrator = serviceReq.getRegistrator();

	}

	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}

	@JsonIgnore
	@Override
	public LocalDateTime getRequisiteDate() {
		return this.date;
	}

	@JsonIgnore
	@Override
	public String getRequisiteName() {
		// Throws NullPointerException while name is unset.
		return name.toString();
	}

	@Override
	@JsonIgnore
	public void setRequisiteName(String requisiteName) {
		// Takes the name that getRequisiteName gives (the constant's toString) or the constant's
		// own name; other strings throw IllegalArgumentException and null NullPointerException.
		for (ServiceRequisite requisite : ServiceRequisite.values()) {
			if (requisite.toString().equals(requisiteName)) {
				name = requisite;
				return;
			}
		}
		name = ServiceRequisite.valueOf(requisiteName);
	}

	@JsonIgnore
	@Override
	public String getPropertieName() {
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
}
