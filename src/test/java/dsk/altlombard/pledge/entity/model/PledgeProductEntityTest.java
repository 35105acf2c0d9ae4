/*
 * Builds a pledge whose only payment repays 200 of product P's 500 loan and checks that
 * PledgeProductEntity.getDateGiveOut returns null for that product.
 */
package dsk.altlombard.pledge.entity.model;

import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Collections;

import org.junit.Test;

public class PledgeProductEntityTest {

	@Test
	public void partlyRepaidProductIsNotGivenOut() {
		PledgeRepaymentEntity repayment = new PledgeRepaymentEntity();
		repayment.setPledgeProductGUID("P");
		repayment.setSumma(new BigDecimal("200"));
		PledgePaymentEntity payment = new PledgePaymentEntity();
		payment.setDate(LocalDateTime.of(2024, 1, 10, 12, 0));
		payment.setPledgeRepayments(Collections.singletonList(repayment));
		PledgeEntity pledge = new PledgeEntity();
		pledge.setPledgePayments(Collections.singletonList(payment));
		PledgeProductEntity product = new PledgeProductEntity();
		// The GUID matches the repayment's pledgeProductGUID, so the repayment counts toward this
		// product: 500 − 200 leaves 300 still owed.
		product.setGUID("P");
		product.setLoan(new BigDecimal("500"));
		product.setPledge(pledge);

		assertNull(PledgeProductEntity.getDateGiveOut(product));
	}
}
