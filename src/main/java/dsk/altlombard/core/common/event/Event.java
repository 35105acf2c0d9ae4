/*
 * Minimal event contract: an event only needs to report its type.
 */
package dsk.altlombard.core.common.event;

import dsk.altlombard.core.common.event.type.TypeEvent;

public interface Event {
    /**
     * Получение типа события
     *
     * @return
     */
    TypeEvent getTypeEvent();
}
