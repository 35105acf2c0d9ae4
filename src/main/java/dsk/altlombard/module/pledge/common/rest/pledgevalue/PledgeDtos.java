package dsk.altlombard.module.pledge.common.rest.pledgevalue;

import dsk.altlombard.pledge.common.dto.PledgeDto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response wrapper for recalculated pledges. The list is held as given, so a null list stays null.
 */
@Setter
@Getter
public class PledgeDtos {

    private List<PledgeDto> pledgeDtos;

    public PledgeDtos(List<PledgeDto> pledgeDtos) {
        this.pledgeDtos = pledgeDtos;
    }

    /**
     * Used for JSON binding. The list stays null until setPledgeDtos is called.
     */
    public PledgeDtos() {
    }
}
