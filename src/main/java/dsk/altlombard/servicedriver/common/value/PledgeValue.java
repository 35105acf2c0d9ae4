/*
 * Attaches a pledge GUID to the calculated figures inherited from CalculateValue, giving one set
 * of results per pledge.
 */
package dsk.altlombard.servicedriver.common.value;

import java.io.Serializable;

public class PledgeValue extends CalculateValue implements Serializable {

    private static final long serialVersionUID = 9022643042398838447L;
    private String pledgeGUID;

    public void setPledgeGUID(String pledgeGUID) {
        this.pledgeGUID = pledgeGUID;
    }

    public String getPledgeGUID() {
        return pledgeGUID;
    }
}
