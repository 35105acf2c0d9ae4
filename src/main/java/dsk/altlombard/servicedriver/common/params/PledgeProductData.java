/*
 * Calculation input for one pledge product: every CalculateData field plus a pledge GUID and a
 * product GUID, neither of them validated. PledgeProductDataParam pairs it with a date for the
 * list form of calculatePledgeProductValues.
 */
package dsk.altlombard.servicedriver.common.params;

import java.io.Serializable;

public class PledgeProductData extends CalculateData implements Serializable {

	// Исключаю serialVersionUID из поиска неиспользуемого кода
	@SuppressWarnings("unused")
	private static final long serialVersionUID = 842711880621160066L;

	private String pledgeGUID;
	private String pledgeProductGUID;
    
    public PledgeProductData() {
    }

	public void setPledgeGUID(String pledgeGUID) {
        this.pledgeGUID = pledgeGUID;
    }

	public void setPledgeProductGUID(String pledgeProductGUID) {
        this.pledgeProductGUID = pledgeProductGUID;
    }

	public String getPledgeGUID() {
		return pledgeGUID;
	}

	public String getPledgeProductGUID() {
		return pledgeProductGUID;
	}
	
}
