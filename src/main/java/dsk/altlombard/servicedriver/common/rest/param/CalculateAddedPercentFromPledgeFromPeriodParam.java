/*
 * Request parameter that bundles one PledgeData with a begin and end date; Jackson reads and
 * writes both dates as yyyy-MM-dd strings. Values come only from the constructor or from
 * deserialization into the fields.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeData;

import java.time.LocalDate;

public class CalculateAddedPercentFromPledgeFromPeriodParam {
	private PledgeData pledgeData;
	/**
	 * Shape STRING with this pattern means a four-digit year, month and day separated by dashes,
	 * not a numeric array.
	 */
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate dateBegin;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate dateEnd;
	
	public CalculateAddedPercentFromPledgeFromPeriodParam(PledgeData pledgeData, LocalDate dateBegin,
			LocalDate dateEnd) {
		this.pledgeData = pledgeData;
		this.dateBegin = dateBegin;
		this.dateEnd = dateEnd;
	}
	/**
	 * Leaves all fields null for a deserializer; nothing here checks that dateBegin comes before
	 * dateEnd.
	 */
	public CalculateAddedPercentFromPledgeFromPeriodParam() {}

	public PledgeData getPledgeData() {
		return pledgeData;
	}
	public LocalDate getDateBegin() {
		return dateBegin;
	}
	public LocalDate getDateEnd() {
		return dateEnd;
	}
	
	
}
