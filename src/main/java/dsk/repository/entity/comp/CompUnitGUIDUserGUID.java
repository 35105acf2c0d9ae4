/*
 * Pairs a user GUID with a unit GUID as one embeddable JPA value over the quoted "UserGUID" and
 * "UnitGUID" columns, both non-null and 40 long in the mapping. equals and hashCode read both
 * fields, so two instances match only when user and unit are both equal.
 */
package dsk.repository.entity.comp;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CompUnitGUIDUserGUID implements Serializable {

	private static final long serialVersionUID = 8879725046086958254L;
	/**
	 * Идентификатор пользователя
	 */
	@Column(name = "\"UserGUID\"", nullable = false, length = 40)
	private String userGUID;

	@Column(name = "\"UnitGUID\"", nullable = false, length = 40)
	private String unitGUID;

	public String getUserGUID() {
		return userGUID;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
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
		// The unit goes in first: unit "B" with a null user gives 31 * (31 + 66) = 3007.
		result = prime * result + ((unitGUID == null) ? 0 : unitGUID.hashCode());
		result = prime * result + ((userGUID == null) ? 0 : userGUID.hashCode());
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
		// The class must match exactly, so a subclass instance is never equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		CompUnitGUIDUserGUID other = (CompUnitGUIDUserGUID) obj;
		if (unitGUID == null) {
			if (other.unitGUID != null) {
				return false;
			}
		} else if (!unitGUID.equals(other.unitGUID)) {
			return false;
		}
		if (userGUID == null) {
			if (other.userGUID != null) {
				return false;
			}
		} else if (!userGUID.equals(other.userGUID)) {
			return false;
		}
		return true;
	}

}
