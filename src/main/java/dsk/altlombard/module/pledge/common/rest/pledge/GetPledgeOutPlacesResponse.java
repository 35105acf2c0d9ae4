/*
 * Wraps a collection of pledge out-place DTOs, exposed through a Lombok getter. The empty
 * constructor leaves the collection null.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.altlombard.pledge.common.dto.PledgeOutPlaceDto;

import java.util.Collection;

import lombok.Getter;

@Getter
public class GetPledgeOutPlacesResponse {

    private Collection<PledgeOutPlaceDto> pledgeOutPlaces;

    public GetPledgeOutPlacesResponse(Collection<PledgeOutPlaceDto> pledgeOutPlaces) {
        this.pledgeOutPlaces = pledgeOutPlaces;
    }

    public GetPledgeOutPlacesResponse() {
    }
}
