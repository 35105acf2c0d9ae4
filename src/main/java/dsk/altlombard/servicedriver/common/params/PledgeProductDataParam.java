/*
 * Pairs one PledgeProductData with the date to calculate it at, so each item in a list passed to
 * calculatePledgeProductValues carries its own date instead of sharing one.
 */
package dsk.altlombard.servicedriver.common.params;

import java.io.Serializable;
import java.time.LocalDate;

public class PledgeProductDataParam implements Serializable {

	// Исключаю serialVersionUID из поиска неиспользуемого кода
	@SuppressWarnings("unused")
	private static final long serialVersionUID = 4575021994946292900L;

	private PledgeProductData pledgeProductData;
	private LocalDate date;
	
	public void setDate(LocalDate date) {
		this.date = date;
	}
	
	public void setPledgeProductData(PledgeProductData pledgeProductData) {
		this.pledgeProductData = pledgeProductData;
	}

	public PledgeProductDataParam() {
	}

	/**
	 * Both values are stored unchecked; the no-argument constructor plus setters serves frameworks
	 * such as Jackson that need a default constructor.
	 */
	public PledgeProductDataParam(PledgeProductData pledgeProductData, LocalDate date) {
		this.pledgeProductData = pledgeProductData;
		this.date = date;
	}

	public PledgeProductData getPledgeProductData() {
		return pledgeProductData;
	}

	public LocalDate getDate() {
		return date;
	}

}
