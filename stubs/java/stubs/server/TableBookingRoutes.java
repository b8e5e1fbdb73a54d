/*
 * Part of the stand-in for the app's REST server (see StubServer): table booking
 * (bookTable/data/datasource/remote/BookTableRemoteApi and the cancel call of DineTransactionRemoteApi),
 * including the booking partner's reservation API, which the app reaches through the setting
 * viya.reserveOutUrl (this server's url, set by start()). data.tableBooking keeps the outlets with
 * their areas, seats and opening hours, the partner tokens handed out, and the reservations: a slot is
 * available in an area when its seats less the covers already reserved there at that time fit the party.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class TableBookingRoutes {
    private TableBookingRoutes() {
    }

    static void register(StubServer server) {
        JsonObject booking = server.data().getAsJsonObject("tableBooking");
        if (!booking.has("tokens")) booking.add("tokens", new JsonObject());
        if (!booking.has("reservations")) booking.add("reservations", new JsonArray());
        server.secured("GET", "api/ns/customer/v1/reserveOut/login", TableBookingRoutes::login);
        server.route("POST", "partner/v2/reservation/availability", TableBookingRoutes::availability);
        server.route("POST", "partner/v2/reservation/reserve", TableBookingRoutes::reserve);
        server.route("GET", "partner/v2/reservation/cancel/{visitId}", TableBookingRoutes::cancel);
    }

    private static JsonObject state(Request request) {
        return request.server().data().getAsJsonObject("tableBooking");
    }

    /** The partner's access token for this member: {success, result: {name, token}}. */
    private static Reply login(Request request) {
        String token = "ro-" + UUID.randomUUID();
        state(request).getAsJsonObject("tokens").addProperty(token, request.customerId());
        JsonObject result = new JsonObject();
        result.addProperty("name", "reserveout");
        result.addProperty("token", token);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("result", result);
        return Reply.ok(answer);
    }

    /** ?placeId, covers, date (yyyy-MM-dd), time (HH:mm): per area the slot asked for and the nearest free ones around it. */
    private static Reply availability(Request request) {
        if (!authorised(request)) return Reply.error(401, "Unauthorized");
        JsonObject outlet = outlet(request);
        if (outlet == null) return failure("Unknown place");
        int covers = number(request.query("covers"));
        String date = request.query("date");
        int asked = minutes(request.query("time"));
        JsonArray areas = new JsonArray();
        for (JsonElement e : outlet.getAsJsonArray("areas")) {
            JsonObject area = e.getAsJsonObject();
            String areaId = area.get("areaId").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("areaId", areaId);
            row.addProperty("areaName", area.get("areaName").getAsString());
            row.add("current", slot(date, asked, areaId, free(request, outlet, area, date, asked, covers)));
            int step = outlet.get("slotMinutes").getAsInt();
            for (int t = asked - step; t >= minutes(outlet.get("open").getAsString()); t -= step) {
                if (free(request, outlet, area, date, t, covers)) { row.add("previous", slot(date, t, areaId, true)); break; }
            }
            for (int t = asked + step; t <= minutes(outlet.get("close").getAsString()); t += step) {
                if (free(request, outlet, area, date, t, covers)) { row.add("next", slot(date, t, areaId, true)); break; }
            }
            areas.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("placeId", request.query("placeId"));
        result.addProperty("covers", covers);
        result.add("results", areas);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("result", result);
        return Reply.ok(answer);
    }

    /** Books (or, with visitId, moves) a table in areaId; refused when the area has no room for the party then. */
    private static Reply reserve(Request request) {
        if (!authorised(request)) return Reply.error(401, "Unauthorized");
        JsonObject outlet = outlet(request);
        if (outlet == null) return failure("Unknown place");
        JsonObject area = null;
        for (JsonElement e : outlet.getAsJsonArray("areas")) {
            if (e.getAsJsonObject().get("areaId").getAsString().equals(request.query("areaId"))) area = e.getAsJsonObject();
        }
        if (area == null) return failure("Unknown area");
        String visitId = request.query("visitId");
        JsonObject reservation = visitId == null ? null : find(request, visitId);
        if (reservation != null) reservation.addProperty("status", "MOVING");
        int covers = number(request.query("covers"));
        String date = request.query("date");
        int time = minutes(request.query("time"));
        if (!free(request, outlet, area, date, time, covers)) {
            if (reservation != null) reservation.addProperty("status", "BOOKED");
            return failure("No table available at this time");
        }
        if (reservation == null) {
            reservation = new JsonObject();
            reservation.addProperty("visitId", String.valueOf(10000 + state(request).getAsJsonArray("reservations").size()));
            state(request).getAsJsonArray("reservations").add(reservation);
        }
        reservation.addProperty("placeId", request.query("placeId"));
        reservation.addProperty("areaId", area.get("areaId").getAsString());
        reservation.addProperty("areaName", area.get("areaName").getAsString());
        reservation.addProperty("outletName", outlet.get("name").getAsString());
        reservation.addProperty("date", date);
        reservation.addProperty("time", time);
        reservation.addProperty("covers", covers);
        for (String field : new String[]{"name", "phone", "email", "comment", "smoking"}) {
            if (request.query(field) != null) reservation.addProperty(field, request.query(field));
        }
        reservation.addProperty("status", visitId == null ? "BOOKED" : "MODIFIED");
        return answer(reservation);
    }

    private static Reply cancel(Request request) {
        if (!authorised(request)) return Reply.error(401, "Unauthorized");
        JsonObject reservation = find(request, request.param("visitId"));
        if (reservation == null) return failure("Unknown reservation");
        reservation.addProperty("status", "CANCELLED");
        return answer(reservation);
    }

    /** checkout.model.ApiResponse: {success, result: Reservation}. */
    private static Reply answer(JsonObject reservation) {
        JsonObject restaurant = new JsonObject();
        restaurant.addProperty("name", reservation.get("outletName").getAsString());
        JsonObject area = new JsonObject();
        area.addProperty("name", reservation.get("areaName").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("visitId", reservation.get("visitId").getAsString());
        result.add("restaurant", restaurant);
        result.add("area", area);
        result.addProperty("status", reservation.get("status").getAsString());
        result.addProperty("covers", reservation.get("covers").getAsInt());
        if (reservation.has("name")) result.addProperty("guestName", reservation.get("name").getAsString());
        if (reservation.has("phone")) result.addProperty("guestPhone", reservation.get("phone").getAsString());
        if (reservation.has("email")) result.addProperty("guestEmail", reservation.get("email").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("result", result);
        return Reply.ok(answer);
    }

    private static Reply failure(String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("error", error);
        return Reply.ok(answer);
    }

    private static boolean free(Request request, JsonObject outlet, JsonObject area, String date, int time, int covers) {
        if (time < minutes(outlet.get("open").getAsString()) || time > minutes(outlet.get("close").getAsString())) return false;
        int taken = 0;
        for (JsonElement e : state(request).getAsJsonArray("reservations")) {
            JsonObject r = e.getAsJsonObject();
            String status = r.get("status").getAsString();
            if (r.get("areaId").getAsString().equals(area.get("areaId").getAsString()) && r.get("date").getAsString().equals(date)
                    && r.get("time").getAsInt() == time && !status.equals("CANCELLED") && !status.equals("MOVING")) {
                taken += r.get("covers").getAsInt();
            }
        }
        return area.get("seats").getAsInt() - taken >= covers;
    }

    private static JsonObject slot(String date, int time, String areaId, boolean available) {
        JsonArray day = new JsonArray();
        for (String part : date.split("-")) day.add(Integer.parseInt(part));
        JsonArray at = new JsonArray();
        at.add(time / 60);
        at.add(time % 60);
        JsonObject slot = new JsonObject();
        slot.add("date", day);
        slot.add("time", at);
        slot.addProperty("areaId", areaId);
        slot.addProperty("available", String.valueOf(available));
        return slot;
    }

    private static boolean authorised(Request request) {
        String token = request.header("AUTH-TOKEN");
        return token != null && state(request).getAsJsonObject("tokens").has(token);
    }

    private static JsonObject outlet(Request request) {
        String placeId = request.query("placeId");
        JsonObject outlets = state(request).getAsJsonObject("outlets");
        return placeId == null || !outlets.has(placeId) ? null : outlets.getAsJsonObject(placeId);
    }

    private static JsonObject find(Request request, String visitId) {
        for (JsonElement e : state(request).getAsJsonArray("reservations")) {
            if (e.getAsJsonObject().get("visitId").getAsString().equals(visitId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int minutes(String time) {
        String[] parts = (time == null ? "0:0" : time).split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value == null ? "0" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
