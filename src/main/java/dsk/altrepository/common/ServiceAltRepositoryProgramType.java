/*
 * Declares program type operations: a full list for an organization, lists narrowed by GUID to one
 * workplace, user, unit or group, and update and delete. A program type is keyed by an Integer id
 * rather than a GUID.
 */
package dsk.altrepository.common;

import dsk.altrepository.common.dto.general.ProgramTypeDto;
import dsk.common.DSKException;

import java.util.List;

public abstract interface ServiceAltRepositoryProgramType
{
  public abstract List<ProgramTypeDto> getProgramTypes(String organizationGUID) throws DSKException;

  public abstract List<ProgramTypeDto> getProgramTypesForWorkPlace(String organizationGUID, String workPlaceGUID) throws DSKException;

  public abstract List<ProgramTypeDto> getProgramTypesForUser(String organizationGUID, String userGUID) throws DSKException;

  public abstract List<ProgramTypeDto> getProgramTypesForUnit(String organizationGUID, String unitGUID) throws DSKException;

  public abstract List<ProgramTypeDto> getProgramTypesForGroup(String organizationGUID, String groupGUID) throws DSKException;

  /**
   * Update takes the whole DTO and returns an untyped Object, as the workplace service does.
   */
  public abstract Object updateProgramType(String organizationGUID, ProgramTypeDto programType) throws DSKException;

  public abstract ProgramTypeDto deleteProgramType(String organizationGUID, Integer programTypeId) throws DSKException;

}
