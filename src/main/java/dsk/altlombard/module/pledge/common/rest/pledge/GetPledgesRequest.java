/*
 * Lists pledge GUID strings within a unit group, together with a pledge parameter object. The list
 * is kept as passed in and exposed through a Lombok getter.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.altlombard.module.pledge.common.param.PledgeParam;
import dsk.repository.object.UnitGroup;

import java.util.List;

import lombok.Getter;

@Getter
public class GetPledgesRequest {

    private UnitGroup unitGroup;
    private List<String> pledgeGUIDs;
    private PledgeParam param;

    public GetPledgesRequest(UnitGroup unitGroup, List<String> pledgeGUIDs, PledgeParam param) {
        this.unitGroup = unitGroup;
        this.pledgeGUIDs = pledgeGUIDs;
        this.param = param;
    }

    public GetPledgesRequest() {
    }
}
