/*
 * Serializable pair of a client's guid and name, with an empty constructor and plain accessors;
 * both fields start null.
 */
package dsk.altlombard.module.client.common.objects;

import java.io.Serializable;

/**
 * Имя клиента по его GUID.
 */
public class ClientName implements Serializable {
	/**
	 * Keep this value stable, or serialized copies stop deserializing.
	 */
	private static final long serialVersionUID = 5419337606541278340L;

	private String guid;
	private String name;

	public ClientName() {}

	public String getGUID() {
		return this.guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
