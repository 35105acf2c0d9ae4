/*
 * JPA entity for one named requisite of a client, stored in the quoted "ClientRequisite" table.
 * The requisite kind is a ClientRequisite enum constant and its content is a string value. The
 * owner is referenced through clientGUID and globalClientGUID string columns. Persistence identity
 * is uuid, while equals and hashCode use guid, and toString returns only the value.
 */
package dsk.altlombard.client.entity.model;

import dsk.altlombard.client.common.enums.ClientRequisite;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.unit.UnitDelBaseEntity;

import java.time.Instant;
import java.time.LocalDate;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Реквизиты Клиента.
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"ClientRequisite\"")
public class ClientRequisiteEntity extends UnitDelBaseEntity {

    /**
     * Fixed serialization id; changing it breaks reading of instances serialized earlier.
     */
    private static final long serialVersionUID = -3836582146861291579L;

    /**
     * The enum constant's name is stored as text, so renaming a ClientRequisite constant breaks
     * rows that already exist.
     */
    @Column(nullable = false, length = 1000, name = "\"Name\"")
    @Enumerated(EnumType.STRING)
    private ClientRequisite name;             //Наименование реквизита.
    /**
     * Value and name are both non-null columns, so set both before persisting.
     */
    @Column(nullable = false, length = 1000, name = "\"Value\"")
    private String value;                     //Значение.
    @Column(name = "\"DateRegistration\"")
    private LocalDate dateRegistration;                   // Дата регистрации записи.
    @Column(name = "\"DtVersion\"")
    private Instant dtVersion;                          // Дата версии, когда создана/изменена запись.
    /**
     * The owning client is held as a plain non-null string, not as a JPA relation.
     */
    @Column(nullable = false, length = 36, name = "\"ClientGUID\"")
    private String clientGUID;                 // Владелец реквизита.
    @Column(length = 36, name = "\"UserGUID\"")
    private String userGUID;                      // Пользователь, который изменил запись.
    @Column(length = 300, name = "\"Description\"")
    private String description;                   // Любое текстовое описание.
    @Column(length = 36, name = "\"GlobalGUID\"")
    private String globalGUID;                // Глобальный постоянный ключ.
    @Column(nullable = false, length = 36, name = "\"GlobalClientGUID\"")
    private String globalClientGUID;   // Глобальный постоянный ключ клиента
    /**
     * uuid is the primary key, while guid below drives equality.
     */
    @Column(nullable = false, length = 36, name = "\"UUID\"")
    @Id
    private String uuid;                     // Уникальный идентификатор записи.
    @Column(nullable = false, length = 36, name = "\"GUID\"")
    private String guid;                    // Глобальный ключ.

    public void setClientGUID(String clientGUID) {
        this.clientGUID = clientGUID;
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

    public void setGlobalClientGUID(String globalClientGUID) {
        this.globalClientGUID = globalClientGUID;
    }

    public void setGlobalGUID(String globalGUID) {
        this.globalGUID = globalGUID;
    }

    public void setName(ClientRequisite clientRequisite) {
        this.name = clientRequisite;
    }

    public void setUserGUID(String userId) {
        this.userGUID = userId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ClientRequisite getName() {
        return name;
    }

    public String getValue() {
        return value;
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

    public String getClientGUID() {
        return clientGUID;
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
     * Returns the raw value, so printing a requisite shows only its content, and the result is
     * null if value is unset.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * guid must be non-null here: a null guid on this object throws NullPointerException for any
     * other ClientRequisiteEntity. Entities with the same guid are equal whatever their uuid.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientRequisiteEntity)) return false;

        ClientRequisiteEntity that = (ClientRequisiteEntity) o;

        return guid.equals(that.guid);

    }

    /**
     * A null guid throws NullPointerException, so assign guid before hashing.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    /**
     * Returns null rather than a collection; callers must null-check before iterating.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }
}
