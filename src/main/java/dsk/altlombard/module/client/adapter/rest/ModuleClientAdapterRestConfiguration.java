/*
 * Spring configuration that component-scans this adapter package, registering
 * ModuleClientAdapterRest as a bean when imported.
 */
package dsk.altlombard.module.client.adapter.rest;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan(basePackages = {"dsk.altlombard.module.client.adapter.rest"})
public class ModuleClientAdapterRestConfiguration {
}
