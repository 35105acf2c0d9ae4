/*
 * Embeddable composite key made of an integer code and an organization GUID string. Field access
 * is declared explicitly, so the persistence provider reads the fields rather than the getters.
 * equals and hashCode both use the two parts, so two keys are equal only when the code and the
 * GUID both match.
 */
package dsk.altlombard.entity.id;

import java.io.Serializable;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Embeddable;

@Access(AccessType.FIELD)
@Embeddable
public class OrganizationCodeTypeID implements Serializable {
	private static final long serialVersionUID = -48512260656058446L;

	/**
	 * Quoted column names keep their exact case in the database.
	 */
	@Column(name="\"Code\"", nullable = false)
	private Integer code;
	
	@Column(name="\"OrganizationGUID\"", length=36, nullable=false)
	private String organizationGUID;
		
	/**
	 * The no-argument constructor is there for the persistence provider, which fills the fields
	 * afterwards.
	 */
	public OrganizationCodeTypeID() {
	}
	
	public OrganizationCodeTypeID(Integer code, String organizationGUID) {
		this.code = code;
		this.organizationGUID = organizationGUID;
	}

	public Integer getCode() {
		return code;
	}
	
	public void setCode(Integer code) {
		this.code = code;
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
		if (!(o instanceof OrganizationCodeTypeID)) return false;

		OrganizationCodeTypeID that = (OrganizationCodeTypeID) o;

		// Both fields are dereferenced directly, so both must be set before keys are compared or
		// hashed.
		if (!code.equals(that.code)) return false;
		return organizationGUID.equals(that.organizationGUID);
	}

	@Override
	public int hashCode() {
		// With code 7 the result starts at 7, then becomes 31 × 7 = 217 plus the GUID's hash.
		int result = code.hashCode();
		result = 31 * result + organizationGUID.hashCode();
		return result;
	}
}
