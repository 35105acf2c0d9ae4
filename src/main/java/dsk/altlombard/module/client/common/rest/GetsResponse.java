/*
 * Wraps a collection of ClientDto values, keeping the reference as given. After the no-arg
 * constructor the collection is null, so readers should check for that.
 */
package dsk.altlombard.module.client.common.rest;

import dsk.altlombard.client.common.dto.ClientDto;

import java.util.Collection;

public class GetsResponse {
	private Collection<ClientDto> clients;

	public void setClients(Collection<ClientDto> clients) {
		this.clients = clients;
	}

	public GetsResponse() {}

	public GetsResponse(Collection<ClientDto> clients) {
		this.clients = clients;
	}

	public Collection<ClientDto> getClients() {
		return this.clients;
	}
}
