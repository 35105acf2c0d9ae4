/*
 * Maps a row of the quoted "Product" table: one item placed under a pledge, with its count,
 * weights, estimates, loan amount and descriptive fields. Besides the field mapping and accessors,
 * static helpers work out repayment state by going from the product to its pledge, then over the
 * pledge's payments and each payment's repayments, keeping non-deleted repayments whose product
 * GUID equals this product's GUID. getRepayments sums those, optionally only up to a date;
 * isGiveOut and isGiveOutToDate compare the sum with the loan, and getDateGiveOut reports when the
 * loan was fully covered. These helpers need the pledge link set and a non-null loan.
 */
package dsk.altlombard.pledge.entity.model;

import dsk.altlombard.entity.common.has.HasKey;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the 'Product' database table.
 * 
 */
@Access(value = AccessType.FIELD)
@Entity
@Table(name = "\"Product\"")
public class PledgeProductEntity implements HasKey, Serializable {
  private static final long serialVersionUID = 3284596111715750333L;

  /**
   * Starts at 0 because the column is non-nullable, so a new product can be persisted without an
   * explicit count.
   */
  @Column(name = "\"Col\"", nullable = false)
  private Integer col = 0;

  /**
   * This value, like estPrice and estimationMetal, is a Double, so arithmetic on it is binary
   * floating point, unlike the BigDecimal estimation, loan and weights.
   */
  @Column(name = "\"CreditMetall\"", length = 10, precision = 2)
  private Double creditMetal;

  @Column(name = "\"Description\"", length = 200)
  private String description;

  @Column(name = "\"EstCatDescription\"", length = 200)
  private String estCatDescription;

  @Column(name = "\"EstCatNumber\"")
  private Integer estCatNumber;

  @Column(name = "\"EstDescription\"", length = 200)
  private String estDescription;

  @Column(name = "\"EstCena\"", length = 10, precision = 2)
  private Double estPrice;

  @Column(name = "\"EstSection\"")
  private Integer estSection;

  @Column(name = "\"Estimation\"", length = 10, precision = 2)
  private BigDecimal estimation;

  @Column(name = "\"EstimationMetall\"", length = 10, precision = 2)
  private Double estimationMetal;

  @Column(name = "\"Flag_delete\"")
  private boolean fDelete;

  @Column(name = "\"GUID\"", nullable = false, length = 36)
  @Id
  private String guid;

  @Column(name = "\"Iden\"", nullable = false)
  private Long iden;

  @Column(name = "\"Iden_bilet\"", nullable = false)
  private Long iden_bilet;

  /**
   * Loan amount stored in the Credit column; the give-out helpers compare repaid totals against
   * it.
   */
  @Column(name = "\"Credit\"", length = 10, precision = 2)
  private BigDecimal loan;

  @Column(name = "\"Metall\"")
  private Integer metal;

  @Column(name = "\"Name\"", nullable = false)
  private String name;

  /**
   * The helpers read the pledge's payment collection through this link, so it must be set before
   * calling them.
   */
  @JoinColumn(name = "\"PledgeGUID\"")
  @ManyToOne
  private PledgeEntity pledge;

  @Column(name = "\"Position\"", nullable = false)
  private Integer position;

  @Column(name = "\"Test\"")
  private Integer test;

  @Column(name = "\"Type\"", length = 100)
  private String type;

  @Column(name = "\"UnitGUID\"", nullable = false, length = 36)
  private String unitGUID;

  /**
   * Both weight columns declare precision 4 and are held as BigDecimal.
   */
  @Column(name = "\"Ves\"", length = 10, precision = 4)
  private BigDecimal ves;

  @Column(name = "\"VesAll\"", length = 10, precision = 4)
  private BigDecimal vesAll;

  public void setCol(Integer col) {
    this.col = col;
  }

  public void setCreditMetal(Double creditMetal) {
    this.creditMetal = creditMetal;
  }

  public void setDelete(boolean fDelete) {
    this.fDelete = fDelete;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setEstCatDescription(String estCatDescription) {
    this.estCatDescription = estCatDescription;
  }

  public void setEstCatNumber(Integer estCatNumber) {
    this.estCatNumber = estCatNumber;
  }

  public void setEstDescription(String estDescription) {
    this.estDescription = estDescription;
  }

  public void setEstPrice(Double estPrice) {
    this.estPrice = estPrice;
  }

  public void setEstSection(Integer estSection) {
    this.estSection = estSection;
  }

  public void setEstimation(BigDecimal estimation) {
    this.estimation = estimation;
  }

  public void setEstimationMetal(Double estimationMetal) {
    this.estimationMetal = estimationMetal;
  }

  public void setIden(Long iden) {
    this.iden = iden;
  }

  public void setIden_bilet(Long iden_bilet) {
    this.iden_bilet = iden_bilet;
  }

  public void setLoan(BigDecimal loan) {
    this.loan = loan;
  }

  public void setMetal(Integer metal) {
    this.metal = metal;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPledge(PledgeEntity pledge) {
    this.pledge = pledge;
  }

  public void setPosition(Integer position) {
    this.position = position;
  }

  public void setTest(Integer test) {
    this.test = test;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUnitGUID(String unitGUID) {
    this.unitGUID = unitGUID;
  }

  public void setVes(BigDecimal ves) {
    this.ves = ves;
  }

  public void setVesAll(BigDecimal vesAll) {
    this.vesAll = vesAll;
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

  public String getName() {
    return this.name;
  }

  public Integer getMetal() {
    return this.metal;
  }

  public Integer getTest() {
    return this.test;
  }

  public Integer getCol() {
    return this.col;
  }

  public BigDecimal getVes() {
    return this.ves;
  }

  public BigDecimal getVesAll() {
    return this.vesAll;
  }

  public BigDecimal getEstimation() {
    return this.estimation;
  }

  public BigDecimal getLoan() {
    return this.loan;
  }

  public String getDescription() {
    return this.description;
  }

  public Integer getPosition() {
    return this.position;
  }

  public Integer getEstSection() {
    return this.estSection;
  }

  public Integer getEstCatNumber() {
    return this.estCatNumber;
  }

  public String getEstCatDescription() {
    return this.estCatDescription;
  }

  public Double getEstPrice() {
    return this.estPrice;
  }

  public String getEstDescription() {
    return this.estDescription;
  }

  public String getType() {
    return this.type;
  }

  public Double getEstimationMetal() {
    return this.estimationMetal;
  }

  public Double getCreditMetal() {
    return this.creditMetal;
  }

  public boolean isDelete() {
    return this.fDelete;
  }

  public PledgeEntity getPledge() {
    return this.pledge;
  }

  public String getGUID() {
    return this.guid;
  }

  public void setGUID(String guid) {
    this.guid = guid;
  }

  /**
   * Sums this product's repayments across all payments of its pledge, counting only payments dated
   * on or before date, or all payments when date is null.
   */
  public static BigDecimal getRepayments(PledgeProductEntity pledgeProduct, LocalDate date) {
    // Starting from ZERO means a pledge with no payments or no matching repayments yields zero,
    // not null.
    BigDecimal summa = BigDecimal.ZERO;
    for (PledgePaymentEntity pledgePayment : pledgeProduct.getPledge().getPledgePayments()) {
      // Deleted payments are skipped, and so are payments whose calendar day falls after date;
      // with date the 10th, a payment on the 10th counts and one on the 11th does not.
      if (pledgePayment.isDelete() || (date != null && pledgePayment.getDate().toLocalDate().isAfter(date))) {
        continue;
      }
      for (PledgeRepaymentEntity pledgeRepayment : pledgePayment.getPledgeRepayments()) {
        // Repayments are tied to the product by GUID string comparison, and deleted repayments are
        // left out.
        if (!pledgeRepayment.isDelete() && pledgeRepayment.getPledgeProductGUID().equals(pledgeProduct.getGUID())) {
          summa = summa.add(pledgeRepayment.getSumma());
        }
      }
    }
    return summa;
  }
  
  /**
   * Passing null turns off the date cut-off, so repayments from every non-deleted payment are
   * counted.
   */
  public static BigDecimal getRepayments(PledgeProductEntity pledgeProduct) {
    return getRepayments(pledgeProduct, null);
  }

  /**
   * Finds the latest calendar day among non-deleted payments holding a non-deleted repayment for
   * this product, while also summing those repayments for the check against the loan.
   */
  public static LocalDate getDateGiveOut(PledgeProductEntity pledgeProduct) {
    LocalDate date = null;
    BigDecimal summa = BigDecimal.ZERO;
    // Unlike getRepayments there is no date cut-off here; every non-deleted payment is examined.
    for (PledgePaymentEntity pledgePayment : pledgeProduct.getPledge().getPledgePayments()) {
      if (pledgePayment.isDelete()) {
        continue;
      }
      for (PledgeRepaymentEntity pledgeRepayment : pledgePayment.getPledgeRepayments()) {
        if (!pledgeRepayment.isDelete() && pledgeRepayment.getPledgeProductGUID().equals(pledgeProduct.getGUID())) {
          summa = summa.add(pledgeRepayment.getSumma());
          // The first matching repayment sets date, and later ones replace it only when their
          // payment day is later, so the maximum wins whatever order the payments come in.
          if (date == null) {
            date = pledgePayment.getDate().toLocalDate();
          } else {
            if (date.isBefore(pledgePayment.getDate().toLocalDate()))
              date = pledgePayment.getDate().toLocalDate();
          }
        }
      }
    }
    // The latest payment date is returned only once the repaid total reaches the loan.
    // Example: loan 500 with repayments 200 and 300 gives the later of the two dates, while 200
    // alone gives null. With no repayments it is also null, because date is never set.
    return pledgeProduct.getLoan().compareTo(summa) <= 0 ? date : null;
  }

  /**
   * True once repayments from all dates reach or exceed the loan; loan 500 with 500 repaid gives
   * true, with 499.99 repaid gives false.
   */
  public static boolean isGiveOut(PledgeProductEntity pledgeProduct) {
    return pledgeProduct.getLoan().compareTo(getRepayments(pledgeProduct)) <= 0;
  }

  /**
   * Same comparison limited to payments on or before date: loan 500 with 300 repaid on the 5th and
   * 200 on the 9th is false for the 8th and true for the 9th.
   */
  public static boolean isGiveOutToDate(PledgeProductEntity pledgeProduct, LocalDate date) {
    return pledgeProduct.getLoan().compareTo(getRepayments(pledgeProduct, date)) <= 0;
  }

  @Override
  public Object getEntityKey() {
    // Returns the @Id GUID as the HasKey key.
    return guid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Only guid decides equality, so separately loaded instances of the same row are equal.
    if ((o instanceof PledgeProductEntity)) {
      PledgeProductEntity that = (PledgeProductEntity) o;
      return guid.equals(that.guid);
    }
    return false;
  }

  /**
   * Uses guid alone to match equals; guid must be set before hashing and must not change while the
   * instance is in a hash-based collection.
   */
  @Override
  public int hashCode() {
    return guid.hashCode();
  }
}
