/*
 * Persists one named requisite of an organization unit in dirOrganizationUnitRequisite, keyed by a
 * single guid: an enum name, a text value, a date, and an optional description and registrator. It
 * owns the two-column link to its unit, which the unit's requisites collection only reads. In turn
 * it holds its value entities through a collection that only reads the value table's
 * OrganizationUnitRequisiteGUID column and cascades removal. Three constructors build instances:
 * from a name and value, as a content copy without identity or owner, and as a full copy of every
 * field. fetch forces the value collection to load.
 */
package dsk.altlombard.directory.entity.model.organizationunit;

import dsk.altlombard.directory.common.enums.OrganizationRequisite;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirOrganizationUnitRequisite\"")
public class OrganizationUnitRequisiteEntity extends DelBaseEntity implements HasKeyGUID, HasFetch, Serializable {

    private static final long serialVersionUID = 5855232183608337795L;

    /**
     * Not insertable or updatable from here: the value entity's organizationRequisite field writes
     * this column, and deleting a requisite cascades to its values.
     */
    @JoinColumn(insertable = false, name = "\"OrganizationUnitRequisiteGUID\"", updatable = false)
    @OneToMany(cascade = CascadeType.REMOVE)
    private Collection<OrganizationUnitRequisiteValueEntity> requisiteValues = new ArrayList<>();

    /**
     * Stored as the enum constant's name, in a column of up to 1000 characters.
     */
    @Column(length = 1000, name = "\"Name\"", nullable = false)
    @Enumerated(EnumType.STRING)
    private OrganizationRequisite name;


    @Column(length = 2000, name = "\"Value\"", nullable = false)
    private String value;


    @Column(name = "\"Date\"", nullable = false)
    @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
    private LocalDateTime date;

    @Column(length = 2000, name = "\"Description\"", nullable = true)
    private String description;

    @Column(length = 2000, name = "\"Registrator\"", nullable = true)
    private String registrator;

    @Column(length = 36, name = "\"GUID\"", nullable = false)
    @Id
    private String guid;

    /**
     * Owning side of the unit link: both columns are non-null and reference the unit's composite
     * key, so organization must be set before the row is written.
     */
    @JoinColumns({@JoinColumn(name = "\"OrganizationUnitGUID\"", nullable = false),
                     @JoinColumn(name = "\"OrganizationUnitForeigGUID\"", nullable = false)})
    @ManyToOne
    private OrganizationUnitEntity organization;

    @Column(length = 36, name = "\"UserGUID\"", nullable = false)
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

    public void setOrganization(OrganizationUnitEntity organization) {
        this.organization = organization;
    }

    public void setRegistrator(String registrator) {
        this.registrator = registrator;
    }

    public void setRequisiteValues(Collection<OrganizationUnitRequisiteValueEntity> requisiteValues) {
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

    public OrganizationUnitEntity getOrganization() {
        return organization;
    }

    public OrganizationUnitRequisiteEntity() {

    }

    /**
     * Leaves guid, organization, userGUID and date null; all four map to non-null columns, so the
     * caller must fill them before persisting.
     */
    public OrganizationUnitRequisiteEntity(OrganizationRequisite name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Content copy: takes date, name, value, description and registrator but not guid,
     * organization or userGUID, so the result is a new unattached requisite. Values are rebuilt
     * from name and value alone; a source with two values yields two fresh value entities with
     * null guid, no description and no links.
     */
    public OrganizationUnitRequisiteEntity(OrganizationUnitRequisiteEntity organizationUnitRequisiteEntity) {
        this.date = organizationUnitRequisiteEntity.getDate();
        this.name = organizationUnitRequisiteEntity.getName();
        this.value = organizationUnitRequisiteEntity.getValue();
        this.description = organizationUnitRequisiteEntity.getDescription();
        this.registrator = organizationUnitRequisiteEntity.getRegistrator();

        this.requisiteValues = new ArrayList<>();
        // A null value collection on the source throws NullPointerException here.
        if (!organizationUnitRequisiteEntity.getRequisiteValues().isEmpty()) {
            for (OrganizationUnitRequisiteValueEntity crve : organizationUnitRequisiteEntity.getRequisiteValues()) {
                requisiteValues.add(new OrganizationUnitRequisiteValueEntity(crve.getName(),
                        crve.getValue()));
            }
        }
    }

    /**
     * Full copy: identity, owner, user and every column field, plus the inherited delete flags and
     * create and modify dates. Values go through their own copy constructor, so each keeps its
     * guid and still points at the source requisite object through organizationRequisite, not at
     * this copy.
     */
    public OrganizationUnitRequisiteEntity(OrganizationUnitRequisiteEntity organizationUnitRequisiteEntity, boolean history) {
        this.guid = organizationUnitRequisiteEntity.getGUID();
        this.organization = organizationUnitRequisiteEntity.getOrganization();
        this.userGUID = organizationUnitRequisiteEntity.getUserGUID();
        this.name = organizationUnitRequisiteEntity.getName();
        this.date = organizationUnitRequisiteEntity.getDate();
        this.description = organizationUnitRequisiteEntity.getDescription();
        this.registrator = organizationUnitRequisiteEntity.getRegistrator();
        this.value = organizationUnitRequisiteEntity.getValue();
        this.setDelete(organizationUnitRequisiteEntity.isDelete());
        this.setDeleted(organizationUnitRequisiteEntity.isDeleted());
        this.setDateCreate(organizationUnitRequisiteEntity.getDateCreate());
        this.setDateModify(organizationUnitRequisiteEntity.getDateModify());
        this.requisiteValues = new ArrayList<>();
        if (!organizationUnitRequisiteEntity.getRequisiteValues().isEmpty()) {
            for (OrganizationUnitRequisiteValueEntity orve : organizationUnitRequisiteEntity.getRequisiteValues()) {
                this.requisiteValues.add(new OrganizationUnitRequisiteValueEntity(orve));
            }
        }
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
    public Collection getEntityForDeleting() {
        return requisiteValues;
    }

    /**
     * Compared on guid alone. Two requisites built by the name-and-value constructor both have a
     * null guid, so they count as equal and one of them is lost in a HashSet.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        OrganizationUnitRequisiteEntity that = (OrganizationUnitRequisiteEntity) o;
        return Objects.equals(guid, that.guid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid);
    }

    public Collection<OrganizationUnitRequisiteValueEntity> getRequisiteValues() {
        return requisiteValues;
    }

    /**
     * Returns just the value, which is null on an instance from the no-argument constructor.
     */
    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Calling size() on the one-to-many, lazy by JPA default, makes the provider load it while the
     * session is open; the organization link is not touched. The result is this instance through
     * an unchecked cast.
     */
    @Override
    public <T> T fetch() {
        this.getRequisiteValues().size();

        return (T) this;
    }

}
