/*
 * Joins a unit GUID and an Integer program type into one embeddable value mapped to the quoted
 * "UnitGUID" and "ProgramType" columns. Equal instances hash alike because hashCode and equals
 * read the same two fields, null included.
 */
package dsk.repository.entity.comp;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CompUnitGUIDProgramType implements Serializable {

	private static final long serialVersionUID = 8879725046086958254L;
	
	@Column(name = "\"UnitGUID\"", nullable = false, length = 40)
	private String unitGUID;

	/**
	 * This column is left at JPA's nullable default, so a null program type can be stored and
	 * compared.
	 */
	@Column(name = "\"ProgramType\"")
	private Integer programType;

	public String getUnitGUID() {
		return unitGUID;
	}

	public void setUnitGUID(String unitGUID) {
		this.unitGUID = unitGUID;
	}

	public Integer getProgramType() {
		return programType;
	}

	public void setProgramType(Integer programType) {
		this.programType = programType;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The program type enters first: type 3 with a null unit yields 31 * (31 + 3) = 1054.
		result = prime * result + ((programType == null) ? 0 : programType.hashCode());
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
		CompUnitGUIDProgramType other = (CompUnitGUIDProgramType) obj;
		// Each field check returns false at the first mismatch; true is reached only after both
		// fields match.
		if (programType == null) {
			if (other.programType != null) {
				return false;
			}
		} else if (!programType.equals(other.programType)) {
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
