/*
 * JPA entity with field access over three columns of dirEstimationGroup: the guid key, a name of
 * up to 500 characters and the active flag. getEntityKey returns guid, fetch returns the object
 * itself, and getEntityForDeleting returns null rather than a collection.
 */
package dsk.altlombard.directory.view.model.estimation;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * View of the estimation group table without its metal, stone and unit rows; equality and hashing
 * use guid only.
 */
@Entity
@Table(name = "\"dirEstimationGroup\"")
@Access(AccessType.FIELD)
public class EstimationGroupView extends OrganizationDelBaseEntity implements HasKeyGUID, HasFetch, Serializable {

    private static final long serialVersionUID = -2276903641938725317L;

    /**
     * Quoted names keep the exact case of the table and column names in SQL.
     */
    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    @Column(name = "\"Name\"", length = 500, nullable = false)
    private String name;

    /**
     * Starts false on a new object, and the column may not be null.
     */
    @Column(name = "\"fActive\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fActive = false;

    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return fActive;
    }

    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }

    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    @Override
    public <T> T fetch() {
        // Unchecked cast: the type the caller asks for is checked only where the result is
        // assigned, so a wrong type fails there with ClassCastException.
        return (T) this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EstimationGroupView)) return false;
        EstimationGroupView that = (EstimationGroupView) o;
        // Needs guid set on this object; two views with the same guid are equal even when their
        // names differ.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }
}
