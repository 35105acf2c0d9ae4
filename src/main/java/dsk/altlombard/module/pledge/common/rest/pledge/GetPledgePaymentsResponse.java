/*
 * Wraps a list of pledge payment DTOs, stored by reference and read through a Lombok getter. The
 * no-argument constructor leaves the list null.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.altlombard.pledge.common.dto.PledgePaymentDto;

import java.util.List;

import lombok.Getter;

@Getter
public class GetPledgePaymentsResponse {

    private List<PledgePaymentDto> pledgePayments;

    public GetPledgePaymentsResponse(List<PledgePaymentDto> pledgePayments) {
        this.pledgePayments = pledgePayments;
    }

    public GetPledgePaymentsResponse() {
    }
}
