/*
 * Serializable pair of a client GUID and a unit GUID, set and read through plain accessors; both
 * stay null until set.
 */
package dsk.altlombard.pledge.common.objects;

import java.io.Serializable;

public class PledgeClientInfo implements Serializable {
	private static final long serialVersionUID = 440835916977588742L;

	private String clientGUID;
	private String unitGUID;

	public void setClientGUID(String clientGUID) {
		this.clientGUID = clientGUID;
	}

	public void setUnitGUID(String unitGUID) {
		this.unitGUID = unitGUID;
	}

	public String getUnitGUID() {
		return unitGUID;
	}

	public String getClientGUID() {
		return clientGUID;
	}
}
