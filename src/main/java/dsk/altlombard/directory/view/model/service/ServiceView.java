/*
 * Maps one row of the dirService table to a JPA entity keyed by a string GUID. Each row holds a
 * service's code, name, attributes, driver, an optional unit GUID and three flags; organization
 * and deletion state come from OrganizationDelBaseEntity. Identity is the GUID alone: getEntityKey
 * returns it, and equals and hashCode use only it. fetch hands back the instance itself, and
 * getEntityForDeleting supplies no further entities.
 */
package dsk.altlombard.directory.view.model.service;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The escaped quotes make the table and column names quoted SQL identifiers, so the database
 * matches their exact case. Field access means JPA reads and writes the fields directly and skips
 * the accessors below.
 */
@Entity
@Table(name = "\"dirService\"")
@Access(AccessType.FIELD)
public class ServiceView extends OrganizationDelBaseEntity implements HasKey, HasFetch, Serializable {
    private static final long serialVersionUID = -6910972736950186407L;
    @Id
    @Column(length = 36, name = "\"GUID\"", nullable = false)
    private String guid;

    @Column(name = "\"Code\"", nullable = false)
    private Integer code;

    @Column(length = 150, name = "\"Name\"", nullable = false)
    private String name;

    @Column(length = 500, name = "\"Attributes\"", nullable = true)
    private String attributes;

    @Column(length = 500, name = "\"Driver\"", nullable = false)
    private String driver;

    /**
     * No nullable=false here, so the column may hold null and a service need not point at a unit.
     */
    @Column(length = 36, name = "\"UnitGUID\"")
    private String unitGUID;

    /**
     * All three flags are stored through BooleanIntegerPersistenceConverter instead of the
     * provider's default boolean mapping. Their accessors drop the f prefix, as in setActive and
     * isActive.
     */
    @Column(name = "\"fActive\"")
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fActive;

    @Column(name = "\"fBuying\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fBuying;

    @Column(name = "\"fIncludeDatePledge\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fIncludeDatePledge;

    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public void setBuying(boolean fBuying) {
        this.fBuying = fBuying;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setIncludeDatePledge(boolean fIncludeDatePledge) {
        this.fIncludeDatePledge = fIncludeDatePledge;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    @Override
    public String toString() {
        // Built only from getters of fields declared in this class, so inherited organization and
        // deletion state does not appear.
        return "ServiceView(guid=" + this.getGUID() + ", code=" + this.getCode() + ", name=" + this.getName() + ", attributes=" + this.getAttributes() + ", driver=" + this.getDriver() + ", unitGUID=" + this.getUnitGUID() + ", fActive=" + this.isActive() + ", fBuying=" + this.isBuying() + ", fIncludeDatePledge=" + this.isIncludeDatePledge() + ")";
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAttributes() {
        return attributes;
    }

    public String getDriver() {
        return driver;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public boolean isActive() {
        return fActive;
    }

    public boolean isBuying() {
        return fBuying;
    }

    public boolean isIncludeDatePledge() {
        return fIncludeDatePledge;
    }

    public String getGUID() {
        return guid;
    }

    public void setGUID(String s) {
        this.guid = s;
    }

    @Override
    public <T> T fetch() {
        // This is an unchecked cast: the caller chooses T, and a wrong choice fails with a
        // ClassCastException where the result is assigned, not here.
        return (T) this;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        // A new empty list is made on each call, so a caller can add to it without affecting later
        // calls, and no dependent entities are reported.
        List<DelBaseEntity> list = new ArrayList<DelBaseEntity>();
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // getClass is compared instead of using instanceof, so an instance of a subclass never
        // equals a ServiceView.
        if (o == null || getClass() != o.getClass())
            return false;

        ServiceView that = (ServiceView) o;
        // Two views whose GUIDs are both null count as equal, because Objects.equals(null, null)
        // is true.
        return Objects.equals(guid, that.guid);
    }

    @Override
    public int hashCode() {
        // Matches equals: Objects.hash(guid) works out to 31 + guid.hashCode(), or 31 when guid is
        // null.
        return Objects.hash(guid);
    }
}
