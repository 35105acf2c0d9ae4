/*
 * JPA entity granting or denying one action within one section to a single user, keyed by its own
 * GUID. It mirrors the group permission record but holds a user GUID instead of a group GUID. Flag
 * is stored as a Byte, where 1 means allowed and the default 0 means denied. Equality and hash
 * code rest on the GUID alone.
 */
package dsk.repository.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Действие для пользователя
 *
 */
@Entity
@Table(name = "\"SAUser\"")
public class SAUser implements Serializable {

	/**
	 * версия в которой была внесена в последний раз изменения
	 */
	private static final long serialVersionUID = -8047623127486727066L;

	/**
	 * GUID действия для разделов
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
	 * Код раздела
	 */
	@Column(name="\"SectionCode\"", length = 20, nullable = false)
	private String sectionCode;

	/**
	 * Код действия
	 */
	@Column(name="\"ActionCode\"", length = 20, nullable = false)
	private String actionCode;

	/**
	 * Разрешен
	 */
	@Column(name="\"Flag\"", nullable = false)
	private Byte flag = 0;

	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}

	public String getSectionCode() {
		return sectionCode;
	}

	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}

	public String getActionCode() {
		return actionCode;
	}

	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}

	public Byte getFlag() {
		return flag;
	}

	public void setFlag(Byte flag) {
		this.flag = flag;
	}
	
	/**
	 * Compares with a boxed 1, so a value such as 2 also reads as not allowed.
	 */
	public boolean isFlag(){
		return getFlag().equals((byte)(1));
	}
	
	/**
	 * The Byte casts make the conditional resolve to setFlag(Byte), storing exactly 1 or 0.
	 */
	public void setFlag(boolean flag){
		setFlag(flag ? (Byte)(byte)(1) : (Byte)(byte)(0));
	}

	public String getUserGUID() {
		return userGUID;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
        if (!(o instanceof SAUser)) return false;

        SAUser obj = (SAUser) o;

        // Only the GUID decides equality; user, codes and flag are ignored.
        return guid != null ? guid.equals(obj.guid) : obj.guid == null;
	}

	@Override
	public int hashCode() {
		return (guid != null ? guid.hashCode() : 0);
	}	
}
