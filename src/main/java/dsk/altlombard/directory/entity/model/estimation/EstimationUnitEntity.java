/*
 * Maps a link row that ties an estimation group to one unit GUID, one row per entry in the group's
 * estimationUnits collection. Unlike the metal and stone entries it does not extend DelBaseEntity,
 * so it has no delete flag. Equality rests only on its GUID.
 */
package dsk.altlombard.directory.entity.model.estimation;

import dsk.altlombard.entity.common.has.HasKeyGUID;

import java.io.Serializable;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "\"dirEstimationUnit\"")
@Access(AccessType.FIELD)
public class EstimationUnitEntity implements HasKeyGUID, Serializable {
    private static final long serialVersionUID = -7072858409885214261L;

    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    /**
     * This side owns the EstimationGroupGUID column. It is required, so set the group before
     * persisting.
     */
    @ManyToOne
    @JoinColumn(name = "\"EstimationGroupGUID\"", nullable = false)
    private EstimationGroupEntity estimationGroup;

    @Column(name = "\"UnitGUID\"", length = 36, nullable = false)
    private String unitGUID;

    public void setEstimationGroup(EstimationGroupEntity estimationGroup) {
        this.estimationGroup = estimationGroup;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public EstimationGroupEntity getEstimationGroup() {
        return estimationGroup;
    }

    public EstimationUnitEntity() {
    }

    /**
     * Leaves estimationGroup null, so call setEstimationGroup before saving, since the join column
     * is non-null.
     */
    public EstimationUnitEntity(String guid, String unitGuid) {
        this.guid = guid;
        this.unitGUID = unitGuid;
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EstimationUnitEntity)) return false;
        EstimationUnitEntity that = (EstimationUnitEntity) o;
        // Equality uses only the GUID, so a null guid throws NullPointerException here and in
        // hashCode.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }
}
