/*
 * Checks the pledge-ticket sums computed by PledgeUtils, PledgeProductUtils, PledgePaymentUtils
 * and the static helpers on the entity classes, using one fixture ticket that is built twice, once
 * as DTOs and once as linked entities. Factory methods build products, payments and repayments,
 * and the instance fields and initializer put together the DTO ticket. pledge() attaches the
 * chosen payments, so a test can compare a redeemed ticket with an open one. Deleted products,
 * repayments and payments carry large sums, so any of them leaking into a total changes the
 * expected figure. JUnit 4 creates a new instance for each test, so the mutable fixture fields are
 * rebuilt for every test method.
 */
package dsk.altlombard.pledge.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dsk.altlombard.pledge.common.dto.PledgeDto;
import dsk.altlombard.pledge.common.dto.PledgeLoanDto;
import dsk.altlombard.pledge.common.dto.PledgePaymentDto;
import dsk.altlombard.pledge.common.dto.PledgePercentDto;
import dsk.altlombard.pledge.common.dto.PledgeProductDto;
import dsk.altlombard.pledge.common.dto.PledgeRepaymentDto;
import dsk.altlombard.pledge.common.dto.PledgeStatusDto;
import dsk.altlombard.pledge.common.objects.PaymentMethod;
import dsk.altlombard.pledge.common.objects.PledgeStatusFlag;
import dsk.altlombard.pledge.entity.model.PledgeEntity;
import dsk.altlombard.pledge.entity.model.PledgeLoanEntity;
import dsk.altlombard.pledge.entity.model.PledgePaymentEntity;
import dsk.altlombard.pledge.entity.model.PledgePercentEntity;
import dsk.altlombard.pledge.entity.model.PledgeProductEntity;
import dsk.altlombard.pledge.entity.model.PledgeRepaymentEntity;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.Test;

/**
 * Суммы залогового билета: оценка, ссуды, проценты, погашения, выкуп изделий (DTO и сущности).
 * Билет: изделия P1 (ссуда 100, оценка 150), P2 (50, 80) и удалённое P3; выдача 150 наличными
 * 10.01, взнос 10.02 (проценты 5 картой, погашение P1 60), выкуп 10.03 в 23:59 (P1 40, P2 50) и
 * удалённый взнос 11.03.
 */
public class PledgeJobsTest {

    static final LocalDate ISSUE = LocalDate.of(2024, 1, 10), PAY = LocalDate.of(2024, 2, 10), REDEEM = LocalDate.of(2024, 3, 10);
    static final int CASH = PaymentMethod.CASH_PAYMENT, CARD = PaymentMethod.BANK_CARD_PAYMENT;

    /**
     * BigDecimal.valueOf(int) gives scale 0, and assertEquals relies on BigDecimal.equals, which
     * also compares scale. The tested totals must therefore come back as 230, not 230.00, to pass.
     */
    static BigDecimal bd(int value) {
        return BigDecimal.valueOf(value);
    }

    static PledgeProductDto product(String guid, int loan, int estimation, boolean delete) {
        PledgeProductDto product = new PledgeProductDto();
        product.setGUID(guid);
        product.setLoan(bd(loan));
        product.setEstimation(bd(estimation));
        product.setDelete(delete);
        return product;
    }

    static PledgeRepaymentDto repayment(String product, int summa, boolean delete) {
        PledgeRepaymentDto repayment = new PledgeRepaymentDto();
        // The GUID is the product GUID followed by the sum, for example "P160" for 60 on P1. This
        // keeps the repayment GUIDs within each fixture payment distinct ("P220" and "P230" in the
        // split payment).
        repayment.setGUID(product + summa);
        repayment.setPledgeProductGUID(product);
        repayment.setSumma(bd(summa));
        repayment.setPaymentMethod(CASH);
        repayment.setDelete(delete);
        return repayment;
    }

    static PledgePaymentDto payment(String guid, int type, LocalDateTime date, PledgeRepaymentDto... repayments) {
        PledgePaymentDto payment = new PledgePaymentDto();
        payment.setGUID(guid);
        payment.setType(type);
        payment.setDate(date);
        for (PledgeRepaymentDto repayment : repayments) payment.getPledgeRepayments().add(repayment);
        return payment;
    }

    /**
     * P1 and P2 give an estimation total of 150 + 80 = 230 and a loan total of 100 + 50 = 150,
     * which matches the cash loan issued.
     */
    PledgeProductDto p1 = product("P1", 100, 150, false), p2 = product("P2", 50, 80, false);
    PledgePaymentDto issue = payment("issue", 0, ISSUE.atTime(10, 0));
    PledgePaymentDto pay = payment("pay", 1, PAY.atTime(12, 0), repayment("P1", 60, false));
    /**
     * The deleted 1000 repayment on P2 must be skipped, since counting it would raise the
     * repayment total from 150 to 1150. The 23:59 time checks that a payment late on REDEEM still
     * counts for that date.
     */
    PledgePaymentDto redeem = payment("redeem", 1, REDEEM.atTime(23, 59),
            repayment("P1", 40, false), repayment("P2", 50, false), repayment("P2", 1000, true));
    /**
     * This payment is marked deleted only in the initializer below, while its 500 repayment on P1
     * stays live. It checks that a deleted payment hides its repayments; otherwise P1's total
     * would be 600 instead of 100.
     */
    PledgePaymentDto deleted = payment("deleted", 1, REDEEM.plusDays(1).atStartOfDay(), repayment("P1", 500, false));

    {
        // Runs after the field initializers for each test instance. It adds the 150 cash loan to
        // issue and the 5 card percent to pay, so pay holds both a card part and a cash part.
        PledgeLoanDto loan = new PledgeLoanDto();
        loan.setSumma(bd(150));
        loan.setPaymentMethod(CASH);
        issue.getPledgeLoans().add(loan);
        PledgePercentDto percent = new PledgePercentDto();
        percent.setSumma(bd(5));
        percent.setPaymentMethod(CARD);
        pay.getPledgePercents().add(percent);
        deleted.setDelete(true);
    }

    /**
     * Builds a new ticket numbered 01-15 around the shared p1 and p2 and a fresh deleted P3 of
     * 999/999. Passing fewer payments gives a ticket that is not yet redeemed.
     */
    PledgeDto pledge(PledgePaymentDto... payments) {
        PledgeDto pledge = new PledgeDto();
        pledge.setUnitCode("01");
        pledge.setNumber(15L);
        pledge.getPledgeProducts().add(p1);
        pledge.getPledgeProducts().add(p2);
        pledge.getPledgeProducts().add(product("P3", 999, 999, true));
        for (PledgePaymentDto payment : payments) pledge.getPledgePayments().add(payment);
        return pledge;
    }

    @Test
    public void pledgeTotalsAndRedemption() {
        PledgeDto pledge = pledge(issue, pay, redeem, deleted);
        assertEquals(bd(230), PledgeUtils.getSummaEstimations(pledge));
        assertEquals(bd(150), PledgeUtils.getSummaLoans(pledge));
        // Only the 5 percent from pay counts here; loans and repayments do not.
        assertEquals(bd(5), PledgeUtils.getSummaPayments(pledge));
        // 60 + 40 + 50 = 150, leaving out the deleted 1000 repayment and the 500 in the deleted
        // payment.
        assertEquals(bd(150), PledgeUtils.getSummaRepayments(pledge));
        assertEquals(bd(60), PledgeUtils.getSummaRepayments(pledge, PAY));
        // One day before redemption P1 has 60 of its 100 repaid and P2 nothing, so no product is
        // given out and no estimation counts.
        assertEquals(bd(0), PledgeUtils.getSummaRepaymentEstimations(pledge, REDEEM.minusDays(1)));
        // On REDEEM both products reach their loans (P1 60 + 40, P2 50), so 150 + 80 = 230. The
        // 23:59 payment counts because the cutoff covers the whole day.
        assertEquals(bd(230), PledgeUtils.getSummaRepaymentEstimations(pledge, REDEEM));
        assertTrue(PledgeUtils.isRedeemed(pledge));
        assertEquals(REDEEM, PledgeUtils.getDateRedeemed(pledge));
        assertEquals("01-15", PledgeUtils.getFullNumber(pledge));

        // Without redeem the products are not fully repaid, so the ticket is open and has no
        // redemption date.
        PledgeDto open = pledge(issue, pay);
        assertFalse(PledgeUtils.isRedeemed(open));
        assertNull(PledgeUtils.getDateRedeemed(open));
    }

    @Test
    public void productIsGivenOutOnceItsLoanIsRepaid() {
        PledgeDto pledge = pledge(issue, pay, redeem, deleted);
        // Up to PAY only the 60 repayment counts. Over the whole ticket the sum is 60 + 40 = 100,
        // with the deleted payment's 500 left out.
        assertEquals(bd(60), PledgeProductUtils.getRepayments(pledge, p1, PAY));
        assertEquals(bd(100), PledgeProductUtils.getRepayments(pledge, p1));
        // 60 is below P1's loan of 100, so on PAY P1 is not given out. Reaching 100 on REDEEM sets
        // the give-out date, and without redeem there is none.
        assertFalse(PledgeProductUtils.isGiveOutToDate(pledge, p1, PAY));
        assertTrue(PledgeProductUtils.isGiveOut(pledge, p1));
        assertEquals(REDEEM, PledgeProductUtils.getDateGiveOut(pledge, p1));
        assertNull(PledgeProductUtils.getDateGiveOut(pledge(issue, pay), p1));

        // Counts P1 repayments up to and including pay, which gives 60, still short of 100.
        assertEquals(bd(60), PledgeProductUtils.getRepaymentsForProductIncludePledgePayment(pledge, p1, pay));
        assertFalse(PledgeProductUtils.isGiveOutToPledgePayment(pledge, p1, pay));
        assertTrue(PledgeProductUtils.isGiveOutInToPledgePayment(pledge, p1, redeem));
        // взнос без погашения по изделию его не выдаёт, даже если оно уже выкуплено
        assertFalse(PledgeProductUtils.isGiveOutInToPledgePayment(pledge, p1, payment("later", 1, REDEEM.atTime(23, 59))));
    }

    @Test
    public void paymentTotalsAndMethod() {
        PledgeDto pledge = pledge(issue, pay, redeem, deleted);
        // redeem completes both P1 and P2, giving 230, while pay completes neither, giving 0. A
        // deleted payment yields null rather than zero.
        assertEquals(bd(230), PledgePaymentUtils.getSummaRepaymentEstimations(pledge, redeem));
        assertEquals(bd(0), PledgePaymentUtils.getSummaRepaymentEstimations(pledge, pay));
        assertNull(PledgePaymentUtils.getSummaRepaymentEstimations(pledge, deleted));
        // P2 repaid in two parts of one payment
        PledgePaymentDto split = payment("split", 1, REDEEM.atTime(12, 0), repayment("P2", 20, false), repayment("P2", 30, false));
        // 20 + 30 reaches P2's loan of 50, so P2's estimation of 80 counts once, not once per
        // part.
        assertEquals(bd(80), PledgePaymentUtils.getSummaRepaymentEstimations(pledge(issue, split), split));
        // Only the live 50 on P2 counts; the deleted 1000 is skipped.
        assertEquals(bd(50), PledgePaymentUtils.getSummaRepaymentsForProduct(redeem, "P2"));
        // The loan sum is filtered by payment method: the 150 issued in cash gives nothing for
        // card.
        assertEquals(bd(150), PledgePaymentUtils.getSummaLoans(issue, CASH));
        assertEquals(bd(0), PledgePaymentUtils.getSummaLoans(issue, CARD));

        // pay combines a card percent with a cash repayment, so it is MIXED. All parts of redeem,
        // including the deleted one, are cash, so it is CASH.
        assertEquals(PaymentMethod.MIXED, PledgePaymentUtils.getPaymentMethod(pay));
        assertEquals(CASH, PledgePaymentUtils.getPaymentMethod(redeem));
        // a third loan by another method makes the payment mixed
        PledgePaymentDto threeLoans = payment("three", 0, ISSUE.atTime(11, 0));
        for (int method : new int[] {CASH, CASH, CARD}) {
            PledgeLoanDto part = new PledgeLoanDto();
            part.setSumma(bd(50));
            part.setPaymentMethod(method);
            threeLoans.getPledgeLoans().add(part);
        }
        assertEquals(PaymentMethod.MIXED, PledgePaymentUtils.getPaymentMethod(threeLoans));
        assertEquals("смешанный", PaymentMethod.getMethodNameByCode(PaymentMethod.MIXED));
        // The test expects null from the name lookup for code 0.
        assertNull(PaymentMethod.getMethodNameByCode(0));
    }

    static PledgeStatusDto status(LocalDateTime date, int iden, int flag, boolean delete) {
        PledgeStatusDto status = new PledgeStatusDto();
        status.setDate(date);
        status.setIden(iden);
        status.setFlag(flag);
        status.setDelete(delete);
        return status;
    }

    @Test
    public void lastStatusIsTheLatestLiveOneThenTheHighestIden() {
        PledgeDto pledge = pledge();
        // Status iden 9 is the earliest, irons 3 and 2 share the REDEEM date, and iden 4 is the
        // latest but deleted. Expecting 3 shows that deleted entries are dropped, the date is
        // compared first, and the higher iden breaks a tie.
        PledgeStatusDto last = status(REDEEM.atStartOfDay(), 3, PledgeStatusFlag.ARCHIVE, false);
        pledge.getPledgeStatus().add(status(ISSUE.atStartOfDay(), 9, PledgeStatusFlag.ACTIVE, false));
        pledge.getPledgeStatus().add(last);
        pledge.getPledgeStatus().add(status(REDEEM.atStartOfDay(), 2, PledgeStatusFlag.ACTIVE, false));
        pledge.getPledgeStatus().add(status(REDEEM.plusDays(1).atStartOfDay(), 4, PledgeStatusFlag.ACTIVE, true));
        assertSame(last, PledgeUtils.getLastPledgeStatus(pledge));
        assertEquals("выкупленный", PledgeStatusFlag.getFlagNameByCode(last.getFlag()));
    }

    /**
     * Sets both sides of the link: the payment on the repayment, and the repayment in the
     * payment's list. The entity helpers tested below receive only a product or a payment, not the
     * whole pledge.
     */
    static PledgeRepaymentEntity repayment(PledgePaymentEntity payment, PledgeProductEntity product, int summa, boolean delete) {
        PledgeRepaymentEntity repayment = new PledgeRepaymentEntity();
        repayment.setPledgeProductGUID(product.getGUID());
        repayment.setSumma(bd(summa));
        repayment.setPaymentMethod(CASH);
        repayment.setDelete(delete);
        repayment.setPledgePayment(payment);
        payment.getPledgeRepayments().add(repayment);
        return repayment;
    }

    static PledgePaymentEntity payment(PledgeEntity pledge, String guid, LocalDateTime date, boolean delete) {
        PledgePaymentEntity payment = new PledgePaymentEntity();
        payment.setGUID(guid);
        payment.setDate(date);
        payment.setDelete(delete);
        pledge.getPledgePayments().add(payment);
        return payment;
    }

    /**
     * Links the product to its pledge in both directions, so PledgeProductEntity.getRepayments(e1,
     * PAY) can be called with the product alone.
     */
    static PledgeProductEntity product(PledgeEntity pledge, String guid, int loan, int estimation) {
        PledgeProductEntity product = new PledgeProductEntity();
        product.setGUID(guid);
        product.setLoan(bd(loan));
        product.setEstimation(bd(estimation));
        product.setPledge(pledge);
        pledge.getPledgeProducts().add(product);
        return product;
    }

    @Test
    public void entityTotalsFollowTheSameRules() {
        PledgeEntity pledge = new PledgeEntity();
        PledgeProductEntity e1 = product(pledge, "P1", 100, 150), e2 = product(pledge, "P2", 50, 80);
        product(pledge, "P3", 999, 999).setDelete(true);
        PledgePaymentEntity issue = payment(pledge, "issue", ISSUE.atTime(10, 0), false);
        PledgeLoanEntity loan = new PledgeLoanEntity();
        loan.setSumma(bd(150));
        loan.setPaymentMethod(CASH);
        issue.getPledgeLoans().add(loan);
        PledgePaymentEntity pay = payment(pledge, "pay", PAY.atTime(12, 0), false);
        repayment(pay, e1, 60, false);
        PledgePercentEntity percent = new PledgePercentEntity();
        percent.setSumma(bd(5));
        percent.setPaymentMethod(CARD);
        pay.getPledgePercents().add(percent);
        PledgePaymentEntity redeem = payment(pledge, "redeem", REDEEM.atTime(23, 59), false);
        repayment(redeem, e1, 40, false);
        repayment(redeem, e2, 50, false);
        repayment(redeem, e2, 1000, true);
        // The payment itself is deleted while its 500 repayment is live, as in the DTO fixture.
        repayment(payment(pledge, "deleted", REDEEM.plusDays(1).atStartOfDay(), true), e1, 500, false);

        assertEquals(bd(230), PledgeEntity.getSummaEstimations(pledge));
        assertEquals(bd(150), PledgeEntity.getSummaLoans(pledge));
        assertEquals(bd(5), PledgeEntity.getSummaPayments(pledge));
        assertEquals(bd(60), PledgeEntity.getSummaRepayments(pledge, PAY));
        assertEquals(bd(150), PledgeEntity.getSummaRepayments(pledge));
        assertEquals(bd(0), PledgeEntity.getSummaRepaymentEstimations(pledge, REDEEM.minusDays(1)));
        assertEquals(bd(230), PledgeEntity.getSummaRepaymentEstimations(pledge, REDEEM));
        // Per-payment estimations on entities: redeem completes both products (230), pay completes
        // none (0).
        assertEquals(bd(230), PledgeEntity.getSummaEstimationsByPledgePayment(pledge, redeem));
        assertEquals(bd(0), PledgeEntity.getSummaEstimationsByPledgePayment(pledge, pay));

        assertEquals(bd(60), PledgeProductEntity.getRepayments(e1, PAY));
        assertFalse(PledgeProductEntity.isGiveOutToDate(e1, PAY));
        assertTrue(PledgeProductEntity.isGiveOut(e1));
        assertEquals(bd(50), PledgePaymentEntity.getSummaRepaymentsForProduct(redeem, "P2"));
        assertEquals(PaymentMethod.MIXED, PledgePaymentEntity.getPaymentMethod(pay));

        // one more part of a product that this payment already redeemed counts it once
        repayment(redeem, e1, 10, false);
        assertEquals(bd(230), PledgeEntity.getSummaEstimationsByPledgePayment(pledge, redeem));
        // so does a later part paid by card
        assertEquals(CASH, PledgePaymentEntity.getPaymentMethod(redeem));
        // A 5 card repayment alongside the cash parts turns redeem MIXED.
        repayment(redeem, e2, 5, false).setPaymentMethod(CARD);
        assertEquals(PaymentMethod.MIXED, PledgePaymentEntity.getPaymentMethod(redeem));
    }
}
