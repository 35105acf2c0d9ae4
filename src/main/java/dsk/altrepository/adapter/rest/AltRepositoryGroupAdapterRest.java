/*
 * Implements the group operations of ServiceAltRepositoryGroup as HTTP calls to a repository
 * server over the shared RestTemplate. Each public interface method passes the configured server
 * to a private overload of the same name, which builds the URL from fixed path segments plus query
 * parameters, sends a GET or PUT and returns what the reply carries. Reads use GET and return the
 * group list from a GroupsDto wrapper; update, delete and activate all use PUT. Every private
 * method turns any failure into a DSKException, so callers handle one checked exception type.
 */
package dsk.altrepository.adapter.rest;

import dsk.altrepository.common.ServiceAltRepositoryGroup;
import dsk.altrepository.common.dto.GroupDto;
import dsk.altrepository.common.dto.wraps.GroupsDto;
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
 * Primary so that, when more than one ServiceAltRepositoryGroup bean exists, injection by the
 * interface type receives this REST adapter.
 */
@Primary
@Component
public class AltRepositoryGroupAdapterRest implements ServiceAltRepositoryGroup {

    /**
     * Path pieces are joined in the order server, action, entity, then an optional sub-entity; for
     * example the read path for a user's groups is /v1/repository/get followed by /group and
     * /user.
     */
    private static final String url_group = "/group";
    private static final String url_user = "/user";
    private static final String url_workplace = "/workplace";
    private static final String url_repository_get_all = "/v1/repository/get";
    private static final String url_repository_activate = "/v1/repository/activate";
    private static final String url_repository_delete = "/v1/repository/delete";
    private static final String url_repository_update = "/v1/repository/update";
    private static final String url_programtype = "/programtype";
    private static final String url_section = "/section";
    private static final String url_unit = "/unit";

    /**
     * Injected RestTemplate bean, shared with any other component that autowires one; with no
     * error handler set, RestTemplate's default handler throws on a 4xx or 5xx reply, and that
     * exception is wrapped in DSKException below.
     */
    @Autowired
    RestTemplate restTemplate;

    /**
     * Host, and optionally port, placed after the http scheme; Spring fills it from the
     * repository_server property, or from the default after the colon when that property is
     * absent, replacing the empty-string initializer.
     */
    @Value("${repository_server:repository.reference}")
    private String server = "";

    public String getServer() {
        return server;
    }

    /**
     * The public methods read this field on every call, so a server set here is used by all later
     * requests.
     */
    public void setServer(String server) {
        this.server = server;
    }

    /**
     * Sends GET to /v1/repository/get/group with organizationGUID as the only query parameter and
     * unwraps the group list from the GroupsDto body.
     */
    private List<GroupDto> getGroups(String server, String organizationGUID) throws DSKException {
        try {
            String url = "http://" + server + url_repository_get_all + url_group;
            // fromHttpUrl rejects a server value that does not form a valid http URL; that error
            // is caught below and rethrown as DSKException.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            // The entity carries only empty headers; a GET here sends no body.
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<GroupsDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    GroupsDto.class);
            // A reply with no body makes getBody() return null and this line throw
            // NullPointerException, which the catch turns into DSKException.
            return data.getBody().getGroups();
        } catch (Exception e) {
            // Rethrows a DSKException unchanged; any other exception becomes a DSKException whose
            // message is the original's toString and whose cause is the original, so the HTTP
            // status or I/O detail stays reachable.
            throw e instanceof DSKException ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Same request shape as getGroups on path /v1/repository/get/group/unit, adding unitGUID to
     * organizationGUID.
     */
    private List<GroupDto> getGroupsForUnit(String server, String organizationGUID, String unitGUID) throws DSKException {
        try {
            String url = "http://" + server + url_repository_get_all + url_group + url_unit;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<GroupsDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    GroupsDto.class);
            return data.getBody().getGroups();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Same pattern on path /v1/repository/get/group/user, filtering by userGUID as well as
     * organizationGUID.
     */
    private List<GroupDto> getGroupsForUser(String server, String organizationGUID, String userGUID) throws DSKException {
        try {
            String url = "http://" + server + url_repository_get_all + url_group + url_user;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("userGUID", userGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<GroupsDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    GroupsDto.class);
            return data.getBody().getGroups();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    private List<GroupDto> getGroupsForGroup(String server, String organizationGUID, String groupGUID) throws DSKException {
        try {
            // The group segment appears twice, giving /v1/repository/get/group/group, with
            // groupGUID as the extra query parameter.
            String url = "http://" + server + url_repository_get_all + url_group + url_group;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("groupGUID", groupGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<GroupsDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    GroupsDto.class);
            return data.getBody().getGroups();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    private List<GroupDto> getAvailableGroupsForUser(String server, String organizationGUID, String userGUID) throws DSKException {
        try {
            // Appends /available to the per-user path, so the request goes to
            // /v1/repository/get/group/user/available with the same two query parameters as
            // getGroupsForUser.
            String url = "http://" + server + url_repository_get_all + url_group + url_user + "/available";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("userGUID", userGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<GroupsDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    GroupsDto.class);
            return data.getBody().getGroups();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    private List<GroupDto> getAvailableGroupsForGroup(String server, String organizationGUID, String groupGUID) throws DSKException {
        try {
            // Same /available suffix on the per-group path,
            // /v1/repository/get/group/group/available.
            String url = "http://" + server + url_repository_get_all + url_group + url_group + "/available";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("groupGUID", groupGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<GroupsDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    GroupsDto.class);
            return data.getBody().getGroups();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Sends the GroupDto as a JSON body by PUT to /v1/repository/update/group, with
     * organizationGUID in the query.
     */
    private Object updateGroup(String server, String organizationGUID, GroupDto dto) throws DSKException {
        try {
            String url = "http://" + server + url_repository_update + url_group;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            // The JSON content type makes RestTemplate write the dto with a message converter that
            // supports JSON.
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(dto, headers);
            // Unlike the other methods this returns the whole ResponseEntity, status and headers
            // included, typed only as Object, with the body read as Object.
            return restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    Object.class);
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Deletion is requested by PUT, not DELETE, to /v1/repository/delete/group, with the group
     * named only by the groupGUID query parameter.
     */
    private GroupDto deleteGroup(String server, String organizationGUID, String groupGUID) throws DSKException {
        try {
            String url = "http://" + server + url_repository_delete + url_group;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("groupGUID", groupGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            // No body is attached; the JSON content type is sent anyway, and the reply body is
            // read as a GroupDto.
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<GroupDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    GroupDto.class);
            // Returns the GroupDto from the reply, or null when the server sends no body; unlike
            // the list reads, an empty reply raises no exception here.
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Mirrors deleteGroup on /v1/repository/activate/group: PUT with groupGUID in the query and a
     * GroupDto read from the reply.
     */
    private GroupDto activateGroup(String server, String organizationGUID, String groupGUID) throws DSKException {
        try {
            String url = "http://" + server + url_repository_activate + url_group;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("groupGUID", groupGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<GroupDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    GroupDto.class);
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * The public methods add nothing but the current server value; the URL, request and error
     * handling all live in the private overloads above.
     */
    @Override
    public List<GroupDto> getGroups(String organizationGUID) throws DSKException {
        return getGroups(server, organizationGUID);
    }

    @Override
    public List<GroupDto> getGroupsForUser(String organizationGUID, String userGUID) throws DSKException {
        return getGroupsForUser(server, organizationGUID, userGUID);
    }

    @Override
    public List<GroupDto> getGroupsForGroup(String organizationGUID, String groupGUID) throws DSKException {
        return getGroupsForGroup(server, organizationGUID, groupGUID);
    }

    @Override
    public List<GroupDto> getGroupsForUnit(String organizationGUID, String unitGUID) throws DSKException {
        return getGroupsForUnit(server, organizationGUID, unitGUID);
    }

    @Override
    public List<GroupDto> getAvailableGroupsForUser(String organizationGUID, String userGUID) throws DSKException {
        return getAvailableGroupsForUser(server, organizationGUID, userGUID);
    }

    @Override
    public List<GroupDto> getAvailableGroupsForGroup(String organizationGUID, String groupGUID) throws DSKException {
        return getAvailableGroupsForGroup(server, organizationGUID, groupGUID);
    }

    @Override
    public Object updateGroup(String organizationGUID, GroupDto group) throws DSKException {
        return updateGroup(server, organizationGUID, group);
    }

    @Override
    public GroupDto deleteGroup(String organizationGUID, String groupGUID) throws DSKException {
        return deleteGroup(server, organizationGUID, groupGUID);
    }

    /**
     * The interface names this operation activeGroup; it maps to activateGroup.
     */
    @Override
    public GroupDto activeGroup(String organizationGUID, String groupGUID) throws DSKException {
        return activateGroup(server, organizationGUID, groupGUID);
    }

}
