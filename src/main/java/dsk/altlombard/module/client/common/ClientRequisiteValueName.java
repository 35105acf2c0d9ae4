/*
 * Declares no members at all; instances carry no state or behaviour.
 */
package dsk.altlombard.module.client.common;

public class ClientRequisiteValueName {
}
