/*
 * Carries one status entry for a pledge: a numeric identifier, a timestamp, an int flag, and GUIDs
 * for the registrator, user, unit and pledge. Some fields start with defaults, so a partly filled
 * object or JSON input still has a value there. Identity is the guid field alone, which getGUID,
 * getEntityKey, equals and hashCode all read.
 */
package dsk.altlombard.pledge.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;

import java.io.Serializable;
import java.time.LocalDateTime;

public class PledgeStatusDto extends BaseDto implements HasKeyGUID, Serializable {
	private static final long serialVersionUID = 8774275598967960766L;

	private String unitGUID;

    /**
     * Primitive int, so like flag it reads as 0 when never set or missing from JSON.
     */
    private int iden;

    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    private LocalDateTime date;

    private int flag = 0;

    /**
     * Both GUID strings start non-null, but an explicit setter call with null still stores null.
     */
    private String registratorGUID = "";

    private String userGUID = "";

    /**
     * @param date the date to set
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    /**
     * @param flag the flag to set
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * @param iden the iden to set
     */
    public void setIden(int iden) {
        this.iden = iden;
    }


    /**
     * @param pledgeGUID the pledgeGUID to set
     */
    public void setPledgeGUID(String pledgeGUID) {
        this.pledgeGUID = pledgeGUID;
    }

    /**
     * @param registratorGUID the registratorGUID to set
     */
    public void setRegistratorGUID(String registratorGUID) {
        this.registratorGUID = registratorGUID;
    }

    /**
     * @param unitGUID the unitGUID to set
     */
    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    /**
     * @param userGUID the userGUID to set
     */
    public void setUserGUID(String userGUID) {
    	this.userGUID = userGUID;
    }

    public String getUnitGUID() {
        return unitGUID;
    }
    public int getIden() {
		return iden;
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

    /**
	 * @return the pledgeGUID
	 */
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

    private String pledgeGUID;

    private String guid;
    @Override
    @JsonIgnore
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Equal when the guid strings match, ignoring every status value, and it throws
     * NullPointerException if this guid is null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgeStatusDto)) return false;

        PledgeStatusDto that = (PledgeStatusDto) o;

        return guid.equals(that.guid);

    }
    /**
     * Uses only guid, so it agrees with equals.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }

}
