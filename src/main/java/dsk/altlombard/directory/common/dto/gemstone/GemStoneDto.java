/*
 * Describes one gemstone type: name, stone kind, an extra designation and an active flag. The copy
 * constructor duplicates these fields and the organization, version and deletion state inherited
 * from BaseDto. stoneType starts as NONE, but a copied or set null replaces that default.
 */
package dsk.altlombard.directory.common.dto.gemstone;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.Stone;

import java.io.Serializable;

/**
 * Типы драгкамней
 *
 */
public class GemStoneDto extends BaseDto implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -2650592044594411535L;
    /**
     * Br guid записи
     */
    private String guid;
    /**
     * Br Наименование
     */
    private String name;
    /**
     * Br Тип драгкамня
     */
    private Stone stoneType = Stone.NONE;
    /**
     * Br Дополнительное обозначение
     */
    private String designation;
    /**
     * Br Действующий тип драгкамня
     */
    private boolean fActive;

    public GemStoneDto() {
    }
    /**
     * A null source throws NullPointerException at the first getter. New fields must be added here
     * or copies lose them.
     */
    public GemStoneDto(GemStoneDto dto) {
        this.guid = dto.getGUID();
        this.name = dto.getName();
        this.stoneType = dto.getStoneType();
        this.designation = dto.getDesignation();
        this.fActive = dto.isActive();
        // Without copying the inherited fields, the copy would lose its version and deletion
        // flags.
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
    public void setName(String name) {
        this.name = name;
    }
    public void setStoneType(Stone stoneType) {
        this.stoneType = stoneType;
    }
    public String getName() {
        return name;
    }

    public Stone getStoneType() {
        return stoneType;
    }

    public String getDesignation() {
        return designation;
    }

    public boolean isActive() {
        return fActive;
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
