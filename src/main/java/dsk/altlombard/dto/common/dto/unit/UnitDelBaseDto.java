/*
 * Serves as the abstract base for deletable DTOs tied to a unit: DelBaseDto state plus a unit
 * GUID, which is stored unchecked, null included.
 */
package dsk.altlombard.dto.common.dto.unit;

import dsk.altlombard.dto.common.dto.basic.DelBaseDto;

import java.io.Serializable;

public abstract class UnitDelBaseDto	extends DelBaseDto
		implements Serializable{

	private static final long serialVersionUID = -3360892986059312603L;

	/**
	 * guid подразделения
	 */
	private String unitGUID;

	public void setUnitGUID(String unitGUID) {
		this.unitGUID = unitGUID;
	}

	public String getUnitGUID() {
		return unitGUID;
	}
}
