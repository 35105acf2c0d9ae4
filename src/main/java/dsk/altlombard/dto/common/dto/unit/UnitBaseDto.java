/*
 * Adds a unit GUID to BaseDto. The fixed serialVersionUID keeps Java serialization compatible
 * across recompiles.
 */
package dsk.altlombard.dto.common.dto.unit;

import dsk.altlombard.dto.common.dto.basic.BaseDto;

import java.io.Serializable;

public class UnitBaseDto extends BaseDto	implements Serializable {

	private static final long serialVersionUID = -7186978698938198261L;

	private String unitGUID;

	public void setUnitGUID(String unitGUID) {
		this.unitGUID = unitGUID;
	}

	public String getUnitGUID() {
		return this.unitGUID;
	}
}
