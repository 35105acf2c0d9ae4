/*
 * Maps one row of the quoted "Bilet" table to a JPA entity keyed by its GUID column, with field
 * access so the persistence provider bypasses the accessors. Besides plain accessors it builds a
 * display label from unit code, number and series in getNumberSeria, and fetch returns the
 * instance itself cast to whatever type the caller asks for. The entity key, equals and hashCode
 * rest on guid alone.
 */
package dsk.altlombard.pledge.view.model;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;
import dsk.common.util.Strings;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The escaped quotes make "Bilet" and each column name quoted SQL identifiers, matched with their
 * exact case.
 */
@Entity
@Table(name = "\"Bilet\"")
@Access(AccessType.FIELD)
public class PledgeView implements HasKey, HasFetch, Serializable {

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    public void setDateSmena(LocalDateTime dateSmena) {
        this.dateSmena = dateSmena;
    }

    /**
     * The F prefix in these setter names mirrors the isF getters below, which read the same
     * primitive boolean flags.
     */
    public void setFBuying(boolean fBuying) {
        this.fBuying = fBuying;
    }

    public void setFDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setFExclude(boolean fExclude) {
        this.fExclude = fExclude;
    }

    public void setIden(Long iden) {
        this.iden = iden;
    }

    public void setIden_client(Long iden_client) {
        this.iden_client = iden_client;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public void setParentGUID(String parentGUID) {
        this.parentGUID = parentGUID;
    }

    public void setPercent(BigDecimal percent) {
        this.percent = percent;
    }

    public void setPeriodGrace(String periodGrace) {
        this.periodGrace = periodGrace;
    }

    public void setPeriodPledge(String periodPledge) {
        this.periodPledge = periodPledge;
    }

    public void setPeriodRePledge(String periodRePledge) {
        this.periodRePledge = periodRePledge;
    }

    public void setSeria(String seria) {
        this.seria = seria;
    }

    public void setService(Integer service) {
        this.service = service;
    }

    public void setServiceAttributes(String serviceAttributes) {
        this.serviceAttributes = serviceAttributes;
    }

    public void setServiceDriver(String serviceDriver) {
        this.serviceDriver = serviceDriver;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getUnitGUID(){
        return unitGUID;
    }

    public Long getIden() {
        return iden;
    }

    public Long getIden_client() {
        return iden_client;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public Integer getService() {
        return service;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public Long getNumber() {
        return number;
    }

    public String getSeria() {
        return seria;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public BigDecimal getPercent() {
        return percent;
    }

    public LocalDateTime getDateSmena() {
        return dateSmena;
    }

    public String getPeriodPledge() {
        return periodPledge;
    }

    public String getPeriodRePledge() {
        return periodRePledge;
    }

    public String getPeriodGrace() {
        return periodGrace;
    }

    public String getServiceAttributes() {
        return serviceAttributes;
    }

    public String getParentGUID() {
        return parentGUID;
    }

    public boolean isFDelete() {
        return fDelete;
    }

    public boolean isFExclude() {
        return fExclude;
    }

    public boolean isFBuying() {
        return fBuying;
    }

    public String getServiceDriver() {
        return serviceDriver;
    }

    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    /**
     * Builds the label by appending up to three optional parts: for unitCode "K", number 42 and
     * seria "AB" it yields "K-42 AB", with no unit code it yields "42 AB", and with all three
     * absent it returns an empty string.
     */
    public String getNumberSeria() {
        StringBuilder sb = new StringBuilder();
        // The hyphen is appended together with the unit code, so when the unit code is present but
        // number is null the result reads like "K- AB".
        if (Strings.isNotNullAndEmpty(unitCode)) {
            sb.append(unitCode).append("-");
        }
        // The number column allows NULL, so a row without a number gets a label without it.
        if (number != null) {
            sb.append(number.toString());
        }
        // The series goes after a single space and is skipped as a whole, space included, when the
        // check does not pass.
        if (Strings.isNotNullAndEmpty(seria)) {
            sb.append(" ").append(seria);
        }
        return sb.toString();
    }

    /**
     * The cast is unchecked: the caller's chosen type is not verified here, so a type other than
     * one this instance can be cast to fails with ClassCastException where the result is assigned.
     */
    @Override
    public <T> T fetch() {
        return (T) this;
    }

    private static final long serialVersionUID = -297200039189169025L;


    /**
     * Both date columns go through the named converter instead of being mapped directly, and both
     * are declared non-null.
     */
    @Column(name = "\"DataReception\"", nullable = false)
    @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
    private LocalDateTime date;

    @Column(name = "\"DataSmena\"", nullable = false)
    @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
    private LocalDateTime dateSmena;

    @Column(name = "\"Flag_buying\"")
    private boolean fBuying;

    @Column(name = "\"Flag_delete\"")
    private boolean fDelete;

    @Column(name = "\"Flag_exclude\"")
    private boolean fExclude;

    /**
     * No generator is declared, so setGUID must be called before persisting, with a value of at
     * most 36 characters.
     */
    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    @Column(name = "\"Iden\"", nullable = false)
    private Long iden;

    @Column(name = "\"Iden_client\"", nullable = false)
    private Long iden_client;

    /**
     * Boxed Long so an empty Number column loads as null, which getNumberSeria then omits from the
     * label.
     */
    @Column(name = "\"Number\"")
    private Long number;

    /**
     * Stored as a plain string column with no relationship mapping, so loading this entity never
     * loads the parent row.
     */
    @Column(name = "\"ParentGUID\"")
    private String parentGUID;

    /**
     * Mapped as BigDecimal, so arithmetic on the percent keeps exact decimal digits rather than
     * binary floating point.
     */
    @Column(name = "\"Percent\"")
    private BigDecimal percent;

    /**
     * The three period columns are held as raw strings; nothing in this class parses or checks
     * their format.
     */
    @Column(name = "\"PeriodGrace\"")
    private String periodGrace;

    @Column(name = "\"PeriodPledge\"")
    private String periodPledge;

    @Column(name = "\"PeriodRePledge\"")
    private String periodRePledge;

    @Column(name = "\"Seria\"")
    private String seria;

    @Column(name = "\"Service\"")
    private Integer service;

    @Column(name = "\"ServiceAttributes\"")
    private String serviceAttributes;

    @Column(name = "\"ServiceDriver\"")
    private String serviceDriver;

    @Column(name = "\"UnitCode\"")
    private String unitCode;

    @Column(name = "\"UnitGUID\"", length = 36, nullable = false)
    private String unitGUID;

    @Column(name = "\"UserGUID\"", length = 36, nullable = false)
    private String userGUID;

    /**
     * Returns the same value as getGUID, giving the shared key type access to the primary key.
     */
    @Override
    public Object getEntityKey() {
        return guid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgeView)) return false;
        PledgeView that = (PledgeView) o;
        // Equality uses guid only, so instances loaded separately for the same row compare equal
        // even if edited differently.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals compares; calling setGUID on an instance already
        // held in a hash set leaves it under its old hash.
        return guid.hashCode();
    }
}
