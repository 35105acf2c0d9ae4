/*
 * Client-side implementation of the pledge service interface that forwards each supported query to
 * a remote pledge server as a JSON POST over HTTP. Every remote method builds its URL from the
 * configured server plus a fixed /v1 path and wraps its arguments in a request object. It posts
 * that object through the shared ModulePledgeRestTemplate and returns the object or list unwrapped
 * from the typed response body. The template is created once in postConstruct, after Spring has
 * injected the timeouts, so every remote call depends on that step having run first. Any failure
 * reaches the caller as DSKException.
 */
package dsk.altlombard.module.pledge.adapter.rest;

import dsk.altlombard.core.common.port.ServiceRegistrationData;
import dsk.altlombard.data.common.objects.ALEntityManager;
import dsk.altlombard.module.pledge.common.ServiceAltLombardPledge;
import dsk.altlombard.module.pledge.common.param.PledgeParam;
import dsk.altlombard.module.pledge.common.rest.kassa.GetOrdersFromPeriodRequest;
import dsk.altlombard.module.pledge.common.rest.kassa.GetOrdersResponse;
import dsk.altlombard.module.pledge.common.rest.pledge.FindPledgesByNumbersRequest;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgeClientInfosOfAGivenStatusToDateTimeRequest;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgeClientInfosResponse;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgeClientStatisticInfosRequest;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgeClientStatisticInfosResponse;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgeOutPlacesFromPeriodRequest;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgeOutPlacesResponse;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgePaymentRemotesFromPeriodRequest;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgePaymentRemotesResponse;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgePaymentsFromPeriodRequest;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgePaymentsResponse;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgeRequest;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgesByClientRequest;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgesReceptionFromPeriodRequest;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgesRemainsRequest;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgesRequest;
import dsk.altlombard.module.pledge.common.rest.pledge.GetPledgesResponse;
import dsk.altlombard.pledge.common.dto.OrderDto;
import dsk.altlombard.pledge.common.dto.PledgeDto;
import dsk.altlombard.pledge.common.dto.PledgeOutPlaceDto;
import dsk.altlombard.pledge.common.dto.PledgePaymentDto;
import dsk.altlombard.pledge.common.dto.PledgePaymentRemoteDto;
import dsk.altlombard.pledge.common.objects.PledgeClientInfo;
import dsk.altlombard.pledge.common.objects.PledgeClientStatisticInfo;
import dsk.altlombard.pledge.entity.model.PledgeEntity;
import dsk.altlombard.pledge.entity.model.PledgeStatusEntity;
import dsk.common.DSKException;
import dsk.common.objects.PeriodLocalDate;
import dsk.repository.object.UnitGroup;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collection;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
public class ModulePledgeAdapterRest implements ServiceAltLombardPledge
{
	private static final String url_findPledgesByNumbers = "/v1/findPledgesByNumbers";
	private static final String url_get = "/v1/get";
	private static final String url_getOrdersFromPeriod = "/v1/getOrdersFromPeriod";
	private static final String url_getPledgeClientInfosOfAGivenStatusToDateTime = "/v1/getPledgeClientInfosOfAGivenStatusToDateTime";
	private static final String url_getPledgeClientStatisticInfos = "/v1/getPledgeClientStatisticInfos";
	private static final String url_getPledgeOutPlacesFromPeriod = "/v1/getPledgeOutPlacesFromPeriod";
	private static final String url_getPledgePaymentRemotesFromPeriod = "/v1/getPledgePaymentRemotesFromPeriod";
	private static final String url_getPledgePaymentsFromPeriod = "/v1/getPledgePaymentsFromPeriod";
	private static final String url_getPledges = "/v1/getPledges";
	private static final String url_getPledgesByClient = "/v1/getPledgesByClient";
	private static final String url_getPledgesReceptionFromPeriod = "/v1/getPledgesReceptionFromPeriod";
	private static final String url_getPledgesRemains = "/v1/getPledgesRemains";
	
	@Value("${pledge_server:pledge.lombard}")
	private String server = "";
	/**
	 * Connect timeout in milliseconds from property http_connect_timeout; like the read timeout
	 * below, it only matters through postConstruct, because the template copies the value when it
	 * is built.
	 */
	@Value("${http_connect_timeout:15000}")
	private int http_connect_timeout = 15000;
	@Value("${http_read_timeout:10000}")
	private int http_read_timeout = 10000;
	
	/**
	 * Shared HTTP client for all remote methods; it stays null until postConstruct runs, so on an
	 * instance not created by Spring every remote call ends in a NullPointerException that the
	 * catch blocks rewrap as DSKException.
	 */
	private ModulePledgeRestTemplate restTemplate = null;
	
	@PostConstruct
	public void postConstruct()
	{
		// Built here rather than in a field initializer or constructor because @Value fields are
		// injected only after construction; building the template earlier would always use the
		// hard-coded default timeouts.
		restTemplate = new ModulePledgeRestTemplate(http_connect_timeout, http_read_timeout);
	}
	
	public String getServer()
	{
		return server;
	}
	
	/**
	 * A new server takes effect on the next call, since every remote method reads getServer() when
	 * it builds its URL.
	 */
	public void setServer(String server)
	{
		this.server = server;
	}
	
	/**
	 * Returns false, and getServiceRegistrationData below returns null, so this adapter supplies
	 * no registration data.
	 */
	@Override
	public boolean isServiceRegistrationPort()
	{
		return false;
	}
	
	@Override
	public ServiceRegistrationData getServiceRegistrationData()
	{
		return null;
	}
	
	/**
	 * Fetches a single pledge by GUID; unlike the list methods, the response body is decoded
	 * directly into PledgeDto with no wrapper object.
	 */
	@Override
	public PledgeDto getPledge(UnitGroup unitGroup, String pledgeGUID, PledgeParam param) throws DSKException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(getServer()).append(url_get);
			
			HttpHeaders headers = new HttpHeaders();
			// The JSON content type makes the template's message converters serialize the request
			// object as a JSON body.
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(new GetPledgeRequest(unitGroup, pledgeGUID, param), headers);
			// postForEntity throws on connection or read failures and on statuses its error
			// handler treats as errors; all of these land in the catch below.
			ResponseEntity<PledgeDto> data = restTemplate
			        .postForEntity(url.toString(), requestEntity, PledgeDto.class);
			
			// Returns the body as received, which is null if the server answered without one.
			return data.getBody();
		}
		catch (Exception e)
		{
			// A DSKException is rethrown unchanged; any other exception, such as Spring's
			// RestClientException, is wrapped with its toString as the message and kept as the
			// cause. initCause returns Throwable, hence the cast back to DSKException.
			throw e instanceof DSKException ? (DSKException) e
			        : (DSKException) new DSKException(e.toString()).initCause(e);
		}
	}
	
	/**
	 * Batch lookup by a list of GUIDs; the reply is decoded as a GetPledgesResponse wrapper, the
	 * same type the next four pledge-list methods use.
	 */
	@Override
	public List<PledgeDto> getPledges(UnitGroup unitGroup, List<String> pledgeGUIDs, PledgeParam param)
	        throws DSKException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(getServer()).append(url_getPledges);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(
			        new GetPledgesRequest(unitGroup, pledgeGUIDs, param), headers);
			ResponseEntity<GetPledgesResponse> data = restTemplate
			        .postForEntity(url.toString(), requestEntity, GetPledgesResponse.class);
			
			// If the response has no body, getBody() is null and the resulting
			// NullPointerException is wrapped into DSKException by the catch, like any other
			// failure.
			return data.getBody().getPledges();
		}
		catch (Exception e)
		{
			throw e instanceof DSKException ? (DSKException) e
			        : (DSKException) new DSKException(e.toString()).initCause(e);
		}
	}
	
	/**
	 * The status flag array is sent inside the request object unchanged; no filtering by status
	 * happens on this side.
	 */
	@Override
	public List<PledgeDto> getPledgesByClient(UnitGroup unitGroup, String clientGUID, int[] pledgeStatusFlags,
	        PledgeParam param) throws DSKException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(getServer()).append(url_getPledgesByClient);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(
			        new GetPledgesByClientRequest(unitGroup, clientGUID, pledgeStatusFlags, param), headers);
			ResponseEntity<GetPledgesResponse> data = restTemplate
			        .postForEntity(url.toString(), requestEntity, GetPledgesResponse.class);
			
			return data.getBody().getPledges();
		}
		catch (Exception e)
		{
			throw e instanceof DSKException ? (DSKException) e
			        : (DSKException) new DSKException(e.toString()).initCause(e);
		}
	}
	
	/**
	 * Pledges received within the given period; the period object travels in the request body and
	 * any selection by date happens remotely.
	 */
	@Override
	public List<PledgeDto> getPledgesReceptionFromPeriod(UnitGroup unitGroup, PeriodLocalDate period,
	        PledgeParam param) throws DSKException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(getServer()).append(url_getPledgesReceptionFromPeriod);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(
			        new GetPledgesReceptionFromPeriodRequest(unitGroup, period, param), headers);
			ResponseEntity<GetPledgesResponse> data = restTemplate
			        .postForEntity(url.toString(), requestEntity, GetPledgesResponse.class);
			
			return data.getBody().getPledges();
		}
		catch (Exception e)
		{
			throw e instanceof DSKException ? (DSKException) e
			        : (DSKException) new DSKException(e.toString()).initCause(e);
		}
	}
	
	/**
	 * Pledge remains as of a single date; this side only forwards the date and returns the
	 * server's list.
	 */
	@Override
	public List<PledgeDto> getPledgesRemains(UnitGroup unitGroup, LocalDate date, PledgeParam param) throws DSKException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(getServer()).append(url_getPledgesRemains);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(
			        new GetPledgesRemainsRequest(unitGroup, date, param), headers);
			ResponseEntity<GetPledgesResponse> data = restTemplate
			        .postForEntity(url.toString(), requestEntity, GetPledgesResponse.class);
			
			return data.getBody().getPledges();
		}
		catch (Exception e)
		{
			throw e instanceof DSKException ? (DSKException) e
			        : (DSKException) new DSKException(e.toString()).initCause(e);
		}
	}
	
	/**
	 * Lookup by pledge numbers rather than GUIDs; it posts to its own path but decodes the reply
	 * with the same pledge-list wrapper.
	 */
	@Override
	public List<PledgeDto> findPledgesByNumbers(UnitGroup unitGroup, List<String> numbers, PledgeParam param)
	        throws DSKException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(getServer()).append(url_findPledgesByNumbers);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(
			        new FindPledgesByNumbersRequest(unitGroup, numbers, param), headers);
			ResponseEntity<GetPledgesResponse> data = restTemplate
			        .postForEntity(url.toString(), requestEntity, GetPledgesResponse.class);
			
			return data.getBody().getPledges();
		}
		catch (Exception e)
		{
			throw e instanceof DSKException ? (DSKException) e
			        : (DSKException) new DSKException(e.toString()).initCause(e);
		}
	}
	
	@Override
	public List<PledgeEntity> findPledgesByNumber(String session_guid, UnitGroup unitGroup, String number)
	        throws DSKException
	{
		return null;
	}
	
	@Override
	public PledgeEntity getPledgeEntity(String session_guid, UnitGroup unitGroup, Object keyPledge) throws DSKException
	{
		return null;
	}
	
	@Override
	public PledgeEntity getPledgeEntity(String session_guid, UnitGroup unitGroup, Object keyPledge, ALEntityManager em)
	        throws DSKException
	{
		return null;
	}
	
	@Override
	public List<PledgeEntity> getPledgesOfAGivenStatusToDateTime(String session_guid, UnitGroup unitGroup,
	        LocalDateTime date, int[] status) throws DSKException
	{
		return null;
	}
	
	/**
	 * Sends the date and status codes to the server and returns the client-info list from
	 * GetPledgeClientInfosResponse; unlike the entity methods, no session GUID is passed.
	 */
	@Override
	public List<PledgeClientInfo> getPledgeClientInfosOfAGivenStatusToDateTime(UnitGroup unitGroup,
	        LocalDateTime date, int[] status) throws DSKException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(getServer()).append(url_getPledgeClientInfosOfAGivenStatusToDateTime);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(
			        new GetPledgeClientInfosOfAGivenStatusToDateTimeRequest(unitGroup, date, status), headers);
			ResponseEntity<GetPledgeClientInfosResponse> data = restTemplate
			        .postForEntity(url.toString(), requestEntity, GetPledgeClientInfosResponse.class);
			
			return data.getBody().getPledgeClientInfos();
		}
		catch (Exception e)
		{
			throw e instanceof DSKException ? (DSKException) e
			        : (DSKException) new DSKException(e.toString()).initCause(e);
		}
	}
	
	@Override
	public PledgeStatusEntity addPledgeStatus(String session_guid, UnitGroup unitGroup, PledgeEntity pledgeEntity,
	        LocalDateTime date, int status, Object keyRegistrator, boolean changeStatusPledgeEntity, ALEntityManager em)
	        throws DSKException
	{
		return null;
	}
	
	@Override
	public List<PledgeStatusEntity> getPledgeStatusForRegistrator(String session_guid, UnitGroup unitGroup,
	        Object keyRegistrator, ALEntityManager em) throws DSKException
	{
		return null;
	}
	
	/**
	 * Convenience overload that passes null as the payment methods, so the request object is built
	 * with a null paymentMethods value.
	 */
	@Override
	public List<PledgePaymentDto> getPledgePaymentsFromPeriod(UnitGroup unitGroup, PeriodLocalDate period)
	        throws DSKException
	{
		return getPledgePaymentsFromPeriod(unitGroup, period, null);
	}
	
	/**
	 * paymentMethods may be null, as the two-argument overload shows; it is placed in the request
	 * object unchanged alongside the period.
	 */
	@Override
	public List<PledgePaymentDto> getPledgePaymentsFromPeriod(UnitGroup unitGroup, PeriodLocalDate period,
	        Collection<Integer> paymentMethods) throws DSKException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(getServer()).append(url_getPledgePaymentsFromPeriod);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(
			        new GetPledgePaymentsFromPeriodRequest(unitGroup, period, paymentMethods), headers);
			ResponseEntity<GetPledgePaymentsResponse> data = restTemplate
			        .postForEntity(url.toString(), requestEntity, GetPledgePaymentsResponse.class);
			
			return data.getBody().getPledgePayments();
		}
		catch (Exception e)
		{
			throw e instanceof DSKException ? (DSKException) e
			        : (DSKException) new DSKException(e.toString()).initCause(e);
		}
	}
	
	/**
	 * Remote payments for a period; only the unit group and period are sent, with no
	 * payment-method argument.
	 */
	@Override
	public List<PledgePaymentRemoteDto> getPledgePaymentRemotesFromPeriod(UnitGroup unitGroup, PeriodLocalDate period)
	        throws DSKException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(getServer()).append(url_getPledgePaymentRemotesFromPeriod);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(
			        new GetPledgePaymentRemotesFromPeriodRequest(unitGroup, period), headers);
			ResponseEntity<GetPledgePaymentRemotesResponse> data = restTemplate
			        .postForEntity(url.toString(), requestEntity, GetPledgePaymentRemotesResponse.class);
			
			return data.getBody().getPledgePaymentRemotes();
		}
		catch (Exception e)
		{
			throw e instanceof DSKException ? (DSKException) e
			        : (DSKException) new DSKException(e.toString()).initCause(e);
		}
	}
	
	/**
	 * Out-place records for a period; the result is declared as a Collection rather than a List,
	 * matching the response wrapper's getter.
	 */
	@Override
	public Collection<PledgeOutPlaceDto> getPledgeOutPlacesFromPeriod(UnitGroup unitGroup, PeriodLocalDate period)
	        throws DSKException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(getServer()).append(url_getPledgeOutPlacesFromPeriod);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(
			        new GetPledgeOutPlacesFromPeriodRequest(unitGroup, period), headers);
			ResponseEntity<GetPledgeOutPlacesResponse> data = restTemplate
			        .postForEntity(url.toString(), requestEntity, GetPledgeOutPlacesResponse.class);
			
			return data.getBody().getPledgeOutPlaces();
		}
		catch (Exception e)
		{
			throw e instanceof DSKException ? (DSKException) e
			        : (DSKException) new DSKException(e.toString()).initCause(e);
		}
	}
	
	/**
	 * Cash orders for a period, using the request and response types from the kassa package but
	 * the same POST-and-unwrap pattern as the pledge calls.
	 */
	@Override
	public List<OrderDto> getOrdersFromPeriod(UnitGroup unitGroup, PeriodLocalDate period) throws DSKException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(getServer()).append(url_getOrdersFromPeriod);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(
			        new GetOrdersFromPeriodRequest(unitGroup, period), headers);
			ResponseEntity<GetOrdersResponse> data = restTemplate
			        .postForEntity(url.toString(), requestEntity, GetOrdersResponse.class);
			
			return data.getBody().getOrders();
		}
		catch (Exception e)
		{
			throw e instanceof DSKException ? (DSKException) e
			        : (DSKException) new DSKException(e.toString()).initCause(e);
		}
	}
	
	/**
	 * Statistics for a batch of client GUIDs, sent in one request; the server's collection is
	 * returned as decoded.
	 */
	@Override
	public Collection<PledgeClientStatisticInfo> getPledgeClientStatisticInfos(UnitGroup unitGroup,
	        Collection<String> clientGUIDs) throws DSKException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(getServer()).append(url_getPledgeClientStatisticInfos);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(
			        new GetPledgeClientStatisticInfosRequest(unitGroup, clientGUIDs), headers);
			ResponseEntity<GetPledgeClientStatisticInfosResponse> data = restTemplate.postForEntity(url.toString(),
			        requestEntity, GetPledgeClientStatisticInfosResponse.class);
			
			return data.getBody().getPledgeClientStatisticInfos();
		}
		catch (Exception e)
		{
			throw e instanceof DSKException ? (DSKException) e
			        : (DSKException) new DSKException(e.toString()).initCause(e);
		}
	}
}
