/*
 * Identifies a unit-and-group pairing as one embeddable JPA value over the quoted columns
 * "UnitGUID" and "GroupGUID", each declared non-null and 40 characters long. Equality and hashing
 * both depend on the two strings, compared null-safely.
 */
package dsk.repository.entity.comp;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CompUnitGUIDGroupGUID implements Serializable {

	private static final long serialVersionUID = -1201697941352478818L;

	/**
	 * The non-null flag describes the schema only; the setter still accepts null, and equals and
	 * hashCode handle it.
	 */
	@Column(name = "\"UnitGUID\"", nullable = false, length = 40)
	private String unitGUID;

	/**
	 * Идентификатор группы
	 */
	@Column(name = "\"GroupGUID\"", nullable = false, length = 40)
	private String groupGUID;

	public String getUnitGUID() {
		return unitGUID;
	}

	public void setUnitGUID(String unitGUID) {
		this.unitGUID = unitGUID;
	}

	public void setGroupGUID(String groupGUID) {
		this.groupGUID = groupGUID;
	}

	public String getGroupGUID() {
		return groupGUID;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Group "A" with a null unit gives 31 * (31 + 65) + 0 = 2976.
		result = prime * result + ((groupGUID == null) ? 0 : groupGUID.hashCode());
		result = prime * result + ((unitGUID == null) ? 0 : unitGUID.hashCode());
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
		CompUnitGUIDGroupGUID other = (CompUnitGUIDGroupGUID) obj;
		// The group is checked before the unit, so a group mismatch returns false without reading
		// unitGUID.
		if (groupGUID == null) {
			if (other.groupGUID != null) {
				return false;
			}
		} else if (!groupGUID.equals(other.groupGUID)) {
			return false;
		}
		if (unitGUID == null) {
			if (other.unitGUID != null) {
				return false;
			}
		} else if (!unitGUID.equals(other.unitGUID)) {
			return false;
		}
		return true;
	}

}
