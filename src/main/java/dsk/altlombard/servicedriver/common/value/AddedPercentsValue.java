/*
 * Holds one added-percent amount keyed by a pledge GUID and a pledge product GUID, as a
 * serializable value with plain setters and getters.
 */
package dsk.altlombard.servicedriver.common.value;

import java.io.Serializable;
import java.math.BigDecimal;

public class AddedPercentsValue implements Serializable {
    private static final long serialVersionUID = 5619043884056635190L;
    private String pledgeGUID;
    private String pledgeProductGUID;
    /**
     * Starts at BigDecimal.ZERO so an unset amount reads as zero; only the two GUIDs default to
     * null.
     */
    private BigDecimal addedPercent = BigDecimal.ZERO;

    public void setAddedPercent(BigDecimal addedPercent) {
        this.addedPercent = addedPercent;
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

    public BigDecimal getAddedPercent() {
        return addedPercent;
    }
}
