/*
 * Object with one list property of PledgeProductValue, set through the constructor or the setter;
 * the getter returns the same list reference.
 */
package dsk.altlombard.servicedriver.common.rest;

import dsk.altlombard.servicedriver.common.value.PledgeProductValue;

import java.util.List;

public class PledgeProductValues {
	/**
	 * Null until set when the no-arg constructor is used.
	 */
	List<PledgeProductValue> pledgeProductValues;

	public void setPledgeProductValues(List<PledgeProductValue> pledgeProductValues) {
		this.pledgeProductValues = pledgeProductValues;
	}

	public PledgeProductValues() {
	}

	public PledgeProductValues(List<PledgeProductValue> pledgeProductValues) {
		this.pledgeProductValues = pledgeProductValues;
	}

	public List<PledgeProductValue> getPledgeProductValues() {
		return pledgeProductValues;
	}

}
