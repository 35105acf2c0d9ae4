/*
 * Smallest pledge request: one PledgeData and one date, with the date written as a yyyy-MM-dd
 * string.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeData;

import java.time.LocalDate;

public class CalculateAddedPercentFromPledgeToDateParam {
	private PledgeData pledgeData;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate date;

	public CalculateAddedPercentFromPledgeToDateParam(PledgeData pledgeData, LocalDate date) {
		this.pledgeData = pledgeData;
		this.date = date;
	}
	/**
	 * Leaves both fields null for a deserializer to fill.
	 */
	public CalculateAddedPercentFromPledgeToDateParam() {}

	public PledgeData getPledgeData() {
		return pledgeData;
	}

	public LocalDate getDate() {
		return date;
	}
}
