/*
 * Carries one percent entry in remote form, with its amount, payment method and payment
 * identifiers, the linked order and unit, and the GUID of its remote payment. Values pass through
 * setters and getters unchanged, and identity rests only on guid via getGUID, getEntityKey, equals
 * and hashCode.
 */
package dsk.altlombard.pledge.common.dto;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PledgePercentRemoteDto extends BaseDto implements HasKeyGUID, Serializable {

    private static final long serialVersionUID = 8098127058292363169L;

    private String guid;

    private String pledgePercentGUID;

    // PledgePaymentRemoteDto.getSummaPercents adds this up for entries not marked deleted, so a
    // null here makes that total throw NullPointerException.
    private BigDecimal summa;

    private Integer paymentMethod;

    private String orderGUID;

    // setPledgePaymentRemoteGUID and getPledgePaymentRemoteGUID read and write this capitalized
    // field, not the lower-case pledgePaymentRemoteGUID declared below.
    private String PledgePaymentRemoteGUID;

    private String paymentTransactionID, paymentNumber;

    private String pledgePaymentRemoteGUID;

    private String unitGUID;

    public void setOrderGUID(String orderGUID) {
        this.orderGUID = orderGUID;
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

    // The argument, despite its name, is stored in the capitalized PledgePaymentRemoteGUID field.
    public void setPledgePaymentRemoteGUID(String pledgePaymentGUID) {
        PledgePaymentRemoteGUID = pledgePaymentGUID;
    }

    // The argument, despite its name, becomes pledgePercentGUID.
    public void setPledgePercentGUID(String pledgeGUID) {
        this.pledgePercentGUID = pledgeGUID;
    }

    public void setSumma(BigDecimal summa) {
        this.summa = summa;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public String getOrderGUID() {
        return orderGUID;
    }

    public String getPledgePercentGUID() {
        return pledgePercentGUID;
    }

    public String getPledgePaymentRemoteGUID() {
        return PledgePaymentRemoteGUID;
    }

    public BigDecimal getSumma() {
        return summa;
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


    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    // Without @JsonIgnore, Jackson's default getter detection also writes the guid as an entityKey
    // property.
    @Override
    public Object getEntityKey() {
        return guid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgePercentRemoteDto)) return false;
        PledgePercentRemoteDto that = (PledgePercentRemoteDto) o;
        // Equality is by guid alone; a null guid on this object throws NullPointerException.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        // Hashes only guid to stay consistent with equals.
        return guid.hashCode();
    }
}
