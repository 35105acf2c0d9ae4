package dsk.altrepository.adapter.rest;

import dsk.altrepository.common.ServiceAltRepositoryPublic;
import dsk.altrepository.common.dto.GroupDto;
import dsk.altrepository.common.dto.UnitDto;
import dsk.altrepository.common.dto.UserDto;
import dsk.altrepository.common.dto.WorkPlaceDto;
import dsk.altrepository.common.dto.general.ProgramTypeDto;
import dsk.repository.entity.UnitType;
import dsk.altrepository.common.objects.FUnitGroup;
import dsk.altrepository.common.rest.UnitDtos;
import dsk.altrepository.common.rest.UserDtos;
import dsk.altrepository.common.rest.WorkPlaceDtos;
import dsk.common.DSKException;

import java.time.LocalDate;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Primary;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

@Primary
@Component
public class AltRepositoryPublicRest implements ServiceAltRepositoryPublic {
    private static final String getUnitsForUser = "/v1/getUnitsForUser";
    private static final String url_comparePassword = "/v1/comparePassword";
    private static final String url_getAllChildUnitsForUnit = "/v1/getAllChildUnitsForUnit";
    private static final String url_getAllParentAndChildUnits = "/v1/getAllParentAndChildUnits";
    private static final String url_getParentUnitForUnit = "/v1/getParentUnitForUnit";
    private static final String url_getUnit = "/v1/getUnit";
    private static final String url_getUnits = "/v1/getUnits";
    private static final String url_getUnitsForWorkPlace = "/v1/getUnitsForWorkPlace";
    private static final String url_getUser = "/v1/getUser";
    private static final String url_getUserByLogin = "/v1/getUserByLogin";
    private static final String url_getUsersByLogin = "/v1/getUsersByLogin";
    private static final String url_getUsersByProgramType = "/v1/getUsersByProgramType";
    private static final String url_getWorkPlacesByProgramType = "/v1/getWorkPlacesByProgramType";
    private static final String url_getWorkPlacesForUnit = "/v1/getWorkPlacesForUnit";

    /**
     * Host, optionally with a port, of the remote repository, taken from the repository_server
     * property with the default repository.reference. The "" initializer only holds until Spring
     * injects the field. The value is read on every call, so setServer takes effect on the next
     * request.
     */
    @Value("${repository_server:repository.reference}")
    private String server = "";

    /**
     * Connect timeout in milliseconds, handed to the template's request factory; the default 15000
     * is 15 seconds.
     */
    @Value("${http_connect_timeout:15000}")
    private int http_connect_timeout = 15000;

    /**
     * Read timeout in milliseconds, defaulting to 10000. Like the connect timeout, it is only read
     * when getRestTemplate first builds the template.
     */
    @Value("${http_read_timeout:10000}")
    private int http_read_timeout = 10000;

    private AltRepositoryRestTemplate restTemplate = null;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    /**
     * Returns the one template used by every request, creating it on the first call with the
     * injected timeouts. Later calls reuse it, so the timeout values are fixed once the first
     * request has been made.
     */
    private AltRepositoryRestTemplate getRestTemplate() {
        if (this.restTemplate == null) {
            this.restTemplate = new AltRepositoryRestTemplate(http_connect_timeout, http_read_timeout);
        }
        return this.restTemplate;
    }

    @Override
    public List<UnitDto> getUnitsForUser(
            String organizationGUID,
            String userGUID,
            Integer programTypeCode
    ) throws DSKException {
        try {
            String url = "http://" + server + getUnitsForUser;
            // fromHttpUrl parses the base URL and each queryParam appends a name=value pair, e.g.
            // ?organizationGUID=A&userGUID=B&programTypeCode=3. toUriString percent-encodes the
            // values, which is why the template is set up to leave the string alone.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("userGUID", userGUID)
                    .queryParam("programTypeCode", programTypeCode);
            // The entity carries an empty header set and no body, so the GET goes out with only
            // the template's default headers.
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            // exchange performs the GET and converts the JSON response into the UnitDtos wrapper.
            // A 4xx or 5xx status makes the template's default error handler throw, and the catch
            // below wraps that exception.
            ResponseEntity<UnitDtos> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    UnitDtos.class
            );
            // Unwraps the list from the wrapper. An empty response body makes getBody() return
            // null; the resulting NullPointerException is converted to DSKException by the catch
            // instead of reaching the caller raw.
            return data.getBody().getUnits();
        } catch (Exception e) {
            // A DSKException is rethrown unchanged. Any other exception becomes a DSKException
            // whose message is e.toString() (class name plus message), with the original kept as
            // its cause. initCause is declared to return Throwable, hence the second cast.
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public List<UserDto> getUsersByProgramType(
            String organizationGUID,
            Integer programType
    ) throws DSKException {
        try {
            // Same request pattern as getUnitsForUser, but here the program filter is sent under
            // the name programType, whereas getUnitsForUser sends programTypeCode.
            String url = "http://" + server + url_getUsersByProgramType;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("programType", programType);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<UserDtos> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    UserDtos.class
            );
            return data.getBody().getUsers();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public List<UserDto> getUsersByLogin(String login) throws DSKException {
        try {
            // Only the login is sent; this request adds no organizationGUID parameter, unlike
            // getUserByLogin.
            String url = "http://" + server + url_getUsersByLogin;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url).queryParam("login", login);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<UserDtos> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    UserDtos.class
            );
            return data.getBody().getUsers();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public UserDto getUserByLogin(
            String organizationGUID,
            String login
    ) throws DSKException {
        try {
            String url = "http://" + server + url_getUserByLogin;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("login", login)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            // This call encodes through build().encode() before toUriString(), while the other
            // methods rely on toUriString() alone. Either way the string is already
            // percent-encoded, so a login with spaces or non-ASCII letters travels as %-escapes
            // and the template does not encode it again.
            ResponseEntity<UserDto> data = getRestTemplate().exchange(
                    builder.build().encode().toUriString(),
                    HttpMethod.GET,
                    entity,
                    UserDto.class
            );
            // The body is returned as is, so a response without a body yields null here instead of
            // an exception.
            return data.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public UserDto getUser(String organizationGUID, String userGUID) throws DSKException {
        try {
            String url = "http://" + server + url_getUser;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("userGUID", userGUID)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<UserDto> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    UserDto.class
            );
            // As in getUserByLogin, a missing body comes back as null, not as DSKException.
            return data.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public boolean isEmptyPassword(String organizationGUID, String userGUID) throws DSKException {
        return false;
    }

    @Override
    public boolean isChangePassword(String organizationGUID, String userGUID) throws DSKException {
        return false;
    }

    @Override
    public void changePassword(
            String organizationGUID,
            String userGUID,
            String password_old,
            String password_new,
            boolean skip_control
    ) throws DSKException {

    }

    @Override
    public boolean comparePassword(
            String organizationGUID,
            String userGUID,
            String password
    ) throws DSKException {
        try {
            // The endpoint's reply is mapped to Boolean, so a JSON true or false is expected as
            // the whole body.
            String url = "http://" + server + url_comparePassword;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("userGUID", userGUID)
                    .queryParam("password", password)
                    .queryParam("organizationGUID", organizationGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<Boolean> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    Boolean.class
            );
            // The Boolean body is auto-unboxed to boolean. A null body therefore throws
            // NullPointerException, which the catch turns into DSKException instead of returning
            // false.
            return data.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public LocalDate getDataExpirationPassword(String organizationGUID, String userGUID) throws DSKException {
        return null;
    }

    @Override
    public List<WorkPlaceDto> getWorkPlacesForUnit(
            String organizationGUID,
            String unitGUID,
            Integer programType
    ) throws DSKException {
        try {
            // Lists the work places of one unit, filtered by program type. The WorkPlaceDtos
            // wrapper supplies the list through getWorkPlaces.
            String url = "http://" + server + url_getWorkPlacesForUnit;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("programType", programType);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<WorkPlaceDtos> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    WorkPlaceDtos.class
            );
            return data.getBody().getWorkPlaces();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public List<UnitDto> getAllParentAndChildUnits(
            String organizationGUID,
            String unitGUID,
            Integer programType,
            boolean only_active
    ) throws DSKException {
        try {
            String url = "http://" + server + url_getAllParentAndChildUnits;
            // only_active is a primitive boolean, so it is always sent, as only_active=true or
            // only_active=false.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("programType", programType)
                    .queryParam("only_active", only_active);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<UnitDtos> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    UnitDtos.class
            );
            return data.getBody().getUnits();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public List<WorkPlaceDto> getWorkPlacesByProgramType(
            String organizationGUID,
            Integer programType
    ) throws DSKException {
        try {
            // Same pattern as getUsersByProgramType, but it returns work places through the
            // WorkPlaceDtos wrapper.
            String url = "http://" + server + url_getWorkPlacesByProgramType;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("programType", programType);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<WorkPlaceDtos> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    WorkPlaceDtos.class
            );
            return data.getBody().getWorkPlaces();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public List<UnitDto> getUnitsForWorkPlace(
            String organizationGUID,
            String workPlaceGUID,
            Integer programType
    ) throws DSKException {
        try {
            // The work place is identified by the workPlaceGUID parameter, and the result is the
            // unit list from the UnitDtos wrapper.
            String url = "http://" + server + url_getUnitsForWorkPlace;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("workPlaceGUID", workPlaceGUID)
                    .queryParam("programType", programType);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<UnitDtos> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    UnitDtos.class
            );
            return data.getBody().getUnits();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public List<UnitDto> getAllChildUnitsForUnit(
            String organizationGUID,
            String unitGUID,
            Integer programTypeCode,
            boolean only_active
    ) throws DSKException {
        try {
            // Uses the same endpoint as the UnitType overload below. This variant sends
            // only_active and no type parameter.
            String url = "http://" + server + url_getAllChildUnitsForUnit;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("programTypeCode", programTypeCode)
                    .queryParam("only_active", only_active);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<UnitDtos> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    UnitDtos.class
            );
            return data.getBody().getUnits();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public UnitDto getUnit(String organizationGUID, String unitGUID) throws DSKException {
        try {
            String url = "http://" + server + url_getUnit;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<UnitDto> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    UnitDto.class
            );
            // A missing body yields null here, as in getUser.
            return data.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public List<UnitDto> getUnits(String organizationGUID, List<String> unitGUIDs) throws DSKException {
        try {
            String url = "http://" + server + url_getUnits;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUIDs", unitGUIDs);
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<UnitDtos> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    UnitDtos.class
            );
            return data.getBody().getUnits();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public List<UserDto> getUsersByUnit(
            String organizationGUID,
            String unitGUID,
            Integer programType,
            boolean only_active
    ) throws DSKException {
        return null;
    }

    @Override
    public List<GroupDto> getGroupsByUnit(
            String organizationGUID,
            String unitGUID,
            Integer programType
    ) throws DSKException {
        return null;
    }

    @Override
    public UnitDto getParentUnitForUnit(
            String organizationGUID,
            String unitGUID,
            UnitType type,
            Integer programType
    ) throws DSKException {
        try {
            String url = "http://" + server + url_getParentUnitForUnit;
            // Sends the program type under programTypeCode and the unit type as its enum constant
            // name. type must be non-null, because type.name() would otherwise throw
            // NullPointerException, which the catch wraps as DSKException.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("programTypeCode", programType)
                    .queryParam("type", type.name());
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<UnitDto> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    UnitDto.class
            );
            return data.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Overload told apart from the boolean one by its UnitType parameter. It calls the same
     * getAllChildUnitsForUnit path but sends type instead of only_active, so a null type ends in
     * DSKException just as in getParentUnitForUnit.
     */
    @Override
    public List<UnitDto> getAllChildUnitsForUnit(
            String organizationGUID,
            String unitGUID,
            UnitType type,
            Integer programTypeCode
    ) throws DSKException {
        try {
            String url = "http://" + server + url_getAllChildUnitsForUnit;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("unitGUID", unitGUID)
                    .queryParam("programTypeCode", programTypeCode)
                    .queryParam("type", type.name());
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<UnitDtos> data = getRestTemplate().exchange(
                    builder.toUriString(),
                    HttpMethod.GET,
                    entity,
                    UnitDtos.class
            );
            return data.getBody().getUnits();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    @Override
    public WorkPlaceDto getWorkPlace(
            String organizationGUID,
            String workPlaceGUID
    ) {
        return null;
    }

    @Override
    public List<ProgramTypeDto> getProgramTypesForWorkPlace(
            String organizationGUID,
            String workPlaceGUID
    ) throws DSKException {
        return null;
    }

    @Override
    public List<ProgramTypeDto> getProgramTypesForUser(
            String organizationGUID,
            String userGUID
    ) throws DSKException {
        return null;
    }

    @Override
    public List<FUnitGroup> getFUnitGroupsForWorkPlace(
            String organizationGUID,
            String workPlaceGUID,
            Integer programType
    ) throws DSKException {
        return null;
    }

    @Override
    public List<FUnitGroup> getFUnitGroupsForUser(
            String organizationGUID,
            String userGUID,
            Integer programType
    ) throws DSKException {
        return null;
    }

    @Override
    public List<FUnitGroup> getFUnitGroupsForUserWorkplace(
            String organizationGUID,
            String userGUID,
            String workPlaceGUID,
            Integer programType
    ) throws DSKException {
        return null;
    }
}
