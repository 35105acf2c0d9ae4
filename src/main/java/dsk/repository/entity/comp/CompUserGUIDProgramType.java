/*
 * Couples a user GUID with an Integer program type as one embeddable value stored in the quoted
 * "UserGUID" and "ProgramType" columns. equals and hashCode use both fields and treat null as
 * equal only to null, so equal pairs always hash alike.
 */
package dsk.repository.entity.comp;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CompUserGUIDProgramType implements Serializable {

	private static final long serialVersionUID = 8879725046086958254L;
	/**
	 * Идентификатор пользователя
	 */
	@Column(name = "\"UserGUID\"", nullable = false, length = 40)
	private String userGUID;

	/**
	 * With no nullable flag, JPA's default allows null here, unlike the user column.
	 */
	@Column(name = "\"ProgramType\"")
	private Integer programType;

	public String getUserGUID() {
		return userGUID;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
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
		// Type 1 with a null user gives 31 * (31 + 1) = 992.
		result = prime * result + ((programType == null) ? 0 : programType.hashCode());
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
		if (getClass() != obj.getClass()) {
			return false;
		}
		CompUserGUIDProgramType other = (CompUserGUIDProgramType) obj;
		// The program type is compared first, then the user GUID.
		if (programType == null) {
			if (other.programType != null) {
				return false;
			}
		} else if (!programType.equals(other.programType)) {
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
