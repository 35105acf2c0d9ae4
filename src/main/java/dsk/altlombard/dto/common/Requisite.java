/*
 * Empty marker interface that declares no methods, so any class may implement it.
 */
package dsk.altlombard.dto.common;

public interface Requisite {
}
