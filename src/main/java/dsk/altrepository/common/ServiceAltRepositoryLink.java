/*
 * Declares the link operations that tie units, users, groups, workplaces and program types to one
 * another. Each is scoped by an organization GUID and declared to throw DSKException. Lookups
 * return lists of link DTOs read from one end of a relation, while bind and unbind take both ends
 * and return a single link DTO. Most ends are String GUIDs, but program types are Integer ids, and
 * every parameter is final.
 */
package dsk.altrepository.common;

import dsk.altrepository.common.dto.link.LinkGroupGroupDto;
import dsk.altrepository.common.dto.link.LinkGroupProgramTypeDto;
import dsk.altrepository.common.dto.link.LinkUnitGroupDto;
import dsk.altrepository.common.dto.link.LinkUnitProgramTypeDto;
import dsk.altrepository.common.dto.link.LinkUnitUserDto;
import dsk.altrepository.common.dto.link.LinkUnitWorkPlaceDto;
import dsk.altrepository.common.dto.link.LinkUserGroupDto;
import dsk.altrepository.common.dto.link.LinkUserProgramTypeDto;
import dsk.altrepository.common.dto.link.LinkWorkPlaceProgramTypeDto;
import dsk.common.DSKException;

import java.util.List;

public abstract interface ServiceAltRepositoryLink {

    /**
     * Each pair of getters reads the same link type from either end, e.g. unit-group links by unit
     * or by group.
     */
    public abstract List<LinkUnitGroupDto> getLinkUnitGroupsForUnit(
            final String organizationGUID,
            final String unitGUID) throws DSKException;

    public abstract List<LinkUnitGroupDto> getLinkUnitGroupsForGroup(
            final String organizationGUID,
            final String groupGUID) throws DSKException;

    /**
     * Group-group links have a getter only for the parent side.
     */
    public abstract List<LinkGroupGroupDto> getLinkGroupGroupsForGroup(
            final String organizationGUID,
            final String parentGroupGUID) throws DSKException;

    public abstract List<LinkUserGroupDto> getLinkUserGroupsForUser(
            final String organizationGUID,
            final String userGUID) throws DSKException;

    public abstract List<LinkUserGroupDto> getLinkUserGroupsForGroup(
            final String organizationGUID,
            final String groupGUID) throws DSKException;

    /**
     * Unit-user links can likewise be read from either end.
     */
    public abstract List<LinkUnitUserDto> getLinkUnitUsersForUnit(
            final String organizationGUID,
            final String unitGUID) throws DSKException;

    public abstract List<LinkUnitUserDto> getLinkUnitUsersForUser(
            final String organizationGUID,
            final String userGUID) throws DSKException;

    /**
     * Unbind takes the two ends in the order of the link's name; for group-group, parentGroupGUID
     * comes second. All of these arguments are Strings, so a swapped order still compiles.
     */
    public abstract LinkUnitGroupDto unbindUnitGroup(
            final String organizationGUID,
            final String unitGUID,
            final String groupGUID) throws DSKException;

    public abstract LinkGroupGroupDto unbindGroupGroup(
            final String organizationGUID,
            final String groupGUID,
            final String parentGroupGUID) throws DSKException;

    public abstract LinkUserGroupDto unbindUserGroup(
            final String organizationGUID,
            final String userGUID,
            final String groupGUID) throws DSKException;

    public abstract LinkUnitUserDto unbindUnitUser(
            final String organizationGUID,
            final String unitGUID,
            final String userGUID) throws DSKException;

    /**
     * Bind adds an isMain flag between the two GUIDs, so its parameter order differs from
     * unbind's.
     */
    public abstract LinkGroupGroupDto bindGroupGroup(
            final String organizationGUID,
            final String groupGUID, final boolean isMain,
            final String parentGroupGUID) throws DSKException;

    public abstract LinkUserGroupDto bindUserGroup(
            final String organizationGUID,
            final String userGUID, final boolean isMain,
            final String groupGUID) throws DSKException;

    public abstract LinkUnitGroupDto bindUnitGroup(
            final String organizationGUID,
            final String unitGUID, final boolean isMain,
            final String groupGUID) throws DSKException;

    public abstract LinkUnitUserDto bindUnitUser(
            final String organizationGUID,
            final String unitGUID, final boolean isMain,
            final String userGUID) throws DSKException;

    /**
     * Unit-workplace links take no isMain flag, and this interface has no getter for them.
     */
    public abstract LinkUnitWorkPlaceDto bindUnitWorkPlace(
            final String organizationGUID,
            final String unitGUID,
            final String workPlaceGUID) throws DSKException;

    public abstract LinkUnitWorkPlaceDto unbindUnitWorkPlace(
            final String organizationGUID,
            final String unitGUID,
            final String workPlaceGUID) throws DSKException;

    /**
     * Program-type links put the Integer id before the GUID, the reverse of the order in the
     * link's name.
     */
    public abstract LinkGroupProgramTypeDto unbindGroupProgramType(
            final String organizationGUID,
            final Integer programTypeId,
            final String groupGUID) throws DSKException;

    public abstract LinkGroupProgramTypeDto bindGroupProgramType(
            final String organizationGUID,
            final Integer programTypeId,
            final String groupGUID) throws DSKException;

    public abstract LinkUserProgramTypeDto unbindUserProgramType(
            final String organizationGUID,
            final Integer programTypeId,
            final String userGUID) throws DSKException;

    public abstract LinkUserProgramTypeDto bindUserProgramType(
            final String organizationGUID,
            final Integer programTypeId,
            final String userGUID) throws DSKException;

    public abstract LinkUnitProgramTypeDto unbindUnitProgramType(
            final String organizationGUID,
            final Integer programTypeId,
            final String unitGUID) throws DSKException;

    public abstract LinkUnitProgramTypeDto bindUnitProgramType(
            final String organizationGUID,
            final Integer programTypeId,
            final String unitGUID) throws DSKException;

    public abstract LinkWorkPlaceProgramTypeDto unbindWorkPlaceProgramType(
            final String organizationGUID,
            final Integer programTypeId,
            final String workPlaceGUID) throws DSKException;

    /**
     * Unlike unbindWorkPlaceProgramType, binding also takes an Integer workPlaceId alongside
     * workPlaceGUID.
     */
    public abstract LinkWorkPlaceProgramTypeDto bindWorkPlaceProgramType(
            final String organizationGUID,
            final Integer programTypeId,
            final Integer workPlaceId,
            final String workPlaceGUID) throws DSKException;
}
