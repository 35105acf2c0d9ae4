/*
 * JPA entity for a client record, stored in the quoted "Client" table with field access. It holds
 * identification numbers, gender, birth data, the full name in one column, contacts and
 * bookkeeping keys. Related documents and requisites point to it by string GUID columns and hold
 * no association from this side. Both persistence identity and equals/hashCode use uuid.
 */
package dsk.altlombard.client.entity.model;

import dsk.altlombard.directory.common.enums.Gender;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.unit.UnitDelBaseEntity;

import java.time.Instant;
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
 * Единица учета клиентов.
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"Client\"")
public class ClientEntity extends UnitDelBaseEntity {

    /**
     * INN and SNILS are free strings of up to 20 characters, and nothing here checks their format.
     */
    @Column(length = 20, name = "\"INN\"")
    private String INN;                   // ИНН
    @Column(length = 20, name = "\"SNILS\"")
    private String SNILS;                   // СНИЛС
    /**
     * The enum is stored by constant name, so renaming a Gender constant leaves old rows
     * unreadable. New objects start as NONE, but setGender accepts null.
     */
    @Column(length = 50, name = "\"Gender\"")
    @Enumerated(EnumType.STRING)
    private Gender gender = Gender.NONE;        // Пол.
    /**
     * The birthday goes through LocalDateDatePersistenceConverter, while dateRegistration below
     * uses the provider's default LocalDate handling.
     */
    @Column(name = "\"Birthday\"")
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    private LocalDate birthday;    // День рожденья.
    @Column(length = 500, name = "\"Birthplace\"")
    private String birthplace;                     // Место рождения.
    /**
     * The full name lives in one non-null column, unlike the separate name parts of a document.
     */
    @Column(nullable = false, length = 1000, name = "\"Name\"")
    private String name;                // ФИО
    @Column(name = "\"DateRegistration\"")
    private LocalDate dateRegistration;                 // Дата регистрации.
    @Column(name = "\"DtVersion\"")
    private Instant dtVersion;                        // Дата версии, когда создана/изменена запись.
    @Column(length = 20, name = "\"Telephone\"")
    private String telephone;                   // Телефон.
    @Column(length = 200, name = "\"EMail\"")
    private String email;                       // Имеил
    @Column(length = 36, name = "\"UserGUID\"")
    private String userGUID;                    // Пользователь, который изменил запись.
    @Column(length = 300, name = "\"Description\"")
    private String description;                 // Любое текстовое описание.
    @Column(length = 36, name = "\"GlobalGUID\"")
    private String globalGUID;              // Глобальный ключ.
    /**
     * uuid is both the primary key and the basis of equals and hashCode.
     */
    @Column(nullable = false, length = 36, name = "\"UUID\"")
    @Id
    private String uuid;                   // Уникальный идентификатор клиента
    @Column(nullable = false, length = 36, name = "\"GUID\"")
    private String guid;                  // Глобальный ключ.

    public void setBirthday(LocalDate birthday) {
        this.birthday = birthday;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setDateRegistration(LocalDate dateRegistration) {
        this.dateRegistration = dateRegistration;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDtVersion(Instant dtVersion) {
        this.dtVersion = dtVersion;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setGlobalGUID(String globalGUID) {
        this.globalGUID = globalGUID;
    }

    public void setINN(String INN) {
        this.INN = INN;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSNILS(String SNILS) {
        this.SNILS = SNILS;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserGUID(String userId) {
        this.userGUID = userId;
    }

    public String getGlobalGUID() {
        return globalGUID;
    }

    public String getName() {
        return name;
    }

    public LocalDate getBirthday() {
        return birthday;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public Gender getGender() {
        return gender;
    }

    public String getINN() {
        return INN;
    }

    public String getSNILS() {
        return SNILS;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public LocalDate getDateRegistration() {
        return dateRegistration;
    }

    public Instant getDtVersion() {
        return dtVersion;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public String getDescription() {
        return description;
    }

    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }


    /**
     * uuid must be set before comparison: if this object's uuid is null and the other object is a
     * different ClientEntity, uuid.equals throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientEntity)) return false;

        ClientEntity that = (ClientEntity) o;

        return uuid.equals(that.uuid);

    }

    /**
     * A null uuid throws NullPointerException here, so uuid must be assigned before the entity is
     * added to a hash-based collection.
     */
    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    /**
     * Returns null rather than a collection, so callers must check for null before iterating.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }
}
