/*
 * Request body pairing a PledgeDto with a date; Lombok adds accessors for both fields, and Jackson
 * can build it through the empty constructor and the setters.
 */
package dsk.altlombard.module.pledge.common.rest.pledgevalue;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.pledge.common.dto.PledgeDto;

import java.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * Added percent of a pledge given as a PledgeDto up to a date.
 */
@Setter
@Getter
public class CalculateAddedPercentFromPledgeToDateParam {

    private PledgeDto pledgeDto;
    /**
     * Read and written as a yyyy-MM-dd string, with no time or zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate date;

    public CalculateAddedPercentFromPledgeToDateParam(PledgeDto pledgeDto, LocalDate date) {
        this.pledgeDto = pledgeDto;
        this.date = date;
    }

    public CalculateAddedPercentFromPledgeToDateParam() {
    }
}
