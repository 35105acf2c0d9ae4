package dsk.altlombard.module.pledge.adapter.rest;

import dsk.altlombard.core.common.port.ServiceRegistrationData;
import dsk.altlombard.module.pledge.common.ServiceAltLombardPledgeValue;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculateAddedPercentFromPledgeToDateByPledgeDataParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculateAddedPercentFromPledgeToDateByPledgeGUIDParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculateAddedPercentFromPledgeToDateParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculatePledgeByPledgeGUIDParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculatePledgeParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculatePledgeProductValueByPledgeProductDataParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculatePledgeProductValuesByPledgeProductDatasParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculatePledgeValueByPledgeDataParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculatePledgeValueByPledgeGUIDParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculatePledgeValueByPledgeGUIDToOperationGUIDParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculatePledgeValueParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculatePledgeValueToOperationGUIDParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.CalculatePledgesParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.FillPledgeDataParam;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.PledgeDtos;
import dsk.altlombard.servicedriver.common.rest.PledgeProductValues;
import dsk.altlombard.pledge.common.dto.PledgeDto;
import dsk.altlombard.pledge.entity.model.PledgeEntity;
import dsk.altlombard.servicedriver.common.params.PledgeData;
import dsk.altlombard.servicedriver.common.params.PledgeProductData;
import dsk.altlombard.servicedriver.common.value.PledgeProductValue;
import dsk.altlombard.servicedriver.common.value.PledgeValue;
import dsk.common.DSKException;
import dsk.repository.object.UnitGroup;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
public class ModulePledgeValueAdapterRest implements ServiceAltLombardPledgeValue {

    @Value("${pledge_server:pledge.lombard}")
    private String server = "";

    /**
     * Connect timeout handed to ModulePledgeRestTemplate; read once in postConstruct, so changing
     * it afterwards has no effect on the existing template.
     */
    @Value("${http_connect_timeout:15000}")
    private int http_connect_timeout = 15000;

    /**
     * Read timeout handed to ModulePledgeRestTemplate together with the connect timeout; like it,
     * read only when the template is built.
     */
    @Value("${http_read_timeout:10000}")
    private int http_read_timeout = 10000;

    /**
     * Shared by all remote methods and null until postConstruct runs; a call made before that
     * throws NullPointerException inside the try block, which surfaces as a wrapped DSKException.
     */
    private ModulePledgeRestTemplate restTemplate = null;

    /**
     * Builds the template after injection so the configured timeouts, not the field initializers,
     * are used, and installs ModulePledgeErrorHandler before any request can be sent.
     */
    @PostConstruct
    public void postConstruct () {
        restTemplate = new ModulePledgeRestTemplate(http_connect_timeout, http_read_timeout);
        restTemplate.setErrorHandler(new ModulePledgeErrorHandler());
    }

    /**
     * Each remote method reads the server through this getter on every call, so a value set via
     * setServer applies to the next request without rebuilding the template.
     */
    public String getServer() {
        return server;
    }

    /**
     * Replaces the injected host; no validation, so whatever string is passed becomes the URL host
     * part as is.
     */
    public void setServer(String server) {
        this.server = server;
    }

    /**
     * Endpoint paths, each used by exactly one remote method; the method picks its path by its
     * argument shape, e.g. the PledgeData overload of calculatePledgeValue uses
     * url_calculatePledgeValueByPledgeData.
     */
    private static final String url_fillPledgeData = "/v1/fillPledgeData";
    private static final String url_fillPledgeDataByPledgeGUID = "/v1/fillPledgeDataByPledgeGUID";
    private static final String url_calculateAddedPercentFromPledgeToDate = "/v1/calcAddedPercentFromPledgeToDate";
    private static final String url_calculateAddedPercentFromPledgeToDateByPledgeGUID = "/v1/calcAddedPercentFromPledgeToDateByPledgeGUID";
    private static final String url_calculateAddedPercentFromPledgeToDateByPledgeData = "/v1/calcAddedPercentFromPledgeToDateByPledgeData";
    private static final String url_calculatePledgeValue = "/v1/calculatePledgeValue";
    private static final String url_calculatePledgeValueToOperationGUID = "/v1/calculatePledgeValueToOperationGUID";
    private static final String url_calculatePledgeValueByPledgeGUID = "/v1/calculatePledgeValueByPledgeGUID";
    private static final String url_calculatePledgeValueByPledgeGUIDToOperationGUID = "/v1/calculatePledgeValueByPledgeGUIDToOperationGUID";
    private static final String url_calculatePledge = "/v1/calculatePledge";
    private static final String url_calculatePledgeByPledgeGUID = "/v1/calculatePledgeByPledgeGUID";
    private static final String url_calculatePledges = "/v1/calculatePledges";
    private static final String url_calculatePledgeValueByPledgeData = "/v1/calculatePledgeValueByPledgeData";
    private static final String url_calculatePledgeProductValueByPledgeProductData = "/v1/calculatePledgeProductValueByPledgeProductData";
    private static final String url_calculatePledgeProductValuesByPledgeProductDatas = "/v1/calculatePledgeProductValuesByPledgeProductDatas";

    /**
     * Reports that this adapter is not a service registration port, which is consistent with
     * getServiceRegistrationData returning null.
     */
    @Override
    public boolean isServiceRegistrationPort() {
        return false;
    }

    /**
     * No registration data is provided; callers must handle null here.
     */
    @Override
    public ServiceRegistrationData getServiceRegistrationData() {
        return null;
    }

    /**
     * Sends the whole PledgeDto directly as the request body, with no parameter wrapper, and
     * returns the PledgeData built remotely; a response without a body yields null.
     */
    @Override
    public PledgeData fillPledgeData(PledgeDto pledgeDto) throws DSKException {
        PledgeData result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_fillPledgeData);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            // The JSON Content-Type header set just above tells the server how to read the
            // serialized body; every remote method here sends the same header.
            HttpEntity<Object> request = new HttpEntity<Object>(pledgeDto, headers);
            // POST and deserialize straight into PledgeData; how non-success statuses are reported
            // depends on ModulePledgeErrorHandler installed in postConstruct.
            ResponseEntity<PledgeData> response = restTemplate.postForEntity(builder.toString(), request, PledgeData.class);
            result = response.getBody();
        } catch (Exception e) {
            // A DSKException is rethrown unchanged; any other exception, including a
            // RestClientException or NullPointerException, is wrapped in a new DSKException whose
            // message is e.toString() and whose cause is the original, so callers see one checked
            // type.
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Looks the pledge up remotely by unit group and GUID instead of sending pledge content; both
     * values travel together in FillPledgeDataParam.
     */
    @Override
    public PledgeData fillPledgeData(UnitGroup unitGroup, String pledgeGUID) throws DSKException {
        PledgeData result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_fillPledgeDataByPledgeGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            // Bundles the two arguments into one JSON object because a POST body carries a single
            // payload.
            HttpEntity<Object> request = new HttpEntity<Object>(new FillPledgeDataParam(unitGroup, pledgeGUID), headers);
            ResponseEntity<PledgeData> response = restTemplate.postForEntity(builder.toString(), request, PledgeData.class);
            result = response.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Returns the added percent for an in-memory PledgeDto up to the given date; the response body
     * is read directly as a BigDecimal and may be null if the server sends none.
     */
    @Override
    public BigDecimal calculateAddedPercentFromPledgeToDate(PledgeDto pledgeDto, LocalDate date) throws DSKException {
        BigDecimal result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculateAddedPercentFromPledgeToDate);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            // The date is serialized inside the parameter object alongside the DTO, not as a query
            // parameter.
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculateAddedPercentFromPledgeToDateParam(pledgeDto, date), headers);
            // BigDecimal response type keeps the server's decimal value without converting through
            // double.
            ResponseEntity<BigDecimal> response = restTemplate.postForEntity(builder.toString(), request, BigDecimal.class);
            result = response.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Same calculation as the PledgeDto overload, but the server resolves the pledge from unit
     * group and GUID, and the path is the ByPledgeGUID variant.
     */
    @Override
    public BigDecimal calculateAddedPercentFromPledgeToDate(UnitGroup unitGroup, String pledgeGUID, LocalDate date) throws DSKException {
        BigDecimal result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculateAddedPercentFromPledgeToDateByPledgeGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculateAddedPercentFromPledgeToDateByPledgeGUIDParam(unitGroup, pledgeGUID, date), headers);
            ResponseEntity<BigDecimal> response = restTemplate.postForEntity(builder.toString(), request, BigDecimal.class);
            result = response.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Third variant of the added percent calculation, sending already-filled PledgeData, for
     * example the result of fillPledgeData, to the ByPledgeData path.
     */
    @Override
    public BigDecimal calculateAddedPercentFromPledgeToDate(PledgeData pledgeData, LocalDate date) throws DSKException {
        BigDecimal result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculateAddedPercentFromPledgeToDateByPledgeData);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculateAddedPercentFromPledgeToDateByPledgeDataParam(pledgeData, date), headers);
            ResponseEntity<BigDecimal> response = restTemplate.postForEntity(builder.toString(), request, BigDecimal.class);
            result = response.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Makes no request and returns null, so callers holding only a PledgeEntity get no data from
     * this adapter.
     */
    @Override
    public PledgeData fillPledgeData(PledgeEntity pledgeEntity) {
        return null;
    }

    /**
     * Also makes no request and always returns null regardless of entity or date.
     */
    @Override
    public PledgeValue calculatePledgeValue(PledgeEntity pledgeEntity, LocalDate date) throws DSKException {
        return null;
    }

    /**
     * Values a pledge from PledgeData at the given date via the ByPledgeData path; the body
     * becomes the PledgeValue result, null if absent.
     */
    @Override
    public PledgeValue calculatePledgeValue(PledgeData pledgeData, LocalDate date) throws DSKException {
        PledgeValue result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculatePledgeValueByPledgeData);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculatePledgeValueByPledgeDataParam(pledgeData, date), headers);
            ResponseEntity<PledgeValue> response = restTemplate.postForEntity(builder.toString(), request, PledgeValue.class);
            result = response.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Values a single pledge product; the argument and date are wrapped in one parameter object
     * and the response is read as one PledgeProductValue.
     */
    @Override
    public PledgeProductValue calculatePledgeProductValue(PledgeProductData ppd, LocalDate date) throws DSKException {
        PledgeProductValue result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculatePledgeProductValueByPledgeProductData);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculatePledgeProductValueByPledgeProductDataParam(ppd, date), headers);
            ResponseEntity<PledgeProductValue> response = restTemplate.postForEntity(builder.toString(), request, PledgeProductValue.class);
            result = response.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Batch form of calculatePledgeProductValue: the whole list goes in one request and one
     * response, rather than one call per item.
     */
    @Override
    public List<PledgeProductValue> calculatePledgeProductValues(List<PledgeProductData> listPPD, LocalDate date) throws DSKException {
        List<PledgeProductValue> result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculatePledgeProductValuesByPledgeProductDatas);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculatePledgeProductValuesByPledgeProductDatasParam(listPPD, date), headers);
            // The server returns a wrapper object, PledgeProductValues, rather than a bare JSON
            // array, so the list's element type is known at deserialization.
            ResponseEntity<PledgeProductValues> response = restTemplate.postForEntity(builder.toString(), request, PledgeProductValues.class);
            // Unwraps the list; if the response has no body, getBody() is null and the
            // NullPointerException is caught below and rethrown as DSKException instead of
            // returning null.
            result = response.getBody().getPledgeProductValues();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Values a PledgeDto at a date through the plain calculatePledgeValue path.
     */
    @Override
    public PledgeValue calculatePledgeValue(PledgeDto pledgeDto, LocalDate date) throws DSKException {
        PledgeValue result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculatePledgeValue);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculatePledgeValueParam(pledgeDto, date), headers);
            ResponseEntity<PledgeValue> response = restTemplate.postForEntity(builder.toString(), request, PledgeValue.class);
            result = response.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Server-side lookup variant: unit group and pledge GUID replace the DTO, posted to the
     * ByPledgeGUID path.
     */
    @Override
    public PledgeValue calculatePledgeValue(UnitGroup unitGroup, String pledgeGUID, LocalDate date) throws DSKException {
        PledgeValue result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculatePledgeValueByPledgeGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculatePledgeValueByPledgeGUIDParam(unitGroup, pledgeGUID, date), headers);
            ResponseEntity<PledgeValue> response = restTemplate.postForEntity(builder.toString(), request, PledgeValue.class);
            result = response.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Values a PledgeDto up to a given pledge operation; the operation GUID and the
     * includePledgePayment flag are passed through unchanged in the request body.
     */
    @Override
    public PledgeValue calculatePledgeValue(PledgeDto pledgeDto, LocalDate date, String pledgeOperationGUID, boolean includePledgePayment) throws DSKException {
        PledgeValue result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculatePledgeValueToOperationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            // All four arguments, including the boolean flag, are carried in one parameter object
            // for the ToOperationGUID path.
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculatePledgeValueToOperationGUIDParam(pledgeDto, date, pledgeOperationGUID, includePledgePayment), headers);
            ResponseEntity<PledgeValue> response = restTemplate.postForEntity(builder.toString(), request, PledgeValue.class);
            result = response.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Combines the GUID lookup with the operation limit; the five arguments go to the
     * ByPledgeGUIDToOperationGUID path.
     */
    @Override
    public PledgeValue calculatePledgeValue(UnitGroup unitGroup, String pledgeGUID, LocalDate date, String pledgeOperationGUID, boolean includePledgePayment) throws DSKException {
        PledgeValue result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculatePledgeValueByPledgeGUIDToOperationGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculatePledgeValueByPledgeGUIDToOperationGUIDParam(unitGroup, pledgeGUID, date, pledgeOperationGUID, includePledgePayment), headers);
            ResponseEntity<PledgeValue> response = restTemplate.postForEntity(builder.toString(), request, PledgeValue.class);
            result = response.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Returns a recalculated PledgeDto, not just a value; this three-argument form posts to the
     * plain calculatePledge path.
     */
    @Override
    public PledgeDto calculatePledge(UnitGroup unitGroup, String pledgeGUID, LocalDate date) throws DSKException {
        PledgeDto result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculatePledge);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculatePledgeParam(unitGroup, pledgeGUID, date), headers);
            ResponseEntity<PledgeDto> response = restTemplate.postForEntity(builder.toString(), request, PledgeDto.class);
            result = response.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * The overload with operation GUID and payment flag posts to url_calculatePledgeByPledgeGUID,
     * so the two calculatePledge overloads differ in both body and path.
     */
    @Override
    public PledgeDto calculatePledge(UnitGroup unitGroup, String pledgeGUID, LocalDate date, String pledgeOperationGUID, boolean includePledgePayment) throws DSKException {
        PledgeDto result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculatePledgeByPledgeGUID);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            // Unit group, GUID, date, operation GUID and flag are serialized together as
            // CalculatePledgeByPledgeGUIDParam.
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculatePledgeByPledgeGUIDParam(unitGroup, pledgeGUID, date, pledgeOperationGUID, includePledgePayment), headers);
            ResponseEntity<PledgeDto> response = restTemplate.postForEntity(builder.toString(), request, PledgeDto.class);
            result = response.getBody();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }

    /**
     * Recalculates several pledges of one unit group for the same date in a single request; every
     * GUID in the list shares that unit group and date.
     */
    @Override
    public List<PledgeDto> calculatePledges(UnitGroup unitGroup, List<String> pledgeGUIDs, LocalDate date) throws DSKException {
        List<PledgeDto> result = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("http://").append(getServer()).append(url_calculatePledges);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<Object> request = new HttpEntity<Object>(new CalculatePledgesParam(unitGroup, pledgeGUIDs, date), headers);
            // Like the product batch, the response is a PledgeDtos wrapper object rather than a
            // raw array.
            ResponseEntity<PledgeDtos> response = restTemplate.postForEntity(builder.toString(), request, PledgeDtos.class);
            // Unwraps the DTO list; a missing body leads to a NullPointerException that the catch
            // below turns into DSKException.
            result = response.getBody().getPledgeDtos();
        } catch (Exception e) {
            throw (e instanceof DSKException) ? (DSKException) e : new DSKException(e.toString()).initCause(e);
        }

        return result;
    }


}
