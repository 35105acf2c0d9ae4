/*
 * Mutable, serializable holder that pairs a client guid with a global guid and the UnitGroup it
 * belongs to. Each field stays null until its setter is called.
 */
package dsk.altlombard.module.client.common.objects;

import dsk.repository.object.UnitGroup;

import java.io.Serializable;

public class ClientGUIDInfo implements Serializable {
	/**
	 * Fixed serialVersionUID: changing it makes instances serialized earlier fail to deserialize.
	 * Serialization also needs the UnitGroup value to be Serializable, or writing the object
	 * throws.
	 */
	private static final long serialVersionUID = -8681645549460547375L;

	private String globalGUID;
	private UnitGroup unitGroup;
	private String guid;

	public ClientGUIDInfo() {}

	public void setGlobalGUID(String globalGUID) {
		this.globalGUID = globalGUID;
	}

	public void setUnitGroup(UnitGroup unitGroup) {
		this.unitGroup = unitGroup;
	}

	public UnitGroup getUnitGroup() {
		return this.unitGroup;
	}

	public String getGlobalGUID() {
		return this.globalGUID;
	}

	public String getGUID() {
		return this.guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}
}
