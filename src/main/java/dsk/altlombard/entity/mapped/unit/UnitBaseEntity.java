/*
 * JPA mapped superclass that gives subclasses of BaseEntity a required unit GUID column, mapped
 * into each subclass's own table.
 */
package dsk.altlombard.entity.mapped.unit;

import dsk.altlombard.entity.mapped.basic.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class UnitBaseEntity extends BaseEntity implements Serializable  {

	private static final long serialVersionUID = 8798972084498282005L;

	
	/**
	 * The quoted column name keeps its mixed case, and length 36 fits a hyphenated GUID string.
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
