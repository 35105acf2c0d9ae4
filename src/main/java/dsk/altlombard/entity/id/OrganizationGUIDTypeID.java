/*
 * Embeddable composite key made of an entity GUID and an organization GUID, each a string column
 * of up to 36 characters. No access type is declared, so it follows the owning entity's. equals
 * and hashCode combine both strings, so keys match only when both GUIDs are equal.
 */
package dsk.altlombard.entity.id;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OrganizationGUIDTypeID implements Serializable {
	private static final long serialVersionUID = -8114470588314618428L;

	/**
	 * Quoted column names keep their exact case in the database.
	 */
	@Column(name="\"GUID\"", length=36, nullable=false)
	private String guid;
	
	@Column(name="\"OrganizationGUID\"", length=36, nullable=false)
	private String organizationGUID;
		
	public OrganizationGUIDTypeID() {
	}
	
	public OrganizationGUIDTypeID(String guid, String organizationGUID) {
		this.guid = guid;
		this.organizationGUID = organizationGUID;
	}

	public String getGUID() {
		return guid;
	}
	
	public void setGUID(String guid) {
		this.guid = guid;
	}

	public String getOrganizationGUID() {
		return organizationGUID;
	}
	
	public void setOrganizationGUID(String organizationGUID) {
		this.organizationGUID = organizationGUID;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof OrganizationGUIDTypeID)) return false;

		OrganizationGUIDTypeID that = (OrganizationGUIDTypeID) o;

		// Both fields must be non-null before comparing or hashing, since neither method checks
		// for null.
		if (!guid.equals(that.guid)) return false;
		return organizationGUID.equals(that.organizationGUID);
	}

	@Override
	public int hashCode() {
		// The result is 31 times the GUID's hash plus the organization GUID's hash, so swapping
		// the two values gives a different hash.
		int result = guid.hashCode();
		result = 31 * result + organizationGUID.hashCode();
		return result;
	}
}
