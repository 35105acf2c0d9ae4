/*
 * Stores a service directory entry as a JPA entity keyed by a GUID, together with the collection
 * of its requisite rows. The requisites are read through the ServiceGUID foreign key in the
 * requisite table, which this side neither inserts nor updates, and JPA removes them by cascade
 * when the service is removed. getEntityForDeleting hands the same requisites back as deletion
 * candidates. The copy constructor duplicates the inherited bookkeeping and the field values while
 * sharing the requisite instances. Equality and hashing use the GUID and the exact runtime class.
 */
package dsk.altlombard.directory.entity.model.service;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirService\"")
public class ServiceEntity extends OrganizationDelBaseEntity implements HasKey, HasKeyGUID, HasFetch, Serializable {
    private static final long serialVersionUID = -8804362642185791987L;
    /**
     * ServiceGUID is written only through ServiceRequisiteEntity.serviceEntity, because insertable
     * and updatable are false here; adding to this collection alone does not link a requisite to
     * the service in the database. The cascade covers removal only, so new requisites must be
     * persisted on their own.
     */
    @JoinColumn(insertable = false, name = "\"ServiceGUID\"", updatable = false)
    @OneToMany(cascade = CascadeType.REMOVE)
    private Collection<ServiceRequisiteEntity> requisites = new ArrayList<>();
    @Column(length = 36, name = "\"GUID\"", nullable = false)
    @Id
    private String guid;
    @Column(name = "\"Code\"", nullable = false)
    private Integer code;
    @Column(length = 150, name = "\"Name\"", nullable = false)
    private String name;
    @Column(length = 500, name = "\"Attributes\"", nullable = true)
    private String attributes;
    @Column(length = 500, name = "\"Driver\"", nullable = false)
    private String driver;
    @Column(length = 36, name = "\"UnitGUID\"")
    private String unitGUID;
    /**
     * Unlike fBuying and fIncludeDatePledge, this column is not marked non-null.
     */
    @Column(name = "\"fActive\"")
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fActive;
    @Column(name = "\"fBuying\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fBuying;
    @Column(name = "\"fIncludeDatePledge\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fIncludeDatePledge;

    public void setActive(boolean active) {
        this.fActive = active;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public void setBuying(boolean buying) {
        this.fBuying = buying;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setIncludeDatePledge(boolean includeDatePledge) {
        this.fIncludeDatePledge = includeDatePledge;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the collection reference itself; after passing null, getEntityForDeleting and the
     * copy constructor throw NullPointerException on this instance.
     */
    public void setRequisites(Collection<ServiceRequisiteEntity> requisites) {
        this.requisites = requisites;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    /**
     * Includes getRequisites(), whose string form visits every requisite; on a lazily loaded
     * collection this can trigger a database fetch.
     */
    @Override
    public String toString() {
        return "ServiceEntity(guid=" + this.getGUID() + ", code=" + this.getCode() + ", name=" + this.getName() + ", attributes=" + this.getAttributes() + ", driver=" + this.getDriver() + ", unitGUID=" + this.getUnitGUID() + ", fActive=" + this.isActive() + ", fBuying=" + this.isBuying() + ", fIncludeDatePledge=" + this.isIncludeDatePledge() + ", requisites=" + this.getRequisites() + ")";
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAttributes() {
        return attributes;
    }

    public String getDriver() {
        return driver;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public boolean isActive() {
        return fActive;
    }

    public boolean isBuying() {
        return fBuying;
    }

    public boolean isIncludeDatePledge() {
        return fIncludeDatePledge;
    }

    public ServiceEntity() {
    }

    /**
     * Copies the inherited organization, deletion flags, dates and version as well as every own
     * field, so the copy carries the same identity and version as the source.
     */
    public ServiceEntity(ServiceEntity service) {
        this.setOrganizationGUID(service.getOrganizationGUID());
        this.setDelete(service.isDelete());
        this.setDeleted(service.isDeleted());
        this.setDateCreate(service.getDateCreate());
        this.setDateModify(service.getDateModify());
        this.setVersion(service.getVersion());
        this.guid = service.getGUID();
        this.code = service.getCode();
        this.name = service.getName();
        this.attributes = service.getAttributes();
        this.driver = service.getDriver();
        this.unitGUID = service.getUnitGUID();
        this.fActive = service.isActive();
        this.fBuying = service.isBuying();
        this.fIncludeDatePledge = service.isIncludeDatePledge();
        // Adds the same requisite objects to this instance's fresh list instead of copying them,
        // so each requisite's serviceEntity still points at whatever service it pointed to before.
        // An empty source leaves the list empty.
        if (!service.getRequisites().isEmpty()) {
            for (ServiceRequisiteEntity req : service.getRequisites()) {
                requisites.add(req);
            }
        }
    }

    public Collection<ServiceRequisiteEntity> getRequisites() {
        return requisites;
    }

    /**
     * Unchecked cast of this to whatever type the caller assigns it to; a mismatched type fails
     * with ClassCastException at the caller.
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
    public void setGUID(String GUID) {
        this.guid = GUID;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Builds a new list on each call holding the current requisites, so changing the returned list
     * leaves the service's collection unchanged. For example, a service with two requisites yields
     * a two-element list of those same objects.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        List<DelBaseEntity> list = new ArrayList<>();
        list.addAll(requisites);
        return list;
    }

    /**
     * Uses getClass(), so an instance of a subclass or proxy class never equals a plain
     * ServiceEntity; Objects.equals lets two null GUIDs compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceEntity that = (ServiceEntity) o;
        return Objects.equals(guid, that.guid);
    }

    /**
     * Objects.hash over the single GUID, matching equals and tolerating null.
     */
    @Override
    public int hashCode() {
        return Objects.hash(guid);
    }
}
