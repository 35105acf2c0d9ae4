/*
 * Wraps a list of ClientName values. The list is stored by reference exactly as given and stays
 * null after the no-arg constructor.
 */
package dsk.altlombard.module.client.common.objects;

import java.util.List;

public class ClientNames {
	private List<ClientName> clientNames;

	public void setClientNames(List<ClientName> clientNames) {
		this.clientNames = clientNames;
	}

	public ClientNames() {}

	public ClientNames(List<ClientName> clientNames) {
		this.clientNames = clientNames;
	}

	public List<ClientName> getClientNames() {
		return this.clientNames;
	}
}
