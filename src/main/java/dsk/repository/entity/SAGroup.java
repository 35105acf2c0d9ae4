/*
 * JPA entity granting or denying one action within one section to a group, identified by its own
 * GUID. The permission is stored as a Byte in Flag. isFlag and setFlag(boolean) convert it to a
 * boolean, with 1 meaning allowed and 0 as the default. Equality and hash code use only the GUID.
 */
package dsk.repository.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Действие для ГРУППЫ
 *
 */
@Entity
@Table(name = "\"SAGroup\"")
public class SAGroup implements Serializable {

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
	 * GUID Группы
	 */
	@Column(name="\"GroupGUID\"", length = 40, nullable = false)
	private String groupGUID;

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
	 * Any stored value other than 1 reads as not allowed.
	 */
	public boolean isFlag(){
		return getFlag().equals((byte)(1));
	}
	
	/**
	 * The casts give the conditional the type Byte, so the call goes to setFlag(Byte) and stores 1
	 * or 0.
	 */
	public void setFlag(boolean flag){
		setFlag(flag ? (Byte)(byte)(1) : (Byte)(byte)(0));
	}

	public String getGroupGUID() {
		return groupGUID;
	}

	public void setGroupGUID(String groupGUID) {
		this.groupGUID = groupGUID;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
        if (!(o instanceof SAGroup)) return false;

        SAGroup obj = (SAGroup) o;

        // Rows with the same GUID are equal whatever their group, codes or flag.
        return guid != null ? guid.equals(obj.guid) : obj.guid == null;
	}

	@Override
	public int hashCode() {
		return (guid != null ? guid.hashCode() : 0);
	}	
}
