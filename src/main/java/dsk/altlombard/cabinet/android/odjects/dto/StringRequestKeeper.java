package dsk.altlombard.cabinet.android.odjects.dto;

import com.android.volley.toolbox.StringRequest;

/**
 * Keeps the registration request so that the SMS code screen can send it again.
 */
public class StringRequestKeeper {
    private StringRequest stringRequest;

    /**
     * Holds the request itself. The field is never replaced.
     */
    public StringRequestKeeper(StringRequest stringRequest) {
        this.stringRequest = stringRequest;
    }

    public StringRequest getStringRequest() {
        return stringRequest;
    }
}
