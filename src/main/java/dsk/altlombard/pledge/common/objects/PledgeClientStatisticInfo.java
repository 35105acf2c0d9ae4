/*
 * Serializable per-client summary holding the client and unit GUIDs, the first and last pledge
 * dates, and a pledge count. The caller fills all of them through setters, and nothing here
 * computes them.
 */
package dsk.altlombard.pledge.common.objects;

import java.io.Serializable;
import java.time.LocalDate;

public class PledgeClientStatisticInfo implements Serializable {
	private static final long serialVersionUID = 440835916977588742L;

	private String clientGUID;
	private LocalDate firstPledgeDate;
	private LocalDate lastPledgeDate;
	/**
	 * A primitive long, so an unset count reads as 0, while the dates and GUIDs read as null.
	 */
	private long countPledges;
	private String unitGUID;

	public void setClientGUID(String clientGUID) {
		this.clientGUID = clientGUID;
	}

	public void setCountPledges(long countPledges) {
		this.countPledges = countPledges;
	}

	public void setFirstPledgeDate(LocalDate firstPledgeDate) {
		this.firstPledgeDate = firstPledgeDate;
	}

	public void setLastPledgeDate(LocalDate lastPledgeDate) {
		this.lastPledgeDate = lastPledgeDate;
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

	public LocalDate getFirstPledgeDate() {
		return firstPledgeDate;
	}

	public LocalDate getLastPledgeDate() {
		return lastPledgeDate;
	}

	public long getCountPledges() {
		return countPledges;
	}
}
