/*
 * Wraps a list of ProgramTypeDto items so it can be passed as one serializable object; the setter
 * keeps the list reference it receives, and the getter hands back that same reference, null until
 * set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.general.ProgramTypeDto;

import java.io.Serializable;
import java.util.List;

/**
 * Набор видов программ
 */
public class ProgramTypesDto implements Serializable {
    private static final long serialVersionUID = 1920619895246698437L;

    List<ProgramTypeDto> programTypes;

    public void setProgramTypes(List<ProgramTypeDto> programTypes) {
        this.programTypes = programTypes;
    }

    public List<ProgramTypeDto> getProgramTypes() {
        return programTypes;
    }

}
