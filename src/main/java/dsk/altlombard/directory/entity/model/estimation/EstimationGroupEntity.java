/*
 * Maps one estimation group row to JPA: its validity dates, service and unit references, an active
 * flag, and three child collections of metal, stone and unit entries. The children own the link
 * column, so the group only reads these collections, and removing a group cascades removal to all
 * three. fetch() loads the lazy collections so a group can be handed on whole. Equality rests only
 * on the GUID, which must be assigned before equals or hashCode runs.
 */
package dsk.altlombard.directory.entity.model.estimation;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "\"dirEstimationGroup\"")
@Access(AccessType.FIELD)
public class EstimationGroupEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasFetch, Serializable {
    private static final long serialVersionUID = 1589303422496943042L;

    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    @Column(name = "\"Name\"", length = 500, nullable = false)
    private String name;

    @Column(name = "\"DateBegin\"", nullable = false)
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    private LocalDate dateBegin;

    /**
     * Nullable, unlike dateBegin, so a group can be stored without an end date.
     */
    @Column(name = "\"DateEnd\"", nullable = true)
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    private LocalDate dateEnd;

    @Column(name = "\"Service\"", nullable = false)
    private Integer service;

    @Column(name = "\"UnitGUID\"", length = 36)
    private String unitGUID;

    @Column(name = "\"fActive\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fActive = false;

    @Column(name = "\"UserGUID\"", length = 36, nullable = false)
    private String userGUID;

    /**
     * With insertable and updatable false, this side never writes EstimationGroupGUID. The link is
     * stored only through each child's estimationGroup field, so adding an entry to this list
     * alone does not attach it in the database. Removing the group through the entity manager also
     * removes its metal rows.
     */
    @OneToMany(cascade = CascadeType.REMOVE)
    @JoinColumn(name = "\"EstimationGroupGUID\"", updatable = false, insertable = false)
    private Collection<EstimationMetalEntity> estimationMetals = new ArrayList<>();

    /**
     * Same read-only mapping as estimationMetals, with removal cascading to the stone rows.
     */
    @OneToMany(cascade = CascadeType.REMOVE)
    @JoinColumn(name = "\"EstimationGroupGUID\"", updatable = false, insertable = false)
    private Collection<EstimationStoneEntity> estimationStones = new ArrayList<>();

    @OneToMany(cascade = CascadeType.REMOVE)
    @JoinColumn(name = "\"EstimationGroupGUID\"", updatable = false, insertable = false)
    private Collection<EstimationUnitEntity> estimationUnits = new ArrayList<>();

    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    public void setDateBegin(LocalDate dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setDateEnd(LocalDate dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setEstimationMetals(Collection<EstimationMetalEntity> estimationMetals) {
        this.estimationMetals = estimationMetals;
    }

    public void setEstimationStones(Collection<EstimationStoneEntity> estimationStones) {
        this.estimationStones = estimationStones;
    }

    public void setEstimationUnits(Collection<EstimationUnitEntity> estimationUnits) {
        this.estimationUnits = estimationUnits;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setService(Integer service) {
        this.service = service;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getName() {
        return name;
    }

    public Integer getService() {
        return service;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public LocalDate getDateBegin() {
        return dateBegin;
    }

    public LocalDate getDateEnd() {
        return dateEnd;
    }

    public boolean isActive() {
        return fActive;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public Collection<EstimationMetalEntity> getEstimationMetals() {
        return estimationMetals;
    }

    public Collection<EstimationStoneEntity> getEstimationStones() {
        return estimationStones;
    }

    public Collection<EstimationUnitEntity> getEstimationUnits() {
        return estimationUnits;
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
        // OneToMany associations are lazy by default, so calling size() on each collection makes
        // the provider load it. Doing this while the persistence context is open lets the group be
        // read after it closes.
        getEstimationMetals().size();
        getEstimationStones().size();
        getEstimationUnits().size();
        // Unchecked cast where the caller picks T. Assigning the result to anything but
        // EstimationGroupEntity or a supertype fails with ClassCastException at the call site.
        return (T) this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EstimationGroupEntity)) return false;
        EstimationGroupEntity that = (EstimationGroupEntity) o;
        // Two groups are equal when their GUIDs match, whatever their other fields. A null guid
        // throws NullPointerException here.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        // Hashes only the GUID to stay consistent with equals. Changing the GUID of a group
        // already held in a HashSet loses it there.
        return guid.hashCode();
    }
}
