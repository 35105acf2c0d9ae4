/*
 * Contract for client operations, every one declaring DSKException; ModuleClientAdapterRest
 * implements it with HTTP calls for four of them. Through Module it also brings in the
 * service-registration methods that the adapter overrides.
 */
package dsk.altlombard.module.client.common;

import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.client.common.params.ClientSearchParam;
import dsk.altlombard.common.datasource.DSUnitGroup;
import dsk.altlombard.module.client.common.objects.ClientGUIDInfo;
import dsk.altlombard.module.client.common.objects.ClientName;
import dsk.altlombard.module.report.common.objects.ReportFormat;
import dsk.altlombard.module.report.common.objects.Reports;
import dsk.common.DSKException;
import dsk.repository.object.UnitGroup;

import java.util.Collection;
import java.util.List;

public interface ServiceAltLombardClient extends dsk.altlombard.core.common.module.Module {
    ClientDto get(UnitGroup unitGroup, String clientGUID) throws DSKException;

    /**
     * Batch form of get: one call for many client GUIDs, returning a collection rather than a
     * list.
     */
    Collection<ClientDto> gets(UnitGroup unitGroup, final Collection<String> clientGUIDs) throws DSKException;

    List<ClientDto> list(String session_guid, UnitGroup unitGroup) throws DSKException;

    List<ClientDto> search(String sessionGUID, UnitGroup unitGroup, ClientSearchParam parameter) throws DSKException;

    void remove(String sessionGUID, UnitGroup unitGroup, String clientGUID) throws DSKException;

    void unremove(String sessionGUID, UnitGroup unitGroup, String clientGUID) throws DSKException;

    ClientDto update(String sessionGUID, UnitGroup unitGroup, ClientDto requisiteDto) throws DSKException;

    /**
     * keyClient is typed Object, so any identifier type is accepted at compile time.
     */
    Reports generateClientProfileReport(String sessionGUID, DSUnitGroup unitGroup, Object keyClient, ReportFormat reportFormat, boolean join) throws DSKException;

    /**
     * The only method taking a list of unit groups, pairing them with one global GUID.
     */
    List<ClientGUIDInfo> getClientGUIDsByGlobalGUID(List<UnitGroup> unitGroups, String globalGUID) throws DSKException ;

    List<ClientName> getClientNames(UnitGroup unitGroup, List<String> clientGUIDs) throws DSKException ;
}
