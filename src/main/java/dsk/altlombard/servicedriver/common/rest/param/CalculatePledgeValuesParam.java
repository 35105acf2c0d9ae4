/*
 * List form of the pledge request: several PledgeData values that share one date in yyyy-MM-dd
 * form.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeData;

import java.time.LocalDate;
import java.util.List;

public class CalculatePledgeValuesParam {
	/**
	 * Kept by reference; the single date applies to every element.
	 */
	private List<PledgeData> pledgeDatas;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate date;

	public CalculatePledgeValuesParam(List<PledgeData> pledgeDatas, LocalDate date) {
		this.pledgeDatas = pledgeDatas;
		this.date = date;
	}
	public CalculatePledgeValuesParam() {}

	public List<PledgeData> getPledgeDatas() {
		return pledgeDatas;
	}

	public LocalDate getDate() {
		return date;
	}
	
	
}
