/*
 * Enum of two Propertie constants, usable wherever a Propertie key is expected.
 */
package dsk.altlombard.module.client.common;

import dsk.altlombard.entity.common.Propertie;

public enum ClientUnitPropertie implements Propertie {
	client_job_globalclient_enable,
	client_job_globalclient_table_trigger_enable,
	;
}
