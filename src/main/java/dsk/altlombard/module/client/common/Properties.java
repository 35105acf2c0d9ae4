/*
 * Holds the static SERVICE_NAME string, readable from anywhere without an instance.
 */
package dsk.altlombard.module.client.common;

public class Properties {

	public static String SERVICE_NAME = "AltLombardClient";
}
