/*
 * Holds a unit group, a single calendar date and a pledge parameter object. Getters are generated,
 * but there are no setters.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.module.pledge.common.param.PledgeParam;
import dsk.repository.object.UnitGroup;

import java.time.LocalDate;

import lombok.Getter;

@Getter
public class GetPledgesRemainsRequest {

    private UnitGroup unitGroup;
    /**
     * Jackson reads and writes the date as year-month-day text with no time part; input in any
     * other shape fails to parse.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate date;
    private PledgeParam param;

    public GetPledgesRemainsRequest(UnitGroup unitGroup, LocalDate date, PledgeParam param) {
        this.unitGroup = unitGroup;
        this.date = date;
        this.param = param;
    }

    public GetPledgesRemainsRequest() {
    }
}
