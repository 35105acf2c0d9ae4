/*
 * Holds a unit group, a list of pledge number strings and a pledge parameter object. Lombok
 * generates getters but no setters, so values come only from the three-argument constructor.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.altlombard.module.pledge.common.param.PledgeParam;
import dsk.repository.object.UnitGroup;

import java.util.List;

import lombok.Getter;

@Getter
public class FindPledgesByNumbersRequest {

    private UnitGroup unitGroup;
    private List<String> numbers;
    private PledgeParam param;

    public FindPledgesByNumbersRequest(UnitGroup unitGroup, List<String> numbers, PledgeParam param) {
        this.unitGroup = unitGroup;
        this.numbers = numbers;
        this.param = param;
    }

    public FindPledgesByNumbersRequest() {
    }
}
