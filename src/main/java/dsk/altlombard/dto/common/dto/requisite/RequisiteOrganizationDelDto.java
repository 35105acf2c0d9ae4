/*
 * Holds the same requisite fields as RequisiteOrganizationBaseDto, but builds on
 * OrganizationDelBaseDto so the entry can take part in delete marking. No setter checks its input,
 * and nulls are stored as given.
 */
package dsk.altlombard.dto.common.dto.requisite;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.dto.common.Requisite;
import dsk.altlombard.dto.common.dto.organization.OrganizationDelBaseDto;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Collection;

public class RequisiteOrganizationDelDto extends OrganizationDelBaseDto implements Serializable {

	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate date;
	private String description;
	private Requisite name;
	private String value;

	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	public void setDate(LocalDate date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(Requisite name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public LocalDate getDate() {
		return date;
	}


	public Requisite getName() {
		return name;
	}

	public String getValue() {
		return value;
	}


	public String getDescription() {
		return description;
	}

	/**
	 * Returns null, meaning there are no dependent entities. The mark-delete utilities stop
	 * cascading when they get null here. JsonIgnore keeps this out of the JSON form.
	 */
	@JsonIgnore
	@Override
	public Collection getEntityForDeleting() {
		return null;
	}
}
