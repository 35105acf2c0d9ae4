/*
 * Base event carrying its type plus the context a listener may need: session, registrator key,
 * source object, and optionally an entity manager and unit group. Type, session, key and source
 * come from the constructor, while the entity manager and unit group start null and are filled by
 * setters. isBefor and isAfter read the timing flag stored inside the type.
 */
package dsk.altlombard.core.common.event;

import dsk.altlombard.core.common.Session;
import dsk.altlombard.core.common.event.type.TypeEvent;
import dsk.altlombard.core.common.event.type.TypeEventTime;
import dsk.altlombard.data.common.objects.ALEntityManager;
import dsk.repository.object.FUnitGroup;

import java.io.Serializable;

public class EventBase implements Event, Serializable {

    private static final long serialVersionUID = 3838780382447489601L;

    /**
     * The type has no setter, so it is fixed after construction, while every other field can be
     * replaced.
     */
    private TypeEvent typeEvent = null;
    private ALEntityManager alEntityManager = null;
    private FUnitGroup fUnitGroup = null;
    private Session session = null;
    private Object keyRegistrator = null;
    private Object source = null;

    public EventBase(TypeEvent typeEvent, Session session, Object keyRegistrator, Object source) {
        this.typeEvent = typeEvent;
        this.session = session;
        this.keyRegistrator = keyRegistrator;
        this.source = source;
    }

    /**
     * Получение типа события
     *
     * @return
     */
    @Override
    public TypeEvent getTypeEvent() {
        return this.typeEvent;
    }

    /**
     * Получение менеджера сущностей
     *
     * @return
     */
    public ALEntityManager getALEntityManager() {
        return this.alEntityManager;
    }

    /**
     * Установка менеджера сущностей
     *
     * @param alEntityManager
     */
    public void setALEntityManager(ALEntityManager alEntityManager) {
        this.alEntityManager = alEntityManager;
    }

    /**
     * Получение группы подразделения
     *
     * @return
     */
    public FUnitGroup getFUnitGroup() {
        return this.fUnitGroup;
    }

    /**
     * Установка группы подразделения
     *
     * @param fUnitGroup
     */
    public void setFUnitGroup(FUnitGroup fUnitGroup) {
        this.fUnitGroup = fUnitGroup;
    }

    /**
     * Получение сессии
     *
     * @return
     */
    public Session getSession() {
        return this.session;
    }

    /**
     * Установка сессии
     *
     * @param session
     */
    public void setSession(Session session) {
        this.session = session;
    }

    /**
     * Получение ключа регистратора события
     *
     * @return
     */
    public Object getKeyRegistrator() {
        return this.keyRegistrator;
    }

    /**
     * Установка ключа регистратора
     *
     * @param keyRegistrator
     */
    public void setKeyRegistrator(Object keyRegistrator) {
        this.keyRegistrator = keyRegistrator;
    }

    /**
     * Получение объекта создавшего событие
     *
     * @return
     */
    public Object getSource() {
        return this.source;
    }

    /**
     * Установка объекта создавшего событие
     *
     * @param source
     */
    public void setSource(Object source) {
        this.source = source;
    }

    /**
     * Событие до
     *
     * @return
     */
    public boolean isBefor() {
        // Timing comes from the type, not from this event, so for a type made with the
        // one-argument TypeEvent constructor this is false and isAfter is true; the type passed to
        // the constructor must not be null or both checks throw NullPointerException.
        return this.typeEvent.getTypeEventTime() == TypeEventTime.BEFOR;
    }

    /**
     * Событие после
     *
     * @return
     */
    public boolean isAfter() {
        // With only two timing values, exactly one of isBefor and isAfter is true for any non-null
        // timing.
        return this.typeEvent.getTypeEventTime() == TypeEventTime.AFTER;
    }

}
