/*
 * Maps one row of the quoted dirDocumentType table, which describes a kind of document. A row
 * holds an integer code, a display name, several boolean flags stored through
 * BooleanIntegerPersistenceConverter, an identity type enum, a priority, a fill-fields string and
 * default country fields. The class holds no behavior beyond field access. HasActive is served by
 * fActive, and equals, hashCode and getEntityKey use the GUID alone. toString returns the name, so
 * the entity displays as its name wherever it is turned into text.
 */
package dsk.altlombard.directory.entity.model.documenttype;

import dsk.altlombard.directory.common.enums.TypeDocumentIdentity;
import dsk.altlombard.entity.common.has.HasActive;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "\"dirDocumentType\"")
public class DocumentTypeEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasActive,
                                                                             Serializable {
    private static final long serialVersionUID = -5393153042718674568L;

    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    /**
     * The code has no default and the column is non-null, so it must be set before persisting.
     */
    @Column(name = "\"Code\"", nullable = false)
    private Integer code;

    /**
     * Starts as the empty string so a new instance satisfies the non-null column even if setName
     * is never called; setName(null) removes that guarantee.
     */
    @Column(name = "\"Name\"", length = 250, nullable = false)
    private String name = "";



    /**
     * Each boolean flag column goes through BooleanIntegerPersistenceConverter and starts false,
     * so a flag that is never set is written as false.
     */
    @Column(name = "\"fActive\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fActive = false;

    @Column(name = "\"fIdentity\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fIdentity = false;

    /**
     * Non-null but with no default, so setTypeDocumentIdentity must be called before persisting;
     * the value is stored as the constant's name.
     */
    @Column(name = "\"TypeDocumentIdentity\"", nullable = false)
    @Enumerated(EnumType.STRING)
    private TypeDocumentIdentity  typeDocumentIdentity;

    @Column(name = "\"fMigrationCard\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fMigrationCard = false;

    @Column(name = "\"fPeriod\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fPeriod = false;

    /**
     * Defaults to 0 to satisfy the non-null column; an explicit setPriority(null) would not.
     */
    @Column(name = "\"Priority\"", nullable = false)
    private Integer priority = 0;

    @Column(name = "\"FillFields\"", nullable = true)
    private String fillFields;

    /**
     * The length of 3 is a column limit; the setter does no check of its own.
     */
    @Column(name = "\"DefaultCountryISO\"", length = 3, nullable = true)
    private String defaultCountryISO;

    @Column(name = "\"DefaultCountry\"", length = 500, nullable = true)
    private String defaultCountry;

    /**
     * HasActive's setter writes fActive; the setter and getter names drop the f prefix that the
     * fields carry.
     */
    @Override
    public void setActive(boolean active) {
        this.fActive = active;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDefaultCountry(String defaultCountry) {
        this.defaultCountry = defaultCountry;
    }

    public void setDefaultCountryISO(String defaultCountryISO) {
        this.defaultCountryISO = defaultCountryISO;
    }

    public void setFillFields(String fillFields) {
        this.fillFields = fillFields;
    }

    public void setIdentity(boolean identity) {
        this.fIdentity = identity;
    }

    public void setMigrationCard(boolean migrationCard) {
        this.fMigrationCard = migrationCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(boolean period) {
        this.fPeriod = period;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setTypeDocumentIdentity(TypeDocumentIdentity typeDocumentIdentity) {
        this.typeDocumentIdentity = typeDocumentIdentity;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isActive() {
        return fActive;
    }

    public boolean isIdentity() {
        return fIdentity;
    }

    public TypeDocumentIdentity getTypeDocumentIdentity() {
        return typeDocumentIdentity;
    }

    public boolean isMigrationCard() {
        return fMigrationCard;
    }

    public boolean isPeriod() {
        return fPeriod;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getFillFields() {
        return fillFields;
    }

    public String getDefaultCountryISO() {
        return defaultCountryISO;
    }

    public String getDefaultCountry() {
        return defaultCountry;
    }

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

    // <editor-fold defaultstate="collapsed" desc="public boolean equals(Object o)">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DocumentTypeEntity)) return false;

        DocumentTypeEntity that = (DocumentTypeEntity) o;

        // Two instances with null GUIDs compare equal and both hash to 0, so unsaved document
        // types collapse into a single entry in a HashSet.
        return guid != null ? guid.equals(that.guid) : that.guid == null;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public int hashCode()">
    @Override
    public int hashCode() {
        return (guid != null ? guid.hashCode() : 0);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public String toString()">
    @Override
    public String toString() {
        // Returns the name, which is "" for a new instance and may be null after setName(null).
        return name;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public Object getEntityKey()">
    @Override
    public Object getEntityKey() {
        return this.guid;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public Collection getEntityForDeleting()">
    @Override
    public Collection getEntityForDeleting() {
        // Returns null, not an empty collection.
        return null;
    }

    // </editor-fold>
}
