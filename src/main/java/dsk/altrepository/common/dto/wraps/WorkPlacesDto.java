/*
 * Serializable holder for a list of WorkPlaceDto items; the setter stores the given list reference
 * unchanged, and the getter returns it, null before any set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.WorkPlaceDto;

import java.io.Serializable;
import java.util.List;

public class WorkPlacesDto implements Serializable {
    private static final long serialVersionUID = 2223061599290320060L;

    List<WorkPlaceDto> workPlaces;

    public void setWorkPlaces(List<WorkPlaceDto> workPlaces) {
        this.workPlaces = workPlaces;
    }

    public List<WorkPlaceDto> getWorkPlaces() {
        return workPlaces;
    }

}
