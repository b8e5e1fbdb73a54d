/*
 * Part of the stand-in for the app's REST server (see StubServer): the notification inbox
 * (notifications/.../NotificationRemoteApi). Each member's notifications are kept in the seed's
 * "notifications" key under the member's id; which are unread is HomeRoutes' list, which the
 * dashboard counts and api/ns/campaign/v1/notificationStatus (HomeRoutes) shortens.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NotificationRoutes {
    private NotificationRoutes() {
    }

    static void register(StubServer server) {
        server.secured("GET", "api/ns/campaign/v3/notificationList", NotificationRoutes::list);
    }

    /** -> NotificationList {notifications}, each with its status "Unread" or "Read". */
    private static Reply list(Request request) {
        JsonArray unread = HomeRoutes.unread(request.server(), request.customerId());
        JsonArray inbox = new JsonArray();
        JsonArray stored = request.server().data().getAsJsonObject("notifications").getAsJsonArray(request.customerId());
        if (stored != null) {
            for (JsonElement item : stored) {
                JsonObject notification = item.getAsJsonObject().deepCopy();
                boolean isUnread = unread.contains(notification.get("contentId"));
                notification.addProperty("status", isUnread ? "Unread" : "Read");
                inbox.add(notification);
            }
        }
        JsonObject body = new JsonObject();
        body.add("notifications", inbox);
        return Reply.ok(body);
    }
}
