/*
 * Tests the REST client of the client service, built through its Spring configuration, against the
 * client stub and its seed data. The stub and the context start once for the class and are closed
 * after all tests, and the shared bean and two filials serve every test. The tests cover single
 * and batch lookups, lookup by global GUID across filials, and name lookup. They also check that
 * an HTTP error reaches the caller as a DSKException.
 */
package dsk.altlombard.module.client.adapter.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.module.client.common.ServiceAltLombardClient;
import dsk.altlombard.module.client.common.objects.ClientGUIDInfo;
import dsk.altlombard.stub.ClientServer;
import dsk.common.DSKException;
import dsk.repository.object.UnitGroup;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.web.client.HttpClientErrorException;

/**
 * The client service's client as its callers get it (the Spring configuration, client_server)
 * against the client stand-in and its seed.
 */
public class ClientRestJobsTest {

    private static ClientServer server;
    private static AnnotationConfigApplicationContext context;
    private static ServiceAltLombardClient clients;
    private static UnitGroup filial1;
    private static UnitGroup filial2;

    @BeforeClass
    public static void start() throws IOException, DSKException {
        // Port 0 is passed to the stub, and the port it actually uses is read back with port() to
        // build client_server.
        server = ClientServer.start(0);
        // Set before the context is created, so the configuration built next can find the stub.
        System.setProperty("client_server", "127.0.0.1:" + server.port());
        context = new AnnotationConfigApplicationContext(ModuleClientAdapterRestConfiguration.class);
        clients = context.getBean(ServiceAltLombardClient.class);
        filial1 = new UnitGroup("org-lombard", "unit-div", "unit-fil-1");
        filial2 = new UnitGroup("org-lombard", "unit-div", "unit-fil-2");
    }

    @AfterClass
    public static void stop() {
        // The context is closed before the server it talks to is stopped.
        context.close();
        server.stop();
    }

    @Test
    public void clientCalls() throws DSKException {
        ClientDto client = clients.get(filial1, "client-1");
        assertEquals("Кузнецов Алексей Викторович", client.getName());
        assertEquals(LocalDate.of(1985, 4, 12), client.getBirthday());
        // client-3 belongs to the other filial.
        assertEquals(List.of("client-1", "client-2"), clients.gets(filial1, List.of("client-1", "client-2", "client-3")).stream()
                .map(ClientDto::getGUID).collect(Collectors.toList()));
        List<ClientGUIDInfo> infos = clients.getClientGUIDsByGlobalGUID(List.of(filial1, filial2), "global-1");
        // The global GUID matches client-1 in filial 1 and client-3 in filial 2, and each result
        // carries its own unit group.
        assertEquals(List.of("client-1", "client-3"), infos.stream().map(ClientGUIDInfo::getGUID).collect(Collectors.toList()));
        assertEquals(filial2, infos.get(1).getUnitGroup());
        assertEquals("Смирнова Ольга Павловна", clients.getClientNames(filial1, List.of("client-2")).get(0).getName());
    }

    @Test
    public void httpErrorReachesTheCallerAsDSKException() {
        // client-1 is not in filial 2, so the stub's not-found response arrives wrapped as the
        // cause of a DSKException.
        DSKException e = assertThrows(DSKException.class, () -> clients.get(filial2, "client-1"));
        assertTrue(e.getCause() instanceof HttpClientErrorException.NotFound);
    }
}
