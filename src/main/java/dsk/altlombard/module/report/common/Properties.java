/*
 * Holds one mutable static string naming the report service.
 */
package dsk.altlombard.module.report.common;

public class Properties {

	public static String SERVICE_NAME = "AltLombardReport";
}
