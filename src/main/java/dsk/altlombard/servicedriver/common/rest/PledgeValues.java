/*
 * Object with one list property of PledgeValue; the getter returns the list reference passed in,
 * and it is null if never set.
 */
package dsk.altlombard.servicedriver.common.rest;

import dsk.altlombard.servicedriver.common.value.PledgeValue;

import java.util.List;

public class PledgeValues {
	List<PledgeValue> pledgeValues;

	public void setPledgeValues(List<PledgeValue> pledgeValues) {
		this.pledgeValues = pledgeValues;
	}

	public PledgeValues() {
	}

	public PledgeValues(List<PledgeValue> pledgeValues) {
		this.pledgeValues = pledgeValues;
	}

	public List<PledgeValue> getPledgeValues() {
		return pledgeValues;
	}

}
