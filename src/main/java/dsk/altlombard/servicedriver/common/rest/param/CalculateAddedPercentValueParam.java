/*
 * Carries a driver name and a service-attributes string together with one PledgeData and a date.
 * The main constructor sets all four at once, and only the date has a JSON string format.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeData;

import java.time.LocalDate;

public class CalculateAddedPercentValueParam {
	/**
	 * Both strings are stored as given, with no parsing or checking here.
	 */
	private String driverName;
	private String serviceAttributes;
	private PledgeData pledgeData;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate date;

	public CalculateAddedPercentValueParam(String driverName, String serviceAttributes, PledgeData pledgeData,
			LocalDate date) {
		this.driverName = driverName;
		this.serviceAttributes = serviceAttributes;
		this.pledgeData = pledgeData;
		this.date = date;
	}
	/**
	 * Leaves every field null for a deserializer.
	 */
	public CalculateAddedPercentValueParam() {}

	public String getDriverName() {
		return driverName;
	}

	public String getServiceAttributes() {
		return serviceAttributes;
	}

	public PledgeData getPledgeData() {
		return pledgeData;
	}

	public LocalDate getDate() {
		return date;
	}

	
}
