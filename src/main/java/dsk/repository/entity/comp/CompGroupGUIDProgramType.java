/*
 * Combines a group GUID string and an Integer program type into one embeddable value for JPA,
 * stored in the quoted columns "GroupGUID" and "ProgramType". Both equals and hashCode use the two
 * fields and treat null as equal only to null.
 */
package dsk.repository.entity.comp;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CompGroupGUIDProgramType implements Serializable {

	private static final long serialVersionUID = 8879725046086958254L;

	/**
	 * Идентификатор группы
	 */
	@Column(name = "\"GroupGUID\"", nullable = false, length = 40)
	private String groupGUID;

	/**
	 * There is no nullable flag here, so JPA's default lets this column hold null, unlike the GUID
	 * column.
	 */
	@Column(name = "\"ProgramType\"")
	private Integer programType;

	public String getGroupGUID() {
		return groupGUID;
	}

	public void setGroupGUID(String groupGUID) {
		this.groupGUID = groupGUID;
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
		// A null group with type 2 gives 31 * (31 + 0) + 2 = 963.
		result = prime * result + ((groupGUID == null) ? 0 : groupGUID.hashCode());
		result = prime * result + ((programType == null) ? 0 : programType.hashCode());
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
		// Because of the exact class comparison, a subclass instance never equals this one.
		if (getClass() != obj.getClass()) {
			return false;
		}
		CompGroupGUIDProgramType other = (CompGroupGUIDProgramType) obj;
		if (groupGUID == null) {
			if (other.groupGUID != null) {
				return false;
			}
		} else if (!groupGUID.equals(other.groupGUID)) {
			return false;
		}
		if (programType == null) {
			if (other.programType != null) {
				return false;
			}
		} else if (!programType.equals(other.programType)) {
			return false;
		}
		return true;
	}

}
