/*
 * Groups a user GUID and a group GUID into one embeddable JPA value over the quoted "UserGUID" and
 * "GroupGUID" columns, both non-null and 40 long. Because equals and hashCode read both fields, an
 * instance used as a hash key must keep its fields unchanged.
 */
package dsk.repository.entity.comp;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CompUserGUIDGroupGUID implements Serializable {

	private static final long serialVersionUID = -1201697941352478818L;

	/**
	 * Идентификатор группы
	 */
	@Column(name = "\"GroupGUID\"", nullable = false, length = 40)
	private String groupGUID;

	/**
	 * Идентификатор пользователя, которому назначается группа
	 */
	@Column(name = "\"UserGUID\"", nullable = false, length = 40)
	private String userGUID;

	public String getUserGUID() {
		return userGUID;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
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
		// The group enters first: a null group with user "B" gives 31 * 31 + 66 = 1027.
		result = prime * result + ((groupGUID == null) ? 0 : groupGUID.hashCode());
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
		// The exact class comparison rules out equality with subclasses.
		if (getClass() != obj.getClass()) {
			return false;
		}
		CompUserGUIDGroupGUID other = (CompUserGUIDGroupGUID) obj;
		// The group is compared before the user, and the first mismatch returns false.
		if (groupGUID == null) {
			if (other.groupGUID != null) {
				return false;
			}
		} else if (!groupGUID.equals(other.groupGUID)) {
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
