/*
 * List form of the product request: many PledgeProductData values that share a single date,
 * formatted as yyyy-MM-dd.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeProductData;

import java.time.LocalDate;
import java.util.List;

public class CalculatePledgeProductValuesParam {
	/**
	 * Stored by reference; the one date applies to every element.
	 */
	private List<PledgeProductData> pledgeProductDatas;
	@JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate date;
	
	public CalculatePledgeProductValuesParam(List<PledgeProductData> pledgeProductDatas, LocalDate date) {
		this.pledgeProductDatas = pledgeProductDatas;
		this.date = date;
	}
	public CalculatePledgeProductValuesParam() {}

	public List<PledgeProductData> getPledgeProductDatas() {
		return pledgeProductDatas;
	}
	public LocalDate getDate() {
		return date;
	}
	
}
