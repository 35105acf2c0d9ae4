/*
 * Maps a row of the quoted "PledgeRepaymentRemote" table, keyed by a string GUID and accessed by
 * JPA through its fields. Only the payment is a real association, a many-to-one to
 * PledgePaymentRemoteEntity; the order, product and repayment are kept as GUID strings that JPA
 * does not resolve. equals, hashCode and getEntityKey all rest on the GUID, so it must be set
 * before the entity is compared or hashed.
 */
package dsk.altlombard.pledge.entity.model;

import dsk.altlombard.entity.common.has.HasKey;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"PledgeRepaymentRemote\"")
public class PledgeRepaymentRemoteEntity implements HasKey, Serializable {

    private static final long serialVersionUID = -4556750372365561038L;

    /**
     * Estimation and summa share the same BigDecimal column settings; the setters do no rounding
     * or range check, so the scale is whatever the caller supplied.
     */
    @Column(length = 10, name = "\"Estimation\"", precision = 4)
    private BigDecimal estimation;

    @Column(name = "\"Flag_delete\"")
    private boolean fDelete;

    @Column(length = 36, name = "\"GUID\"", nullable = false)
    @Id
    private String guid;

    /**
     * Declared NOT NULL, so it must be set before the row is written; the class itself does not
     * enforce this.
     */
    @Column(length = 36, name = "\"OrderGUID\"", nullable = false)
    private String orderGUID;

    @Column(name = "\"PaymentMethod\"")
    private Integer paymentMethod;

    @Column(name = "\"PaymentNumber\"")
    private String paymentNumber;

    @Column(name = "\"PaymentTransactionID\"")
    private String paymentTransactionID;

    /**
     * Many-to-one join on the PledgePaymentRemoteGUID column, fetched eagerly by the JPA default.
     */
    @JoinColumn(name = "\"PledgePaymentRemoteGUID\"")
    @ManyToOne
    private PledgePaymentRemoteEntity pledgePaymentRemote;

    @Column(length = 36, name = "\"PledgeProductGUID\"", nullable = false)
    private String pledgeProductGUID;

    /**
     * Holds the GUID of a repayment as a plain string, not a reference to PledgeRepaymentEntity,
     * so reaching that repayment takes a separate lookup.
     */
    @Column(length = 36, name = "\"PledgeRepaymentGUID\"", nullable = false)
    private String pledgeRepaymentGUID;

    @Column(length = 10, name = "\"Summa\"", precision = 4)
    private BigDecimal summa;

    @Column(length = 36, name = "\"UnitGUID\"", nullable = false)
    private String unitGUID;

    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setEstimation(BigDecimal estimation) {
        this.estimation = estimation;
    }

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

    public void setPledgePaymentRemote(PledgePaymentRemoteEntity pledgePaymentRemote) {
        this.pledgePaymentRemote = pledgePaymentRemote;
    }

    public void setPledgeProductGUID(String pledgeProductGUID) {
        this.pledgeProductGUID = pledgeProductGUID;
    }

    public void setPledgeRepaymentGUID(String pledgeRepaymentGUID) {
        this.pledgeRepaymentGUID = pledgeRepaymentGUID;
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

    public String getPledgeRepaymentGUID() {
        return pledgeRepaymentGUID;
    }

    public String getPledgeProductGUID() {
        return pledgeProductGUID;
    }

    public BigDecimal getEstimation() {
        return estimation;
    }

    public BigDecimal getSumma() {
        return summa;
    }

    public boolean isDelete() {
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

    public PledgePaymentRemoteEntity getPledgePaymentRemote() {
        return pledgePaymentRemote;
    }

    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Two instances are equal only when their GUID strings match; guid must be non-null here,
     * otherwise the call throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgeRepaymentRemoteEntity)) return false;

        PledgeRepaymentRemoteEntity that = (PledgeRepaymentRemoteEntity) o;

        return guid.equals(that.guid);
    }

    /**
     * Consistent with equals because both use guid alone, so the GUID should not change while the
     * instance sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }
}
