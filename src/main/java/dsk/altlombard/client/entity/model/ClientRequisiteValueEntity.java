/*
 * JPA entity holding one value attached to a client requisite, stored in the quoted
 * "ClientRequisiteValue" table. It names the value with a CommonRequisiteValue constant and links
 * by string keys to both the client (clientGUID, globalClientGUID) and the requisite
 * (clientRequisiteGUID, globalClientRequisiteGUID). The two-argument constructor fills only the
 * name and value; the GUID keys and uuid must be set before persisting. Equality uses guid and
 * tolerates a null guid.
 */
package dsk.altlombard.client.entity.model;

import dsk.altlombard.entity.common.enums.CommonRequisiteValue;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.unit.UnitDelBaseEntity;

import java.time.Instant;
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
 * Значение реквизита Клиента.
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"ClientRequisiteValue\"")
public class ClientRequisiteValueEntity extends UnitDelBaseEntity {

    /**
     * Fixed serialization id; changing it breaks reading of instances serialized earlier.
     */
    private static final long serialVersionUID = -3493944494042723435L;

    /**
     * The value is stored by the constant's name, so renaming a CommonRequisiteValue constant
     * breaks rows that already exist.
     */
    @Column(nullable = false, length = 1000, name = "\"Name\"")
    @Enumerated(EnumType.STRING)
    private CommonRequisiteValue name;        //Наименование реквизита.
    @Column(nullable = false, length = 1000, name = "\"Value\"")
    private String value;                     //Значение.
    @Column(name = "\"DtVersion\"")
    private Instant dtVersion;                         // Дата версии записи.
    /**
     * The owning client and requisite are plain non-null string columns, and nothing here checks
     * that they refer to existing rows.
     */
    @Column(nullable = false, length = 36, name = "\"ClientGUID\"")
    private String clientGUID;                 // Клиент-владелец реквизита.
    @Column(nullable = false, length = 36, name = "\"ClientRequisiteGUID\"")
    private String clientRequisiteGUID;       // Реквизит, к которому относится значение.
    @Column(length = 36, name = "\"GlobalGUID\"")
    private String globalGUID;              // Глобальный постоянный ключ.
    @Column(nullable = false, length = 36, name = "\"GlobalClientGUID\"")
    private String globalClientGUID;   // Глобальный постоянный ключ клиента
    /**
     * Unlike clientRequisiteGUID, this global link may be null.
     */
    @Column(length = 36, name = "\"GlobalClientRequisiteGUID\"")
    private String globalClientRequisiteGUID; // Глобальный ключ реквизита
    /**
     * uuid is the primary key, while guid below drives equals and hashCode.
     */
    @Column(nullable = false, length = 36, name = "\"UUID\"")
    @Id
    private String uuid;                     // Уникальный идентификатор записи.
    @Column(nullable = false, length = 36, name = "\"GUID\"")
    private String guid;                    // Глобальный ключ.

    public void setClientGUID(String clientGUID) {
        this.clientGUID = clientGUID;
    }

    public void setClientRequisiteGUID(String clientRequisiteGUID) {
        this.clientRequisiteGUID = clientRequisiteGUID;
    }

    public void setDtVersion(Instant dtVersion) {
        this.dtVersion = dtVersion;
    }

    public void setGlobalClientGUID(String globalClientGUID) {
        this.globalClientGUID = globalClientGUID;
    }

    public void setGlobalClientRequisiteGUID(String globalClientRequisiteGUID) {
        this.globalClientRequisiteGUID = globalClientRequisiteGUID;
    }

    public void setGlobalGUID(String globalGUID) {
        this.globalGUID = globalGUID;
    }

    public void setName(CommonRequisiteValue name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public CommonRequisiteValue getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Instant getDtVersion() {
        return dtVersion;
    }

    public String getClientGUID() {
        return clientGUID;
    }

    public String getClientRequisiteGUID() {
        return clientRequisiteGUID;
    }

    public String getGlobalGUID() {
        return globalGUID;
    }

    public String getGlobalClientGUID() {
        return globalClientGUID;
    }

    public String getGlobalClientRequisiteGUID() {
        return globalClientRequisiteGUID;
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
     * A no-argument constructor is required by JPA to instantiate the entity once another
     * constructor is declared.
     */
    public ClientRequisiteValueEntity() {
    }

    /**
     * Sets only name and value; every key, including the non-null uuid, guid, clientGUID,
     * clientRequisiteGUID and globalClientGUID, stays null until set.
     */
    public ClientRequisiteValueEntity(CommonRequisiteValue name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the raw value, so printing shows only the content, or null when value is unset.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Equality uses guid, not uuid. Entities built with the two-argument constructor have no guid
     * yet and equal only themselves.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientRequisiteValueEntity)) return false;

        ClientRequisiteValueEntity that = (ClientRequisiteValueEntity) o;

        return guid != null && guid.equals(that.guid);

    }

    /**
     * All entities without a guid hash to 0 and share one bucket; changing guid after insertion
     * into a hash-based collection leaves the entity under its old hash.
     */
    @Override
    public int hashCode() {
        return guid == null ? 0 : guid.hashCode();
    }

    /**
     * Returns null rather than a collection; callers must null-check before iterating.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }
}
