/*
 * Request parameter that pairs one PledgeProductData with one date; the date is read and written
 * as a yyyy-MM-dd string.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeProductData;

import java.time.LocalDate;

public class CalculatePledgeProductValueParam {
	private PledgeProductData pledgeProductData;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate date;
	
	public CalculatePledgeProductValueParam(PledgeProductData pledgeProductData, LocalDate date) {
		this.pledgeProductData = pledgeProductData;
		this.date = date;
	}
	/**
	 * Leaves both fields null until deserialization.
	 */
	public CalculatePledgeProductValueParam() {}

	public PledgeProductData getPledgeProductData() {
		return pledgeProductData;
	}
	public LocalDate getDate() {
		return date;
	}
	
}
