/*
 * Persists one named value under a requisite in dirOrganizationUnitRequisiteValue, keyed by a
 * single guid, holding a CommonRequisiteValue name, a text value and an optional description. It
 * owns two many-to-one links: one to the unit, through the two columns that reference its
 * composite key, and one to the requisite, through the column the requisite's value collection
 * only reads. Through HasRequisiteValue it accepts any RequisiteValue as a name and turns it into
 * a CommonRequisiteValue. It has no dependents, so getEntityForDeleting returns null.
 */
package dsk.altlombard.directory.entity.model.organizationunit;

import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.entity.common.RequisiteValue;
import dsk.altlombard.entity.common.enums.CommonRequisiteValue;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.common.has.HasRequisiteValue;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;

import java.io.Serializable;
import java.util.Collection;
import java.util.Objects;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirOrganizationUnitRequisiteValue\"")
public class OrganizationUnitRequisiteValueEntity extends DelBaseEntity implements HasRequisiteValue, HasKeyGUID,
        Serializable {

    private static final long serialVersionUID = 7059535885204643326L;

    @Column(length = 36, name = "\"GUID\"", nullable = false)
    @Id
    private String guid;

    @Column(length = 1000, name = "\"Name\"", nullable = false)
    @Enumerated(EnumType.STRING)
    private CommonRequisiteValue name;


    @Column(length = 2000, name = "\"Value\"", nullable = false)
    private String value;

    @JoinColumns({@JoinColumn(name = "\"OrganizationUnitGUID\"", nullable = false),
                     @JoinColumn(name = "\"OrganizationUnitForeigGUID\"", nullable = false)})
    @ManyToOne
    private OrganizationUnitEntity organization;

    /**
     * Setting organizationRequisite is what writes this link in the database; adding the value to
     * the requisite's requisiteValues collection alone writes nothing, since that side is
     * read-only.
     */
    @JoinColumn(name = "\"OrganizationUnitRequisiteGUID\"", nullable = false)
    @ManyToOne
    private OrganizationUnitRequisiteEntity organizationRequisite;

    @Column(length = 2000, name = "\"Description\"", nullable = true)
    private String description;


    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrganization(OrganizationUnitEntity organization) {
        this.organization = organization;
    }

    public void setOrganizationRequisite(OrganizationUnitRequisiteEntity organizationRequisite) {
        this.organizationRequisite = organizationRequisite;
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

    public OrganizationUnitEntity getOrganization() {
        return organization;
    }

    public OrganizationUnitRequisiteEntity getOrganizationRequisite() {
        return organizationRequisite;
    }

    public OrganizationUnitRequisiteValueEntity() {

    }

    /**
     * Leaves guid and both links null, while both join columns are non-null, so the caller must
     * set them before persisting.
     */
    public OrganizationUnitRequisiteValueEntity(CommonRequisiteValue name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Shallow copy that keeps guid and the same linked unit and requisite instances, so the copy
     * equals its source.
     */
    public OrganizationUnitRequisiteValueEntity(OrganizationUnitRequisiteValueEntity organizationUnitRequisiteValueEntity) {
        this.guid = organizationUnitRequisiteValueEntity.getGUID();
        this.name = organizationUnitRequisiteValueEntity.getName();
        this.value = organizationUnitRequisiteValueEntity.getValue();
        this.organization = organizationUnitRequisiteValueEntity.getOrganization();
        this.organizationRequisite = organizationUnitRequisiteValueEntity.getOrganizationRequisite();
        this.description = organizationUnitRequisiteValueEntity.getDescription();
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
     * Other RequisiteValue types are resolved by constant name. One whose toString gives a name
     * with no matching CommonRequisiteValue constant throws IllegalArgumentException, and a null
     * argument fails the instanceof test and then throws NullPointerException on toString.
     */
    @Override
    public void setName(RequisiteValue requisiteValue) {
        if(requisiteValue instanceof CommonRequisiteValue) {
            this.name = (CommonRequisiteValue)requisiteValue;
        } else {
            this.name = CommonRequisiteValue.valueOf(requisiteValue.toString());
        }
    }

    @JsonIgnore
    public void setName(CommonRequisiteValue name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        OrganizationUnitRequisiteValueEntity that = (OrganizationUnitRequisiteValueEntity) o;
        return Objects.equals(guid, that.guid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid);
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Returns null rather than an empty collection, so code walking getEntityForDeleting must
     * treat null as having no dependents.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }
}
