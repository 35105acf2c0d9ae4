package dsk.altrepository.adapter.rest;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.DefaultUriBuilderFactory;

/**
 * Beans of the REST adapter package; repository.properties is read from the working directory and
 * may be absent, in which case defaults apply.
 */
@ComponentScan("dsk.altrepository.adapter.rest")
@Configuration
@PropertySource(ignoreResourceNotFound = true, value = {"file:${user.dir}/repository.properties"})
public class AltRepositoryAdapterRestConfiguration {

    // Plain RestTemplate with no timeouts or error handler set, shared by the adapters that
    // autowire it; it takes their URLs as already encoded by UriComponentsBuilder.
    @Bean
    public RestTemplate restTemplate() {
        RestTemplate restTemplate = new RestTemplate();
        DefaultUriBuilderFactory uriBuilderFactory = new DefaultUriBuilderFactory();
        uriBuilderFactory.setEncodingMode(DefaultUriBuilderFactory.EncodingMode.NONE);
        restTemplate.setUriTemplateHandler(uriBuilderFactory);
        return restTemplate;
    }
}
