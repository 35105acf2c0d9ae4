/*
 * JPA entity for rows of the quoted "UserWorkPeriod" table: a begin and end date tied to one User
 * through the non-null UserGUID column. It is the element type of User.workPeriods, which maps the
 * same column from the other side, and both sides are fetched eagerly. Dates are mapped as DATE,
 * so any time of day is dropped. Equality and hashing use only the GUID, which defaults to an
 * empty string.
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
 * Рабочий период сотрудника организации.
 */
@Entity
@Table(name = "\"UserWorkPeriod\"")
public class UserWorkPeriod extends FlagMD implements Serializable {

	private static final long serialVersionUID = -3571583014125343256L;
	
	/**
	 * Глобальный идентификатор.
	 */
	@Id
	@Column(name = "\"GUID\"", length = 40)
    private String guid = "";
		
	/**
	 * Пользователь.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"UserGUID\"", nullable = false)
	private User user;
	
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
	 * The User is fetched eagerly, and that User eagerly loads its own periods, so loading either
	 * side brings in the other.
	 */
	public User getUser() {
		return user;
	}
    public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Compares GUIDs only; with the "" default, two new periods compare equal until distinct GUIDs
	 * are assigned.
	 */
	@Override
    public boolean equals(Object o) {
	    if (this == o) return true;
	    if (!(o instanceof UserWorkPeriod)) return false;
	    UserWorkPeriod other = (UserWorkPeriod) o;
        return this.guid != null 
        		? this.guid.equals(other.guid) 
        		: other.guid == null;
    }

    /**
     * Consistent with equals; a null GUID hashes to 0, and changing the GUID while the period is
     * in a hashed collection makes it unreachable there.
     */
    @Override
    public int hashCode() {
        return this.guid != null 
        		? this.guid.hashCode() 
        		: 0;
    }
}
