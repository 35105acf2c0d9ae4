/*
 * Maps one row of the quoted "Product" table to a JPA entity whose primary key is the GUID column.
 * Field access lets the persistence provider read and write the private fields directly, so the
 * getters and setters serve only application code and can change without affecting loading. The
 * entity key, equals and hashCode all derive from guid alone, so two instances with the same GUID
 * count as the same row whatever their other columns hold.
 */
package dsk.altlombard.pledge.view.model;

import dsk.altlombard.entity.common.has.HasKey;

import java.io.Serializable;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The escaped quotes make the table and column names quoted SQL identifiers, which the database
 * matches with their exact case.
 */
@Entity
@Table(name = "\"Product\"")
@Access(AccessType.FIELD)
public class PledgeProductView implements HasKey, Serializable {

    /**
     * Setters only assign and validate nothing, so a null passed for a column declared
     * nullable=false, such as Name, Iden or UnitGUID, is not rejected here and only surfaces when
     * the row is written.
     */
    public void setCol(Integer col) {
        this.col = col;
    }

    public void setCreditMetall(Double creditMetall) {
        this.creditMetall = creditMetall;
    }

    /**
     * The field is a primitive boolean, so its getter is isDelete rather than a get method, and it
     * can never hold null.
     */
    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEstCatDescription(String estCatDescription) {
        this.estCatDescription = estCatDescription;
    }

    public void setEstCatNumber(Integer estCatNumber) {
        this.estCatNumber = estCatNumber;
    }

    public void setEstCena(Double estCena) {
        this.estCena = estCena;
    }

    public void setEstDescription(String estDescription) {
        this.estDescription = estDescription;
    }

    public void setEstSection(Integer estSection) {
        this.estSection = estSection;
    }

    public void setEstimation(Double estimation) {
        this.estimation = estimation;
    }

    public void setEstimationMetall(Double estimationMetall) {
        this.estimationMetall = estimationMetall;
    }

    /**
     * Unlike the delete flag, this is a boxed Boolean, so getFlag may return null for a row whose
     * Flag column is empty.
     */
    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setIden(Long iden) {
        this.iden = iden;
    }

    public void setIden_bilet(Long iden_bilet) {
        this.iden_bilet = iden_bilet;
    }

    public void setLoan(Double loan) {
        this.loan = loan;
    }

    public void setMetall(Integer metall) {
        this.metall = metall;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setTest(Integer test) {
        this.test = test;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public void setVes(Double ves) {
        this.ves = ves;
    }

    public void setVesAll(Double vesAll) {
        this.vesAll = vesAll;
    }

    public String getUnitGUID(){
        return unitGUID;
    }

    public Long getIden() {
        return iden;
    }

    public Long getIden_bilet() {
        return iden_bilet;
    }

    public String getName() {
        return name;
    }

    public Integer getMetall() {
        return metall;
    }

    public Integer getTest() {
        return test;
    }

    public Integer getCol() {
        return col;
    }

    public Double getVes() {
        return ves;
    }

    public Double getVesAll() {
        return vesAll;
    }

    public Double getEstimation() {
        return estimation;
    }

    public Double getLoan() {
        return loan;
    }

    public String getDescription() {
        return description;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getEstSection() {
        return estSection;
    }

    public Integer getEstCatNumber() {
        return estCatNumber;
    }

    public String getEstCatDescription() {
        return estCatDescription;
    }

    public Double getEstCena() {
        return estCena;
    }

    public String getEstDescription() {
        return estDescription;
    }

    public String getType() {
        return type;
    }

    public Double getEstimationMetall() {
        return estimationMetall;
    }

    public Double getCreditMetall() {
        return creditMetall;
    }

    public Boolean getFlag() {
        return flag;
    }

    public boolean isDelete() {
        return fDelete;
    }

    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 5197859956237323817L;

    /**
     * Starts at 0 so a new instance whose count is never set still satisfies the non-null Col
     * column on insert.
     */
    @Column(name = "\"Col\"", nullable = false)
    private Integer col = 0;

    /**
     * The length and precision settings only shape generated schema; the Java value is a plain
     * Double with no rounding applied on assignment.
     */
    @Column(name = "\"CreditMetall\"", precision = 2, length = 10)
    private Double creditMetall;

    @Column(name = "\"Description\"", length = 200)
    private String description;

    @Column(name = "\"EstCatDescription\"", length = 200)
    private String estCatDescription;

    @Column(name = "\"EstCatNumber\"")
    private Integer estCatNumber;

    @Column(name = "\"EstCena\"", precision = 2, length = 10)
    private Double estCena;

    @Column(name = "\"EstDescription\"", length = 200)
    private String estDescription;

    @Column(name = "\"EstSection\"")
    private Integer estSection;

    @Column(name = "\"Estimation\"", precision = 2, length = 10)
    private Double estimation;

    @Column(name = "\"EstimationMetall\"", precision = 2, length = 10)
    private Double estimationMetall;

    /**
     * A new instance starts with false here because a primitive boolean cannot be unset.
     */
    @Column(name = "\"Flag_delete\"")
    private boolean fDelete;

    @Column(name = "\"Flag\"")
    private Boolean flag;

    /**
     * No generator is declared, so the caller must call setGUID before persisting, and the value
     * must fit in 36 characters.
     */
    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    @Column(name = "\"Iden\"", nullable = false)
    private Long iden;

    @Column(name = "\"Iden_bilet\"", nullable = false)
    private Long iden_bilet;

    /**
     * The Java name loan maps to the Credit column, so queries on the database side must use
     * Credit while code uses getLoan and setLoan.
     */
    @Column(name = "\"Credit\"", precision = 2, length = 10)
    private Double loan;

    @Column(name = "\"Metall\"")
    private Integer metall;

    @Column(name = "\"Name\"", nullable = false)
    private String name;

    @Column(name = "\"Position\"")
    private Integer position;

    @Column(name = "\"Test\"")
    private Integer test;

    @Column(name = "\"Type\"", length = 100)
    private String type;

    @Column(name = "\"UnitGUID\"", length = 36, nullable = false)
    private String unitGUID;

    /**
     * The weight columns declare precision 4, unlike the money-like columns above that declare 2.
     */
    @Column(name = "\"Ves\"", length = 10, precision = 4)
    private Double ves;

    @Column(name = "\"VesAll\"", length = 10, precision = 4)
    private Double vesAll;

    /**
     * Returns the same value as getGUID, so code that works through the shared key type sees the
     * primary key.
     */
    @Override
    public Object getEntityKey() {
        return guid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgeProductView)) return false;
        PledgeProductView that = (PledgeProductView) o;
        // Only guid is compared, so two copies of the same row with different edited fields still
        // count as equal.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals by hashing the same single field; calling setGUID on an
        // instance already held in a hash set leaves it under its old hash.
        return guid.hashCode();
    }
}
