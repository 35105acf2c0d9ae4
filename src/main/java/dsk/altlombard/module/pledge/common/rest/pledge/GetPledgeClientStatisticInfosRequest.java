/*
 * Holds a unit group and a collection of client GUID strings. Lombok generates getters and setters
 * for both fields.
 */
package dsk.altlombard.module.pledge.common.rest.pledge;

import dsk.repository.object.UnitGroup;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class GetPledgeClientStatisticInfosRequest {

    private UnitGroup unitGroup;
    private Collection<String> clientGUIDs;

    public GetPledgeClientStatisticInfosRequest(UnitGroup unitGroup, Collection<String> clientGUIDs) {
        this.unitGroup = unitGroup;
        // Stores the given collection itself, not a copy, so later changes made by the caller show
        // through the getter.
        this.clientGUIDs = clientGUIDs;
    }

    public GetPledgeClientStatisticInfosRequest() {
    }
}
