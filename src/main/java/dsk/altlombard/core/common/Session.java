package dsk.altlombard.core.common;

import java.io.Serializable;

/**
 * Сессия, зарегистрированная в ядре; ядро находит её по GUID.
 * Serializable, because events carry their session.
 */
public class Session implements Serializable {

    /**
     * Changing this makes serialized sessions, such as those carried by events, unreadable.
     */
    private static final long serialVersionUID = -4040518963270339806L;

    private String guid;

    public Session(String guid) {
        this.guid = guid;
    }

    public String getGUID() {
        return guid;
    }
}
