/*
 * Entity key contract that exposes a UUID as a settable string.
 */
package dsk.altlombard.entity.common.has;

public interface HasKeyUUID extends HasKey{

	String getUUID();
	
	void setUUID(String value);

}
