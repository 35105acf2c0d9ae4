/*
 * Adds a version timestamp alongside the UUID key from HasKeyUUID.
 */
package dsk.altlombard.dto.common.has;

import java.time.Instant;

/**
 * DTO с версией.
 *
 */
public interface HasDtVersion extends HasKeyUUID {

	public Instant getDtVersion();
	public void setDtVersion(Instant dtVersion);
}
