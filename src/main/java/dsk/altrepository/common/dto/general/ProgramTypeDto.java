/*
 * Transfer object for a program type, holding an integer code and a name with plain accessors.
 */
package dsk.altrepository.common.dto.general;

import dsk.altrepository.common.dto.base.BaseDto;

import java.io.Serializable;

/**
 * объект передачи данных
 * Вид программы
 */

public class ProgramTypeDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = 6271393640850532816L;

    /**
     * код вида программы
     */
    private Integer code;
    /**
     * имя
     */
    private String name;

    public void setCode(Integer code) {
        this.code = code;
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

    /**
     * No-argument constructor for deserialization; code and name stay null until set.
     */
    public ProgramTypeDto() {

    }
}
