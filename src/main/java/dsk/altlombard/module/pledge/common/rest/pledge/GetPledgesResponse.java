/*
 * Wraps a list of pledge DTOs, stored by reference and read through a Lombok getter.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.altlombard.pledge.common.dto.PledgeDto;

import java.util.List;

import lombok.Getter;

@Getter
public class GetPledgesResponse {

    private List<PledgeDto> pledges;

    public GetPledgesResponse(List<PledgeDto> pledges) {
        this.pledges = pledges;
    }

    public GetPledgesResponse() {
    }
}
