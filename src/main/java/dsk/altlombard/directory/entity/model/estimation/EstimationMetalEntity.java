/*
 * Maps one metal entry of an estimation group, keyed by GUID and linked to its group through
 * EstimationGroupGUID, a column this side owns. Each row holds a metal kind, test, section and
 * category number, BigDecimal estimation and loan amounts, a show flag, and the delete flag
 * inherited from DelBaseEntity. The copy constructor clones an entry's values but not its group
 * link or position. Equality, as in the group, rests only on the GUID.
 */
package dsk.altlombard.directory.entity.model.estimation;

import dsk.altlombard.directory.common.enums.Metal;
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
@Table(name = "\"dirEstimationMetal\"")
@Access(AccessType.FIELD)
public class EstimationMetalEntity extends DelBaseEntity implements HasKeyGUID, Serializable {
    private static final long serialVersionUID = 5088546673363479075L;

    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    /**
     * This side writes the EstimationGroupGUID column, since the group's collection is read-only.
     * The column is non-null, so setEstimationGroup must be called before persisting.
     */
    @ManyToOne
    @JoinColumn(name = "\"EstimationGroupGUID\"", nullable = false)
    private EstimationGroupEntity estimationGroup;

    /**
     * Nullable, and not copied by the copy constructor, so a copy starts with a null position.
     */
    @Column(name = "\"Position\"", nullable = true)
    private Integer position;

    @Column(name = "\"Metal\"", nullable = false)
    @Enumerated(EnumType.STRING)
    private Metal metal = Metal.NONE;

    @Column(name = "\"Test\"", nullable = false)
    private Integer test;

    @Column(name = "\"Section\"", nullable = false)
    private Integer section;

    @Column(name = "\"CategoryNumber\"", nullable = false)
    private Integer categoryNumber;

    /**
     * BigDecimal keeps the required estimation and loan amounts exact in decimal form.
     */
    @Column(name = "\"Estimation\"", nullable = false)
    private BigDecimal estimation;

    @Column(name = "\"Loan\"", nullable = false)
    private BigDecimal loan;

    @Column(name = "\"Description\"", length = 200, nullable = true)
    private String description;

    @Column(name = "\"fShow\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fShow = true;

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

    public void setMetal(Metal metal) {
        this.metal = metal;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setSection(Integer section) {
        this.section = section;
    }

    public void setShow(boolean fShow) {
        this.fShow = fShow;
    }

    public void setTest(Integer test) {
        this.test = test;
    }

    public Integer getTest() {
        return test;
    }

    public EstimationMetalEntity() {
    }

    /**
     * Copying the GUID makes the copy equal to its source, so the two cannot sit as separate
     * members of a set. estimationGroup and position stay null, so set the group before saving the
     * copy.
     */
    public EstimationMetalEntity(EstimationMetalEntity estimationMetalEntity) {
        this.guid = estimationMetalEntity.getGUID();
        this.test = estimationMetalEntity.getTest();
        this.metal = estimationMetalEntity.getMetal();
        this.section = estimationMetalEntity.getSection();
        this.categoryNumber = estimationMetalEntity.getCategoryNumber();
        this.estimation = estimationMetalEntity.getEstimation();
        this.loan = estimationMetalEntity.getLoan();
        this.description = estimationMetalEntity.getDescription();
        this.fShow = estimationMetalEntity.isShow();
        // The delete flag lives in DelBaseEntity and is copied through its accessors.
        this.setDelete(estimationMetalEntity.isDelete());
    }

    public Metal getMetal() {
        return metal;
    }

    public Integer getSection() {
        return section;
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
        if (!(o instanceof EstimationMetalEntity)) return false;
        EstimationMetalEntity that = (EstimationMetalEntity) o;
        // Equality and hashCode use only the GUID, so a null guid throws NullPointerException in
        // either.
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
