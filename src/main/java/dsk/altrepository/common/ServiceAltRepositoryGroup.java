/*
 * Declares group operations, each scoped by an organization GUID as its first argument and
 * declared to throw DSKException. It offers list lookups by organization, parent group, user or
 * unit, plus update, delete and activate of one group. This follows the same pattern as
 * ServiceAltRepositoryWorkPlace, whose REST implementation in this document returns the raw
 * response from update and the response body from delete and activate.
 */
package dsk.altrepository.common;

import dsk.altrepository.common.dto.GroupDto;
import dsk.common.DSKException;

import java.util.List;

public abstract interface ServiceAltRepositoryGroup {

    public abstract List<GroupDto> getGroups(final String organizationGUID)
            throws DSKException;

    /**
     * The Available and plain variants share their parameter lists and differ only in name, so the
     * compiler does not catch a mix-up between them.
     */
    public abstract List<GroupDto> getAvailableGroupsForGroup(final String organizationGUID,
                                                              final String parentGroupGUID)
            throws DSKException;

    public abstract List<GroupDto> getGroupsForGroup(final String organizationGUID,
                                                     final String parentGroupGUID)
            throws DSKException;

    public abstract List<GroupDto> getAvailableGroupsForUser(final String organizationGUID,
                                                             final String userGUID)
            throws DSKException;

    public abstract List<GroupDto> getGroupsForUser(final String organizationGUID,
                                                    final String userGUID)
            throws DSKException;

    public abstract List<GroupDto> getGroupsForUnit(final String organizationGUID,
                                                    final String unitGUID)
            throws DSKException;

    public abstract Object updateGroup(final String organizationGUID,
                                       final GroupDto group) throws DSKException;

    public abstract GroupDto deleteGroup(final String organizationGUID,
                                         final String groupGUID) throws DSKException;

    public abstract GroupDto activeGroup(final String organizationGUID,
                                         final String groupGUID) throws DSKException;
}
