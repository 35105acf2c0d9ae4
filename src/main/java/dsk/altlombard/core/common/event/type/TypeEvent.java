package dsk.altlombard.core.common.event.type;

import java.io.Serializable;

/**
 * An event type is an integer code plus a before/after marker. It does not override equals, so two
 * instances with the same code are different objects.
 */
public class TypeEvent implements Serializable {

    private static final long serialVersionUID = 4288385418608217327L;

    private int code = 0;
    /**
     * AFTER is the default when the one-argument constructor is used.
     */
    private TypeEventTime typeEventTime = TypeEventTime.AFTER;

    public TypeEvent(int code) {
        this.code = code;
    }

    public TypeEvent(int code, TypeEventTime typeEventTime) {
        this.code = code;
        this.typeEventTime = typeEventTime;
    }

    /**
     * Получить код типа события
     *
     * @return код
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Флаг события до или после
     *
     * @return
     */
    public TypeEventTime getTypeEventTime() {
        return this.typeEventTime;
    }

    /**
     * Установка времени события
     *
     * @param typeEventTime время события - BEFOR до события, AFTER - после события
     */
    public void setTypeEventTime(TypeEventTime typeEventTime) {
        this.typeEventTime = typeEventTime;
    }
}
