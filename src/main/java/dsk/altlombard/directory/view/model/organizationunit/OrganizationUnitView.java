/*
 * JPA entity for the dirOrganizationUnit table whose primary key is the pair of GUID and
 * OrganizationGUID, declared through CompositeKeyOrganizationUnit. Besides accessors it holds the
 * unit's name, phone, type, parent reference and user link, and defines equality on the full key
 * pair.
 */
package dsk.altlombard.directory.view.model.organizationunit;

import dsk.altlombard.directory.common.enums.OrganizationUnitType;
import dsk.altlombard.directory.entity.model.organizationunit.CompositeKeyOrganizationUnit;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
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
import javax.persistence.IdClass;
import javax.persistence.Table;

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirOrganizationUnit\"")
@IdClass(CompositeKeyOrganizationUnit.class)
public class OrganizationUnitView extends DelBaseEntity implements HasKey, HasFetch, Serializable {

    private static final long serialVersionUID = 3704748435618463947L;

    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    @Id
    @Column(name = "\"OrganizationGUID\"", length = 36, nullable = false)
    private String organizationGUID;

    @Column(name = "\"Name\"", length = 500, nullable = false)
    private String name;

    @Column(name = "\"PhoneNumber\"", length = 50, nullable = true)
    private String phoneNumber;

    @Column(name = "\"UserGUID\"", length = 36, nullable = false)
    private String userGUID;

    /**
     * Persisted as the constant's name text, so renaming an OrganizationUnitType constant leaves
     * existing rows holding a name that no longer maps.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "\"OrganizationUnitType\"", nullable = false, length = 100)
    private OrganizationUnitType organizationUnitType;

    /**
     * Declared non-null with length 100, so every saved unit must carry a parent value.
     */
    @Column(name = "\"Parent\"", nullable = false, length = 100)
    private String parent;

    public OrganizationUnitView() {
    }

    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    public String getOrganizationGUID() {
        return organizationGUID;
    }

    public void setOrganizationGUID(String organizationGUID) {
        this.organizationGUID = organizationGUID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public OrganizationUnitType getOrganizationUnitType() {
        return organizationUnitType;
    }

    public void setOrganizationUnitType(OrganizationUnitType organizationUnitType) {
        this.organizationUnitType = organizationUnitType;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public <T> T fetch() {
        return (T) this;
    }

    /**
     * Returns guid alone, not the composite pair, so units under different organizations that
     * share a guid report the same entity key.
     */
    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * An exact class match is required, so a subclass instance never equals a base instance; both
     * key parts are compared null-safely, and hashCode hashes the same two fields to stay
     * consistent with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrganizationUnitView that = (OrganizationUnitView) o;
        return Objects.equals(guid, that.guid) && Objects.equals(organizationGUID, that.organizationGUID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid, organizationGUID);
    }

    /**
     * Returns null, so callers must test for null before iterating.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }
}
