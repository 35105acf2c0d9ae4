/*
 * Holds a unit group, a point in time and an array of integer status codes. Lombok generates both
 * getters and setters for all three fields.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.repository.object.UnitGroup;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class GetPledgeClientInfosOfAGivenStatusToDateTimeRequest {

    private UnitGroup unitGroup;
    /**
     * Jackson reads and writes this value as text in the form year-month-day hour:minute, so
     * seconds are not carried through JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", shape = JsonFormat.Shape.STRING)
    private LocalDateTime date;
    private int[] status;

    public GetPledgeClientInfosOfAGivenStatusToDateTimeRequest(UnitGroup unitGroup, LocalDateTime date, int[] status) {
        this.unitGroup = unitGroup;
        this.date = date;
        this.status = status;
    }

    public GetPledgeClientInfosOfAGivenStatusToDateTimeRequest() {
    }
}
