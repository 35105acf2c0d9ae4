/*
 * Contract for objects whose boolean active flag can be read and set.
 */
package dsk.altlombard.entity.common.has;

public interface HasActive {

	public boolean isActive();
	
	public void setActive(boolean value);
	
}
