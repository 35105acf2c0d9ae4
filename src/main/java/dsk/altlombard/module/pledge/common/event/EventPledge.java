/*
 * Carries a pledge event, which is the EventBase data plus an operation code from the static
 * constants, the pledge key and an optional date-time. The six-argument constructor fills the base
 * with the pledge key as the document key. It then copies that key into keyPledge, records the
 * operation and attaches the caller's ALEntityManager through setALEntityManager.
 */
package dsk.altlombard.module.pledge.common.event;

import dsk.altlombard.core.common.Session;
import dsk.altlombard.core.common.event.EventBase;
import dsk.altlombard.core.common.event.type.TypeEvent;
import dsk.altlombard.data.common.objects.ALEntityManager;

import java.io.Serializable;
import java.time.LocalDateTime;

public class EventPledge extends EventBase implements Serializable {
    /**
     * The operation codes form three groups: 1 to 3, 11 to 14, and 101 to 102.
     */
    static public int PLEDGE_CREATE = 1;
    static public int PLEDGE_MODIF = 2;
    static public int PLEDGE_REMOVE = 3;
    static public int PLEDGE_OPERATION_ADD = 101;
    static public int PLEDGE_OPERATION_REMOVE = 102;
    static public int PLEDGE_PAYMENT = 11;
    static public int PLEDGE_REPAYMENT = 12;
    static public int PLEDGE_REDEMPTION = 13;
    static public int PLEDGE_RESERVE = 14;

    /**
     * Stays 0 when the four-argument constructor is used, and 0 matches none of the constants.
     */
    private int operation = 0; // одна из констант
    private Object keyPledge = null;
    private LocalDateTime dateTime = null;


    /**
     * Leaves operation at 0 and both keyPledge and dateTime null.
     */
    public EventPledge(
            TypeEvent typeEvent,
            Session session,
            Object keyDocument,
            Class source) {

        super(typeEvent, session, keyDocument, source);
    }

    /**
     * keyPledge goes to the base as keyDocument and is also stored in this class.
     */
    public EventPledge(
            TypeEvent typeEvent,
            Session session,
            Object keyPledge,
            Class source,
            int operation, ALEntityManager em) {

        this(typeEvent, session, keyPledge, source);
        this.keyPledge = keyPledge;
        this.operation = operation;
        setALEntityManager(em);
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public Object getKeyPledge() {
        return keyPledge;
    }

    public void setKeyPledge(Object keyPledge) {
        this.keyPledge = keyPledge;
    }

    public LocalDateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(LocalDateTime dateTime) {
        this.dateTime = dateTime;
    }
}
