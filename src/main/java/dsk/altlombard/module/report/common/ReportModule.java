/*
 * Declares an interface with no members, so implementers take on no obligations.
 */
package dsk.altlombard.module.report.common;

public interface ReportModule {

}
