package dsk.altrepository.adapter.rest;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.web.client.RestTemplate;

/**
 * Beans of the REST adapter package; repository.properties is read from the working directory and
 * may be absent, in which case defaults apply.
 */
@ComponentScan("dsk.altrepository.adapter.rest")
@Configuration
@PropertySource(ignoreResourceNotFound = true, value = {"file:${user.dir}/repository.properties"})
public class AltRepositoryAdapterRestConfiguration {

    // Plain RestTemplate with no timeouts or error handler set, shared by the adapters that
    // autowire it.
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
