/*
 * Maps one row of the quoted "Repayment" table to a JPA entity whose identity is the string GUID
 * column. JPA reads and writes the fields directly, so the getters and setters serve application
 * code only and add no checks. Each row links to a PledgeEntity and a PledgePaymentEntity through
 * many-to-one joins on their GUID columns, while the product is held only as a GUID string. The
 * GUID is the key for HasKey, equals and hashCode, so it must be assigned before the entity is
 * compared, hashed or stored.
 */
package dsk.altlombard.pledge.entity.model;

import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"Repayment\"")
public class PledgeRepaymentEntity implements HasKey, Serializable {

    /**
     * Pins the serialized form's version, so instances written by one build read back in another
     * while the fields stay compatible.
     */
    private static final long serialVersionUID = -4556750372365561038L;

    /**
     * Stored through the named converter rather than the provider's default mapping of
     * LocalDateTime.
     */
    @Column(name = "\"Data\"")
    @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
    private LocalDateTime data;

    @Column(name = "\"DataSmena\"")
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    private LocalDate dataSmena;

    /**
     * A primitive, so a new entity carries false until setDelete is called; the accessors are
     * isDelete and setDelete, not named after the field.
     */
    @Column(name = "\"Flag_delete\"")
    private boolean fDelete;

    /**
     * Primary key; nullable and length describe the column only, and setGUID accepts any value,
     * including null.
     */
    @Column(length = 36, name = "\"GUID\"", nullable = false)
    @Id
    private String guid;

    /**
     * These Long wrappers can hold null in memory although their columns are declared NOT NULL, so
     * each must be set before the row is written.
     */
    @Column(name = "\"Iden\"", nullable = false)
    private Long iden;

    @Column(name = "\"Iden_bilet\"", nullable = false)
    private Long iden_bilet;

    @Column(name = "\"Iden_order\"", nullable = false)
    private Long iden_order;

    @Column(name = "\"Iden_product\"", nullable = false)
    private Long iden_product;

    @Column(name = "\"NumOper\"")
    private Long numOper;

    @Column(name = "\"PaymentDate\"")
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    private LocalDate paymentDate;

    @Column(name = "\"PaymentMethod\"")
    private Integer paymentMethod;

    @Column(name = "\"PaymentNumber\"")
    private String paymentNumber;

    @Column(name = "\"PaymentTransactionID\"")
    private String paymentTransactionID;

    /**
     * Many-to-one with the JPA default fetch, which is eager, so loading a repayment also loads
     * its pledge.
     */
    @JoinColumn(name = "\"PledgeGUID\"")
    @ManyToOne
    private PledgeEntity pledge;

    @JoinColumn(name = "\"PledgePaymentGUID\"")
    @ManyToOne
    private PledgePaymentEntity pledgePayment;

    /**
     * Kept as a bare GUID string rather than an association, so JPA neither loads nor checks the
     * product it names.
     */
    @Column(name = "\"PledgeProductGUID\"")
    private String pledgeProductGUID;

    @Column(length = 10, name = "\"Summa\"", precision = 4)
    private BigDecimal summa;

    @Column(length = 36, name = "\"UnitGUID\"", nullable = false)
    private String unitGUID;

    @Column(name = "\"UserGUID\"")
    private String userGUID;

    public void setData(LocalDateTime data) {
        this.data = data;
    }

    public void setDataSmena(LocalDate dataSmena) {
        this.dataSmena = dataSmena;
    }

    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setIden(Long iden) {
        this.iden = iden;
    }

    public void setIden_bilet(Long iden_bilet) {
        this.iden_bilet = iden_bilet;
    }

    public void setIden_order(Long iden_order) {
        this.iden_order = iden_order;
    }

    public void setIden_product(Long iden_product) {
        this.iden_product = iden_product;
    }

    public void setNumOper(Long numOper) {
        this.numOper = numOper;
    }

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

    public void setPledge(PledgeEntity pledge) {
        this.pledge = pledge;
    }

    public void setPledgePayment(PledgePaymentEntity pledgePayment) {
        this.pledgePayment = pledgePayment;
    }

    public void setPledgeProductGUID(String pledgeProductGUID) {
        this.pledgeProductGUID = pledgeProductGUID;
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

    public Long getIden() {
        return iden;
    }

    public Long getIden_bilet() {
        return iden_bilet;
    }

    public Long getIden_order() {
        return iden_order;
    }

    public Long getIden_product() {
        return iden_product;
    }

    public String getPledgeProductGUID() {
        return pledgeProductGUID;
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

    public Long getNumOper() {
        return numOper;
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

    public LocalDate getPaymentDate() {
        return paymentDate;
    }


    public PledgeEntity getPledge() {
        return pledge;
    }

    public PledgePaymentEntity getPledgePayment() {
        return pledgePayment;
    }

    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    /**
     * Supplies the GUID as the HasKey key, the same value getGUID returns.
     */
    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Equality depends only on guid: two instances with the same GUID are equal whatever their
     * other fields, and a null guid on this side throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgeRepaymentEntity)) return false;

        PledgeRepaymentEntity that = (PledgeRepaymentEntity) o;

        return guid.equals(that.guid);
    }

    /**
     * Matches equals by hashing guid alone; changing the GUID of an instance already in a
     * hash-based set or map leaves it in the old bucket, so set it once before insertion.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }
}
