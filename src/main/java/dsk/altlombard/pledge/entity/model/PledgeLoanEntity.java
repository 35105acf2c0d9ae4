/*
 * JPA entity for one row of the "Loan" table, keyed by GUID, recording an amount with its payment
 * method, number, transaction ID, date and a deletion flag. Unlike the pledge's child collections,
 * its two many-to-one links to the pledge and to the pledge payment are written with the row,
 * through PledgeGUID and PledgePaymentGUID. Equality and hashing rest on the GUID alone.
 */
package dsk.altlombard.pledge.entity.model;

import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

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
@Table(name = "\"Loan\"")
public class PledgeLoanEntity implements HasKey, Serializable {
	
	private static final long serialVersionUID = -6237817122498484246L;
	
	@Column(name = "\"DataSmena\"")
	@Convert(converter = LocalDateDatePersistenceConverter.class)
	private LocalDate dateSmena;
	
	@Column(name = "\"Flag_delete\"")
	private boolean fDelete;
	
	/**
	 * Primary key; equals and hashCode read it without a null check.
	 */
	@Column(name = "\"GUID\"",nullable = false,length = 36)
	@Id
	private String guid;
	
	@Column(name = "\"Iden\"",nullable = false)
	private Long iden;
	
	@Column(name = "\"Iden_bilet\"",nullable = false)
	private Long iden_bilet;
	
	@Column(name = "\"Iden_order\"",nullable = false)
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
	 * Uses default insert and update settings, so setPledge determines the stored PledgeGUID.
	 */
	@JoinColumn(name = "\"PledgeGUID\"")
	@ManyToOne
	private PledgeEntity pledge;
	
	/**
	 * Stored in PledgePaymentGUID; a null payment leaves that column null.
	 */
	@JoinColumn(name = "\"PledgePaymentGUID\"")
	@ManyToOne
	private PledgePaymentEntity pledgePayment;
	
	@Column(name = "\"Summa\"",length = 10,precision = 4)
	private BigDecimal summa;
	
	@Column(name = "\"UnitGUID\"",nullable = false,length = 36)
	private String unitGUID;
	
	@Column(name = "\"UserGUID\"")
	private String userGUID;

	public void setDateSmena(LocalDate dateSmena) {
		this.dateSmena = dateSmena;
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

	public String getUserGUID() {
		return userGUID;
	}

	public BigDecimal getSumma() {
		return summa;
	}

	public LocalDate getDateSmena() {
		return dateSmena;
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

	public String getGUID() { return guid; }

	public void setGUID(String GUID) { guid = GUID; }

	/**
	 * Same value as getGUID; null until setGUID is called.
	 */
	@Override
	public Object getEntityKey() {
		return this.guid;
	}

	/**
	 * Two instances match when their GUIDs are equal. The GUID must be set before the entity is
	 * compared or placed in a hash-based collection. A null guid on this instance makes equals and
	 * hashCode throw NullPointerException.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PledgeLoanEntity)) return false;
		PledgeLoanEntity that = (PledgeLoanEntity) o;
		return this.guid.equals(that.guid);
	}

	@Override
	public int hashCode() {
		// Derived from the GUID alone, matching equals.
		return this.guid.hashCode();
	}
}
