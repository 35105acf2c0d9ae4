/*
 * Links one group guid to one unit guid, with the user guid kept alongside. Unlike the other DTOs
 * it does not extend BaseDto, so it carries no organization, version or deletion fields.
 */
package dsk.altlombard.directory.common.dto.estimation;

import java.io.Serializable;

/**
 * Описание связи отдела и группы оценки
 *
 */
public class EstimationUnitDto implements Serializable {
    
    private static final long serialVersionUID = -8213683630741389098L;
    /**
     * Br guid пользователя системы
     */
    private String userGUID;
    /**
     * Br guid отдела
     */
    private String unitGUID;
    /**
     * Br guid группы
     */
    private String guid;
    
    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }
    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getUnitGUID() {
        return unitGUID;
    }
    public String getUserGUID() {
        return userGUID;
    }

    public EstimationUnitDto() {
    }

    /**
     * Leaves userGUID null; set it separately when it is needed.
     */
    public EstimationUnitDto(String guid, String unitGuid) {
        this.guid = guid;
        this.unitGUID = unitGuid;
    }
    
    /**
     * Plain accessors, not overrides, because this class has no base DTO.
     */
    public String getGUID() { return guid;}
    public void setGUID(String guid) { this.guid = guid;}
}
