/*
 * Declares operations on SA group and SA user records scoped by organization, and on sections and
 * actions. Sections and actions are listed by an Integer systemId and deleted by a String code,
 * with no organization argument.
 */
package dsk.altrepository.common;

import dsk.altrepository.common.dto.SAGroupDto;
import dsk.altrepository.common.dto.SAUserDto;
import dsk.altrepository.common.dto.general.ActionDto;
import dsk.altrepository.common.dto.general.SectionDto;
import dsk.common.DSKException;

import java.util.List;

public abstract interface ServiceAltRepositorySA
{
  public abstract List<SAGroupDto> getSAGroupsForGroup(String organizationGUID, String groupGUID) throws DSKException;

  public abstract Object updateSAGroup(String organizationGUID, SAGroupDto saGroup) throws DSKException;

  public abstract SAGroupDto deleteSAGroup(String organizationGUID, String groupGUID) throws DSKException;

  /**
   * activeSection takes a userGUID and returns one SectionDto, whereas the active methods of the
   * other services take the GUID of the record itself.
   */
  public abstract SectionDto activeSection(String organizationGUID, String userGUID) throws DSKException;

  public abstract List<SAUserDto> getSAUsersForUser(String organizationGUID, String userGUID) throws DSKException;

  public abstract Object updateSAUser(String organizationGUID, SAUserDto saUser) throws DSKException;

  public abstract SAUserDto deleteSAUser(String organizationGUID, String userGUID) throws DSKException;

  /**
   * Returns the same List<SectionDto> type that SectionControl.control walks.
   */
  public abstract List<SectionDto> getSections(Integer systemId) throws DSKException;

  public abstract Object updateSection(SectionDto section) throws DSKException;

  public abstract SectionDto deleteSection(String sectionCode) throws DSKException;

  public abstract List<ActionDto> getActions(Integer systemId) throws DSKException;

  public abstract Object updateAction(ActionDto action) throws DSKException;

  public abstract ActionDto deleteAction(String actionCode) throws DSKException;

}
