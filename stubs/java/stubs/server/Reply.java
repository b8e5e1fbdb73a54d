/*
 * Part of the stand-in for the app's REST server (see StubServer): an HTTP status and JSON body.
 * Errors have the shape the app's ErrorResponse and ErrorMessages read.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Reply {
    private final int code;
    private final String body;

    private Reply(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public static Reply ok(JsonElement body) {
        return new Reply(200, body.toString());
    }

    /** A plain success answer (the app's NotificationResponse): {"timestamp", "message", "status", "notificationCount"} */
    public static Reply notice(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        body.addProperty("message", message);
        body.addProperty("status", "SUCCESS");
        body.addProperty("notificationCount", 0);
        return ok(body);
    }

    /** {"timestamp", "message", "errorType", "errorDetails": [{"description"}]} */
    public static Reply error(int code, String description) {
        JsonObject detail = new JsonObject();
        detail.addProperty("description", description);
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        body.addProperty("message", description);
        body.addProperty("errorType", code == 401 ? "UNAUTHORIZED" : "FAILURE");
        body.add("errorDetails", details);
        return new Reply(code, body.toString());
    }

    public int code() {
        return code;
    }

    public String body() {
        return body;
    }
}
