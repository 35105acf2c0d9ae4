/*
 * Embeddable composite key made of a unit GUID and a name of up to 1000 characters, both
 * non-nullable columns. equals and hashCode combine name and unit GUID, so two keys match only
 * when both are equal.
 */
package dsk.altlombard.entity.id;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class UnitGUIDNameID implements Serializable {
	private static final long serialVersionUID = 3529026088485992829L;

	@Column(name="\"Name\"", length=1000, nullable=false)
	private String name;
	
	@Column(name="\"UnitGUID\"", length=36, nullable=false)
	private String unitGUID;
		
	public UnitGUIDNameID() {
	}
	
	/**
	 * The arguments come unit GUID first, then name, which is the reverse of the field declaration
	 * order.
	 */
	public UnitGUIDNameID(String unitGUID, String name) {
		this.name = name;
		this.unitGUID = unitGUID;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getUnitGUID() {
		return unitGUID;
	}
	
	public void setUnitGUID(String entityGUID) {
		this.unitGUID = entityGUID;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof UnitGUIDNameID)) return false;

		UnitGUIDNameID that = (UnitGUIDNameID) o;

		// Both fields must be non-null here and in hashCode, since neither checks for null.
		if (!name.equals(that.name)) return false;
		return unitGUID.equals(that.unitGUID);
	}

	@Override
	public int hashCode() {
		// The hash starts from the name, then adds the unit GUID's hash.
		int result = name.hashCode();
		result = 31 * result + unitGUID.hashCode();
		return result;
	}
}
