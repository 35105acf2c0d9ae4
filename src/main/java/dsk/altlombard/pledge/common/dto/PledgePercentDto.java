/*
 * Records one percent entry of a pledge payment: amount, timestamps, payment details, the GUIDs of
 * the pledge and payment it belongs to, and a delete flag. Setters and getters pass values through
 * unchanged, with data as yyyy-MM-dd HH:mm:ss text and dataSmena and paymentDate as yyyy-MM-dd
 * text in JSON. Identity rests solely on guid, read by getGUID, getEntityKey, equals and hashCode.
 */
package dsk.altlombard.pledge.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PledgePercentDto extends BaseDto implements HasKeyGUID, Serializable {

    private static final long serialVersionUID = 8098127058292363169L;

    private String guid;

    // Kept exactly as given; no scale or rounding is applied here.
    private BigDecimal summa;

    // Second precision only; fractional seconds are dropped on output and do not match the pattern
    // on input.
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime data;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    private LocalDate dataSmena;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    private LocalDate paymentDate;

    private String paymentTransactionID;

    private String paymentNumber;

    private Integer paymentMethod;

    // Stored as plain strings; nothing here checks that the referenced payment or pledge exists.
    private String pledgePaymentGUID;

    private String pledgeGUID;

    private String userGUID;

    private String unitGUID;

    // Primitive, so it is false when never set and can never be null, unlike the boxed fields.
    private boolean fDelete;

    // The pattern on the setter mirrors the field so input bound through the setter parses the
    // same text form.
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    public void setData(LocalDateTime data) {
        this.data = data;
    }

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    public void setDataSmena(LocalDate dataSmena) {
        this.dataSmena = dataSmena;
    }

    public void setFDelete(boolean fDelete) {
        this.fDelete = fDelete;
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

    public LocalDateTime getData() {
        return data;
    }

    public BigDecimal getSumma() {
        return summa;
    }

    public LocalDate getDataSmena() {
        return dataSmena;
    }

    public boolean isFDelete() {
        return fDelete;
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

    // Same key as getGUID; @JsonIgnore keeps it out of the JSON form.
    @Override
    @JsonIgnore
    public Object getEntityKey() {
        return guid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgePercentDto)) return false;
        PledgePercentDto that = (PledgePercentDto) o;
        // Two entries are equal when their guids match, regardless of amount or delete flag; a
        // null guid on this object throws NullPointerException.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        // Consistent with equals; guid must stay fixed while the entry is in a hash-based
        // collection.
        return guid.hashCode();
    }
}
