/*
 * Fetches lists of program types from a remote repository service, and is the primary Spring bean
 * for the program-type service interface. Each public getter passes the current server field to a
 * private overload with the same name that takes the host explicitly. That overload builds a GET
 * URL under /v1/repository/get/programtype, adds a /workplace, /user, /unit or /group suffix with
 * a matching GUID parameter where the call needs one, and unwraps the ProgramTypesDto response
 * into its list. Every failure in these requests leaves the class as a DSKException.
 */
package dsk.altrepository.adapter.rest;

import dsk.altrepository.common.ServiceAltRepositoryProgramType;
import dsk.altrepository.common.dto.general.ProgramTypeDto;
import dsk.altrepository.common.dto.wraps.ProgramTypesDto;
import dsk.common.DSKException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Primary;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Primary
@Component
public class AltRepositoryProgramTypeAdapterRest implements ServiceAltRepositoryProgramType {

    /**
     * These path segments are joined in order; for example url_repository_get_all +
     * url_programtype + url_user gives /v1/repository/get/programtype/user.
     */
    private static final String url_group = "/group";
    private static final String url_programtype = "/programtype";
    private static final String url_repository_get_all = "/v1/repository/get";
    private static final String url_unit = "/unit";
    private static final String url_user = "/user";
    private static final String url_workplace = "/workplace";

    @Autowired
    RestTemplate restTemplate;

    /**
     * If the repository_server property is missing, Spring injects the default written after the
     * colon; setServer can replace the value later.
     */
    @Value("${repository_server:repository.reference}")
    private String server = "";

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    /**
     * Takes the host as an argument instead of reading the field, and it only filters by
     * organizationGUID.
     */
    private List<ProgramTypeDto> getProgramTypes (String server, String organizationGUID) throws DSKException {
        try {
            String url = "http://" + server + url_repository_get_all+url_programtype;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID",organizationGUID);
            // The headers are empty, so the request has no body and no headers beyond what
            // RestTemplate adds itself.
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<ProgramTypesDto> data =
                    restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity,
                            ProgramTypesDto.class);
            // A response with no body makes getBody return null, and the resulting
            // NullPointerException is wrapped by the catch like any other failure.
            return (data.getBody().getProgramTypes());

        } catch (Exception e) {
            // A DSKException passes through unchanged; any other exception becomes a DSKException
            // whose message is its toString and whose cause is the original.
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }
    /**
     * Same request shape with the /workplace suffix and a workPlaceGUID parameter added after
     * organizationGUID.
     */
    private  List<ProgramTypeDto>  getProgramTypesForWorkPlace(String server, String organizationGUID, String workPlaceGUID) throws DSKException {
        try {
            String url = "http://" + server + url_repository_get_all+url_programtype+url_workplace;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID",organizationGUID)
                    .queryParam("workPlaceGUID", workPlaceGUID);

            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<ProgramTypesDto> data =
                    restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity,
                            ProgramTypesDto.class);

            return (data.getBody().getProgramTypes());

        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }
    /**
     * Same request shape with the /user suffix and a userGUID parameter.
     */
    private List<ProgramTypeDto> getProgramTypesForUser(String server, String organizationGUID, String userGUID ) throws DSKException {
        try {
            String url = "http://" + server + url_repository_get_all+url_programtype+url_user;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID",organizationGUID)
                    .queryParam("userGUID", userGUID);

            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<ProgramTypesDto> data =
                    restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity,
                            ProgramTypesDto.class);

            return (data.getBody().getProgramTypes());

        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Same request shape with the /unit suffix and a unitGUID parameter.
     */
    private List<ProgramTypeDto> getProgramTypesForUnit(String server, String organizationGUID, String unitGUID ) throws DSKException {
        try {
            String url = "http://" + server + url_repository_get_all+url_programtype+url_unit;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID",organizationGUID)
                    .queryParam("unitGUID", unitGUID);

            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<ProgramTypesDto> data =
                    restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity,
                            ProgramTypesDto.class);
            return (data.getBody().getProgramTypes());

        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * Same request shape with the /group suffix and a groupGUID parameter.
     */
    private List<ProgramTypeDto> getProgramTypesForGroup(String server, String organizationGUID, String groupGUID ) throws DSKException {
        try {
            String url = "http://" + server + url_repository_get_all+url_programtype+url_group;
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID",organizationGUID)
                    .queryParam("groupGUID", groupGUID);

            HttpHeaders headers = new HttpHeaders();
            HttpEntity<?> entity = new HttpEntity<>(headers);

            ResponseEntity<ProgramTypesDto> data =
                    restTemplate.exchange(builder.toUriString(), HttpMethod.GET, entity,
                            ProgramTypesDto.class);
            return (data.getBody().getProgramTypes());

        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }
    }

    /**
     * The server field is read on each call, so a setServer call takes effect on the next request.
     */
    @Override
    public List<ProgramTypeDto> getProgramTypes(String organizationGUID) throws DSKException{
           return getProgramTypes(server, organizationGUID);
    }


    /**
     * Hands the call to the private overload, passing the current server and both GUIDs unchanged.
     */
    @Override
    public List<ProgramTypeDto> getProgramTypesForWorkPlace(String organizationGUID, String workPlaceGUID) throws DSKException {
        return getProgramTypesForWorkPlace(server, organizationGUID, workPlaceGUID);
    }

    /**
     * Hands the call to the private user overload with the current server.
     */
    @Override
    public List<ProgramTypeDto> getProgramTypesForUser(String organizationGUID, String userGUID) throws DSKException {
        return getProgramTypesForUser(server, organizationGUID, userGUID );
    }

    /**
     * Hands the call to the private unit overload with the current server.
     */
    @Override
    public List<ProgramTypeDto> getProgramTypesForUnit(String organizationGUID, String unitGUID) throws DSKException {
        return getProgramTypesForUnit(server, organizationGUID, unitGUID );

    }

    /**
     * Hands the call to the private group overload with the current server.
     */
    @Override
    public List<ProgramTypeDto> getProgramTypesForGroup(String organizationGUID, String groupGUID) throws DSKException {
        return getProgramTypesForGroup(server, organizationGUID, groupGUID);
    }

    @Override
    public Object updateProgramType(String organizationGUID, ProgramTypeDto programType) throws DSKException {
        return null;
    }

    @Override
    public ProgramTypeDto deleteProgramType(String organizationGUID, Integer programType) throws DSKException {
        return null;
    }
}
