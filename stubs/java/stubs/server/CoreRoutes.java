/*
 * Part of the stand-in for the app's REST server (see StubServer): the core endpoints (core
 * platform and start): the app-version check and the access-token refresh (core/refreshtoken/Api).
 */
package stubs.server;

import com.google.gson.JsonObject;

final class CoreRoutes {
    private CoreRoutes() {
    }

    static void register(StubServer server) {
        server.route("POST", "api/ns/customer/v1/appVersion", CoreRoutes::appVersion);
        server.route("POST", "api/ns/customer/v1/refreshToken", CoreRoutes::refreshToken);
    }

    /** AppVersionRequest {appVersion, timestamp} -> AppUpdateResponse, from seed appVersion. */
    private static Reply appVersion(Request request) {
        String version = request.string("appVersion");
        if (version == null || version.isEmpty()) return Reply.error(400, "appVersion is required");
        JsonObject seed = request.server().data().getAsJsonObject("appVersion");
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        body.addProperty("status", "SUCCESS");
        body.addProperty("marketPlace", seed.get("marketPlace").getAsString());
        body.addProperty("versionAvailablity", availability(version,
                seed.get("latest").getAsString(), seed.get("minimum").getAsString()));
        body.addProperty("otaLink", seed.get("otaLink").getAsString());
        return Reply.ok(body);
    }

    /** Below minimum: "Forced Update"; below latest: "Regular Update"; else "No Update". */
    static String availability(String version, String latest, String minimum) {
        if (compare(version, minimum) < 0) return "Forced Update";
        return compare(version, latest) < 0 ? "Regular Update" : "No Update";
    }

    /** Compares dotted versions number by number ("1.10" > "1.9", "1.0" == "1"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** {refreshToken, referenceId} -> new tokens (AuthTokenResponse); a token not live is refused. */
    private static Reply refreshToken(Request request) {
        String customerId = request.server().tokens().redeem(request.plain("refreshToken"));
        if (customerId == null) return Reply.error(400, "Invalid refresh token");
        return Reply.ok(login(request.server(), customerId));
    }

    /**
     * A logged-in session (LoginResponse / AuthTokenResponse): new tokens, the welcome message,
     * the count of profiles, customerStatus and the profiles themselves.
     */
    static JsonObject login(StubServer server, String customerId) {
        JsonObject customer = server.data().getAsJsonObject("customers").getAsJsonObject(customerId);
        JsonObject body = server.tokens().issue(customerId);
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        body.addProperty("status", "SUCCESS");
        body.addProperty("message", customer.get("welcomeMessage").getAsString());
        body.addProperty("count", customer.getAsJsonArray("profiles").size());
        body.addProperty("customerStatus", customer.get("customerStatus").getAsBoolean());
        body.add("profileDetails", customer.getAsJsonArray("profiles"));
        return body;
    }
}
