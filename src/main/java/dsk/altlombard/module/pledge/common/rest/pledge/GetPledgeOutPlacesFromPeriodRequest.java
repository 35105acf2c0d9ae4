/*
 * Holds a unit group and a date period. Lombok generates getters but no setters, so both values
 * are set only through the two-argument constructor.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.common.objects.PeriodLocalDate;
import dsk.repository.object.UnitGroup;

import lombok.Getter;

@Getter
public class GetPledgeOutPlacesFromPeriodRequest {
    private UnitGroup unitGroup;
    private PeriodLocalDate period;

    public GetPledgeOutPlacesFromPeriodRequest(UnitGroup unitGroup, PeriodLocalDate period) {
        this.unitGroup = unitGroup;
        this.period = period;
    }

    public GetPledgeOutPlacesFromPeriodRequest() {
    }
}
