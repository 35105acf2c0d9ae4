/*
 * Persists one named value of a person's requisite as a JPA entity keyed by a 36-character GUID
 * string, linked many-to-one both to the person and to the requisite it belongs to. The name is
 * held as a CommonRequisiteValue constant and stored by its constant name, while the value is free
 * text of up to 2000 characters. Identity for equals and hashCode rests on the GUID alone, so the
 * GUID must be assigned before instances are compared or put in hash-based collections.
 */
package dsk.altlombard.directory.entity.model.person;

import com.fasterxml.jackson.annotation.JsonIgnore;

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

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirPersonRequisiteValue\"")
public class PersonRequisiteValueEntity extends OrganizationDelBaseEntity implements HasRequisiteValue,
        HasKeyGUID, Serializable {
    private static final long serialVersionUID = 3407763866358253222L;
    @Column(length = 36, name = "\"GUID\"", nullable = false)
    @Id
    private String guid;
    @Column(length = 1000, name = "\"Name\"", nullable = false)
    @Enumerated(EnumType.STRING)
    private CommonRequisiteValue name;
    @Column(length = 2000, name = "\"Value\"", nullable = true)
    private String value;
    @JoinColumn(name = "\"PersonGUID\"")
    @ManyToOne
    private PersonEntity person;
    @JoinColumn(name = "\"PersonRequisiteGUID\"")
    @ManyToOne
    private PersonRequisiteEntity personRequisite;
    @Column(length = 2000, name = "\"Description\"", nullable = true)
    private String description;

    public PersonRequisiteValueEntity() {
    }

    /**
     * Returns null, so this entity lists no dependent entities to delete along with it.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }

    /**
     * Leaves guid, person, personRequisite and description null; the GUID must be set before
     * persisting, since it is the key and its column is non-null.
     */
    public PersonRequisiteValueEntity(CommonRequisiteValue name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Copies the source field by field, sharing the same person and requisite references; of the
     * inherited state only the organization GUID is copied, so delete flags, dates and version are
     * not taken from the source.
     */
    public PersonRequisiteValueEntity(PersonRequisiteValueEntity personRequisiteValueEntity){
        this.guid = personRequisiteValueEntity.getGUID();
        this.name = personRequisiteValueEntity.getName();
        this.value = personRequisiteValueEntity.getValue();
        this.setOrganizationGUID(personRequisiteValueEntity.getOrganizationGUID());
        this.person = personRequisiteValueEntity.getPerson();
        this.personRequisite = personRequisiteValueEntity.getPersonRequisite();
        this.description = personRequisiteValueEntity.getDescription();
    }

    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    /**
     * A CommonRequisiteValue is stored as is, and any other RequisiteValue is converted by looking
     * up the constant whose name equals its toString(). If that string names no
     * CommonRequisiteValue constant, valueOf throws IllegalArgumentException; a null argument
     * fails at toString() with NullPointerException, because instanceof is false for null.
     */
    @Override
    public void setName(RequisiteValue name) {
        if (name instanceof CommonRequisiteValue){
            this.name = (CommonRequisiteValue)name;
        } else {
            this.name = CommonRequisiteValue.valueOf(name.toString());
        }
    }

    @JsonIgnore
    public void setName(CommonRequisiteValue name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPerson(PersonEntity person) {
        this.person = person;
    }

    public void setPersonRequisite(PersonRequisiteEntity personRequisite) {
        this.personRequisite = personRequisite;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    public PersonRequisiteEntity getPersonRequisite() {
        return personRequisite;
    }

    public PersonEntity getPerson() {
        return person;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public CommonRequisiteValue getName() {
        return name;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Renders only the value text, so an unset value prints as null.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Compares by GUID alone and accepts subclasses through instanceof; this instance needs a
     * non-null guid, otherwise guid.equals throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PersonRequisiteValueEntity)) return false;
        PersonRequisiteValueEntity that = (PersonRequisiteValueEntity) o;
        return guid.equals(that.guid);
    }

    /**
     * Hashes only the GUID, matching equals, so the GUID must not change while the entity sits in
     * a hash-based collection.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }
}
