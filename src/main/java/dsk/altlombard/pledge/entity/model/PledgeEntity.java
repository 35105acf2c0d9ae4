/*
 * JPA entity for one pledge contract row in the "Bilet" table, keyed by GUID, with five
 * one-to-many child collections joined on their PledgeGUID column and sorted by the database on
 * load. The static helpers fold BigDecimal amounts over the children that are not flagged deleted.
 * They sum product estimations, payment loan, percent and repayment amounts, and the estimations
 * of products whose loans are repaid in full, either by one payment or up to a date. fetch walks
 * all five collections and calls fetch on each child that implements HasFetch. pledgeValue is
 * transient and is never stored.
 */
package dsk.altlombard.pledge.entity.model;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;
import dsk.altlombard.servicedriver.common.value.PledgeValue;
import dsk.common.util.Strings;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Transient;

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"Bilet\"")
/**
 * Бизнесс Объект Кредитный Договор(Bilet).
 * @see PledgeValue
 */
public class PledgeEntity implements HasKey, HasFetch, Serializable {

	private static final long serialVersionUID = 8021876917434389501L;

	@Column(name = "\"ClientGUID\"",nullable = false,length = 36)
	private String clientGUID;

	@Column(name = "\"DataReception\"",nullable = false)
	@Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
	private LocalDateTime date;

	@Column(name = "\"DataSmena\"",nullable = false)
	@Convert(converter = LocalDateDatePersistenceConverter.class)
	private LocalDate dateSmena;

	@Column(name = "\"Flag_buying\"")
	private boolean fBuying;

	@Column(name = "\"Flag_delete\"")
	private boolean fDelete;

	@Column(name = "\"Flag_exclude\"")
	private boolean fExclude;

	@Column(name = "\"Flag_includeDatePledge\"")
	private boolean fIncludeDatePledge;

	/**
	 * Primary key and the only field that equals, hashCode and getEntityKey use.
	 */
	@Column(name = "\"GUID\"",nullable = false,length = 36)
	@Id
	private String guid;

	@Column(name = "\"Iden\"",nullable = false)
	private Long iden;

	@Column(name = "\"Iden_client\"",nullable = false)
	private Long iden_client;

	@Column(name = "\"Number\"")
	private Long number;

	@Column(name = "\"ParentGUID\"")
	private String parentGUID;

	@Column(name = "\"Percent\"")
	private BigDecimal percentRate;

	@Column(name = "\"PeriodGrace\"")
	private String periodGrace;

	@Column(name = "\"PeriodPledge\"")
	private String periodPledge;

	@Column(name = "\"PeriodRePledge\"")
	private String periodRePledge;

	/**
	 * Not mapped to any column, so it holds a value only after setPledgeValue in the current
	 * instance.
	 */
	@Transient
	private PledgeValue pledgeValue;

	@Column(name = "\"Seria\"")
	private String seria;

	@Column(name = "\"Service\"")
	private Integer service;

	@Column(name = "\"ServiceAttributes\"")
	private String serviceAttributes;

	@Column(name = "\"ServiceDriver\"")
	private String serviceDriver;

	@Column(name = "\"UnitCode\"",nullable = false,length = 20)
	private String unitCode;

	@Column(name = "\"UnitGUID\"",nullable = false,length = 36)
	private String unitGUID;

	@Column(name = "\"UserGUID\"",nullable = false,length = 36)
	private String userGUID;

	/**
	 * insertable and updatable are false, so this collection only reads the children. Adding to it
	 * writes no PledgeGUID to the child rows. The order here is the order the static sums iterate
	 * in.
	 */
	@JoinColumn(name = "\"PledgeGUID\"",updatable = false,insertable = false)
	@OneToMany
	@OrderBy("type ASC, date ASC")
	private Collection<PledgePaymentEntity> pledgePayments = new ArrayList<>();

	@JoinColumn(name = "\"PledgeGUID\"",updatable = false,insertable = false)
	@OneToMany
	@OrderBy("position ASC")
	private Collection<PledgeProductEntity> pledgeProducts = new ArrayList<>();

	@JoinColumn(name = "\"PledgeGUID\"",updatable = false,insertable = false)
	@OneToMany
	@OrderBy("data ASC")
	private Collection<PledgeReserveEntity> pledgeReserves = new ArrayList<>();

	@JoinColumn(name = "\"PledgeGUID\"",updatable = false,insertable = false)
	@OneToMany
	@OrderBy("date ASC")
	private Collection<PledgeOutPlaceEntity> pledgeOutPlaces = new ArrayList<>();

	@JoinColumn(name = "\"PledgeGUID\"",updatable = false,insertable = false)
	@OneToMany
	@OrderBy("date ASC, iden ASC")
	private Collection<PledgeStatusEntity> pledgeStatus = new ArrayList<>();

	public void setBuying(boolean fBuying) {
		this.fBuying = fBuying;
	}

	public void setClientGUID(String clientGUID) {
		this.clientGUID = clientGUID;
	}

	public void setDate(LocalDateTime date) {
		this.date = date;
	}

	public void setDateSmena(LocalDate dateSmena) {
		this.dateSmena = dateSmena;
	}

	public void setDelete(boolean fDelete) {
		this.fDelete = fDelete;
	}

	public void setExclude(boolean fExclude) {
		this.fExclude = fExclude;
	}

	public void setIden(Long iden) {
		this.iden = iden;
	}

	public void setIden_client(Long iden_client) {
		this.iden_client = iden_client;
	}

	public void setIncludeDatePledge(boolean fIncludeDatePledge) {
		this.fIncludeDatePledge = fIncludeDatePledge;
	}

	public void setNumber(Long number) {
		this.number = number;
	}

	public void setParentGUID(String parentGUID) {
		this.parentGUID = parentGUID;
	}

	public void setPercentRate(BigDecimal percentRate) {
		this.percentRate = percentRate;
	}

	public void setPeriodGrace(String periodGrace) {
		this.periodGrace = periodGrace;
	}

	public void setPeriodPledge(String periodPledge) {
		this.periodPledge = periodPledge;
	}

	public void setPeriodRePledge(String periodRePledge) {
		this.periodRePledge = periodRePledge;
	}

	/**
	 * The collection setters replace the reference outright. The getters return null only if a
	 * caller passes null, since each field starts as an empty ArrayList.
	 */
	public void setPledgeOutPlaces(Collection<PledgeOutPlaceEntity> pledgeOutPlaces) {
		this.pledgeOutPlaces = pledgeOutPlaces;
	}

	public void setPledgePayments(Collection<PledgePaymentEntity> pledgePayments) {
		this.pledgePayments = pledgePayments;
	}

	public void setPledgeProducts(Collection<PledgeProductEntity> pledgeProducts) {
		this.pledgeProducts = pledgeProducts;
	}

	public void setPledgeReserves(Collection<PledgeReserveEntity> pledgeReserves) {
		this.pledgeReserves = pledgeReserves;
	}

	public void setPledgeStatus(Collection<PledgeStatusEntity> pledgeStatus) {
		this.pledgeStatus = pledgeStatus;
	}

	public void setPledgeValue(PledgeValue pledgeValue) {
		this.pledgeValue = pledgeValue;
	}

	public void setSeria(String seria) {
		this.seria = seria;
	}

	public void setService(Integer service) {
		this.service = service;
	}

	public void setServiceAttributes(String serviceAttributes) {
		this.serviceAttributes = serviceAttributes;
	}

	public void setServiceDriver(String serviceDriver) {
		this.serviceDriver = serviceDriver;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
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

	public Long getIden_client() {
		return iden_client;
	}

	public String getClientGUID() {
		return clientGUID;
	}

	public String getUserGUID() {
		return userGUID;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public Long getNumber() {
		return number;
	}

	public String getSeria() {
		return seria;
	}

	public LocalDateTime getDate() {
		return date;
	}

	public LocalDate getDateSmena() {
		return dateSmena;
	}

	public String getPeriodPledge() {
		return this.periodPledge;
	}

	public String getPeriodRePledge() {
		return this.periodRePledge;
	}

	public String getPeriodGrace() {
		return this.periodGrace;
	}

	public Integer getService() {
		return service;
	}

	public String getServiceDriver() {
		return serviceDriver;
	}

	public String getServiceAttributes() {
		return serviceAttributes;
	}

	public BigDecimal getPercentRate() {
		return percentRate;
	}

	public String getParentGUID() {
		return parentGUID;
	}

	public boolean isDelete() {
		return fDelete;
	}

	public boolean isExclude() {
		return fExclude;
	}

	public boolean isBuying() {
		return fBuying;
	}

	public boolean isIncludeDatePledge() {
		return fIncludeDatePledge;
	}

	public Collection<PledgePaymentEntity> getPledgePayments() {
		return pledgePayments;
	}

	public Collection<PledgeProductEntity> getPledgeProducts() {
		return pledgeProducts;
	}

	public Collection<PledgeReserveEntity> getPledgeReserves() {
		return pledgeReserves;
	}

	public Collection<PledgeOutPlaceEntity> getPledgeOutPlaces() {
		return pledgeOutPlaces;
	}

	public Collection<PledgeStatusEntity> getPledgeStatus() {
		return pledgeStatus;
	}

	public PledgeValue getPledgeValue() {
		return pledgeValue;
	}

	public String getGUID() { return guid; }

	public void setGUID(String GUID) { guid = GUID; }

	/*
	useful static
	 */
	static class RepaymentInfo {
		/**
		 * Mutable pair of a payment GUID and a running repayment total that starts at zero rather
		 * than null.
		 */
		public String pledgePaymentGUID;
		public BigDecimal repayments = BigDecimal.ZERO;
	}

	/**
	 * Starts from BigDecimal.ZERO, so a pledge with no live products yields zero. A null
	 * estimation on a live product makes add throw NullPointerException.
	 */
	public static BigDecimal getSummaEstimations(PledgeEntity pledge) {
		BigDecimal summa = pledge.getPledgeProducts().stream()
				.filter(x -> !x.isDelete())
				.map(PledgeProductEntity::getEstimation)
				.reduce(BigDecimal.ZERO, (decimal, decimal1) -> decimal.add(decimal1));
		return summa;
	}

	/**
	 * Sums getSummaLoans over the payments not flagged deleted; zero when there are none.
	 */
	public static BigDecimal getSummaLoans(PledgeEntity pledge) {
		BigDecimal summa = pledge.getPledgePayments().stream()
				.filter(x -> !x.isDelete())
				.map(PledgePaymentEntity::getSummaLoans)
				.reduce(BigDecimal.ZERO, (decimal, decimal1) -> decimal.add(decimal1));
		return summa;
	}

	/**
	 * Despite the name, the values summed are getSummaPercents of each non-deleted payment.
	 */
	public static BigDecimal getSummaPayments(PledgeEntity pledge) {
		BigDecimal summa = pledge.getPledgePayments().stream()
				.filter(x -> !x.isDelete())
				.map(PledgePaymentEntity::getSummaPercents)
				.reduce(BigDecimal.ZERO, (decimal, decimal1) -> decimal.add(decimal1));
		return summa;
	}

	/**
	 * Covers every non-deleted payment regardless of date; the overload below limits it to a day.
	 */
	public static BigDecimal getSummaRepayments(PledgeEntity pledge) {
		BigDecimal summa = pledge.getPledgePayments().stream()
				.filter(x -> !x.isDelete())
				.map(PledgePaymentEntity::getSummaRepayments)
				.reduce(BigDecimal.ZERO, (decimal, decimal1) -> decimal.add(decimal1));

		return summa;
	}

	/**
	 * Only the calendar day of each payment's timestamp is compared, so a payment on the same day
	 * as date still counts.
	 */
	public static BigDecimal getSummaRepayments(PledgeEntity pledge, LocalDate date) {
		BigDecimal summa = pledge.getPledgePayments().stream()
				.filter(x -> !x.isDelete() && !x.getDate().toLocalDate().isAfter(date))
				.map(PledgePaymentEntity::getSummaRepayments)
				.reduce(BigDecimal.ZERO, (decimal, decimal1) -> decimal.add(decimal1));
		return summa;
	}

	public static BigDecimal getSummaEstimationsByPledgePayment(PledgeEntity pledge
			, PledgePaymentEntity pledgePayment) {
		// Null means no payment or a deleted one. Zero means a live payment that frees no product.
		if (Objects.isNull(pledgePayment)) return null;
		if (pledgePayment.isDelete()) return null;

		// погашения по кредитнику по всем взносам
		List<PledgeRepaymentEntity> repayments = new ArrayList<>();
		// Repayments are gathered from all payments, deleted ones included, in collection order.
		// This way the running balance below reflects earlier repayments in that order.
		for(PledgePaymentEntity payment : pledge.getPledgePayments())
			repayments.addAll(payment.getPledgeRepayments());

		BigDecimal estimation = BigDecimal.ZERO;
		// по имеющимся залогам собрать выкупные цены
		for(PledgeProductEntity product : pledge.getPledgeProducts()) {
			/*
			логика для взноса
			залог выкупается полностью, если на момент выкупа коэффициент (из списка
			погашений) становиться <=0 т.е выкупной цене
			*/
			BigDecimal loan = product.getLoan();
			// The loan balance of a product drops with each of its repayments in turn. The
			// estimation is added once, at the first repayment of the given payment that leaves the
			// balance at or below zero. Example: loan 100, repayments 60 then 40 with the second from this
			// payment gives balance 0, so the estimation is added once.
			for(PledgeRepaymentEntity repayment : repayments) {
				// Deleted repayments neither lower the balance nor trigger the estimation.
				if (repayment.isDelete()) continue;
				// A repayment whose product GUID is null throws NullPointerException here.
				if (repayment.getPledgeProductGUID().equals(product.getGUID())) {
					loan = loan.subtract(repayment.getSumma());
					// Repayments of other payments still lowered the balance above. Only a
					// repayment of the given payment can add the estimation.
					if (repayment.getPledgePayment().getGUID().equals(pledgePayment.getGUID())) {
						if (loan.compareTo(BigDecimal.ZERO) <= 0) {
							estimation = estimation.add(product.getEstimation());
							// Leaves this product's loop, so one product adds its estimation at
							// most once.
							break;
						}
					}
				}
			}
		}
		
		return estimation;
	}

	public static BigDecimal getSummaRepaymentEstimations(PledgeEntity pledge, LocalDate date) {

		// A null pledge fails at once instead of on the first getter call.
		if (pledge == null) throw new NullPointerException();

		// погашения по имеющимся залогам
		Map<String,BigDecimal> productRepayments = new HashMap<>();
		// Each live product gets a zero entry first, so the lookups at 480 and 489 find a value
		// for it.
		for(PledgeProductEntity pledgeProduct : pledge.getPledgeProducts()) {
			if (pledgeProduct.isDelete()) continue;
			productRepayments.put(pledgeProduct.getGUID(), BigDecimal.ZERO);
		}

		// взносы в пределах периода
		for(PledgePaymentEntity payment : pledge.getPledgePayments()) {
			if (payment.isDelete()) continue;
			// Payments dated after the given day are skipped; payments on that day are kept.
			if (payment.getDate().toLocalDate().isAfter(date)) continue;

			for(PledgeRepaymentEntity pledgeRepayment : payment.getPledgeRepayments()) {
				if (pledgeRepayment.isDelete()) continue;
				// Every live repayment of an included payment must name a live product of this
				// pledge. Otherwise get returns null and add throws NullPointerException.
				BigDecimal repayments = productRepayments.get(pledgeRepayment.getPledgeProductGUID());
				productRepayments.put(pledgeRepayment.getPledgeProductGUID(), repayments.add(pledgeRepayment.getSumma()));
			}
		}

		// по имеющимся залогам собрать выкупные цены
		BigDecimal estimations = BigDecimal.ZERO;
		for(PledgeProductEntity pledgeProduct : pledge.getPledgeProducts()) {
			if (pledgeProduct.isDelete()) continue;
			BigDecimal repayments = productRepayments.get(pledgeProduct.getGUID());
			// A product counts once its repaid total reaches its loan. For example, a loan of 100
			// repaid by 60 and 40 reaches 100 and adds the estimation, while 60 alone does not.
			if (repayments.compareTo(pledgeProduct.getLoan()) >= 0)
				estimations = estimations.add(pledgeProduct.getEstimation());
		}

		return estimations;
	}

	/**
	 * With unit code "A", number 15 and seria "X" the result is "A-15 X". An empty or null unit
	 * code drops the prefix, giving "15 X". A null number throws NullPointerException, and a null
	 * seria prints as "null".
	 */
	public String getNumberSeria() {
		String numberSeria =
				(Strings.isNullOrEmpty(getUnitCode())
						? ""
						: getUnitCode() + "-")
						+ getNumber().toString()
						+ " "
						+ getSeria();
		return numberSeria;
	}

	/**
	 * Visits reserves, status, payments, out-places and products in that order and returns this
	 * entity. The cast to T is unchecked, so a mismatched T fails only where the caller uses the
	 * result.
	 */
	@Override
	public <T> T fetch()  {
		this.getPledgeReserves().stream().forEach(o -> {
			if (o instanceof HasFetch) {
				((HasFetch)o).fetch();
			}
		});
		this.getPledgeStatus().stream().forEach(o -> {
			if (o instanceof HasFetch) {
				((HasFetch)o).fetch();
			}
		});
		this.getPledgePayments().stream().forEach(o -> {
			if (o instanceof HasFetch) {
				((HasFetch)o).fetch();
			}
		});
		this.getPledgeOutPlaces().stream().forEach(o -> {
			if (o instanceof HasFetch) {
				((HasFetch)o).fetch();
			}
		});
		this.getPledgeProducts().stream().forEach(o -> {
			if (o instanceof HasFetch) {
				((HasFetch)o).fetch();
			}
		});
		return (T)this;
	}

	/**
	 * Returns the GUID, which is null until setGUID is called.
	 */
	@Override
	public Object getEntityKey() {
		return this.guid;
	}

	/**
	 * Identity rests only on the GUID, so two instances with the same GUID are equal. An entity
	 * without a GUID equals only itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PledgeEntity)) return false;
		PledgeEntity that = (PledgeEntity) o;
		return this.guid != null && this.guid.equals(that.guid);
	}

	/**
	 * Entities without a GUID all hash to 0, which keeps hashCode consistent with equals.
	 */
	@Override
	public int hashCode() {
		return this.guid != null ? this.guid.hashCode() : 0;
	}
}
