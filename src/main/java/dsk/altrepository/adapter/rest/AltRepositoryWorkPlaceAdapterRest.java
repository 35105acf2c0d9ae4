package dsk.altrepository.adapter.rest;

import dsk.altrepository.common.ServiceAltRepositoryWorkPlace;
import dsk.altrepository.common.dto.WorkPlaceDto;
import dsk.altrepository.common.dto.wraps.WorkPlacesDto;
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
public class AltRepositoryWorkPlaceAdapterRest implements ServiceAltRepositoryWorkPlace  {
    private final static String url_repository_delete ="/v1/repository/delete";
    private final static String url_repository_update ="/v1/repository/update";
    private final static String url_repository_activate ="/v1/repository/activate";
    private final static String url_repository_get_all ="/v1/repository/get";

    /**
     * Resource segments appended after an action prefix. Listing by unit stacks two of them,
     * giving ".../v1/repository/get/workplace/unit".
     */
    private final static String url_user ="/user";
    private final static String url_group ="/group";
    private final static String url_unit ="/unit";
    private final static String url_programtype ="/programtype";
    private final static String url_workplace ="/workplace";
    private final static String url_section ="/section";

    /**
     * Filled by Spring field injection after construction. On an instance built with new it stays
     * null unless set some other way, and the first exchange then throws a NullPointerException,
     * which is wrapped in a DSKException.
     */
    @Autowired
    RestTemplate restTemplate;

    /**
     * Host (and optional port) with no scheme. If the "repository_server" property is missing,
     * Spring puts "repository.reference" here, which replaces the "" initializer.
     */
    @Value("${repository_server:repository.reference}")
    private String server = "";

    public AltRepositoryWorkPlaceAdapterRest() {
    }

    public String getServer() {
        return this.server;
    }

    /**
     * A new server takes effect on the next call, because each public method reads the field
     * afresh and no URL is cached.
     */
    public void setServer(String server) {
        this.server = server;
    }

    /**
     * Sends a GET with empty headers and returns the list held in the WorkPlacesDto body. If the
     * response has no body, getBody() returns null; the NullPointerException that follows is
     * caught below and rethrown as a DSKException.
     */
    private List<WorkPlaceDto> getWorkPlaces(String server, String organizationGUID) throws DSKException {
        try {
            String url = "http://"+server+url_repository_get_all+url_workplace;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();

            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<WorkPlacesDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity, WorkPlacesDto.class);
            return data.getBody().getWorkPlaces();
        } catch (Exception e) {
            // A DSKException passes through unchanged. Any other exception, such as a RestTemplate
            // error or an invalid URL rejected by fromHttpUrl, becomes a DSKException whose
            // message is the original's toString() and whose cause is the original. initCause
            // returns Throwable, hence the cast back.
            throw e instanceof DSKException ? (DSKException)e : (DSKException)(new DSKException(e.toString())).initCause(e);
        }
    }

    /**
     * Works like the organization listing but narrows the result by a second query parameter, e.g.
     * "...?organizationGUID=o1&unitGUID=u1".
     */
    private List<WorkPlaceDto> getWorkPlacesForUnit(String server, String organizationGUID, String unitGUID) throws DSKException {
        try {
            String url = "http://"+server+url_repository_get_all+url_workplace+url_unit;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID);
            HttpHeaders headers = new HttpHeaders();

            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<WorkPlacesDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity, WorkPlacesDto.class);
            return data.getBody().getWorkPlaces();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException)e : (DSKException)(new DSKException(e.toString())).initCause(e);
        }
    }

    /**
     * Sends the workplace as a JSON body in a PUT. It returns the whole ResponseEntity, status and
     * headers included, typed as Object rather than as the body.
     */
    private Object updateWorkPlace(String server, String organizationGUID, WorkPlaceDto workPlace) throws DSKException {
        try {
            String url = "http://"+server+url_repository_update+url_workplace;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);

            HttpEntity<Object> entity = new HttpEntity<>(workPlace, headers);

            return this.restTemplate.exchange(builder.toUriString(), HttpMethod.PUT, entity, Object.class);
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException)e : (DSKException)(new DSKException(e.toString())).initCause(e);
        }
    }

    /**
     * Issues a PUT, not an HTTP DELETE, to the delete path. The GUIDs travel only as query
     * parameters, and the request has a JSON content type but no body. The returned WorkPlaceDto
     * is the response body, which may be null.
     */
    private WorkPlaceDto deleteWorkPlace(String server, String organizationGUID, String workPlaceGUID) throws DSKException {
        try {
            String url = "http://"+server+url_repository_delete+url_workplace;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("workPlaceGUID", workPlaceGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);

            HttpEntity<Object> entity = new HttpEntity<>( headers);

            ResponseEntity<WorkPlaceDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.PUT, entity, WorkPlaceDto.class);
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException)e : (DSKException)(new DSKException(e.toString())).initCause(e);
        }
    }

    /**
     * Same shape as deleteWorkPlace; only the action prefix differs.
     */
    private WorkPlaceDto activateWorkPlace(String server, String organizationGUID, String workPlaceGUID) throws DSKException {
        try {
            String url = "http://"+server+url_repository_activate+url_workplace;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("workPlaceGUID", workPlaceGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);

            HttpEntity<Object> entity = new HttpEntity<>(headers);

            ResponseEntity<WorkPlaceDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.PUT, entity, WorkPlaceDto.class);
            return data.getBody();
        } catch (Exception e) {
            throw e instanceof DSKException ? (DSKException)e : (DSKException)(new DSKException(e.toString())).initCause(e);
        }
    }

    /**
     * Public entry points, each forwarding with the server field as read at call time.
     */
    public List<WorkPlaceDto> getWorkPlaces(String organizationGUID) throws DSKException {
        return getWorkPlaces(server, organizationGUID);
    }

    public List<WorkPlaceDto> getWorkPlacesForUnit(String organizationGUID, String unitGUID) throws DSKException {
        return getWorkPlacesForUnit(server, organizationGUID, unitGUID);
    }

    public Object updateWorkPlace(String organizationGUID, WorkPlaceDto workPlace) throws DSKException {
        return updateWorkPlace(server, organizationGUID, workPlace);
    }

    public WorkPlaceDto deleteWorkPlace(String organizationGUID, String workPlaceGUID) throws DSKException {
        return deleteWorkPlace(server, organizationGUID, workPlaceGUID);
    }

    /**
     * The interface method activeWorkPlace maps to the private activateWorkPlace, which targets
     * the activate path.
     */
    public WorkPlaceDto activeWorkPlace(String organizationGUID, String workPlaceGUID) throws DSKException {
        return activateWorkPlace(server, organizationGUID, workPlaceGUID);
    }

}
