/*
 * Request parameter that pairs one PledgeData with one date, and the date is read and written as a
 * yyyy-MM-dd string.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeData;

import java.time.LocalDate;

public class CalculatePledgeValueParam {
	private PledgeData pledgeData;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate date;

	public CalculatePledgeValueParam(PledgeData pledgeData, LocalDate date) {
		this.pledgeData = pledgeData;
		this.date = date;
	}
	/**
	 * Leaves both fields null for a deserializer.
	 */
	public CalculatePledgeValueParam() {}

	public PledgeData getPledgeData() {
		return pledgeData;
	}

	public LocalDate getDate() {
		return date;
	}
	
	
}
