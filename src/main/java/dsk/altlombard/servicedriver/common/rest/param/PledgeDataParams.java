/*
 * Wraps a list of PledgeDataParam in one property; the getter returns the list passed to the
 * constructor, or null.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import dsk.altlombard.servicedriver.common.params.PledgeDataParam;

import java.util.List;

public class PledgeDataParams {
	private List<PledgeDataParam> pledgeDataParams;

	public PledgeDataParams(List<PledgeDataParam> pledgeDataParams) {
		this.pledgeDataParams = pledgeDataParams;
	}
	public PledgeDataParams() {}

	public List<PledgeDataParam> getPledgeDataParams() {
		return pledgeDataParams;
	}
}
