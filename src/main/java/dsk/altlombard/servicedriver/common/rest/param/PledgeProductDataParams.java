/*
 * Wraps a list of PledgeProductDataParam in one object, filled through the constructor and read
 * back through the getter; the no-argument constructor leaves the list null.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import dsk.altlombard.servicedriver.common.params.PledgeProductDataParam;

import java.util.List;

@SuppressWarnings("CanBeFinal")
public class PledgeProductDataParams {
    private List<PledgeProductDataParam> pledgeProductDataParams;

    public PledgeProductDataParams(List<PledgeProductDataParam> pledgeProductDataParams) {
        this.pledgeProductDataParams = pledgeProductDataParams;
    }

    public PledgeProductDataParams() {
    }

    public List<PledgeProductDataParam> getPledgeProductDataParams() {
        return pledgeProductDataParams;
    }
}
