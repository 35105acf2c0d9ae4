/*
 * Holds two added-percent amounts for one pledge GUID, one labelled to the begin and one to the
 * end, as a serializable value with plain setters and getters and no logic.
 */
package dsk.altlombard.servicedriver.common.value;

import java.io.Serializable;
import java.math.BigDecimal;

public class AddedPercentsSeparateValue implements Serializable {
    private static final long serialVersionUID = 5619043884056635190L;
    private String pledgeGUID;
    /**
     * Both amounts start at BigDecimal.ZERO, so an instance whose setters were never called
     * reports zero rather than null; the setters still accept null.
     */
    private BigDecimal addedPercentToBegin = BigDecimal.ZERO;
    private BigDecimal addedPercentToEnd = BigDecimal.ZERO;

    public void setAddedPercentToBegin(BigDecimal addedPercentToBegin) {
        this.addedPercentToBegin = addedPercentToBegin;
    }

    public void setAddedPercentToEnd(BigDecimal addedPercentToEnd) {
        this.addedPercentToEnd = addedPercentToEnd;
    }

    public void setPledgeGUID(String pledgeGUID) {
        this.pledgeGUID = pledgeGUID;
    }

    public String getPledgeGUID() {
        return pledgeGUID;
    }

    public BigDecimal getAddedPercentToBegin() {
        return addedPercentToBegin;
    }

    public BigDecimal getAddedPercentToEnd() {
        return addedPercentToEnd;
    }
}
