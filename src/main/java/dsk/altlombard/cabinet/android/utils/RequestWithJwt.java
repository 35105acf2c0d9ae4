package dsk.altlombard.cabinet.android.utils;

/**
 * A request that needs the JWT; UpdatingJwtAndRestartingRequests starts it again once a new token
 * is stored.
 */
public interface RequestWithJwt {
    /**
     * May run more than once for one request, each time after a new token is stored.
     */
    void startRequest();
}
