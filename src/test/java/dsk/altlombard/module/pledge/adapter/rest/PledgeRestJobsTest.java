/*
 * Starts a local PledgeServer, points the pledge_server system property at its port and builds the
 * Spring context from ModulePledgeAdapterRestConfiguration, so the pledge and valuation services
 * under test are the beans callers get. Each test compares the GUIDs, names and amounts those
 * beans return for one filial against the server's seeded pledges, payments and clients, or checks
 * how HTTP failures and read timeouts surface. The server, context and both service beans are
 * static and shared by every test, and are closed once after all of them. The 502 test repoints
 * the shared valuation adapter at another server and restores the address in finally, so later
 * tests still reach the pledge server.
 */
package dsk.altlombard.module.pledge.adapter.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.module.pledge.common.ServiceAltLombardPledge;
import dsk.altlombard.module.pledge.common.ServiceAltLombardPledgeValue;
import dsk.altlombard.module.pledge.common.param.PledgeParam;
import dsk.altlombard.pledge.common.dto.PledgeDto;
import dsk.altlombard.pledge.common.objects.PledgeClientInfo;
import dsk.altlombard.pledge.common.objects.PledgeClientStatisticInfo;
import dsk.altlombard.pledge.common.objects.PledgeStatusFlag;
import dsk.altlombard.pledge.common.utils.PledgeUtils;
import dsk.altlombard.servicedriver.common.params.PledgeData;
import dsk.altlombard.servicedriver.common.params.PledgeProductData;
import dsk.altlombard.servicedriver.common.value.PledgeValue;
import dsk.altlombard.stub.PledgeServer;
import dsk.common.DSKException;
import dsk.common.objects.PeriodLocalDate;
import dsk.repository.object.UnitGroup;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;

/**
 * The pledge service's and valuation's clients as their callers get them (the Spring
 * configuration, pledge_server) against the pledge stand-in and its seed.
 */
public class PledgeRestJobsTest {

    /**
     * Each period spans its month from the first to the last day; MARCH is the period most lookups
     * below filter on.
     */
    private static final PeriodLocalDate FEBRUARY = new PeriodLocalDate(LocalDate.of(2024, 2, 1), LocalDate.of(2024, 2, 29));
    private static final PeriodLocalDate MARCH = new PeriodLocalDate(LocalDate.of(2024, 3, 1), LocalDate.of(2024, 3, 31));
    /**
     * Single valuation day for every interest and debt calculation, so all expected amounts are
     * counted up to it.
     */
    private static final LocalDate VALUE_DATE = LocalDate.of(2024, 4, 10);

    private static PledgeServer server;
    private static AnnotationConfigApplicationContext context;
    private static ServiceAltLombardPledge pledges;
    private static ServiceAltLombardPledgeValue values;
    private static UnitGroup filial1;

    @BeforeClass
    public static void start() throws IOException, DSKException {
        // Started with port 0 and the real port read back through port(), so parallel runs do not
        // compete for a fixed port.
        server = PledgeServer.start(0);
        // Set before the context is built, so the configuration can find the server's address
        // while it creates the adapter beans.
        System.setProperty("pledge_server", "127.0.0.1:" + server.port());
        context = new AnnotationConfigApplicationContext(ModulePledgeAdapterRestConfiguration.class);
        // Fetched once here and kept in static fields; every test works on these same two
        // instances.
        pledges = context.getBean(ServiceAltLombardPledge.class);
        values = context.getBean(ServiceAltLombardPledgeValue.class);
        // Every lookup below is scoped to this organization, division and filial triple, and data
        // of another filial is not returned for it.
        filial1 = new UnitGroup("org-lombard", "unit-div", "unit-fil-1");
    }

    @AfterClass
    public static void stop() {
        // Closed in the reverse order of start: the context first, then the server its beans talk
        // to.
        context.close();
        server.stop();
    }

    /**
     * Keeps iteration order, so each assertion on the result also pins the order in which the
     * service returned the entities.
     */
    private static List<String> guids(Collection<? extends HasKeyGUID> list) {
        return list.stream().map(HasKeyGUID::getGUID).collect(Collectors.toList());
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        // compareTo ignores scale, so "12000" matches 12000.00, where BigDecimal.equals would
        // fail; on failure the message shows both values.
        assertEquals(expected + " <> " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void pledgeLookups() throws DSKException {
        PledgeDto pledge = pledges.getPledge(filial1, "pledge-1", new PledgeParam(false, true));
        assertEquals("Кузнецов Алексей Викторович", pledge.getClient().getName());
        assertAmount("12000", PledgeUtils.getSummaLoans(pledge));
        // pledge-4 is asked for but dropped because it belongs to another filial; the remaining
        // two keep the order in which they were requested.
        assertEquals(List.of("pledge-1", "pledge-3"), guids(pledges.getPledges(filial1, List.of("pledge-1", "pledge-3", "pledge-4"), null)));
        // The ACTIVE filter drops pledge-2, which the unfiltered call on the next line still
        // returns for the same client.
        assertEquals(List.of("pledge-1"), guids(pledges.getPledgesByClient(filial1, "client-1", new int[] {PledgeStatusFlag.ACTIVE}, null)));
        assertEquals(List.of("pledge-1", "pledge-2"), guids(pledges.getPledgesByClient(filial1, "client-1", null, null)));
        assertEquals(List.of("pledge-3"), guids(pledges.findPledgesByNumbers(filial1, List.of("01-1003"), null)));
        // Only pledges taken within March count; pledge-2 is the client's earlier pledge and falls
        // outside the period.
        assertEquals(List.of("pledge-1", "pledge-3"), guids(pledges.getPledgesReceptionFromPeriod(filial1, MARCH, null)));
        // On 10.03 pledge-2 is redeemed and pledge-3 not yet taken.
        assertEquals(List.of("pledge-1"), guids(pledges.getPledgesRemains(filial1, LocalDate.of(2024, 3, 10), null)));
        // At the earlier moment only client-1 has an active pledge; by the later one a second
        // client's pledge is active as well, so both GUIDs come back.
        assertEquals(List.of("client-1"), pledges.getPledgeClientInfosOfAGivenStatusToDateTime(filial1, LocalDateTime.of(2024, 2, 10, 0, 0),
                new int[] {PledgeStatusFlag.ACTIVE}).stream().map(PledgeClientInfo::getClientGUID).collect(Collectors.toList()));
        assertEquals(List.of("client-1", "client-2"), pledges.getPledgeClientInfosOfAGivenStatusToDateTime(filial1, LocalDateTime.of(2024, 3, 20, 0, 0),
                new int[] {PledgeStatusFlag.ACTIVE}).stream().map(PledgeClientInfo::getClientGUID).collect(Collectors.toList()));
    }

    @Test
    public void paymentsOutPlacesOrdersAndStatistics() throws DSKException {
        // With no type filter all three March payments come back; the overload with List.of(2)
        // keeps only pay-5.
        assertEquals(List.of("pay-1", "pay-2", "pay-5"), guids(pledges.getPledgePaymentsFromPeriod(filial1, MARCH)));
        assertEquals(List.of("pay-5"), guids(pledges.getPledgePaymentsFromPeriod(filial1, MARCH, List.of(2))));
        assertEquals("pay-2", pledges.getPledgePaymentRemotesFromPeriod(filial1, MARCH).get(0).getPledgePaymentGUID());
        assertEquals("Выкуп", pledges.getPledgeOutPlacesFromPeriod(filial1, FEBRUARY).iterator().next().getBasis());
        assertEquals(List.of("order-1"), guids(pledges.getOrdersFromPeriod(filial1, MARCH)));
        // Statistics for client-1 cover both of its pledges, so the count is 2 and the first and
        // last dates are the reception days of the earlier and the later pledge.
        PledgeClientStatisticInfo info = pledges.getPledgeClientStatisticInfos(filial1, List.of("client-1")).iterator().next();
        assertEquals(2, info.getCountPledges());
        assertEquals(List.of(LocalDate.of(2024, 2, 1), LocalDate.of(2024, 3, 1)), List.of(info.getFirstPledgeDate(), info.getLastPledgeDate()));
    }

    @Test
    public void valuation() throws DSKException {
        // Fetched with a null param and used only as input to the interest calculation below.
        PledgeDto pledge = pledges.getPledge(filial1, "pledge-1", null);
        // fillPledgeData gathers the loan and the pledge's operations into the PledgeData that
        // calculatePledgeValue needs.
        PledgeData data = values.fillPledgeData(filial1, "pledge-1");
        assertAmount("12000", data.getLoan());
        assertEquals(List.of("pay-2"), data.getPledgeOperations().stream().map(o -> o.getGUID()).collect(Collectors.toList()));
        // 8000 of debt at 0.3 % a day for the 10 days since the payment of 31.03.
        assertAmount("240", values.calculateAddedPercentFromPledgeToDate(pledge, VALUE_DATE));
        PledgeValue value = values.calculatePledgeValue(data, VALUE_DATE);
        // 12000 − 8000 = 4000, the part of the loan that pay-2 repaid.
        assertAmount("8000", value.getDebtLoans());
        assertEquals(LocalDate.of(2024, 4, 30), value.getDateReturn());
        // Before the payment of 31.03 the whole 12000 bears interest from 01.03: 40 days.
        assertAmount("1440", values.calculatePledgeValue(filial1, "pledge-1", VALUE_DATE, "pay-2", false).getAddedPercents());
        // Returns the pledge DTO with its PledgeValue filled, which gives the same 240 as the
        // direct interest call above.
        PledgeDto calculated = values.calculatePledge(filial1, "pledge-1", VALUE_DATE);
        assertAmount("240", calculated.getPledgeValue().getAddedPercents());
        // Copied into a list for index access; as the asserts show, the whole 8000 of debt sits on
        // the first product and none on the second.
        List<PledgeProductData> products = new ArrayList<>(calculated.getPledgeProductDatas());
        // The chain was redeemed on 31.03, the ring is still owed.
        assertAmount("0", values.calculatePledgeProductValue(products.get(1), VALUE_DATE).getDebtLoans());
        assertAmount("8000", values.calculatePledgeProductValues(products, VALUE_DATE).get(0).getDebtLoans());
        // The batch call values several pledges at once and keeps the requested order.
        assertEquals(List.of("pledge-1", "pledge-3"), guids(values.calculatePledges(filial1, List.of("pledge-1", "pledge-3"), VALUE_DATE)));
    }

    @Test
    public void httpErrorReachesTheCallerAsDSKException() throws IOException {
        // pledge-4 is a pledge of the other filial.
        DSKException e = assertThrows(DSKException.class, () -> pledges.getPledge(filial1, "pledge-4", null));
        // The server's 404 comes back wrapped: the DSKException's cause is Spring's
        // HttpClientErrorException.NotFound.
        assertTrue(e.getCause() instanceof HttpClientErrorException.NotFound);

        // a gateway's bare 502 in front of the valuation part fails too, not as an empty answer
        HttpServer gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/", exchange -> {
            // A length of -1 sends no body, so the caller gets only the 502 status.
            exchange.sendResponseHeaders(502, -1);
            exchange.close();
        });
        gateway.start();
        // The cast reaches getServer and setServer, which the service interface does not offer;
        // this is the same instance that every other test uses.
        ModulePledgeValueAdapterRest adapter = (ModulePledgeValueAdapterRest) values;
        String server = adapter.getServer();
        adapter.setServer("127.0.0.1:" + gateway.getAddress().getPort());
        try {
            assertThrows(DSKException.class, () -> values.fillPledgeData(filial1, "pledge-1"));
        } finally {
            // Restored even when the assertion fails, or the shared adapter would keep calling the
            // stopped gateway.
            adapter.setServer(server);
            gateway.stop(0);
        }
    }

    @Test
    public void httpComponentsFactoryGetsTheReadTimeoutAsReadTimeout() throws IOException {
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext("/", exchange -> {
            try {
                // Replies only after one second, five times longer than the 200 ms read timeout.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException clears.
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        slow.start();
        try {
            // Plain HTTP only: the SSL part of HttpClients.createSystem() clashes with the old
            // org.apache.http classes of android-all on the test classpath.
            HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory(HttpClientBuilder.create()
                    .setConnectionManager(new BasicHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
                            .register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build());
            // Connect 3 s, read 0.2 s: the answer after 1 s must time out.
            RestTemplate template = new ModulePledgeRestTemplate(3000, 200) {
                // RestTemplate asks getRequestFactory for the factory each request is made with,
                // so this override routes every request through the plain-HTTP factory above.
                @Override
                public ClientHttpRequestFactory getRequestFactory() {
                    return factory;
                }
            };
            String url = "http://127.0.0.1:" + slow.getAddress().getPort() + "/";
            // RestTemplate wraps the I/O failure in ResourceAccessException; its cause must be
            // SocketTimeoutException, because the read timeout runs out long before the reply
            // arrives.
            ResourceAccessException e = assertThrows(ResourceAccessException.class, () -> template.getForObject(url, String.class));
            assertTrue(e.getCause() instanceof SocketTimeoutException);
        } finally {
            // A delay of 0 stops the server at once without waiting for open exchanges.
            slow.stop(0);
        }
    }
}
