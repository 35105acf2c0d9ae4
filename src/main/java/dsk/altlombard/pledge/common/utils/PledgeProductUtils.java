/*
 * Answers, from a pledge's payment list, how much of one product's loan has been repaid and
 * whether the product is released, meaning its repaid total has reached its loan. The overloads
 * all funnel into the GUID-and-date sum. The payment-bounded variants sum in list order up to a
 * given payment, and the boolean checks compare the product's loan with these totals.
 */
package dsk.altlombard.pledge.common.utils;

import dsk.altlombard.pledge.common.dto.PledgeDto;
import dsk.altlombard.pledge.common.dto.PledgePaymentDto;
import dsk.altlombard.pledge.common.dto.PledgeProductDto;
import dsk.altlombard.pledge.common.dto.PledgeRepaymentDto;

import java.math.BigDecimal;
import java.time.LocalDate;

public class PledgeProductUtils {
	public static BigDecimal getRepayments(PledgeDto pledge, PledgeProductDto pledgeProduct) {
		return getRepayments(pledge, pledgeProduct, null);
	}

	public static BigDecimal getRepayments(PledgeDto pledge, String pledgeProductGUID) {
		return getRepayments(pledge, pledgeProductGUID, null);
	}

	public static BigDecimal getRepayments(PledgeDto pledge, PledgeProductDto pledgeProduct, LocalDate date) {
		return getRepayments(pledge, pledgeProduct.getGUID(), date);
	}

	/**
	 * A null date means no cutoff. Otherwise payments dated after that day are left out, so a
	 * payment on the date itself still counts. Returns 0 when nothing matches.
	 */
	public static BigDecimal getRepayments(PledgeDto pledge, String pledgeProductGUID, LocalDate date) {
		BigDecimal summa = BigDecimal.ZERO;
		for (PledgePaymentDto pledgePayment : pledge.getPledgePayments()) {
			if (pledgePayment.isDelete() || (date != null && pledgePayment.getDate().toLocalDate().isAfter(date))) {
				continue;
			}
			for (PledgeRepaymentDto pledgeRepayment : pledgePayment.getPledgeRepayments()) {
				if (pledgeRepayment.isDelete() || !pledgeRepayment.getPledgeProductGUID().equals(pledgeProductGUID)) {
					continue;
				}
				summa = summa.add(pledgeRepayment.getSumma());
			}
		}
		return summa;
	}

	/**
	 * Each null or marked-for-deletion argument throws NullPointerException with its own message,
	 * checked in the order pledge, product, then payment.
	 */
	public static BigDecimal getRepaymentsForProductIncludePledgePayment(PledgeDto pledge,
			PledgeProductDto pledgeProduct, PledgePaymentDto pledgePayment) {
		if (pledge == null) {
			throw new NullPointerException("Не указаны данные по залогу");
		}
		if (pledge.isMarkDelete()) {
			throw new NullPointerException("Залог помечен на удаление");
		}
		if (pledgeProduct == null) {
			throw new NullPointerException("Не указаны данные об изделии");
		}
		if (pledgeProduct.isMarkDelete()) {
			throw new NullPointerException("Изделие помечено на удаление");
		}
		if (pledgePayment == null) {
			throw new NullPointerException("Не указаны данные операции");
		}
		if (pledgePayment.isMarkDelete()) {
			throw new NullPointerException("Операция помечена на удаление");
		}
		BigDecimal summa = BigDecimal.ZERO;
		for (PledgePaymentDto _pledgePayment : pledge.getPledgePayments()) {
			if (_pledgePayment.isDelete()) {
				continue;
			}
			for (PledgeRepaymentDto pledgeRepayment : _pledgePayment.getPledgeRepayments()) {
				if (pledgeRepayment.isDelete() || !pledgeRepayment.getPledgeProductGUID().equals(pledgeProduct.getGUID())) {
					continue;
				}
				summa = summa.add(pledgeRepayment.getSumma());
			}
			// Compared with equals after the payment's repayments are added, so the given payment
			// is included; if it is not in the list, all non-deleted payments are summed.
			if (_pledgePayment.equals(pledgePayment)) {
				break;
			}
		}
		return summa;
	}

	/**
	 * Returns the latest date among payments holding a repayment of this product, but only when
	 * those repayments cover the loan. For a loan of 500, 200 repaid on one day and 300 on a later
	 * day gives the later day, while 200 alone gives null.
	 */
	public static LocalDate getDateGiveOut(PledgeDto pledge, PledgeProductDto pledgeProduct) {
		LocalDate date = null;
		BigDecimal summa = BigDecimal.ZERO;
		for (PledgePaymentDto pledgePayment : pledge.getPledgePayments()) {
			if (pledgePayment.isDelete()) {
				continue;
			}
			for (PledgeRepaymentDto pledgeRepayment : pledgePayment.getPledgeRepayments()) {
				if (pledgeRepayment.isDelete() || !pledgeRepayment.getPledgeProductGUID().equals(pledgeProduct.getGUID())) {
					continue;
				}
				summa = summa.add(pledgeRepayment.getSumma());
				if (date == null) {
					date = pledgePayment.getDate().toLocalDate();
				} else if (date.isBefore(pledgePayment.getDate().toLocalDate())) {
					date = pledgePayment.getDate().toLocalDate();
				}
			}
		}
		return pledgeProduct.getLoan().compareTo(summa) <= 0 ? date : null;
	}

	/**
	 * True when the repaid total, with no date cutoff, is at least the loan; a loan of 0 counts as
	 * released even with no repayments.
	 */
	public static boolean isGiveOut(PledgeDto pledge, PledgeProductDto pledgeProduct) {
		return pledgeProduct.getLoan().compareTo(getRepayments(pledge, pledgeProduct)) <= 0;
	}

	public static boolean isGiveOutToDate(PledgeDto pledge, PledgeProductDto pledgeProduct, LocalDate date) {
		return pledgeProduct.getLoan().compareTo(getRepayments(pledge, pledgeProduct, date)) <= 0;
	}

	public static boolean isGiveOutToPledgePayment(PledgeDto pledge, PledgeProductDto pledgeProduct,
			PledgePaymentDto pledgePayment) {
		return pledgeProduct.getLoan()
				.compareTo(getRepaymentsForProductIncludePledgePayment(pledge, pledgeProduct, pledgePayment)) <= 0;
	}

	/**
	 * Like isGiveOutToPledgePayment, but false unless this payment itself has a repayment for the
	 * product that is not marked for deletion.
	 */
	public static boolean isGiveOutInToPledgePayment(PledgeDto pledge, PledgeProductDto pledgeProduct,
			PledgePaymentDto pledgePayment) {
		if (pledgePayment.getPledgeRepayments() == null || pledgePayment.getPledgeRepayments().size() == 0) {
			return false;
		}
		if (pledgePayment.getPledgeRepayments().stream()
				.filter(x -> !x.isMarkDelete() && x.getPledgeProductGUID().equals(pledgeProduct.getGUID())).count() == 0) {
			return false;
		}
		return pledgeProduct.getLoan()
				.compareTo(getRepaymentsForProductIncludePledgePayment(pledge, pledgeProduct, pledgePayment)) <= 0;
	}

}
