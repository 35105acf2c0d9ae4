/*
 * Marks an event as raised before or after what it reports.
 */
package dsk.altlombard.core.common.event.type;

public enum TypeEventTime {
    BEFOR,
    AFTER
}
