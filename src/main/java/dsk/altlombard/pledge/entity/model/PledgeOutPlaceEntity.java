/*
 * Maps one row of the quoted "OutPlace" table onto a JPA entity keyed by the string GUID, with a
 * many-to-one link to PledgeEntity through the PledgeGUID column. With field access the
 * persistence provider reads and writes the fields directly, so the getters and setters serve
 * application code only. Equality, hashing and getEntityKey all use guid alone, so guid must be
 * set before an instance is compared or put in a hash-based collection.
 */
package dsk.altlombard.pledge.entity.model;

import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;

import java.io.Serializable;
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

@Entity
@Access(AccessType.FIELD)
@Table(name = "\"OutPlace\"")
public class PledgeOutPlaceEntity implements HasKey, Serializable
{
	/** serialVersionUID */
	private static final long serialVersionUID = -7449649877917676286L;

	@Column(name = "\"Basis\"")
	private String basis;

	/**
	 * Declared non-null, so a date must be set before the row is inserted.
	 */
	@Column(name = "\"Data\"", nullable = false)
	@Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
	private LocalDateTime date;

	@Column(name = "\"Description\"")
	private String description;

	/**
	 * Primitive flag, so a new instance starts as false until setDelete is called.
	 */
	@Column(name = "\"Flag_delete\"")
	private boolean fDelete;

	@Id
	@Column(name = "\"GUID\"", length = 36, nullable = false)
	private String guid;

	@Column(name = "\"Iden\"", nullable = false)
	private Long iden;

	@Column(name = "\"Iden_bilet\"", nullable = false)
	private Long iden_bilet;

	/**
	 * This side owns the foreign key: the pledge set here is written to PledgeGUID on insert or
	 * update, and a null pledge leaves that column null.
	 */
	@ManyToOne
	@JoinColumn(name = "\"PledgeGUID\"")
	private PledgeEntity pledge;

	@Column(name = "\"Type\"")
	private Integer type;

	@Column(name = "\"UnitGUID\"", length = 36, nullable = false)
	private String unitGUID;

	@Column(name = "\"UserGUID\"", length = 36, nullable = false)
	private String userGUID;

	public PledgeOutPlaceEntity()
	{

	}

	public void setBasis(String basis)
	{
		this.basis = basis;
	}

	public void setDate(LocalDateTime date)
	{
		this.date = date;
	}

	/**
	 * @param fDelete the fDelete to set
	 */
	public void setDelete(boolean fDelete)
	{
		this.fDelete = fDelete;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * @param iden the iden to set
	 */
	public void setIden(Long iden)
	{
		this.iden = iden;
	}

	/**
	 * @param iden_bilet the iden_bilet to set
	 */
	public void setIden_bilet(Long iden_bilet)
	{
		this.iden_bilet = iden_bilet;
	}

	public void setPledge(PledgeEntity pledge)
	{
		this.pledge = pledge;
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
	public Long getIden()
	{
		return iden;
	}

	public Long getIden_bilet()
	{
		return iden_bilet;
	}

	public LocalDateTime getDate()
	{
		return date;
	}

	public String getBasis()
	{
		return basis;
	}

	public String getDescription()
	{
		return description;
	}

	public Integer getType()
	{
		return type;
	}

	public String getUserGUID()
	{
		return userGUID;
	}

	/**
	 * @return the fDelete
	 */
	public boolean isDelete()
	{
		return fDelete;
	}

	public PledgeEntity getPledge()
	{
		return pledge;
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

	@Override
	public Object getEntityKey()
	{
		return guid;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof PledgeOutPlaceEntity)) return false;

		PledgeOutPlaceEntity that = (PledgeOutPlaceEntity) o;

		// Only guid is compared, so two instances with the same key are equal even if every other
		// field differs; a null guid on this instance throws NullPointerException.
		return guid.equals(that.guid);
	}

	@Override
	public int hashCode()
	{
		// Matches equals by hashing guid only; changing guid while the instance sits in a HashSet
		// strands the entry under its old hash.
		return guid.hashCode();
	}
}
