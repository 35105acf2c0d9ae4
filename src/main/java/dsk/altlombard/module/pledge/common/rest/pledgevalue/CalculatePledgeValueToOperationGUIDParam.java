package dsk.altlombard.module.pledge.common.rest.pledgevalue;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.pledge.common.dto.PledgeDto;

import java.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * Value of a pledge given as a PledgeDto at a date, up to a pledge operation; includePledgePayment
 * says whether that operation's payment counts.
 */
@Setter
@Getter
public class CalculatePledgeValueToOperationGUIDParam {

    private PledgeDto pledgeDto;
    /**
     * Travels as a yyyy-MM-dd string with no time or zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate date;
    private String pledgeOperationGUID;
    /**
     * A primitive, so when it is missing from JSON it stays false and the payment is not counted.
     */
    private boolean includePledgePayment;

    public CalculatePledgeValueToOperationGUIDParam(PledgeDto pledgeDto, LocalDate date, String pledgeOperationGUID, boolean includePledgePayment) {
        this.pledgeDto = pledgeDto;
        this.date = date;
        this.pledgeOperationGUID = pledgeOperationGUID;
        this.includePledgePayment = includePledgePayment;
    }

    /**
     * Jackson needs this to create the object before it calls the setters.
     */
    public CalculatePledgeValueToOperationGUIDParam() {
    }
}
