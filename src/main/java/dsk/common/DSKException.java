/*
 * Checked exception whose toString appends the cause in parentheses, e.g. message "bad" with cause
 * IOException("disk") gives "dsk.common.DSKException: bad(java.io.IOException: disk)".
 */
package dsk.common;

/**
 * Класс исключения
 */
public class DSKException
        extends Exception {
    private static final long serialVersionUID = -2260854595560635912L;

    public DSKException() {
    }

    public DSKException(String message) {
        super(message);
    }

    public DSKException(Throwable cause) {
        super(cause);
    }

    public DSKException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public String toString() {
        String exception = super.toString();
        if (getCause() != null) {
            exception = exception + "(" + getCause().toString() + ")";
        }
        return exception;
    }

    /**
     * Returns this typed as DSKException, so a caller can write throw new
     * DSKException(msg).initCause(e) without a cast.
     */
    @Override
    public DSKException initCause(Throwable e) {
        super.initCause(e);
        return this;
    }
}
