/*
 * List form of the single-pledge period request: several PledgeData values that share one begin
 * date and one end date, both in yyyy-MM-dd form.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeData;

import java.time.LocalDate;
import java.util.List;

public class CalculateAddedPercentsFromPledgesFromPeriodParam {
	/**
	 * The one dateBegin and dateEnd apply to every element; the list is kept by reference, not
	 * copied.
	 */
	private List<PledgeData> pledgeDatas;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate dateBegin;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate dateEnd;

	public CalculateAddedPercentsFromPledgesFromPeriodParam(List<PledgeData> pledgeDatas,
			LocalDate dateBegin, LocalDate dateEnd) {
		this.pledgeDatas = pledgeDatas;
		this.dateBegin = dateBegin;
		this.dateEnd = dateEnd;
	}
	public CalculateAddedPercentsFromPledgesFromPeriodParam() {}

	public List<PledgeData> getPledgeDatas() {
		return pledgeDatas;
	}
	public LocalDate getDateBegin() {
		return dateBegin;
	}
	public LocalDate getDateEnd() {
		return dateEnd;
	} 
	
}
