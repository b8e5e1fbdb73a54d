/*
 * Part of the stand-in for the app's REST server (see StubServer): tournaments
 * (golf/tournament/.../TournametRemoteApi and transactions/tournament/.../TournamentTransactionRemoteApi).
 * The seed's "tournament" key holds the tournaments (each with its free "places") and the entries
 * ("bookings", by reference number, each with its owner). An entry takes a place, a cancel frees it.
 * Points are checked and blocked by PaymentRoutes' point routes. A non-member's PENDING entry is
 * booked when paid: its card part by a captured order (PaymentRoutes), its points part by the points
 * blocked for the entry (or, for points not held before, taken from the balance at booking), which are then spent.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class TournamentRoutes {
    /** Tournament fields that the app reads as hidden (TournamentListResponse.TournamentItem). */
    private static final String[] LIST_HIDDEN = {"clubID", "courseID", "startDate", "startTime", "tournamentID", "visitorFee"};
    /** Entry fields that the app reads as hidden (transactions' TournamentBooking, and the confirmation's booking.model3 one). */
    private static final String[] ENTRY_HIDDEN = {"drawsheet", "earnedPoints", "entryForm", "format", "partners", "startDate",
            "startTime", "supportBy", "tees", "totalAmount", "tournamentAccessLevel", "visitorFee"};

    /** Entry fields that the payment screen reads as hidden (booking.model3.BookingDetails). */
    private static final String[] BOOKING_HIDDEN = {"outletId", "startDate", "startTime", "totalAmount", "tournamentID", "txnOid"};

    private TournamentRoutes() {
    }

    static void register(StubServer server) {
        server.secured("GET", "api/ns/customer/tournament/v2/getTournamentList", TournamentRoutes::list);
        server.secured("POST", "api/ns/customer/tournament/v2/saveDetails", TournamentRoutes::saveDetails);
        server.secured("POST", "api/ns/customer/tournament/v2/bookTournament", TournamentRoutes::book);
        server.secured("POST", "api/ns/customer/tournament/v2/transactionDetail", request -> detail(request, ENTRY_HIDDEN));
        server.secured("POST", "api/ns/customer/tournament/v2/bookingDetail", request -> detail(request, BOOKING_HIDDEN));
        server.secured("POST", "api/ns/customer/tournament/v2/cancelTournament", TournamentRoutes::cancel);
        server.secured("POST", "api/ns/customer/tournament/v3/bookTournamentNM", TournamentRoutes::bookPaid);
    }

    private static JsonObject state(Request request) {
        return request.server().data().getAsJsonObject("tournament");
    }

    private static JsonObject tournament(Request request, String id) {
        for (JsonElement t : state(request).getAsJsonArray("tournaments")) {
            if (t.getAsJsonObject().get("tournamentID").getAsString().equals(id)) return t.getAsJsonObject();
        }
        return null;
    }

    /** The caller's entry in a tournament that is not cancelled, or null. */
    private static JsonObject entryOf(Request request, String tournamentId) {
        for (java.util.Map.Entry<String, JsonElement> e : state(request).getAsJsonObject("bookings").entrySet()) {
            JsonObject b = e.getValue().getAsJsonObject();
            if (b.get("owner").getAsString().equals(request.customerId()) && b.get("tournamentID").getAsString().equals(tournamentId)
                    && !"CANCELLED".equals(b.get("status").getAsString())) return b;
        }
        return null;
    }

    private static JsonObject hide(JsonObject body, String[] hidden) {
        for (String k : hidden) {
            if (body.has(k) && !body.get(k).isJsonNull()) body.addProperty(k, Wire.out(body.get(k).getAsString()));
        }
        return body;
    }

    /** -> TournamentListResponse; bookingStatus tells the caller's own entry. */
    private static Reply list(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement t : state(request).getAsJsonArray("tournaments")) {
            JsonObject item = t.getAsJsonObject().deepCopy();
            JsonObject entry = entryOf(request, item.get("tournamentID").getAsString());
            String status = entry == null ? (item.get("places").getAsInt() > 0 ? "SignUp" : "") : entry.get("status").getAsString();
            item.addProperty("bookingStatus", "BOOKED".equals(status) ? "Booked" : status); // as the details screen reads it
            item.addProperty("tournamentStatus", item.get("places").getAsInt() > 0 ? "OPEN" : "FULL");
            list.add(hide(item, LIST_HIDDEN));
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Success");
        body.addProperty("handiCapRange", Wire.out(state(request).get("handiCapRange").getAsString()));
        body.add("tournamentList", list);
        return Reply.ok(body);
    }

    /** Checks a TournamentEntry against the tournament's places and the caller's entries. */
    private static Reply check(Request request, JsonObject t) {
        if (t == null) return Reply.error(400, "Tournament not found");
        if (entryOf(request, t.get("tournamentID").getAsString()) != null) return Reply.error(400, "You are already registered for this tournament");
        if (t.get("places").getAsInt() <= 0) return Reply.error(400, "This tournament is full");
        return null;
    }

    /** A non-member's entry form: checked and kept as PENDING until it is paid -> BookingMessage. */
    private static Reply saveDetails(Request request) {
        JsonObject t = tournament(request, request.plain("tournamentID"));
        Reply refused = check(request, t);
        return refused != null ? refused : Reply.ok(message(store(request, t, "PENDING"), "Details saved"));
    }

    /** A member's entry takes a place -> BookingMessage. */
    private static Reply book(Request request) {
        JsonObject t = tournament(request, request.plain("tournamentID"));
        Reply refused = check(request, t);
        if (refused != null) return refused;
        t.addProperty("places", t.get("places").getAsInt() - 1);
        return Reply.ok(message(store(request, t, "BOOKED"), "Your registration is confirmed"));
    }

    /**
     * PaymentRequest {tournamentBookingRefNo, orderRefNo, cardAmount, tenderDetails [{tenderCode,
     * tenderAmount}]} (hidden) -> EarnedPointsInfo: books a PENDING entry whose fee is paid in full.
     */
    private static Reply bookPaid(Request request) {
        JsonObject b = booking(request);
        if (b == null) return Reply.error(400, "Booking not found");
        if (!"PENDING".equals(b.get("status").getAsString())) return Reply.error(400, "This booking is already paid");
        String card = request.plain("cardAmount");
        double paid = card == null || card.isEmpty() ? 0 : Double.parseDouble(card), points = 0;
        if (paid > 0) {
            String orderId = request.plain("orderRefNo");
            JsonObject order = orderId == null ? null : PaymentRoutes.orders(request.server()).getAsJsonObject(orderId);
            if (order == null || !"CAPTURED".equals(order.get("state").getAsString())) return Reply.error(400, "Payment not received");
        }
        JsonElement tenders = request.body().get("tenderDetails");
        if (tenders != null && tenders.isJsonArray()) {
            for (JsonElement tender : tenders.getAsJsonArray()) points += Double.parseDouble(Wire.in(tender.getAsJsonObject().get("tenderAmount").getAsString()));
        }
        java.util.List<String> blocks = new java.util.ArrayList<>();
        double blocked = 0;
        for (JsonElement e : RewardsRoutes.ledger(request.server(), request.customerId())) {
            JsonObject entry = e.getAsJsonObject();
            if ("BLOCK".equals(entry.get("kind").getAsString()) && entry.has("txnOid") && b.get("ref").getAsString().equals(entry.get("txnOid").getAsString())) {
                blocks.add(entry.get("id").getAsString());
                blocked += Double.parseDouble(entry.get("amount").getAsString());
            }
        }
        if (paid + points < Double.parseDouble(b.get("totalAmount").getAsString())) return Reply.error(400, "The entry fee is not paid in full");
        JsonObject t = tournament(request, b.get("tournamentID").getAsString());
        if (t == null || t.get("places").getAsInt() <= 0) return Reply.error(400, "This tournament is full");
        if (points > blocked) { // points not held before (a points-only payment) are taken now
            JsonObject txn = new JsonObject();
            txn.addProperty("transactionType", "TOURNAMENT");
            txn.addProperty("txnOid", b.get("ref").getAsString());
            txn.addProperty("amount", String.valueOf(points - blocked));
            long more = (long) Math.ceil((points - blocked) / Double.parseDouble(request.server().data().getAsJsonObject("loyalty").get("pointValue").getAsString()));
            JsonObject held = RewardsRoutes.block(request.server(), request.customerId(), more, txn);
            if (held == null) return Reply.error(400, "Insufficient points");
            blocks.add(held.get("id").getAsString());
        }
        for (String id : blocks) RewardsRoutes.spend(request.server(), request.customerId(), id);
        t.addProperty("places", t.get("places").getAsInt() - 1);
        b.addProperty("status", "BOOKED");
        // the fee paid earns points by the dine bills' rule, kept with the entry and added to the member's points
        long earned = DineRoutes.points(request.server(), new java.math.BigDecimal(b.get("totalAmount").getAsString()));
        b.addProperty("earnedPoints", String.valueOf(earned));
        JsonObject row = new JsonObject();
        for (String[] k : new String[][]{{"tournamentName", "tournamentName"}, {"courseName", "courseName"}, {"brandName", "clubName"}, {"bookingDate", "startDate"}, {"bookTime", "startTime"}}) row.add(k[0], b.get(k[1]));
        RewardsRoutes.earn(request.server(), request.customerId(), earned, RewardsRoutes.booking("TOURNAMENT", b.get("ref").getAsString(), Double.parseDouble(b.get("totalAmount").getAsString()), row));
        JsonObject body = new JsonObject();
        body.addProperty("message", "SUCCESS"); // TournamentPaymentFragment takes any other message as not booked
        body.addProperty("earnedPoints", earned);
        body.addProperty("tournamentBookingRefNo", b.get("ref").getAsString());
        return Reply.ok(body);
    }

    /**
     * The caller's BOOKED (upcoming) or CANCELLED and past (past) entries as rows of the golf bookings list
     * (TransactionListResponse.TransactionBooking, bookingCategory Tournament). The reference goes hidden twice:
     * the row reveals it once and the history's detail/cancel calls reveal it again.
     */
    static void history(Request request, boolean upcoming, JsonArray into) {
        String today = java.time.LocalDate.now().toString();
        for (java.util.Map.Entry<String, JsonElement> e : state(request).getAsJsonObject("bookings").entrySet()) {
            JsonObject b = e.getValue().getAsJsonObject();
            String status = b.get("status").getAsString();
            if (!b.get("owner").getAsString().equals(request.customerId()) || "PENDING".equals(status)
                    || upcoming != ("BOOKED".equals(status) && b.get("startDate").getAsString().compareTo(today) >= 0)) continue;
            JsonObject course = new JsonObject();
            course.addProperty("tournamentName", b.get("tournamentName").getAsString());
            course.addProperty("courseName", b.get("courseName").getAsString());
            course.addProperty("brandName", b.get("clubName").getAsString());
            course.addProperty("bookingDate", Wire.out(b.get("startDate").getAsString()));
            course.addProperty("bookTime", Wire.out(b.get("startTime").getAsString()));
            course.addProperty("bookingStatus", status);
            course.addProperty("earnPoint", Wire.out(b.get("earnedPoints").getAsString()));
            JsonArray courses = new JsonArray();
            courses.add(course);
            JsonObject row = new JsonObject();
            row.add("courseList", courses);
            row.addProperty("bookingCategory", "Tournament");
            row.addProperty("referrenceId", Wire.out(Wire.out(b.get("ref").getAsString())));
            row.addProperty("amount", Wire.out(b.get("totalAmount").getAsString()));
            row.addProperty("status", status);
            into.add(row);
        }
    }

    private static JsonObject store(Request request, JsonObject t, String status) {
        JsonObject state = state(request);
        String ref = "TB" + state.get("nextRef").getAsInt();
        state.addProperty("nextRef", state.get("nextRef").getAsInt() + 1);
        JsonObject b = t.deepCopy();
        b.remove("places");
        b.addProperty("ref", ref);
        b.addProperty("owner", request.customerId());
        b.addProperty("status", status);
        b.addProperty("creationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        b.addProperty("outletId", t.get("clubID").getAsString()); // the club takes the fee (card orders name it)
        b.addProperty("earnedPoints", "0");
        b.addProperty("cancelMessage", "Do you want to cancel your registration for " + t.get("tournamentName").getAsString() + "?");
        for (String k : new String[]{"playerFName", "playerLName", "playerEmail", "playerMobile", "playerHandicap"}) {
            if (request.body() != null && request.plain(k) != null) b.addProperty(k, request.plain(k)); // the entry form
        }
        JsonElement partners = request.body() == null ? null : request.body().get("partnerDetails");
        b.add("partnerDetails", partners == null || partners.isJsonNull() ? new JsonArray() : partners);
        for (JsonElement p : b.getAsJsonArray("partnerDetails")) { // each partner's full name and fee (the visitor fee, as the total counts it), as the screens list them
            JsonObject partner = p.getAsJsonObject();
            partner.addProperty("partnerName", Wire.out(Wire.in(string(partner, "partnerFName")) + " " + Wire.in(string(partner, "partnerLName"))));
            partner.addProperty("price", Wire.out(t.get("visitorFee").getAsString()));
        }
        // the fees as the app's screens count them: the entrant's by membership and the visitor fee of each partner named
        boolean member = "Member".equals(request.server().data().getAsJsonObject("customers").getAsJsonObject(request.customerId()).get("memberType").getAsString());
        b.addProperty("totalAmount", new java.math.BigDecimal(t.get(member ? "fee" : "visitorFee").getAsString()).add(new java.math.BigDecimal(t.get("visitorFee").getAsString())
                .multiply(java.math.BigDecimal.valueOf(b.getAsJsonArray("partnerDetails").size()))).toPlainString());
        state.getAsJsonObject("bookings").add(ref, b);
        return b;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject message(JsonObject booking, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("tournamentBookingRefNo", Wire.out(booking.get("ref").getAsString()));
        body.addProperty("txnOid", booking.get("ref").getAsString());
        body.addProperty("message", text);
        return body;
    }

    /** The caller's entry by tournamentBookingRefNo (an entry's reference, or a tournament's id), or null. */
    static JsonObject booking(Request request) {
        String ref = request.plain("tournamentBookingRefNo");
        JsonObject b = ref == null ? null : state(request).getAsJsonObject("bookings").getAsJsonObject(ref);
        if (b == null && ref != null) b = entryOf(request, ref); // the tournament's details screen names the tournament
        return b != null && b.get("owner").getAsString().equals(request.customerId()) ? b : null;
    }

    /** -> TournamentBooking (transactionDetail) or BookingDetails (bookingDetail), each with the fields it reads hidden. */
    private static Reply detail(Request request, String[] hidden) {
        JsonObject b = booking(request);
        if (b == null) return Reply.error(400, "Booking not found");
        JsonObject body = b.deepCopy();
        body.remove("owner");
        body.addProperty("txnOid", b.get("ref").getAsString());
        return Reply.ok(hide(body, hidden));
    }

    /** A BOOKED entry is cancelled and its place freed -> CancelResponse / ConceptStatus. */
    private static Reply cancel(Request request) {
        JsonObject b = booking(request);
        if (b == null) return Reply.error(400, "Booking not found");
        if (!"BOOKED".equals(b.get("status").getAsString())) return Reply.error(400, "This booking cannot be cancelled");
        b.addProperty("status", "CANCELLED");
        JsonObject t = tournament(request, b.get("tournamentID").getAsString());
        if (t != null) t.addProperty("places", t.get("places").getAsInt() + 1);
        JsonObject body = new JsonObject();
        body.addProperty("status", "SUCCESS");
        body.addProperty("conceptStatus", "SUCCESS");
        body.addProperty("message", "Your registration is cancelled");
        return Reply.ok(body);
    }
}
