package dsk.altlombard.core.common.event;

import dsk.common.DSKException;

/**
 * A listener may throw DSKException to signal that handling the event failed.
 */
public interface EventListener {
    /**
     * Реагирование на событие
     *
     * @param event
     * @throws DSKException
     */
    void onEvent(Event event) throws DSKException;
}
