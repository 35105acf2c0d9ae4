package dsk.common;

import java.io.Serializable;

/**
 * Статус/тип сообщения
 */
public enum DSKMessageType implements Serializable {
    /**
     * none - без статуса/типа
     */
    none,
    /**
     * error - ошибка
     */
    error,
    /**
     * warning - предупреждение
     */
    warning,
    /**
     * info - сообщение
     */
    info,
    /**
     * other - прочее
     */
    other;
}
