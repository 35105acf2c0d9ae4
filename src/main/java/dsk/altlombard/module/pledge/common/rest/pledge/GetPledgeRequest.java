/*
 * Names a single pledge by GUID string within a unit group, together with a pledge parameter
 * object. Lombok gives getters only, so all values come from the constructor.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.altlombard.module.pledge.common.param.PledgeParam;
import dsk.repository.object.UnitGroup;

import lombok.Getter;

@Getter
public class GetPledgeRequest {

    private UnitGroup unitGroup;
    private String pledgeGUID;
    private PledgeParam param;

    public GetPledgeRequest(UnitGroup unitGroup, String pledgeGUID, PledgeParam param) {
        this.unitGroup = unitGroup;
        this.pledgeGUID = pledgeGUID;
        this.param = param;
    }

    public GetPledgeRequest() {
    }
}
