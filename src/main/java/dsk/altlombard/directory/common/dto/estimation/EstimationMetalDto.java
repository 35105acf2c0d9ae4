/*
 * Holds one precious-metal row of an estimation group: fineness, metal kind, section, category
 * number, estimation and loan amounts, position, description, show flag and user guid. The copy
 * constructor reads every own field through the source's getters and then copies the inherited
 * organization guid, version and both deletion flags through BaseDto's setters. BigDecimal, String
 * and enum values are immutable, so the copy and the source cannot change each other's values.
 */
package dsk.altlombard.directory.common.dto.estimation;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.Metal;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Подгруппа оценки драгметаллов
 *
 */
public class EstimationMetalDto extends BaseDto implements Serializable {
    /**
     * Fixed serialization id; changing it breaks reading of instances serialized earlier.
     */
    private static final long serialVersionUID = -5958958648119415354L;
    /**
     * guid записи
     */
    private String guid;
    /**
     * Br Проба драгметалла
     */
    private Integer test;
    /**
     * Br Вид драгметалла
     */
    private Metal metal = Metal.NONE;
    /**
     * Br Раздел
     */
    private Integer section;
    /**
     * Br Номер категории
     */
    private Integer categoryNumber;
    /**
     * Br Оценка
     */
    private BigDecimal estimation;
    /**
     * Br Ссуда
     */
    private BigDecimal loan;
    /**
     * Br Признак позиции
     */
    private Integer position;
    /**
     * Br Описание
     */
    private String description;
    /**
     * Br Признак отображения
     */
    private boolean fShow;
    /**
     * Br guid пользователя системы
     */
    private String userGUID;

    public EstimationMetalDto() {
    }

    /**
     * The source must not be null, because the first getter call would throw NullPointerException.
     * Any field added to this class has to be added here too, or copies silently lose it.
     */
    public EstimationMetalDto(EstimationMetalDto dto) {
        this.guid = dto.getGUID();
        this.test = dto.getTest();
        // Copied as is, so a source whose metal was set to null gives a copy with null, not the
        // NONE default from the field initializer.
        this.metal = dto.getMetal();
        this.section = dto.getSection();
        this.categoryNumber = dto.getCategoryNumber();
        this.estimation = dto.getEstimation();
        this.loan = dto.getLoan();
        this.position = dto.getPosition();
        this.description = dto.getDescription();
        this.fShow = dto.isShow();
        this.userGUID = dto.getUserGUID();
        // The inherited state must be copied as well; without these four calls a copy would lose
        // its organization, version and deletion flags.
        setOrganizationGUID(dto.getOrganizationGUID());
        setVersion(dto.getVersion());
        setDelete(dto.isDelete());
        setDeleted(dto.isDeleted());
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
    /**
     * Together with isShow this forms the bean property "show" under default Jackson naming.
     */
    public void setShow(boolean fShow) {
        this.fShow = fShow;
    }
    public void setTest(Integer test) {
        this.test = test;
    }
    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }
    public Integer getTest() {
        return test;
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

    public String getUserGUID() {
        return userGUID;
    }

    public Integer getPosition() {
        return position;
    }

    public boolean isShow() {
        return fShow;
    }

    /**
     * Implements BaseDto's identifier accessors against the local guid field.
     */
    @Override
    public String getGUID() { return guid;}

    @Override
    public void setGUID(String guid) { this.guid = guid;}
}
