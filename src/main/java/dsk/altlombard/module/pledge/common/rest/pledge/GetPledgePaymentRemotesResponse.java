/*
 * Wraps a list of pledge payment remote DTOs. The list reference passed to the constructor is kept
 * as is and returned by the getter.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.altlombard.pledge.common.dto.PledgePaymentRemoteDto;

import java.util.List;

import lombok.Getter;

@Getter
public class GetPledgePaymentRemotesResponse {

    private List<PledgePaymentRemoteDto> pledgePaymentRemotes;

    public GetPledgePaymentRemotesResponse(List<PledgePaymentRemoteDto> pledgePaymentRemotes) {
        this.pledgePaymentRemotes = pledgePaymentRemotes;
    }

    public GetPledgePaymentRemotesResponse() {
    }
}
