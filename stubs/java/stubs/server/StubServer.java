/*
 * Stands for the app's REST server (the host that NetworkModule's Retrofit base URL names), which
 * can't be had here. One HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1, on a free
 * port, keeping its state in memory, seeded from stubs/data/seed.json. start() sets the system
 * property viya.baseUrl to its URL, so the app's Retrofit calls come here. Each area registers its
 * endpoints in its own *Routes class, listed once in ROUTES.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class StubServer {
    /** Setting that the app's NetworkModule reads for its base URL. */
    public static final String BASE_URL = "viya.baseUrl";
    /** The table-booking partner's host (NetworkModule sends api.reserveout.com requests there). */
    public static final String RESERVE_OUT_URL = "viya.reserveOutUrl";
    /** Setting naming the seed file; default stubs/data/seed.json under the working directory. */
    public static final String SEED = "viya.stubSeed";

    /** Every area's endpoints: one line per area. */
    private static final List<Consumer<StubServer>> ROUTES = Arrays.asList(
            CoreRoutes::register,
            GolfRoutes::register,
            SignupRoutes::register,
            HomeRoutes::register,
            RewardsRoutes::register,
            ProfileRoutes::register,
            RenewalRoutes::register,
            MoreRoutes::register,
            PaymentRoutes::register,
            DineRoutes::register,
            TableBookingRoutes::register,
            NotificationRoutes::register,
            LocationRoutes::register,
            AccessPassRoutes::register,
            TransactionRoutes::register,
            TournamentRoutes::register);

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean secured;
        final Handler handler;

        Route(String method, String path, boolean secured, Handler handler) {
            this.method = method;
            this.segments = strip(path.split("\\?")[0]).split("/");
            this.secured = secured;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final JsonObject data;
    private final Tokens tokens;
    private HttpServer http;
    /** Every call received, in order (tests read their headers). */
    private final List<Request> calls = new ArrayList<>();

    private StubServer(JsonObject data) {
        this.data = data;
        this.tokens = new Tokens(data.getAsJsonObject("tokens"));
        for (Consumer<StubServer> routes : ROUTES) routes.accept(this);
    }

    /** Starts a server seeded from the seed file and points viya.baseUrl at it. */
    public static StubServer start() throws IOException {
        try (Reader in = Files.newBufferedReader(
                Paths.get(System.getProperty(SEED, "stubs/data/seed.json")), StandardCharsets.UTF_8)) {
            StubServer server = new StubServer(JsonParser.parseReader(in).getAsJsonObject());
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.http.createContext("/", server::exchange);
            server.http.start();
            System.setProperty(BASE_URL, server.url());
            System.setProperty(RESERVE_OUT_URL, server.url());
            return server;
        }
    }

    public void stop() {
        if (url().equals(System.getProperty(BASE_URL))) System.clearProperty(BASE_URL);
        if (url().equals(System.getProperty(RESERVE_OUT_URL))) System.clearProperty(RESERVE_OUT_URL);
        http.stop(0);
    }

    /** Base URL, ending in '/', as Retrofit wants it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The live state, seeded from the seed file; tests may change it before the app calls. */
    public JsonObject data() {
        return data;
    }

    public Tokens tokens() {
        return tokens;
    }

    public synchronized List<Request> calls() {
        return new ArrayList<>(calls);
    }

    /** The last OTP sent to a mobile number (its digits, with the country code) and not yet used, or null. */
    public String lastOtp(String number) {
        JsonObject outbox = data.getAsJsonObject("otpOutbox");
        String key = number.replaceAll("\\D", "");
        return outbox.has(key) ? outbox.get(key).getAsString() : null;
    }

    /**
     * An endpoint open to anyone. Path as in the Retrofit annotation (a query written there is
     * left to the handler: request.query); "{name}" matches one segment.
     */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** An endpoint that needs a live access token in the Authorization header, else 401. */
    public void secured(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(new Request(this, exchange));
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] body = reply.body().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.code(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Reply dispatch(Request request) throws Exception {
        calls.add(request);
        String[] path = strip(request.path()).split("/");
        for (Route route : routes) {
            Map<String, String> params = match(route, request.method(), path);
            if (params == null) continue;
            request.params(params);
            if (route.secured && request.customerId() == null) return Reply.error(401, "Unauthorized");
            return route.handler.handle(request);
        }
        return Reply.error(404, "No endpoint " + request.method() + " " + request.path());
    }

    private static Map<String, String> match(Route route, String method, String[] path) {
        if (!route.method.equals(method) || route.segments.length != path.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < path.length; i++) {
            String segment = route.segments[i];
            if (segment.startsWith("{") && segment.endsWith("}")) {
                params.put(segment.substring(1, segment.length() - 1), path[i]);
            } else if (!segment.equals(path[i])) {
                return null;
            }
        }
        return params;
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
