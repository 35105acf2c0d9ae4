/*
 * JPA entity for rows of the quoted "UnitWorkPeriod" table: a begin and end date tied to one Unit
 * through the non-null UnitGUID column. It is the element type of Unit.workPeriods, which maps the
 * same column from the other side, and both directions are fetched eagerly. Dates are mapped as
 * DATE, so any time of day is not kept. Equality and hashing use only the GUID, which has no
 * default here and is null until set.
 */
package dsk.repository.entity;

import dsk.repository.entity.flag.FlagMD;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Рабочий период подразделения.
 */
@Entity
@Table(name = "\"UnitWorkPeriod\"")
public class UnitWorkPeriod extends FlagMD implements Serializable {

	private static final long serialVersionUID = -3571583014125343256L;
	
	/**
	 * Глобальный идентификатор.
	 */
	@Id
    @Column(name = "\"GUID\"", length = 40)
    private String guid;
		
	/**
	 * Подразделение.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"UnitGUID\"", nullable = false)
	private Unit unit;
	
	/**
	 * Дата начала периода.
	 */
	@Column(name = "\"DataBegin\"")
	@Temporal(TemporalType.DATE)
	private Date dataBegin;
	
	/**
	 * Дата окончания периода.
	 */
	@Column(name = "\"DataEnd\"")
	@Temporal(TemporalType.DATE)
	private Date dataEnd;
	
	public String getGUID() {
        return guid;
    }
	public void setGUID(String value) {
        this.guid = value;
    }
			
	/**
	 * Either date may be null, and nothing here checks that the beginning comes before the end.
	 */
	public Date getDataBegin() {
        return dataBegin;
    }
	public void setDataBegin(Date value) {
        this.dataBegin = value;
    }
	
	public Date getDataEnd() {
        return dataEnd;
    }
	public void setDataEnd(Date value) {
        this.dataEnd = value;
    }
	
    /**
     * The Unit is fetched eagerly, and that Unit eagerly fetches its own periods, so loading one
     * side brings in the other.
     */
    public Unit getUnit() {
    	return this.unit;
    }
    public void setUnit(Unit unit) {
    	this.unit = unit;    	
    }
    
    /**
     * Compares GUIDs only; two new periods whose GUID was never set are both null and so compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
	    if (this == o) return true;
	    if (!(o instanceof UnitWorkPeriod)) return false;
	    UnitWorkPeriod other = (UnitWorkPeriod) o;
        return this.guid != null 
        		? this.guid.equals(other.guid) 
        		: other.guid == null;
    }

    /**
     * Consistent with equals: a null GUID hashes to 0, and changing the GUID while the period is
     * in a hashed collection makes it unreachable there.
     */
    @Override
    public int hashCode() {
        return this.guid != null 
        		? this.guid.hashCode() 
        		: 0;
    }
}
