/*
 * Carries a list of PercentPoint with a date range. Because PercentPoint is annotated to
 * deserialize as SimplePercentPoint, each JSON element of the list becomes that class.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.percent.PercentPoint;

import java.time.LocalDate;
import java.util.List;

public class CalculateAddedPercentValueFromPercentPointParam {
	/**
	 * Kept in the order given; nothing here sorts the points, for example with
	 * PercentPointComporator.
	 */
	private List<PercentPoint> percentPoints;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate dateBegin;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate dateEnd;

	
	public CalculateAddedPercentValueFromPercentPointParam(List<PercentPoint> percentPoints, LocalDate dateBegin,
			LocalDate dateEnd) {
		this.percentPoints = percentPoints;
		this.dateBegin = dateBegin;
		this.dateEnd = dateEnd;
	}
	/**
	 * Leaves the list and both dates null until deserialization.
	 */
	public CalculateAddedPercentValueFromPercentPointParam() {}

	public List<PercentPoint> getPercentPoints() {
		return percentPoints;
	}
	public LocalDate getDateBegin() {
		return dateBegin;
	}
	public LocalDate getDateEnd() {
		return dateEnd;
	}
	
}
