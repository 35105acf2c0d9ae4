/*
 * Carries the money totals, day counts, rates and dates of one calculation as a serializable
 * value, with a plain setter and getter for each field. Two getters derive debts from the stored
 * totals instead of reading a field, so they follow whatever issued and paid amounts were last
 * set. Jackson writes and reads the three dates as strings in year-month-day form. PledgeValue and
 * PledgeProductValue extend it to attach pledge or pledge product GUIDs to the same figures.
 */
package dsk.altlombard.servicedriver.common.value;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

public class CalculateValue implements Serializable {

    private static final long serialVersionUID = 1145748908518489907L;

    /**
     * Every BigDecimal total except percentPerDay starts at BigDecimal.ZERO, so amounts never set
     * read as zero and can be added or subtracted without a null check.
     */
    private BigDecimal issuedLoans = BigDecimal.ZERO;
    private BigDecimal issuedEstimations = BigDecimal.ZERO;
    /**
     * Day counts are plain longs defaulting to 0; nothing here checks that they are non-negative
     * or agree with the dates.
     */
    private long countDayFromReception = 0;
    private long countDayFromPayment = 0;
    /**
     * Unlike the other amounts this has no default and stays null until setPercentPerDay is
     * called, so callers must check it before doing arithmetic with it.
     */
    private BigDecimal percentPerDay;
    private BigDecimal paidLoans = BigDecimal.ZERO;
    private BigDecimal paidPercents = BigDecimal.ZERO;
    private BigDecimal paidEstimations = BigDecimal.ZERO;
    private BigDecimal excludeLoans = BigDecimal.ZERO;
    private BigDecimal excludeEstimations = BigDecimal.ZERO;
    private BigDecimal debtPercents = BigDecimal.ZERO;
    private BigDecimal debtPercentsFullRedemption = BigDecimal.ZERO;
    private BigDecimal addedPercents = BigDecimal.ZERO;
    private BigDecimal discountPercents = BigDecimal.ZERO;
    private BigDecimal debtPenalty = BigDecimal.ZERO;
    private BigDecimal pskMoney = BigDecimal.ZERO;
    private BigDecimal pskPercent = BigDecimal.ZERO;
    /**
     * Reached through setAfterOperationExist and isAfterOperationExist, so bean-style tools see
     * the property as afterOperationExist rather than by the field name.
     */
    private boolean fAfterOperationExist = false;
    /**
     * The pattern makes Jackson write this date as a string with a four-digit year, two-digit
     * month and two-digit day, and expect the same form when reading.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate date;
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate dateReturn;
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate dateGrace;

    public void setAddedPercents(BigDecimal addedPercents) {
        this.addedPercents = addedPercents;
    }

    public void setAfterOperationExist(boolean fAfterOperationExist) {
        this.fAfterOperationExist = fAfterOperationExist;
    }

    public void setCountDayFromPayment(long countDayFromPayment) {
        this.countDayFromPayment = countDayFromPayment;
    }

    public void setCountDayFromReception(long countDayFromReception) {
        this.countDayFromReception = countDayFromReception;
    }

    /**
     * The format is repeated on the setter so that deserialization through the setter parses the
     * same year-month-day string.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setDate(LocalDate date) {
        this.date = date;
    }

    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setDateGrace(LocalDate dateGrace) {
        this.dateGrace = dateGrace;
    }

    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setDateReturn(LocalDate dateReturn) {
        this.dateReturn = dateReturn;
    }

    public void setDebtPenalty(BigDecimal debtPenalty) {
        this.debtPenalty = debtPenalty;
    }

    public void setDebtPercents(BigDecimal debtPercents) {
        this.debtPercents = debtPercents;
    }

    public void setDebtPercentsFullRedemption(BigDecimal debtPercentsFullRedemption) {
        this.debtPercentsFullRedemption = debtPercentsFullRedemption;
    }

    public void setDiscountPercents(BigDecimal discountPercents) {
        this.discountPercents = discountPercents;
    }

    public void setExcludeEstimations(BigDecimal excludeEstimations) {
        this.excludeEstimations = excludeEstimations;
    }

    public void setExcludeLoans(BigDecimal excludeLoans) {
        this.excludeLoans = excludeLoans;
    }

    public void setIssuedEstimations(BigDecimal issuedEstimations) {
        this.issuedEstimations = issuedEstimations;
    }

    public void setIssuedLoans(BigDecimal issuedLoans) {
        this.issuedLoans = issuedLoans;
    }

    public void setPaidEstimations(BigDecimal paidEstimations) {
        this.paidEstimations = paidEstimations;
    }

    public void setPaidLoans(BigDecimal paidLoans) {
        this.paidLoans = paidLoans;
    }

    public void setPaidPercents(BigDecimal paidPercents) {
        this.paidPercents = paidPercents;
    }

    public void setPercentPerDay(BigDecimal percentPerDay) {
        this.percentPerDay = percentPerDay;
    }

    public LocalDate getDate() {
        return date;
    }

    public LocalDate getDateReturn() {
        return dateReturn;
    }

    public LocalDate getDateGrace() {
        return dateGrace;
    }

    public BigDecimal getIssuedLoans() {
        return issuedLoans;
    }

    public BigDecimal getIssuedEstimations() {
        return issuedEstimations;
    }

    public long getCountDayFromReception() {
        return countDayFromReception;
    }

    public long getCountDayFromPayment() {
        return countDayFromPayment;
    }

    public BigDecimal getPercentPerDay() {
        return percentPerDay;
    }

    public BigDecimal getPaidLoans() {
        return paidLoans;
    }

    public BigDecimal getPaidPercents() {
        return paidPercents;
    }

    public BigDecimal getPaidEstimations() {
        return paidEstimations;
    }

    public BigDecimal getExcludeLoans() {
        return excludeLoans;
    }

    public BigDecimal getExcludeEstimations() {
        return excludeEstimations;
    }

    public BigDecimal getDebtPercents() {
        return debtPercents;
    }

    public BigDecimal getDebtPercentsFullRedemption() {
        return debtPercentsFullRedemption;
    }

    public BigDecimal getAddedPercents() {
        return addedPercents;
    }

    public BigDecimal getDiscountPercents() {
        return discountPercents;
    }

    public BigDecimal getDebtPenalty() {
        return debtPenalty;
    }

    public boolean isAfterOperationExist() {
        return fAfterOperationExist;
    }

    /**
     * The PSK pair defaults to zero like the other amounts and changes only through its own
     * setters; no other method here updates it.
     */
    public BigDecimal getPSKMoney() {
        return pskMoney;
    }

    public void setPSKMoney(BigDecimal pskMoney) {
        this.pskMoney = pskMoney;
    }

    public BigDecimal getPSKPercent() {
        return pskPercent;
    }

    public void setPSKPercent(BigDecimal pskPercent) {
        this.pskPercent = pskPercent;
    }

    /**
     * Computed on each call with no backing field: issued loans minus paid loans, so 10000 issued
     * and 2500 paid gives 7500. Excluded loans do not enter the result, and a null passed to
     * either setter makes this throw NullPointerException.
     */
    public BigDecimal getDebtLoans() {
        return issuedLoans.subtract(paidLoans);
    }

    /**
     * Same rule for estimations: issuedEstimations minus paidEstimations; if more was paid than
     * issued the result is negative, since nothing clamps it at zero.
     */
    public BigDecimal getDebtEstimations() {
        return issuedEstimations.subtract(paidEstimations);
    }

}
