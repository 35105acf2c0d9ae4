/*
 * A single generic fetch whose result type is chosen by the caller.
 */
package dsk.altlombard.entity.common.has;

public interface HasFetch{

	<T> T fetch();
     
}
