/*
 * JPA entity holding one password value for a user, with the start and expiration dates of its
 * validity. Both dates use TemporalType.DATE, so only the calendar day is persisted and any time
 * of day is dropped. Equality and hash code rest on the GUID only.
 */
package dsk.repository.entity;

import dsk.repository.entity.flag.FlagAMD;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Класс для сохранения информации о пароле 
 *
 */
@Entity
@Table(name = "\"Password\"")
public class Password extends FlagAMD implements Serializable{
	
	/**
	 * версия в которой была внесена в последний раз изменения
	 */
	private static final long serialVersionUID = 3436706679803906300L;

	/**
	 * GUID пароля
	 */
	@Id
	@Column(name="\"GUID\"", length = 40)
	private String guid;

	/**
	 * GUID пользователя
	 */
	@Column(name="\"UserGUID\"", length = 40, nullable = false)
	private String userGUID;

	/**
	 * Пароль
	 */
	@Column(name="\"Password\"", length = 100, nullable = false)
	private String password;

	/**
	 * Дата начала действия пароля
	 */
	@Temporal(TemporalType.DATE)
	@Column(name="\"DataStart\"")
	private Date dataStart;

	/**
	 * Дата окончания действия пароля
	 */
	@Temporal(TemporalType.DATE)
	@Column(name="\"DataExpiration\"")
	private Date dataExpiration;

	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}

	/**
	 * The user's GUID. The column is not nullable, so it must be set before the entity is saved.
	 */
	public String getUserGUID() {
		return userGUID;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Date getDataStart() {
		return dataStart;
	}

	public void setDataStart(Date dataStart) {
		this.dataStart = dataStart;
	}

	/**
	 * Once loaded from the database, the value carries only the day, because the column is mapped
	 * as DATE.
	 */
	public Date getDataExpiration() {
		return dataExpiration;
	}

	public void setDataExpiration(Date dataExpiration) {
		this.dataExpiration = dataExpiration;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
        if (!(o instanceof Password)) return false;

        Password pass = (Password) o;

        // Two Password objects with the same GUID are equal even when the password text or dates
        // differ, so a set keeps only one per GUID.
        return guid != null ? guid.equals(pass.guid) : pass.guid == null;
	}

	@Override
	public int hashCode() {
		return (guid != null ? guid.hashCode() : 0);
	}	
	
}
