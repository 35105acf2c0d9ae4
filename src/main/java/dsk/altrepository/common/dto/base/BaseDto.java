/*
 * Empty serializable root type that the transfer objects here extend; it carries no state.
 */
package dsk.altrepository.common.dto.base;

import java.io.Serializable;

/**
 * базовый объект передачи данных
 */
public class BaseDto implements Serializable {


    private static final long serialVersionUID = 1700692486284187369L;

}
