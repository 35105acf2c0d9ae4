/*
 * Wraps a list of pledge client info objects behind a Lombok getter. The constructor keeps the
 * caller's list reference rather than a copy.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.altlombard.pledge.common.objects.PledgeClientInfo;

import java.util.List;

import lombok.Getter;

@Getter
public class GetPledgeClientInfosResponse {

    private List<PledgeClientInfo> pledgeClientInfos;

    public GetPledgeClientInfosResponse(List<PledgeClientInfo> pledgeClientInfos) {
        this.pledgeClientInfos = pledgeClientInfos;
    }

    public GetPledgeClientInfosResponse() {
    }
}
