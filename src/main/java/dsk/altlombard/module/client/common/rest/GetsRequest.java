/*
 * Holds one UnitGroup plus several client guids. Both can be filled through the two-argument
 * constructor or through the setters, and either way the references are stored directly.
 */
package dsk.altlombard.module.client.common.rest;

import dsk.repository.object.UnitGroup;

import java.util.Collection;

public class GetsRequest {
	private UnitGroup unitGroup;

	/**
	 * Any Collection is accepted, so whether duplicates or an order survive depends on the
	 * implementation the caller passes.
	 */
	private Collection<String> clientGUIDs;

	public GetsRequest() {}

	public void setClientGUIDs(Collection<String> clientGUIDs) {
		this.clientGUIDs = clientGUIDs;
	}

	public void setUnitGroup(UnitGroup unitGroup) {
		this.unitGroup = unitGroup;
	}

	public GetsRequest(UnitGroup unitGroup, Collection<String> clientGUIDs) {
		this.unitGroup = unitGroup;
		this.clientGUIDs = clientGUIDs;
	}

	public UnitGroup getUnitGroup() {
		return this.unitGroup;
	}

	public Collection<String> getClientGUIDs() {
		return this.clientGUIDs;
	}
}
