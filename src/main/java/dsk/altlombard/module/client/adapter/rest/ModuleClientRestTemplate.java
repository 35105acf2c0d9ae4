/*
 * RestTemplate whose constructors store connect and read timeouts, then apply them to the request
 * factory when it is one of two known types.
 */
package dsk.altlombard.module.client.adapter.rest;

import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

public class ModuleClientRestTemplate extends RestTemplate  {
	
	/**
	 * Defaults in milliseconds, used by the no-arg constructor; the field initializers run before
	 * its body calls init.
	 */
	private int http_connect_timeout = 15000;
	private int http_read_timeout = 10000;
	
	public ModuleClientRestTemplate() {
		init();
	}
	
	public ModuleClientRestTemplate(int http_connect_timeout, int http_read_timeout) {
		this.http_connect_timeout = http_connect_timeout;
		this.http_read_timeout = http_read_timeout;
		
		init();
	}
	
	private void init() {
		// The plain RestTemplate factory is SimpleClientHttpRequestFactory; any other factory type
		// keeps its own timeouts.
		if(getRequestFactory() instanceof SimpleClientHttpRequestFactory) {
			((SimpleClientHttpRequestFactory)getRequestFactory()).setConnectTimeout(http_connect_timeout);
			((SimpleClientHttpRequestFactory)getRequestFactory()).setReadTimeout(http_read_timeout);
		}
		else if(getRequestFactory() instanceof HttpComponentsClientHttpRequestFactory) {
			((HttpComponentsClientHttpRequestFactory)getRequestFactory()).setReadTimeout(http_read_timeout);
			((HttpComponentsClientHttpRequestFactory)getRequestFactory()).setConnectTimeout(http_connect_timeout);
		}		
	}	
}
