/*
 * Maps a row of the quoted "BiletStatus" table, each tied to a PledgeEntity by a many-to-one join
 * and keyed by a string GUID. flag, registratorGUID, userGUID and fDelete have field initializers,
 * so a freshly constructed status already holds non-null values for them, including the NOT NULL
 * Flag and UserGUID columns. equals, hashCode and getEntityKey use the GUID only.
 */
package dsk.altlombard.pledge.entity.model;

import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;

import java.io.Serializable;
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

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"BiletStatus\"")
public class PledgeStatusEntity implements HasKey, Serializable {

    private static final long serialVersionUID = 8774275598967960766L;

    @Column(name = "\"Data\"", nullable = false)
    @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
    private LocalDateTime date;

    @Column(length = 36, name = "\"GUID\"", nullable = false)
    @Id
    private String guid;

    /**
     * Unlike the other entities, Iden here is nullable, while Iden_bilet stays NOT NULL.
     */
    @Column(name = "\"Iden\"")
    private Long iden;

    @Column(name = "\"Iden_bilet\"", nullable = false)
    private Long iden_bilet;

    @JoinColumn(name = "\"PledgeGUID\"")
    @ManyToOne
    private PledgeEntity pledge;

    @Column(length = 36, name = "\"UnitGUID\"", nullable = false)
    private String unitGUID;

    /**
     * Starts at 0; when loading, JPA overwrites it from the column directly, since field access
     * bypasses the setters.
     */
    @Column(name = "\"Flag\"", nullable = false)
    private int flag = 0;

    /**
     * Starts as an empty string rather than null; setRegistratorGUID and setUserGUID can still
     * store null because nothing checks the argument.
     */
    @Column(length = 36, name = "\"RegistratorGUID\"")
    private String registratorGUID = "";

    @Column(length = 36, name = "\"UserGUID\"", nullable = false)
    private String userGUID = "";

    @Column(name = "\"Flag_delete\"")
    private boolean fDelete = false;


    /**
     * No-argument constructor required by JPA; it leaves the field initializers above in effect.
     */
    public PledgeStatusEntity() {
    }

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIden(Long iden) {
        this.iden = iden;
    }

    public void setIden_bilet(Long iden_bilet) {
        this.iden_bilet = iden_bilet;
    }

    public void setPledge(PledgeEntity pledge) {
        this.pledge = pledge;
    }

    public void setRegistratorGUID(String registratorGUID) {
        this.registratorGUID = registratorGUID;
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

    public LocalDateTime getDate() {
        return date;
    }

    public int getFlag() {
        return flag;
    }

    public String getRegistratorGUID() {
        return registratorGUID;
    }

    public String getUserGUID() {
        return userGUID;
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

    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Equal when the GUIDs match; throws NullPointerException if this instance's guid has not been
     * set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgeStatusEntity)) return false;

        PledgeStatusEntity that = (PledgeStatusEntity) o;

        return guid.equals(that.guid);
    }

    /**
     * Hash of guid only, consistent with equals, so the GUID should stay fixed while the instance
     * is in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }
}
