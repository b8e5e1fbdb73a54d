/*
 * Part of the stand-in for the app's REST server (see StubServer): the Explore tab
 * (location/.../LocationsRemoteApi): partner outlets and golf courses, one outlet or course, the
 * outlets where points can be used, and news. Content comes from the seed's "explore" key; the
 * golf lists of the same API are GolfRoutes'. Outlet and course ids go out hidden (see list).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LocationRoutes {
    private LocationRoutes() {
    }

    static void register(StubServer server) {
        server.secured("GET", "api/ns/store/v3/partner/list", LocationRoutes::partners);
        server.secured("POST", "api/ns/store/v4", LocationRoutes::store);
        server.secured("POST", "api/ns/store/v2/redeemable/list", LocationRoutes::redeemable);
        server.secured("POST", "api/ns/store/v2/redeem/outlets/list", LocationRoutes::redeemable);
        server.secured("POST", "api/ns/pressRelease/v3/get", LocationRoutes::news);
    }

    /** -> OutletListResponse {timestamp, outletList, courseList}: every outlet and course. */
    private static Reply partners(Request request) {
        return Reply.ok(list(explore(request).getAsJsonArray("outlets"), explore(request).getAsJsonArray("courses")));
    }

    /** ObjectRecord {oid, type} -> OutletCourseList: the outlet (type DINE, as the outlet screens send it) or course with that id. */
    private static Reply store(Request request) {
        String oid = request.plain("oid");
        boolean outlet = "DINE".equalsIgnoreCase(request.string("type"));
        JsonArray found = pick(explore(request).getAsJsonArray(outlet ? "outlets" : "courses"), outlet ? "outletOid" : "courseId", oid);
        if (found.size() == 0) return Reply.error(400, "Store not found");
        return Reply.ok(outlet ? list(found, new JsonArray()) : list(new JsonArray(), found));
    }

    /** CourseStoreSelection {courseIds, storeIds} -> OutletListResponse: the named outlets and courses. */
    private static Reply redeemable(Request request) {
        JsonObject body = request.body();
        return Reply.ok(list(pick(explore(request).getAsJsonArray("outlets"), "outletOid", body.get("storeIds")),
                pick(explore(request).getAsJsonArray("courses"), "courseId", body.get("courseIds"))));
    }

    /** EntityRecord {id, type} -> NewsUpdatesResponse {timestamp, newsUpdates}: the partner's news of that type. */
    private static Reply news(Request request) {
        String id = request.plain("id");
        String type = request.string("type");
        JsonArray list = new JsonArray();
        for (JsonElement item : explore(request).getAsJsonArray("news")) {
            JsonObject news = item.getAsJsonObject();
            if (news.get("partnerId").getAsString().equals(id) && (type == null || news.get("type").getAsString().equalsIgnoreCase(type))) {
                JsonObject entry = news.deepCopy();
                entry.remove("partnerId");
                entry.remove("type");
                list.add(entry);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", System.currentTimeMillis());
        body.add("newsUpdates", list);
        return Reply.ok(body);
    }

    private static JsonObject list(JsonArray outlets, JsonArray courses) {
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", System.currentTimeMillis());
        // outlet ids go out hidden: OutletInfo reveals them while the outlet screens are up (session isEncrypted)
        JsonArray hidden = outlets.deepCopy();
        for (JsonElement outlet : hidden) {
            for (String id : new String[] {"outletOid", "outletId"}) {
                if (outlet.getAsJsonObject().has(id)) outlet.getAsJsonObject().addProperty(id, Wire.out(outlet.getAsJsonObject().get(id).getAsString()));
            }
        }
        body.add("outletList", hidden);
        // so do course ids and codes: Course reveals them the same way
        JsonArray hiddenCourses = courses.deepCopy();
        for (JsonElement course : hiddenCourses) {
            for (String id : new String[] {"courseId", "courseCode"}) {
                if (course.getAsJsonObject().has(id)) course.getAsJsonObject().addProperty(id, Wire.out(course.getAsJsonObject().get(id).getAsString()));
            }
        }
        body.add("courseList", hiddenCourses);
        return body;
    }

    /** The items whose key is the id, or one of the ids of a JSON array. */
    private static JsonArray pick(JsonArray items, String key, Object ids) {
        JsonArray found = new JsonArray();
        if (ids == null || ids instanceof com.google.gson.JsonNull) return found;
        for (JsonElement item : items) {
            String value = item.getAsJsonObject().get(key).getAsString();
            boolean match = ids instanceof JsonArray
                    ? ((JsonArray) ids).toString().contains("\"" + value + "\"")
                    : value.equals(ids);
            if (match) found.add(item);
        }
        return found;
    }

    private static JsonObject explore(Request request) {
        return request.server().data().getAsJsonObject("explore");
    }
}
