package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands for the app's server (https://mobile.api.example/ and, for shipments of origin 2,
 * https://mobile.eu.api.example/): a small working replacement on the JDK's HTTP server. One port
 * serves both, the US under /mobile/ and the EU under /mobile.eu/, so -Ddriview.api.url=url()
 * points the app here (ApiClientFactory.baseUrl). It keeps drivers, codes, signatures and
 * shipments in memory; each new driver gets the loads of stubs/shipments.json. Every request is
 * recorded in received and printed.
 */
public final class DriviewServer {
    private static final Gson GSON = new Gson();
    private static final String DRIVERS = "/v3/drivers/";

    /** What the server received, in order. */
    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final JsonArray loads;
    private final Map<Integer, Driver> drivers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public DriviewServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(DriviewServer.class.getResourceAsStream("/shipments.json"), StandardCharsets.UTF_8)) {
            loads = JsonParser.parseReader(in).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        DriviewServer server = new DriviewServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("DriviewServer: start the app with -Ddriview.api.url=" + server.url());
    }

    /** The value of driview.api.url that points the app at this server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mobile/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Received request = new Received(exchange.getRequestMethod(), exchange.getRequestURI().toString(), exchange.getRequestHeaders(), read(exchange.getRequestBody()));
        received.add(request);
        System.out.println("DriviewServer: " + request.method + " " + request.uri + " " + request.body.substring(0, Math.min(200, request.body.length())));
        int at = path.indexOf(DRIVERS);
        int status = 200;
        Object reply;
        try {
            if (at < 0) {
                throw new Failure(404, "Not found");
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, at + DRIVERS.length());
            reply = answer(request, path.substring(at + DRIVERS.length()).split("/"), base, path.substring(0, at).endsWith(".eu"));
        } catch (Failure failure) {
            status = failure.status;
            reply = message(failure.getMessage());
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object answer(Received request, String[] parts, String base, boolean eu) {
        if (parts.length == 1 && parts[0].equals("register")) {
            return register(json(request.body).getAsJsonObject());
        }
        Driver driver = parts.length > 1 && parts[0].matches("\\d+") ? drivers.get(Integer.parseInt(parts[0])) : null;
        if (driver == null) {
            throw new Failure(404, "No such driver");
        }
        String operation = parts[1];
        if (operation.equals("confirm")) {
            return confirm(driver, json(request.body).getAsJsonObject());
        }
        // Only the driver's registration calls go without the signature
        if (!operation.equals("update") && (driver.signature == null || !driver.signature.equals(request.headers.getFirst("X-Project44-Signature")))) {
            throw new Failure(401, "Missing or wrong X-Project44-Signature");
        }
        switch (operation) {
            case "update":
                driver.fcmToken = json(request.body).getAsJsonObject().get("fcmToken").getAsString();
                return message("Driver updated");
            case "terms-of-service":
                JsonObject terms = message("<html><head><title>Terms of service</title></head><body><h1>Terms of service</h1>"
                        + "<p>Driview shares your location with the shippers of your loads while you track them (" + query(request, "locale") + ").</p></body></html>");
                terms.addProperty("version", "1");
                return terms;
            case "approve":
                driver.approvalStatus = json(request.body).getAsJsonObject().get("approvalStatus").getAsString();
                return message(driver.approvalStatus);
            case "shipments":
                return parts.length == 2 ? shipments(driver, base, eu) : shipmentUpdate(driver, request, parts, base);
            case "history":
                return history(driver, request);
            case "events":
                return events(driver, json(request.body).getAsJsonArray(), 0);
            case "requestCVOC":
                driver.cvocRequests.add(json(request.body));
                return message("Request received");
            default:
                throw new Failure(404, "Not found");
        }
    }

    private Object register(JsonObject body) {
        String phoneNumber = body.get("phoneNumber").getAsString();
        Driver driver = null;
        for (Driver known : drivers.values()) {
            if (known.phoneNumber.equals(phoneNumber)) {
                driver = known;
            }
        }
        if (driver == null) {
            driver = new Driver(drivers.size() + 1, phoneNumber);
            drivers.put(driver.id, driver);
            assign(driver.id, loads.size());
        }
        driver.fcmToken = body.get("fcmToken").getAsString();
        driver.code = String.format("%06d", random.nextInt(1000000));
        JsonObject reply = message("Confirmation code sent to " + phoneNumber);
        reply.addProperty("confirmationCode", driver.code);
        reply.addProperty("driverId", driver.id);
        return reply;
    }

    /** Gives a driver count more loads, the loads of stubs/shipments.json in turn, as a shipper assigns them. */
    public synchronized void assign(int driverId, int count) {
        Driver driver = drivers.get(driverId);
        for (int i = 0; i < count; i++) {
            int n = driver.active.size() + driver.ended.size();
            JsonObject shipment = loads.get(n % loads.size()).getAsJsonObject().deepCopy();
            shipment.addProperty("shipmentId", driver.id * 100L + n + 1);
            shipment.addProperty("shipmentOrigin", "EU".equals(shipment.remove("region").getAsString()) ? 2 : 1);
            shipment.addProperty("utcTrackingStart", Instant.now().toString());
            shipment.addProperty("utcTrackingLastUpdate", Instant.now().toString());
            driver.active.add(shipment);
        }
    }

    private Object confirm(Driver driver, JsonObject body) {
        if (driver.code == null || !driver.code.equals(body.get("confirmationCode").getAsString())) {
            throw new Failure(404, "Wrong confirmation code");
        }
        driver.signature = UUID.randomUUID().toString();
        JsonObject reply = new JsonObject();
        reply.addProperty("authToken", driver.signature);
        reply.addProperty("num_of_installs", ++driver.installs);
        reply.addProperty("driverId", driver.id);
        return reply;
    }

    private Object shipments(Driver driver, String base, boolean eu) {
        JsonArray shipments = new JsonArray();
        for (JsonObject shipment : driver.active) {
            if (shipment.get("shipmentOrigin").getAsInt() == (eu ? 2 : 1)) {
                // The per-shipment calls go to this URL, their last segment replaced by the app
                shipment.addProperty("statusUpdateUrl", base + driver.id + "/shipments/" + shipment.get("shipmentId").getAsLong() + "/locations");
                shipments.add(shipment);
            }
        }
        return shipments;
    }

    private Object history(Driver driver, Received request) {
        int limit = Integer.parseInt(query(request, "limit"));
        int page = Integer.parseInt(query(request, "page"));
        JsonArray data = new JsonArray();
        for (int i = page * limit; i < Math.min(driver.ended.size(), (page + 1) * limit); i++) {
            data.add(driver.ended.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("totalCount", driver.ended.size());
        reply.addProperty("limit", limit);
        reply.addProperty("page", page);
        reply.add("data", data);
        return reply;
    }

    private Object shipmentUpdate(Driver driver, Received request, String[] parts, String base) {
        long shipmentId = Long.parseLong(parts[2]);
        JsonObject shipment = driver.find(shipmentId);
        String action = String.join("/", Arrays.asList(parts).subList(3, parts.length));
        switch (action) {
            case "locations":
                JsonArray locations = json(request.body).getAsJsonArray();
                JsonObject last = locations.get(locations.size() - 1).getAsJsonObject();
                shipment.add("utcTrackingLastUpdate", last.get("utcTimestamp"));
                setStatus(shipment, "IN_TRANSIT", "IN_MOTION");
                return message(locations.size() + " locations received");
            case "events":
                return events(driver, json(request.body).getAsJsonArray(), shipmentId);
            case "shipments/geofences":
                for (JsonElement trigger : json(request.body).getAsJsonArray()) {
                    boolean exit = trigger.getAsJsonObject().get("direction").getAsString().toUpperCase().contains("EXIT");
                    setStatus(shipment, exit ? "IN_TRANSIT" : "AT_STOP", exit ? "IN_MOTION" : "NONE");
                }
                return message("Geofence triggers received");
            case "submitDwelling":
                shipment.add("dwellTime", json(request.body).getAsJsonObject().get("dwellTime"));
                return message("Dwell time received");
            case "uploadDocument":
                shipment.addProperty("podUrl", base + driver.id + "/shipments/" + shipmentId + "/pod");
                return message("Document received");
            default:
                throw new Failure(404, "Not found");
        }
    }

    // A COMPLETED, REJECTED or CANCELLED event ends its shipment, which moves to the history
    private Object events(Driver driver, JsonArray events, long shipmentId) {
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            String type = event.get("type").getAsString();
            long id = event.has("shipmentId") && event.get("shipmentId").getAsLong() != 0 ? event.get("shipmentId").getAsLong() : shipmentId;
            boolean completed = type.endsWith("COMPLETED");
            if (completed || type.endsWith("REJECTED") || type.endsWith("CANCELLED")) {
                JsonObject shipment = driver.find(id);
                if (driver.active.remove(shipment)) {
                    setStatus(shipment, "COMPLETED", completed ? "DEPARTED_FINAL_STOP" : "CANCELED");
                    driver.ended.add(0, shipment);
                }
            }
        }
        return message(events.size() + " events received");
    }

    private static void setStatus(JsonObject shipment, String code, String reason) {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", code);
        status.addProperty("statusReasonCode", reason);
        shipment.add("shipmentStatus", status);
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    private static JsonElement json(String body) {
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            throw new Failure(400, "Bad request body");
        }
    }

    private static String query(Received request, String name) {
        String query = request.uri.contains("?") ? request.uri.substring(request.uri.indexOf('?') + 1) : "";
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        throw new Failure(400, "Missing " + name);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** One request as received. */
    public static final class Received {
        public final String method;
        public final String uri;
        public final Headers headers;
        public final String body;

        Received(String method, String uri, Headers headers, String body) {
            this.method = method;
            this.uri = uri;
            this.headers = headers;
            this.body = body;
        }
    }

    private static final class Driver {
        final int id;
        final String phoneNumber;
        final List<JsonObject> active = new ArrayList<>();
        final List<JsonObject> ended = new ArrayList<>();
        final List<JsonElement> cvocRequests = new ArrayList<>();
        String code;
        String signature;
        String fcmToken;
        String approvalStatus;
        int installs;

        Driver(int id, String phoneNumber) {
            this.id = id;
            this.phoneNumber = phoneNumber;
        }

        JsonObject find(long shipmentId) {
            for (List<JsonObject> shipments : Arrays.asList(active, ended)) {
                for (JsonObject shipment : shipments) {
                    if (shipment.get("shipmentId").getAsLong() == shipmentId) {
                        return shipment;
                    }
                }
            }
            throw new Failure(404, "No such shipment");
        }
    }

    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
