/*
 * Describes one gemstone clarity grade: name, owning gemstone type, an extra designation and an
 * active flag. The copy constructor copies the scalar fields and the inherited BaseDto state, but
 * shares the nested GemStoneDto reference.
 */
package dsk.altlombard.directory.common.dto.gemstone;

import dsk.altlombard.directory.common.dto.base.BaseDto;

import java.io.Serializable;

/**
 * Чистота драгкамня
 *
 */
public class GemStoneQualityDto extends BaseDto implements Serializable {
    private static final long serialVersionUID = 2617342606888893116L;
    /**
     * guid записи
     */
    private String guid;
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
     * Br Действующая чистота драгкамня
     */
    private boolean fActive;

    public GemStoneQualityDto() {
    }
    /**
     * A null source throws NullPointerException on the first getter call.
     */
    public GemStoneQualityDto(GemStoneQualityDto dto) {
        this.guid = dto.getGUID();
        this.name = dto.getName();
        // The nested gemstone type is shared, not cloned, so changes to it show through both
        // objects.
        this.setGemStone(dto.gemStone);
        this.designation = dto.getDesignation();
        this.fActive = dto.isActive();
        setOrganizationGUID(dto.getOrganizationGUID());
        setVersion(dto.getVersion());
        setDelete(dto.isDelete());
        setDeleted(dto.isDeleted());
    }
    /**
     * With isActive this forms the bean property "active" under default Jackson naming.
     */
    public void setActive(boolean fActive) {
        this.fActive = fActive;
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

    @Override
    public String getGUID() { return guid;}
    @Override
    public void setGUID(String guid) { this.guid = guid;}

    /**
     * Prints the name, or null when it is unset.
     */
    @Override
    public String toString() {
        return name;
    }
}
