/*
 * Combines a unit group, a date period and a collection of integer payment method codes. All three
 * are set through the constructor and read through Lombok getters.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.common.objects.PeriodLocalDate;
import dsk.repository.object.UnitGroup;

import java.util.Collection;

import lombok.Getter;

@Getter
public class GetPledgePaymentsFromPeriodRequest {

    private UnitGroup unitGroup;
    private PeriodLocalDate period;
    /**
     * Stored as given, without copying or checks, so a null or empty collection is passed on
     * unchanged to whatever reads it.
     */
    private Collection<Integer> paymentMethods;

    public GetPledgePaymentsFromPeriodRequest(UnitGroup unitGroup,
                                              PeriodLocalDate period,
                                              Collection<Integer> paymentMethods) {
        this.unitGroup = unitGroup;
        this.period = period;
        this.paymentMethods = paymentMethods;
    }

    public GetPledgePaymentsFromPeriodRequest() {
    }
}
