/*
 * Persistent JPA entity for an organization directory row, keyed by a string guid. It holds a
 * name, tax and registration identifiers, a phone number, a flag column and special-registration
 * details. It also has two lazily loaded child collections, requisites and banks, whose
 * OrganizationGUID foreign key is written by the children, and removing the organization cascades
 * removal to both. fetch forces both collections, and each requisite's values, to load;
 * getBankDefault then searches the banks. The copy constructor duplicates the scalar fields and
 * the two lists, but not the elements inside the lists.
 */
package dsk.altlombard.directory.entity.model.organization;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirOrganization\"")
public class OrganizationEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasFetch, Serializable {

    private static final long serialVersionUID = 3642721148556939075L;
    @Column(nullable = false, name = "\"fIB\"")
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fIb = false;

    /**
     * The join column is read-only, with insertable and updatable set to false. Adding a requisite
     * to this list does not store its link; the requisite's own organization field must be set.
     * CascadeType.REMOVE deletes the requisites when the organization is removed.
     */
    @OneToMany(cascade = CascadeType.REMOVE)
    @JoinColumn(name = "\"OrganizationGUID\"", updatable = false, insertable = false)
    private Collection<OrganizationRequisiteEntity> requisites = new ArrayList<>();

    /**
     * Mapped the same way as requisites. Stored links come only from
     * OrganizationBankEntity.organization, and removal cascades to the banks.
     */
    @OneToMany(cascade = CascadeType.REMOVE)
    @JoinColumn(name = "\"OrganizationGUID\"", updatable = false, insertable = false)
    private Collection<OrganizationBankEntity> banks = new ArrayList<>();
    @Column(nullable = false,length = 36,name = "\"GUID\"")
    @Id
    private String guid;
    @Column(nullable = false, name = "\"Name\"", length = 500)
    private String name;
    @Column(nullable = true, name = "\"INN\"", length = 50)
    private String inn;
    @Column(nullable = true, name = "\"KPP\"", length = 50)
    private String kpp;
    @Column(nullable = true, name = "\"OGRN\"", length = 50)
    private String ogrn;
    @Column(nullable = true, name = "\"PhoneNumber\"", length = 50)
    private String phoneNumber;
    @Column(nullable = false, name = "\"UserGUID\"", length = 36)
    private String userGUID;

    @Column(nullable = true, name = "\"SpecialRegistrationInspection\"", length = 200)
    private String specialRegistrationInspection;

    @Column(nullable = true, name = "\"SpecialRegistrationDate\"")
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    private LocalDate specialRegistrationDate;

    @Column(nullable = true, name = "\"SpecialRegistrationNumber\"", length = 100)
    private String specialRegistrationNumber;

    /**
     * Replaces the collection reference. Because the join column is read-only, this changes no
     * stored foreign keys by itself.
     */
    public void setBanks(Collection<OrganizationBankEntity> banks) {
        this.banks = banks;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRequisites(Collection<OrganizationRequisiteEntity> requisites) {
        this.requisites = requisites;
    }

    public void setSpecialRegistrationDate(LocalDate specialRegistrationDate) {
        this.specialRegistrationDate = specialRegistrationDate;
    }

    public void setSpecialRegistrationInspection(String specialRegistrationInspection) {
        this.specialRegistrationInspection = specialRegistrationInspection;
    }

    public void setSpecialRegistrationNumber(String specialRegistrationNumber) {
        this.specialRegistrationNumber = specialRegistrationNumber;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public OrganizationEntity() {
    }

    /**
     * Scalar fields are copied. requisites and banks become new ArrayLists that hold the same
     * element objects, so editing an element also changes the source's element. Reading the
     * source's collections here may trigger their lazy load. Fields inherited from
     * OrganizationDelBaseEntity are not copied.
     */
    public OrganizationEntity(OrganizationEntity organizationEntity) {
        this.guid = organizationEntity.getGUID();
        this.name = organizationEntity.getName();
        this.inn = organizationEntity.getINN();
        this.kpp = organizationEntity.getKPP();
        this.ogrn = organizationEntity.getOGRN();
        this.phoneNumber = organizationEntity.getPhoneNumber();

        this.fIb = organizationEntity.isIB();
        this.userGUID = organizationEntity.getUserGUID();
        this.specialRegistrationInspection = organizationEntity.getSpecialRegistrationInspection();
        this.specialRegistrationDate = organizationEntity.getSpecialRegistrationDate();
        this.specialRegistrationNumber = organizationEntity.getSpecialRegistrationNumber();
        this.requisites = new ArrayList<>(organizationEntity.getRequisites());
        this.banks = new ArrayList<>(organizationEntity.getBanks());
    }

    public String getUserGUID() {
        return userGUID;
    }

    public String getSpecialRegistrationInspection() {
        return specialRegistrationInspection;
    }

    public LocalDate getSpecialRegistrationDate() {
        return specialRegistrationDate;
    }

    public String getSpecialRegistrationNumber() {
        return specialRegistrationNumber;
    }

    public Collection<OrganizationRequisiteEntity> getRequisites() {
        return requisites;
    }


    public Collection<OrganizationBankEntity> getBanks() {
        return banks;
    }

    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String guid) {
        this.guid = guid;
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

    public boolean isIB() {
        return fIb;
    }

    public void setIB(boolean fIb) {
        this.fIb = fIb;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Scans the banks in collection order. Entries whose isMarkDelete() is true are skipped, and
     * the first remaining bank with the default flag is returned. For example, for banks [A marked
     * and default, B default, C] it returns B. It returns null when the list is empty or no bank
     * qualifies.
     */
    public OrganizationBankEntity getBankDefault() {
        for (OrganizationBankEntity organizationBank : getBanks()) {
            if (organizationBank.isMarkDelete())
                continue;
            if (organizationBank.isDefault()) {
                return organizationBank;
            }
        }
        return null;
    }

    /**
     * Загрузка для инициализации Proxy
     *
     * @param <T> Тип сущности
     * @return Возвращает загруженную сущность
     */
    @Override
    public <T> T fetch() {
        // Each requisite loads its own requisiteValues, so one call initializes both levels of the
        // requisite tree.
        for (OrganizationRequisiteEntity requisite : getRequisites()) {
            requisite.fetch();
        }
        // size() is called only to force the lazy banks collection to initialize; the count is
        // discarded.
        banks.size();
        // This is an unchecked cast to the type inferred at the call site.
        return (T) this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrganizationEntity)) return false;

        OrganizationEntity that = (OrganizationEntity) o;

        // Identity rests on guid alone. Both equals and hashCode dereference guid, so it must be
        // non-null before either is used.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }


    @Override
    public Collection getEntityForDeleting() {
        // Offers the requisites as dependents for deletion.
        return requisites;
    }
}
