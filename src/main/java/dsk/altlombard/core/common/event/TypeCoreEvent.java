/*
 * Holds the numeric event-type code 10 for core events.
 */
package dsk.altlombard.core.common.event;

import java.io.Serializable;

public class TypeCoreEvent implements Serializable {
    public static int CORE              = 10;  // ядро
}
