package dsk.altlombard.cabinet.android.odjects.dto;

/**
 * Login and password issued by the server on registration; filled by Gson.
 */
public class LoginPassword {
    /**
     * Set by Gson through reflection. There are no setters.
     */
    private String login;
    private String password;

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
