package dsk.altlombard.cabinet.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the pawn shop's cabinet server, which can't be had: it serves the app's release
 * check, the update file, registration by pledge number or phone, the SMS code check, the JWT
 * login and, for the client the token names, the pledges, one pledge, the units, the addresses and
 * the payment page, for the tests and the local start. It works on an in-memory store filled from
 * stubs/cabinet-seed.json (relative to the working directory) and listens on 127.0.0.1 only.
 * The SMS gateway is stood in for by the log: the code that would be texted is printed. The
 * payment page stands in for the billing: it always answers that nothing was paid.
 */
public class CabinetServer {

    public static final String SEED_FILE = "stubs/cabinet-seed.json";
    public static final int DEFAULT_PORT = 18080;

    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final String organizationGuid;
    private final HttpServer server;

    private String releaseVersion;
    private String releaseFile;
    private final Map<String, byte[]> files = new HashMap<>();
    // Registrations are keyed by organizationGUID + phoneId: verify and login carry nothing else.
    private final Map<String, Registration> pending = new HashMap<>();
    private final Map<String, Registration> active = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    // Issued tokens, mapped to the client they were issued for.
    private final Map<String, JsonObject> tokens = new HashMap<>();

    /** Credentials handed out to one device of one client. */
    private static class Registration {
        final JsonObject client;
        final String login;
        final String password;
        String smsCode;

        Registration(JsonObject client, String login, String password) {
            this.client = client;
            this.login = login;
            this.password = password;
        }
    }

    private CabinetServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED_FILE), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        organizationGuid = seed.get("organizationGUID").getAsString();
        JsonObject release = seed.getAsJsonObject("release");
        setRelease(release.get("version").getAsString(), release.get("file").getAsString(),
                release.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1:port. */
    public static CabinetServer start(int port) throws IOException {
        CabinetServer cabinetServer = new CabinetServer(port);
        cabinetServer.server.start();
        return cabinetServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** The code most recently "texted" for this phone id, or null. */
    public synchronized String lastSmsCode(String phoneId) {
        return lastSms.get(phoneId);
    }

    public synchronized void setRelease(String version, String file, byte[] content) {
        releaseVersion = version;
        releaseFile = file;
        files.put(file, content);
    }

    public synchronized boolean isTokenValid(String token) {
        return tokens.containsKey(token);
    }

    /** Forgets every issued token, so the next data call is refused. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (method.equals("POST") && path.equals("/v1/registration")) {
                registration(exchange, query);
            } else if (method.equals("POST") && path.equals("/v1/registration/verify")) {
                verify(exchange, query);
            } else if (method.equals("POST") && path.equals("/v1/login")) {
                login(exchange, query);
            } else if (method.equals("GET") && path.startsWith("/v1/")) {
                clientData(exchange, path, query);
            } else if (method.equals("GET") && path.equals("/release")) {
                JsonObject body = new JsonObject();
                body.addProperty("version", releaseVersion);
                body.addProperty("file", releaseFile);
                json(exchange, 200, body);
            } else if (method.equals("GET") && files.containsKey(path.substring(1))) {
                send(exchange, 200, "application/octet-stream", files.get(path.substring(1)));
            } else {
                error(exchange, 404, "Не найдено");
            }
        } finally {
            exchange.close();
        }
    }

    private void registration(HttpExchange exchange, Map<String, String> query) throws IOException {
        String organization = query.get("organizationGUID");
        String phoneId = query.get("phoneId");
        if (!organizationGuid.equals(organization)) {
            error(exchange, 404, "Организация не найдена");
            return;
        }
        JsonObject client = findClient(query.get("pledgeNumber"), query.get("phoneNumber"));
        if (client == null) {
            error(exchange, 404, "Клиент не найден");
            return;
        }
        String key = organization + "|" + phoneId;
        Registration registration = pending.get(key);
        // A repeated registration of the same client keeps the pending credentials and sends a new code.
        if (registration == null || registration.client != client) {
            registration = new Registration(client, client.get("phone").getAsString(), randomPassword());
            pending.put(key, registration);
        }
        registration.smsCode = String.format("%04d", random.nextInt(10000));
        lastSms.put(phoneId, registration.smsCode);
        System.out.println("SMS code for " + client.get("phone").getAsString() + ": " + registration.smsCode);
        JsonObject body = new JsonObject();
        body.addProperty("login", registration.login);
        body.addProperty("password", registration.password);
        json(exchange, 200, body);
    }

    private void verify(HttpExchange exchange, Map<String, String> query) throws IOException {
        String key = query.get("organizationGUID") + "|" + query.get("phoneId");
        Registration registration = pending.get(key);
        if (registration == null) {
            error(exchange, 404, "Регистрация не найдена");
            return;
        }
        if (!registration.smsCode.equals(query.get("smsCode"))) {
            error(exchange, 400, "Неверный код");
            return;
        }
        pending.remove(key);
        active.put(key, registration);
        json(exchange, 200, new JsonObject());
    }

    private void login(HttpExchange exchange, Map<String, String> query) throws IOException {
        Registration registration = active.get(query.get("organizationGUID") + "|" + query.get("phoneId"));
        String login = exchange.getRequestHeaders().getFirst("login");
        String password = exchange.getRequestHeaders().getFirst("password");
        if (registration == null || !registration.login.equals(login) || !registration.password.equals(password)) {
            error(exchange, 401, "Неверный логин или пароль");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, registration.client);
        JsonObject body = new JsonObject();
        body.addProperty("idToken", token);
        json(exchange, 200, body);
    }

    /**
     * GET /v1/pledges, /v1/pledge?pledgeGUID=, /v1/units, /v1/cities, /v1/payment?pledgeGUID=&summa=
     * for the client of the token in the Authorization header; no valid token gives 401.
     */
    private void clientData(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        JsonObject client = tokens.get(exchange.getRequestHeaders().getFirst("Authorization"));
        if (client == null) {
            error(exchange, 401, "Требуется вход");
            return;
        }
        if (path.equals("/v1/pledges")) {
            JsonArray pledges = new JsonArray();
            for (JsonElement pledge : client.getAsJsonArray("pledges")) {
                pledges.add(pledgeJson(pledge.getAsJsonObject()));
            }
            json(exchange, 200, pledges);
        } else if (path.equals("/v1/units")) {
            // the app reads units as UnitDto, whose key fields are GUID and UUID
            JsonArray units = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray("units")) {
                JsonObject unit = element.getAsJsonObject().deepCopy();
                unit.add("GUID", unit.remove("guid"));
                unit.add("UUID", unit.remove("uuid"));
                units.add(unit);
            }
            json(exchange, 200, units);
        } else if (path.equals("/v1/cities")) {
            json(exchange, 200, seed.get("addresses"));
        } else if (!path.equals("/v1/pledge") && !path.equals("/v1/payment")) {
            error(exchange, 404, "Не найдено");
        } else {
            JsonObject pledge = null;
            for (JsonElement element : client.getAsJsonArray("pledges")) {
                if (element.getAsJsonObject().get("guid").getAsString().equals(query.get("pledgeGUID"))) {
                    pledge = element.getAsJsonObject();
                }
            }
            if (pledge == null) {
                error(exchange, 404, "Билет не найден");
            } else if (path.equals("/v1/pledge")) {
                json(exchange, 200, pledgeJson(pledge));
            } else {
                String page = "<html><body><h3>Оплата не проведена</h3><p>Билет № " + pledge.get("number").getAsString()
                        + ", сумма " + query.get("summa") + " р: платёж не поступил.</p></body></html>";
                send(exchange, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * A seed pledge as the app reads it: the pledge's own fields, its repayments as PledgeOperation
     * (pledgeOperations, date as [year, month, day]), its payments of percents alone (no loan) as
     * PledgePercentDto (pledgePercents) and its products (productLoanOperations).
     */
    private JsonObject pledgeJson(JsonObject pledge) {
        JsonObject body = pledge.deepCopy();
        JsonArray operations = new JsonArray();
        JsonArray percents = new JsonArray();
        String guid = pledge.get("guid").getAsString();
        for (JsonElement element : body.remove("operations").getAsJsonArray()) {
            JsonObject operation = element.getAsJsonObject();
            LocalDate date = LocalDate.parse(operation.get("date").getAsString());
            JsonObject out = new JsonObject();
            out.add("guid", operation.get("guid"));
            if (operation.get("loan").isJsonNull()) {
                for (String key : new String[]{"version", "userGUID", "paymentMethod", "paymentTransactionID",
                        "paymentNumber", "pledgePaymentGUID"}) {
                    out.add(key, JsonNull.INSTANCE);
                }
                out.addProperty("organizationGUID", organizationGuid);
                out.add("unitGUID", pledge.get("unitGuid"));
                out.addProperty("data", date + " 00:00:00");
                out.add("summa", operation.get("percent"));
                out.addProperty("dataSmena", date.toString());
                out.addProperty("paymentDate", date.toString());
                out.addProperty("pledgeGUID", guid);
                out.addProperty("fdelete", false);
                out.addProperty("delete", false);
                out.addProperty("deleted", false);
                percents.add(out);
            } else {
                JsonArray yearMonthDay = new JsonArray();
                yearMonthDay.add(date.getYear());
                yearMonthDay.add(date.getMonthValue());
                yearMonthDay.add(date.getDayOfMonth());
                out.add("date", yearMonthDay);
                out.add("summaPercents", operation.get("percent"));
                out.add("summaRepayments", operation.get("loan"));
                out.add("summaEstimations", JsonNull.INSTANCE);
                out.add("periodPledge", JsonNull.INSTANCE);
                out.addProperty("partial", false);
                operations.add(out);
            }
        }
        JsonArray loans = body.remove("loans").getAsJsonArray();
        for (JsonElement loan : loans) {
            loan.getAsJsonObject().addProperty("pledgeGuid", guid);
        }
        body.add("pledgeOperations", operations);
        body.add("pledgePercents", percents);
        body.add("productLoanOperations", loans);
        return body;
    }

    /** The client owning a pledge with this number, or the one with this phone; null if none. */
    private JsonObject findClient(String pledgeNumber, String phoneNumber) {
        for (JsonElement element : seed.getAsJsonArray("clients")) {
            JsonObject client = element.getAsJsonObject();
            if (client.get("phone").getAsString().equals(phoneNumber)) {
                return client;
            }
            for (JsonElement pledge : client.getAsJsonArray("pledges")) {
                if (pledge.getAsJsonObject().get("number").getAsString().equals(pledgeNumber)) {
                    return client;
                }
            }
        }
        return null;
    }

    private String randomPassword() {
        String letters = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            password.append(letters.charAt(random.nextInt(letters.length())));
        }
        return password.toString();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        json(exchange, status, body);
    }

    private static void json(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Local start: port 18080 or args[0]; runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Cabinet server stand-in on http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
