/*
 * Maps one row of the quoted "Percent" table to a JPA entity whose state the persistence provider
 * reads and writes directly through its fields, while callers use the plain setters and getters. A
 * record holds a timestamp, a date, a sum and payment details, and links through many-to-one joins
 * to one pledge and one pledge payment. Identity rests on the GUID string alone: it is the primary
 * key, the HasKey entity key and the only input to equals and hashCode, so it must be assigned
 * before instances are compared or put in hash-based collections.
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

/**
 * The persistent class for the 'Percent' database table.
 * 
 */
@Access(value = AccessType.FIELD)
@Entity
@Table(name = "\"Percent\"")
public class PledgePercentEntity implements HasKey, Serializable {
  private static final long serialVersionUID = 8098127058292363169L;

  @Column(name = "\"Data\"")
  @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
  private LocalDateTime data;

  @Column(name = "\"DataSmena\"")
  @Convert(converter = LocalDateDatePersistenceConverter.class)
  private LocalDate dataSmena;

  /**
   * With field access the provider binds this field itself, so the accessor names setDelete and
   * isDelete need not match the field name.
   */
  @Column(name = "\"Flag_delete\"")
  private boolean fDelete;

  /**
   * The primary key is a string capped at 36 characters; nothing in this class generates it, so
   * callers must set it through setGUID before persisting.
   */
  @Column(name = "\"GUID\"", nullable = false, length = 36)
  @Id
  private String guid;

  @Column(name = "\"Iden\"", nullable = false)
  private Long iden;

  @Column(name = "\"Iden_bilet\"", nullable = false)
  private Long iden_bilet;

  @Column(name = "\"Iden_order\"", nullable = false)
  private Long iden_order;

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
   * This table holds the foreign key in its PledgeGUID column; no cascade is declared, so the
   * linked pledge has to be persisted on its own.
   */
  @JoinColumn(name = "\"PledgeGUID\"")
  @ManyToOne
  private PledgeEntity pledge;

  /**
   * The same owning-side join applies to the pledge payment, held in the PledgePaymentGUID column.
   */
  @JoinColumn(name = "\"PledgePaymentGUID\"")
  @ManyToOne
  private PledgePaymentEntity pledgePayment;

  /**
   * The sum is a BigDecimal, so additions made by callers avoid binary floating-point rounding.
   */
  @Column(name = "\"Summa\"", length = 10, precision = 4)
  private BigDecimal summa;

  @Column(name = "\"UnitGUID\"", nullable = false, length = 36)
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
    return this.unitGUID;
  }

  public Long getIden() {
    return this.iden;
  }

  public Long getIden_bilet() {
    return this.iden_bilet;
  }

  public Long getIden_order() {
    return this.iden_order;
  }

  public String getUserGUID() {
    return this.userGUID;
  }

  public LocalDateTime getData() {
    return data;
  }

  public BigDecimal getSumma() {
    return this.summa;
  }

  public LocalDate getDataSmena() {
    return this.dataSmena;
  }

  public boolean isDelete() {
    return this.fDelete;
  }

  public Integer getPaymentMethod() {
    return this.paymentMethod;
  }

  public String getPaymentTransactionID() {
    return this.paymentTransactionID;
  }

  public String getPaymentNumber() {
    return this.paymentNumber;
  }

  public LocalDate getPaymentDate() {
    return this.paymentDate;
  }

  public PledgeEntity getPledge() {
    return pledge;
  }

  public PledgePaymentEntity getPledgePayment() {
    return this.pledgePayment;
  }

  public String getGUID() {
    return this.guid;
  }

  public void setGUID(String guid) {
    this.guid = guid;
  }

  @Override
  public Object getEntityKey() {
    return guid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Only guid is compared, so two instances loaded separately for the same row are equal;
    // instanceof also accepts subclasses of this entity.
    if ((o instanceof PledgePercentEntity)) {
      PledgePercentEntity that = (PledgePercentEntity) o;
      return guid.equals(that.guid);
    }
    return false;
  }

  /**
   * Hashing only guid keeps hashCode consistent with equals; changing guid while the object sits
   * in a HashSet or is a HashMap key would leave it in the wrong bucket.
   */
  @Override
  public int hashCode() {
    return guid.hashCode();
  }
}
