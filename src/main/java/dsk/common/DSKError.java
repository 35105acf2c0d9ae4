/*
 * Holds one serializable error report: a message, a severity, a numeric code, an arbitrary
 * payload, the module, submodule and procedure where the error arose, and optionally a stack trace
 * kept as text. The constructors fill in more of these public fields as they take more arguments.
 * toString gives only the message, while fullError joins every field except obj and stackTrace
 * into one line.
 */
package dsk.common;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

/**
 * Класс ошибки
 *
 */
public class DSKError implements Serializable {
    private static final long serialVersionUID = -3370938572298802782L;

    /**
     * Уровень ошибки
     * error - ошибка
     */
    public DSKMessageType status = DSKMessageType.error;

    /**
     * Описание ошибки
     */
    public String error = "";

    /**
     * Код ошибки
     */
    public Integer code = 0;

    /**
     * Произвольный объект
     */
    public Object obj = null;

    /**
     * Модуль
     */
    public String module = "";

    /**
     * Подмодуль
     */
    public String advenced_module = "";

    /**
     * Процедура
     */
    public String procedure = "";

    /**
     * Стек
     */
    public String stackTrace = "";

    public DSKError() {
    }

    public DSKError(String error) {
        this.error = error;
    }

    /**
     * Leaves module, advenced_module and procedure as empty strings, so fullError prints them
     * blank.
     */
    public DSKError(String error, DSKMessageType status, Integer code, Object obj) {
        this.error = error;
        this.status = status;
        this.code = code;
        this.obj = obj;
        this.module = "";
        this.advenced_module = "";
        this.procedure = "";
    }

    public DSKError(String module, String advenced_module, String procedure, String error, DSKMessageType status, Integer code, Object obj) {
        this.error = error;
        this.status = status;
        this.code = code;
        this.obj = obj;
        this.module = module;
        this.advenced_module = advenced_module;
        this.procedure = procedure;
    }

    /**
     * The Throwable is turned into text at once, so the object keeps only a String trace rather
     * than a reference to the exception.
     */
    public DSKError(String module, String advenced_module, String procedure, String error, DSKMessageType status, Integer code, Object obj, Throwable e) {
        this.error = error;
        this.status = status;
        this.code = code;
        this.obj = obj;
        this.module = module;
        this.advenced_module = advenced_module;
        this.procedure = procedure;
        this.stackTrace = stackTraceToString(e);
    }

    @Override
    public String toString() {
        return this.error;
    }

    /**
     * Calls toString on status and code, so both must be non-null; e.g. module "m", error "x",
     * code 5 with other defaults gives "Module: m; Advenced module: ; Procedure: ; Error: x;
     * Status: error; Code: 5".
     */
    public String fullError() {
        return "Module: " + this.module + "; Advenced module: " + this.advenced_module + "; Procedure: " + this.procedure + "; Error: " + this.error + "; Status: " + this.status.toString() + "; Code: " + this.code.toString();
    }

    /**
     * Captures the same text printStackTrace would send to standard error by writing it into a
     * StringWriter; e must not be null.
     */
    public static String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        String exceptionAsString = sw.toString();
        return exceptionAsString;
    }
}
