/*
 * Serializable transfer object for a section record: a code, a parent code, a name, a program
 * type, a description, and active and deleted flags. Its identity rests on the code alone, because
 * equals and hashCode read only that field. Two sections with the same code therefore match in
 * sets and maps even when every other field differs. The copy constructor builds a field-by-field
 * duplicate, and toString returns the name for display.
 */
package dsk.altrepository.common.dto.general;

import dsk.altrepository.common.dto.base.BaseDto;

import java.io.Serializable;

/**
 * объект передачи данных
 * MT Секция
 */

public class SectionDto extends BaseDto implements Serializable {


    private static final long serialVersionUID = -1991972327466900927L;

    /**
     * код
     */
    private String code;
    /**
     * код родительской секции
     */
    private String parentCode;
    /**
     * имя
     */
    private String name;
    /**
     * тип пути
     */
    private Integer programType;
    /**
     * описание
     */
    private String description;
    /**
     * активность
     */
    private boolean fActive;
    /**
     * удаленность
     */
    private boolean fDelete;

    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    public String getCode() {
        return code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getName() {
        return name;
    }


    public Integer getProgramType() {
        return programType;
    }


    public String getDescription() {
        return description;
    }

    public boolean isActive() {
        return fActive;
    }

    public boolean isDelete() {
        return fDelete;
    }

    public SectionDto() {

    }

    /**
     * Copies each field through the source's getters, so passing null throws NullPointerException.
     * The String and Integer values are shared, not copied, which is harmless because those types
     * are immutable.
     */
    public SectionDto(SectionDto section) {
        this.code = section.getCode();
        this.parentCode = section.getParentCode();
        this.name = section.getName();
        this.programType = section.getProgramType();
        this.description = section.getDescription();
        this.fActive = section.isActive();
        this.fDelete = section.isDelete();
    }




    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SectionDto)) return false;

        SectionDto section = (SectionDto) o;

        // Null-safe comparison: two sections whose codes are both null count as equal.
        return code != null ? code.equals(section.code) : section.code == null;
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0, which agrees with equals treating all null-code sections as
        // equal.
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Returns null when no name has been set, so any caller that prints sections must allow
        // for that.
        return name;
    }
}
