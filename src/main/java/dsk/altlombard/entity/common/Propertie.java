package dsk.altlombard.entity.common;

/** Реквизит
 *
 */
public interface Propertie {

}
