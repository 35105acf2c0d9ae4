/*
 * Persists one organization unit row in the quoted, case-kept table dirOrganizationUnit,
 * identified jointly by guid and organizationGUID through CompositeKeyOrganizationUnit. The unit
 * holds a one-to-many collection of requisite entities, matched on two columns of the requisite
 * table. This side only reads those columns, while each requisite's organization link writes them,
 * and removing a unit cascades the removal to its requisites. fetch walks that collection and
 * calls fetch on each requisite, which in turn forces its value collection, so the whole tree is
 * loaded in one call.
 */
package dsk.altlombard.directory.entity.model.organizationunit;

import dsk.altlombard.directory.common.enums.OrganizationUnitType;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Access(AccessType.FIELD)
@Entity
@IdClass(CompositeKeyOrganizationUnit.class)
@Table(name = "\"dirOrganizationUnit\"")
public class OrganizationUnitEntity extends DelBaseEntity implements HasKeyGUID, HasFetch, Serializable {

    private static final long serialVersionUID = -7580146042137615103L;

    /**
     * Both join columns are marked insertable and updatable false, so adding a requisite to this
     * collection writes nothing; the requisite's own organization field must be set for the link
     * to reach the database.
     */
    @JoinColumns({@JoinColumn(insertable = false, name = "\"OrganizationUnitGUID\"",
                                  updatable = false), @JoinColumn(insertable = false,
                                                                      name = "\"OrganizationUnitForeigGUID\"",
                                                                      updatable = false)})
    @OneToMany(cascade = CascadeType.REMOVE)
    private Collection<OrganizationUnitRequisiteEntity> requisites = new ArrayList<>();

    @Column(length = 36, name = "\"GUID\"", nullable = false)
    @Id
    private String guid;

    @Column(length = 36, name = "\"OrganizationGUID\"", nullable = false)
    @Id
    private String organizationGUID;

    @Column(length = 500, name = "\"Name\"", nullable = false)
    private String name;

    @Column(length = 36, name = "\"UserGUID\"", nullable = false)
    private String userGUID;

    /**
     * Stored as the enum constant's name, so renaming a constant means existing rows holding the
     * old name no longer map to it.
     */
    @Column(length = 100, name = "\"OrganizationUnitType\"", nullable = false)
    @Enumerated(EnumType.STRING)
    private OrganizationUnitType organizationUnitType;

    /**
     * Parent is kept as a plain non-null string, not as a mapped relationship to another unit.
     */
    @Column(length = 100, name = "\"Parent\"", nullable = false)
    private String parent;

    @Column(length = 50, name = "\"PhoneNumber\"")
    private String phoneNumber;


    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationGUID(String organizationGUID) {
        this.organizationGUID = organizationGUID;
    }

    public void setOrganizationUnitType(OrganizationUnitType organizationUnitType) {
        this.organizationUnitType = organizationUnitType;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRequisites(Collection<OrganizationUnitRequisiteEntity> requisites) {
        this.requisites = requisites;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getOrganizationGUID() {
        return organizationGUID;
    }

    public String getName() {
        return name;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public OrganizationUnitType getOrganizationUnitType() {
        return organizationUnitType;
    }

    public String getParent() {
        return parent;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public OrganizationUnitEntity() {
    }

    /**
     * Copies the key and column fields. Requisites go into a new ArrayList, so adding or removing
     * on the copy leaves the source's list alone, but the elements are the same instances. State
     * inherited from DelBaseEntity is not copied and keeps what the superclass no-argument
     * constructor gives.
     */
    public OrganizationUnitEntity(OrganizationUnitEntity organizationUnitEntity) {
        this.guid = organizationUnitEntity.getGUID();
        this.setOrganizationGUID(organizationUnitEntity.getOrganizationGUID());
        this.organizationGUID = organizationUnitEntity.getOrganizationGUID();
        this.name = organizationUnitEntity.getName();
        this.userGUID = organizationUnitEntity.getUserGUID();
        this.organizationUnitType = organizationUnitEntity.getOrganizationUnitType();
        this.parent = organizationUnitEntity.getParent();
        this.phoneNumber = organizationUnitEntity.getPhoneNumber();
        this.requisites = new ArrayList<>(organizationUnitEntity.getRequisites());
    }

    public Collection<OrganizationUnitRequisiteEntity> getRequisites() {
        return requisites;
    }

    /**
     * Each requisite's fetch touches its value collection. The unit itself is returned through an
     * unchecked cast, so a caller assigning it to an unrelated type gets a ClassCastException at
     * that call site.
     */
    @Override
    public <T> T fetch() {
        for(OrganizationUnitRequisiteEntity requisite : this.getRequisites()) {
            requisite.fetch();
        }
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

    /**
     * Returns the live requisites collection itself, not a copy.
     */
    @Override
    public Collection getEntityForDeleting() {
        return requisites;
    }

    /**
     * Matches the IdClass rule: both key parts must be equal and the classes must be exactly the
     * same. Two new units with neither key set compare equal, so a HashSet of them keeps only one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        OrganizationUnitEntity that = (OrganizationUnitEntity) o;
        return Objects.equals(guid, that.guid) &&
                Objects.equals(organizationGUID, that.organizationGUID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid, organizationGUID);
    }

}
