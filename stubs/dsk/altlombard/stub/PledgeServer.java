package dsk.altlombard.stub;

import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.module.pledge.common.param.PledgeParam;
import dsk.altlombard.module.pledge.common.rest.kassa.*;
import dsk.altlombard.module.pledge.common.rest.pledge.*;
import dsk.altlombard.module.pledge.common.rest.pledgevalue.*;
import dsk.altlombard.pledge.common.dto.OrderDto;
import dsk.altlombard.pledge.common.dto.PledgeDto;
import dsk.altlombard.pledge.common.dto.PledgePaymentDto;
import dsk.altlombard.pledge.common.dto.PledgePaymentRemoteDto;
import dsk.altlombard.pledge.common.dto.PledgeProductDto;
import dsk.altlombard.pledge.common.dto.PledgeStatusDto;
import dsk.altlombard.pledge.common.objects.PledgeClientInfo;
import dsk.altlombard.pledge.common.objects.PledgeClientStatisticInfo;
import dsk.altlombard.pledge.common.utils.PledgePaymentUtils;
import dsk.altlombard.pledge.common.utils.PledgeProductUtils;
import dsk.altlombard.pledge.common.utils.PledgeUtils;
import dsk.altlombard.servicedriver.common.params.CalculateData;
import dsk.altlombard.servicedriver.common.params.PledgeData;
import dsk.altlombard.servicedriver.common.params.PledgeOperation;
import dsk.altlombard.servicedriver.common.params.PledgeProductData;
import dsk.altlombard.servicedriver.common.params.SimplePledgeOperation;
import dsk.altlombard.servicedriver.common.rest.PledgeProductValues;
import dsk.altlombard.servicedriver.common.value.CalculateValue;
import dsk.altlombard.servicedriver.common.value.PledgeProductValue;
import dsk.altlombard.servicedriver.common.value.PledgeValue;
import dsk.common.DSKException;
import dsk.common.objects.PeriodLocalDate;
import dsk.common.util.LocalDateUtils;
import dsk.repository.object.UnitGroup;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Stand-in for the pledge service and its valuation part, which can't be had: it answers the
 * calls of ModulePledgeAdapterRest and ModulePledgeValueAdapterRest (both on pledge_server) on
 * the pledges, clients, remote payments and cash orders of stubs/library-seed.json. A record
 * belongs to the unit group whose filial is its unitGUID; a pledge's status is its latest status
 * record. The ERP's interest engine is absent, so the valuation is the plainest one: the debt is
 * loans less repayments, and interest runs at percentRate per cent of the debt a day from the
 * last operation (or the pledge's date).
 */
public class PledgeServer extends StandInServer {

    public static final int DEFAULT_PORT = 18093;

    private final List<PledgeDto> pledges;
    private final List<ClientDto> clients;
    private final List<PledgePaymentRemoteDto> paymentRemotes;
    private final List<OrderDto> orders;

    private PledgeServer(int port) throws IOException {
        super(port);
        pledges = seed("pledges", PledgeDto.class);
        clients = seed("clients", ClientDto.class);
        paymentRemotes = seed("paymentRemotes", PledgePaymentRemoteDto.class);
        orders = seed("orders", OrderDto.class);
        pledgeRoutes();
        valueRoutes();
    }

    /** Starts the stand-in on 127.0.0.1:port (0: any free port, see port()). */
    public static PledgeServer start(int port) throws IOException {
        PledgeServer server = new PledgeServer(port);
        server.begin();
        return server;
    }

    private void pledgeRoutes() {
        post("/v1/get", GetPledgeRequest.class, r -> answer(pledge(r.getUnitGroup(), r.getPledgeGUID()), r.getParam()));
        post("/v1/getPledges", GetPledgesRequest.class,
                r -> pledges(r.getUnitGroup(), p -> r.getPledgeGUIDs().contains(p.getGUID()), r.getParam()));
        post("/v1/getPledgesByClient", GetPledgesByClientRequest.class, r -> pledges(r.getUnitGroup(),
                p -> p.getClientGUID().equals(r.getClientGUID()) && (r.getPledgeStatusFlags() == null || r.getPledgeStatusFlags().length == 0
                        || contains(r.getPledgeStatusFlags(), status(p, LocalDateTime.MAX))), r.getParam()));
        post("/v1/getPledgesReceptionFromPeriod", GetPledgesReceptionFromPeriodRequest.class,
                r -> pledges(r.getUnitGroup(), p -> in(p.getDate().toLocalDate(), r.getPeriod()), r.getParam()));
        post("/v1/getPledgesRemains", GetPledgesRemainsRequest.class, r -> pledges(r.getUnitGroup(), p -> !p.getDate().toLocalDate().isAfter(r.getDate())
                && PledgeUtils.getSummaLoans(p).compareTo(PledgeUtils.getSummaRepayments(p, r.getDate())) > 0, r.getParam()));
        post("/v1/findPledgesByNumbers", FindPledgesByNumbersRequest.class, r -> pledges(r.getUnitGroup(),
                p -> r.getNumbers().contains(String.valueOf(p.getNumber())) || r.getNumbers().contains(PledgeUtils.getFullNumber(p)), r.getParam()));
        post("/v1/getPledgeClientInfosOfAGivenStatusToDateTime", GetPledgeClientInfosOfAGivenStatusToDateTimeRequest.class, r -> {
            Map<String, PledgeClientInfo> infos = new LinkedHashMap<>();
            for (PledgeDto p : own(r.getUnitGroup())) {
                if (contains(r.getStatus(), status(p, r.getDate()))) {
                    PledgeClientInfo info = new PledgeClientInfo();
                    info.setClientGUID(p.getClientGUID());
                    info.setUnitGUID(p.getUnitGUID());
                    infos.putIfAbsent(p.getClientGUID(), info);
                }
            }
            return new GetPledgeClientInfosResponse(new ArrayList<>(infos.values()));
        });
        post("/v1/getPledgePaymentsFromPeriod", GetPledgePaymentsFromPeriodRequest.class, r -> new GetPledgePaymentsResponse(
                own(r.getUnitGroup()).stream().flatMap(p -> p.getPledgePayments().stream()).filter(pp -> !pp.isDelete() && in(pp.getDate().toLocalDate(), r.getPeriod())
                        && (r.getPaymentMethods() == null || r.getPaymentMethods().contains(pp.getPaymentMethod()))).collect(Collectors.toList())));
        post("/v1/getPledgePaymentRemotesFromPeriod", GetPledgePaymentRemotesFromPeriodRequest.class, r -> new GetPledgePaymentRemotesResponse(
                paymentRemotes.stream().filter(pr -> in(r.getUnitGroup(), pr.getUnitGUID()) && in(pr.getDate().toLocalDate(), r.getPeriod()))
                        .collect(Collectors.toList())));
        post("/v1/getPledgeOutPlacesFromPeriod", GetPledgeOutPlacesFromPeriodRequest.class, r -> new GetPledgeOutPlacesResponse(
                own(r.getUnitGroup()).stream().flatMap(p -> p.getPledgeOutPlaces().stream()).filter(o -> in(o.getDate().toLocalDate(), r.getPeriod()))
                        .collect(Collectors.toList())));
        post("/v1/getOrdersFromPeriod", GetOrdersFromPeriodRequest.class, r -> new GetOrdersResponse(
                orders.stream().filter(o -> in(r.getUnitGroup(), o.getUnitGUID()) && in(o.getDate(), r.getPeriod())).collect(Collectors.toList())));
        post("/v1/getPledgeClientStatisticInfos", GetPledgeClientStatisticInfosRequest.class, r -> {
            List<PledgeClientStatisticInfo> infos = new ArrayList<>();
            for (String clientGUID : r.getClientGUIDs()) {
                List<LocalDate> dates = own(r.getUnitGroup()).stream().filter(p -> p.getClientGUID().equals(clientGUID))
                        .map(p -> p.getDate().toLocalDate()).sorted().collect(Collectors.toList());
                if (!dates.isEmpty()) {
                    PledgeClientStatisticInfo info = new PledgeClientStatisticInfo();
                    info.setClientGUID(clientGUID);
                    info.setUnitGUID(r.getUnitGroup().getFilialGUID());
                    info.setFirstPledgeDate(dates.get(0));
                    info.setLastPledgeDate(dates.get(dates.size() - 1));
                    info.setCountPledges(dates.size());
                    infos.add(info);
                }
            }
            return new GetPledgeClientStatisticInfosResponse(infos);
        });
    }

    // The valuation: a pledge comes as a PledgeDto, as PledgeData or by its GUID.
    private void valueRoutes() {
        post("/v1/fillPledgeData", PledgeDto.class, PledgeServer::fill);
        post("/v1/fillPledgeDataByPledgeGUID", FillPledgeDataParam.class, r -> fill(pledge(r.getUnitGroup(), r.getPledgeGUID())));
        post("/v1/calcAddedPercentFromPledgeToDate", CalculateAddedPercentFromPledgeToDateParam.class,
                r -> value(fill(r.getPledgeDto()), r.getDate()).getAddedPercents());
        post("/v1/calcAddedPercentFromPledgeToDateByPledgeGUID", CalculateAddedPercentFromPledgeToDateByPledgeGUIDParam.class,
                r -> value(fill(pledge(r.getUnitGroup(), r.getPledgeGUID())), r.getDate()).getAddedPercents());
        post("/v1/calcAddedPercentFromPledgeToDateByPledgeData", CalculateAddedPercentFromPledgeToDateByPledgeDataParam.class,
                r -> value(r.getPledgeData(), r.getDate()).getAddedPercents());
        post("/v1/calculatePledgeValueByPledgeData", CalculatePledgeValueByPledgeDataParam.class, r -> value(r.getPledgeData(), r.getDate()));
        post("/v1/calculatePledgeValue", CalculatePledgeValueParam.class, r -> value(fill(r.getPledgeDto()), r.getDate()));
        post("/v1/calculatePledgeValueByPledgeGUID", CalculatePledgeValueByPledgeGUIDParam.class,
                r -> value(fill(pledge(r.getUnitGroup(), r.getPledgeGUID())), r.getDate()));
        post("/v1/calculatePledgeValueToOperationGUID", CalculatePledgeValueToOperationGUIDParam.class,
                r -> value(upTo(fill(r.getPledgeDto()), r.getPledgeOperationGUID(), r.isIncludePledgePayment()), r.getDate()));
        post("/v1/calculatePledgeValueByPledgeGUIDToOperationGUID", CalculatePledgeValueByPledgeGUIDToOperationGUIDParam.class,
                r -> value(upTo(fill(pledge(r.getUnitGroup(), r.getPledgeGUID())), r.getPledgeOperationGUID(), r.isIncludePledgePayment()), r.getDate()));
        post("/v1/calculatePledge", CalculatePledgeParam.class, r -> calculated(pledge(r.getUnitGroup(), r.getPledgeGUID()), r.getDate(), null, false));
        post("/v1/calculatePledgeByPledgeGUID", CalculatePledgeByPledgeGUIDParam.class, r -> calculated(pledge(r.getUnitGroup(), r.getPledgeGUID()),
                r.getDate(), r.getPledgeOperationGUID(), r.isIncludePledgePayment()));
        post("/v1/calculatePledges", CalculatePledgesParam.class, r -> {
            List<PledgeDto> list = new ArrayList<>();
            for (PledgeDto p : own(r.getUnitGroup())) {
                if (r.getPledgeGUIDs().contains(p.getGUID())) {
                    list.add(calculated(p, r.getDate(), null, false));
                }
            }
            PledgeDtos result = new PledgeDtos();
            result.setPledgeDtos(list);
            return result;
        });
        post("/v1/calculatePledgeProductValueByPledgeProductData", CalculatePledgeProductValueByPledgeProductDataParam.class,
                r -> value(r.getPledgeProductData(), r.getDate()));
        post("/v1/calculatePledgeProductValuesByPledgeProductDatas", CalculatePledgeProductValuesByPledgeProductDatasParam.class, r -> {
            List<PledgeProductValue> values = new ArrayList<>();
            for (PledgeProductData data : r.getPledgeProductDatas()) {
                values.add(value(data, r.getDate()));
            }
            return new PledgeProductValues(values);
        });
    }

    private List<PledgeDto> own(UnitGroup unitGroup) {
        return pledges.stream().filter(p -> in(unitGroup, p.getUnitGUID())).collect(Collectors.toList());
    }

    private PledgeDto pledge(UnitGroup unitGroup, String pledgeGUID) {
        return own(unitGroup).stream().filter(p -> p.getGUID().equals(pledgeGUID)).findFirst()
                .orElseThrow(() -> notFound("Залоговый билет не найден"));
    }

    private GetPledgesResponse pledges(UnitGroup unitGroup, Predicate<PledgeDto> test, PledgeParam param) throws DSKException {
        List<PledgeDto> list = new ArrayList<>();
        for (PledgeDto p : own(unitGroup)) {
            if (test.test(p)) {
                list.add(answer(p, param));
            }
        }
        return new GetPledgesResponse(list);
    }

    /** A copy of the stored pledge with what the param asks to attach. */
    private PledgeDto answer(PledgeDto pledge, PledgeParam param) throws DSKException {
        PledgeDto copy = MAPPER.convertValue(pledge, PledgeDto.class);
        if (param != null && param.isIncludeClient()) {
            copy.setClient(clients.stream().filter(x -> x.getGUID().equals(pledge.getClientGUID())).findFirst().orElse(null));
        }
        if (param != null && param.isIncludePledgeData()) {
            copy.setPledgeData(fill(pledge));
        }
        if (param != null && param.isIncludePledgeProductData()) {
            copy.setPledgeProductDatas(productDatas(pledge));
        }
        return copy;
    }

    private PledgeDto calculated(PledgeDto pledge, LocalDate date, String operationGUID, boolean include) throws DSKException {
        PledgeDto copy = answer(pledge, new PledgeParam(true, true, false));
        if (operationGUID != null) {
            upTo(copy.getPledgeData(), operationGUID, include);
        }
        copy.setPledgeValue(value(copy.getPledgeData(), date));
        List<PledgeProductValue> values = new ArrayList<>();
        for (PledgeProductData data : copy.getPledgeProductDatas()) {
            values.add(value(data, date));
        }
        copy.setPledgeProductValues(values);
        return copy;
    }

    /** The valuation data of a pledge: its sums, terms and one operation per payment of interest or loan. */
    private static PledgeData fill(PledgeDto pledge) {
        PledgeData data = terms(new PledgeData(), pledge, PledgeUtils.getSummaEstimations(pledge), PledgeUtils.getSummaLoans(pledge));
        data.setPledgeGUID(pledge.getGUID());
        data.setServiceDriver(pledge.getServiceDriver());
        data.setServiceAttribute(pledge.getServiceAttributes());
        data.setIncludeDatePledge(pledge.isIncludeDatePledge());
        data.setPledgeOperations(operations(pledge, payment -> new SimplePledgeOperation(payment.getDate().toLocalDate(),
                PledgePaymentUtils.getSummaPercents(payment), PledgePaymentUtils.getSummaRepayments(payment), payment.getPeriodPledge()),
                payment -> PledgePaymentUtils.getSummaRepaymentEstimations(pledge, payment)));
        return data;
    }

    /** The same per product: its own estimation, loan and repayments. */
    private static List<PledgeProductData> productDatas(PledgeDto pledge) {
        List<PledgeProductData> list = new ArrayList<>();
        for (PledgeProductDto product : pledge.getPledgeProducts()) {
            if (product.isDelete()) {
                continue;
            }
            PledgeProductData data = terms(new PledgeProductData(), pledge, product.getEstimation(), product.getLoan());
            data.setPledgeGUID(pledge.getGUID());
            data.setPledgeProductGUID(product.getGUID());
            data.setPledgeOperations(operations(pledge, payment -> new SimplePledgeOperation(payment.getDate().toLocalDate(), BigDecimal.ZERO,
                    PledgePaymentUtils.getSummaRepaymentsForProduct(payment, product.getGUID()), payment.getPeriodPledge()),
                    payment -> PledgeProductUtils.isGiveOutInToPledgePayment(pledge, product, payment) ? product.getEstimation() : BigDecimal.ZERO));
            list.add(data);
        }
        return list;
    }

    private static <D extends CalculateData> D terms(D data, PledgeDto pledge, BigDecimal estimation, BigDecimal loan) {
        data.setEstimation(estimation);
        data.setLoan(loan);
        data.setPercentRate(pledge.getPercentRate());
        data.setDatePledge(pledge.getDate().toLocalDate());
        data.setPeriodPledge(pledge.getPeriodPledge());
        data.setPeriodGrace(pledge.getPeriodGrace());
        return data;
    }

    private static List<PledgeOperation> operations(PledgeDto pledge, Function<PledgePaymentDto, SimplePledgeOperation> operation,
                                                    Function<PledgePaymentDto, BigDecimal> estimations) {
        List<PledgeOperation> list = new ArrayList<>();
        for (PledgePaymentDto payment : pledge.getPledgePayments()) {
            SimplePledgeOperation o = operation.apply(payment);
            if (payment.isDelete() || (o.getSummaPercents().signum() == 0 && o.getSummaRepayments().signum() == 0)) {
                continue;
            }
            o.setSummaEstimations(estimations.apply(payment));
            o.setGUID(payment.getGUID());
            list.add(o);
        }
        return list;
    }

    /** The operations before the given one, and the given one too if include. */
    private static PledgeData upTo(PledgeData data, String operationGUID, boolean include) {
        List<PledgeOperation> list = new ArrayList<>();
        for (PledgeOperation o : data.getPledgeOperations()) {
            boolean at = o.getGUID().equals(operationGUID);
            if (!at || include) {
                list.add(o);
            }
            if (at) {
                break;
            }
        }
        data.setPledgeOperations(list);
        return data;
    }

    private static PledgeValue value(PledgeData data, LocalDate date) throws DSKException {
        PledgeValue value = calculate(new PledgeValue(), data, date);
        value.setPledgeGUID(data.getPledgeGUID());
        return value;
    }

    private static PledgeProductValue value(PledgeProductData data, LocalDate date) throws DSKException {
        PledgeProductValue value = calculate(new PledgeProductValue(), data, date);
        value.setPledgeGUID(data.getPledgeGUID());
        value.setPledgeProductGUID(data.getPledgeProductGUID());
        return value;
    }

    /**
     * The sums issued and paid up to the date (CalculateValue derives the debts from them); interest
     * a day = loan debt * percentRate / 100, accrued from the last operation (or the pledge's date);
     * the return date is the term after that day, the grace date the grace term after it.
     */
    private static <V extends CalculateValue> V calculate(V value, CalculateData data, LocalDate date) throws DSKException {
        List<PledgeOperation> done = data.getPledgeOperations() == null ? List.of() : data.getPledgeOperations().stream()
                .filter(o -> !o.getDate().isAfter(date)).collect(Collectors.toList());
        PledgeOperation last = done.stream().max(Comparator.comparing(PledgeOperation::getDate)).orElse(null);
        LocalDate from = last == null ? data.getDatePledge() : last.getDate();
        String period = last == null || last.getPeriodPledge() == null ? data.getPeriodPledge() : last.getPeriodPledge();
        value.setDate(date);
        value.setIssuedLoans(data.getLoan());
        value.setIssuedEstimations(data.getEstimation());
        value.setPaidLoans(sum(done, PledgeOperation::getSummaRepayments));
        value.setPaidPercents(sum(done, PledgeOperation::getSummaPercents));
        value.setPaidEstimations(sum(done, PledgeOperation::getSummaEstimations));
        value.setCountDayFromReception(ChronoUnit.DAYS.between(data.getDatePledge(), date));
        value.setCountDayFromPayment(ChronoUnit.DAYS.between(from, date));
        value.setPercentPerDay(value.getDebtLoans().multiply(data.getPercentRate()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP));
        value.setAddedPercents(value.getPercentPerDay().multiply(BigDecimal.valueOf(value.getCountDayFromPayment())));
        value.setDebtPercents(value.getAddedPercents());
        value.setDebtPercentsFullRedemption(value.getAddedPercents());
        if (period != null) {
            value.setDateReturn(LocalDateUtils.addLocalDatePeriod(from, period));
            value.setDateGrace(data.getPeriodGrace() == null ? value.getDateReturn()
                    : LocalDateUtils.addLocalDatePeriod(value.getDateReturn(), data.getPeriodGrace()));
        }
        return value;
    }

    private static BigDecimal sum(List<PledgeOperation> operations, Function<PledgeOperation, BigDecimal> amount) {
        return operations.stream().map(amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** The flag of the latest status record up to the moment, or null. */
    private static Integer status(PledgeDto pledge, LocalDateTime at) {
        return pledge.getPledgeStatus().stream().filter(s -> !s.isMarkDelete() && !s.getDate().isAfter(at))
                .max(Comparator.comparing(PledgeStatusDto::getDate).thenComparing(PledgeStatusDto::getIden))
                .map(PledgeStatusDto::getFlag).orElse(null);
    }

    private static boolean contains(int[] flags, Integer flag) {
        return flag != null && IntStream.of(flags).anyMatch(f -> f == flag);
    }

    private static boolean in(LocalDate date, PeriodLocalDate period) {
        return !date.isBefore(period.getDateBegin()) && !date.isAfter(period.getDateEnd());
    }
}
