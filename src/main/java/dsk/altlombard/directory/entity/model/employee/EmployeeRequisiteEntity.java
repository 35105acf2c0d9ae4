/*
 * Maps one row of the quoted dirEmployeeRequisite table. A row is a dated, named requisite, an
 * EmployeeRequisite constant plus a text value, belonging to one employee. It also has its own
 * collection of EmployeeRequisiteValueEntity rows joined by EmployeeRequisiteGUID.
 * EmployeeEntity.fetch calls this class's fetch, which forces the value collection to load, so a
 * fetched employee carries its requisites and their values together. The copy constructor builds a
 * new requisite with fresh value objects that hold only a name and value. equals, hashCode and
 * getEntityKey use the GUID, which must be set before comparisons.
 */
package dsk.altlombard.directory.entity.model.employee;

import dsk.altlombard.directory.common.enums.EmployeeRequisite;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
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

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirEmployeeRequisite\"")
public class EmployeeRequisiteEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasFetch, Serializable {
    private static final long serialVersionUID = -1260896235532681900L;

    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    /**
     * Stored through LocalDateTimeTimestampPersistenceConverter; the column is non-null with no
     * default, so a date must be set before persisting.
     */
    @Column(name = "\"Date\"", nullable = false)
    @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
    private LocalDateTime date;

    /**
     * Stored as the constant's name, so renaming an EmployeeRequisite constant leaves existing
     * rows no longer matching any constant.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "\"Name\"", length = 1000, nullable = false)
    private EmployeeRequisite name;

    /**
     * Unlike in the value entities, Value here is non-null, so the two-argument constructor needs
     * a non-null value for the row to be saved.
     */
    @Column(name = "\"Value\"", length = 2000, nullable = false)
    private String value;

    @Column(name = "\"Description\"", length = 2000, nullable = true)
    private String description;

    @Column(name = "\"Registrator\"", length = 2000, nullable = true)
    private String registrator;

    /**
     * A non-null column with no default; the copy constructor does not copy it, so it must be set
     * on a copy too.
     */
    @Column(name = "\"UserGUID\"", length = 36, nullable = false)
    private String userGUID;

    /**
     * Owning side of the EmployeeGUID column that EmployeeEntity's requisites collection reads;
     * setting the employee here is what links the row.
     */
    @ManyToOne
    @JoinColumn(name = "\"EmployeeGUID\"", nullable = false)
    private EmployeeEntity employee;

    /**
     * Read-only join from this side; REMOVE cascades a deletion to every value in the collection.
     */
    @OneToMany(cascade = CascadeType.REMOVE)
    @JoinColumn(name = "\"EmployeeRequisiteGUID\"", insertable = false, updatable = false)
    private Collection<EmployeeRequisiteValueEntity> requisiteValues = new ArrayList<EmployeeRequisiteValueEntity>();

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmployee(EmployeeEntity employee) {
        this.employee = employee;
    }

    public void setName(EmployeeRequisite name) {
        this.name = name;
    }

    public void setRegistrator(String registrator) {
        this.registrator = registrator;
    }

    public void setRequisiteValues(Collection<EmployeeRequisiteValueEntity> requisiteValues) {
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

    public EmployeeRequisite getName() {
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

    public EmployeeEntity getEmployee() {
        return employee;
    }

    /**
     * JPA needs a no-argument constructor to build instances when it loads rows.
     */
    public EmployeeRequisiteEntity() {
    }

    // <editor-fold defaultstate="collapsed" desc="public EmployeeRequisiteEntity(EmployeeRequisite name, String value)">
    public EmployeeRequisiteEntity(EmployeeRequisite name, String value) {
        // Only name and value are set; guid, date, userGUID and employee remain unset and must be
        // filled before persisting.
        this.name = name;
        this.value = value;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public EmployeeRequisiteEntity(EmployeeRequisiteEntity employeeRequisiteEntity)">
    public EmployeeRequisiteEntity(EmployeeRequisiteEntity employeeRequisiteEntity) {
        // The date, text fields and employee reference are shared with the source, while guid,
        // userGUID and the organization GUID are not copied. The copy therefore needs its own GUID
        // and user GUID before it is persisted or compared.
        this.date = employeeRequisiteEntity.getDate();
        this.name = employeeRequisiteEntity.getName();
        this.value = employeeRequisiteEntity.getValue();
        this.description = employeeRequisiteEntity.getDescription();
        this.registrator = employeeRequisiteEntity.getRegistrator();
        this.employee = employeeRequisiteEntity.getEmployee();
        // A new list breaks sharing with the source. Each value is rebuilt from its name and value
        // only, so a source with two values yields two new value entities with the same names and
        // texts but no GUID and no employee or requisite link. The source's collection must be
        // non-null.
        this.requisiteValues = new ArrayList<EmployeeRequisiteValueEntity>();
        // The emptiness check only skips the loop; an empty source yields an empty list either
        // way.
        if (!employeeRequisiteEntity.getRequisiteValues().isEmpty()) {
            for (EmployeeRequisiteValueEntity erve : employeeRequisiteEntity.getRequisiteValues()) {
                this.requisiteValues.add(new EmployeeRequisiteValueEntity(erve.getName(), erve.getValue()));
            }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public Collection<EmployeeRequisiteValueEntity> getRequisiteValues()">
    public Collection<EmployeeRequisiteValueEntity> getRequisiteValues() {
        return requisiteValues;
    }

    // </editor-fold>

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
        // touching the collection forces the lazy requisite values to load
        this.getRequisiteValues().size();
        // Returns itself through an unchecked cast, so the result can be assigned to the caller's
        // expected type.
        return (T) this;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public String toString()">
    @Override
    public String toString() {
        // Renders the value text; since Value is non-null in the table, a loaded requisite shows
        // its stored text.
        return this.value;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public boolean equals(Object o)">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmployeeRequisiteEntity)) return false;

        EmployeeRequisiteEntity that = (EmployeeRequisiteEntity) o;

        // There is no null branch, so guid must be set before equals or hashCode is used; equality
        // is exactly GUID string equality.
        return guid.equals(that.guid);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public int hashCode()">
    @Override
    public int hashCode() {
        return guid.hashCode();
    }
    // </editor-fold>
}
