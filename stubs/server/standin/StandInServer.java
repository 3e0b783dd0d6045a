// Stand-in for the three servers the app talks to, which can't be had here: the sign-in server
// (OpenID discovery and the OAuth 2 password grant), the version service (minimum versionCode) and
// the app's REST backend (the swagger client's /api/v1 calls). One HTTPS server on this machine
// answers all three from the state loaded from a JSON data file and from what the app posts.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves one HTTPS listener on localhost whose handle method routes the OpenID discovery document,
 * the password-grant token endpoint, the version check and the /api/v1 calls. The token endpoint
 * hands out random bearer tokens mapped to user names, and each /api/v1 request must carry one
 * before api dispatches on method and path. All answers read and change the single JsonObject
 * loaded from the data file. Document bytes are kept apart, in a map keyed by orderDocumentId.
 * What the app posts that has no place in that object is appended to the logins, feedback and
 * orderRequests lists.
 */
public final class StandInServer {
    public static final String KEYSTORE = "stubs/server/localhost.p12";
    public static final String DEFAULT_DATA = "stubs/server/data.json";
    private static final char[] PASSWORD = "standin".toCharArray();
    private static final int MAX_UPLOAD = 25 * 1024 * 1024;
    private static final String VERSION_PATH = "/api/v1/GetCurrentAndriodAppVersion";

    /** The state: the data file's content, changed by what the app posts. */
    public final JsonObject data;
    /** What the app sent that has no place in the data file's shape. */
    public final List<JsonObject> logins = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonObject> orderRequests = new ArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<Integer, byte[]> documentBytes = new ConcurrentHashMap<>();
    private final HttpsServer server;

    private StandInServer(JsonObject data, int port) throws Exception {
        this.data = data;
        for (JsonElement order : array(data, "orders")) {
            for (JsonElement document : array(order.getAsJsonObject(), "documents")) {
                JsonObject doc = document.getAsJsonObject();
                byte[] bytes = doc.has("content") ? doc.remove("content").getAsString().getBytes(StandardCharsets.UTF_8) : new byte[0];
                documentBytes.put(doc.get("orderDocumentId").getAsInt(), bytes);
            }
        }
        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0: a free one) with the state of the data file. */
    public static StandInServer start(int port, String dataFile) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        return new StandInServer(JsonParser.parseString(json).getAsJsonObject(), port);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 8443, args.length > 0 ? args[0] : DEFAULT_DATA);
        System.out.println("Stand-in server on " + server.address());
    }

    /** The address for the app's setting, calsatro.server. */
    public String address() {
        return "https://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", KEYSTORE))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            if (path.equals(VERSION_PATH)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("Value", data.get("minimumVersion").getAsString());
                send(exchange, 200, answer);
            } else if (path.equals("/.well-known/openid-configuration")) {
                send(exchange, 200, discovery());
            } else if (path.equals("/as/token.oauth2") && method.equals("POST")) {
                token(exchange, form(new String(body, StandardCharsets.UTF_8)));
            } else if (path.startsWith("/api/v1/")) {
                String user = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", ""));
                if (user == null) {
                    // A 401 here carries only a JSON error body, unlike a bearer-token resource
                    // server, which also sends a WWW-Authenticate header naming the error.
                    send(exchange, 401, error("invalid_token"));
                } else {
                    api(exchange, method, path.substring("/api/v1/".length()), query, body, user(user));
                }
            } else {
                send(exchange, 404, error("not_found"));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    private JsonObject discovery() {
        String base = address();
        JsonObject doc = new JsonObject();
        doc.addProperty("issuer", base);
        // The authorization and JWKS endpoints advertised here are not served: both paths fall
        // through to the 404 branch in handle, so only the password grant at the token endpoint
        // works.
        doc.addProperty("authorization_endpoint", base + "/as/authorization.oauth2");
        doc.addProperty("token_endpoint", base + "/as/token.oauth2");
        doc.addProperty("jwks_uri", base + "/pf/JWKS");
        doc.add("response_types_supported", strings("code", "token"));
        doc.add("subject_types_supported", strings("public"));
        doc.add("id_token_signing_alg_values_supported", strings("RS256"));
        return doc;
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        JsonObject user = null;
        for (JsonElement candidate : array(data, "users")) {
            JsonObject u = candidate.getAsJsonObject();
            if (u.get("username").getAsString().equals(form.get("username"))
                    && u.get("password").getAsString().equals(form.get("password"))) {
                user = u;
            }
        }
        if (!"password".equals(form.get("grant_type")) || user == null) {
            JsonObject answer = error("invalid_grant");
            answer.addProperty("error_description", "The username or password is incorrect.");
            send(exchange, 400, answer);
            return;
        }
        String accessToken = UUID.randomUUID().toString();
        tokens.put(accessToken, user.get("username").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", accessToken);
        answer.addProperty("token_type", "Bearer");
        // Tokens stay in the map until the server stops, so the stated 7200-second lifetime is
        // never enforced, unlike an OAuth 2 server, which rejects a token once it expires.
        answer.addProperty("expires_in", 7200);
        send(exchange, 200, answer);
    }

    private void api(HttpExchange exchange, String method, String path, Map<String, String> query, byte[] body, JsonObject user) throws IOException {
        String route = method + " " + path;
        if (route.equals("POST User/Log")) {
            JsonObject login = new JsonObject();
            login.addProperty("user", user.get("username").getAsString());
            login.addProperty("logType", query.get("logType"));
            login.addProperty("platform", query.get("platform"));
            login.addProperty("time", now());
            logins.add(login);
            send(exchange, 200, new JsonObject());
        } else if (route.equals("GET User")) {
            JsonObject info = new JsonObject();
            for (String key : new String[]{"givenName", "surname", "emailAddress", "unsubscribeUrl"}) {
                info.add(key, user.get(key));
            }
            send(exchange, 200, info);
        } else if (route.equals("GET OrderInfo")) {
            JsonArray infos = new JsonArray();
            for (JsonObject order : orders(user)) {
                infos.add(order.get("info"));
            }
            send(exchange, 200, payload(infos));
        } else if (route.equals("POST OrderInfo")) {
            send(exchange, 200, payload(createOrder(user, multipart(exchange, body))));
        } else if (route.equals("GET TaskInfo")) {
            boolean milestone = Boolean.parseBoolean(query.get("isMilestone"));
            JsonArray tasks = new JsonArray();
            for (JsonElement task : array(order(user, query.get("orderDetailId")), "tasks")) {
                if (task.getAsJsonObject().get("isMilestone").getAsBoolean() == milestone) {
                    tasks.add(task);
                }
            }
            send(exchange, 200, payload(tasks));
        } else if (path.equals("Task")) {
            JsonObject task = task(user, query.get("taskId"));
            if (method.equals("PUT")) {
                task.addProperty("status", "Completed");
                task.addProperty("completedDate", now());
                send(exchange, 200, payload(new JsonArray(), true));
            } else {
                JsonArray tasks = new JsonArray();
                tasks.add(task);
                send(exchange, 200, payload(tasks));
            }
        } else if (method.equals("GET") && path.startsWith("DocSnips/Questions/")) {
            String[] parts = path.split("/");
            JsonObject questions = order(user, parts[2]).getAsJsonObject("questions");
            send(exchange, 200, payload(questions.has(parts[3]) ? questions.getAsJsonArray(parts[3]) : new JsonArray()));
        } else if (route.equals("GET DocSnips/Answers")) {
            send(exchange, 200, payload(array(order(user, query.get("orderDetailId")), "answers")));
        } else if (route.equals("POST DocSnips/Answers")) {
            send(exchange, 200, payload(saveAnswers(user, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray())));
        } else if (route.equals("GET ClosingScheduleInfo")) {
            JsonArray schedules = new JsonArray();
            schedules.add(order(user, query.get("orderDetailId")).get("closingSchedule"));
            send(exchange, 200, payload(schedules));
        } else if (route.equals("GET Contact")) {
            send(exchange, 200, payload(array(order(user, query.get("orderDetailId")), "contacts")));
        } else if (route.equals("GET DocumentInfo")) {
            send(exchange, 200, payload(array(order(user, query.get("orderDetailId")), "documents")));
        } else if (route.equals("POST DocumentInfo/Upload")) {
            Part file = multipart(exchange, body).get("formFile");
            if (file == null || file.bytes.length > MAX_UPLOAD) {
                send(exchange, file == null ? 400 : 413, error(file == null ? "no_file" : "too_large"));
                return;
            }
            JsonObject document = addDocument(order(user, query.get("orderDetailId")), query.get("documentType"), file);
            JsonArray documents = new JsonArray();
            documents.add(document);
            send(exchange, 200, payload(documents));
        } else if (route.equals("GET Document")) {
            int id = Integer.parseInt(query.get("orderDocumentId"));
            if (!documentBytes.containsKey(id) || document(user, id) == null) {
                send(exchange, 404, error("not_found"));
                return;
            }
            exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"document." + query.get("documentFormat") + "\"");
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            byte[] bytes = documentBytes.get(id);
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } else if (route.equals("POST Dashboard/Feedback")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("user", user.get("username").getAsString());
            multipart(exchange, body).forEach((name, part) -> entry.addProperty(name, part.text()));
            feedback.add(entry);
            send(exchange, 200, payload(new JsonArray(), true));
        } else {
            send(exchange, 404, error("not_found"));
        }
    }

    private JsonArray createOrder(JsonObject user, Map<String, Part> form) {
        JsonObject request = new JsonObject();
        form.forEach((name, part) -> request.addProperty(name, part.filename == null ? part.text() : part.filename));
        int id = 1;
        for (JsonElement order : array(data, "orders")) {
            id = Math.max(id, Integer.parseInt(order.getAsJsonObject().getAsJsonObject("info").get("orderDetailId").getAsString()) + 1);
        }
        JsonObject info = new JsonObject();
        info.addProperty("orderDetailId", String.valueOf(id));
        info.addProperty("orderTransactionId", id * 10);
        info.addProperty("propertyAddressLine1", request.get("propertyAddress").getAsString());
        info.addProperty("purchasePrice", 0.0);
        info.addProperty("bannerStatus", "NoBanner");
        JsonObject order = new JsonObject();
        order.add("users", strings(user.get("username").getAsString()));
        order.add("info", info);
        JsonArray tasks = new JsonArray();
        JsonObject created = new JsonObject();
        created.addProperty("id", id * 100);
        created.addProperty("name", "Order created");
        created.addProperty("badgeCode", "OrderCreated");
        created.addProperty("isMilestone", true);
        created.addProperty("status", "Completed");
        created.addProperty("completedDate", now());
        tasks.add(created);
        order.add("tasks", tasks);
        Part file = form.get("formFile");
        if (file != null && file.filename != null) {
            addDocument(order, "PURCHDOC", file);
        }
        data.getAsJsonArray("orders").add(order);
        orderRequests.add(request);
        JsonArray done = new JsonArray();
        done.add(true);
        return done;
    }

    private JsonObject addDocument(JsonObject order, String type, Part file) {
        int id = documentBytes.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        String name = file.filename == null ? "document" : file.filename;
        JsonObject document = new JsonObject();
        document.addProperty("orderDocumentId", id);
        document.addProperty("type", type);
        document.addProperty("documentFormat", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "pdf");
        document.addProperty("dateAdded", now());
        documentBytes.put(id, file.bytes);
        if (!order.has("documents")) {
            order.add("documents", new JsonArray());
        }
        order.getAsJsonArray("documents").add(document);
        return document;
    }

    private JsonArray saveAnswers(JsonObject user, JsonArray answers) {
        JsonArray saved = new JsonArray();
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            JsonObject order = order(user, answer.get("orderDetailId").getAsString());
            if (!order.has("answers")) {
                order.add("answers", new JsonArray());
            }
            answer.addProperty("id", order.getAsJsonArray("answers").size() + 1);
            if (!answer.has("dateCreated")) {
                answer.addProperty("dateCreated", now());
            }
            order.getAsJsonArray("answers").add(answer);
            saved.add(answer);
        }
        return saved;
    }

    private JsonObject user(String username) {
        for (JsonElement user : array(data, "users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
                return user.getAsJsonObject();
            }
        }
        throw new IllegalStateException("unknown user " + username);
    }

    private List<JsonObject> orders(JsonObject user) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : array(data, "orders")) {
            if (order.getAsJsonObject().getAsJsonArray("users").contains(user.get("username"))) {
                orders.add(order.getAsJsonObject());
            }
        }
        return orders;
    }

    private JsonObject order(JsonObject user, String orderDetailId) {
        for (JsonObject order : orders(user)) {
            if (order.getAsJsonObject("info").get("orderDetailId").getAsString().equals(orderDetailId)) {
                return order;
            }
        }
        throw new IllegalArgumentException("no order " + orderDetailId);
    }

    private JsonObject task(JsonObject user, String taskId) {
        for (JsonObject order : orders(user)) {
            for (JsonElement task : array(order, "tasks")) {
                if (task.getAsJsonObject().get("id").getAsString().equals(taskId)) {
                    return task.getAsJsonObject();
                }
            }
        }
        throw new IllegalArgumentException("no task " + taskId);
    }

    private JsonObject document(JsonObject user, int id) {
        for (JsonObject order : orders(user)) {
            for (JsonElement document : array(order, "documents")) {
                if (document.getAsJsonObject().get("orderDocumentId").getAsInt() == id) {
                    return document.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonArray strings(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    private static JsonObject payload(JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add("payload", items);
        return answer;
    }

    private static JsonObject payload(JsonArray items, boolean value) {
        items.add(value);
        return payload(items);
    }

    private static JsonObject error(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", code);
        return answer;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static Map<String, Part> multipart(HttpExchange exchange, byte[] body) {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 maps every byte to one char, so indexes in the text are indexes in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersStart = start + boundary.length() + 2;
            int next = text.indexOf("\r\n" + boundary, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            String headers = text.substring(headersStart, headersEnd);
            String name = attribute(headers, "name");
            byte[] content = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name, new Part(attribute(headers, "filename"), content));
            start = next + 2;
        }
        return parts;
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
