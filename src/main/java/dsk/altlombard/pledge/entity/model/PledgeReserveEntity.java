/*
 * Maps a row of the quoted "ReserveBilet" table to a JPA entity with a string GUID key and field
 * access. Each row points to its PledgeEntity through a many-to-one join, carries an active flag
 * and a delete flag, and records a timestamp and two calendar dates, all three declared NOT NULL.
 * Plain setters fill it and plain getters read it back; the GUID drives HasKey, equals and
 * hashCode.
 */
package dsk.altlombard.pledge.entity.model;

import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Залоги. Строка из резервов.
 *
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"ReserveBilet\"")
public class PledgeReserveEntity implements HasKey, Serializable {

    private static final long serialVersionUID = 9153921055582838516L;

    /**
     * Both booleans here and below are primitives, so they default to false and can never be null
     * in memory, unlike the Long identifiers.
     */
    @Column(name = "\"Active\"")
    private boolean active;

    /**
     * Keeps the time of day through the LocalDateTime converter; the two dates below keep only the
     * calendar day.
     */
    @Column(name = "\"Data\"", nullable = false)
    @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
    private LocalDateTime data;

    @Column(name = "\"DataReserve\"", nullable = false)
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    private LocalDate dataReserve;

    @Column(name = "\"DataWB\"", nullable = false)
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    private LocalDate dataWB;

    @Column(name = "\"Description\"")
    private String description;

    @Column(name = "\"Flag_delete\"")
    private boolean fDelete;

    @Column(length = 36, name = "\"GUID\"", nullable = false)
    @Id
    private String guid;

    @Column(name = "\"Iden\"", nullable = false)
    private Long iden;

    @Column(name = "\"Iden_bilet\"", nullable = false)
    private Long iden_bilet;

    /**
     * The only identifier column marked nullable, so it may stay null while iden and iden_bilet
     * are declared NOT NULL.
     */
    @Column(name = "\"Iden_waybill\"", nullable = true)
    private Long iden_waybill;

    @JoinColumn(name = "\"PledgeGUID\"")
    @ManyToOne
    private PledgeEntity pledge;

    @Column(length = 36, name = "\"UnitGUID\"", nullable = false)
    private String unitGUID;

    @Column(name = "\"UserGUID\"")
    private String userGUID;

    /**
     * JPA instantiates entities through a no-argument constructor, so this must stay even if other
     * constructors are added.
     */
    public PledgeReserveEntity() {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setData(LocalDateTime data) {
        this.data = data;
    }

    public void setDataReserve(LocalDate dataReserve) {
        this.dataReserve = dataReserve;
    }

    public void setDataWB(LocalDate dataWB) {
        this.dataWB = dataWB;
    }

    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIden(Long iden) {
        this.iden = iden;
    }

    public void setIden_bilet(Long iden_bilet) {
        this.iden_bilet = iden_bilet;
    }

    public void setIden_waybill(Long iden_waybill) {
        this.iden_waybill = iden_waybill;
    }

    public void setPledge(PledgeEntity pledge) {
        this.pledge = pledge;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public Long getIden() {
        return iden;
    }

    public Long getIden_bilet() {
        return iden_bilet;
    }

    public Long getIden_waybill() {
        return iden_waybill;
    }

    public LocalDateTime getData() {
        return data;
    }

    public LocalDate getDataReserve() {
        return dataReserve;
    }

    public LocalDate getDataWB() {
        return dataWB;
    }

    public String getDescription() {
        return description;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDelete() {
        return fDelete;
    }

    public PledgeEntity getPledge() {
        return pledge;
    }


    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    /**
     * Returns the same GUID as getGUID, which HasKey callers use to identify the row.
     */
    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Identity by GUID alone; comparing a reserve before setGUID has been called throws
     * NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgeReserveEntity)) return false;

        PledgeReserveEntity that = (PledgeReserveEntity) o;

        return guid.equals(that.guid);
    }

    /**
     * Hash of guid only, matching equals; assign the GUID before using the instance in a HashSet
     * or as a HashMap key.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }
}
