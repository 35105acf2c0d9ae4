/*
 * Implements the unit service as an HTTP client of a repository server. Each public interface
 * method passes the current server field to a private overload. That overload builds an http URL
 * from the server address, a fixed path and query parameters, then sends it through the shared
 * RestTemplate. Reads use GET and unwrap a list from a wrapper DTO; updates, deletes and
 * activations all use PUT, and only updates send a JSON body. Every private request method turns
 * any exception into a DSKException that keeps the original as its cause, so callers deal with one
 * checked exception type.
 */
package dsk.altrepository.adapter.rest;

import dsk.altrepository.common.ServiceAltRepositoryUnit;
import dsk.altrepository.common.dto.UnitDto;
import dsk.altrepository.common.dto.UnitWorkPeriodDto;
import dsk.altrepository.common.dto.wraps.UnitWorkPeriodsDto;
import dsk.altrepository.common.dto.wraps.UnitsDto;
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
 * Marked primary so that, when more than one bean implements the unit service interface, Spring
 * injects this one by default.
 */
@Component
@Primary
public class AltRepositoryUnitAdapterRest implements ServiceAltRepositoryUnit {

    private static final String url_unit = "/unit";
    private static final String url_repository_get_all = "/v1/repository/get";
    private static final String url_group = "/group";
    private static final String url_user = "/user";
    private static final String url_repository_delete = "/v1/repository/delete";
    private static final String url_repository_activate = "/v1/repository/activate";
    private static final String url_repository_update = "/v1/repository/update";
    private static final String url_workperiod = "/workperiod";

    /**
     * Shared client for every request below; its message converters turn DTO bodies into JSON and
     * JSON replies into the DTO classes.
     */
    @Autowired
    RestTemplate restTemplate;

    @Value("${repository_server:repository.reference}")
    private String server = "";

    public String getServer() {
        return server;
    }

    /**
     * A new address applies from the next call on, because each public method reads this field
     * when invoked and no URL is cached.
     */
    public void setServer(String server) {
        this.server = server;
    }

    private List<UnitDto> getUnits(final String server, final String organizationGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/get/unit";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url).queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<UnitsDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity, UnitsDto.class);
            // If the reply has no body, getBody returns null and this line throws
            // NullPointerException, which the catch turns into a DSKException. If the wrapper's
            // list is null, null is returned to the caller.
            return data.getBody().getUnits();
        } catch (Exception e) {
            // A DSKException is rethrown as it is. Anything else, such as a RestTemplate error for
            // an HTTP error status or a connection failure, is wrapped in a new DSKException whose
            // message is the original's toString and whose cause is the original.
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Same shape as getUnits but sent to .../get/unit/user, with the parameters appended in the
     * order shown, e.g. ?organizationGUID=org1&userGUID=u7.
     */
    private List<UnitDto> getUnitsForUser(final String server, final String organizationGUID, final String userGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/get/unit/user";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("userGUID", userGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<UnitsDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity, UnitsDto.class);
            return data.getBody().getUnits();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Group variant of the unit lookup. The group GUID goes in the groupGUID parameter, and the
     * result is unwrapped from UnitsDto like the other list reads.
     */
    private List<UnitDto> getUnitsForGroup(final String server, final String organizationGUID, final String groupGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/get/unit/group";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("groupGUID", groupGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<UnitsDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity, UnitsDto.class);
            return data.getBody().getUnits();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Reads the work periods of one unit. The reply is a UnitWorkPeriodsDto, so its
     * getUnitWorkPeriods list is returned instead of a unit list.
     */
    private List<UnitWorkPeriodDto> getUnitWorkPeriodsForUnit(final String server, final String organizationGUID, final String unitGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/get/unit/workperiod";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);
            ResponseEntity<UnitWorkPeriodsDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity, UnitWorkPeriodsDto.class);
            return data.getBody().getUnitWorkPeriods();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Sends the unit DTO as a JSON body with PUT to .../update/unit. Only the organization GUID
     * goes in the query, so the unit appears only in the body.
     */
    private Object updateUnit(final String server, final String organizationGUID, final UnitDto dto) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/update/unit";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID);

            HttpHeaders headers = new HttpHeaders();
            // The JSON content type tells the RestTemplate converters to serialize the DTO as
            // JSON.
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(dto, headers);
            // Returns the whole ResponseEntity, with status, headers and body, typed only as
            // Object rather than as a DTO.
            return restTemplate.exchange(builder.toUriString(), HttpMethod.PUT, entity, Object.class);
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Work-period counterpart of updateUnit. It sends the UnitWorkPeriodDto as JSON with PUT to
     * .../update/unit/workperiod and also returns the raw ResponseEntity.
     */
    private Object updateUnitWorkPeriod(final String server, final String organizationGUID, final UnitWorkPeriodDto dto) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/update/unit/workperiod";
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
     * Deletion is requested with a bodiless PUT rather than HTTP DELETE. The unit is named by the
     * unitGUID query parameter, and the reply is read back as a UnitDto.
     */
    private UnitDto deleteUnit(final String server, final String organizationGUID, final String unitGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/delete/unit";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID);

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<UnitDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.PUT, entity, UnitDto.class);
            return data.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Removes one work period by its own guid parameter, not by a unit GUID. Like deleteUnit it
     * uses a bodiless PUT, and it returns the reply body, which is null if the server sends none.
     */
    private UnitWorkPeriodDto deleteUnitWorkPeriod(final String server, final String organizationGUID, final String guid) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/delete/unit/workperiod";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("guid", guid);

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<UnitWorkPeriodDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.PUT, entity, UnitWorkPeriodDto.class);
            return data.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Follows the deleteUnit pattern exactly; only the path differs, .../activate/unit.
     */
    private UnitDto activateUnit(final String server, final String organizationGUID, final String unitGUID) throws DSKException {
        try {
            final String url = "http://" + server + "/v1/repository/activate/unit";
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID);

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> entity = new HttpEntity<>(headers);
            ResponseEntity<UnitDto> data = restTemplate.exchange(builder.toUriString(), HttpMethod.PUT, entity, UnitDto.class);
            return data.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Delegates with the current server field, so whatever Spring or setServer last stored decides
     * which host is called.
     */
    @Override
    public List<UnitDto> getUnits(String organizationGUID) throws DSKException {
        return getUnits(server, organizationGUID);
    }

    @Override
    public List<UnitDto> getUnitsForUser(final String organizationGUID, final String userGUID) throws DSKException {
        return getUnitsForUser(server, organizationGUID, userGUID);
    }

    @Override
    public List<UnitDto> getUnitsForGroup(final String organizationGUID, final String groupGUID) throws DSKException {
        return getUnitsForGroup(server, organizationGUID, groupGUID);
    }

    @Override
    public List<UnitWorkPeriodDto> getUnitWorkPeriodsForUnit(final String organizationGUID, final String unitGUID) throws DSKException {
        return getUnitWorkPeriodsForUnit(server, organizationGUID, unitGUID);
    }

    /**
     * Passes on the private updateUnit result, which is the ResponseEntity itself, not a DTO.
     */
    @Override
    public Object updateUnit(final String organizationGUID, final UnitDto unit) throws DSKException {
        return updateUnit(server, organizationGUID, unit);
    }

    @Override
    public Object updateUnitWorkPeriod(final String organizationGUID, final UnitWorkPeriodDto user) throws DSKException {
        return updateUnitWorkPeriod(server, organizationGUID, user);
    }

    @Override
    public UnitDto deleteUnit(final String organizationGUID, final String unitGUID) throws DSKException {
        return deleteUnit(server, organizationGUID, unitGUID);
    }

    /**
     * The interface method is named activeUnit; it issues the activation request through the
     * private activateUnit.
     */
    @Override
    public UnitDto activeUnit(final String organizationGUID, final String unitGUID) throws DSKException {
        return activateUnit(server, organizationGUID, unitGUID);
    }

    @Override
    public UnitWorkPeriodDto deleteUnitWorkPeriod(final String organizationGUID, final String guid) throws DSKException {
        return deleteUnitWorkPeriod(server, organizationGUID, guid);
    }
}
