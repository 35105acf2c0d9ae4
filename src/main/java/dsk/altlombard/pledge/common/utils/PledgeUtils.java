/*
 * Computes totals and labels for a pledge from its products, payments and statuses, and skips
 * entries flagged as deleted. The sums map each payment through PledgePaymentUtils and add from
 * zero, so an empty list gives zero. isRedeemed compares the loan total with the repayment total,
 * and getDateRedeemed calls it before it scans payment dates. Every method is static and keeps no
 * state between calls.
 */
package dsk.altlombard.pledge.common.utils;

import dsk.altlombard.pledge.common.IPledgeNumber;
import dsk.altlombard.pledge.common.dto.PledgeDto;
import dsk.altlombard.pledge.common.dto.PledgePaymentDto;
import dsk.altlombard.pledge.common.dto.PledgeProductDto;
import dsk.altlombard.pledge.common.dto.PledgeRepaymentDto;
import dsk.altlombard.pledge.common.dto.PledgeStatusDto;
import dsk.common.util.Strings;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

public class PledgeUtils {
	/**
	 * Adds the estimation of each product not flagged deleted.
	 */
	public static BigDecimal getSummaEstimations(PledgeDto pledge) {
		BigDecimal res = pledge.getPledgeProducts().stream()
				.filter(x -> !x.isDelete())
				.map(PledgeProductDto::getEstimation)
				.reduce(BigDecimal.ZERO, (sum, item) -> sum.add(item));
		return res;
	}
	public static BigDecimal getSummaLoans(PledgeDto pledge) {
		BigDecimal res = pledge.getPledgePayments().stream()
				.filter(x -> !x.isDelete())
				.map(PledgePaymentUtils::getSummaLoans)
				.reduce(BigDecimal.ZERO, (sum, item) -> sum.add(item));
		return res;
	}
	/**
	 * Despite the name, this adds the percent amount of each live payment, not its full sum.
	 */
	public static BigDecimal getSummaPayments(PledgeDto pledge) {
		BigDecimal res = pledge.getPledgePayments().stream()
				.filter(x -> !x.isDelete())
				.map(PledgePaymentUtils::getSummaPercents)
				.reduce(BigDecimal.ZERO, (sum, item) -> sum.add(item));
		return res;
	}
	public static BigDecimal getSummaRepayments(PledgeDto pledge) {
		BigDecimal res = pledge.getPledgePayments().stream()
				.filter(x -> !x.isDelete())
				.map(PledgePaymentUtils::getSummaRepayments)
				.reduce(BigDecimal.ZERO, (sum, item) -> sum.add(item));
		return res;
	}
	/**
	 * Keeps only payments dated on or before the given day, so the time of day is ignored and a
	 * payment on that day still counts.
	 */
	public static BigDecimal getSummaRepayments(PledgeDto pledge, LocalDate date) {
		BigDecimal res = pledge.getPledgePayments().stream()
				.filter(x -> (!x.isDelete() && !x.getDate().toLocalDate().isAfter(date)))
				.map(PledgePaymentUtils::getSummaRepayments)
				.reduce(BigDecimal.ZERO, (sum, item) -> sum.add(item));
		return res;
	}
	/**
	 * Returns the total estimation of the products whose repayments up to the date cover their
	 * loan. For example, a product with loan 100 and repayments of 60 and 40 reaches 100, which is
	 * at least the loan, so its estimation is added.
	 */
	public static BigDecimal getSummaRepaymentEstimations(PledgeDto pledge, LocalDate date) {
		if (pledge == null) throw new NullPointerException();
		
		// Seeding each live product with zero lets the loop below add to the current total without
		// a missing-key check.
		Map<String, BigDecimal> productRepayments = new HashMap<>();
		for (PledgeProductDto pledgeProduct : pledge.getPledgeProducts()) {
			if (pledgeProduct.isDelete()) continue;
			productRepayments.put(pledgeProduct.getGUID(), BigDecimal.ZERO);
		}
		for (PledgePaymentDto payment : pledge.getPledgePayments()) {
			if (payment.isDelete() || payment.getDate().toLocalDate().isAfter(date))
				continue;
			for (PledgeRepaymentDto pledgeRepayment : payment.getPledgeRepayments()) {
				if (pledgeRepayment.isDelete()) continue;
				BigDecimal repayments = productRepayments.get(pledgeRepayment.getPledgeProductGUID());
				productRepayments.put(pledgeRepayment.getPledgeProductGUID(), repayments.add(pledgeRepayment.getSumma()));
			}
		}
		BigDecimal estimations = BigDecimal.ZERO;
		for (PledgeProductDto pledgeProduct : pledge.getPledgeProducts()) {
			if (pledgeProduct.isDelete()) continue;
			BigDecimal repayments = productRepayments.get(pledgeProduct.getGUID());
			if (repayments.compareTo(pledgeProduct.getLoan()) >= 0)
				estimations = estimations.add(pledgeProduct.getEstimation());
		}
		return estimations;
	}

	/**
	 * Builds "unitCode-number", for example "A1-123", and leaves out the prefix when the unit code
	 * is null.
	 */
	public static String getFullNumber(PledgeDto pledge) {
		if (pledge == null) return null;
		StringBuilder sb = new StringBuilder();
		if (pledge.getUnitCode() != null)
			sb.append(pledge.getUnitCode()).append("-");
		sb.append(pledge.getNumber());
		return sb.toString();
	}

	/**
	 * Each part is added only when present. Unit "A1", number "123" and seria "XY" give "A1-123
	 * XY".
	 */
	public static String getFullNumber(IPledgeNumber pledge) {
		if (pledge == null) return null;
		StringBuilder sb = new StringBuilder();
		if (Strings.isNotNullAndEmpty(pledge.getPledgeUnitCode()))
			sb.append(pledge.getPledgeUnitCode()).append("-");
		if (pledge.getPledgeNumber() != null)
			sb.append(pledge.getPledgeNumber());
		if (Strings.isNotNullAndEmpty(pledge.getPledgeSeria()))
			sb.append(" ").append(pledge.getPledgeSeria());
		return sb.toString();
	}

	/**
	 * Picks the latest status not marked deleted. When two share a date, the larger iden wins, so
	 * iden 5 beats iden 3. Returns null when no live status exists.
	 */
	public static PledgeStatusDto getLastPledgeStatus(PledgeDto pledge) {
		PledgeStatusDto pledgeStatusRes = null;
		for (PledgeStatusDto pledgeStatus : pledge.getPledgeStatus()) {
			if (pledgeStatus.isMarkDelete())
				continue;
			if (pledgeStatusRes == null) {
				pledgeStatusRes = pledgeStatus;
				continue;
			}
			if (pledgeStatusRes.getDate().isBefore(pledgeStatus.getDate())) {
				pledgeStatusRes = pledgeStatus;
				continue;
			}
			if (pledgeStatusRes.getDate().isAfter(pledgeStatus.getDate()))
				continue;
			if (pledgeStatusRes.getIden() < pledgeStatus.getIden())
				pledgeStatusRes = pledgeStatus;
		}
		return pledgeStatusRes;
	}
	
	public static boolean isRedeemed(PledgeDto pledge) {
		BigDecimal loan = getSummaLoans(pledge);
		BigDecimal repayment = getSummaRepayments(pledge);
		// Overpayment also counts as redeemed. With no payments both totals are zero, so the
		// pledge reads as redeemed.
		return loan.subtract(repayment).compareTo(BigDecimal.ZERO) <= 0;
	}
	
	/**
	 * Returns the date of the latest payment that is not marked deleted and has a non-negative
	 * type. Returns null when the pledge is not redeemed or no such payment exists.
	 */
	public static LocalDate getDateRedeemed(PledgeDto pledge) {
		if (!isRedeemed(pledge))
			return null;
		LocalDateTime datePayment = null;
		for (PledgePaymentDto pledgePayment : pledge.getPledgePayments()) {
			if (pledgePayment.isMarkDelete() || pledgePayment.getType() < 0)
				continue;
			if (datePayment == null) {
				datePayment = pledgePayment.getDate();
				continue;
			}
			if (pledgePayment.getDate().isAfter(datePayment)) {
				datePayment = pledgePayment.getDate();
			}
		}
		return datePayment == null ? null : datePayment.toLocalDate();
	}
}
