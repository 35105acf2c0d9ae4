/*
 * Plain directory DTO for one gemstone shape; it keeps the guid in its own field behind the
 * overridden GUID accessors, and toString gives the name.
 */
package dsk.altlombard.directory.common.dto.gemstone;

import dsk.altlombard.directory.common.dto.base.BaseDto;

import java.io.Serializable;

/**
 * Форма драгкамня
 *
 */
public class GemStoneShapeDto extends BaseDto implements Serializable {
    private static final long serialVersionUID = -6155069383916457241L;
    /**
     * Br guid записи
     */
    private String guid;
    /**
     * Br Код
     */
    private Integer code;
    /**
     * Br Наименование
     */
    private String name;
    /**
     * Br Тип драгкамня
     */
    private GemStoneDto gemStone;
    /**
     * Br Дополнительное обозначение
     */
    private String designation;
    /**
     * Br Действующая форма драгкамня
     */
    private boolean fActive;

    /**
     * Leaves every reference field null and the active flag false.
     */
    public GemStoneShapeDto() {
    }

    /**
     * The field is named fActive, but its accessors are setActive and isActive, so bean tools see
     * the property as active.
     */
    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }
    public void setCode(Integer code) {
        this.code = code;
    }
    public void setDesignation(String designation) {
        this.designation = designation;
    }
    public void setGemStone(GemStoneDto gemStone) {
        this.gemStone = gemStone;
    }
    public void setName(String name) {
        this.name = name;
    }
    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public boolean isActive() {
        return fActive;
    }

    public GemStoneDto getGemStone() {
        return gemStone;
    }

    /**
     * Overrides the base type's accessor; the value stays in this class's own guid field.
     */
    @Override
    public String getGUID() { return guid;}

    @Override
    public void setGUID(String guid) { this.guid = guid;}

    @Override
    public String toString() {
        // Returns null, not an empty string, while no name is set.
        return name;
    }
}
