/*
 * Part of the stand-in for the app's REST server (see StubServer): one incoming call, with the
 * JSON body, headers, query and path parameters, and the customer its access token names.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Request {
    private final StubServer server;
    private final HttpExchange exchange;
    private final JsonObject body;
    private final Map<String, String> query = new HashMap<>();
    private Map<String, String> params = new HashMap<>();

    Request(StubServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // A multipart upload (profile photo) has no JSON body.
        boolean multipart = type != null && type.startsWith("multipart/");
        JsonElement json = text.trim().isEmpty() || multipart ? null : JsonParser.parseString(text);
        body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    public StubServer server() {
        return server;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String path() {
        return exchange.getRequestURI().getPath();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public JsonObject body() {
        return body;
    }

    /** A body field as sent, or null. */
    public String string(String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A body field that the app hides with Cryptor, read back to plain text. */
    public String plain(String name) {
        return Wire.in(string(name));
    }

    public String query(String name) {
        return query.get(name);
    }

    /** A "{name}" segment of the route's path. */
    public String param(String name) {
        return params.get(name);
    }

    void params(Map<String, String> params) {
        this.params = params;
    }

    /** The customer whose live access token the Authorization header carries, or null. */
    public String customerId() {
        String auth = Wire.in(header("Authorization"));
        return auth == null ? null : server.tokens().customerFor(auth.substring(auth.lastIndexOf(' ') + 1));
    }

    /** The DEVICE_DETAILS header (Cryptor-hidden JSON) as JSON, or null when absent or unreadable. */
    public JsonObject deviceDetails() {
        try {
            return JsonParser.parseString(Wire.in(header("DEVICE_DETAILS"))).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
