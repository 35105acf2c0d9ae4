/*
 * Holds the single pledge event-type integer constant, 101.
 */
package dsk.altlombard.module.pledge.common.event;

import java.io.Serializable;

public class TypePledgeEvent implements Serializable {
    static public int PLEDGE = 101;
}
