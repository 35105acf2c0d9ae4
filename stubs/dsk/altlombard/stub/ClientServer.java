package dsk.altlombard.stub;

import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.module.client.common.objects.ClientGUIDInfo;
import dsk.altlombard.module.client.common.objects.ClientName;
import dsk.altlombard.module.client.common.rest.GetClientGUIDsByGlobalGUIDRequest;
import dsk.altlombard.module.client.common.rest.GetClientGUIDsByGlobalGUIDResponse;
import dsk.altlombard.module.client.common.rest.GetClientNamesRequest;
import dsk.altlombard.module.client.common.rest.GetClientNamesResponse;
import dsk.altlombard.module.client.common.rest.GetRequest;
import dsk.altlombard.module.client.common.rest.GetsRequest;
import dsk.altlombard.module.client.common.rest.GetsResponse;
import dsk.repository.object.UnitGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the client (pawner) service, which can't be had: it answers the four calls of
 * ModuleClientAdapterRest (get, gets, by global GUID, names) on the clients of
 * stubs/library-seed.json. A client belongs to the unit group whose filial is its unitGUID.
 */
public class ClientServer extends StandInServer {

    public static final int DEFAULT_PORT = 18092;

    private final List<ClientDto> clients;

    private ClientServer(int port) throws IOException {
        super(port);
        clients = seed("clients", ClientDto.class);
        post("/v1/get", GetRequest.class, r -> clients(r.getUnitGroup(), List.of(r.getClientGUID())).stream().findFirst()
                .orElseThrow(() -> notFound("Клиент не найден")));
        post("/v1/gets", GetsRequest.class, r -> new GetsResponse(clients(r.getUnitGroup(), r.getClientGUIDs())));
        post("/v1/getClientGUIDsByGlobalGUID", GetClientGUIDsByGlobalGUIDRequest.class, r -> {
            List<ClientGUIDInfo> infos = new ArrayList<>();
            for (UnitGroup unitGroup : r.getUnitGroups()) {
                for (ClientDto client : clients) {
                    if (in(unitGroup, client.getUnitGUID()) && r.getGlobalGUID().equals(client.getGlobalGUID())) {
                        ClientGUIDInfo info = new ClientGUIDInfo();
                        info.setGUID(client.getGUID());
                        info.setGlobalGUID(client.getGlobalGUID());
                        info.setUnitGroup(unitGroup);
                        infos.add(info);
                    }
                }
            }
            return new GetClientGUIDsByGlobalGUIDResponse(infos);
        });
        post("/v1/getClientNames", GetClientNamesRequest.class, r -> new GetClientNamesResponse(
                clients(r.getUnitGroup(), r.getClientGUIDs()).stream().map(client -> {
                    ClientName name = new ClientName();
                    name.setGUID(client.getGUID());
                    name.setName(client.getName());
                    return name;
                }).collect(Collectors.toList())));
    }

    /** Starts the stand-in on 127.0.0.1:port (0: any free port, see port()). */
    public static ClientServer start(int port) throws IOException {
        ClientServer server = new ClientServer(port);
        server.begin();
        return server;
    }

    private List<ClientDto> clients(UnitGroup unitGroup, Collection<String> guids) {
        return clients.stream().filter(client -> in(unitGroup, client.getUnitGUID()) && guids.contains(client.getGUID()))
                .collect(Collectors.toList());
    }
}
