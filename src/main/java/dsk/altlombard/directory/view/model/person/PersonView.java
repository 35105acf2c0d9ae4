package dsk.altlombard.directory.view.model.person;

import dsk.altlombard.directory.common.enums.Gender;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Collection;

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
 * Физическое лицо (представление без документов и реквизитов); equality and hashing use guid only
 * and throw when guid is null.
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirPerson\"")
public class PersonView extends OrganizationDelBaseEntity implements HasKeyGUID, HasFetch, Serializable {

    private static final long serialVersionUID = 3605718283146208271L;

    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    @Column(name = "\"ParentGUID\"", length = 36)
    private String parentGUID;

    @Column(name = "\"Name\"", length = 500, nullable = false)
    private String name;

    @Column(name = "\"NameFull\"", length = 500, nullable = false)
    private String nameFull;

    @Convert(converter = LocalDateDatePersistenceConverter.class)
    @Column(name = "\"Birthday\"", nullable = true)
    private LocalDate birthday;

    @Column(name = "\"Birthplace\"", length = 500, nullable = true)
    private String birthplace;

    @Column(name = "\"Gender\"", nullable = false)
    @Enumerated(EnumType.STRING)
    private Gender gender = Gender.NONE;

    @Column(name = "\"Telephone\"", length = 50)
    private String telephone;

    @Column(name = "\"INN\"", length = 50, nullable = true)
    private String INN;

    @Column(name = "\"SNILS\"", length = 20, nullable = true)
    private String SNILS;

    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    @Column(name = "\"fGroup\"", nullable = false)
    private boolean fGroup = false;

    @Column(name = "\"UserGUID\"", length = 36, nullable = false)
    private String userGUID;

    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    public String getParentGUID() {
        return parentGUID;
    }

    public void setParentGUID(String parentGUID) {
        this.parentGUID = parentGUID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameFull() {
        return nameFull;
    }

    public void setNameFull(String nameFull) {
        this.nameFull = nameFull;
    }

    public LocalDate getBirthday() {
        return birthday;
    }

    public void setBirthday(LocalDate birthday) {
        this.birthday = birthday;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getINN() {
        return INN;
    }

    public void setINN(String INN) {
        this.INN = INN;
    }

    public String getSNILS() {
        return SNILS;
    }

    public void setSNILS(String SNILS) {
        this.SNILS = SNILS;
    }

    public boolean isGroup() {
        return fGroup;
    }

    public void setGroup(boolean fGroup) {
        this.fGroup = fGroup;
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

    @Override
    public <T> T fetch() {
        return (T) this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PersonView)) return false;

        PersonView that = (PersonView) o;

        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    /**
     * Returns null rather than an empty collection.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }

    /**
     * EmployeeView and ContactPersonView print the person in their toString.
     */
    @Override
    public String toString() {
        return name;
    }
}
