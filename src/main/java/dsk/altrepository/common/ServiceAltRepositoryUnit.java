/*
 * Declares unit operations scoped by organization. It lists units for the organization, a user or
 * a group, and updates, deletes or activates one unit. It offers the same list, update and delete
 * set for unit work periods.
 */
package dsk.altrepository.common;

import dsk.altrepository.common.dto.UnitDto;
import dsk.altrepository.common.dto.UnitWorkPeriodDto;
import dsk.common.DSKException;

import java.util.List;

public abstract interface ServiceAltRepositoryUnit  {

    public abstract List<UnitDto> getUnits(final String organizationGUID)
            throws DSKException;

    public abstract List<UnitDto> getUnitsForUser(final String organizationGUID,
                                                  final String userGUID) throws DSKException;

    public abstract List<UnitDto> getUnitsForGroup(final String organizationGUID,
                                                   final String groupGUID) throws DSKException;

    /**
     * Update takes the whole DTO and returns an untyped Object, while delete and activate take
     * only the GUID.
     */
    public abstract Object updateUnit(final String organizationGUID, final UnitDto unit)
            throws DSKException;

    public abstract UnitDto deleteUnit(final String organizationGUID,
                                       final String unitGUID) throws DSKException;

    public abstract UnitDto activeUnit(final String organizationGUID,
                                       final String unitGUID) throws DSKException;

    public abstract List<UnitWorkPeriodDto> getUnitWorkPeriodsForUnit(
            final String organizationGUID, final String unitGUID)
            throws DSKException;

    public abstract Object updateUnitWorkPeriod(final String organizationGUID,
                                                final UnitWorkPeriodDto unitWorkPeriod) throws DSKException;

    /**
     * Work periods are listed by the owning unit's GUID but deleted by their own GUID, and there
     * is no activate for them.
     */
    public abstract UnitWorkPeriodDto deleteUnitWorkPeriod(final String organizationGUID,
                                                           final String unitWorkPeriodGUID)
            throws DSKException;

}
