package dsk.altlombard.module.pledge.common.rest.pledgevalue;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.repository.object.UnitGroup;

import java.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * Recalculates a pledge given by its GUID in a unit group at a date.
 */
@Setter
@Getter
public class CalculatePledgeParam {

    private UnitGroup unitGroup;
    private String pledgeGUID;
    /**
     * Travels as a yyyy-MM-dd string with no time or zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate date;

    public CalculatePledgeParam(UnitGroup unitGroup, String pledgeGUID, LocalDate date) {
        this.unitGroup = unitGroup;
        this.pledgeGUID = pledgeGUID;
        this.date = date;
    }

    /**
     * Jackson needs this to create the object before it calls the setters.
     */
    public CalculatePledgeParam() {
    }
}
