/*
 * Holds one gemstone row of an estimation group: insert shape code, stone kind, section, a carat
 * range, category, estimation and loan amounts, position, description, show flag and user guid.
 * The copy constructor reproduces each own field through the source's getters and then copies the
 * organization guid, version and deletion flags inherited from BaseDto. Shared BigDecimal, String
 * and enum values are immutable, so the two objects stay independent.
 */
package dsk.altlombard.directory.common.dto.estimation;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.Stone;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One stone valuation row; the carat range caratBegin to caratEnd gives the weights the row
 * applies to.
 */
public class EstimationStoneDto extends BaseDto implements Serializable {

    /**
     * Fixed serialization id; altering it makes stored or transmitted older instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -3306920716860961016L;

    /**
     * guid записи
     */
    private String guid;

    /**
     * Br Форма вставки
     */
    private Integer shape;

    /**
     * Br Тип камня
     */
    private Stone stone = Stone.NONE;

    /**
     * Br Раздел
     */
    private Integer section;

    /**
     * Br Начальный вес в каратах
     */
    private BigDecimal caratBegin;

    /**
     * Br Конечный вес в каратах
     */
    private BigDecimal caratEnd;

    /**
     * Br Номер категории
     */
    private Integer categoryNumber;

    /**
     * Br Оценка
     */
    private BigDecimal estimation;

    /**
     * Br Признак позиции
     */
    private Integer position;

    /**
     * Br Ссуда
     */
    private BigDecimal loan;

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

    public EstimationStoneDto() {
    }
    /**
     * A null source throws NullPointerException at the first getter. Any new field must be added
     * here as well, or copies drop it without notice.
     */
    public EstimationStoneDto(EstimationStoneDto dto) {
        this.guid = dto.getGUID();
        this.shape = dto.getShape();
        // A null stone on the source overrides the NONE default, so the copy also holds null.
        this.stone = dto.getStone();
        this.section = dto.getSection();
        this.caratBegin = dto.getCaratBegin();
        this.caratEnd = dto.getCaratEnd();
        this.categoryNumber = dto.getCategoryNumber();
        this.estimation = dto.getEstimation();
        this.position = dto.getPosition();
        this.loan = dto.getLoan();
        this.description = dto.getDescription();
        this.fShow = dto.isShow();
        this.userGUID = dto.getUserGUID();
        // The BaseDto fields are copied last through inherited setters; leaving them out would
        // reset version and deletion state in the copy.
        setOrganizationGUID(dto.getOrganizationGUID());
        setVersion(dto.getVersion());
        setDelete(dto.isDelete());
        setDeleted(dto.isDeleted());
    }
    /**
     * Neither carat setter compares the two bounds, so any rule that the beginning is not above
     * the end is left to the code that fills them.
     */
    public void setCaratBegin(BigDecimal caratBegin) {
        this.caratBegin = caratBegin;
    }
    public void setCaratEnd(BigDecimal caratEnd) {
        this.caratEnd = caratEnd;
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
    public void setPosition(Integer position) {
        this.position = position;
    }
    public void setSection(Integer section) {
        this.section = section;
    }
    public void setShape(Integer shape) {
        this.shape = shape;
    }
    /**
     * With isShow this forms the bean property "show" under default Jackson naming.
     */
    public void setShow(boolean fShow) {
        this.fShow = fShow;
    }
    public void setStone(Stone stone) {
        this.stone = stone;
    }
    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }
    public Integer getShape() {
        return shape;
    }
    public Stone getStone() {
        return stone;
    }
    public Integer getSection() {
        return section;
    }
    public BigDecimal getCaratBegin() {
        return caratBegin;
    }
    public BigDecimal getCaratEnd() {
        return caratEnd;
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
