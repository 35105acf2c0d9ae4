/*
 * Request body holding a PledgeData and a date; Lombok generates a getter and setter for each
 * field, and the empty constructor lets Jackson create the object and fill it through them.
 */
package dsk.altlombard.module.pledge.common.rest.pledgevalue;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeData;

import java.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * Added percent of a pledge given by its PledgeData up to a date.
 */
@Setter
@Getter
public class CalculateAddedPercentFromPledgeToDateByPledgeDataParam {

    private PledgeData pledgeData;
    /**
     * Read and written as a yyyy-MM-dd string, with no time or zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate date;

    public CalculateAddedPercentFromPledgeToDateByPledgeDataParam(PledgeData pledgeData, LocalDate date) {
        this.pledgeData = pledgeData;
        this.date = date;
    }

    public CalculateAddedPercentFromPledgeToDateByPledgeDataParam() {
    }
}
