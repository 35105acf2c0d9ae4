/*
 * Describes one payment on a pledge together with its parts, with loan, percent and repayment
 * entries held as child collections. Scalar fields pass through setters and getters unchanged,
 * with date as yyyy-MM-dd HH:mm:ss text and dateSmena as yyyy-MM-dd text in JSON. The collections
 * start empty, so a fresh instance does not return null from their getters. Identity rests only on
 * guid, which getGUID, getEntityKey, equals and hashCode share.
 */
package dsk.altlombard.pledge.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PledgePaymentDto extends BaseDto implements HasKeyGUID, Serializable {

    private static final long serialVersionUID = 8098127058292363169L;

    private String guid;

    // Written with second precision, so fractional seconds are dropped on output, and input text
    // carrying them does not match the pattern.
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime date;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    private LocalDate dateSmena;

    private String periodPledge;

    // type and numOper are boxed Integers, so null marks an unset value rather than 0.
    private Integer type;

    private Integer numOper;

    private String userGUID;

    private Integer paymentMethod;

    private String paymentGUID, paymentUnitGUID;

    private String pledgeGUID;

    // Start empty so the getters return a usable collection before any setter runs; Jackson or
    // callers may replace them through the setters.
    private Collection<PledgeLoanDto> pledgeLoans = new ArrayList<>();
    private Collection<PledgePercentDto> pledgePercents = new ArrayList<>();

    private Collection<PledgeRepaymentDto> pledgeRepayments = new ArrayList<>();

    private String unitGUID;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    public void setDateSmena(LocalDate dateSmena) {
        this.dateSmena = dateSmena;
    }

    public void setNumOper(Integer numOper) {
        this.numOper = numOper;
    }

    public void setPaymentGUID(String paymentGUID) {
        this.paymentGUID = paymentGUID;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentUnitGUID(String paymentUnitGUID) {
        this.paymentUnitGUID = paymentUnitGUID;
    }

    public void setPeriodPledge(String periodPledge) {
        this.periodPledge = periodPledge;
    }

    public void setPledgeGUID(String pledgeGUID) {
        this.pledgeGUID = pledgeGUID;
    }

    // Stores the given collection itself, not a copy, so later changes by the caller show through
    // this DTO; passing null makes getPledgeLoans return null.
    public void setPledgeLoans(Collection<PledgeLoanDto> pledgeLoans) {
        this.pledgeLoans = pledgeLoans;
    }

    public void setPledgePercents(Collection<PledgePercentDto> pledgePercents) {
        this.pledgePercents = pledgePercents;
    }

    public void setPledgeRepayments(Collection<PledgeRepaymentDto> pledgeRepayments) {
        this.pledgeRepayments = pledgeRepayments;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public LocalDate getDateSmena() {
        return dateSmena;
    }

    public String getPeriodPledge() {
        return periodPledge;
    }

    public Integer getType() {
        return type;
    }

    public Integer getNumOper() {
        return numOper;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentGUID() {
        return paymentGUID;
    }

    public String getPaymentUnitGUID() {
        return paymentUnitGUID;
    }

    public String getPledgeGUID() {
        return pledgeGUID;
    }


    // Returns the live collection, so adding to or removing from it changes this payment's
    // contents directly.
    public Collection<PledgeLoanDto> getPledgeLoans() {
        return pledgeLoans;
    }

    public Collection<PledgePercentDto> getPledgePercents() {
        return pledgePercents;
    }

    public Collection<PledgeRepaymentDto> getPledgeRepayments() {
        return pledgeRepayments;
    }

    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    // Same key as getGUID; @JsonIgnore keeps it out of the JSON form.
    @Override
    @JsonIgnore
    public Object getEntityKey() {
        return guid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgePaymentDto)) return false;
        PledgePaymentDto that = (PledgePaymentDto) o;
        // Equality is by guid alone; a null guid on this object throws NullPointerException.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only guid, so guid must not change while the object sits in a
        // hash-based collection.
        return guid.hashCode();
    }
}
