/*
 * Parameter object that pairs a PledgeData and a date with a pledge operation GUID and an
 * includePledgePayment flag. Only the date carries a JSON string format.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeData;

import java.time.LocalDate;

public class CalculatePledgeValueBeforeOperationParam {
	private PledgeData pledgeData;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate date;
	/**
	 * Plain String; no GUID format check happens here.
	 */
	private String pledgeOperationGUID;
	/**
	 * Primitive boolean, so it is false when absent rather than null.
	 */
	private boolean includePledgePayment;

	public CalculatePledgeValueBeforeOperationParam(PledgeData pledgeData, LocalDate date, String pledgeOperationGUID,
			boolean includePledgePayment) {
		this.pledgeData = pledgeData;
		this.date = date;
		this.pledgeOperationGUID = pledgeOperationGUID;
		this.includePledgePayment = includePledgePayment;
	}
	public CalculatePledgeValueBeforeOperationParam() {}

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
