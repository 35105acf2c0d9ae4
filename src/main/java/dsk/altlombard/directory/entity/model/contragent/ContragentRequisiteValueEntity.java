/*
 * Maps one row of the quoted dirContragentRequisiteValue table. Each row is a named value, a
 * CommonRequisiteValue constant plus free text, attached both to a contragent and to one of that
 * contragent's requisites through two many-to-one links. JPA reads and writes the fields directly,
 * so the setters serve application code and Jackson. Identity is the GUID string: equals and
 * hashCode use it and getEntityKey returns it. A copy made with the copy constructor keeps the
 * GUID, so it equals its source. The name can be set from the enum directly or from any
 * RequisiteValue, which is matched by its text.
 */
package dsk.altlombard.directory.entity.model.contragent;

import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.entity.common.RequisiteValue;
import dsk.altlombard.entity.common.enums.CommonRequisiteValue;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.common.has.HasRequisiteValue;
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
 * Field access means JPA fills and reads the fields without calling the getters or setters, so
 * logic added to an accessor will not run on load or flush.
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirContragentRequisiteValue\"")
public class ContragentRequisiteValueEntity extends OrganizationDelBaseEntity implements HasRequisiteValue,
                                                                                        HasKeyGUID, Serializable {
    private static final long serialVersionUID = 5288638723417837169L;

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

    /**
     * No cascade is declared on either link, so saving this value does not save the referenced
     * contragent or requisite.
     */
    @ManyToOne
    @JoinColumn(name = "\"ContragentGUID\"")
    private ContragentEntity contragent;

    @ManyToOne
    @JoinColumn(name = "\"ContragentRequisiteGUID\"")
    private ContragentRequisiteEntity contragentRequisite;

    @Column(name = "\"Description\"", length = 2000, nullable = true)
    private String description;

    // <editor-fold defaultstate="collapsed" desc="setters for entity">
    public void setContragent(ContragentEntity contragent) {
        this.contragent = contragent;
    }

    public void setContragentRequisite(ContragentRequisiteEntity contragentRequisite) {
        this.contragentRequisite = contragentRequisite;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public CommonRequisiteValue getName() {
        return name;
    }

    // </editor-fold>

    @Override
    public String getValue() {
        return value;
    }

    // <editor-fold defaultstate="collapsed" desc="getters for entity">
    public String getDescription() {
        return description;
    }

    // </editor-fold>

    public ContragentEntity getContragent() {
        return contragent;
    }

    public ContragentRequisiteEntity getContragentRequisite() {
        return contragentRequisite;
    }

    /**
     * JPA needs a no-argument constructor to build instances when it loads rows.
     */
    public ContragentRequisiteValueEntity() {

    }

    // <editor-fold defaultstate="collapsed" desc="constructor ContragentRequisiteValueEntity(CommonRequisiteValue name, String value)">
    public ContragentRequisiteValueEntity(CommonRequisiteValue name, String value) {
        // Only name and value are set; guid and both links stay null, and a GUID must be assigned
        // before persisting because it is the non-null key.
        this.name = name;
        this.value = value;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="constructor ContragentRequisiteValueEntity( ContragentRequisiteValueEntity contragentRequisiteValueEntity)">
    public ContragentRequisiteValueEntity(ContragentRequisiteValueEntity contragentRequisiteValueEntity) {
        // Shallow copy: the GUID is kept and the contragent and requisite references point to the
        // same objects as the source, so the copy equals the source and hashes alike.
        this.guid = contragentRequisiteValueEntity.getGUID();
        this.name = contragentRequisiteValueEntity.getName();
        this.value = contragentRequisiteValueEntity.getValue();
        // The organization GUID lives in the inherited base entity, so it is copied through the
        // inherited setter.
        this.setOrganizationGUID(contragentRequisiteValueEntity.getOrganizationGUID());
        this.contragent = contragentRequisiteValueEntity.getContragent();
        this.contragentRequisite = contragentRequisiteValueEntity.getContragentRequisite();
        this.description = contragentRequisiteValueEntity.getDescription();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public String getGUID()">
    @Override
    public String getGUID() {
        return guid;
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
        // makes valueOf throw IllegalArgumentException, and a null argument falls to the else
        // branch and throws NullPointerException at toString.
        if (requisiteValue instanceof CommonRequisiteValue) {
            this.name = (CommonRequisiteValue) requisiteValue;
        }
        else {
            this.name = CommonRequisiteValue.valueOf(requisiteValue.toString());
        }
    }

    @JsonIgnore
    public void setName(CommonRequisiteValue name) {
        this.name = name;
    }

    // <editor-fold defaultstate="collapsed" desc="public Object getEntityKey()">
    @Override
    public Object getEntityKey() {
        return this.guid;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public Collection getEntityForDeleting()">
    @Override
    public Collection getEntityForDeleting() {
        // Returns null rather than an empty collection, so code consuming it must treat null as no
        // entities.
        return null;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public String toString()">
    @Override
    public String toString() {
        // Renders only the stored value text, which may be null because the Value column is
        // nullable.
        return this.value;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public boolean equals(Object o)">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContragentRequisiteValueEntity)) return false;

        // Example: two values with GUID "a" are equal whatever their names; a value with GUID "a"
        // never equals one with a null GUID; two null-GUID values are equal only when their names
        // are the same constant.
        ContragentRequisiteValueEntity that = (ContragentRequisiteValueEntity) o;
        // without a GUID, values are compared by name
        return  guid != null ? guid.equals(that.guid) : that.guid == null && name == that.name;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public int hashCode()">
    @Override
    public int hashCode() {
        // Every entity without a GUID hashes to 0. This stays consistent with equals, because
        // unsaved values that compare equal by name land in the same bucket.
        return (guid != null ? guid.hashCode() : 0);
    }

    // </editor-fold>
}
