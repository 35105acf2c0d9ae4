/*
 * Implements the client module interface as a remote client. get, gets, getClientGUIDsByGlobalGUID
 * and getClientNames each build a request object, post it as JSON to a path on the configured
 * server and unwrap the typed response body. Connection settings come from Spring property
 * injection. postConstruct must run before any lookup, because it creates the shared rest template
 * from the injected timeouts. Any exception raised in these four methods surfaces as a
 * DSKException, either rethrown unchanged or wrapping the original cause.
 */
package dsk.altlombard.module.client.adapter.rest;

import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.client.common.params.ClientSearchParam;
import dsk.altlombard.common.datasource.DSUnitGroup;
import dsk.altlombard.core.common.port.ServiceRegistrationData;
import dsk.altlombard.module.client.common.ServiceAltLombardClient;
import dsk.altlombard.module.client.common.objects.ClientGUIDInfo;
import dsk.altlombard.module.client.common.objects.ClientName;
import dsk.altlombard.module.client.common.rest.GetClientGUIDsByGlobalGUIDRequest;
import dsk.altlombard.module.client.common.rest.GetClientGUIDsByGlobalGUIDResponse;
import dsk.altlombard.module.client.common.rest.GetClientNamesRequest;
import dsk.altlombard.module.client.common.rest.GetClientNamesResponse;
import dsk.altlombard.module.client.common.rest.GetRequest;
import dsk.altlombard.module.client.common.rest.GetsRequest;
import dsk.altlombard.module.client.common.rest.GetsResponse;
import dsk.altlombard.module.report.common.objects.ReportFormat;
import dsk.altlombard.module.report.common.objects.Reports;
import dsk.common.DSKException;
import dsk.repository.object.UnitGroup;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
public class ModuleClientAdapterRest implements ServiceAltLombardClient {

	/**
	 * Shared by all lookups and null until postConstruct runs, so an earlier lookup hits a
	 * NullPointerException that the catch wraps into a DSKException.
	 */
	private ModuleClientRestTemplate restTemplate;
	
	private String url_get = "/v1/get";
	private String url_gets = "/v1/gets";
	private String url_getClientGUIDsByGlobalGUID = "/v1/getClientGUIDsByGlobalGUID";
	private String url_getClientNames = "/v1/getClientNames";
	
	/**
	 * Host, and optionally port, comes from property client_server and defaults to client.lombard.
	 * The empty initializer only holds until injection. setServer retargets later calls, since
	 * each call rebuilds its URL.
	 */
	@Value("${client_server:client.lombard}")
	private String server = "";
	
	public String getServer() {
		return server;
	}
	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * Milliseconds, passed on to the request factory by ModuleClientRestTemplate; the initializers
	 * match the annotation defaults.
	 */
	@Value("${http_connect_timeout:15000}")
	private int http_connect_timeout = 15000;
	
	@Value("${http_read_timeout:10000}")
	private int http_read_timeout = 10000;
		
	/**
	 * Runs after field injection, so the template gets the configured timeouts rather than the
	 * initializer values.
	 */
	@PostConstruct
	public void postConstruct() {
		restTemplate = new ModuleClientRestTemplate(http_connect_timeout, http_read_timeout);
	}
	
	@Override
	public boolean isServiceRegistrationPort() {
		return false;
	}

	@Override
	public ServiceRegistrationData getServiceRegistrationData() {
		return null;
	}

	@Override
	public ClientDto update(String sessionGUID, UnitGroup unitGroup, ClientDto client) throws DSKException {
		return null;
	}

	@Override
	public void remove(String sessionGUID, UnitGroup unitGroup, String clientGUID) throws DSKException {
	}

	@Override
	public void unremove(String sessionGUID, UnitGroup unitGroup, String clientGUID) throws DSKException {
	}

	@Override
	public List<ClientDto> search(String sessionGUID, UnitGroup unitGroup, ClientSearchParam param) throws DSKException {
		return null;
	}

	/**
	 * Posts a GetRequest and returns the response body directly, which is null if the server sends
	 * no body.
	 */
	@Override
	public ClientDto get(UnitGroup unitGroup, String clientGUID) throws DSKException {
		try {
			
			StringBuilder sb = new StringBuilder();
			sb.append("http://").append(server).append(url_get);

			GetRequest request = new GetRequest();
			
			request.setUnitGroup(unitGroup);
			request.setClientGUID(clientGUID);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> entity = new HttpEntity<>(request, headers);
			
			ResponseEntity<ClientDto> data = restTemplate.exchange(sb.toString(), 
					HttpMethod.POST, entity, ClientDto.class);
			
			return data.getBody();
		}
		catch(Exception e) {
			// A DSKException passes through unchanged; any other exception becomes a DSKException
			// whose message is its toString and whose cause is the original.
			throw e instanceof DSKException ? (DSKException)e : new DSKException(e.toString()).initCause(e);
		}
	}

	/**
	 * Sends all GUIDs in one request; the order and completeness of the result are whatever the
	 * server's GetsResponse holds.
	 */
	@Override
	public Collection<ClientDto> gets(UnitGroup unitGroup, Collection<String> clientGUIDs) throws DSKException {
		try {
			
			StringBuilder sb = new StringBuilder();
			sb.append("http://").append(server).append(url_gets);

			GetsRequest request = new GetsRequest();
			
			request.setUnitGroup(unitGroup);
			request.setClientGUIDs(clientGUIDs);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> entity = new HttpEntity<>(request, headers);
			
			ResponseEntity<GetsResponse> data = restTemplate.exchange(sb.toString(), 
					HttpMethod.POST, entity, GetsResponse.class);
			
			// An empty body raises a NullPointerException here, which the catch wraps into a
			// DSKException instead of returning null.
			return Objects.requireNonNull(data.getBody()).getClients();
		}
		catch(Exception e) {
			throw e instanceof DSKException ? (DSKException)e : new DSKException(e.toString()).initCause(e);
		}
	}

	@Override
	public List<ClientDto> list(String session_guid, UnitGroup unitGroup) throws DSKException {
		return null;
	}

	/**
	 * Unlike the other lookups, this request carries a list of unit groups with one global GUID.
	 */
	@Override
	public List<ClientGUIDInfo> getClientGUIDsByGlobalGUID(List<UnitGroup> unitGroups, String globalGUID) throws DSKException {
		try {
			
			StringBuilder sb = new StringBuilder();
			sb.append("http://").append(server).append(url_getClientGUIDsByGlobalGUID);

			GetClientGUIDsByGlobalGUIDRequest request = new GetClientGUIDsByGlobalGUIDRequest();
			
			request.setUnitGroups(unitGroups);
			request.setGlobalGUID(globalGUID);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> entity = new HttpEntity<>(request, headers);
			
			ResponseEntity<GetClientGUIDsByGlobalGUIDResponse> data = restTemplate.exchange(sb.toString(), 
					HttpMethod.POST, entity, GetClientGUIDsByGlobalGUIDResponse.class);
			
			// An empty body makes getBody() null, so the dereference throws and ends in a wrapped
			// DSKException.
			return data.getBody().getClientGUIDInfos();
		}
		catch(Exception e) {
			throw e instanceof DSKException ? (DSKException)e : new DSKException(e.toString()).initCause(e);
		}
	}

	/**
	 * Resolves names for several client GUIDs in one POST to /v1/getClientNames within a single
	 * unit group.
	 */
	@Override
	public List<ClientName> getClientNames(UnitGroup unitGroup, List<String> clientGUIDs) throws DSKException {
		try {
			
			StringBuilder sb = new StringBuilder();
			sb.append("http://").append(server).append(url_getClientNames);

			GetClientNamesRequest request = new GetClientNamesRequest();
			
			request.setUnitGroup(unitGroup);
			request.setClientGUIDs(clientGUIDs);
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<Object> entity = new HttpEntity<>(request, headers);
			
			ResponseEntity<GetClientNamesResponse> data = restTemplate.exchange(sb.toString(), 
					HttpMethod.POST, entity, GetClientNamesResponse.class);
			
			return data.getBody().getClientNames();
		}
		catch(Exception e) {
			throw e instanceof DSKException ? (DSKException)e : new DSKException(e.toString()).initCause(e);
		}
	}

	@Override
	public Reports generateClientProfileReport(String SID, DSUnitGroup dsUnitGroup, Object keyClient, ReportFormat reportFormat, boolean join) throws DSKException {
		return null;
	}
}
