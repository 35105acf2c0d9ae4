/*
 * Maps one row of the quoted dirGemStoneShape table to a shape entry tied to a single gemstone
 * through a required many-to-one link. Unlike the colour and quality entries, each shape also
 * carries an integer code. The caller-assigned GUID is the primary key and the generic entity key.
 * Field access means the persistence provider reads and writes fields without calling the setters.
 */
package dsk.altlombard.directory.entity.model.gemstone;

import dsk.altlombard.entity.common.has.HasActive;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Форма камня
 */
@Entity
@Access(value = AccessType.FIELD)
@Table(name = "\"dirGemStoneShape\"")
public class GemStoneShapeEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasActive, Serializable {

    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -3411595363833503477L;

    /**
     * ID
     */
    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    /**
     * Код
     */
    @Column(name = "\"Code\"", nullable = false)
    private Integer code;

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
     * Камень
     */
    @ManyToOne
    @JoinColumn(name = "\"GemStoneGUID\"", nullable = false)
    private GemStoneEntity gemStone;

    /**
     * Признак активности
     */
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    @Column(name = "\"fActive\"", nullable = false)
    private boolean fActive;

    /**
     * New shapes start inactive because an unset boolean is false. The flag is stored through the
     * boolean-to-integer converter.
     */
    @Override
    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    /**
     * The Code column is declared non-null, so a null Integer here conflicts with it. Nothing in
     * this class checks codes for uniqueness.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * The GemStoneGUID join column is declared non-null, so a stone must be set before persisting.
     * It is fetched eagerly by JPA default.
     */
    public void setGemStone(GemStoneEntity gemStone) {
        this.gemStone = gemStone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    @Override
    public boolean isActive() {
        return fActive;
    }

    public GemStoneEntity getGemStone() {
        return gemStone;
    }

    @Override
    public String getGUID() {
        return guid;
    }

    /**
     * No generation strategy is declared, so the caller supplies this GUID of up to 36 characters.
     */
    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    /**
     * Returns the GUID, the same value as getGUID.
     */
    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Returns null instead of a collection, so callers must test for null.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }
}
