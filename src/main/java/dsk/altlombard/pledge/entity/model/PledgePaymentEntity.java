/*
 * Maps a row of the quoted "PledgePayment" table and exposes its loan, percent and repayment rows
 * as three read-only one-to-many collections joined on the children's PledgePaymentGUID column.
 * Static helpers read those collections: three sum the summa of rows not flagged deleted, one sums
 * repayments for a single product, and getPaymentMethod folds the rows' payment methods into one
 * value or PaymentMethod.MIXED. One-to-many collections load lazily by default, so fetch() touches
 * all three while the persistence context is open, letting the helpers run afterwards. Equality,
 * hashing and getEntityKey use guid only.
 */
package dsk.altlombard.pledge.entity.model;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;
import dsk.altlombard.pledge.common.objects.PaymentMethod;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Access(AccessType.FIELD)
@Table(name = "\"PledgePayment\"")
public class PledgePaymentEntity implements HasKey, HasFetch, Serializable
{
	/** serialVersionUID */
	private static final long serialVersionUID = 8098127058292363169L;
	
	@Column(name = "\"Date\"")
	@Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
	private LocalDateTime date;
	
	/**
	 * Stored as a date without time through its own converter, separate from the timestamp kept in
	 * date.
	 */
	@Column(name = "\"DateSmena\"")
	@Convert(converter = LocalDateDatePersistenceConverter.class)
	private LocalDate dateSmena;
	
	@Column(name = "\"Flag_delete\"")
	private boolean fDelete;

	@Id
	@Column(name = "\"GUID\"", length = 36, nullable = false)
	private String guid;
	
	@Column(name = "\"NumOper\"")
	private Integer numOper;
	
	@Column(name = "\"PaymentGUID\"")
	private String paymentGUID;
	
	@Column(name = "\"PaymentMethod\"")
	private Integer paymentMethod;
	
	@Column(name = "\"PaymentUnitGUID\"")
	private String paymentUnitGUID;
	
	/**
	 * Declared non-null, as are type and unitGUID, so all three need values before insert.
	 */
	@Column(name = "\"PeriodPledge\"", nullable = false)
	private String periodPledge;
	
	/**
	 * A plain string column, not a relation, so loading this entity never loads the pledge it
	 * names.
	 */
	@Column(name = "\"PledgeGUID\"")
	private String pledgeGUID;
	
	@Column(name = "\"Type\"", nullable = false)
	private Integer type;

	@Column(name = "\"UnitGUID\"", length = 36, nullable = false)
	private String unitGUID;

	@Column(name = "\"UserGUID\"")
	private String userGUID;

	/**
	 * Because insertable and updatable are false, saving the payment never writes
	 * PledgePaymentGUID on child rows; each child must carry that value itself. Each collection
	 * starts as an empty ArrayList, so on a new instance the helpers see zero rows rather than
	 * null.
	 */
	@OneToMany
	@JoinColumn(name = "\"PledgePaymentGUID\"", insertable = false, updatable = false) 
	private Collection<PledgeLoanEntity> pledgeLoans = new ArrayList<>();
	
	@OneToMany
	@JoinColumn(name = "\"PledgePaymentGUID\"", insertable = false, updatable = false) 
	private Collection<PledgePercentEntity> pledgePercents = new ArrayList<>();
	
	@OneToMany
	@JoinColumn(name = "\"PledgePaymentGUID\"", insertable = false, updatable = false) 
	private Collection<PledgeRepaymentEntity> pledgeRepayments = new ArrayList<>();
	

	public PledgePaymentEntity()
	{
		
	}

	public void setDate(LocalDateTime date)
	{
		this.date = date;
	}
	
	public void setDateSmena(LocalDate dateSmena)
	{
		this.dateSmena = dateSmena;
	}
	
	/**
	 * @param fDelete the fDelete to set
	 */
	public void setDelete(boolean fDelete)
	{
		this.fDelete = fDelete;
	}

	/**
	 * @param numOper the numOper to set
	 */
	public void setNumOper(Integer numOper)
	{
		this.numOper = numOper;
	}

	public void setPaymentGUID(String paymentGUID)
	{
		this.paymentGUID = paymentGUID;
	}
	
	public void setPaymentMethod(Integer paymentMethod)
	{
		this.paymentMethod = paymentMethod;
	}
	
	public void setPaymentUnitGUID(String paymentUnitGUID)
	{
		this.paymentUnitGUID = paymentUnitGUID;
	}
	
	public void setPeriodPledge(String periodPledge)
	{
		this.periodPledge = periodPledge;
	}

	public void setPledgeGUID(String pledgeGUID)
	{
		this.pledgeGUID = pledgeGUID;
	}

	/**
	 * Replaces the collection reference wholesale; with the read-only join this changes only what
	 * the helpers see in memory, not the children's PledgePaymentGUID in the database.
	 */
	public void setPledgeLoans(Collection<PledgeLoanEntity> pledgeLoans)
	{
		this.pledgeLoans = pledgeLoans;
	}
	
	public void setPledgePercents(Collection<PledgePercentEntity> pledgePercents)
	{
		this.pledgePercents = pledgePercents;
	}
		
	public void setPledgeRepayments(Collection<PledgeRepaymentEntity> pledgeRepayments)
	{
		this.pledgeRepayments = pledgeRepayments;
	}
	
	public void setType(Integer type)
	{
		this.type = type;
	}

	/**
	 * @param unitGUID the unitGUID to set
	 */
	public void setUnitGUID(String unitGUID)
	{
		this.unitGUID = unitGUID;
	}
	
	/**
	 * @param userGUID the userGUID to set
	 */
	public void setUserGUID(String userGUID)
	{
		this.userGUID = userGUID;
	}
	
	/**
	 * @return the unitGUID
	 */
	public String getUnitGUID()
	{
		return unitGUID;
	}

	public LocalDateTime getDate()
	{
		return date;
	}
	
	public LocalDate getDateSmena()
	{
		return dateSmena;
	}

	public String getPeriodPledge()
	{
		return periodPledge;
	}
	
	public Integer getType()
	{
		return type;
	}
	
	public Integer getNumOper()
	{
		return numOper;
	}

	public String getUserGUID()
	{
		return userGUID;
	}

	public Integer getPaymentMethod()
	{
		return paymentMethod;
	}
	
	public String getPaymentGUID()
	{
		return paymentGUID;
	}
	
	public String getPaymentUnitGUID()
	{
		return paymentUnitGUID;
	}

	/**
	 * @return the fDelete
	 */
	public boolean isDelete()
	{
		return fDelete;
	}

	/**
	 * @return the pledgeGUID
	 */
	public String getPledgeGUID()
	{
		return pledgeGUID;
	}

	/**
	 * @return the pledgeLoans
	 */
	public Collection<PledgeLoanEntity> getPledgeLoans()
	{
		return pledgeLoans;
	}
	
	/**
	 * @return the pledgePercents
	 */
	public Collection<PledgePercentEntity> getPledgePercents()
	{
		return pledgePercents;
	}
	
	/**
	 * @return the pledgeRepayments
	 */
	public Collection<PledgeRepaymentEntity> getPledgeRepayments()
	{
		return pledgeRepayments;
	}
	
	/**
	 * @return the guid
	 */
	public String getGUID()
	{
		return guid;
	}

	/**
	 * @param guid the guid to set
	 */
	public void setGUID(String guid)
	{
		this.guid = guid;
	}

	/**
	 * Starts from BigDecimal.ZERO and skips deleted rows, so an empty or fully deleted list yields
	 * zero; loans of 100 (deleted), 50 and 25 give 75. The percent and repayment sums below work
	 * the same way.
	 */
	public static BigDecimal getSummaLoans(PledgePaymentEntity pledgePayment)
	{
		return pledgePayment.getPledgeLoans()
				            .stream()
				            .filter(x -> !x.isDelete())
				            .map(PledgeLoanEntity::getSumma)
				            .reduce(BigDecimal.ZERO, (d, d1) -> d.add(d1));
	}
	
	public static BigDecimal getSummaPercents(PledgePaymentEntity pledgePayment)
	{
		return pledgePayment.getPledgePercents()
				            .stream()
				            .filter(x -> !x.isDelete())
				            .map(PledgePercentEntity::getSumma)
				            .reduce(BigDecimal.ZERO, (d, d1) -> d.add(d1));
	}
	
	public static BigDecimal getSummaRepayments(PledgePaymentEntity pledgePayment)
	{
		return pledgePayment.getPledgeRepayments()
				            .stream()
				            .filter(x -> !x.isDelete())
				            .map(PledgeRepaymentEntity::getSumma)
				            .reduce(BigDecimal.ZERO, (d, d1) -> d.add(d1));
	}

	/**
	 * Repayment sum limited to rows whose product GUID equals the argument; repayments of 30 for
	 * product A and 20 for product B, asked for A, give 30.
	 */
	public static BigDecimal getSummaRepaymentsForProduct(PledgePaymentEntity pledgePayment, String pledgeProductGUID)
	{
		return pledgePayment.getPledgeRepayments()
				            .stream()
				            .filter(x -> !x.isDelete() && x.getPledgeProductGUID().equals(pledgeProductGUID))
				            .map(PledgeRepaymentEntity::getSumma)
				            .reduce(BigDecimal.ZERO, (d, d1) -> d.add(d1));
	}

	/**
	 * Every non-deleted entry of each list is checked until one differs.
	 */
	public static int getPaymentMethod(PledgePaymentEntity pledgePayment)
	{
		// Zero marks "no method chosen yet", so the result stays 0 when every list is empty or all
		// rows are deleted; a row reporting 0 while nothing is chosen leaves it unchosen, and the
		// next row decides.
		int method = 0;
		for(PledgeLoanEntity obj : pledgePayment.getPledgeLoans())
		{
			if(obj.isDelete())
			{
				continue;
			}
			// The first non-deleted row fixes the method; each later non-deleted row is compared,
			// and the loop stops at the first that differs.
			if(method == 0)
			{
				method = obj.getPaymentMethod();
				continue;
			}
			if(method != obj.getPaymentMethod())
			{
				method = PaymentMethod.MIXED;
				break;
			}
		}

		// The method chosen from loans carries into this pass, so a percent row differing from the
		// loans also gives MIXED; once MIXED is reached this pass is skipped. Loans 1, 1 with
		// percents 2 give MIXED; all loans deleted with percents 2, 2 give 2.
		if(method != PaymentMethod.MIXED)
		{
			for(PledgePercentEntity obj : pledgePayment.getPledgePercents())
			{
				if(obj.isDelete())
				{
					continue;
				}
				if(method == 0)
				{
					method = obj.getPaymentMethod();
					continue;
				}
				if(method != obj.getPaymentMethod())
				{
					method = PaymentMethod.MIXED;
					break;
				}
			}
		}

		// Same check over repayments, continuing from whatever the loan and percent passes left.
		if(method != PaymentMethod.MIXED)
		{
			for(PledgeRepaymentEntity obj : pledgePayment.getPledgeRepayments())
			{
				if(obj.isDelete())
				{
					continue;
				}
				if(method == 0)
				{
					method = obj.getPaymentMethod();
					continue;
				}
				if(method != obj.getPaymentMethod())
				{
					method = PaymentMethod.MIXED;
					break;
				}
			}
		}

		return method;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T fetch()
	{
		// size() forces each lazy collection to be read from the database now, so later access
		// after the persistence context closes finds the rows already loaded.
		getPledgeLoans().size();
		getPledgePercents().size();
		getPledgeRepayments().size();
		// Unchecked cast: the caller picks T, and any T other than this class fails with
		// ClassCastException at the caller's assignment.
		return (T) this;
	}

	@Override
	public Object getEntityKey()
	{
		return guid;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof PledgePaymentEntity)) return false;

		PledgePaymentEntity that = (PledgePaymentEntity) o;

		// Only guid is compared; it must be non-null on this instance, or equals throws
		// NullPointerException.
		return guid.equals(that.guid);
	}

	@Override
	public int hashCode()
	{
		return guid.hashCode();
	}
}
