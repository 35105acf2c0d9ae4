/*
 * Maps one row of the quoted dirEmployeeRequisiteValue table. A row is a CommonRequisiteValue name
 * with optional text, linked both to an employee and to one of that employee's requisites.
 * EmployeeRequisiteEntity holds the collection of these rows, deletes them through its cascade and
 * makes bare copies with the two-argument constructor. Here the name can be set only through the
 * RequisiteValue overload, which matches non-enum values by their text. equals, hashCode and
 * getEntityKey use the GUID.
 */
package dsk.altlombard.directory.entity.model.employee;

import dsk.altlombard.entity.common.RequisiteValue;
import dsk.altlombard.entity.common.enums.CommonRequisiteValue;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.common.has.HasRequisiteValue;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Field access: JPA reads and writes the fields directly, bypassing the accessors.
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirEmployeeRequisiteValue\"")
public class EmployeeRequisiteValueEntity extends OrganizationDelBaseEntity implements HasRequisiteValue,
                                                                                        HasKeyGUID, Serializable {
    private static final long serialVersionUID = 3407763866358253222L;

    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    /**
     * Stored as the constant's name, so renaming a CommonRequisiteValue constant leaves existing
     * rows no longer matching any constant.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "\"Name\"", length = 1000, nullable = false)
    private CommonRequisiteValue name;

    @Column(name = "\"Value\"", length = 2000, nullable = true)
    private String value;

    @Column(name = "\"Description\"", length = 2000, nullable = true)
    private String description;

    /**
     * Both links are optional in the mapping. EmployeeRequisiteEntity's requisiteValues collection
     * reads EmployeeRequisiteGUID, so setting employeeRequisite is what places a value in that
     * collection on the next load.
     */
    @ManyToOne
    @JoinColumn(name = "\"EmployeeGUID\"")
    private EmployeeEntity employee;

    @ManyToOne
    @JoinColumn(name = "\"EmployeeRequisiteGUID\"")
    private EmployeeRequisiteEntity employeeRequisite;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmployee(EmployeeEntity employee) {
        this.employee = employee;
    }

    public void setEmployeeRequisite(EmployeeRequisiteEntity employeeRequisite) {
        this.employeeRequisite = employeeRequisite;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public CommonRequisiteValue getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public EmployeeEntity getEmployee() {
        return employee;
    }

    public EmployeeRequisiteEntity getEmployeeRequisite() {
        return employeeRequisite;
    }

    /**
     * JPA needs a no-argument constructor to build instances when it loads rows.
     */
    public EmployeeRequisiteValueEntity() {
    }

    // <editor-fold defaultstate="collapsed" desc="public Collection getEntityForDeleting()">
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        // Returns null rather than an empty collection.
        return null;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public EmployeeRequisiteValueEntity(CommonRequisiteValue name, String value)">
    public EmployeeRequisiteValueEntity(CommonRequisiteValue name, String value) {
        // EmployeeRequisiteEntity's copy constructor uses this; guid and both links stay null
        // until they are set.
        this.name = name;
        this.value = value;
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

    @Override
    public void setName(RequisiteValue requisiteValue) {
        // A CommonRequisiteValue is stored as is. Any other RequisiteValue is matched by its
        // toString text: text equal to a constant's name yields that constant, unmatched text
        // makes valueOf throw IllegalArgumentException, and a null argument throws
        // NullPointerException at toString.
        if (requisiteValue instanceof CommonRequisiteValue) {
            this.name = (CommonRequisiteValue) requisiteValue;
        }
        else {
            this.name = CommonRequisiteValue.valueOf(requisiteValue.toString());
        }
    }

    // <editor-fold defaultstate="collapsed" desc="public Object getEntityKey()">
    @Override
    public Object getEntityKey() {
        return this.guid;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public String toString()">
    @Override
    public String toString() {
        // Renders only the value text, which may be null because the Value column is nullable.
        return this.value;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public boolean equals(Object o)">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmployeeRequisiteValueEntity)) return false;

        EmployeeRequisiteValueEntity that = (EmployeeRequisiteValueEntity) o;

        // There is no null branch, so guid must be set before comparing; two values are equal
        // exactly when their GUID strings match, whatever their names.
        return guid.equals(that.guid);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public int hashCode()">
    @Override
    public int hashCode() {
        // Matches equals by hashing the GUID string only, so a GUID must be assigned before the
        // value goes into a hash-based collection.
        return guid.hashCode();
    }

    // </editor-fold>
}
