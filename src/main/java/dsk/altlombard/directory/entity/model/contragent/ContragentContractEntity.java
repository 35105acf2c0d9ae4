/*
 * Maps a contract of a contragent to the dirContragentContract table. A contract has a required
 * name, an optional number and date, a default flag and the user GUID, and it is keyed by a GUID
 * string. The row points to its ContragentEntity through the ContragentGUID column, and
 * ContragentEntity.getContractDefault scans these rows for the default. Equality and hashing
 * depend only on the GUID.
 */
package dsk.altlombard.directory.entity.model.contragent;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Collection;
import java.util.Objects;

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
@Table(name="\"dirContragentContract\"")
public class ContragentContractEntity extends OrganizationDelBaseEntity
    implements HasKeyGUID, HasFetch, Serializable {

  private static final long serialVersionUID = -872512681009670898L;

  /**
   * New contracts are not default; the parent's getContractDefault returns the first non-deleted
   * contract that has this set.
   */
  @Column(name = "\"fDefault\"", nullable = false)
  @Convert(converter = BooleanIntegerPersistenceConverter.class)
  private boolean fDefault = false;
  @Column(name = "\"GUID\"", length = 36, nullable = false)
  @Id
  private String guid;
  @Column(name = "\"Name\"", length = 500, nullable = false)
  private String name;
  @Column(name = "\"Number\"", length = 200, nullable = true)
  private String number;
  /**
   * Optional date, stored through LocalDateDatePersistenceConverter.
   */
  @Column(name = "\"Date\"", nullable = true)
  @Convert(converter = LocalDateDatePersistenceConverter.class)
  private LocalDate date;
  @Column(name = "\"UserGUID\"", length = 36, nullable = false)
  private String userGUID;
  /**
   * This field, not the parent's contracts collection, writes ContragentGUID. setContragent must
   * therefore be called before saving, because the column is not nullable.
   */
  @JoinColumn(name = "\"ContragentGUID\"", nullable = false)
  @ManyToOne
  private ContragentEntity contragent;

  public void setContragent(ContragentEntity contragent) {
    this.contragent = contragent;
  }

  public void setDate(LocalDate date) {
    this.date = date;
  }
  
  public void setDefault(boolean fDefault) {
    this.fDefault = fDefault;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public void setUserGUID(String userGUID) {
    this.userGUID = userGUID;
  }

  public String getName() {
    return name;
  }

  public String getNumber() {
    return number;
  }

  public LocalDate getDate() {
    return date;
  }

  public ContragentContractEntity() {
  }
  
  /**
   * Copies GUID, name, number, date, default flag and user GUID; the contragent link is left null.
   */
  public ContragentContractEntity(ContragentContractEntity entity) {
    guid        = entity.getGUID();
    name        = entity.getName();
    number      = entity.getNumber();
    date        = entity.getDate();
    fDefault    = entity.isDefault();
    userGUID    = entity.getUserGUID();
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

  /**
   * Returns this instance cast to the caller's type; there are no collections to load.
   */
  @Override
  public <T> T fetch() {
    return (T) this;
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
  public Object getEntityKey() {
    return guid;
  }

  @Override
  public Collection<DelBaseEntity> getEntityForDeleting() {
    // Returns null, so no dependent entities are listed for deletion.
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same runtime class, unlike the instanceof test in ContragentBankEntity,
    // so a subclass instance never equals this one.
    if (o == null || getClass() != o.getClass()) return false;
    ContragentContractEntity that = (ContragentContractEntity) o;
    return Objects.equals(guid, that.guid);
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps the GUID in a one-element array. A null GUID therefore hashes to 31 (31 *
    // 1 + 0) rather than 0, and a non-null one hashes to 31 + guid.hashCode().
    return Objects.hash(guid);
  }
}
