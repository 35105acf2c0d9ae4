/*
 * Empty marker interface with no methods; implementing it only tags a type.
 */
package dsk.altlombard.entity.common;

public interface Requisite {

}
