/*
 * Builds a RestTemplate that applies caller-given connect and read timeouts and turns off URI
 * template encoding, so URL strings are sent exactly as given.
 */
package dsk.altrepository.adapter.rest;

import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.DefaultUriBuilderFactory;

public class AltRepositoryRestTemplate extends RestTemplate {
    /**
     * Millisecond defaults used by the no-argument constructor.
     */
    private int http_connect_timeout = 15000;
    private int http_read_timeout = 10000;

    public AltRepositoryRestTemplate() {
        init();
    }

    /**
     * The fields are assigned before init runs, because init reads them.
     */
    public AltRepositoryRestTemplate(int http_connect_timeout, int http_read_timeout) {
        this.http_connect_timeout = http_connect_timeout;
        this.http_read_timeout = http_read_timeout;
        init();
    }

    private void init() {
        // The callers hand in URLs that UriComponentsBuilder has already encoded.
        DefaultUriBuilderFactory uriBuilderFactory = new DefaultUriBuilderFactory();
        // NONE leaves the URL string untouched, so percent-escapes already in it are not processed
        // a second time.
        uriBuilderFactory.setEncodingMode(DefaultUriBuilderFactory.EncodingMode.NONE);
        setUriTemplateHandler(uriBuilderFactory);
        // A plain RestTemplate starts with a SimpleClientHttpRequestFactory, so the first branch
        // is the one normally taken. With any other factory type, no timeout is applied.
        if (getRequestFactory() instanceof SimpleClientHttpRequestFactory) {
            ((SimpleClientHttpRequestFactory) getRequestFactory()).setConnectTimeout(http_connect_timeout);
            ((SimpleClientHttpRequestFactory) getRequestFactory()).setReadTimeout(http_read_timeout);
        } else if (getRequestFactory() instanceof HttpComponentsClientHttpRequestFactory) {
            ((HttpComponentsClientHttpRequestFactory) getRequestFactory()).setReadTimeout(http_read_timeout);
            ((HttpComponentsClientHttpRequestFactory) getRequestFactory()).setConnectTimeout(http_connect_timeout);
        }
    }
}
