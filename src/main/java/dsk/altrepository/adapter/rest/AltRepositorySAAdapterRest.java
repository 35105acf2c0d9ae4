package dsk.altrepository.adapter.rest;

import dsk.altrepository.common.ServiceAltRepositorySA;
import dsk.altrepository.common.dto.SAGroupDto;
import dsk.altrepository.common.dto.SAUserDto;
import dsk.altrepository.common.dto.general.ActionDto;
import dsk.altrepository.common.dto.general.SectionDto;
import dsk.altrepository.common.dto.wraps.ActionsDto;
import dsk.altrepository.common.dto.wraps.SAGroupsDto;
import dsk.altrepository.common.dto.wraps.SAUsersDto;
import dsk.altrepository.common.dto.wraps.SectionsDto;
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

@Primary
@Component
public class AltRepositorySAAdapterRest implements ServiceAltRepositorySA {

    /**
     * Path segments: a /v1/repository/... prefix picks the operation and a short segment picks the
     * entity, appended in that order, so url_repository_update + url_sauser gives
     * /v1/repository/update/sauser.
     */
    private static final String url_action = "/action";
    private static final String url_group = "/group";
    private static final String url_password = "/password";
    private static final String url_programtype = "/programtype";
    private static final String url_repository_activate = "/v1/repository/activate";
    private static final String url_repository_bind = "/v1/repository/bind";
    private static final String url_repository_delete = "/v1/repository/delete";
    private static final String url_repository_get_all = "/v1/repository/get";
    private static final String url_repository_unbind = "/v1/repository/unbind";
    private static final String url_repository_update = "/v1/repository/update";
    private static final String url_sagroup = "/sagroup";
    private static final String url_sauser = "/sauser";
    private static final String url_section = "/section";
    private static final String url_user = "/user";
    private static final String url_workplace = "/workplace";

    /**
     * Every request in this class goes through this injected template, so its message converters
     * decide how DTOs are written to and read from JSON.
     */
    @Autowired
    RestTemplate restTemplate;

    @Value("${repository_server:repository.reference}")
    private String server = "";

    public String getServer() {
        return server;
    }

    /**
     * Each interface method reads this field at call time, so a new value applies to every later
     * call; calls already under way keep the host they were given.
     */
    public void setServer(String server) {
        this.server = server;
    }

    /**
     * The interface methods from here down only pass the current server to the overload of the
     * same name; URL shape, HTTP method and error handling all live in those overloads.
     */
    @Override
    public List<ActionDto> getActions(Integer programType) throws DSKException {
        return getActions(this.server, programType);
    }

    @Override
    public List<SectionDto> getSections(Integer programType) throws DSKException {
        return getSections(this.server, programType);
    }

    @Override
    public List<SAUserDto> getSAUsersForUser(String organizationGUID, String userGUID) throws DSKException {
        return getSAUsersForUser(this.server, organizationGUID, userGUID);
    }

    @Override
    public List<SAGroupDto> getSAGroupsForGroup(String organizationGUID, String groupGUID) throws DSKException {
        return getSAGroupsForGroup(this.server, organizationGUID, groupGUID);
    }

    @Override
    public Object updateAction(ActionDto action) throws DSKException {
        return updateAction(this.server, action);
    }

    @Override
    public Object updateSection(SectionDto section) throws DSKException {
        return updateSection(this.server, section);
    }

    @Override
    public Object updateSAUser(String organizationGUID, SAUserDto saUser) throws DSKException {
        return updateSAUser(this.server, organizationGUID, saUser);
    }

    @Override
    public Object updateSAGroup(String organizationGUID, SAGroupDto saGroup) throws DSKException {
        return updateSAGroup(this.server, organizationGUID, saGroup);
    }

    /**
     * Resolves to the public deleteAction(String, String) overload, which callers may also invoke
     * directly with another host.
     */
    @Override
    public ActionDto deleteAction(String code) throws DSKException {
        return deleteAction(this.server, code);
    }

    @Override
    public SectionDto deleteSection(String code) throws DSKException {
        return deleteSection(this.server, code);
    }

    @Override
    public SAUserDto deleteSAUser(String organizationGUID, String guid) throws DSKException {
        return deleteSAUser(this.server, organizationGUID, guid);
    }

    @Override
    public SAGroupDto deleteSAGroup(String organizationGUID, String guid) throws DSKException {
        return deleteSAGroup(this.server, organizationGUID, guid);
    }

    @Override
    public SectionDto activeSection(String organizationGUID, String code) throws DSKException {
        return activeSection(this.server, organizationGUID, code);
    }

    private List<ActionDto> getActions(String server, Integer programType) throws DSKException {
        try {
            String url = "http://" + server + url_repository_get_all + url_action;
            // fromHttpUrl rejects a malformed URL with IllegalArgumentException, which the catch
            // below turns into a DSKException.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("programType", programType);
            HttpHeaders headers = new HttpHeaders();
            // A GET sends no body, so the entity carries only empty headers.
            HttpEntity<?> entity = new HttpEntity<Object>(headers);
            ResponseEntity<ActionsDto> data
                    = restTemplate.exchange(
                            builder.toUriString(),
                            HttpMethod.GET,
                            entity,
                            ActionsDto.class);
            // If the response has no body, getBody() is null and the resulting
            // NullPointerException is wrapped by the catch like any other failure.
            return data.getBody().getActions();
        } catch (Exception e) {
            // An exception that is already a DSKException is rethrown unchanged; anything else,
            // such as the HttpClientErrorException or HttpServerErrorException RestTemplate raises
            // on a 4xx or 5xx status, becomes a DSKException whose message is the original
            // toString() and whose cause is the original.
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Same flow as getActions, but against /v1/repository/get/section and unwrapping a
     * SectionsDto.
     */
    private List<SectionDto> getSections(String server, Integer programType) throws DSKException {
        try {
            String url = "http://" + server + url_repository_get_all + url_section;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("programType", programType);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<Object>(headers);
            ResponseEntity<SectionsDto> data
                    = restTemplate.exchange(
                            builder.toUriString(),
                            HttpMethod.GET,
                            entity,
                            SectionsDto.class);
            return data.getBody().getSections();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Lists the SA users linked to one user of one organization via GET
     * /v1/repository/get/sauser/user with organizationGUID and userGUID as query parameters.
     */
    private List<SAUserDto> getSAUsersForUser(String server, String organizationGUID, String userGUID) throws DSKException {
        try {
            String url = "http://" + server + url_repository_get_all + url_sauser + url_user;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("userGUID", userGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<Object>(headers);
            ResponseEntity<SAUsersDto> data
                    = restTemplate.exchange(
                            builder.toUriString(),
                            HttpMethod.GET,
                            entity,
                            SAUsersDto.class);
            return data.getBody().getSaUsers();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Lists the SA groups linked to one group via GET /v1/repository/get/sagroup/group with
     * organizationGUID and groupGUID as query parameters.
     */
    private List<SAGroupDto> getSAGroupsForGroup(String server, String organizationGUID, String groupGUID) throws DSKException {
        try {
            String url = "http://" + server + url_repository_get_all + url_sagroup + url_group;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("groupGUID", groupGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<Object>(headers);
            ResponseEntity<SAGroupsDto> data
                    = restTemplate.exchange(
                            builder.toUriString(),
                            HttpMethod.GET,
                            entity,
                            SAGroupsDto.class);
            return data.getBody().getSaGroups();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Sends the action as the JSON body of a PUT to /v1/repository/update/action.
     */
    private Object updateAction(String server, ActionDto dto) throws DSKException {
        try {
            String url = "http://" + server + url_repository_update + url_action;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url);
            HttpHeaders headers = new HttpHeaders();
            // Declaring JSON tells the converter chain to serialize the DTO as JSON rather than
            // choosing by type alone.
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<Object>(dto, headers);
            // Returns the whole ResponseEntity, status and headers included, not only the body;
            // the body is read as a generic Object, so its shape depends on what the server sends.
            return restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity, Object.class);
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Same as updateAction, but PUTs the section to /v1/repository/update/section.
     */
    private Object updateSection(String server, SectionDto dto) throws DSKException {
        try {
            String url = "http://" + server + url_repository_update + url_section;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<Object>(dto, headers);
            return restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity, Object.class);
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * The organization travels as a query parameter while the SA user is the JSON body, giving for
     * example PUT .../v1/repository/update/sauser?organizationGUID=X.
     */
    private Object updateSAUser(String server, String organizationGUID, SAUserDto dto) throws DSKException {
        try {
            String url = "http://" + server + url_repository_update + url_sauser;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<Object>(dto, headers);
            return restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity, Object.class);
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Same as updateSAUser, but for an SA group at /v1/repository/update/sagroup.
     */
    private Object updateSAGroup(String server, String organizationGUID, SAGroupDto dto) throws DSKException {
        try {
            String url = "http://" + server + url_repository_update + url_sagroup;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<Object>(dto, headers);
            return restTemplate.exchange(
                    builder.toUriString(),
                    HttpMethod.PUT,
                    entity, Object.class);
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }


    public ActionDto deleteAction(String server, String code) throws DSKException {
        try {
            String url = "http://" + server + url_repository_delete + url_action;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url).queryParam("code", code);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<Object>(headers);
            ResponseEntity<ActionDto> data
                    = restTemplate.exchange(
                            builder.toUriString(),
                            HttpMethod.PUT,
                            entity,
                            ActionDto.class);
            // Returns whatever ActionDto the server puts in the response, or null if it sends no
            // body.
            return data.getBody();

        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

    }

    /**
     * Same pattern as deleteAction for sections, via PUT to /v1/repository/delete/section?code=...
     */
    private SectionDto deleteSection(String server, String code) throws DSKException {
        try {
            String url = "http://" + server + url_repository_delete + url_section;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url).queryParam("code", code);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<Object>(headers);
            ResponseEntity<SectionDto> data
                    = restTemplate.exchange(
                            builder.toUriString(),
                            HttpMethod.PUT,
                            entity,
                            SectionDto.class);
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * The interface passes the SA user's identifier as guid; here it is sent under the query name
     * saUserGUID alongside organizationGUID.
     */
    private SAUserDto deleteSAUser(String server, String organizationGUID, String saUserGUID) throws DSKException {
        try {
            String url = "http://" + server + url_repository_delete + url_sauser;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("saUserGUID", saUserGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<Object>(headers);
            ResponseEntity<SAUserDto> data
                    = restTemplate.exchange(
                            builder.toUriString(),
                            HttpMethod.PUT,
                            entity,
                            SAUserDto.class);
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Mirrors deleteSAUser for groups, sending the identifier under the query name saGroupGUID.
     */
    private SAGroupDto deleteSAGroup(String server, String organizationGUID, String saGroupGUID) throws DSKException {
        try {
            String url = "http://" + server + url_repository_delete + url_sagroup;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("saGroupGUID", saGroupGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<Object>(headers);
            ResponseEntity<SAGroupDto> data
                    = restTemplate.exchange(
                            builder.toUriString(),
                            HttpMethod.PUT,
                            entity,
                            SAGroupDto.class);
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    private SectionDto activeSection(String server, String organizationGUID, String code) throws DSKException {
        try {
            String url = "http://" + server + url_repository_activate + url_section;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("code", code);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<Object>(headers);
            ResponseEntity<SectionDto> data
                    = restTemplate.exchange(
                            builder.toUriString(),
                            HttpMethod.PUT,
                            entity,
                            SectionDto.class);
            // Null when the server replies with an empty body, since only a failure, not an empty
            // reply, is turned into a DSKException.
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }
}
