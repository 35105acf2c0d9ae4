/*
 * Abstract JPA mapped superclass that adds the same required unit GUID column on top of
 * DelBaseEntity's mapping for entities extending it.
 */
package dsk.altlombard.entity.mapped.unit;

import dsk.altlombard.entity.mapped.basic.DelBaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
abstract public class UnitDelBaseEntity extends DelBaseEntity implements Serializable {


	private static final long serialVersionUID = -3360892986059312603L;

	/**
	 * Length 36 fits a hyphenated GUID string.
	 */
	@Column(name = "\"UnitGUID\"", nullable=false, length = 36)
	private String unitGUID;

	public void setUnitGUID(String unit_guid) {
		this.unitGUID = unit_guid;
	}

	public String getUnitGUID() {
		return unitGUID;
	}
}
