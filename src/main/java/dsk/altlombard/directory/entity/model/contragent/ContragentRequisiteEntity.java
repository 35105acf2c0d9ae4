/*
 * Maps one requisite of a contragent to the dirContragentRequisite table. A requisite has an enum
 * name stored as the constant's text, a value, a timestamp, an optional description and
 * registrator, and the user GUID. Each requisite holds ContragentRequisiteValueEntity rows linked
 * by ContragentRequisiteGUID, and it belongs to a ContragentEntity through ContragentGUID. Its
 * constructors build instances from scratch or from another requisite, and they differ in which
 * fields they copy and how deeply they copy the values. fetch loads the values,
 * getEntityForDeleting returns them, and identity rests on the GUID.
 */
package dsk.altlombard.directory.entity.model.contragent;

import dsk.altlombard.directory.common.enums.ContragentRequisite;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Access(value=AccessType.FIELD)
@Entity
@Table(name="\"dirContragentRequisite\"")
public class ContragentRequisiteEntity extends OrganizationDelBaseEntity
  implements HasKeyGUID, HasFetch, Serializable {

  private static final long serialVersionUID = -3670240723427518549L;

  /**
   * The values' foreign key is not written through this collection because insertable and
   * updatable are false. Deleting a requisite cascades to its values.
   */
  @JoinColumn(name="\"ContragentRequisiteGUID\"", insertable = false, updatable = false)
  @OneToMany(cascade = CascadeType.REMOVE)
  private Collection<ContragentRequisiteValueEntity> requisiteValues = new ArrayList<>();
  /**
   * Stored by enum constant name, so existing rows only read back while a ContragentRequisite
   * constant with that exact name exists.
   */
  @Column(name="\"Name\"", length=1000, nullable=false)
  @Enumerated(EnumType.STRING)
  private ContragentRequisite name;
  @Column(name = "\"Value\"", length = 2000, nullable = false)
  private String value;
  /**
   * Required timestamp, stored through LocalDateTimeTimestampPersistenceConverter.
   */
  @Column(name="\"Date\"", nullable=false)
  @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
  private LocalDateTime date;
  @Column(name = "\"Description\"", length = 2000, nullable = true)
  private String description;
  @Column(name = "\"Registrator\"", length = 2000, nullable = true)
  private String registrator;
  @Column(name="\"GUID\"", length = 36, nullable = false)
  @Id
  private String guid;
  /**
   * Owning side of the parent link: this field, not ContragentEntity's requisites collection,
   * writes ContragentGUID.
   */
  @JoinColumn(name="\"ContragentGUID\"", nullable = false)
  @ManyToOne
  private ContragentEntity contragent;
  @Column(name="\"UserGUID\"", length = 36, nullable = false)
  private String userGUID;

  public void setContragent(ContragentEntity contragent) {
    this.contragent = contragent;
  }

  public void setDate(LocalDateTime date) {
    this.date = date;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setName(ContragentRequisite name) {
    this.name = name;
  }

  public void setRegistrator(String registrator) {
    this.registrator = registrator;
  }

  public void setRequisiteValues(Collection<ContragentRequisiteValueEntity> requisiteValues) {
    this.requisiteValues = requisiteValues;
  }

  public void setUserGUID(String userGUID) {
    this.userGUID = userGUID;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public LocalDateTime getDate() {
    return date;
  }

  public ContragentRequisite getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  public String getDescription() {
    return description;
  }

  public String getRegistrator() {
    return registrator;
  }

  public String getUserGUID() {
    return userGUID;
  }

  public ContragentEntity getContragent() {
    return contragent;
  }
  
  public ContragentRequisiteEntity() {
    
  }
  
  /**
   * Sets only name and value. GUID, date, user GUID and contragent stay null, and date, user GUID
   * and contragent map to non-null columns, so they must be set before saving.
   */
  public ContragentRequisiteEntity(ContragentRequisite name, String value) {
    this.name  = name;
    this.value = value;
  }

  /**
   * Copies date, name, value, description and registrator, but not GUID, contragent, user GUID or
   * base-class state. Each value is rebuilt from its name and value only, so the result carries
   * the data without the source's identity.
   */
  public ContragentRequisiteEntity(ContragentRequisiteEntity contragentRequisiteEntity) {
    this.date               = contragentRequisiteEntity.getDate();
    this.name               = contragentRequisiteEntity.getName();
    this.value              = contragentRequisiteEntity.getValue();
    this.description        = contragentRequisiteEntity.getDescription();
    this.registrator        = contragentRequisiteEntity.getRegistrator();
    this.requisiteValues    = new ArrayList<>();
    
    if (!contragentRequisiteEntity.getRequisiteValues().isEmpty()) {
      for (ContragentRequisiteValueEntity crve : contragentRequisiteEntity.getRequisiteValues()) {
        this.requisiteValues.add(new ContragentRequisiteValueEntity(crve.getName(),
            crve.getValue()));
      }
    }
  }
  
  /**
   * Also copies identity and state: GUID, contragent link, user GUID, and the organization GUID,
   * delete flags and create and modify dates from the base class. Each value is copied with
   * ContragentRequisiteValueEntity's own copy constructor rather than rebuilt from name and value.
   */
  public ContragentRequisiteEntity(ContragentRequisiteEntity contragentRequisiteEntity, 
        boolean history) {
    this.guid               = contragentRequisiteEntity.getGUID();
    this.contragent         = contragentRequisiteEntity.getContragent();
    this.userGUID           = contragentRequisiteEntity.getUserGUID();
    this.name               = contragentRequisiteEntity.getName();
    this.date               = contragentRequisiteEntity.getDate();
    this.description        = contragentRequisiteEntity.getDescription();
    this.registrator        = contragentRequisiteEntity.getRegistrator();
    this.value              = contragentRequisiteEntity.getValue();
    this.setOrganizationGUID(contragentRequisiteEntity.getOrganizationGUID());
    this.setDelete(contragentRequisiteEntity.isDelete());
    this.setDeleted(contragentRequisiteEntity.isDeleted());
    this.setDateCreate(contragentRequisiteEntity.getDateCreate());
    this.setDateModify(contragentRequisiteEntity.getDateModify());
    this.requisiteValues    = new ArrayList<ContragentRequisiteValueEntity>();
    
    if (!contragentRequisiteEntity.getRequisiteValues().isEmpty()) {
      for (ContragentRequisiteValueEntity crve : contragentRequisiteEntity.getRequisiteValues()) {
        this.requisiteValues.add(new ContragentRequisiteValueEntity(crve));
      }
    }
  }
  
    public Collection<ContragentRequisiteValueEntity> getRequisiteValues() {
      return requisiteValues;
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
  
  /**
   * ContragentEntity.fetch calls this for each requisite; the result is this instance cast to the
   * caller's type.
   */
  @Override
  public <T> T fetch() {
    // touching the collection forces the lazy values to load
    getRequisiteValues().size();
    return (T) this;
  }

  @Override
  public Collection getEntityForDeleting() {
    // Returns the collection this entity holds, not a copy, so changes made by the caller reach
    // this entity.
    return requisiteValues;
  }

  @Override
  public String toString() {
    // Shows only the value text, without the requisite name.
    return value;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContragentRequisiteEntity)) return false;

    ContragentRequisiteEntity that = (ContragentRequisiteEntity) o;

    // Calls equals on the GUID, as ContragentEntity does, so the GUID must be set first. Of the
    // four constructors, only the one with the boolean argument sets it.
    return guid.equals(that.guid);

  }

  @Override
  public int hashCode() {
    return guid.hashCode();
  }
}
