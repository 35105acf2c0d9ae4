/*
 * Persistent JPA entity for one requisite of an organization, keyed by guid and tied to its
 * OrganizationEntity. It holds an enum-typed name stored as text, a string value, a timestamp, and
 * an optional description and registrator. It owns a lazily loaded list of
 * OrganizationRequisiteValueEntity children, linked by OrganizationRequisiteGUID, which the child
 * side writes, and removing a requisite removes its children too. The two copy constructors keep
 * different things: one gives an unkeyed duplicate with rebuilt values, the other keeps keys,
 * owner, deletion flags and dates. fetch initializes the value list, and OrganizationEntity.fetch
 * calls it for every requisite.
 */
package dsk.altlombard.directory.entity.model.organization;

import dsk.altlombard.directory.common.enums.OrganizationRequisite;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;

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

/**
 * Сущность реквизитов организации
 *
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirOrganizationRequisite\"")
public class OrganizationRequisiteEntity extends DelBaseEntity implements HasKeyGUID, HasFetch, Serializable {
    private static final long serialVersionUID = 7183534978844076555L;

    /**
     * The join column is read-only, with insertable and updatable set to false. The foreign key
     * comes from OrganizationRequisiteValueEntity.organizationRequisite, so adding a value to this
     * list does not link it in the database.
     */
    @OneToMany(cascade = CascadeType.REMOVE)
    @JoinColumn(name = "\"OrganizationRequisiteGUID\"", updatable = false, insertable = false)
    private Collection<OrganizationRequisiteValueEntity> requisiteValues = new ArrayList<>();

    /**
     * Stored as the enum constant's name through EnumType.STRING, so renaming a constant leaves
     * rows already stored under the old name unreadable.
     */
    @Column(nullable = false, name = "\"Name\"",length = 1000)
    @Enumerated(EnumType.STRING)
    private OrganizationRequisite name;
    @Column(nullable = false, name = "\"Value\"",length = 2000)
    private String value;
    /**
     * Declared non-null, but the two-argument constructor and the first copy constructor never
     * need it set; assign it before persisting a new requisite.
     */
    @Column(nullable = false, name = "\"Date\"")
    @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
    private LocalDateTime date;
    @Column(nullable = true, name = "\"Description\"",length = 2000)
    private String description;
    @Column(nullable = true, name = "\"Registrator\"",length = 2000)
    private String registrator;


    @Column(nullable = false, name = "\"GUID\"",length = 36)
    @Id
    private String guid;

    @ManyToOne
    @JoinColumn(name = "\"OrganizationGUID\"", nullable = false)
    private OrganizationEntity organization;
    @Column(nullable = false, name = "\"UserGUID\"", length = 36)
    private String userGUID;

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(OrganizationRequisite name) {
        this.name = name;
    }

    public void setOrganization(OrganizationEntity organization) {
        this.organization = organization;
    }

    public void setRegistrator(String registrator) {
        this.registrator = registrator;
    }

    public void setRequisiteValues(Collection<OrganizationRequisiteValueEntity> requisiteValues) {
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

    public OrganizationRequisite getName() {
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

    public OrganizationEntity getOrganization() {
        return organization;
    }

    public OrganizationRequisiteEntity() {

    }


    /**
     * Sets only name and value. guid, date, organization and userGUID stay null and must be
     * assigned before the entity is persisted.
     */
    public OrganizationRequisiteEntity(OrganizationRequisite name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Duplicates the content but not the identity: guid, organization, userGUID and the inherited
     * fields are left unset. Each child value is rebuilt from its name and value only, so the
     * copies carry no guid, description or parent link.
     */
    public OrganizationRequisiteEntity(OrganizationRequisiteEntity organizationRequisiteEntity) {

        this.name = organizationRequisiteEntity.getName();
        this.date = organizationRequisiteEntity.getDate();
        this.description = organizationRequisiteEntity.getDescription();
        this.registrator = organizationRequisiteEntity.getRegistrator();
        this.value = organizationRequisiteEntity.getValue();
        this.requisiteValues = new ArrayList<>();
        // Reading getRequisiteValues() here may load the source's lazy list.
        if (!organizationRequisiteEntity.getRequisiteValues().isEmpty()) {
            for (OrganizationRequisiteValueEntity orve : organizationRequisiteEntity.getRequisiteValues()) {
                requisiteValues.add(new OrganizationRequisiteValueEntity(orve.getName(), orve.getValue()));
            }
        }
    }
    /**
     * A full copy that keeps guid, owner, userGUID, both deletion flags, and the create and modify
     * dates. Child values go through their own copy constructor, so they keep their guid and links
     * but are new objects.
     */
    public OrganizationRequisiteEntity(OrganizationRequisiteEntity organizationRequisiteEntity,boolean history) {
        this.guid = organizationRequisiteEntity.getGUID();
        this.organization = organizationRequisiteEntity.getOrganization();
        this.userGUID = organizationRequisiteEntity.getUserGUID();
        this.name = organizationRequisiteEntity.getName();
        this.date = organizationRequisiteEntity.getDate();
        this.description = organizationRequisiteEntity.getDescription();
        this.registrator = organizationRequisiteEntity.getRegistrator();
        this.value=organizationRequisiteEntity.getValue();
        // The deletion flags and timestamps are held by DelBaseEntity and are copied through its
        // inherited accessors.
        this.setDelete(organizationRequisiteEntity.isDelete());
        this.setDeleted(organizationRequisiteEntity.isDeleted());
        this.setDateCreate(organizationRequisiteEntity.getDateCreate());
        this.setDateModify(organizationRequisiteEntity.getDateModify());
        this.requisiteValues = new ArrayList<>();
        if (!organizationRequisiteEntity.getRequisiteValues().isEmpty()) {
            for (OrganizationRequisiteValueEntity orve : organizationRequisiteEntity.getRequisiteValues()) {
                requisiteValues.add(new OrganizationRequisiteValueEntity(orve));
            }
        }
    }

    public Collection<OrganizationRequisiteValueEntity> getRequisiteValues() {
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
     * Загрузка для инициализации Proxy
     *
     * @param <T> Тип сущности
     * @return Возвращает загруженную сущность
     */
    @Override
    public <T> T fetch() {
        // size() forces the lazy list to load; the count itself is discarded.
        getRequisiteValues().size();
        return (T) this;
    }

    @Override
    public String toString() {
        // The text form is the value alone; name and date are left out.
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrganizationRequisiteEntity)) return false;

        OrganizationRequisiteEntity that = (OrganizationRequisiteEntity) o;

        // Equality and hashCode both depend on guid alone and dereference it. An unkeyed instance,
        // such as one made by the two-argument or first copy constructor, must get a guid before
        // it is compared or hashed.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    @Override
    public Collection getEntityForDeleting() {
        // Offers the child values as dependents for deletion.
        return requisiteValues;
    }
}
