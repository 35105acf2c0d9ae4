/*
 * Mutable request holding one global guid and a list of UnitGroup values. Both start null, and the
 * setters store the given references without checks or copies.
 */
package dsk.altlombard.module.client.common.rest;

import dsk.repository.object.UnitGroup;

import java.util.List;

public class GetClientGUIDsByGlobalGUIDRequest {
	/**
	 * May be null or empty; this class imposes no rule on either case.
	 */
	private List<UnitGroup> unitGroups;
	private String globalGUID;

	public GetClientGUIDsByGlobalGUIDRequest() {}

	public void setGlobalGUID(String globalGUID) {
		this.globalGUID = globalGUID;
	}

	public void setUnitGroups(List<UnitGroup> unitGroups) {
		this.unitGroups = unitGroups;
	}

	public List<UnitGroup> getUnitGroups() {
		return this.unitGroups;
	}

	public String getGlobalGUID() {
		return this.globalGUID;
	}
}
