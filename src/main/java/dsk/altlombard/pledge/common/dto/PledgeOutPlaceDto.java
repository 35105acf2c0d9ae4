/*
 * Transfer object for taking pledge items out, tying the record to a unit, a pledge and a user by
 * their GUIDs and identifying it by its own guid. Jackson reads and writes it through the getters
 * and setters, with the date as a "yyyy-MM-dd HH:mm:ss" string. Through HasKeyGUID, the same guid
 * also serves as the entity key.
 */
package dsk.altlombard.pledge.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Выдача (вынос) изделий залога, keyed by guid.
 */
public class PledgeOutPlaceDto extends BaseDto implements HasKeyGUID, Serializable {
    private static final long serialVersionUID = -7449649877917676286L;

    private String unitGUID;

    /**
     * Primitive long, so an unset iden reads as 0 rather than null.
     */
    private long iden;

    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    private LocalDateTime date;

    private String basis;

    private String description;

    /**
     * Boxed Integer, so an absent type stays null instead of defaulting to 0.
     */
    private Integer type;

    private String userGUID;

    private String pledgeGUID;

    private String guid;

    /**
     * @param date the date to set
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    public void setBasis(String basis) {
        this.basis = basis;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIden(long iden) {
        this.iden = iden;
    }

    public void setPledgeGUID(String pledgeGUID) {
        this.pledgeGUID = pledgeGUID;
    }

    public void setType(Integer type) {
        this.type = type;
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

    public long getIden() {
        return iden;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public String getBasis() {
        return basis;
    }

    public String getDescription() {
        return description;
    }

    public Integer getType() {
        return type;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public String getPledgeGUID() {
        return pledgeGUID;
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
    @JsonIgnore
    public Object getEntityKey() {
        return guid;
    }

}
