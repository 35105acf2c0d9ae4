package dsk.altlombard.core.common;

import dsk.altlombard.core.common.event.Event;
import dsk.altlombard.core.common.event.EventListener;
import dsk.altlombard.core.common.port.Port;
import dsk.altlombard.core.common.schedule.Schedule;
import dsk.common.DSKException;

/**
 * Core registry for sessions, event listeners, modules, schedules and ports, plus event dispatch.
 */
public interface ServiceAltLombardCore {
    /**
     * Регистрация сессии
     *
     * @param session
     * @throws DSKException
     */
    void reqistrationSession(Session session) throws DSKException;

    /**
     * Разрегистрация сессии
     *
     * @param skey
     * @throws DSKException
     */
    void unreqistrationSession(String skey) throws DSKException;

    /**
     * Получение сессии по ключу GUID
     *
     * @param guid
     * @return
     * @throws DSKException
     */
    Session getSessionByGUID(String guid) throws DSKException;

    /**
     * Регистрация обработчика событий
     *
     * @param eventListener
     * @throws DSKException
     */
    void registrationEventListener(EventListener eventListener) throws DSKException;

    /**
     * Разрегистрация обработчика событий
     *
     * @param eventListener
     * @throws DSKException
     */
    void unregistrationEventListener(EventListener eventListener) throws DSKException;

    /**
     * Регистрация модуля
     *
     * @param module
     * @throws DSKException
     */
    void registrationModule(dsk.altlombard.core.common.module.Module module) throws DSKException;

    /**
     * Разрегистрация модуля
     *
     * @param module
     * @throws DSKException
     */
    void unregistrationModule(dsk.altlombard.core.common.module.Module module) throws DSKException;

    /**
     * Регистрация задания
     *
     * @param schedule
     * @throws DSKException
     */
    void registrationSchedule(Schedule schedule) throws DSKException;

    /**
     * Разрегистрация задания
     *
     * @param schedule
     * @throws DSKException
     */
    void unregistrationSchedule(Schedule schedule) throws DSKException;

    /**
     * Регистрация интерфейса
     *
     * @param port
     * @throws DSKException
     */
    void registrationPort(Port port) throws DSKException;

    /**
     * Разрегистрация интерфейса
     *
     * @param port
     * @throws DSKException
     */
    void unregistrationPort(Port port) throws DSKException;

    /**
     * Отправка события
     *
     * @param event
     * @throws DSKException
     */
    void sendEvent(Event event) throws DSKException;

    /**
     * Получение модуля
     *
     * @param cl
     * @param <T>
     * @return
     */
    <T> T getModule(Class<T> cl);
}
