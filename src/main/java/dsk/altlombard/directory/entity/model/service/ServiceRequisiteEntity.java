/*
 * Persists one named, dated value attached to a service as a JPA entity keyed by a GUID, and owns
 * the ServiceGUID foreign key through its many-to-one serviceEntity field. The name is a
 * ServiceRequisite constant stored by its constant name, and the date passes through
 * LocalDateTimeTimestampPersistenceConverter. Value, name and date are required columns, while
 * description and registrator may be null. Equality and hashing use the GUID and the exact runtime
 * class.
 */
package dsk.altlombard.directory.entity.model.service;

import dsk.altlombard.directory.common.enums.ServiceRequisite;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Collection;
import java.util.Objects;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirServiceRequisite\"")
public class ServiceRequisiteEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasFetch, Serializable {

    private static final long serialVersionUID = 6675320270455615484L;
    /**
     * This side writes the ServiceGUID column that ServiceEntity.requisites reads, so it must be
     * set before persisting because the column is non-null.
     */
    @JoinColumn(name = "\"ServiceGUID\"", nullable = false)
    @ManyToOne
    private ServiceEntity serviceEntity;
    @Column(length = 1000, name = "\"Name\"", nullable = false)
    @Enumerated(EnumType.STRING)
    private ServiceRequisite name;
    @Column(length = 2000, name = "\"Value\"", nullable = false)
    private String value;
    @Column(length = 36, name = "\"GUID\"", nullable = false)
    @Id
    private String guid;
    /**
     * Required column, and the two-argument constructor leaves it null, so it must be set before
     * saving.
     */
    @Column(name = "\"Date\"", nullable = false)
    @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
    private LocalDateTime date;
    @Column(length = 2000, name = "\"Description\"", nullable = true)
    private String description;
    @Column(length = 2000, name = "\"Registrator\"", nullable = true)
    private String registrator;

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(ServiceRequisite name) {
        this.name = name;
    }

    public void setRegistrator(String registrator) {
        this.registrator = registrator;
    }

    public void setServiceEntity(ServiceEntity entity) {
        this.serviceEntity = entity;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public ServiceRequisite getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getRegistrator() {
        return registrator;
    }

    public ServiceEntity getServiceEntity() {
        return serviceEntity;
    }

    public ServiceRequisiteEntity() {
    }

    /**
     * Leaves guid, date and serviceEntity null; all three back non-null columns and must be set
     * before persisting.
     */
    public ServiceRequisiteEntity(ServiceRequisite name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Copies the inherited bookkeeping and every own field except serviceEntity, so the copy
     * starts with no service and needs setServiceEntity before it can be saved.
     */
    public ServiceRequisiteEntity(ServiceRequisiteEntity entity) {
        this.setOrganizationGUID(entity.getOrganizationGUID());
        this.setDelete(entity.isDelete());
        this.setDeleted(entity.isDeleted());
        this.setDateCreate(entity.getDateCreate());
        this.setDateModify(entity.getDateModify());
        this.setVersion(entity.getVersion());
        this.guid = entity.getGUID();
        this.date = entity.getDate();
        this.name = entity.getName();
        this.value = entity.getValue();
        this.description = entity.getDescription();
        this.registrator = entity.getRegistrator();
    }

    /**
     * Unchecked cast of this to the caller's target type; a wrong type fails with
     * ClassCastException where the result is used.
     */
    @Override
    public <T> T fetch() {
        return (T) this;
    }

    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String GUID) {
        this.guid = GUID;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Returns null: a requisite lists no further entities to delete along with it.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }

    /**
     * Exact-class comparison on GUID; two instances with null GUIDs compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceRequisiteEntity that = (ServiceRequisiteEntity) o;
        return Objects.equals(guid, that.guid);
    }

    /**
     * Objects.hash over the GUID only, consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(guid);
    }
}
