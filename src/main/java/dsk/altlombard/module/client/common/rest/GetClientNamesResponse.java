/*
 * Lombok generates accessors and a no-arg constructor. The added constructor sets the ClientName
 * list in one step, keeping the reference it receives.
 */
package dsk.altlombard.module.client.common.rest;

import dsk.altlombard.module.client.common.objects.ClientName;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
public class GetClientNamesResponse {
	private List<ClientName> clientNames;

	public GetClientNamesResponse(List<ClientName> clientNames) {
		this.clientNames = clientNames;
	}
}
