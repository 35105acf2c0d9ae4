/*
 * Declares queries and password actions over one organization's repository. It covers password
 * checks and changes by login, and single units, workplaces and users by GUID. It also returns
 * lists of users, units, workplaces, program types, groups and FUnitGroup values. Most lists can
 * be narrowed by an Integer programTypeId, but getUnits alone takes a list of ids as Strings.
 * Every method takes the organization GUID first, every parameter is final, and each is declared
 * to throw DSKException.
 */
package dsk.altrepository.common;

import dsk.altrepository.common.dto.GroupDto;
import dsk.altrepository.common.dto.UnitDto;
import dsk.altrepository.common.dto.UserDto;
import dsk.altrepository.common.dto.WorkPlaceDto;
import dsk.altrepository.common.dto.general.ProgramTypeDto;
import dsk.repository.entity.UnitType;
import dsk.altrepository.common.objects.FUnitGroup;
import dsk.common.DSKException;

import java.time.LocalDate;
import java.util.List;

public abstract interface ServiceAltRepositoryPublic  {

    /**
     * The three password checks return a plain boolean and are keyed by login, not by user GUID.
     */
    public abstract boolean isChangePassword(final String organizationGUID,
                                             final String login) throws DSKException;

    public abstract boolean isEmptyPassword(final String organizationGUID,
                                            final String login) throws DSKException;

    public abstract boolean comparePassword(final String organizationGUID,
                                            final String login,
                                            final String password) throws DSKException;

    /**
     * Unlike ServiceAltRepositoryPassword, this change takes an isCheckHistory flag as its fifth
     * argument.
     */
    public abstract void changePassword(final String organizationGUID,
                                        final String login,
                                        final String oldPassword,
                                        final String newPassword,
                                        final boolean isCheckHistory) throws DSKException;

    /**
     * Returns a LocalDate, which holds a date without a time or zone.
     */
    public abstract LocalDate getDataExpirationPassword(final String organizationGUID,
                                                        final String login) throws DSKException;

    public abstract UnitDto getUnit(final String organizationGUID,
                                    final String unitGUID) throws DSKException;

    public abstract WorkPlaceDto getWorkPlace(final String organizationGUID,
                                              final String workPlaceGUID)
            throws DSKException;

    public abstract UserDto getUser(final String organizationGUID,
                                    final String userGUID) throws DSKException;

    /**
     * getUserByLogin returns one user, while getUsersByLogin takes no login and returns a list.
     */
    public abstract UserDto getUserByLogin(final String organizationGUID,
                                           final String login) throws DSKException;

    public abstract List<UserDto> getUsersByLogin(final String organizationGUID)
            throws DSKException;

    public abstract List<WorkPlaceDto> getWorkPlacesByProgramType(
            final String organizationGUID, final Integer programTypeId)
            throws DSKException;

    public abstract List<UserDto> getUsersByProgramType(
            final String organizationGUID, final Integer programTypeId)
            throws DSKException;

    /**
     * includedMainUnit is a primitive boolean and cannot be passed as null, unlike programTypeId.
     */
    public abstract List<UserDto> getUsersByUnit(
            final String organizationGUID, final String unitGUID,
            final Integer programTypeId, final boolean includedMainUnit)
            throws DSKException;

    /**
     * Program type ids arrive here as a List of String, while the other methods take a single
     * Integer.
     */
    public abstract List<UnitDto> getUnits(final String organizationGUID,
                                           final List<String> programTypeIds) throws DSKException;

    public abstract List<UnitDto> getUnitsForWorkPlace(final String organizationGUID,
                                                       final String workPlaceGUID,
                                                       final Integer programTypeId)
            throws DSKException;

    /**
     * UnitType comes from the dsk.repository.entity package, not from the dto packages used
     * elsewhere in this interface.
     */
    public abstract UnitDto getParentUnitForUnit(final String organizationGUID,
                                                 final String unitGUID,
                                                 final UnitType unitType,
                                                 final Integer programTypeId)
            throws DSKException;

    /**
     * Two overloads share this name: this one takes a UnitType third, and the next takes
     * programTypeId third and a boolean isActive fourth. A call with null as the third argument
     * and an Integer fourth resolves to this one, because an Integer cannot become a primitive
     * boolean.
     */
    public abstract List<UnitDto> getAllChildUnitsForUnit(final String organizationGUID,
                                                          final String unitGUID,
                                                          final UnitType unitType,
                                                          final Integer programTypeId)
            throws DSKException;

    public abstract List<UnitDto> getAllChildUnitsForUnit(final String organizationGUID,
                                                          final String unitGUID,
                                                          final Integer programTypeId,
                                                          final boolean isActive)
            throws DSKException;

    /**
     * Shares its parameter list with the isActive overload above.
     */
    public abstract List<UnitDto> getAllParentAndChildUnits(final String organizationGUID,
                                                            final String unitGUID,
                                                            final Integer programTypeId,
                                                            final boolean isActive)
            throws DSKException;

    public abstract List<UnitDto> getUnitsForUser(final String organizationGUID,
                                                  final String userGUID,
                                                  final Integer programTypeId)
            throws DSKException;

    /**
     * These two repeat signatures from ServiceAltRepositoryProgramType, so a class implementing
     * both interfaces satisfies each with a single method.
     */
    public abstract List<ProgramTypeDto> getProgramTypesForUser(
            final String organizationGUID, final String userGUID)
            throws DSKException;

    public abstract List<ProgramTypeDto> getProgramTypesForWorkPlace(
            final String organizationGUID, final String workPlaceGUID)
            throws DSKException;

    /**
     * Has the same name as ServiceAltRepositoryWorkPlace.getWorkPlacesForUnit but adds
     * programTypeId, so a class implementing both interfaces has two distinct overloads.
     */
    public abstract List<WorkPlaceDto> getWorkPlacesForUnit(
            final String organizationGUID, final String unitGUID,
            final Integer programTypeId)
            throws DSKException;

    public abstract List<FUnitGroup> getFUnitGroupsForWorkPlace(
            final String organizationGUID,
            final String workPlaceGUID,
            final Integer programTypeId) throws DSKException;

    /**
     * Narrows by both a user GUID and a workplace GUID, while the neighbouring variants take only
     * one of them.
     */
    public abstract List<FUnitGroup> getFUnitGroupsForUserWorkplace(
            final String organizationGUID,
            final String userGUID,
            final String workPlaceGUID,
            final Integer programTypeId) throws DSKException;

    public abstract List<FUnitGroup> getFUnitGroupsForUser(final String organizationGUID,
                                                           final String userGUID,
                                                           final Integer programTypeId)
            throws DSKException;

    /**
     * Here the unit parameter is named programUnitGUID, not unitGUID as elsewhere.
     */
    public abstract List<GroupDto> getGroupsByUnit(final String organizationGUID,
                                                   final String programUnitGUID,
                                                   final Integer programTypeId)
            throws DSKException;

}
