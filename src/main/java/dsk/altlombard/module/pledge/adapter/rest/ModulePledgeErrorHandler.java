/*
 * Response error handler that treats every status except exactly 200 as an error and reports it as
 * a RestClientException naming the status.
 */
package dsk.altlombard.module.pledge.adapter.rest;

import java.io.IOException;

import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.ResponseErrorHandler;
import org.springframework.web.client.RestClientException;

public class ModulePledgeErrorHandler implements ResponseErrorHandler
{
	@Override
	public void handleError(ClientHttpResponse response) throws IOException
	{
		throw new RestClientException("Unexpected response status: " + response.getStatusCode());
	}
	
	@Override
	public boolean hasError(ClientHttpResponse response) throws IOException
	{
		// Compares against the OK constant, so 201 or 204 also count as errors.
		return response.getStatusCode() != HttpStatus.OK;
	}
}
