/*
 * Part of the stand-in for the app's REST server (see StubServer): transaction details
 * (transactions/accessPass/.../AccessPassTransactionRemoteApi and WebTransactionRemoteApi). An access-pass
 * order is the one AccessPassRoutes keeps under "accessPass"/"orders"; web bookings are the seed's
 * "webTransactions", keyed by txnOid, each with its owner (customer id) and the BookingDetails fields in plain.
 * Golf bookings (transactions/golf/.../GolfTransactionRemoteApi) are those GolfRoutes keeps under
 * data.golf.transactions, keyed by reference: a booking is upcoming while booked and its day has not
 * passed; its players may be added (up to four), renamed, removed (not the last) or cancelled.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TransactionRoutes {
    /** BookingDetails' fields that the app reads as hidden. */
    private static final String[] HIDDEN = {"ruleDiscount", "promoCodeDiscount", "promoCode", "paidAmount", "earnPoint",
            "earnPointWorth", "txnOid", "hotelCharges", "expCharges", "golfPrice"};
    /** Traveller's fields (a hotel's primary guest, an experience's travellers), also read as hidden; so is a room's price. */
    private static final String[] TRAVELLER = {"countryCode", "emailId", "firstName", "lastName", "mobileNo", "mobileNumber", "title", "dateOfBirth"};

    private TransactionRoutes() {
    }

    static void register(StubServer server) {
        server.secured("POST", "api/ns/order/v2/access/getDetails", TransactionRoutes::accessPassOrder);
        server.secured("POST", "api/ns/order/v1/web/transactionDetails", TransactionRoutes::webTransaction);
        server.secured("POST", "api/ns/order/v6/golf/list", request -> golfList(request, request.body(), null));
        server.secured("POST", "api/ns/order/v5/golfsearch", request -> golfList(request,
                request.body().getAsJsonObject("transactionBean"), request.body().getAsJsonObject("searchGolfTxn")));
        server.secured("POST", "api/ns/order/v5/golf/details", TransactionRoutes::golfDetails);
        server.secured("GET", "api/ns/master/course/v3/CourseList", TransactionRoutes::golfCourses);
        server.secured("POST", "api/ns/customer/{path}/v2/cancelBooking", TransactionRoutes::golfCancel);
        server.secured("POST", "api/ns/customer/member/v3/playerTypes", TransactionRoutes::golfPlayerTypes);
        server.secured("POST", "api/ns/customer/member/v3/delete", TransactionRoutes::golfDeletePlayer);
        server.secured("POST", "api/ns/customer/member/v3/addPax", TransactionRoutes::golfAddPlayers);
        server.secured("POST", "api/ns/customer/member/v3/updateBooking", TransactionRoutes::golfUpdatePlayers);
    }

    private static final int PAGE = 10, MAX_PLAYERS = 4;

    /** The caller's golf bookings, newest day first, as {reference: booking}. */
    private static java.util.List<java.util.Map.Entry<String, JsonElement>> golfBookings(Request request) {
        java.util.List<java.util.Map.Entry<String, JsonElement>> out = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, JsonElement> e : GolfRoutes.state(request, "transactions").entrySet()) {
            if (request.customerId().equals(e.getValue().getAsJsonObject().get("customerId").getAsString())) out.add(e);
        }
        out.sort((a, b) -> text(b.getValue(), "bookingDate").compareTo(text(a.getValue(), "bookingDate")));
        return out;
    }

    private static String text(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    private static boolean upcoming(JsonObject booking) {
        return "BOOKED".equals(booking.get("status").getAsString())
                && !java.time.LocalDate.parse(booking.get("bookingDate").getAsString()).isBefore(java.time.LocalDate.now());
    }

    /** The caller's booking named by a hidden reference, or null. */
    private static JsonObject golfBooking(Request request, String hiddenReference) {
        String reference = Wire.in(hiddenReference);
        JsonObject all = GolfRoutes.state(request, "transactions");
        JsonObject booking = reference == null || !all.has(reference) ? null : all.getAsJsonObject(reference);
        return booking == null || !request.customerId().equals(booking.get("customerId").getAsString()) ? null : booking;
    }

    /** The caller's booking holding the player of this (hidden) player booking id, or null. */
    private static JsonObject bookingOfPlayer(Request request, String hiddenId) {
        String id = Wire.in(hiddenId);
        for (java.util.Map.Entry<String, JsonElement> e : golfBookings(request)) {
            for (JsonElement p : e.getValue().getAsJsonObject().getAsJsonArray("players")) {
                if (text(p, "bookingId").equals(id)) return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    /** The points a booking earned when it was paid (GolfRoutes), none for one not paid. */
    private static String earned(JsonObject booking) {
        return booking.has("earnedPoints") ? booking.get("earnedPoints").getAsString() : "0";
    }

    /** A booking's green fees: its players' prices added up. */
    static String price(JsonObject booking) {
        double total = 0;
        for (JsonElement p : booking.getAsJsonArray("players")) total += Double.parseDouble(text(p, "price"));
        return String.format(java.util.Locale.ROOT, "%.2f", total);
    }

    /**
     * TransactionPageRequest {pageNo, type: upcoming|past} (and for a search SearchRequest
     * {searchField, filter: course id}) -> TransactionListResponse: that page of the caller's bookings.
     */
    private static Reply golfList(Request request, JsonObject page, JsonObject search) {
        boolean wantUpcoming = !"past".equals(page.has("type") ? page.get("type").getAsString() : "upcoming");
        int pageNo = page.has("pageNo") ? page.get("pageNo").getAsInt() : 0;
        String filter = search != null && search.has("filter") ? search.get("filter").getAsString() : null;
        String words = search != null && search.has("searchField") ? search.get("searchField").getAsString().toLowerCase() : "";
        JsonArray bookings = new JsonArray();
        int skipped = 0;
        for (java.util.Map.Entry<String, JsonElement> e : golfBookings(request)) {
            JsonObject b = e.getValue().getAsJsonObject();
            JsonObject course = GolfRoutes.course(request, b.get("courseID").getAsString());
            if (upcoming(b) != wantUpcoming || (filter != null && !filter.equals(b.get("courseID").getAsString()))) continue;
            String seen = (course.get("courseName").getAsString() + " " + course.get("clubName").getAsString() + " " + e.getKey()).toLowerCase();
            if (!seen.contains(words)) continue;
            if (skipped++ < pageNo * PAGE || bookings.size() == PAGE) continue;
            JsonObject c = new JsonObject();
            c.addProperty("courseName", course.get("courseName").getAsString());
            c.addProperty("brandName", course.get("clubName").getAsString());
            c.addProperty("courseId", b.get("courseID").getAsString());
            c.addProperty("bookingId", b.get("golfBookingId").getAsString());
            c.addProperty("bookingDate", Wire.out(b.get("bookingDate").getAsString()));
            c.addProperty("bookTime", Wire.out(b.get("bookingTime").getAsString()));
            c.addProperty("bookingStatus", b.get("status").getAsString());
            c.addProperty("earnPoint", Wire.out(earned(b)));
            JsonArray courses = new JsonArray();
            courses.add(c);
            JsonObject t = new JsonObject();
            t.add("courseList", courses);
            t.addProperty("customerType", Wire.out(b.get("customerType").getAsString()));
            t.addProperty("referrenceId", Wire.out(e.getKey()));
            t.addProperty("bookingCategory", "GOLF");
            t.addProperty("status", b.get("status").getAsString());
            t.addProperty("amount", Wire.out(price(b)));
            t.addProperty("txnOid", e.getKey());
            bookings.add(t);
        }
        if (pageNo == 0 && filter == null && words.isEmpty()) TournamentRoutes.history(request, wantUpcoming, bookings);
        JsonObject body = new JsonObject();
        body.addProperty("pageNo", pageNo);
        body.add("bookings", bookings);
        body.addProperty("currencyCode", "AED");
        body.addProperty("conceptStatus", "Success");
        body.addProperty("message", bookings.size() == 0 ? "No bookings found" : "Success");
        return Reply.ok(body);
    }

    /** BookingTimeRequest {bookingTimeRef (hidden)} -> BookingSummary of the caller's booking; unknown -> 400. */
    private static Reply golfDetails(Request request) {
        String reference = request.plain("bookingTimeRef");
        JsonObject b = golfBooking(request, reference);
        if (b == null) return Reply.error(400, "Booking not found");
        JsonObject course = GolfRoutes.course(request, b.get("courseID").getAsString());
        JsonArray players = new JsonArray();
        int number = 0;
        for (JsonElement e : b.getAsJsonArray("players")) {
            JsonObject p = e.getAsJsonObject(), o = new JsonObject();
            for (String key : new String[]{"playerFName", "playerLName", "price", "bookingId"}) o.addProperty(key, Wire.out(p.get(key).getAsString()));
            o.addProperty("playerTypeId", Wire.out(p.get("playerTypeID").getAsString()));
            o.addProperty("playerType", p.get("playerTypeName").getAsString());
            o.addProperty("playerNumber", Wire.out(String.valueOf(++number)));
            players.add(o);
        }
        boolean upcoming = upcoming(b);
        String total = price(b);
        JsonObject entry = new JsonObject();
        entry.addProperty("courseName", course.get("courseName").getAsString());
        entry.addProperty("brandName", course.get("clubName").getAsString());
        entry.addProperty("courseId", Wire.out(b.get("courseID").getAsString()));
        entry.addProperty("courseCode", Wire.out(b.get("courseID").getAsString()));
        entry.addProperty("clubID", Wire.out(course.get("clubID").getAsString()));
        entry.addProperty("bookingDate", Wire.out(b.get("bookingDate").getAsString()));
        entry.addProperty("bookTime", b.get("bookingTime").getAsString());
        entry.addProperty("noOfPlayers", Wire.out(String.valueOf(number)));
        entry.addProperty("holes", Wire.out(b.get("holes").getAsString()));
        entry.addProperty("teeTimePrice", Wire.out(total));
        entry.addProperty("createdTime", b.get("createdTime").getAsString());
        entry.addProperty("golfBookingId", Wire.out(b.get("golfBookingId").getAsString()));
        entry.addProperty("referrenceId", Wire.out(reference));
        entry.addProperty("status", b.get("status").getAsString());
        entry.addProperty("upcoming", upcoming);
        entry.addProperty("isModify", upcoming);
        entry.addProperty("isCancel", upcoming);
        entry.add("playerList", players);
        JsonArray list = new JsonArray();
        list.add(entry);
        JsonObject body = new JsonObject();
        body.addProperty("currencyCode", "AED");
        body.addProperty("totalPrice", Wire.out(total));
        body.addProperty("balancePaid", Wire.out(b.has("balancePaid") ? b.get("balancePaid").getAsString() : "0.00")); // what the card paid (a new booking's Balance paid)
        // a booking that replaced another: what the modification took (MODIFY's Balance paid), the new total less the old
        // booking's price plus a modification charge (none here); negative when it costs less (the Non-refundable amount)
        if (b.has("oldBookingPrice")) body.addProperty("balanceToPay", Wire.out(String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(total) - b.get("oldBookingPrice").getAsDouble())));
        body.addProperty("viaPointsCurrency", Wire.out(b.has("viaPoints") ? b.get("viaPoints").getAsString() : "0.00")); // what the points paid
        // the points left, worth as the profile's pointBalanceWorth
        body.addProperty("availableBalance", Wire.out(PaymentRoutes.pointValue(request.server()).multiply(java.math.BigDecimal.valueOf(
                RewardsRoutes.balance(request.server(), request.customerId(), System.currentTimeMillis()))).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()));
        body.addProperty("earnPoints", Wire.out(earned(b)));
        body.addProperty("memberType", b.get("customerType").getAsString());
        body.addProperty("memberShipType", b.get("customerType").getAsString());
        body.addProperty("uniqueRef", java.util.UUID.randomUUID().toString());
        body.add("bookingList", list);
        return Reply.ok(body);
    }

    /** CourseListResponse: the golf courses, to filter the bookings by. */
    private static Reply golfCourses(Request request) {
        JsonArray courses = new JsonArray();
        for (JsonElement e : GolfRoutes.golf(request).getAsJsonArray("courses")) {
            JsonObject c = new JsonObject();
            c.addProperty("courseID", Wire.out(text(e, "courseID")));
            c.addProperty("courseOid", Wire.out(text(e, "courseID")));
            c.addProperty("courseName", text(e, "courseName"));
            c.addProperty("brandName", text(e, "clubName"));
            courses.add(c);
        }
        JsonObject body = new JsonObject();
        body.add("courses", courses);
        return Reply.ok(body);
    }

    /**
     * CancelBookingRequest {bookingID [{bookingID (hidden)}]} -> ConceptStatusResponse: those players
     * leave their upcoming booking; with none left it is cancelled and its tee time freed.
     */
    private static Reply golfCancel(Request request) {
        JsonArray ids = GolfRoutes.array(request.body(), "bookingID");
        if (ids.size() == 0) return Reply.error(400, "No booking selected");
        for (JsonElement id : ids) {
            JsonObject b = bookingOfPlayer(request, id.getAsJsonObject().get("bookingID").getAsString());
            if (b == null || !upcoming(b)) return Reply.error(400, "This booking can no longer be cancelled");
        }
        for (JsonElement id : ids) {
            String hidden = id.getAsJsonObject().get("bookingID").getAsString();
            JsonObject b = bookingOfPlayer(request, hidden);
            removePlayer(b, Wire.in(hidden));
            if (b.getAsJsonArray("players").size() == 0) {
                b.addProperty("status", "CANCELLED");
                GolfRoutes.state(request, "bookings").remove(b.get("courseID").getAsString() + "|" + b.get("bookingDate").getAsString() + "|" + b.get("bookingTime").getAsString());
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("conceptStatus", "Success");
        body.addProperty("message", "Your booking is cancelled");
        return Reply.ok(body);
    }

    private static void removePlayer(JsonObject booking, String playerBookingId) {
        JsonArray players = booking.getAsJsonArray("players");
        for (int i = 0; i < players.size(); i++) {
            if (text(players.get(i), "bookingId").equals(playerBookingId)) players.remove(i--);
        }
    }

    /** BookingSlotRequest {bookingDate, bookingTime, pax, holes, courseID, clubId (hidden)} -> PlayerDetailsResponse. */
    private static Reply golfPlayerTypes(Request request) {
        if (GolfRoutes.course(request, request.plain("courseID")) == null) return Reply.error(400, "Course not found");
        JsonArray types = new JsonArray();
        for (JsonElement e : GolfRoutes.golf(request).getAsJsonArray("playerTypes")) {
            JsonObject t = new JsonObject();
            // booking.model.PlayerType2: the price is a plain number; id and name are hidden (the
            // screens turn the session's flag on as the types arrive, and PlayerType2 reveals them).
            t.addProperty("playerTypeID", Wire.out(text(e, "playerTypeID")));
            t.addProperty("playerTypeName", Wire.out(text(e, "playerTypeName")));
            t.addProperty("price", Double.parseDouble(text(e, "price")));
            types.add(t);
        }
        JsonObject body = new JsonObject();
        body.add("playerDetails", types);
        body.addProperty("message", "Success");
        return Reply.ok(body);
    }

    /** BookingRequest {bookingID (hidden)} -> TransactionListResponse: the player leaves; the last one may not. */
    private static Reply golfDeletePlayer(Request request) {
        JsonObject b = bookingOfPlayer(request, request.string("bookingID"));
        if (b == null || !upcoming(b)) return Reply.error(400, "Player not found");
        if (b.getAsJsonArray("players").size() == 1) return Reply.error(400, "A booking needs at least one player");
        removePlayer(b, request.plain("bookingID"));
        JsonObject body = new JsonObject();
        body.addProperty("conceptStatus", "Success");
        body.addProperty("message", "Player removed");
        return Reply.ok(body);
    }

    /** PaxRequest {oid (golf booking id), pax, paxDetails [PlayerDetails]} (hidden) -> GolfBookingResponse. */
    private static Reply golfAddPlayers(Request request) {
        String oid = request.plain("oid");
        JsonObject b = null;
        for (java.util.Map.Entry<String, JsonElement> e : golfBookings(request)) {
            if (text(e.getValue(), "golfBookingId").equals(oid)) b = e.getValue().getAsJsonObject();
        }
        if (b == null || !upcoming(b)) return Reply.error(400, "Booking not found");
        JsonArray added = GolfRoutes.players(request, GolfRoutes.array(request.body(), "paxDetails"));
        if (added == null || added.size() == 0) return Reply.error(400, "Enter the player's details");
        if (b.getAsJsonArray("players").size() + added.size() > MAX_PLAYERS) return Reply.error(400, "A tee time takes at most " + MAX_PLAYERS + " players");
        for (JsonElement p : added) {
            p.getAsJsonObject().addProperty("bookingId", GolfRoutes.nextId(request));
            b.getAsJsonArray("players").add(p);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Player added");
        body.addProperty("golfBookingId", oid);
        return Reply.ok(body);
    }

    /** BookingPlayersRequest {bookingTimeRef, playerDetails [PlayerDetails with bookingID]} (hidden) -> BookingMessageResponse. */
    private static Reply golfUpdatePlayers(Request request) {
        JsonObject b = golfBooking(request, request.plain("bookingTimeRef"));
        if (b == null || !upcoming(b)) return Reply.error(400, "Booking not found");
        JsonArray sent = GolfRoutes.array(request.body(), "playerDetails");
        JsonArray plain = GolfRoutes.players(request, sent);
        if (plain == null) return Reply.error(400, "Unknown player type");
        JsonObject[] targets = new JsonObject[sent.size()];
        for (int i = 0; i < sent.size(); i++) {
            String id = GolfRoutes.in(sent.get(i).getAsJsonObject(), "bookingID");
            for (JsonElement p : b.getAsJsonArray("players")) if (text(p, "bookingId").equals(id)) targets[i] = p.getAsJsonObject();
            if (targets[i] == null) return Reply.error(400, "Player not found");
        }
        for (int i = 0; i < sent.size(); i++) {
            for (String key : new String[]{"playerFName", "playerLName", "playerTypeID", "playerTypeName", "price"}) targets[i].add(key, plain.get(i).getAsJsonObject().get(key));
        }
        JsonObject body = new JsonObject();
        body.addProperty("golfBookingId", b.get("golfBookingId").getAsString());
        body.addProperty("message", "Players updated");
        return Reply.ok(body);
    }

    /** The caller's access-pass order -> OrderSummary, with the passes it bought. */
    private static Reply accessPassOrder(Request request) {
        String txn = request.plain("txnOid");
        JsonObject state = request.server().data().getAsJsonObject("accessPass");
        JsonObject order = txn == null ? null : state.getAsJsonObject("orders").getAsJsonObject(txn);
        if (order == null || !request.customerId().equals(order.get("customer").getAsString())) return Reply.error(400, "Transaction not found");
        String total = order.has("totalPrice") ? Wire.in(order.get("totalPrice").getAsString()) : "0";
        JsonObject body = new JsonObject();
        body.addProperty("orderId", Wire.out("AP-" + txn));
        body.addProperty("businessType", "ACCESS_PASS");
        body.addProperty("orderStatus", order.get("paymentStatus").getAsString());
        if (order.has("orderDate")) body.add("orderDate", order.get("orderDate"));
        body.addProperty("txnOid", Wire.out(txn));
        body.addProperty("orderAmount", Wire.out(total));
        body.addProperty("netAmount", Wire.out(total));
        body.addProperty("paidAmount", Wire.out(order.has("paidAmount") ? Wire.in(order.get("paidAmount").getAsString()) : "0"));
        // the card that paid, and what it paid: the gateway order (PaymentRoutes) that the payment named
        JsonObject gateway = order.has("paidBy") ? PaymentRoutes.orders(request.server()).getAsJsonObject(order.get("paidBy").getAsString()) : null;
        JsonArray cards = new JsonArray();
        if (gateway != null && gateway.has("card")) {
            JsonObject card = new JsonObject();
            card.addProperty("cardNumber", Wire.out(gateway.getAsJsonObject("card").get("pan").getAsString()));
            card.addProperty("cardType", Wire.out(gateway.getAsJsonObject("card").get("scheme").getAsString()));
            cards.add(card);
            body.addProperty("paidAmount", Wire.out(String.format(java.util.Locale.ROOT, "%.2f",
                    Double.parseDouble(Wire.in(gateway.getAsJsonObject("amount").get("value").getAsString())) / 100))); // fils
        }
        body.add("cardDetails", cards);
        if (order.has("currencyCode")) body.add("currencyCode", order.get("currencyCode"));
        body.addProperty("earnPoint", Wire.out("0"));
        JsonArray passes = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("accessCouponList")) {
            JsonObject template = AccessPassRoutes.template(request, Wire.in(element.getAsJsonObject().get("couponId").getAsString()));
            if (template == null) continue;
            JsonObject pass = new JsonObject();
            pass.addProperty("passName", Wire.out(template.get("couponTitle").getAsString()));
            JsonObject item = element.getAsJsonObject(), price = new JsonObject();
            for (String[] key : new String[][]{{"quantity", "quantity"}, {"unitPrice", "perUnitPrice"}, {"price", "grossPrice"}})
                if (item.has(key[1])) price.addProperty(key[0], Wire.out(Wire.in(item.get(key[1]).getAsString())));
            pass.add("purchaseDetails", price);
            passes.add(pass);
        }
        body.add("accessPassDetails", passes);
        return Reply.ok(body);
    }

    /** The caller's web booking (hotel, experience, golf) -> BookingDetails. */
    private static Reply webTransaction(Request request) {
        String txn = request.plain("txnOid");
        JsonObject booking = txn == null ? null : request.server().data().getAsJsonObject("webTransactions").getAsJsonObject(txn);
        if (booking == null || !request.customerId().equals(booking.get("owner").getAsString())) return Reply.error(400, "Transaction not found");
        JsonObject body = booking.deepCopy();
        body.remove("owner");
        hide(body, HIDDEN);
        JsonObject hotel = body.has("establismentDetails") ? body.getAsJsonObject("establismentDetails") : null;
        if (hotel != null && hotel.has("primaryTraveller")) hide(hotel.getAsJsonObject("primaryTraveller"), TRAVELLER);
        if (hotel != null && hotel.has("roomDetails")) {
            for (JsonElement room : hotel.getAsJsonArray("roomDetails")) hide(room.getAsJsonObject(), "roomPrice");
        }
        JsonObject experience = body.has("experienceDetails") ? body.getAsJsonObject("experienceDetails") : null;
        if (experience != null && experience.has("travelerDetails")) {
            for (JsonElement traveller : experience.getAsJsonArray("travelerDetails")) hide(traveller.getAsJsonObject(), TRAVELLER);
        }
        return Reply.ok(body);
    }

    private static void hide(JsonObject object, String... keys) {
        for (String key : keys) {
            if (object.has(key)) object.addProperty(key, Wire.out(object.get(key).getAsString()));
        }
    }
}
