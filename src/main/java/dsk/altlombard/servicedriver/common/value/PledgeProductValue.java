/*
 * Adds a pledge GUID and a pledge product GUID to the full set of calculated figures inherited
 * from CalculateValue, so one instance carries the results for a single product within a pledge.
 */
package dsk.altlombard.servicedriver.common.value;

import java.io.Serializable;

public class PledgeProductValue extends CalculateValue implements Serializable {

    private static final long serialVersionUID = 331765693445690664L;

    private String pledgeGUID;
    private String pledgeProductGUID;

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
