/*
 * Names one client by GUID within a unit group, narrowed by an array of integer status flags,
 * together with a pledge parameter object.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.altlombard.module.pledge.common.param.PledgeParam;
import dsk.repository.object.UnitGroup;

import lombok.Getter;

@Getter
public class GetPledgesByClientRequest {

    private UnitGroup unitGroup;
    private String clientGUID;
    /**
     * The array is stored and returned by reference, so changing its elements after construction
     * also changes what this object holds.
     */
    private int[] pledgeStatusFlags;
    private PledgeParam param;

    public GetPledgesByClientRequest(UnitGroup unitGroup, String clientGUID, int[] pledgeStatusFlags, PledgeParam param) {
        this.unitGroup = unitGroup;
        this.clientGUID = clientGUID;
        this.pledgeStatusFlags = pledgeStatusFlags;
        this.param = param;
    }

    public GetPledgesByClientRequest() {
    }
}
