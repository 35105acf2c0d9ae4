/*
 * Propertie enum with no constants, so it has no values.
 */
package dsk.altlombard.module.client.common;

import dsk.altlombard.entity.common.Propertie;

public enum ClientRequisitePropertie implements Propertie {
	;
}
