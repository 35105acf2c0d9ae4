/*
 * Adds a LocalDateTime version stamp to an entity keyed by a UUID string.
 */
package dsk.altlombard.entity.common.has;

import java.time.LocalDateTime;

public interface HasDTVersion extends HasKeyUUID{

	LocalDateTime getDTVersion();

	void setDTVersion(LocalDateTime dtVersion);

	
}
