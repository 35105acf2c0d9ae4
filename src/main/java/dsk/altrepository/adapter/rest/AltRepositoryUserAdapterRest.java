package dsk.altrepository.adapter.rest;

import dsk.altrepository.common.ServiceAltRepositoryUser;
import dsk.altrepository.common.dto.UserDto;
import dsk.altrepository.common.dto.UserWorkPeriodDto;
import dsk.altrepository.common.dto.wraps.UserWorkPeriodsDto;
import dsk.altrepository.common.dto.wraps.UsersDto;
import dsk.common.DSKException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Primary;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Primary bean for the user service interface, so Spring picks it when more than one
 * implementation is present.
 */
@Component
@Primary
public class AltRepositoryUserAdapterRest implements ServiceAltRepositoryUser {

    private static final String url_unit = "/unit";
    private static final String url_repository_get_all = "/v1/repository/get";
    private static final String url_group = "/group";
    private static final String url_user = "/user";
    private static final String url_workperiod = "/workperiod";
    private static final String url_repository_delete = "/v1/repository/delete";
    private static final String url_repository_activate = "/v1/repository/activate";
    private static final String url_repository_update = "/v1/repository/update";

    /**
     * Injected shared client; it performs every request in this class and maps JSON to and from
     * the DTO classes.
     */
    @Autowired
    RestTemplate restTemplate;

    /**
     * The property key here is repository_server, with an underscore, as in every repository
     * adapter. It falls back to repository.reference, and the value is a host with an optional
     * port and no scheme.
     */
    @Value("${repository_server:repository.reference}")
    private String server = "";

    /**
     * Exposes the host currently used; it reflects any change made through setServer.
     */
    public String getServer() {
        return server;
    }

    /**
     * Later calls use the new host immediately, because each public method reads this field per
     * call. No validation happens here; a bad value only fails when a URL is built.
     */
    public void setServer(String server) {
        this.server = server;
    }

    private List<UserDto> getUsers(final String server, final String organizationGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/get/user";
            // toUriString percent-encodes the assembled URI, so a GUID with reserved characters is
            // escaped instead of breaking the query. If server is not a valid host, fromHttpUrl
            // throws, and that error is wrapped below.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url).queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<UsersDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity, UsersDto.class);
            // An empty reply body gives a null from getBody and a NullPointerException here, which
            // the catch reports as a DSKException. A null list inside the wrapper is returned to
            // the caller as null.
            return data.getBody().getUsers();
        } catch (Exception e) {
            // Leaves a DSKException unchanged. Any other failure, for example an HTTP error status
            // reported by RestTemplate or a refused connection, becomes a DSKException whose
            // message is the original's toString and whose cause is the original exception.
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Users of one unit. The URL gets organizationGUID then unitGUID, e.g.
     * .../get/user/unit?organizationGUID=org1&unitGUID=un3.
     */
    private List<UserDto> getUsersForUnit(final String server, final String organizationGUID, final String unitGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/get/user/unit";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<UsersDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity, UsersDto.class);
            return data.getBody().getUsers();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Users of one group, read from .../get/user/group with groupGUID in the query and unwrapped
     * from UsersDto.
     */
    private List<UserDto> getUsersForGroup(final String server, final String organizationGUID, final String groupGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/get/user/group";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("groupGUID", groupGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<UsersDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity, UsersDto.class);
            return data.getBody().getUsers();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Same request as getUsersForGroup but on the .../group/available path. The server decides
     * which users it returns; this method only forwards the two GUIDs and unwraps the list.
     */
    private List<UserDto> getAvailableUsersForGroup(final String server, final String organizationGUID, final String groupGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/get/user/group/available";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("groupGUID", groupGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<UsersDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity, UsersDto.class);
            return data.getBody().getUsers();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Work periods of one user, selected by userGUID. The reply wrapper is UserWorkPeriodsDto, not
     * UsersDto.
     */
    private List<UserWorkPeriodDto> getUserWorkPeriodsForUser(final String server, final String organizationGUID, final String userGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/get/user/workperiod";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("userGUID", userGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<UserWorkPeriodsDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity, UserWorkPeriodsDto.class);
            // Same null handling as the user lookups: a missing body ends in a DSKException, and a
            // null list comes back as null.
            return data.getBody().getUserWorkPeriods();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Updates a user by sending the whole UserDto as JSON in a PUT to .../update/user. Only the
     * organization GUID travels in the query, so the user is identified solely by the body
     * contents.
     */
    private Object updateUser(final String server, final String organizationGUID, final UserDto dto) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/update/user";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID);

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            // The entity carries the DTO plus the JSON content type, which selects JSON
            // serialization in the RestTemplate converters.
            HttpEntity<Object> entity = new HttpEntity<>(dto, headers);
            // The ResponseEntity itself is returned, so callers get status, headers and body, with
            // the body typed as plain Object.
            return restTemplate.exchange(builder.toUriString(), HttpMethod.PUT, entity, Object.class);
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Work-period update. Same PUT-with-JSON pattern as updateUser, on .../update/user/workperiod,
     * and also returns the raw ResponseEntity.
     */
    private Object updateUserWorkPeriod(final String server, final String organizationGUID, final UserWorkPeriodDto dto) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/update/user/workperiod";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID);

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(dto, headers);
            return restTemplate.exchange(builder.toUriString(), HttpMethod.PUT, entity, Object.class);
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Deletes a user through a PUT with no body, naming the user in the userGUID query parameter.
     * The reply body is decoded as a UserDto.
     */
    private UserDto deleteUser(final String server, final String organizationGUID, final String userGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/delete/user";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("userGUID", userGUID);

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            // The entity has headers only; the JSON content type is set even though nothing is
            // sent in the body.
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<UserDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.PUT, entity, UserDto.class);
            return data.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Removes a single work period chosen by its own guid parameter rather than by the user GUID.
     * It returns the decoded body, or null if the server replies without one.
     */
    private UserWorkPeriodDto deleteUserWorkPeriod(final String server, final String organizationGUID, final String guid) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/delete/user/workperiod";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("guid", guid);

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<UserWorkPeriodDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.PUT, entity, UserWorkPeriodDto.class);
            return data.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Identical to deleteUser apart from the .../activate/user path; the user is again named only
     * by userGUID in the query.
     */
    private UserDto activateUser(final String server, final String organizationGUID, final String userGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/activate/user";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("userGUID", userGUID);

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<UserDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.PUT, entity, UserDto.class);
            return data.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Forwards with the current server value, so the host is chosen at call time.
     */
    @Override
    public List<UserDto> getUsers(String organizationGUID) throws DSKException {
        return getUsers(server, organizationGUID);
    }

    @Override
    public List<UserDto> getUsersForUnit(final String organizationGUID, final String unitGUID) throws DSKException {
        return getUsersForUnit(server, organizationGUID, unitGUID);
    }

    @Override
    public List<UserDto> getUsersForGroup(final String organizationGUID, final String groupGUID) throws DSKException {
        return getUsersForGroup(server, organizationGUID, groupGUID);
    }

    /**
     * Thin forwarder. The private overload sends the request to the .../user/group/available
     * endpoint.
     */
    @Override
    public List<UserDto> getAvailableUsersForGroup(final String organizationGUID, final String groupGUID) throws DSKException {
        return getAvailableUsersForGroup(server, organizationGUID, groupGUID);
    }

    @Override
    public List<UserWorkPeriodDto> getUserWorkPeriodsForUser(final String organizationGUID, final String userGUID) throws DSKException {
        return getUserWorkPeriodsForUser(server, organizationGUID, userGUID);
    }

    /**
     * Returns the ResponseEntity produced by the private updateUser unchanged, not a UserDto.
     */
    @Override
    public Object updateUser(final String organizationGUID, final UserDto user) throws DSKException {
        return updateUser(server, organizationGUID, user);
    }

    @Override
    public Object updateUserWorkPeriod(final String organizationGUID, final UserWorkPeriodDto user) throws DSKException {
        return updateUserWorkPeriod(server, organizationGUID, user);
    }

    @Override
    public UserDto deleteUser(final String organizationGUID, final String userGUID) throws DSKException {
        return deleteUser(server, organizationGUID, userGUID);
    }

    /**
     * Interface name is activeUser; it performs the activation PUT by calling activateUser.
     */
    @Override
    public UserDto activeUser(final String organizationGUID, final String userGUID) throws DSKException {
        return activateUser(server, organizationGUID, userGUID);
    }

    /**
     * The guid here is the work period's own identifier, passed through unchanged as the guid
     * query parameter.
     */
    @Override
    public UserWorkPeriodDto deleteUserWorkPeriod(final String organizationGUID, final String guid) throws DSKException {
        return deleteUserWorkPeriod(server, organizationGUID, guid);
    }
}
