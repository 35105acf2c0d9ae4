/*
 * Maps one bank account row of a contragent to the dirContragentBank table. Each row is keyed by a
 * GUID string and linked to its owning ContragentEntity through the ContragentGUID column. The
 * account fields are exposed through the Bank interface, and one row can be flagged as the
 * default. Equality and hashing go by the GUID alone, so a copy and a loaded instance with the
 * same key compare equal. The parent contragent picks its default bank from these rows by the flag
 * and the deleted mark.
 */
package dsk.altlombard.directory.entity.model.contragent;

import dsk.altlombard.directory.common.Bank;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Access(value=AccessType.FIELD)
@Entity
@Table(name="\"dirContragentBank\"")
public class ContragentBankEntity extends OrganizationDelBaseEntity
    implements Bank, HasKeyGUID, HasFetch, Serializable {
  
  private static final long serialVersionUID = -1704551216092452844L;

  /**
   * New rows start as not default, and the value passes through BooleanIntegerPersistenceConverter
   * into a non-null column. ContragentEntity.getBankDefault picks the first non-deleted bank that
   * has this set.
   */
  @Column(name="\"fDefault\"", nullable=false)
  @Convert(converter=BooleanIntegerPersistenceConverter.class)
  private boolean fDefault = false;
  /**
   * Primary key, held as a string of up to 36 characters; equals, hashCode and getEntityKey all
   * rely on it.
   */
  @Column(name="\"GUID\"", length=36, nullable = false)
  @Id
  private String guid;
  @Column(name="\"RS\"", length=20, nullable = true)
  private String rs;
  @Column(name="\"KS\"", length=20, nullable = true)
  private String ks;
  @Column(name="\"BIK\"", length=9, nullable = true)
  private String bik;
  @Column(name="\"Bank\"", length=500, nullable = true)
  private String bank;
  @Column(name="\"UserGUID\"", length=36, nullable = false)
  private String userGUID;
  /**
   * This field writes the ContragentGUID column, because ContragentEntity maps its banks
   * collection as not insertable or updatable. setContragent must therefore be called before
   * saving, since the column is not nullable.
   */
  @JoinColumn(name="\"ContragentGUID\"", nullable = false)
  @ManyToOne
  private ContragentEntity contragent;

  @Override
  public void setBank(String bank) {
    this.bank = bank;
  }

  public void setContragent(ContragentEntity contragent) {
    this.contragent = contragent;
  }

  public void setDefault(boolean fDefault) {
    this.fDefault = fDefault;
  }

  public void setUserGUID(String userGUID) {
    this.userGUID = userGUID;
  }

  @Override
  public String getBank() {
    return bank;
  }

  public ContragentBankEntity() {
    
  }
  
  /**
   * Copies GUID, RS, KS, BIK, bank name, default flag and user GUID. The contragent link is not
   * copied, so the copy has none until setContragent is called.
   */
  public ContragentBankEntity(ContragentBankEntity selectedBank) {
    this.guid   = selectedBank.getGUID();
    this.rs     = selectedBank.getRS();
    this.ks     = selectedBank.getKS();
    this.bik    = selectedBank.getBIK();
    this.bank   = selectedBank.getBank();
    this.fDefault  = selectedBank.isDefault();
    this.userGUID  = selectedBank.getUserGUID();
  }
  
  public boolean isDefault() {
    return fDefault;
  }

  public String getUserGUID() {
    return userGUID;
  }

  public ContragentEntity getContragent() {
    return contragent;
  }

  @Override
  public String getGUID() {
    return guid;
  }

  @Override
  public void setGUID(String guid) {
    this.guid = guid;
  }
  
  @Override
  public String getRS() {
    return rs;
  }

  @Override
  public void setRS(String rs) {
    this.rs = rs;
  }

  @Override
  public String getKS() {
    return ks;
  }

  @Override
  public void setKS(String ks) {
    this.ks = ks;
  }

  @Override
  public String getBIK() {
    return bik;
  }

  @Override
  public void setBIK(String bik) {
    this.bik = bik;
  }

  @Override
  public Object getEntityKey() {
    return guid;
  }
  
  /**
   * Returns this instance cast to whatever type the caller expects; there is no collection to load
   * here.
   */
  @Override
  public <T> T fetch() {
    return (T) this;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The instanceof test lets subclass instances match, and a null argument is rejected here.
    if (!(o instanceof ContragentBankEntity)) return false;

      ContragentBankEntity that = (ContragentBankEntity) o;

      // Two banks whose GUIDs are both null count as equal, and hashCode returns 0 for them, which
      // keeps the two methods consistent.
      return guid != null ? guid.equals(that.guid) : that.guid == null;

  }

  @Override
  public int hashCode() {
    return guid != null ? guid.hashCode() : 0;
  }

  @Override
  public Collection getEntityForDeleting() {
    // Returns null, so this entity names no dependent entities for deletion.
    return null;
  }

  @Override
  public String toString() {
    // Joins RS, bank name, KS and BIK between fixed labels; any null field prints as the text
    // null.
    return "Р/С "  + getRS() + " в " + getBank() + ", К/С " + getKS() + ", БИК " + getBIK();
  }
}
