/*
 * Calculation input for a whole pledge, made of every CalculateData field plus a pledge GUID that
 * carries no validation constraint.
 */
package dsk.altlombard.servicedriver.common.params;

import java.io.Serializable;

public class PledgeData extends CalculateData implements Serializable {

	private String pledgeGUID;

	public PledgeData() {
    }

	public void setPledgeGUID(String pledgeGUID) {
		this.pledgeGUID = pledgeGUID;
	}

    public String getPledgeGUID() {
		return pledgeGUID;
	}

}
