/*
 * Describes a service: an integer code, a name, attribute and driver strings, a unit GUID, flags
 * for active, buying and including the pledge date, and its requisites. toString lists every
 * field, including each requisite through that requisite's own toString. The copy constructor
 * gives the new object its own requisite collection but fills it with the same requisite objects
 * as the source.
 */
package dsk.altlombard.directory.common.dto.service;

import dsk.altlombard.directory.common.dto.base.BaseDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class ServiceDto extends BaseDto implements Serializable {
	private static final long serialVersionUID = 2564425976219284479L;

	private String guid;
	/**
	 * The field is boxed, so a service can have no code; toString then prints null.
	 */
	private Integer code;
	private String name;
	private String attributes;
	private String driver;
	private String unitGUID;
	private boolean fActive;
	private boolean fBuying;
	private boolean fIncludeDatePledge;
	/**
	 * This initializer runs before any constructor body, so the copy constructor appends to a
	 * fresh list rather than to the source's list.
	 */
	private Collection<ServiceRequisiteDto> requisites = new ArrayList<>();

	public void setActive(boolean fActive) {
		this.fActive = fActive;
	}

	public void setAttributes(String attributes) {
		this.attributes = attributes;
	}

	public void setBuying(boolean fBuying) {
		this.fBuying = fBuying;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public void setIncludeDatePledge(boolean fIncludeDatePledge) {
		this.fIncludeDatePledge = fIncludeDatePledge;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Stores the given collection itself. Passing null makes toString print null and makes copying
	 * this object throw NullPointerException.
	 */
	public void setRequisites(Collection<ServiceRequisiteDto> requisites) {
		this.requisites = requisites;
	}

	public void setUnitGUID(String unitGUID) {
		this.unitGUID = unitGUID;
	}

	@Override
	public String toString() {
		return "ServiceDto(guid=" + this.getGUID() + ", code=" + this.getCode() + ", name=" + this.getName() + ", attributes=" + this.getAttributes() + ", driver=" + this.getDriver() + ", unitGUID=" + this.getUnitGUID() + ", fActive=" + this.isActive() + ", fBuying=" + this.isBuying() + ", fIncludeDatePledge=" + this.isIncludeDatePledge() + ", requisites=" + this.getRequisites() + ")";
	}



	public Integer getCode() {
		return code;
	}



	public String getName() {
		return name;
	}



	public String getAttributes() {
		return attributes;
	}



	public String getDriver() {
		return driver;
	}



	public String getUnitGUID() {
		return unitGUID;
	}



	public boolean isActive() {
		return fActive;
	}



	public boolean isBuying() {
		return fBuying;
	}



	public boolean isIncludeDatePledge() {
		return fIncludeDatePledge;
	}



	public ServiceDto() {}

	/**
	 * Requisite objects are added by reference. Editing a requisite through the copy therefore
	 * also changes it in the source, while adding or removing requisites affects only this list. A
	 * source whose requisite collection is null throws NullPointerException here.
	 */
	public ServiceDto(ServiceDto service) {
		this.setOrganizationGUID(service.getOrganizationGUID());
		this.setDelete(service.isDelete());
		this.setDeleted(service.isDeleted());
		this.setVersion(service.getVersion());
		this.guid = service.getGUID();
		this.code = service.getCode();
		this.name = service.getName();
		this.attributes = service.getAttributes();
		this.driver = service.getDriver();
		this.unitGUID = service.getUnitGUID();
		this.fActive = service.isActive();
		this.fBuying = service.isBuying();
		this.fIncludeDatePledge = service.isIncludeDatePledge();

		if (!service.getRequisites().isEmpty()) {
			for (ServiceRequisiteDto req : service.getRequisites()) {
				requisites.add(req);
			}
		}
		this.setDelete(service.isDelete());
		this.setDeleted(service.isDeleted());
		this.setVersion(service.getVersion());
	}

	public Collection<ServiceRequisiteDto> getRequisites() {
		return requisites;
	}

	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}
}
