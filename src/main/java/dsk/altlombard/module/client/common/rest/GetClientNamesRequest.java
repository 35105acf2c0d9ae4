/*
 * Lombok generates getters, setters and a no-arg constructor for the client guid list and the
 * single UnitGroup.
 */
package dsk.altlombard.module.client.common.rest;

import dsk.repository.object.UnitGroup;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
public class GetClientNamesRequest {
	private List<String> clientGUIDs;
	private UnitGroup unitGroup;
}
