/*
 * Maps a row of the quoted "PledgePaymentRemote" table, holding a pledge's GUID, number, seria,
 * unit code and unit GUID plus a pledgePaymentGUID, all as plain columns rather than relations.
 * Percent and repayment rows hang off it through read-only one-to-many collections joined on
 * PledgePaymentRemoteGUID. Static helpers sum the summa of non-deleted child rows, and fetch()
 * loads both collections so those helpers can run after the persistence context closes. Equality,
 * hashing and getEntityKey use guid only.
 */
package dsk.altlombard.pledge.entity.model;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;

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
@Table(name = "\"PledgePaymentRemote\"")
public class PledgePaymentRemoteEntity implements HasKey, HasFetch, Serializable
{
	/** serialVersionUID */
	private static final long serialVersionUID = 8098127058292363169L;
	
	@Column(name = "\"Date\"")
	@Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
	private LocalDateTime date;
	
	@Column(name = "\"DateSmena\"")
	@Convert(converter = LocalDateDatePersistenceConverter.class)
	private LocalDate dateSmena;
	
	@Column(name = "\"Flag_delete\"")
	private boolean fDelete;

	@Id
	@Column(name = "\"GUID\"", length = 36, nullable = false)
	private String guid;
	
	/**
	 * These GUID columns are declared non-null and are plain strings, so loading this entity never
	 * loads the pledge, payment or unit they name.
	 */
	@Column(name = "\"PledgeGUID\"", length = 36, nullable = false)
	private String pledgeGUID;
	
	@Column(name = "\"PledgeNumber\"")
	private String pledgeNumber;
	
	@Column(name = "\"PledgePaymentGUID\"", length = 36, nullable = false)
	private String pledgePaymentGUID;
	
	@Column(name = "\"PledgeSeria\"")
	private String pledgeSeria;
	
	@Column(name = "\"PledgeUnitCode\"")
	private String pledgeUnitCode;
	
	@Column(name = "\"PledgeUnitGUID\"", length = 36, nullable = false)
	private String pledgeUnitGUID;

	@Column(name = "\"UnitGUID\"", length = 36, nullable = false)
	private String unitGUID;
	
	@Column(name = "\"UserGUID\"")
	private String userGUID;

	/**
	 * There is no loan collection here, unlike PledgePaymentEntity. The join is read-only, so
	 * saving this entity never writes PledgePaymentRemoteGUID on child rows. Both collections
	 * start empty, so on a new instance the helpers return zero.
	 */
	@OneToMany
	@JoinColumn(name = "\"PledgePaymentRemoteGUID\"", insertable = false, updatable = false) 
	private Collection<PledgePercentRemoteEntity> pledgePercents = new ArrayList<>();
	
	@OneToMany
	@JoinColumn(name = "\"PledgePaymentRemoteGUID\"", insertable = false, updatable = false) 
	private Collection<PledgeRepaymentRemoteEntity> pledgeRepayments = new ArrayList<>();
	

	public PledgePaymentRemoteEntity()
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
	
	public void setDelete(boolean fDelete)
	{
		this.fDelete = fDelete;
	}

	public void setPledgeGUID(String pledgeGUID)
	{
		this.pledgeGUID = pledgeGUID;
	}

	public void setPledgeNumber(String pledgeNumber)
	{
		this.pledgeNumber = pledgeNumber;
	}

	public void setPledgePaymentGUID(String pledgePaymentGUID)
	{
		this.pledgePaymentGUID = pledgePaymentGUID;
	}
	
	public void setPledgePercents(Collection<PledgePercentRemoteEntity> pledgePercents)
	{
		this.pledgePercents = pledgePercents;
	}
		
	public void setPledgeRepayments(Collection<PledgeRepaymentRemoteEntity> pledgeRepayments)
	{
		this.pledgeRepayments = pledgeRepayments;
	}
	
	public void setPledgeSeria(String pledgeSeria)
	{
		this.pledgeSeria = pledgeSeria;
	}
	
	public void setPledgeUnitCode(String pledgeUnitCode)
	{
		this.pledgeUnitCode = pledgeUnitCode;
	}
	
	public void setPledgeUnitGUID(String pledgeUnitGUID)
	{
		this.pledgeUnitGUID = pledgeUnitGUID;
	}
	
	public void setUnitGUID(String unitGUID)
	{
		this.unitGUID = unitGUID;
	}
	
	public void setUserGUID(String userGUID)
	{
		this.userGUID = userGUID;
	}
	
	public String getUnitGUID()
	{
		return unitGUID;
	}

	public String getPledgeGUID()
	{
		return pledgeGUID;
	}

	public String getPledgeUnitGUID()
	{
		return pledgeUnitGUID;
	}
	
	public String getPledgePaymentGUID()
	{
		return pledgePaymentGUID;
	}

	public LocalDateTime getDate()
	{
		return date;
	}
	
	public LocalDate getDateSmena()
	{
		return dateSmena;
	}

	public String getPledgeNumber()
	{
		return pledgeNumber;
	}

	public String getPledgeSeria()
	{
		return pledgeSeria;
	}

	public String getPledgeUnitCode()
	{
		return pledgeUnitCode;
	}

	public String getUserGUID()
	{
		return userGUID;
	}

	public boolean isDelete()
	{
		return fDelete;
	}

	public Collection<PledgePercentRemoteEntity> getPledgePercents()
	{
		return pledgePercents;
	}
	
	public Collection<PledgeRepaymentRemoteEntity> getPledgeRepayments()
	{
		return pledgeRepayments;
	}
	
	public String getGUID()
	{
		return guid;
	}

	public void setGUID(String guid)
	{
		this.guid = guid;
	}

	/**
	 * Starts from BigDecimal.ZERO and skips deleted rows, so empty or fully deleted lists give
	 * zero; percents of 10, 5 (deleted) and 7 give 17.
	 */
	public static BigDecimal getSummaPercents(PledgePaymentRemoteEntity pledgePayment)
	{
		return pledgePayment.getPledgePercents()
				            .stream()
				            .filter(x -> !x.isDelete())
				            .map(PledgePercentRemoteEntity::getSumma)
				            .reduce(BigDecimal.ZERO, (d, d1) -> d.add(d1));
	}
	
	public static BigDecimal getSummaRepayments(PledgePaymentRemoteEntity pledgePayment)
	{
		return pledgePayment.getPledgeRepayments()
				            .stream()
				            .filter(x -> !x.isDelete())
				            .map(PledgeRepaymentRemoteEntity::getSumma)
				            .reduce(BigDecimal.ZERO, (d, d1) -> d.add(d1));
	}

	/**
	 * Adds a product filter to the repayment sum: rows of 40 for product A and 60 for product B,
	 * asked for A, give 40.
	 */
	public static BigDecimal getSummaRepaymentsForProduct(PledgePaymentRemoteEntity pledgePayment, String pledgeProductGUID)
	{
		return pledgePayment.getPledgeRepayments()
				            .stream()
				            .filter(x -> !x.isDelete() && x.getPledgeProductGUID().equals(pledgeProductGUID))
				            .map(PledgeRepaymentRemoteEntity::getSumma)
				            .reduce(BigDecimal.ZERO, (d, d1) -> d.add(d1));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T fetch()
	{
		// size() makes both lazy collections load while a session is open; afterwards the getSumma
		// helpers can read them without the database.
		getPledgePercents().size();
		getPledgeRepayments().size();
		// Unchecked cast; the caller's chosen T must be this class, or the assignment fails with
		// ClassCastException.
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
		if (!(o instanceof PledgePaymentRemoteEntity)) return false;

		PledgePaymentRemoteEntity that = (PledgePaymentRemoteEntity) o;

		// guid must be set on this instance, or equals throws NullPointerException; hashCode
		// relies on the same field.
		return guid.equals(that.guid);
	}

	@Override
	public int hashCode()
	{
		return guid.hashCode();
	}
}
