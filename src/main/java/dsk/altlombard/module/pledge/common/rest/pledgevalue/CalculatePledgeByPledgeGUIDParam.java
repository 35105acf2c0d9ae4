package dsk.altlombard.module.pledge.common.rest.pledgevalue;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.repository.object.UnitGroup;

import java.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * Recalculates a pledge given by its GUID at a date, up to a pledge operation; includePledgePayment
 * says whether that operation's payment counts.
 */
@Setter
@Getter
public class CalculatePledgeByPledgeGUIDParam {

    private UnitGroup unitGroup;
    private String pledgeGUID;
    /**
     * Travels as a yyyy-MM-dd string with no time or zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate date;
    private String pledgeOperationGUID;
    /**
     * A primitive, so when it is missing from JSON it stays false and the operation's payment is
     * not counted.
     */
    private boolean includePledgePayment;

    public CalculatePledgeByPledgeGUIDParam(UnitGroup unitGroup, String pledgeGUID, LocalDate date, String pledgeOperationGUID, boolean includePledgePayment) {
        this.unitGroup = unitGroup;
        this.pledgeGUID = pledgeGUID;
        this.date = date;
        this.pledgeOperationGUID = pledgeOperationGUID;
        this.includePledgePayment = includePledgePayment;
    }

    /**
     * Jackson needs this to create the object before it calls the setters.
     */
    public CalculatePledgeByPledgeGUIDParam() {
    }
}
