/*
 * Sends link-repository requests over HTTP to a remote repository server and returns the decoded
 * replies. Each public interface method hands off to a private overload of the same name. The
 * overload adds the current server host and takes the arguments in its own order, with the
 * organization GUID last. Read methods issue GET requests under the get/link path and unwrap a
 * list from a wrapper DTO. Bind and unbind methods issue PUT requests whose data travels only in
 * the query string, and they return the single link DTO the server sends back. All of them share
 * the injected RestTemplate and the server field, and every failure leaves as a DSKException.
 */
package dsk.altrepository.adapter.rest;

import dsk.altrepository.common.ServiceAltRepositoryLink;
import dsk.altrepository.common.dto.link.LinkGroupGroupDto;
import dsk.altrepository.common.dto.link.LinkGroupProgramTypeDto;
import dsk.altrepository.common.dto.link.LinkUnitGroupDto;
import dsk.altrepository.common.dto.link.LinkUnitProgramTypeDto;
import dsk.altrepository.common.dto.link.LinkUnitUserDto;
import dsk.altrepository.common.dto.link.LinkUnitWorkPlaceDto;
import dsk.altrepository.common.dto.link.LinkUserGroupDto;
import dsk.altrepository.common.dto.link.LinkUserProgramTypeDto;
import dsk.altrepository.common.dto.link.LinkWorkPlaceProgramTypeDto;
import dsk.altrepository.common.dto.wraps.LinkGroupGroupsDto;
import dsk.altrepository.common.dto.wraps.LinkUnitGroupsDto;
import dsk.altrepository.common.dto.wraps.LinkUnitUsersDto;
import dsk.altrepository.common.dto.wraps.LinkUserGroupsDto;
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
 * Primary makes this the bean that type-based injection picks when more than one
 * ServiceAltRepositoryLink implementation is registered. As a Component it is a singleton, so the
 * server field and the RestTemplate are shared by all callers.
 */
@Primary
@Component
public class AltRepositoryLinkAdapterRest implements ServiceAltRepositoryLink {

    /**
     * Path pieces of the remote API. Bind and unbind URLs are built as action prefix, then first
     * entity, then second entity: bind, unit and user give /v1/repository/bind/unit/user. The read
     * methods write their full paths as literals that start with this get/link prefix.
     */
    private static final String url_repository_get_all_links = "/v1/repository/get/link";
    private static final String url_repository_bind = "/v1/repository/bind";
    private static final String url_repository_unbind = "/v1/repository/unbind";
    /**
     * Entity segments each start with a slash, so plain concatenation joins them without extra
     * separators. The group-group methods append url_group twice.
     */
    private static final String url_user = "/user";
    private static final String url_group = "/group";
    private static final String url_unit = "/unit";
    private static final String url_workplace = "/workplace";
    private static final String url_programtype = "/programtype";

    /**
     * Spring injects this field, and every request here uses it, so its timeouts, message
     * converters and error handler apply to all calls. If the class is built with new and the
     * field is never set, each call hits a NullPointerException, which the catch blocks wrap in a
     * DSKException.
     */
    @Autowired
    RestTemplate restTemplate;

    @Value("${repository_server:repository.reference}")
    private String server = "";

    /**
     * Returns the host that the next request will target.
     */
    public String getServer() {
        return server;
    }

    /**
     * Changes the target host. The public methods read this field on each call, so requests made
     * after the change go to the new host without rebuilding any URL state.
     */
    public void setServer(String server) {
        this.server = server;
    }

    private List<LinkUnitUserDto> getLinkUnitUsersForUser(String server, String organizationGUID, String userGUID) throws DSKException {
        try {
            // Base address without parameters. Everything from here on runs inside the try, so a
            // parse failure in fromHttpUrl also ends in the catch below.
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append("/v1/repository/get/link/unit/user/user")
                    .toString();
            // Parameters appear in the query in the order they are added here. toUriString
            // percent-encodes them. The builder is local, so no state carries over between calls.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("userGUID", userGUID);
            // An empty header set: the GET has no body and no explicit Accept, so content
            // negotiation follows the RestTemplate defaults.
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            // exchange blocks until the reply arrives and decodes the body into the wrapper type
            // through the registered message converters. With the default error handler, a 4xx or
            // 5xx status throws here instead of returning a response.
            ResponseEntity<LinkUnitUsersDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    LinkUnitUsersDto.class)
                    ;
            // When the reply has no body, getBody() is null and this dereference throws a
            // NullPointerException. The catch turns it into a DSKException rather than returning
            // an empty list. A wrapper whose links are null is passed on as null.
            return data.getBody().getLinks();
        } catch (Exception e) {
            // Every failure leaves as DSKException. An exception that already is one is rethrown
            // unchanged. Anything else is wrapped, with its toString() as the message and the
            // original as the cause, so HTTP status and stack details stay reachable through
            // getCause().
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }


    /**
     * Same unit-user link query, keyed by unit instead of user: GET .../get/link/unit/user/unit
     * with organizationGUID and unitGUID. It decodes into the same LinkUnitUsersDto wrapper, so
     * both variants return the same element type from opposite sides of the link.
     */
    private List<LinkUnitUserDto> getLinkUnitUsersForUnit(String server, String organizationGUID, String unitGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append("/v1/repository/get/link/unit/user/unit")
                    .toString();
            // The last path segment (unit) tells the server which side of the link unitGUID
            // selects; the parameter name alone does not.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUnitUsersDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    LinkUnitUsersDto.class)
                    ;
            // Same null-body rule as the other read methods: a missing body surfaces as a wrapped
            // NullPointerException.
            return data.getBody().getLinks();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }


    /**
     * Lists the unit-group links of one unit with GET .../get/link/unit/group/unit and unwraps
     * LinkUnitGroupsDto.
     */
    private List<LinkUnitGroupDto> getLinkUnitGroupsForUnit(String server, String organizationGUID, String unitGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append("/v1/repository/get/link/unit/group/unit")
                    .toString();
            // organizationGUID is sent first and unitGUID second.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUnitGroupsDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    LinkUnitGroupsDto.class)
                    ;
            return data.getBody().getLinks();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }


    /**
     * Counterpart of the previous method that selects unit-group links by group: GET
     * .../get/link/unit/group/group with organizationGUID and groupGUID, decoded into the same
     * LinkUnitGroupsDto wrapper.
     */
    private List<LinkUnitGroupDto> getLinkUnitGroupsForGroup(String server, String organizationGUID, String groupGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append("/v1/repository/get/link/unit/group/group")
                    .toString();
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("groupGUID", groupGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUnitGroupsDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    LinkUnitGroupsDto.class)
                    ;
            // Returns the wrapper's list as received; the client does no filtering or sorting.
            return data.getBody().getLinks();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Lists the user-group links of one user with GET .../get/link/user/group/user and unwraps
     * LinkUserGroupsDto.
     */
    private List<LinkUserGroupDto> getLinkUserGroupsForUser(String server, String organizationGUID, String userGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append("/v1/repository/get/link/user/group/user")
                    .toString();
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("userGUID", userGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUserGroupsDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    LinkUserGroupsDto.class)
                    ;
            // A reply without a body fails here in the same way as in the unit-user reads.
            return data.getBody().getLinks();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Lists the user-group links of one group with GET .../get/link/user/group/group. It uses the
     * same wrapper type as the user-keyed variant, so callers get LinkUserGroupDto either way.
     */
    private List<LinkUserGroupDto> getLinkUserGroupsForGroup(String server, String organizationGUID, String groupGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append("/v1/repository/get/link/user/group/group")
                    .toString();
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("groupGUID", groupGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUserGroupsDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    LinkUserGroupsDto.class)
                    ;
            // The list comes back exactly as the server ordered it.
            return data.getBody().getLinks();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Lists the group-group links of one group with GET .../get/link/group/group/group. The path
     * has three group segments: two name the link type and one names the selecting side. Only a
     * single groupGUID is sent, so the request itself does not say whether that group is the
     * groupGUIDs or the groupGUIDd end.
     */
    private List<LinkGroupGroupDto> getLinkGroupGroupsForGroup(String server, String organizationGUID, String groupGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append("/v1/repository/get/link/group/group/group")
                    .toString();
            // Same two query parameters as the other group-keyed reads.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("groupGUID", groupGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkGroupGroupsDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    LinkGroupGroupsDto.class)
                    ;
            // Unwraps LinkGroupGroupsDto; a missing body ends as a wrapped NullPointerException.
            return data.getBody().getLinks();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Links a work place to a program type by PUT to /v1/repository/bind/workplace/programtype.
     * All four values travel as query parameters, and this is the only method that sends
     * clientCount. For work place w1, program type 3, client count 5 and organization o1, the
     * query is ?workPlaceGUID=w1&programType=3&clientCount=5&organizationGUID=o1.
     */
    private LinkWorkPlaceProgramTypeDto bindWorkPlaceProgramType(String server,
                                                                 String workPlaceGUID,
                                                                 Integer programType,
                                                                 Integer clientCount,
                                                                 String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_bind)
                    .append(url_workplace)
                    .append(url_programtype)
                    .toString();
            // The Integer values are rendered as their decimal text in the query string.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("workPlaceGUID", workPlaceGUID)
                    .queryParam("programType", programType)
                    .queryParam("clientCount", clientCount)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            // Content-Type is set to JSON even though the entity has no body; the whole payload is
            // in the query string.
            headers.setContentType(MediaType.APPLICATION_JSON);
            // Headers only, with a null body, so the message converters serialize nothing for the
            // request.
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            // PUT is the method for both bind and unbind; the action is told apart only by the
            // bind or unbind path prefix.
            ResponseEntity<LinkWorkPlaceProgramTypeDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkWorkPlaceProgramTypeDto.class)
                    ;
            // Returns the decoded link as the server sent it. An empty reply body gives null here,
            // not an exception, unlike the read methods, which dereference the body.
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Removes a work-place/program-type link with a PUT to
     * /v1/repository/unbind/workplace/programtype. The link is identified by work place, program
     * type and organization; clientCount is not part of the request.
     */
    private LinkWorkPlaceProgramTypeDto unbindWorkPlaceProgramType(String server,
                                                                 String workPlaceGUID,
                                                                 Integer programType,
                                                                 String organizationGUID) throws DSKException {
        try {
            // Differs from the bind URL only in the unbind prefix.
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_unbind)
                    .append(url_workplace)
                    .append(url_programtype)
                    .toString();
            // Three parameters, in the same order as the bind request minus clientCount.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("workPlaceGUID", workPlaceGUID)
                    .queryParam("programType", programType)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkWorkPlaceProgramTypeDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkWorkPlaceProgramTypeDto.class)
                    ;
            // The server's reply is returned as is; null when the body is empty.
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Links two groups by PUT to /v1/repository/bind/group/group. It sends groupGUIDs and
     * groupGUIDd under those exact names, plus the exclude flag. Swapping the two GUID arguments
     * swaps the parameters. For g1, g2, exclude false and organization o1, the query is
     * ?groupGUIDs=g1&groupGUIDd=g2&exclude=false&organizationGUID=o1.
     */
    private LinkGroupGroupDto bindGroupGroup(String server,
                                             String groupGUIDs,
                                             String groupGUIDd,
                                             Boolean exclude,
                                             String organizationGUID) throws DSKException {
        try {
            // url_group is appended twice because both ends of the link are groups.
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_bind)
                    .append(url_group)
                    .append(url_group)
                    .toString();
            // exclude reaches this point from a primitive boolean in the public method, so it is
            // never null and renders as true or false.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("groupGUIDs", groupGUIDs)
                    .queryParam("groupGUIDd", groupGUIDd)
                    .queryParam("exclude", exclude)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkGroupGroupDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkGroupGroupDto.class)
                    ;
            // Returns the created LinkGroupGroupDto, or null if the server replies without a body.
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Removes a group-group link with a PUT to /v1/repository/unbind/group/group. The link is
     * identified by the same two GUID parameters and the organization; exclude is not part of the
     * request.
     */
    private LinkGroupGroupDto unbindGroupGroup(String server,
                                             String groupGUIDs,
                                             String groupGUIDd,
                                             String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_unbind)
                    .append(url_group)
                    .append(url_group)
                    .toString();
            // The parameter names match the bind request, so a link created with given groupGUIDs
            // and groupGUIDd is addressed by the same pair here.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("groupGUIDs", groupGUIDs)
                    .queryParam("groupGUIDd", groupGUIDd)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkGroupGroupDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkGroupGroupDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Links a group to a program type through PUT /v1/repository/bind/group/programtype.
     * programType goes straight into the query, so 7 becomes programType=7.
     */
    private LinkGroupProgramTypeDto bindGroupProgramType(String server,
                                                                 String groupGUID,
                                                                 Integer programType,
                                                                 String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_bind)
                    .append(url_group)
                    .append(url_programtype)
                    .toString();
            // The group GUID comes first, then the program type, then the organization.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("groupGUID", groupGUID)
                    .queryParam("programType", programType)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkGroupProgramTypeDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkGroupProgramTypeDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Mirror of the group bind: the same three parameters go to
     * /v1/repository/unbind/group/programtype, and the server's LinkGroupProgramTypeDto is
     * returned.
     */
    private LinkGroupProgramTypeDto unbindGroupProgramType(String server,
                                                         String groupGUID,
                                                         Integer programType,
                                                         String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_unbind)
                    .append(url_group)
                    .append(url_programtype)
                    .toString();
            // The query is identical to the bind request; only the path prefix differs.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("groupGUID", groupGUID)
                    .queryParam("programType", programType)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkGroupProgramTypeDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkGroupProgramTypeDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Links a unit to a group through PUT /v1/repository/bind/unit/group with unitGUID, groupGUID,
     * the exclude flag and organizationGUID.
     */
    private LinkUnitGroupDto bindUnitGroup(String server,
                                             String unitGUID,
                                             String groupGUID,
                                             Boolean exclude,
                                             String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_bind)
                    .append(url_unit)
                    .append(url_group)
                    .toString();
            // exclude sits between the two entity GUIDs and the organization, the same layout as
            // the other binds that carry it.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("groupGUID", groupGUID)
                    .queryParam("exclude", exclude)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUnitGroupDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkUnitGroupDto.class)
                    ;
            // The reply is decoded into LinkUnitGroupDto; an empty body yields null.
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Removes a unit-group link through PUT /v1/repository/unbind/unit/group with unitGUID,
     * groupGUID and organizationGUID.
     */
    private LinkUnitGroupDto unbindUnitGroup(String server,
                                               String unitGUID,
                                               String groupGUID,
                                               String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_unbind)
                    .append(url_unit)
                    .append(url_group)
                    .toString();
            // No exclude flag is sent when unbinding.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("groupGUID", groupGUID)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUnitGroupDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkUnitGroupDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Links a user to a unit through PUT /v1/repository/bind/unit/user. Tracing the public call
     * bindUnitUser("o1", "n1", true, "u1"): it becomes bindUnitUser(server, "n1", "u1", true,
     * "o1") and sends ?unitGUID=n1&userGUID=u1&exclude=true&organizationGUID=o1.
     */
    private LinkUnitUserDto bindUnitUser(String server,
                                             String unitGUID,
                                             String userGUID,
                                             Boolean exclude,
                                             String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_bind)
                    .append(url_unit)
                    .append(url_user)
                    .toString();
            // unitGUID and userGUID are passed as given; the client does not check their format.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("userGUID", userGUID)
                    .queryParam("exclude", exclude)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUnitUserDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkUnitUserDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Removes a unit-user link through PUT /v1/repository/unbind/unit/user, identified by
     * unitGUID, userGUID and organizationGUID.
     */
    private LinkUnitUserDto unbindUnitUser(String server,
                                             String unitGUID,
                                             String userGUID,
                                             String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_unbind)
                    .append(url_unit)
                    .append(url_user)
                    .toString();
            // Same parameters as the bind request except exclude.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("userGUID", userGUID)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUnitUserDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkUnitUserDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Links a work place to a unit through PUT /v1/repository/bind/unit/workplace. Unlike the
     * unit-group and unit-user bindings, it takes no exclude flag.
     */
    private LinkUnitWorkPlaceDto bindUnitWorkPlace(String server,
                                             String unitGUID,
                                             String workPlaceGUID,
                                             String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_bind)
                    .append(url_unit)
                    .append(url_workplace)
                    .toString();
            // The parameter is spelled workPlaceGUID, the same spelling the
            // work-place/program-type requests use.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("workPlaceGUID", workPlaceGUID)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUnitWorkPlaceDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkUnitWorkPlaceDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Removes a unit-work-place link through PUT /v1/repository/unbind/unit/workplace, using the
     * same three parameters as the bind.
     */
    private LinkUnitWorkPlaceDto unbindUnitWorkPlace(String server,
                                             String unitGUID,
                                             String workPlaceGUID,
                                             String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_unbind)
                    .append(url_unit)
                    .append(url_workplace)
                    .toString();
            // The query is identical to the bind request; only the unbind prefix differs.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("workPlaceGUID", workPlaceGUID)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUnitWorkPlaceDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkUnitWorkPlaceDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Links a user to a group through PUT /v1/repository/bind/user/group with userGUID, groupGUID,
     * exclude and organizationGUID.
     */
    private LinkUserGroupDto bindUserGroup(String server,
                                           String userGUID,
                                           String groupGUID,
                                           Boolean exclude,
                                           String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_bind)
                    .append(url_user)
                    .append(url_group)
                    .toString();
            // The user GUID comes before the group GUID, matching the user/group order of the
            // path.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("userGUID", userGUID)
                    .queryParam("groupGUID", groupGUID)
                    .queryParam("exclude", exclude)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUserGroupDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkUserGroupDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Removes a user-group link through PUT /v1/repository/unbind/user/group, without the exclude
     * flag.
     */
    private LinkUserGroupDto unbindUserGroup(String server,
                                             String userGUID,
                                             String groupGUID,
                                             String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_unbind)
                    .append(url_user)
                    .append(url_group)
                    .toString();
            // The three identifying parameters match those of the bind.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("userGUID", userGUID)
                    .queryParam("groupGUID", groupGUID)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUserGroupDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkUserGroupDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Links a user to a program type through PUT /v1/repository/bind/user/programtype, returning
     * the LinkUserProgramTypeDto the server sends back.
     */
    private LinkUserProgramTypeDto bindUserProgramType(String server,
                                                     String userGUID,
                                                     Integer programType,
                                                     String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_bind)
                    .append(url_user)
                    .append(url_programtype)
                    .toString();
            // The user GUID comes first, then the numeric program type, then the organization.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("userGUID", userGUID)
                    .queryParam("programType", programType)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUserProgramTypeDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkUserProgramTypeDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Removes a user-program-type link through PUT /v1/repository/unbind/user/programtype with the
     * same three parameters as the bind.
     */
    private LinkUserProgramTypeDto unbindUserProgramType(String server,
                                                       String userGUID,
                                                       Integer programType,
                                                       String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_unbind)
                    .append(url_user)
                    .append(url_programtype)
                    .toString();
            // Only the path prefix separates this request from the bind.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("userGUID", userGUID)
                    .queryParam("programType", programType)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUserProgramTypeDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkUserProgramTypeDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Links a unit to a program type through PUT /v1/repository/bind/unit/programtype with
     * unitGUID, programType and organizationGUID.
     */
    private LinkUnitProgramTypeDto bindUnitProgramType(String server,
                                                             String unitGUID,
                                                             Integer programType,
                                                             String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_bind)
                    .append(url_unit)
                    .append(url_programtype)
                    .toString();
            // programType is an Integer passed through without range checks; any value the caller
            // supplies is sent.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("programType", programType)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUnitProgramTypeDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkUnitProgramTypeDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Removes a unit-program-type link through PUT /v1/repository/unbind/unit/programtype and
     * returns the server's LinkUnitProgramTypeDto.
     */
    private LinkUnitProgramTypeDto unbindUnitProgramType(String server,
                                                             String unitGUID,
                                                             Integer programType,
                                                             String organizationGUID) throws DSKException {
        try {
            String url = new StringBuilder()
                    .append("http://").append(server)
                    .append(url_repository_unbind)
                    .append(url_unit)
                    .append(url_programtype)
                    .toString();
            // Same parameter set as the bind request.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("programType", programType)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<LinkUnitProgramTypeDto> data = restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity,
                    LinkUnitProgramTypeDto.class)
                    ;
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ?
                    (DSKException) e :
                    new DSKException(e.toString()).initCause(e);
        }

    }

    /**
     * Interface entry point. It passes the current server value, so a setServer call takes effect
     * from the next request on.
     */
    @Override
    public List<LinkUnitUserDto> getLinkUnitUsersForUser(String organizationGUID, String userGUID) throws DSKException {
        return getLinkUnitUsersForUser(server, organizationGUID, userGUID);
    }

    /**
     * Forwards to the unit-keyed read, keeping the organization-first argument order.
     */
    @Override
    public List<LinkUnitUserDto> getLinkUnitUsersForUnit(String organizationGUID, String unitGUID) throws DSKException {
        return getLinkUnitUsersForUnit(server, organizationGUID, unitGUID);
    }

    /**
     * Forwards with the server added; the arguments keep their order.
     */
    @Override
    public List<LinkUnitGroupDto> getLinkUnitGroupsForUnit(String organizationGUID, String unitGUID) throws DSKException {
        return getLinkUnitGroupsForUnit(server, organizationGUID, unitGUID);
    }

    /**
     * Group-keyed unit-group read; the argument order is unchanged.
     */
    @Override
    public List<LinkUnitGroupDto> getLinkUnitGroupsForGroup(String organizationGUID, String groupGUID) throws DSKException {
        return getLinkUnitGroupsForGroup(server, organizationGUID, groupGUID);
    }

    /**
     * User-keyed user-group read through the private overload.
     */
    @Override
    public List<LinkUserGroupDto> getLinkUserGroupsForUser(String organizationGUID, String userGUID) throws DSKException {
        return getLinkUserGroupsForUser(server, organizationGUID, userGUID);
    }

    /**
     * Group-keyed user-group read through the private overload.
     */
    @Override
    public List<LinkUserGroupDto> getLinkUserGroupsForGroup(String organizationGUID, String groupGUID) throws DSKException {
        return getLinkUserGroupsForGroup(server, organizationGUID, groupGUID);
    }

    /**
     * Group-group read; the single group GUID is passed through unchanged.
     */
    @Override
    public List<LinkGroupGroupDto> getLinkGroupGroupsForGroup(String organizationGUID, String groupGUID) throws DSKException {
        return getLinkGroupGroupsForGroup(server, organizationGUID, groupGUID);
    }

    /**
     * The interface gives the organization first and groupGUIDd last. The private overload wants
     * groupGUIDs, groupGUIDd, exclude, organizationGUID, so the arguments are reordered here and
     * the primitive exclude is boxed.
     */
    @Override
    public LinkGroupGroupDto bindGroupGroup(String organizationGUID, String groupGUIDs, boolean exclude, String groupGUIDd) throws DSKException {
        return bindGroupGroup(server, groupGUIDs, groupGUIDd, exclude, organizationGUID);
    }

    /**
     * The organization moves from first to last; the two group GUIDs keep their relative order.
     */
    @Override
    public LinkGroupGroupDto unbindGroupGroup(String organizationGUID, String groupGUIDs, String groupGUIDd) throws DSKException {
        return unbindGroupGroup(server, groupGUIDs, groupGUIDd, organizationGUID);
    }

    /**
     * In the interface the program type comes before the group GUID; the private overload takes
     * the group GUID first.
     */
    @Override
    public LinkGroupProgramTypeDto bindGroupProgramType(String organizationGUID, Integer programType, String groupGUID) throws DSKException {
        return bindGroupProgramType(server, groupGUID, programType, organizationGUID);
    }

    /**
     * Same reordering as the matching bind.
     */
    @Override
    public LinkGroupProgramTypeDto unbindGroupProgramType(String organizationGUID, Integer programType, String groupGUID) throws DSKException {
        return unbindGroupProgramType(server, groupGUID, programType, organizationGUID);
    }

    /**
     * Reorders to unit, group, exclude, organization. The primitive boolean is boxed, so the query
     * always carries an explicit true or false.
     */
    @Override
    public LinkUnitGroupDto bindUnitGroup(String organizationGUID, String unitGUID, boolean exclude, String groupGUID) throws DSKException {
        return bindUnitGroup(server, unitGUID, groupGUID, exclude, organizationGUID);
    }

    /**
     * The organization moves to the end for the private overload.
     */
    @Override
    public LinkUnitGroupDto unbindUnitGroup(String organizationGUID, String unitGUID, String groupGUID) throws DSKException {
        return unbindUnitGroup(server, unitGUID, groupGUID, organizationGUID);
    }

    /**
     * The user GUID moves from last position to second, ahead of exclude.
     */
    @Override
    public LinkUnitUserDto bindUnitUser(String organizationGUID, String unitGUID, boolean exclude, String userGUID) throws DSKException {
        return bindUnitUser(server, unitGUID, userGUID, exclude, organizationGUID);
    }

    /**
     * Reordered to unit, user, organization.
     */
    @Override
    public LinkUnitUserDto unbindUnitUser(String organizationGUID, String unitGUID, String userGUID) throws DSKException {
        return unbindUnitUser(server, unitGUID, userGUID, organizationGUID);
    }

    /**
     * Reordered to unit, work place, organization.
     */
    @Override
    public LinkUnitWorkPlaceDto bindUnitWorkPlace(String organizationGUID, String unitGUID, String workPlaceGUID) throws DSKException {
        return bindUnitWorkPlace(server, unitGUID, workPlaceGUID, organizationGUID);
    }

    /**
     * Same argument order as the matching bind.
     */
    @Override
    public LinkUnitWorkPlaceDto unbindUnitWorkPlace(String organizationGUID, String unitGUID, String workPlaceGUID) throws DSKException {
        return unbindUnitWorkPlace(server, unitGUID, workPlaceGUID, organizationGUID);
    }

    /**
     * Reordered to user, group, exclude, organization, with exclude boxed.
     */
    @Override
    public LinkUserGroupDto bindUserGroup(String organizationGUID, String userGUID, boolean exclude, String groupGUID) throws DSKException {
        return bindUserGroup(server, userGUID, groupGUID, exclude, organizationGUID);
    }

    /**
     * Reordered to user, group, organization.
     */
    @Override
    public LinkUserGroupDto unbindUserGroup(String organizationGUID, String userGUID, String groupGUID) throws DSKException {
        return unbindUserGroup(server, userGUID, groupGUID, organizationGUID);
    }

    /**
     * The user GUID moves ahead of the program type for the private overload.
     */
    @Override
    public LinkUserProgramTypeDto bindUserProgramType(String organizationGUID, Integer programType, String userGUID) throws DSKException {
        return bindUserProgramType(server, userGUID, programType, organizationGUID);
    }

    /**
     * Same reordering as the matching bind.
     */
    @Override
    public LinkUserProgramTypeDto unbindUserProgramType(String organizationGUID, Integer programType, String userGUID) throws DSKException {
        return unbindUserProgramType(server, userGUID, programType, organizationGUID);
    }

    /**
     * The unit GUID moves ahead of the program type for the private overload.
     */
    @Override
    public LinkUnitProgramTypeDto bindUnitProgramType(String organizationGUID, Integer programType, String unitGUID) throws DSKException {
        return bindUnitProgramType(server, unitGUID, programType, organizationGUID);
    }

    /**
     * Same reordering as the matching bind.
     */
    @Override
    public LinkUnitProgramTypeDto unbindUnitProgramType(String organizationGUID, Integer programType, String unitGUID) throws DSKException {
        return unbindUnitProgramType(server, unitGUID, programType, organizationGUID);
    }

    /**
     * Only this bind forwards clientCount, which sits between the program type and the
     * organization in the private call.
     */
    @Override
    public LinkWorkPlaceProgramTypeDto bindWorkPlaceProgramType(String organizationGUID, Integer programType, Integer clientCount, String workPlaceGUID) throws DSKException {
        return bindWorkPlaceProgramType(server, workPlaceGUID, programType, clientCount, organizationGUID);
    }

    /**
     * The matching unbind has no clientCount, so only the work place, program type and
     * organization are forwarded.
     */
    @Override
    public LinkWorkPlaceProgramTypeDto unbindWorkPlaceProgramType(String organizationGUID, Integer programType, String workPlaceGUID) throws DSKException {
        return unbindWorkPlaceProgramType(server, workPlaceGUID, programType, organizationGUID);
    }


}
