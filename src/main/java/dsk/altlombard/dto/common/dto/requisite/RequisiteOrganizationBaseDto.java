/*
 * Carries one requisite entry for an organization: its Requisite name, text value, description and
 * date, added to the fields inherited from OrganizationBaseDto. Jackson reads and writes the date
 * as a year-month-day string, and the other fields use its default mapping.
 */
package dsk.altlombard.dto.common.dto.requisite;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.dto.common.Requisite;
import dsk.altlombard.dto.common.dto.organization.OrganizationBaseDto;

import java.io.Serializable;
import java.time.LocalDate;

public class RequisiteOrganizationBaseDto extends OrganizationBaseDto implements Serializable{
	private static final long serialVersionUID = -622370417635809023L;

	/**
	 * The field and its setter carry the same pattern, so written and parsed dates agree. An
	 * incoming string in any other layout fails to parse.
	 */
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

		
	
}
