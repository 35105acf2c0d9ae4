/*
 * Pairs a unit group with a date period, in the same shape as the out-place period holder. The
 * fields stay unchanged after construction and are read through Lombok getters.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.common.objects.PeriodLocalDate;
import dsk.repository.object.UnitGroup;

import lombok.Getter;

@Getter
public class GetPledgePaymentRemotesFromPeriodRequest {
    private UnitGroup unitGroup;
    private PeriodLocalDate period;

    public GetPledgePaymentRemotesFromPeriodRequest(UnitGroup unitGroup, PeriodLocalDate period) {
        this.unitGroup = unitGroup;
        this.period = period;
    }

    public GetPledgePaymentRemotesFromPeriodRequest() {
    }
}
