/*
 * Maps one row of the quoted "dirContragent" table to a JPA entity holding names, registration
 * codes and flags, with organization and deletion columns inherited. Two flags are kept as short
 * values and exposed as booleans through isIB/setIB and isGroup/setGroup. Identity rests on the
 * guid column only, which getEntityKey, equals and hashCode share.
 */
package dsk.altlombard.directory.view.model.contragent;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 *
 * Контрагент
 *
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirContragent\"")
public class ContragentView extends OrganizationDelBaseEntity implements HasKey, HasFetch, Serializable {
	private static final long serialVersionUID = 628301158667597672L;

	/**
	 * Primary key; a null guid makes equals and hashCode throw NullPointerException.
	 */
	@Id
	@Column(name = "\"GUID\"", nullable = false, length = 36)
	private String guid;
	@Column(name = "\"Name\"", nullable = false, length = 500)
	private String name;
	@Column(name = "\"NameFull\"", nullable = false, length = 500)
	private String nameFull;
	@Column(name = "\"INN\"", length = 50)
	private String inn;
	@Column(name = "\"KPP\"", length = 50)
	private String kpp;
	@Column(name = "\"OGRN\"", length = 50)
	private String ogrn;
	@Column(name = "\"OGRNIP\"", length = 50)
	private String ogrnip;
	/**
	 * Stored as a short and 0 by default, so a new instance reads as false.
	 */
	@Column(name = "\"fIB\"", nullable = false)
	private short fIB = 0;
	@Column(name = "\"fGroup\"", nullable = false)
	private short fGroup = 0;
	@Column(name = "\"UserGUID\"", nullable = false, length = 36)
	private String userGUID;
	/**
	 * Nullable 36-character column that the provider fills and stores through field access.
	 */
	@Column(name = "\"ParentGUID\"", length = 36)
	private String parentGUID;

	public ContragentView() {

	}

	/**
	 * Returns null rather than a collection of dependent entities, so callers must null-check.
	 */
	@Override
	public Collection<DelBaseEntity> getEntityForDeleting() {
		return null;
	}

	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameFull() {
		return nameFull;
	}

	public void setNameFull(String nameFull) {
		this.nameFull = nameFull;
	}

	public String getINN() {
		return inn;
	}

	public void setINN(String inn) {
		this.inn = inn;
	}

	public String getKPP() {
		return kpp;
	}

	public void setKPP(String kpp) {
		this.kpp = kpp;
	}

	public String getOGRN() {
		return ogrn;
	}

	public void setOGRN(String ogrn) {
		this.ogrn = ogrn;
	}

	public String getOGRNIP() {
		return ogrnip;
	}

	public void setOGRNIP(String ogrnip) {
		this.ogrnip = ogrnip;
	}

	/**
	 * True only for exactly 1: a stored 0 or 2 both read as false.
	 */
	public boolean isIB() {
		return fIB == 1;
	}

	/**
	 * Writes 1 for true and 0 for false, so a value set here comes back unchanged from isIB.
	 */
	public void setIB(boolean fIB) {
		this.fIB = fIB ? (short) 1 : 0;
	}

	public boolean isGroup() {
		return fGroup == 1;
	}

	/**
	 * Uses the same 1/0 encoding as setIB; isGroup treats any stored value other than 1 as false.
	 */
	public void setGroup(boolean fGroup) {
		this.fGroup = fGroup ? (short) 1 : 0;
	}

	public String getUserGUID() {
		return userGUID;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	@Override
	public Object getEntityKey() {
		return guid;
	}

	/**
	 * Unchecked cast of this to the caller's T; a mismatched type fails at the caller with
	 * ClassCastException.
	 */
	@Override
	public <T> T fetch() {
		return (T) this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof ContragentView))
			return false;
		ContragentView that = (ContragentView) o;
		return guid.equals(that.guid);
	}
	@Override
	public int hashCode() {
		return guid.hashCode();
	}
}
