package dsk.altlombard.module.pledge.common.rest.pledgevalue;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.repository.object.UnitGroup;

import java.time.LocalDate;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Recalculates the pledges given by their GUIDs in a unit group at a date. The list is stored as
 * passed, not copied.
 */
@Setter
@Getter
public class CalculatePledgesParam {

    private UnitGroup unitGroup;
    private List<String> pledgeGUIDs;
    /**
     * Travels as text such as 2020-03-05. Any other layout fails when the request is read.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate date;

    public CalculatePledgesParam(UnitGroup unitGroup, List<String> pledgeGUIDs, LocalDate date) {
        this.unitGroup = unitGroup;
        this.pledgeGUIDs = pledgeGUIDs;
        this.date = date;
    }

    /**
     * Jackson needs this empty constructor: it builds the object empty and fills it through the
     * setters.
     */
    public CalculatePledgesParam() {
    }
}
