/*
 * Computes totals and a combined payment method over the loan, percent and repayment records of
 * one payment, plus the estimation of products fully repaid by a given payment. Each sum streams
 * one record list, skips records flagged for deletion and adds the amounts starting from
 * BigDecimal.ZERO, so an empty or fully deleted list yields 0. The estimation method alone reads
 * the whole pledge: it walks the pledge's payments in list order up to the given payment to build
 * running repaid totals per product.
 */
package dsk.altlombard.pledge.common.utils;

import dsk.altlombard.pledge.common.dto.PledgeDto;
import dsk.altlombard.pledge.common.dto.PledgeLoanDto;
import dsk.altlombard.pledge.common.dto.PledgePaymentDto;
import dsk.altlombard.pledge.common.dto.PledgePaymentRemoteDto;
import dsk.altlombard.pledge.common.dto.PledgePercentDto;
import dsk.altlombard.pledge.common.dto.PledgePercentRemoteDto;
import dsk.altlombard.pledge.common.dto.PledgeProductDto;
import dsk.altlombard.pledge.common.dto.PledgeRepaymentDto;
import dsk.altlombard.pledge.common.dto.PledgeRepaymentRemoteDto;
import dsk.altlombard.pledge.common.objects.PaymentMethod;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PledgePaymentUtils {
	public static BigDecimal getSummaLoans(PledgePaymentDto pledgePayment) {		
		return pledgePayment.getPledgeLoans().stream().filter(x -> !x.isDelete()).map(PledgeLoanDto::getSumma)
				.reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
	}

	public static BigDecimal getSummaPercents(PledgePaymentDto pledgePayment) {
		return pledgePayment.getPledgePercents().stream().filter(x -> !x.isDelete()).map(PledgePercentDto::getSumma)
				.reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
	}

	public static BigDecimal getSummaRepayments(PledgePaymentDto pledgePayment) {
		return pledgePayment.getPledgeRepayments().stream().filter(x -> !x.isDelete()).map(PledgeRepaymentDto::getSumma)
				.reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
	}

	/**
	 * Same as the one-argument sums, but also keeps only records whose payment method equals the
	 * given code, such as 1 for cash.
	 */
	public static BigDecimal getSummaLoans(PledgePaymentDto pledgePayment, int paymentMethod) {
		return pledgePayment.getPledgeLoans().stream().filter(x -> !x.isDelete() && x.getPaymentMethod().equals(paymentMethod)).map(PledgeLoanDto::getSumma).reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
	}

	public static BigDecimal getSummaPercents(PledgePaymentDto pledgePayment, int paymentMethod) {
		return pledgePayment.getPledgePercents().stream().filter(x -> !x.isDelete() && x.getPaymentMethod().equals(paymentMethod)).map(PledgePercentDto::getSumma).reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
	}

	public static BigDecimal getSummaRepayments(PledgePaymentDto pledgePayment, int paymentMethod) {
		return pledgePayment.getPledgeRepayments().stream().filter(x -> !x.isDelete() && x.getPaymentMethod().equals(paymentMethod)).map(PledgeRepaymentDto::getSumma).reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
	}


	/**
	 * Remote-record variants of the sums above, with the same filtering on isDelete.
	 */
	public static BigDecimal getSummaPercents(PledgePaymentRemoteDto pledgePaymentRemote) {
		return pledgePaymentRemote.getPledgePercents().stream().filter(x -> !x.isDelete())
				.map(PledgePercentRemoteDto::getSumma).reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
	}

	public static BigDecimal getSummaRepayments(PledgePaymentRemoteDto pledgePaymentRemote) {
		return pledgePaymentRemote.getPledgeRepayments().stream().filter(x -> !x.isDelete())
				.map(PledgeRepaymentRemoteDto::getSumma).reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
	}

	@Deprecated
	public static BigDecimal getSummaEstimations(PledgeDto pledge, PledgePaymentDto pledgePayment) {
		return getSummaRepaymentEstimations(pledge, pledgePayment);
	}

	/**
	 * Returns null when the payment itself is marked for deletion; otherwise returns the summed
	 * estimation, which may be 0.
	 */
	public static BigDecimal getSummaRepaymentEstimations(PledgeDto pledge, PledgePaymentDto pledgePayment) {
		if (pledgePayment.isMarkDelete()) {
			return null;
		}
		Map<String, BigDecimal> products = new HashMap<>();
		// Only products repaid in this payment are tracked. If one product appears twice, the
		// parts are added.
		pledgePayment.getPledgeRepayments().stream().filter(x -> !x.isMarkDelete())
				.forEach(repayment -> products.merge(repayment.getPledgeProductGUID(), repayment.getSumma(), BigDecimal::add));
		// Payments before this one in the pledge's list add to the totals of the tracked products;
		// payments marked for deletion or with a negative type are skipped.
		for (PledgePaymentDto payment : pledge.getPledgePayments()) {
			if (payment.isMarkDelete() || payment.getType() < 0) {
				continue;
			}
			// Matched by GUID. The loop stops here so this payment's own records, already in the
			// map, are not added twice and later payments are not counted. If no GUID matches,
			// every qualifying payment is added.
			if (payment.getGUID().equals(pledgePayment.getGUID())) {
				break;
			}
			for (PledgeRepaymentDto repayment : payment.getPledgeRepayments()) {
				if (repayment.isMarkDelete()) {
					continue;
				}
				BigDecimal summa = products.get(repayment.getPledgeProductGUID());
				if (summa == null) {
					continue;
				}
				products.put(repayment.getPledgeProductGUID(), summa.add(repayment.getSumma()));
			}
		}
		BigDecimal estimations = BigDecimal.ZERO;
		for (PledgeProductDto product : pledge.getPledgeProducts()) {
			if (product.isMarkDelete()) {
				continue;
			}
			BigDecimal summa = products.get(product.getGUID());
			// A product counts once its loan minus its repaid total is zero or less. With a loan
			// of 1000, 600 repaid earlier and 400 in this payment, the result is 0, so its
			// estimation is added. Products not repaid in this payment never count.
			if (summa != null && product.getLoan().subtract(summa).compareTo(BigDecimal.ZERO) <= 0) {
				estimations = estimations.add(product.getEstimation());
			}
		}
		return estimations;
	}
	
	/**
	 * Sums the non-deleted repayments of this payment that belong to one product GUID; 0 if none.
	 */
	public static BigDecimal getSummaRepaymentsForProduct(PledgePaymentDto pledgePayment, String pledgeProductGUID) {
		return pledgePayment.getPledgeRepayments().stream().filter(x -> !x.isDelete() && x.getPledgeProductGUID().equals(pledgeProductGUID)).map(PledgeRepaymentDto::getSumma)
				.reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
	}

	/**
	 * Returns 0 if nothing is active, one method if all active records agree, and MIXED
	 * otherwise.
	 */
	public static int getPaymentMethod(PledgePaymentDto pledgePayment) {
		int method = 0;
		for (PledgeLoanDto obj : pledgePayment.getPledgeLoans()) {
			if (obj.isDelete()) {
				continue;
			}
			// The first active record sets method, and each later one is compared with it.
			if (method == 0) {
				method = obj.getPaymentMethod();
				continue;
			} else if (method != obj.getPaymentMethod()) {
				method = PaymentMethod.MIXED;
				break;
			}
		}
		// The method found so far carries into the next list, so a cash loan and a card repayment
		// still give MIXED.
		if (method == PaymentMethod.MIXED) {
			return method;
		}
		for (PledgePercentDto obj : pledgePayment.getPledgePercents()) {
			if (obj.isDelete()) {
				continue;
			}
			if (method == 0) {
				method = obj.getPaymentMethod();
				continue;
			} else if (method != obj.getPaymentMethod()) {
				method = PaymentMethod.MIXED;
				break;
			}
		}
		if (method == PaymentMethod.MIXED) {
			return method;
		}
		for (PledgeRepaymentDto obj : pledgePayment.getPledgeRepayments()) {
			if (obj.isDelete()) {
				continue;
			}
			if (method == 0) {
				method = obj.getPaymentMethod();
				continue;
			} else if (method != obj.getPaymentMethod()) {
				method = PaymentMethod.MIXED;
				break;
			}
		}
		// For example, loans that all use code 2 with no active percents or repayments give 2, and
		// nothing active at all gives 0.
		return method;
	}

}
