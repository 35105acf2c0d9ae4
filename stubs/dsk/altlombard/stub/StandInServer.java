package dsk.altlombard.stub;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import dsk.repository.object.UnitGroup;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Common part of the library's stand-ins (RepositoryServer, ClientServer, PledgeServer): an HTTP
 * server on 127.0.0.1 whose routes read and answer JSON through Jackson and the project's DTO
 * classes, and the seed file stubs/library-seed.json (relative to the project root) they share.
 * An unknown path or record is answered with 404, an unreadable request with 400, any other
 * failure with 500; the message goes as plain text.
 */
abstract class StandInServer {

    static final String SEED_FILE = "stubs/library-seed.json";

    /** Like the clients' mapper: java.time support, unknown properties (e.g. "empty") skipped. */
    static final ObjectMapper MAPPER = new ObjectMapper().registerModule(new JavaTimeModule())
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    /** One request: its query parameters (repeated ones kept in order) and its body. */
    static final class Call {
        private final Map<String, List<String>> query;
        private final byte[] body;

        Call(Map<String, List<String>> query, byte[] body) {
            this.query = query;
            this.body = body;
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        List<String> all(String name) {
            return query.getOrDefault(name, List.of());
        }

        <T> T body(Class<T> type) throws IOException {
            return MAPPER.readValue(body, type);
        }
    }

    interface Route {
        Object answer(Call call) throws Exception;
    }

    /** An answer with an HTTP error status. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static {
        // Answers leave at once instead of waiting on the client's delayed ACK (read when the
        // JDK server is first used).
        System.setProperty("sun.net.httpserver.nodelay", "true");
    }

    protected final JsonNode seed;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();

    protected StandInServer(int port) throws IOException {
        seed = MAPPER.readTree(Paths.get(SEED_FILE).toFile());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    interface Answer<R> {
        Object answer(R request) throws Exception;
    }

    protected void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** A POST whose JSON body is read as the given request class. */
    protected <R> void post(String path, Class<R> type, Answer<R> answer) {
        on("POST", path, c -> answer.answer(c.body(type)));
    }

    /** The seed's array at the given path (e.g. "repository/units") as DTOs. */
    protected <T> List<T> seed(String path, Class<T> type) {
        List<T> list = new ArrayList<>();
        seed.at("/" + path).forEach(node -> list.add(MAPPER.convertValue(node, type)));
        return list;
    }

    /** A record is in a unit group when it was made in the group's filial. */
    static boolean in(UnitGroup unitGroup, String unitGUID) {
        return unitGroup != null && unitGroup.getFilialGUID() != null && unitGroup.getFilialGUID().equals(unitGUID);
    }

    static Refusal notFound(String message) {
        return new Refusal(404, message);
    }

    protected void begin() {
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            // Paths are taken as Spring takes them: "//v1/..." is "/v1/...".
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) {
                send(exchange, 404, "text/plain", "Не найдено: " + path);
                return;
            }
            Call call = new Call(parseQuery(exchange.getRequestURI().getRawQuery()), exchange.getRequestBody().readAllBytes());
            send(exchange, 200, "application/json", MAPPER.writeValueAsString(route.answer(call)));
        } catch (Refusal e) {
            send(exchange, e.status, "text/plain", e.getMessage());
        } catch (JsonProcessingException e) {
            send(exchange, 400, "text/plain", "Неверный запрос: " + e.getOriginalMessage());
        } catch (Exception e) {
            send(exchange, 500, "text/plain", e.toString());
        } finally {
            exchange.close();
        }
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            // A null value goes out as a bare name: it is kept as absent.
            if (eq > 0) {
                query.computeIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
