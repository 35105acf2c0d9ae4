/*
 * Maps one row of the quoted dirEmployee table. A row is an employee linked to a required person
 * and a user GUID, with an optional parent GUID, boolean flags and a collection of
 * EmployeeRequisiteEntity rows joined by EmployeeGUID. The requisites are read-only from this side
 * and are removed with the employee through CascadeType.REMOVE. fetch walks each requisite and
 * calls its fetch, so one call loads the requisites and their values while the entity is still
 * managed. Equality and hashing use the GUID alone and assume it has been set.
 */
package dsk.altlombard.directory.entity.model.employee;

import dsk.altlombard.directory.entity.model.person.PersonEntity;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Field access: JPA reads and writes the fields directly, bypassing the accessors.
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirEmployee\"")
public class EmployeeEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasFetch, Serializable {
    private static final long serialVersionUID = 7183534978844076555L;

    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    /**
     * The parent is held as a raw GUID string rather than a relation, so nothing in this mapping
     * joins it to or checks it against another employee.
     */
    @Column(name = "\"ParentGUID\"", length = 36)
    private String parentGUID;

    @Column(name = "\"Name\"", length = 200)
    private String name;

    @Column(name = "\"Telephone\"", length = 200, nullable = true)
    private String telephone;

    @Column(name = "\"Description\"", length = 2000, nullable = true)
    private String description;

    @Column(name = "\"UserGUID\"", length = 36, nullable = false)
    private String userGUID;

    /**
     * fGroup is initialized explicitly, while fActive and fAccountablePerson rely on Java's false
     * default; all three pass through the converter.
     */
    @Column(name = "\"fGroup\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fGroup = false;

    @Column(name = "\"fActive\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fActive;

    @Column(name = "\"fAccountablePerson\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fAccountablePerson;

    /**
     * The join column is non-null, so a person must be set before the employee is persisted.
     */
    @ManyToOne
    @JoinColumn(name = "\"PersonGUID\"", nullable = false)
    private PersonEntity person;


    /**
     * With insertable and updatable false, this side never writes EmployeeGUID. A requisite is
     * linked only by setting its own employee, so adding it to this collection alone does not link
     * it. REMOVE cascades a deletion through the entity manager to every requisite in the
     * collection.
     */
    @OneToMany(cascade = CascadeType.REMOVE)
    @JoinColumn(name = "\"EmployeeGUID\"", insertable = false, updatable = false)
    private Collection<EmployeeRequisiteEntity> requisites = new ArrayList<EmployeeRequisiteEntity>();

    public void setAccountablePerson(boolean fAccountablePerson) {
        this.fAccountablePerson = fAccountablePerson;
    }

    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroup(boolean fGroup) {
        this.fGroup = fGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentGUID(String parentGUID) {
        this.parentGUID = parentGUID;
    }

    public void setPerson(PersonEntity person) {
        this.person = person;
    }

    /**
     * Replaces the collection reference itself; fetch iterates whatever is stored here and expects
     * it to be non-null.
     */
    public void setRequisites(Collection<EmployeeRequisiteEntity> requisites) {
        this.requisites = requisites;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getParentGUID() {
        return parentGUID;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getDescription() {
        return description;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public boolean isGroup() {
        return fGroup;
    }

    public boolean isActive() {
        return fActive;
    }

    public boolean isAccountablePerson() {
        return fAccountablePerson;
    }

    public PersonEntity getPerson() {
        return person;
    }

    public Collection<EmployeeRequisiteEntity> getRequisites() {
        return requisites;
    }

    // <editor-fold defaultstate="collapsed" desc="public Collection getEntityForDeleting()">
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        // Returns null rather than an empty collection.
        return null;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public String getGUID()">
    @Override
    public String getGUID() {
        return this.guid;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public void setGUID(String guid)">
    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public Object getEntityKey()">
    @Override
    public Object getEntityKey() {
        return this.guid;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public <T> T fetch()">
    @Override
    public <T> T fetch() {
        // A to-many association is lazy by JPA default, so iterating it here loads the requisites,
        // and each requisite.fetch() then loads that requisite's values. This must run while the
        // entity is still managed for those loads to succeed.
        Collection<EmployeeRequisiteEntity> requisiteEntities = this.getRequisites();
        for (EmployeeRequisiteEntity requisite : requisiteEntities) {
            requisite.fetch();
        }
        // Unchecked cast back to the caller's type; assigning the result to anything other than
        // EmployeeEntity or a supertype fails with ClassCastException at the call site.
        return (T) this;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public boolean equals(Object o)">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmployeeEntity)) return false;

        EmployeeEntity that = (EmployeeEntity) o;

        // Assumes guid is set, since there is no null branch here; two employees are equal exactly
        // when their GUID strings match.
        return guid.equals(that.guid);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public int hashCode()">
    @Override
    public int hashCode() {
        // Matches equals by hashing the GUID string only, so the GUID must be assigned before the
        // employee is put in a hash-based collection.
        return guid.hashCode();
    }
    // </editor-fold>
}
