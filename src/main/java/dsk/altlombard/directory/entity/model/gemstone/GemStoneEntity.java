/*
 * Maps one row of the quoted dirGemStone table to a gemstone directory entry, the record that
 * colour, quality and shape entries reference through their GemStoneGUID join columns. The GUID
 * string serves as primary key, as entity key and as the sole basis of equality and hashing. It
 * therefore has to be assigned before instances are compared or put into hash-based collections.
 * Each entry also carries a stone kind, stored by enum constant name and defaulting to NONE for
 * new instances.
 */
package dsk.altlombard.directory.entity.model.gemstone;

import dsk.altlombard.directory.common.enums.Stone;
import dsk.altlombard.entity.common.has.HasActive;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;
import java.util.Objects;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Справочник камней
 */
@Entity
@Access(value = AccessType.FIELD)
@Table(name = "\"dirGemStone\"")
public class GemStoneEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasActive, Serializable {

    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 4807519294530405655L;

    /**
     * ID
     */
    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    /**
     * Название
     */
    @Column(name = "\"Name\"", length = 500, nullable = false)
    private String name;

    /**
     * Наименование
     */
    @Column(name = "\"Designation\"", length = 200, nullable = false)
    private String designation;

    /**
     * Вид драгоценного камня
     */
    @Column(name = "\"Stone\"", nullable = false)
    @Enumerated(value = EnumType.STRING)
    private Stone stoneType = Stone.NONE;

    /**
     * Признак активности
     */
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    @Column(name = "\"fActive\"", nullable = false)
    private boolean fActive;

    /**
     * Starts false for a new instance. The persistence provider sets the field directly when
     * loading a row.
     */
    @Override
    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The Stone column is declared non-null, so null conflicts with it. Values are stored by
     * constant name, so renaming a constant leaves existing rows with names that no longer match.
     */
    public void setStoneType(Stone stoneType) {
        this.stoneType = stoneType;
    }

    public String getName() {
        return name;
    }

    public Stone getStoneType() {
        return stoneType;
    }

    public String getDesignation() {
        return designation;
    }

    @Override
    public boolean isActive() {
        return fActive;
    }

    /**
     * Because classes are compared with getClass(), only objects of exactly this class can be
     * equal and a subclass instance never is. A null guid on this side throws
     * NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GemStoneEntity that = (GemStoneEntity) o;
        return guid.equals(that.guid);
    }

    /**
     * Objects.hash(guid) yields 31 + guid.hashCode(), or 31 when guid is null. This keeps hashing
     * consistent with equals, since equal GUIDs give equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(guid);
    }

    @Override
    public String getGUID() {
        return guid;
    }

    /**
     * The id is not generated, so the caller supplies the GUID, at most 36 characters.
     */
    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Returns null instead of a collection; callers must check before iterating.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }

    /**
     * Includes only the name, so two entries with the same name print identically, and a null name
     * prints as null.
     */
    @Override
    public String toString() {
        return "GemStoneEntity{" +
                "name='" + name + '\'' +
                '}';
    }

}
