/*
 * Spring configuration that registers components found in the rest adapter package through
 * component scanning.
 */
package dsk.altlombard.module.pledge.adapter.rest;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@ComponentScan("dsk.altlombard.module.pledge.adapter.rest")
@Configuration
public class ModulePledgeAdapterRestConfiguration
{
	
}
