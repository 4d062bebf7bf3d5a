/*
 * Stand-in for the app's two servers, which can't be had here: the API server (POST /sessions,
 * POST /users) and the content server (GET /posts, /trafficconditions, /weatherforecast). It is
 * built for the tests and the start command only, not into the app. The content comes from a JSON
 * data file given at start ({"posts": [...], "traffic": [...], "forecast": [...]}); the accounts
 * are kept in memory.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    private final HttpServer server;
    private final JsonObject data;
    // username -> the form it registered with
    private final Map<String, Map<String, String>> users = new HashMap<>();

    /** Loads the data file and starts serving on a free port of 127.0.0.1. */
    public StandInServer(String dataFile) throws IOException {
        data = new JsonParser().parse(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        switch (route) {
            case "GET /posts":
                reply(exchange, 200, posts(query.get("documentId"), query.get("sort")));
                break;
            case "GET /trafficconditions":
                reply(exchange, 200, data.get("traffic"));
                break;
            case "GET /weatherforecast":
                reply(exchange, 200, data.get("forecast"));
                break;
            case "POST /users":
                register(exchange, form(body(exchange)));
                break;
            case "POST /sessions":
                logIn(exchange, form(body(exchange)));
                break;
            default:
                reply(exchange, 404, "Not found");
        }
    }

    /** The posts of one document, ordered by "field" or "field DESC". */
    private JsonArray posts(String documentId, String sort) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement post : data.getAsJsonArray("posts")) {
            if (post.getAsJsonObject().get("documentId").getAsString().equals(documentId)) {
                found.add(post.getAsJsonObject());
            }
        }
        if (sort != null) {
            String[] order = sort.trim().split(" +");
            int sign = order.length > 1 && order[1].equalsIgnoreCase("DESC") ? -1 : 1;
            found.sort((a, b) -> sign * a.get(order[0]).getAsString().compareTo(b.get(order[0]).getAsString()));
        }
        JsonArray answer = new JsonArray();
        for (JsonObject post : found) {
            answer.add(post);
        }
        return answer;
    }

    private synchronized void register(HttpExchange exchange, Map<String, String> user) throws IOException {
        String password = user.get("password");
        if (users.containsKey(user.get("username"))) {
            reply(exchange, 409, "Username is already taken");
        } else if (password == null || !password.equals(user.get("confirmPassword"))) {
            reply(exchange, 400, "Password and confirmPassword differ");
        } else {
            users.put(user.get("username"), user);
            reply(exchange, 201, withoutPasswords(user));
        }
    }

    private synchronized void logIn(HttpExchange exchange, Map<String, String> form) throws IOException {
        Map<String, String> user = users.get(form.get("username"));
        if (user != null && user.get("password").equals(form.get("password"))) {
            reply(exchange, 200, withoutPasswords(user));
        } else {
            reply(exchange, 401, "Invalid username and password");
        }
    }

    private static JsonElement withoutPasswords(Map<String, String> user) {
        Map<String, String> shown = new HashMap<>(user);
        shown.remove("password");
        shown.remove("confirmPassword");
        return new Gson().toJsonTree(shown);
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Decodes "a=1&b=2", as a query string or a form-encoded body. */
    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] nameValue = pair.split("=", 2);
                fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    /** A JSON answer, or a plain-text one for a message. */
    private static void reply(HttpExchange exchange, int status, Object answer) throws IOException {
        boolean json = answer instanceof JsonElement;
        byte[] bytes = (json ? answer.toString() : (String) answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (json ? "application/json" : "text/plain") + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
