package dsk.altlombard.module.pledge.common.rest.pledgevalue;

import dsk.repository.object.UnitGroup;

import lombok.Getter;
import lombok.Setter;

/**
 * Asks for the PledgeData of a pledge given by its GUID in a unit group.
 */
@Setter
@Getter
public class FillPledgeDataParam {

    private UnitGroup unitGroup;
    private String pledgeGUID;

    public FillPledgeDataParam(UnitGroup unitGroup, String pledgeGUID) {
        this.unitGroup = unitGroup;
        this.pledgeGUID = pledgeGUID;
    }

    /**
     * Empty constructor for JSON binding. Both fields stay null until they are set.
     */
    public FillPledgeDataParam() {
    }
}
