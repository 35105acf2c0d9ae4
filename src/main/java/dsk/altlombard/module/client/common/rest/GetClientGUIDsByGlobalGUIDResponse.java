/*
 * Response wrapping a list of ClientGUIDInfo entries, each pairing a client guid with its global
 * guid and UnitGroup. The list reference is kept as given.
 */
package dsk.altlombard.module.client.common.rest;

import dsk.altlombard.module.client.common.objects.ClientGUIDInfo;

import java.util.List;

public class GetClientGUIDsByGlobalGUIDResponse {
	private List<ClientGUIDInfo> clientGUIDInfos;
	
	public void setClientGUIDInfos(List<ClientGUIDInfo> clientGUIDInfos) {
		this.clientGUIDInfos = clientGUIDInfos;
	}

	public GetClientGUIDsByGlobalGUIDResponse(List<ClientGUIDInfo> clientGUIDInfos) {
		this.clientGUIDInfos = clientGUIDInfos;
	}

	/**
	 * Leaves the list null, so readers must handle a null list as well as an empty one.
	 */
	public GetClientGUIDsByGlobalGUIDResponse() {
		super();
	}

	public List<ClientGUIDInfo> getClientGUIDInfos() {
		return this.clientGUIDInfos;
	}
}
