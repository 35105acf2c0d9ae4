/*
 * Maps an organization-scoped requisite: a required date, an optional description, a required name
 * held as a Requisite constant, and an optional value. As a mapped superclass it has no table of
 * its own. Each entity subclass gets these columns plus OrganizationGUID and the creation,
 * modification and version columns from its parents. Accessors store and return fields without
 * checks.
 */
package dsk.altlombard.entity.mapped.requisite;

import dsk.altlombard.entity.common.Requisite;
import dsk.altlombard.entity.mapped.organization.OrganizationBaseEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class RequisiteOrganizationBaseEntiry extends OrganizationBaseEntity implements Serializable {
    private static final long serialVersionUID = 3740711373632498632L;

    /**
     * Name is stored as the constant's text, so reordering Requisite constants keeps stored rows
     * readable but renaming one does not.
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
}
