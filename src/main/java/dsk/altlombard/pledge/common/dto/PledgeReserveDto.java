/*
 * Carries a reserve record for a pledge: a creation timestamp, a reserve date and a second date, a
 * description, the user, unit and pledge GUIDs, and an active flag. Jackson maps JSON through the
 * getters and setters, with the date fields pinned to string patterns. The guid field is the
 * identity for getGUID, getEntityKey, equals and hashCode, so it must be set before comparing or
 * hashing.
 */
package dsk.altlombard.pledge.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

public class PledgeReserveDto extends BaseDto implements HasKeyGUID, Serializable {
	private static final long serialVersionUID = 9153921055582838516L;

	private String unitGUID;

    /**
     * Timestamp as a date, a space and a time to whole seconds. The annotations on the field and
     * on setData merge into one property format.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    private LocalDateTime data;

    /**
     * Date-only strings, so input that also carries a time part does not match the pattern and
     * fails to parse.
     */
    @JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate dataReserve;

    @JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate dataWB;

    private String description;

    private String userGUID;

    /**
     * Primitive, so it defaults to false and stays false when the JSON leaves it out. Jackson
     * exposes it as active through isActive.
     */
    private boolean active;

    /**
	 * @param active the active to set
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	/**
     * @param data the data to set
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    public void setData(LocalDateTime data) {
        this.data = data;
    }

    /**
     * @param dataReserve the dataReserve to set
     */
    @JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setDataReserve(LocalDate dataReserve) {
        this.dataReserve = dataReserve;
    }

    /**
     * @param dataWB the dataWB to set
     */
    @JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setDataWB(LocalDate dataWB) {
        this.dataWB = dataWB;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

	private String pledgeGUID;

	/**
	 * @param pledgeGUID the pledgeGUID to set
	 */
	public void setPledgeGUID(String pledgeGUID) {
		this.pledgeGUID = pledgeGUID;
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

    private String guid;
    @Override
    @JsonIgnore
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Compares guid only, so other fields never affect equality, and a null guid on this side
     * throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgeReserveDto)) return false;

        PledgeReserveDto that = (PledgeReserveDto) o;

        return guid.equals(that.guid);

    }
    /**
     * Hash from guid alone, consistent with equals.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }

}
