/*
 * JPA entity for one identity document of a client, stored in the quoted "ClientDocument" table
 * with field access, so the provider reads and writes the fields directly and the getters and
 * setters play no part in the mapping. The owning client is referenced only through the string
 * columns clientGUID and globalClientGUID, not through a JPA association. Persistence identity is
 * uuid, while equals and hashCode compare guid. getNameFull builds a display name from the three
 * name parts.
 */
package dsk.altlombard.client.entity.model;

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
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Документ, удостоверяющий личность Клиента.
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"ClientDocument\"")
public class ClientDocumentEntity extends UnitDelBaseEntity {

    /**
     * Fixed serialization id; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 3996709702094685570L;

    /**
     * Column names are wrapped in escaped double quotes so SQL treats them as quoted identifiers
     * and keeps their exact mixed case.
     */
    @Column(length = 200, name = "\"Name\"")
    private String name;                       // Имя.
    @Column(length = 200, name = "\"Surname\"")
    private String surname;                    // Фамилия.
    @Column(length = 200, name = "\"Patronymic\"")
    private String patronymic;                 // Отчество.
    @Column(length = 50, name = "\"Seria\"")
    private String seria;                      // Серия документа.
    @Column(length = 50, name = "\"Number\"")    // Номер документа.
    private String number;
    /**
     * The issue, start and end dates pass through LocalDateDatePersistenceConverter on every read
     * and write.
     */
    @Column(name = "\"Date\"")
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    private LocalDate date;                    // Дата выдачи документа.
    @Column(name = "\"DateBegin\"")
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    private LocalDate dateBegin;               // Дата начала действия документа.
    @Column(name = "\"DateEnd\"")
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    private LocalDate dateEnd;                 // Дата окончания действия документа.
    @Column(length = 1000, name = "\"Departament\"")
    private String departament;                   // Кем выдан.
    @Column(length = 50, name = "\"DepartamentCode\"")
    private String departamentCode;               // Код подразделения.
    /**
     * The mapping allows at most three characters here, and the setter does not check the value's
     * length.
     */
    @Column(length = 3, name = "\"CountryISO\"")
    private String countryISO;                    // Код страны.
    @Column(length = 200, name = "\"CountryName\"")
    private String countryName;                 // Наименование страны.
    /**
     * This is an Integer, so it can be null when no document type is set.
     */
    @Column(name = "\"DocumentTypeCode\"")
    private Integer documentTypeCode;           // Код типа документа.
    @Column(name = "\"DateRegistration\"")
    private LocalDate dateRegistration;                 // Дата регистрации.
    @Column(name = "\"DtVersion\"")
    private Instant dtVersion;                        // Дата версии, когда создана/изменена запись.
    /**
     * The owner is a plain non-null string column, so set it before persisting; nothing here
     * checks that it matches an existing client.
     */
    @Column(nullable = false, length = 36, name = "\"ClientGUID\"")
    private String clientGUID;             // Владелец документа.
    @Column(length = 36, name = "\"UserGUID\"")
    private String userGUID;                    // Пользователь, который изменил запись.
    @Column(length = 300, name = "\"Description\"")
    private String description;                 // Любое текстовое описание.
    @Column(length = 36, name = "\"GlobalGUID\"")
    private String globalGUID;              // Глобальный постоянный ключ.
    @Column(nullable = false, length = 36, name = "\"GlobalClientGUID\"")
    private String globalClientGUID; // Глобальный постоянный ключ клиента.
    /**
     * uuid is the primary key used for lookups by id, even though equality is decided by guid
     * below.
     */
    @Column(nullable = false, length = 36, name = "\"UUID\"")
    @Id
    private String uuid;                   // Уникальный идентификатор записи.
    /**
     * Declared non-null; equals and hashCode depend on it, so set it before putting the entity
     * into a set or map.
     */
    @Column(nullable = false, length = 36, name = "\"GUID\"")
    private String guid;                  // Глобальный ключ.

    public void setClientGUID(String clientGUID) {
        this.clientGUID = clientGUID;
    }

    public void setCountryISO(String countryISCode) {
        this.countryISO = countryISCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public void setDateBegin(LocalDate dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setDateEnd(LocalDate dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDateRegistration(LocalDate dateRegistration) {
        this.dateRegistration = dateRegistration;
    }

    public void setDepartament(String departament) {
        this.departament = departament;
    }

    public void setDepartamentCode(String departamentCode) {
        this.departamentCode = departamentCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocumentTypeCode(Integer documentTypeId) {
        this.documentTypeCode = documentTypeId;
    }

    public void setDtVersion(Instant dtVersion) {
        this.dtVersion = dtVersion;
    }


    public void setGlobalClientGUID(String globalClientGUID) {
        this.globalClientGUID = globalClientGUID;
    }

    public void setGlobalGUID(String globalGUID) {
        this.globalGUID = globalGUID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public void setSeria(String seria) {
        this.seria = seria;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUserGUID(String userId) {
        this.userGUID = userId;
    }

    public Integer getDocumentTypeCode() {
        return documentTypeCode;
    }

    public String getSurname() {
        return surname;
    }

    public String getName() {
        return name;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public String getSeria() {
        return seria;
    }

    public String getNumber() {
        return number;
    }

    public LocalDate getDate() {
        return date;
    }

    public LocalDate getDateBegin() {
        return dateBegin;
    }

    public LocalDate getDateEnd() {
        return dateEnd;
    }

    public String getDepartament() {
        return departament;
    }

    public String getDepartamentCode() {
        return departamentCode;
    }

    public String getCountryISO() {
        return countryISO;
    }

    public String getCountryName() {
        return countryName;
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

    public String getClientGUID() {
        return clientGUID;
    }

    public String getDescription() {
        return description;
    }

    public String getGlobalGUID() {
        return globalGUID;
    }

    public String getGlobalClientGUID() {
        return globalClientGUID;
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
     * Missing parts are skipped, but the parts are not trimmed and empty strings count as present.
     * With surname "S", name "N" and a null patronymic the result is "S N". With a null surname
     * and name "N" it is " N", with a leading space. If all three parts are null it is "".
     */
    public String getNameFull() {
        return (getSurname() == null ? "" : getSurname()) +
                (getName() == null ? "" : " " + getName()) +
                (getPatronymic() == null ? "" : " " + getPatronymic());
    }


    /**
     * Because the check uses instanceof, an instance of a subclass can equal an instance of this
     * class. Two rows with different uuid values but the same guid are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientDocumentEntity)) return false;

        ClientDocumentEntity that = (ClientDocumentEntity) o;

        // An entity whose guid is not set yet equals only itself.
        return guid != null && guid.equals(that.guid);

    }

    @Override
    public int hashCode() {
        // Kept consistent with equals; 0 while guid is null. Changing guid while the object sits
        // in a hash-based collection leaves it under the old bucket.
        return guid == null ? 0 : guid.hashCode();
    }

    /**
     * Returns null instead of a collection, so a caller that iterates the result must check for
     * null first.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }
}
