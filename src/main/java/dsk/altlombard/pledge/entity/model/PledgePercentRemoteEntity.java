/*
 * Maps a row of the quoted "PledgePercentRemote" table that carries a payment method, number,
 * transaction ID and sum. It refers to an order and to a pledge percent record only by plain GUID
 * strings, and its one object link is a many-to-one join to a remote pledge payment. The provider
 * accesses fields directly, and the key, equality and hashing all rest on the GUID primary key,
 * which must be set before instances are compared or hashed.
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

/**
 * The persistent class for the 'PledgePercentRemote' database table.
 * 
 */
@Access(value = AccessType.FIELD)
@Entity
@Table(name = "\"PledgePercentRemote\"")
public class PledgePercentRemoteEntity implements HasKey, Serializable {
  private static final long serialVersionUID = 8098127058292363169L;

  @Column(name = "\"Flag_delete\"")
  private boolean fDelete;

  @Column(name = "\"GUID\"", nullable = false, length = 36)
  @Id
  private String guid;

  /**
   * The order is kept as a non-null GUID string, not a join, so the entity holds no object
   * reference to it and loads nothing for it.
   */
  @Column(name = "\"OrderGUID\"", nullable = false, length = 36)
  private String orderGUID;

  @Column(name = "\"PaymentMethod\"")
  private Integer paymentMethod;

  @Column(name = "\"PaymentNumber\"")
  private String paymentNumber;

  @Column(name = "\"PaymentTransactionID\"")
  private String paymentTransactionID;

  /**
   * This table owns the foreign key in its PledgePaymentRemoteGUID column, and since no cascade is
   * declared the remote payment must already be persisted.
   */
  @JoinColumn(name = "\"PledgePaymentRemoteGUID\"")
  @ManyToOne
  private PledgePaymentRemoteEntity pledgePaymentRemote;

  /**
   * The pledge percent record is referenced only by its GUID string; resolving it into an entity
   * is left to callers.
   */
  @Column(name = "\"PledgePercentGUID\"", nullable = false, length = 36)
  private String pledgePercentGUID;

  /**
   * The money amount is held as a BigDecimal, matching the sum type of the non-remote percent
   * entity.
   */
  @Column(name = "\"Summa\"", length = 10, precision = 4)
  private BigDecimal summa;

  @Column(name = "\"UnitGUID\"", nullable = false, length = 36)
  private String unitGUID;

  public void setDelete(boolean fDelete) {
    this.fDelete = fDelete;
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

  public void setPledgePercentGUID(String pledgePercentGUID) {
    this.pledgePercentGUID = pledgePercentGUID;
  }

  public void setSumma(BigDecimal summa) {
    this.summa = summa;
  }

  public void setUnitGUID(String unitGUID) {
    this.unitGUID = unitGUID;
  }

  public String getUnitGUID() {
    return this.unitGUID;
  }

  public String getOrderGUID() {
    return this.orderGUID;
  }

  public String getPledgePercentGUID() {
    return this.pledgePercentGUID;
  }

  public BigDecimal getSumma() {
    return this.summa;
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

  public PledgePaymentRemoteEntity getPledgePaymentRemote() {
    return this.pledgePaymentRemote;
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
    // Equality looks at guid only, so any two instances for the same row compare equal whichever
    // session loaded them.
    if ((o instanceof PledgePercentRemoteEntity)) {
      PledgePercentRemoteEntity that = (PledgePercentRemoteEntity) o;
      return guid.equals(that.guid);
    }
    return false;
  }

  /**
   * hashCode uses guid alone to stay consistent with equals; guid must not change while the
   * instance is held in a hash-based collection.
   */
  @Override
  public int hashCode() {
    return guid.hashCode();
  }
}
