/*
 * Declares the workplace operations that AltRepositoryWorkPlaceAdapterRest implements as HTTP
 * calls. It lists workplaces by organization or unit, and updates, deletes or activates one
 * workplace, all scoped by organization GUID.
 */
package dsk.altrepository.common;

import dsk.altrepository.common.dto.WorkPlaceDto;
import dsk.common.DSKException;

import java.util.List;

public abstract interface ServiceAltRepositoryWorkPlace
{
  public abstract List<WorkPlaceDto> getWorkPlaces(String organizationGUID)
    throws DSKException;

  public abstract List<WorkPlaceDto> getWorkPlacesForUnit(String organizationGUID, String unitGUID)
    throws DSKException;

  public abstract Object updateWorkPlace(String organizationGUID, WorkPlaceDto workPlace)
    throws DSKException;

  public abstract WorkPlaceDto deleteWorkPlace(String organizationGUID, String workPlaceGUID)
    throws DSKException;

  public abstract WorkPlaceDto activeWorkPlace(String organizationGUID, String workPlaceGUID)
    throws DSKException;

}
