/*
 * JPA entity with field access over dirPerson, holding the guid key and two non-null name columns
 * of up to 500 characters each. getEntityKey returns guid, fetch returns the object itself,
 * getEntityForDeleting returns null, and toString gives the short name.
 */
package dsk.altlombard.directory.view.model.person;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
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

    /**
     * Quoted names keep the exact case of the table and column names in SQL.
     */
    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    @Column(name = "\"Name\"", length = 500, nullable = false)
    private String name;

    /**
     * Separate from name; toString uses name only, never nameFull.
     */
    @Column(name = "\"NameFull\"", length = 500, nullable = false)
    private String nameFull;

    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String guid) {
        this.guid = guid;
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

    @Override
    public Object getEntityKey() {
        return guid;
    }

    @Override
    public <T> T fetch() {
        // Unchecked cast: asking for a type the object is not fails with ClassCastException where
        // the result is assigned.
        return (T) this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of instanceof, a subclass instance equals a PersonView with the same guid.
        if (!(o instanceof PersonView)) return false;

        PersonView that = (PersonView) o;

        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        // Callers get null here, not an empty collection.
        return null;
    }

    /**
     * EmployeeView and ContactPersonView print the person in their toString.
     */
    @Override
    public String toString() {
        // Null while no name is set.
        return name;
    }
}
