/*
 * Holds a unit group and a date period together with a pledge parameter object. The fields are
 * fixed after construction and exposed only through Lombok getters.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.altlombard.module.pledge.common.param.PledgeParam;
import dsk.common.objects.PeriodLocalDate;
import dsk.repository.object.UnitGroup;

import lombok.Getter;

@Getter
public class GetPledgesReceptionFromPeriodRequest {
    private UnitGroup unitGroup;
    private PeriodLocalDate period;
    private PledgeParam param;

    public GetPledgesReceptionFromPeriodRequest(UnitGroup unitGroup, PeriodLocalDate period, PledgeParam param) {
        this.unitGroup = unitGroup;
        this.period = period;
        this.param = param;
    }

    public GetPledgesReceptionFromPeriodRequest() {
    }
}
