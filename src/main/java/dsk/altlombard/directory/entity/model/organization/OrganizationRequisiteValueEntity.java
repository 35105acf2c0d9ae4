/*
 * Persistent JPA entity for one named value under an organization requisite, keyed by guid. It
 * holds an enum name stored as text, a string value and an optional description. Its
 * organizationRequisite field writes the OrganizationRequisiteGUID key that
 * OrganizationRequisiteEntity.requisiteValues reads, and it can also point directly at an
 * organization; both links are nullable. The name can be set from the CommonRequisiteValue enum,
 * or from any RequisiteValue whose text matches a constant.
 */
package dsk.altlombard.directory.entity.model.organization;

import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.entity.common.RequisiteValue;
import dsk.altlombard.entity.common.enums.CommonRequisiteValue;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.common.has.HasRequisiteValue;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;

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
 * Сущность значений реквизитов организации
 *
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirOrganizationRequisiteValue\"")
public class OrganizationRequisiteValueEntity extends DelBaseEntity implements HasRequisiteValue, HasKeyGUID, Serializable {
    private static final long serialVersionUID = -4721644276454001050L;
    @Column(nullable = false, name = "\"GUID\"",length = 36)
    @Id
    private String guid;
    @Column(nullable = false, name = "\"Name\"",length = 1000)
    @Enumerated(value = EnumType.STRING)
    private CommonRequisiteValue name;
    @Column(nullable = false, name = "\"Value\"",length = 2000)
    private String value;

    /**
     * An optional direct link to the owning organization, kept separate from
     * organizationRequisite. The copy constructor shares this reference rather than duplicating
     * it.
     */
    @ManyToOne
    @JoinColumn(name = "\"OrganizationGUID\"")
    private OrganizationEntity organization;
    /**
     * Writes OrganizationRequisiteGUID, the column the parent's read-only requisiteValues list is
     * mapped on. Setting this field, not adding to the parent's list, is what links the row.
     */
    @ManyToOne
    @JoinColumn(name = "\"OrganizationRequisiteGUID\"")
    private OrganizationRequisiteEntity organizationRequisite;
    @Column(nullable = true, name = "\"Description\"", length = 2000)
    private String description;

    public void setDescription(String description) {
        this.description = description;
    }

    @SuppressWarnings("unused")
    public void setOrganization(OrganizationEntity organization) {
        this.organization = organization;
    }

    public void setOrganizationRequisite(OrganizationRequisiteEntity organizationRequisite) {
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

    public OrganizationEntity getOrganization() {
        return organization;
    }

    public OrganizationRequisiteEntity getOrganizationRequisite() {
        return organizationRequisite;
    }

    public OrganizationRequisiteValueEntity() {

    }

    /**
     * Used by the first copy constructor of OrganizationRequisiteEntity. guid, description and
     * both links stay null.
     */
    public OrganizationRequisiteValueEntity(CommonRequisiteValue name, String value) {
        this.name = name;
        this.value = value;
    }


    /**
     * Copies field by field, keeping guid and both parent references; inherited DelBaseEntity
     * fields are not copied. Because guid is kept, the copy is equal to its source.
     */
    public OrganizationRequisiteValueEntity(OrganizationRequisiteValueEntity organizationRequisiteValueEntity) {
        this.guid = organizationRequisiteValueEntity.getGUID();
        this.name = organizationRequisiteValueEntity.getName();
        this.value = organizationRequisiteValueEntity.getValue();
        this.organization = organizationRequisiteValueEntity.getOrganization();
        this.organizationRequisite = organizationRequisiteValueEntity.getOrganizationRequisite();
        this.description = organizationRequisiteValueEntity.getDescription();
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
    public void setName(RequisiteValue requisiteValue) {
        // A CommonRequisiteValue is taken as is. Any other RequisiteValue is mapped by its
        // toString() text through Enum.valueOf, so an object whose text equals a constant's name
        // maps to that constant. Text that matches no constant throws IllegalArgumentException,
        // and a null argument throws NullPointerException.
        if (requisiteValue instanceof CommonRequisiteValue) {
            this.name = (CommonRequisiteValue) requisiteValue;
        } else {
            this.name = CommonRequisiteValue.valueOf(requisiteValue.toString());
        }
    }

    @JsonIgnore
    public void setName(CommonRequisiteValue name) {
        this.name = name;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    @Override
    public String toString() {
        // The text form is the value alone; name and description are left out.
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrganizationRequisiteValueEntity)) return false;

        OrganizationRequisiteValueEntity that = (OrganizationRequisiteValueEntity) o;

        // Identity is guid alone, and both equals and hashCode dereference it. Instances made by
        // the two-argument constructor therefore need a guid before they are compared or placed in
        // hash collections.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    @Override
    public Collection getEntityForDeleting() {
        // Offers no dependents for deletion.
        return null;
    }
}
