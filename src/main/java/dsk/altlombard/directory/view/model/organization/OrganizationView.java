/*
 * JPA entity mapped to the dirOrganization table, read and written by field access, that exposes
 * one organization's identity, registration codes, phone and user link through plain accessors.
 * Its identity for equals, hashCode and getEntityKey is the GUID column alone.
 */
package dsk.altlombard.directory.view.model.organization;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirOrganization\"")
public class OrganizationView extends OrganizationDelBaseEntity implements HasKey, HasFetch, Serializable {

    private static final long serialVersionUID = 3642721148556939075L;

    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    @Column(name = "\"Name\"", length = 500, nullable = false)
    private String name;

    @Column(name = "\"INN\"", length = 50, nullable = true)
    private String inn;

    @Column(name = "\"KPP\"", length = 50, nullable = true)
    private String kpp;

    @Column(name = "\"OGRN\"", length = 50, nullable = true)
    private String ogrn;

    @Column(name = "\"PhoneNumber\"", length = 50, nullable = true)
    private String phoneNumber;

    /**
     * Stored as a short rather than a boolean; setIB writes only 0 or 1 and isIB treats exactly 1
     * as true, so any other value already in the column reads as false.
     */
    @Column(name = "\"fIB\"", nullable = false)
    private short fIB = 0x0;

    @Column(name = "\"UserGUID\"", length = 36, nullable = false)
    private String userGUID;

    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getINN() {
        return inn;
    }

    public void setINN(String inn) {
        this.inn = inn;
    }

    public String getKPP() {
        return kpp;
    }

    public void setKPP(String kpp) {
        this.kpp = kpp;
    }

    public String getOGRN() {
        return ogrn;
    }

    public void setOGRN(String ogrn) {
        this.ogrn = ogrn;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isIB() {
        return fIB == 1;
    }

    public void setIB(boolean fIB) {
        this.fIB = fIB ? (short) 1 : (short) 0;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Returns this same instance, unchecked-cast to whatever type the caller expects; a mismatched
     * target type fails with ClassCastException at the caller's assignment.
     */
    @Override
    public <T> T fetch() {
        return (T) this;
    }

    /**
     * Two organizations are equal when their guid values match; the instanceof test lets subclass
     * instances compare equal too. guid must be set first, because both equals and hashCode
     * dereference it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrganizationView)) return false;

        OrganizationView that = (OrganizationView) o;

        return guid.equals(that.guid);

    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    /**
     * Returns null rather than an empty collection, so callers must check for null before
     * iterating.
     */
    @Override
    public Collection getEntityForDeleting() {
        return null;
    }
}
