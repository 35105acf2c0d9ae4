/*
 * Declares user operations scoped by organization, parallel to ServiceAltRepositoryUnit. It lists
 * users for the organization, a group or a unit, and updates, deletes or activates one user. It
 * also lists, updates and deletes user work periods.
 */
package dsk.altrepository.common;

import dsk.altrepository.common.dto.UserDto;
import dsk.altrepository.common.dto.UserWorkPeriodDto;
import dsk.common.DSKException;

import java.util.List;

public abstract interface ServiceAltRepositoryUser  {
    public abstract List<UserDto> getUsers(final String organizationGUID)
            throws DSKException;

    /**
     * getAvailableUsersForGroup and getUsersForGroup share their parameters, so only the name
     * tells them apart at a call site.
     */
    public abstract List<UserDto> getAvailableUsersForGroup(final String organizationGUID,
                                                            final String groupGUID) throws DSKException;

    public abstract List<UserDto> getUsersForGroup(final String organizationGUID,
                                                   final String groupGUID) throws DSKException;

    public abstract List<UserDto> getUsersForUnit(final String organizationGUID,
                                                  final String unitGUID) throws DSKException;

    /**
     * Update returns an untyped Object, matching the other services.
     */
    public abstract Object updateUser(final String organizationGUID, final UserDto user)
            throws DSKException;

    public abstract UserDto deleteUser(final String organizationGUID,
                                       final String userGUID) throws DSKException;

    public abstract UserDto activeUser(final String organizationGUID,
                                       final String userGUID) throws DSKException;

    /**
     * Work periods are listed by user GUID but deleted by their own userWorkPeriodGUID.
     */
    public abstract List<UserWorkPeriodDto> getUserWorkPeriodsForUser(
            final String organizationGUID, final String userGUID)
            throws DSKException;

    public abstract Object updateUserWorkPeriod(final String organizationGUID,
                                                final UserWorkPeriodDto userWorkPeriod) throws DSKException;

    public abstract UserWorkPeriodDto deleteUserWorkPeriod(final String organizationGUID,
                                                           final String userWorkPeriodGUID)
            throws DSKException;

}
