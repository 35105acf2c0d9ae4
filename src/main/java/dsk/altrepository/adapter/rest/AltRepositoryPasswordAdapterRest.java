/*
 * Sends a user's password change within an organization to a remote repository service over HTTP,
 * and is the primary Spring bean for the password service interface. The host comes from the
 * repository_server property or setServer. changePassword builds a body-less POST that carries all
 * four values as query parameters, and it turns any failure into a DSKException.
 */
package dsk.altrepository.adapter.rest;

import dsk.altrepository.common.ServiceAltRepositoryPassword;
import dsk.common.DSKException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Primary;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Primary
@Component
public class AltRepositoryPasswordAdapterRest implements ServiceAltRepositoryPassword {

    private static final String url_password = "/password";

    @Autowired
    RestTemplate restTemplate;

    /**
     * If the repository_server property is unset, Spring injects the default written after the
     * colon; the empty initializer holds only until injection or setServer replaces it.
     */
    @Value("${repository_server:repository.reference}")
    private String server = "";

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    private static final String url_repository_update = "/v1/repository/update";

    @Override
    public void changePassword(String organizationGUID, String userGUID, String passwordOld, String passwordNew) throws DSKException {
        try {
            String url = "http://" + server + url_repository_update+"/password";
            // toUriString on this builder encodes the query values, so GUIDs and passwords with
            // reserved characters are escaped in the URL.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("organizationGUID", organizationGUID)
                    .queryParam("userGUID", userGUID)
                    .queryParam("passwordOld", passwordOld)
                    .queryParam("passwordNew", passwordNew);

            HttpHeaders headers = new HttpHeaders();

            // The JSON content type is declared even though the entity carries no body.
            headers.setContentType(MediaType.APPLICATION_JSON);

            HttpEntity<?> entity = new HttpEntity<>(headers);
            // Void.class discards any response body; RestTemplate by default throws on a 4xx or
            // 5xx status, and the catch below converts that exception.
            restTemplate.exchange(builder.toUriString(), HttpMethod.POST, entity, Void.class);

        } catch (Exception e) {
            // A DSKException is rethrown as is; any other exception is wrapped, using its toString
            // as the message and keeping the original as the cause.
            throw (e instanceof DSKException) ? (DSKException) e : (DSKException) new DSKException(e.toString()).initCause(e);
        }

    }
}
