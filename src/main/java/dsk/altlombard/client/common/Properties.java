/*
 * Service name kept in a public static field that is not final.
 */
package dsk.altlombard.client.common;

public class Properties {
	public static String SERVICE_NAME = "AltLombardClient";
}
