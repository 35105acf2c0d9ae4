/*
 * Maps the same four requisite columns as the non-deleting variant, but on the organization-scoped
 * soft-delete base. Its rows therefore also carry the fDelete and fDeleted flags and inherit
 * markDelete and unmarkDelete. Because the class is concrete, it must supply getEntityForDeleting
 * itself. Accessors store and return fields without checks.
 */
package dsk.altlombard.entity.mapped.requisite;

import dsk.altlombard.entity.common.Requisite;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;

/**
 * Сущность описывающая реквизиты организации
 */
@MappedSuperclass
public class RequisiteOrganizationDelEntiry extends OrganizationDelBaseEntity implements Serializable {
    private static final long serialVersionUID = 2201753942233705042L;

    /**
     * Date and Name are non-null columns and must be set before a subclass entity is flushed; Name
     * is written as the Requisite constant's text.
     */
    @Column(name = "\"Date\"", nullable = false)
    private Date date;
    /**
     * Описание реквизита
     */
    @Column(name = "\"Description\"", length = 2000, nullable = true)
    private String description;
    /**
     * Наименование реквизита
     */
    @Column(name = "\"Name\"", length = 1000, nullable = false)
    @Enumerated(EnumType.STRING)
    private Requisite name;
    /**
     * Значение реквизита
     */
    @Column(name = "\"Value\"", length = 5000, nullable = true)
    private String value;


    public void setDate(Date date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(Requisite name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Date getDate() {
        return date;
    }

    public Requisite getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns null, not an empty collection, when asked for dependent records, so callers must
     * test for null before iterating.
     */
    @Override
    public Collection getEntityForDeleting() {
        return null;
    }
}
