/*
 * Parameter object that pairs a PledgeData and a date with a pledge operation GUID and an
 * includePledgePayment flag. Only the date has a JSON format; the GUID and the flag go through as
 * plain values.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeData;

import java.time.LocalDate;

public class CalculateAddedPercentFromPledgeToDateBeforeOperationParam {
	private PledgeData pledgeData;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate date;
	/**
	 * Plain String; no GUID format check happens here.
	 */
	private String pledgeOperationGUID;
	/**
	 * Primitive boolean, so it reads false when the JSON omits it rather than null.
	 */
	private boolean includePledgePayment;

	public CalculateAddedPercentFromPledgeToDateBeforeOperationParam(PledgeData pledgeData, LocalDate date, String pledgeOperationGUID,
			boolean includePledgePayment) {
		this.pledgeData = pledgeData;
		this.date = date;
		this.pledgeOperationGUID = pledgeOperationGUID;
		this.includePledgePayment = includePledgePayment;
	}
	/**
	 * Leaves the object fields null and the flag false until deserialization fills them.
	 */
	public CalculateAddedPercentFromPledgeToDateBeforeOperationParam() {}

	public PledgeData getPledgeData() {
		return pledgeData;
	}

	public LocalDate getDate() {
		return date;
	}

	public String getPledgeOperationGUID() {
		return pledgeOperationGUID;
	}

	public boolean isIncludePledgePayment() {
		return includePledgePayment;
	}

	
}
