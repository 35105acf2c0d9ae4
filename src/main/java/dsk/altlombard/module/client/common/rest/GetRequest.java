/*
 * Request naming a single client by guid within one UnitGroup. Both fields are null until set, and
 * nothing here validates them.
 */
package dsk.altlombard.module.client.common.rest;

import dsk.repository.object.UnitGroup;

public class GetRequest {
	private String clientGUID;
	private UnitGroup unitGroup;

	public GetRequest() {}

	public void setClientGUID(String clientGUID) {
		this.clientGUID = clientGUID;
	}

	public void setUnitGroup(UnitGroup unitGroup) {
		this.unitGroup = unitGroup;
	}

	public UnitGroup getUnitGroup() {
		return this.unitGroup;
	}

	public String getClientGUID() {
		return this.clientGUID;
	}
}
