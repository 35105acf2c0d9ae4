/*
 * Transfer object for an action: a string code, a name, a description and an integer programType,
 * each set and read through plain accessors with no checks.
 */
package dsk.altrepository.common.dto.general;

import dsk.altrepository.common.dto.base.BaseDto;

import java.io.Serializable;

/**
 * объект передачи данных
 * MT Действие
 */

public class ActionDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = -5342690472166381953L;

    /**
     * код
     */
    private String code;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCode() {
        return code;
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

    /**
     * Public no-argument constructor lets a deserializer create an empty instance and fill it
     * through the setters; every field starts null.
     */
    public ActionDto() {

    }
}
