/*
 * JPA entity linking a license GUID to a workplace GUID, with an expiration date and a
 * confirmation flag. The flag is stored as a Byte. isConfirm and setConfirm translate it to and
 * from a boolean, where 1 means confirmed. Equality and hash code use only the GUID.
 */
package dsk.repository.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Лицензия рабочего места
 *
 */
@Entity
@Table(name = "\"LicenseWorkPlace\"")
public class LicenseWorkPlace implements Serializable {
	/**
	 * версия в которой была внесена в последний раз изменения
	 */
	private static final long serialVersionUID = -1622837678993327176L;

	/**
	 * GUID заказа
	 */
	@Id
	@Column(name="\"GUID\"", length = 40)
	private String guid = "";
	
	/**
	 * GUID рабочего места
	 */
	@Column(name="\"WorkPlaceGUID\"", length = 40)
	private String workPlaceGUID = "";
	
	/**
	 * Дата окончания лицензии
	 */
	@Temporal(TemporalType.DATE)
	@Column(name="\"ExpirationDate\"")
	private Date expirationDate;

	/**
	 * Подтверждение лицензии
	 */
	@Column(name="\"Flag_confirm\"")
	private Byte flag_confirm = 0;
	
	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}

	public String getWorkPlaceGUID() {
		return workPlaceGUID;
	}

	public void setWorkPlaceGUID(String workPlaceGUID) {
		this.workPlaceGUID = workPlaceGUID;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public Byte getFlag_confirm() {
		return flag_confirm;
	}

	public void setFlag_confirm(Byte flag_confirm) {
		this.flag_confirm = flag_confirm;
	}
	
	/**
	 * True only when the stored byte equals 1; 0 or any other value reads as unconfirmed.
	 */
	public boolean isConfirm(){
		return getFlag_confirm().equals((byte)(1));
	}
	
	/**
	 * Writes 1 for true and 0 for false, matching the default of 0 set on the field.
	 */
	public void setConfirm(boolean flag){
		setFlag_confirm(flag ? (byte)(1) : (byte)(0));
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
        if (!(o instanceof LicenseWorkPlace)) return false;

        LicenseWorkPlace workPlace = (LicenseWorkPlace) o;

        // Two records with the same GUID are equal even if their workplace, date or flag differ.
        return guid != null ? guid.equals(workPlace.guid) : workPlace.guid == null;
	}

	@Override
	public int hashCode() {
		return (guid != null ? guid.hashCode() : 0);
	}
}
