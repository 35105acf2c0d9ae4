package dsk.altlombard.cabinet.android.exception_handling;

/**
 * Error body returned by the server, e.g. {"error": "..."}; filled by Gson.
 */
public class ExceptionData {
    /**
     * This stays null when the body has no "error" field.
     */
    private String error;

    public String getError() {
        return error;
    }
}
