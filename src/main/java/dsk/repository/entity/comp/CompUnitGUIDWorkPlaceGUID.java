/*
 * Holds a unit GUID and a workplace GUID as a single embeddable value that JPA maps onto the
 * quoted "UnitGUID" and "WorkPlaceGUID" columns. Two instances are equal, and share a hash code,
 * only when both strings match or are both null.
 */
package dsk.repository.entity.comp;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CompUnitGUIDWorkPlaceGUID implements Serializable {

	private static final long serialVersionUID = 8879725046086958254L;
	@Column(name = "\"UnitGUID\"", nullable = false, length = 40)
	private String unitGUID;

	/**
	 * Like the unit column, this one is declared non-null with length 40; these attributes
	 * describe the schema and are not checked by the setter.
	 */
	@Column(name = "\"WorkPlaceGUID\"", nullable = false, length = 40)
	private String workPlaceGUID;

	public String getWorkPlaceGUID() {
		return workPlaceGUID;
	}

	public void setWorkPlaceGUID(String workPlaceGUID) {
		this.workPlaceGUID = workPlaceGUID;
	}

	public String getUnitGUID() {
		return unitGUID;
	}

	public void setUnitGUID(String unitGUID) {
		this.unitGUID = unitGUID;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null unit with workplace "A" gives 31 * 31 + 65 = 1026.
		result = prime * result + ((unitGUID == null) ? 0 : unitGUID.hashCode());
		result = prime * result + ((workPlaceGUID == null) ? 0 : workPlaceGUID.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		CompUnitGUIDWorkPlaceGUID other = (CompUnitGUIDWorkPlaceGUID) obj;
		if (unitGUID == null) {
			if (other.unitGUID != null) {
				return false;
			}
		} else if (!unitGUID.equals(other.unitGUID)) {
			return false;
		}
		if (workPlaceGUID == null) {
			if (other.workPlaceGUID != null) {
				return false;
			}
		} else if (!workPlaceGUID.equals(other.workPlaceGUID)) {
			return false;
		}
		return true;
	}

}
