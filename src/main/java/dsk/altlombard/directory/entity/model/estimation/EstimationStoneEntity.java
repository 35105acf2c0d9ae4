/*
 * Maps one stone entry of an estimation group, keyed by GUID and linked to its group through
 * EstimationGroupGUID, a column this side owns. Each row holds a stone kind, shape, section, a
 * carat range from caratBegin to caratEnd, and a category number. It also holds BigDecimal
 * estimation and loan amounts, a show flag, and the delete flag inherited from DelBaseEntity. The
 * copy constructor clones these values but not the group link or position. Equality rests only on
 * the GUID.
 */
package dsk.altlombard.directory.entity.model.estimation;

import dsk.altlombard.directory.common.enums.Stone;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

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

@Entity
@Table(name = "\"dirEstimationStone\"")
@Access(AccessType.FIELD)
public class EstimationStoneEntity extends DelBaseEntity implements HasKeyGUID, Serializable {
    private static final long serialVersionUID = 7321207041055915499L;

    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    /**
     * This side writes the EstimationGroupGUID column, because the group's stones collection is
     * mapped read-only. The column is non-null, so a stone needs setEstimationGroup before it is
     * persisted.
     */
    @ManyToOne
    @JoinColumn(name = "\"EstimationGroupGUID\"", nullable = false)
    private EstimationGroupEntity estimationGroup;

    /**
     * Nullable, and left null by the copy constructor.
     */
    @Column(name = "\"Position\"", nullable = true)
    private Integer position;

    /**
     * Saved as the constant's name, so renaming a Stone constant breaks reading stored rows.
     * Stone.NONE fills the non-null column when no stone is chosen.
     */
    @Column(name = "\"Stone\"", nullable = false)
    @Enumerated(EnumType.STRING)
    private Stone stone = Stone.NONE;

    @Column(name = "\"Shape\"", nullable = false)
    private Integer shape;

    @Column(name = "\"Section\"", nullable = false)
    private Integer section;

    /**
     * caratBegin and caratEnd are both required, and as BigDecimal they hold fractional carat
     * values exactly.
     */
    @Column(name = "\"CaratBegin\"", nullable = false)
    private BigDecimal caratBegin;

    @Column(name = "\"CaratEnd\"", nullable = false)
    private BigDecimal caratEnd;

    @Column(name = "\"CategoryNumber\"", nullable = false)
    private Integer categoryNumber;

    @Column(name = "\"Estimation\"", nullable = false)
    private BigDecimal estimation;

    @Column(name = "\"Loan\"", nullable = false)
    private BigDecimal loan;

    @Column(name = "\"Description\"", length = 200, nullable = true)
    private String description;

    /**
     * Defaults to true, so a new stone entry is shown until setShow(false) is called.
     */
    @Column(name = "\"fShow\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fShow = true;

    public void setCaratBegin(BigDecimal caratBegin) {
        this.caratBegin = caratBegin;
    }

    public void setCaratEnd(BigDecimal caratEnd) {
        this.caratEnd = caratEnd;
    }

    public void setCategoryNumber(Integer categoryNumber) {
        this.categoryNumber = categoryNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEstimation(BigDecimal estimation) {
        this.estimation = estimation;
    }

    public void setEstimationGroup(EstimationGroupEntity estimationGroup) {
        this.estimationGroup = estimationGroup;
    }

    public void setLoan(BigDecimal loan) {
        this.loan = loan;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setSection(Integer section) {
        this.section = section;
    }

    public void setShape(Integer shape) {
        this.shape = shape;
    }

    public void setShow(boolean fShow) {
        this.fShow = fShow;
    }

    public void setStone(Stone stone) {
        this.stone = stone;
    }

    public Integer getShape() {
        return shape;
    }

    public EstimationStoneEntity() {
    }

    /**
     * Copies every value column and the GUID, so the copy equals its source and would replace it
     * in a set. estimationGroup and position are not copied, so attach the copy to a group before
     * saving it.
     */
    public EstimationStoneEntity(EstimationStoneEntity estimationStoneEntity) {
        this.guid = estimationStoneEntity.getGUID();
        this.shape = estimationStoneEntity.getShape();
        this.stone = estimationStoneEntity.getStone();
        this.section = estimationStoneEntity.getSection();
        this.caratBegin = estimationStoneEntity.getCaratBegin();
        this.caratEnd = estimationStoneEntity.getCaratEnd();
        this.categoryNumber = estimationStoneEntity.getCategoryNumber();
        this.estimation = estimationStoneEntity.getEstimation();
        this.loan = estimationStoneEntity.getLoan();
        this.description = estimationStoneEntity.getDescription();
        this.fShow = estimationStoneEntity.isShow();
        // The delete flag belongs to DelBaseEntity, so it is copied through isDelete and setDelete
        // rather than a field here.
        this.setDelete(estimationStoneEntity.isDelete());
    }

    public Stone getStone() {
        return stone;
    }

    public Integer getSection() {
        return section;
    }

    public BigDecimal getCaratBegin() {
        return caratBegin;
    }

    public BigDecimal getCaratEnd() {
        return caratEnd;
    }

    public Integer getCategoryNumber() {
        return categoryNumber;
    }

    public BigDecimal getEstimation() {
        return estimation;
    }

    public BigDecimal getLoan() {
        return loan;
    }

    public String getDescription() {
        return description;
    }

    public Integer getPosition() {
        return position;
    }

    public boolean isShow() {
        return fShow;
    }

    public EstimationGroupEntity getEstimationGroup() {
        return estimationGroup;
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
        if (!(o instanceof EstimationStoneEntity)) return false;
        EstimationStoneEntity that = (EstimationStoneEntity) o;
        // Only the GUID decides equality, and hashCode matches it. A null guid throws
        // NullPointerException in both.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    @Override
    public Collection getEntityForDeleting() {
        return null;
    }
}
