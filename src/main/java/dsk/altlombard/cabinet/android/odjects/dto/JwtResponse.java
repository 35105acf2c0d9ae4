package dsk.altlombard.cabinet.android.odjects.dto;

/**
 * Token returned by the login request; filled by Gson.
 */
public class JwtResponse {
    /**
     * Set by Gson from the JSON field. There is no setter.
     */
    private String idToken;

    public String getIdToken() {
        return idToken;
    }
}
