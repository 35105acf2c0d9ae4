/*
 * Holds one loan-amount record tied to a pledge and a pledge payment, carried between layers as a
 * Jackson-mapped, Java-serializable bean. The setters and getters store and return fields
 * unchanged, and both dates travel in JSON as yyyy-MM-dd text. Identity rests solely on guid:
 * getGUID, getEntityKey, equals and hashCode all read it, so it must be set before the object is
 * compared or hashed.
 */
package dsk.altlombard.pledge.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PledgeLoanDto extends BaseDto implements HasKeyGUID, Serializable {

    // Fixed so Java serialization of stored or sent instances stays compatible while the field set
    // is unchanged.
    private static final long serialVersionUID = -2941641924002878584L;

    private String guid;

    // Amount kept exactly as given; no scale or rounding is applied here.
    private BigDecimal summa;

    // Jackson reads and writes this as plain text in yyyy-MM-dd form rather than its default date
    // shape.
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    private LocalDate dateSmena;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    private LocalDate paymentDate;

    private String paymentTransactionID;

    private String paymentNumber;

    // Boxed so a missing value stays null instead of defaulting to 0.
    private Integer paymentMethod;

    private String pledgePaymentGUID;

    private String pledgeGUID;

    private String userGUID;

    private String unitGUID;

    // The same format is repeated on the setter so input bound through this setter is parsed with
    // the identical yyyy-MM-dd pattern.
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    public void setDateSmena(LocalDate dateSmena) {
        this.dateSmena = dateSmena;
    }

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    public void setPaymentDate(LocalDate paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentNumber(String paymentNumber) {
        this.paymentNumber = paymentNumber;
    }

    public void setPaymentTransactionID(String paymentTransactionID) {
        this.paymentTransactionID = paymentTransactionID;
    }

    public void setPledgeGUID(String pledgeGUID) {
        this.pledgeGUID = pledgeGUID;
    }

    public void setPledgePaymentGUID(String pledgePaymentGUID) {
        this.pledgePaymentGUID = pledgePaymentGUID;
    }

    public void setSumma(BigDecimal summa) {
        this.summa = summa;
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

    public String getUserGUID() {
        return userGUID;
    }

    public BigDecimal getSumma() {
        return summa;
    }

    public LocalDate getDateSmena() {
        return dateSmena;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentTransactionID() {
        return paymentTransactionID;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }

    public LocalDate getPaymentDate() {
        return paymentDate;
    }

    public String getPledgeGUID() {
        return pledgeGUID;
    }

    public String getPledgePaymentGUID() {
        return pledgePaymentGUID;
    }

    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    // Returns the same guid as getGUID; @JsonIgnore keeps it from being written as an extra
    // entityKey property.
    @Override
    @JsonIgnore
    public Object getEntityKey() {
        return guid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgeLoanDto)) return false;
        PledgeLoanDto that = (PledgeLoanDto) o;
        // Two loans are equal when their guid strings match, whatever their other fields; a null
        // guid on this object throws NullPointerException, and a subclass instance can compare
        // equal because the check uses instanceof.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        // Consistent with equals since both read only guid; changing guid after the object is put
        // in a HashSet or HashMap leaves the entry under its old hash.
        return guid.hashCode();
    }
}
