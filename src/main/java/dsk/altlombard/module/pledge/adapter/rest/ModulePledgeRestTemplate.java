/*
 * RestTemplate subclass that applies connect and read timeouts to its request factory when it is
 * constructed. It uses 15000 and 10000 milliseconds unless both values are passed in.
 */
package dsk.altlombard.module.pledge.adapter.rest;

import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

public class ModulePledgeRestTemplate extends RestTemplate
{
	/**
	 * Default in milliseconds; field initializers run before the constructor body, so init() sees
	 * either these defaults or the values just assigned.
	 */
	private int http_connect_timeout = 15000;
	private int http_read_timeout = 10000;
	
	public ModulePledgeRestTemplate()
	{
		init();
	}
	
	public ModulePledgeRestTemplate(int http_connect_timeout, int http_read_timeout)
	{
		this.http_connect_timeout = http_connect_timeout;
		this.http_read_timeout = http_read_timeout;
		init();
	}
	
	private void init()
	{
		// A freshly built RestTemplate uses a SimpleClientHttpRequestFactory, so this branch is
		// the one taken here; for a factory of any other type the timeouts are left as they were.
		if (getRequestFactory() instanceof SimpleClientHttpRequestFactory)
		{
			((SimpleClientHttpRequestFactory) getRequestFactory()).setConnectTimeout(http_connect_timeout);
			((SimpleClientHttpRequestFactory) getRequestFactory()).setReadTimeout(http_read_timeout);
		}
		else if (getRequestFactory() instanceof HttpComponentsClientHttpRequestFactory)
		{
			((HttpComponentsClientHttpRequestFactory) getRequestFactory()).setReadTimeout(http_read_timeout);
			((HttpComponentsClientHttpRequestFactory) getRequestFactory()).setConnectTimeout(http_connect_timeout);
		}
	}
}
