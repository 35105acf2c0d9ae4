/*
 * Persistent JPA entity for one bank account of an organization, keyed by a string guid and linked
 * to its owning OrganizationEntity through the OrganizationGUID foreign key, which this side
 * writes. It provides a copy constructor, equality and hashing by guid, a fetch that simply
 * returns itself because it holds no collections to load, and a one-line text form.
 * OrganizationEntity.getBankDefault reads its default flag and its isMarkDelete state to pick the
 * organization's default bank.
 */
package dsk.altlombard.directory.entity.model.organization;

import dsk.altlombard.directory.common.Bank;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;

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

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirOrganizationBank\"")
public class OrganizationBankEntity extends DelBaseEntity implements Bank, HasKeyGUID, HasFetch, Serializable {
    private static final long serialVersionUID = -1437868758401373363L;
    /**
     * Stored as a non-null column through BooleanIntegerPersistenceConverter, and new instances
     * start as false. Nothing here stops several banks of one organization from being true;
     * OrganizationEntity.getBankDefault returns the first such bank that is not marked.
     */
    @Column(nullable = false, name = "\"fDefault\"")
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fDefault = false;
    @Column(nullable = false,length = 36,name = "\"GUID\"")
    @Id
    private String guid;
    @Column(length = 20,nullable = true,name = "\"RS\"")
    private String rs;
    @Column(length = 20,nullable = true,name = "\"KS\"")
    private String ks;
    @Column(length = 9,nullable = true,name = "\"BIK\"")
    private String bik;
    @Column(length = 500,nullable = true,name = "\"Bank\"")
    private String bank;
    @Column(nullable = false,length = 36,name = "\"UserGUID\"")
    private String userGUID;

    /**
     * This field writes OrganizationGUID. OrganizationEntity.banks maps the same column read-only,
     * with insertable and updatable set to false. The column is declared non-null, so this link
     * must be set before the row is stored.
     */
    @ManyToOne
    @JoinColumn(name="\"OrganizationGUID\"", nullable=false)
    private OrganizationEntity organization;

    @Override
    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setDefault(boolean fDefault) {
        this.fDefault = fDefault;
    }

    public void setOrganization(OrganizationEntity organization) {
        this.organization = organization;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    @Override
    public String getBank() {
        return bank;
    }

    public OrganizationBankEntity() {
    }

    /**
     * Copies only the fields declared in this class. The organization reference is shared rather
     * than duplicated, and fields inherited from DelBaseEntity keep their defaults.
     */
    public OrganizationBankEntity(OrganizationBankEntity organizationBankEntity) {
        this.guid = organizationBankEntity.getGUID();
        this.rs = organizationBankEntity.getRS();
        this.ks = organizationBankEntity.getKS();
        this.bik = organizationBankEntity.getBIK();
        this.bank = organizationBankEntity.getBank();
        this.fDefault = organizationBankEntity.isDefault();
        this.userGUID = organizationBankEntity.getUserGUID();
        this.organization = organizationBankEntity.getOrganization();
    }

    public boolean isDefault() {
        return fDefault;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public OrganizationEntity getOrganization() {
        return organization;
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
    public String getRS() {
        return rs;
    }

    @Override
    public void setRS(String rs) {
        this.rs = rs;
    }

    @Override
    public String getKS() {
        return ks;
    }

    @Override
    public void setKS(String ks) {
        this.ks = ks;
    }

    @Override
    public String getBIK() {
        return bik;
    }

    @Override
    public void setBIK(String bik) {
        this.bik = bik;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Загрузка для инициализации Proxy
     *
     * @param <T> Тип сущности
     * @return Возвращает загруженную сущность
     */
    @Override
    public <T> T fetch() {
        // This is an unchecked cast to whatever type the caller's assignment infers. If the target
        // type does not match, the call fails with ClassCastException at the call site.
        return (T) this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrganizationBankEntity)) return false;
        OrganizationBankEntity that = (OrganizationBankEntity) o;
        // Null-safe. Two instances that both lack a guid count as equal, so unsaved banks collapse
        // into one entry in a HashSet until each has a guid.
        return guid != null ? guid.equals(that.guid) : that.guid == null;
    }

    @Override
    public int hashCode() {
        return guid != null ? guid.hashCode() : 0;
    }

    @Override
    public Collection getEntityForDeleting() {
        // Offers no dependent entities for deletion.
        return null;
    }

    @Override
    public String toString() {
        // Joins rs, bank, ks and bik with fixed Russian labels. Any null field appears as the text
        // null through string concatenation.
        return "Р/С " + getRS() + " в " + getBank() + ", К/С " + getKS() + ", БИК " + getBIK();
    }
}
