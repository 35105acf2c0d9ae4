/*
 * Wraps a collection of per-client statistic info objects. The constructor stores the collection
 * reference unchanged, and the no-argument constructor leaves it null.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.altlombard.pledge.common.objects.PledgeClientStatisticInfo;

import java.util.Collection;

import lombok.Getter;

@Getter
public class GetPledgeClientStatisticInfosResponse {

    private Collection<PledgeClientStatisticInfo> pledgeClientStatisticInfos;

    public GetPledgeClientStatisticInfosResponse(Collection<PledgeClientStatisticInfo> pledgeClientStatisticInfos) {
        this.pledgeClientStatisticInfos = pledgeClientStatisticInfos;
    }

    public GetPledgeClientStatisticInfosResponse() {
    }
}
