/*
 * Part of the stand-in for the app's REST server (see StubServer): golf tee-time booking for
 * members and non-members (golf/golfBooking/data/datasource/remote/GolfRemoteApi). Seed data is under
 * data.golf: courses (each with its first and last tee time and the minutes between tee times),
 * clubs, playerTypes with their green fees, coupons and lockSeconds. A course's tee times on a day
 * are its slots less those locked (until the lock expires) or booked; a lock holds one slot for
 * lockSeconds, and booking with a live lock takes the slot for good, kept in full (players, course,
 * day, green fees) under data.golf.transactions for TransactionRoutes. A non-member's lock names every
 * player of its tee times, and the booking goes through only when their green fees are paid: by its
 * card order (PaymentRoutes, captured) and the points held for it. A golf coupon's
 * details (data.golf.couponDetails, by couponId) name the courses it is redeemed on.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.UUID;

final class GolfRoutes {
    private GolfRoutes() {
    }

    static void register(StubServer server) {
        server.secured("GET", "api/ns/customer/member/v3/golf/list", r -> courseList(r, true));
        server.secured("GET", "api/ns/customer/v3/nonMember/list", r -> courseList(r, true));
        server.secured("GET", "api/ns/customer/nonmember/v3/brand/list", r -> courseList(r, true));
        server.secured("GET", "api/ns/coupon/golf/v1/get", GolfRoutes::coupons);
        server.secured("POST", "api/ns/customer/member/v3/view1/findAvailability", GolfRoutes::findAvailability);
        server.secured("POST", "api/ns/customer/member/v2/view2/findAvailability", GolfRoutes::findAvailability);
        server.secured("POST", "api/ns/customer/member/v3/lockTeeTime", GolfRoutes::lock);
        server.secured("POST", "api/ns/customer/member/v3/bookTeeTime", GolfRoutes::book);
        server.secured("POST", "api/ns/customer/member/v2/unlockTeeTime", GolfRoutes::unlock);
        server.secured("POST", "api/ns/customer/nonmember/v7/findAvailability", GolfRoutes::nonMemberAvailability);
        server.secured("POST", "api/ns/customer/nonmember/v3/findAvailabilityPlayer", GolfRoutes::nonMemberAvailability);
        server.secured("POST", "api/ns/customer/nonmember/v6/getUpdatedPrice", GolfRoutes::updatedPrice);
        server.secured("POST", "api/ns/customer/nonmember/v5/playerTypes", GolfRoutes::nonMemberPlayerTypes);
        server.secured("POST", "api/ns/customer/nonmember/v8/lockTeeTime", GolfRoutes::nonMemberLock);
        server.secured("POST", "api/ns/customer/nonmember/v3/bookTeeTime", GolfRoutes::nonMemberBook);
        server.secured("POST", "api/ns/customer/nonmember/v4/unlockTeeTime", GolfRoutes::nonMemberUnlock);
        server.secured("POST", "api/ns/customer/nonmember/v5/couponBaseCourse", GolfRoutes::couponCourses);
    }

    /** A golf coupon's CouponDetails, its hidden fields hidden; null when the seed has no such coupon. */
    static JsonObject couponDetails(Request request, String couponId) {
        JsonObject details = golf(request).getAsJsonObject("couponDetails");
        if (couponId == null || details == null || !details.has(couponId)) return null;
        JsonObject body = details.getAsJsonObject(couponId).deepCopy();
        body.addProperty("couponId", couponId);
        for (String name : new String[]{"couponId", "couponTitle", "couponCategory", "couponExpiryDate", "minOrderAmount"}) {
            if (body.has(name)) body.addProperty(name, Wire.out(body.get(name).getAsString()));
        }
        for (JsonElement course : body.getAsJsonArray("courseBean")) {
            course.getAsJsonObject().addProperty("courseId", Wire.out(course.getAsJsonObject().get("courseId").getAsString()));
        }
        return body;
    }

    /**
     * CouponCustomer {couponId (hidden), customerType} -> CouponBaseCourses: the courses the coupon
     * is redeemed on and the player types (hidden: the coupon screens read them with the session
     * hiding), clubs and holes, the coupon's dates and rules (active weekdays with their hours, blocked days) and a new transaction
     * reference; unknown coupon -> 400.
     */
    private static Reply couponCourses(Request request) {
        String couponId = request.plain("couponId");
        JsonObject details = golf(request).getAsJsonObject("couponDetails");
        if (couponId == null || details == null || !details.has(couponId)) return Reply.error(400, "Coupon not found");
        JsonObject coupon = details.getAsJsonObject(couponId);
        JsonArray courses = new JsonArray();
        for (JsonElement e : coupon.getAsJsonArray("courseBean")) {
            JsonObject course = course(request, e.getAsJsonObject().get("courseId").getAsString());
            if (course != null) courses.add(hiddenCourse(request, course));
        }
        JsonObject info = new JsonObject();
        info.addProperty("couponId", Wire.out(couponId));
        info.addProperty("startDate", Wire.out(coupon.get("startDate").getAsString()));
        info.addProperty("couponExpiryDate", Wire.out(coupon.get("couponExpiryDate").getAsString()));
        for (String rule : new String[]{"activeDaysList", "blockDateList"}) {
            if (coupon.has(rule)) info.add(rule, coupon.get(rule)); // weekdays and their hours, blocked days
        }
        JsonObject body = new JsonObject();
        body.addProperty("transactionUniqueRef", UUID.randomUUID().toString());
        body.add("courseList", courses);
        JsonArray types = playerTypes(golf(request), false);
        for (JsonElement t : types) {
            for (String key : new String[]{"playerTypeID", "playerTypeName"}) t.getAsJsonObject().addProperty(key, Wire.out(t.getAsJsonObject().get(key).getAsString()));
        }
        body.add("playerTypeList", types);
        body.add("brandList", golf(request).getAsJsonArray("clubs"));
        body.add("couponDetails", info);
        body.add("holes", golf(request).getAsJsonArray("holes"));
        body.addProperty("serverCurrentTime", Wire.out(java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))); // the coupon screens' date rules count from it
        return Reply.ok(body);
    }

    static JsonObject golf(Request request) {
        return request.server().data().getAsJsonObject("golf");
    }

    static JsonObject state(Request request, String key) {
        JsonObject golf = golf(request);
        if (!golf.has(key)) golf.add(key, new JsonObject());
        return golf.getAsJsonObject(key);
    }

    static JsonObject course(Request request, String courseId) {
        for (JsonElement e : golf(request).getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("courseID").getAsString().equals(courseId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The slot key: course, day and tee time. */
    private static String slot(String courseId, String date, String time) {
        return courseId + "|" + date + "|" + time;
    }

    /** True while a slot is booked or held by a lock that has not expired. */
    private static boolean taken(Request request, String key) {
        if (state(request, "bookings").has(key)) return true;
        for (java.util.Map.Entry<String, JsonElement> lock : state(request, "locks").entrySet()) {
            JsonObject l = lock.getValue().getAsJsonObject();
            if (l.get("slot").getAsString().equals(key) && l.get("expires").getAsLong() > System.currentTimeMillis()) return true;
        }
        return false;
    }

    /**
     * AvailabilityResponse2 {courseList, brandList, playerTypeList, holes, serverCurrentTime}: the
     * golf masters, each course with its holes. The app keeps them in Room as sent; the member's
     * lists (member golf list, member as non-member) are read by screens that turn the session's
     * flag on, so the fields CourseInfo, GolfCourse, PlayerType, ClubInfo and the response reveal travel
     * hidden there; so is the non-member brand list, read by GolfCouponFragment and FindAvailabilityMemberFragment2 with the flag on.
     */
    private static Reply courseList(Request request, boolean hidden) {
        JsonObject golf = golf(request);
        java.util.function.UnaryOperator<String> wire = v -> hidden ? Wire.out(v) : v;
        // the seed's "serverTime", where a test sets one, stands for the clock
        String now = wire.apply(golf.has("serverTime") ? golf.get("serverTime").getAsString() : java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        JsonArray holes = new JsonArray(), courseHoles = new JsonArray();
        for (JsonElement h : golf.getAsJsonArray("holes")) {
            holes.add(wire.apply(h.getAsString()));
            JsonObject hole = new JsonObject();
            hole.addProperty("hole", wire.apply(h.getAsString()));
            hole.addProperty("noOfHoles", h.getAsInt());
            courseHoles.add(hole);
        }
        JsonArray courses = new JsonArray();
        for (JsonElement e : golf.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            for (String key : new String[]{"courseID", "clubID", "courseStartTime", "courseEndTime", "courseIntervalTime", "bookingDays", "screenView", "isRedemptionAllowed"}) {
                if (c.has(key)) c.addProperty(key, wire.apply(c.get(key).getAsString()));
            }
            c.addProperty("courseOid", wire.apply(e.getAsJsonObject().get("courseID").getAsString()));
            JsonArray shotgun = new JsonArray();
            for (JsonElement d : c.getAsJsonArray("shotgunDays")) shotgun.add(wire.apply(d.getAsString()));
            c.add("shotgunDays", shotgun);
            c.add("holes", courseHoles);
            c.addProperty("serverCurrentTime", now);
            courses.add(c);
        }
        JsonArray types = new JsonArray();
        for (JsonElement e : golf.getAsJsonArray("playerTypes")) {
            JsonObject t = new JsonObject();
            t.addProperty("playerTypeID", wire.apply(e.getAsJsonObject().get("playerTypeID").getAsString()));
            t.addProperty("playerTypeName", wire.apply(e.getAsJsonObject().get("playerTypeName").getAsString()));
            types.add(t);
        }
        JsonArray brands = new JsonArray();
        for (JsonElement e : golf.getAsJsonArray("clubs")) {
            // ClubInfo reveals its contact and position the same way
            JsonObject b = e.getAsJsonObject().deepCopy();
            for (String key : new String[]{"contact", "latitude", "longitude"}) {
                if (b.has(key)) b.addProperty(key, wire.apply(b.get(key).getAsString()));
            }
            brands.add(b);
        }
        JsonObject body = new JsonObject();
        body.add("courseList", courses);
        body.add("brandList", brands);
        body.add("playerTypeList", types);
        body.add("holes", holes);
        body.addProperty("serverCurrentTime", now);
        return Reply.ok(body);
    }

    private static JsonArray playerTypes(JsonObject golf, boolean priced) {
        JsonArray out = new JsonArray();
        for (JsonElement e : golf.getAsJsonArray("playerTypes")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            // VisitorPlayerType (priced) always hides its fields; PlayerType only when the session says so.
            if (priced) {
                o.addProperty("playerTypeID", Wire.out(t.get("playerTypeID").getAsString()));
                o.addProperty("price", Wire.out(t.get("price").getAsString()));
            } else {
                o.addProperty("playerTypeID", t.get("playerTypeID").getAsString());
                o.addProperty("playerTypeName", t.get("playerTypeName").getAsString());
            }
            out.add(o);
        }
        return out;
    }

    /** OfferSummary: the golf coupons of the seed for ?couponType. */
    private static Reply coupons(Request request) {
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement c : golf(request).getAsJsonArray("coupons")) {
            // CouponDetails reveals its title and id; the card opens only a coupon with courses.
            JsonObject coupon = couponDetails(request, c.getAsJsonObject().get("couponId").getAsString());
            if (coupon == null) coupon = c.getAsJsonObject().deepCopy();
            coupon.addProperty("viewType", 106); // a coupon card of the golf offers list
            list.add(coupon);
        }
        body.add("couponList", list);
        return Reply.ok(body);
    }

    /**
     * BookingDetails {courseID, bookingDate, pax, holes (hidden)} -> BookingSummary: the course's
     * free tee times that day, each with its four places, priced per player type, and the first of them
     * from the asked bookingTime on (teeTime, startTime); unknown course -> 400.
     */
    private static Reply findAvailability(Request request) {
        String courseId = request.plain("courseID");
        String date = request.plain("bookingDate");
        JsonObject course = course(request, courseId);
        if (course == null) return Reply.error(400, "Course not found");
        LocalTime first = LocalTime.parse(course.get("courseStartTime").getAsString());
        LocalTime last = LocalTime.parse(course.get("courseEndTime").getAsString());
        int step = course.get("courseIntervalTime").getAsInt();
        JsonArray details = new JsonArray();
        for (LocalTime t = first; !t.isAfter(last); t = t.plusMinutes(step)) {
            String time = t.toString();
            if (taken(request, slot(courseId, date, time))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("bookingTime", Wire.out(time));
            d.addProperty("bookingTimeRef", Wire.out(slot(courseId, date, time)));
            d.addProperty("pax", Wire.out("4")); // the places a free tee time holds
            d.add("priceDetailsList", playerTypes(golf(request), true));
            details.add(d);
        }
        JsonObject body = new JsonObject();
        String asked = request.plain("bookingTime");
        for (JsonElement d : details) {
            String time = Wire.in(d.getAsJsonObject().get("bookingTime").getAsString());
            if (asked == null || asked.isEmpty() || !LocalTime.parse(time).isBefore(LocalTime.parse(asked, java.time.format.DateTimeFormatter.ofPattern("H:mm")))) {
                body.addProperty("teeTime", time); // the first free tee time from the asked one on
                body.addProperty("startTime", time);
                break;
            }
        }
        body.addProperty("courseID", courseId);
        body.addProperty("courseName", course.get("courseName").getAsString());
        body.addProperty("clubName", course.get("clubName").getAsString());
        body.addProperty("selectedDate", date);
        body.addProperty("numberOfHoles", request.plain("holes"));
        body.add("teeTimeDetailsList", details);
        if (details.size() == 0) body.addProperty("message", "No tee times available");
        return Reply.ok(body);
    }

    /**
     * BookingModification {courseID, bookingDate, bookingTime (hidden)} -> SlotLock {lockID,
     * price: the players' green fees}: holds the slot for lockSeconds; a slot already locked or booked -> 400.
     */
    private static Reply lock(Request request) {
        String courseId = request.plain("courseID");
        String key = slot(courseId, request.plain("bookingDate"), request.plain("bookingTime"));
        if (course(request, courseId) == null) return Reply.error(400, "Course not found");
        if (taken(request, key)) return Reply.error(400, "This tee time is no longer available");
        JsonArray players = players(request, array(request.body(), "playerDetails"));
        if (players == null) return Reply.error(400, "Unknown player type");
        String lockId = UUID.randomUUID().toString();
        JsonObject lock = new JsonObject();
        lock.addProperty("slot", key);
        lock.addProperty("customerId", request.customerId());
        lock.addProperty("expires", System.currentTimeMillis() + 1000L * golf(request).get("lockSeconds").getAsLong());
        lock.addProperty("holes", request.plain("holes"));
        lock.add("players", players);
        state(request, "locks").add(lockId, lock);
        JsonObject body = new JsonObject();
        double price = 0;
        for (JsonElement p : players) price += p.getAsJsonObject().get("price").getAsDouble();
        body.addProperty("lockID", Wire.out(lockId));
        body.addProperty("price", Wire.out(String.valueOf(price)));
        return Reply.ok(body);
    }

    /** LockPrice {lockID, oldBookingId (hidden)} -> MessageResponse: books the locked slot (in the old booking's place); no live lock -> 400. */
    private static Reply book(Request request) {
        String lockId = request.plain("lockID");
        JsonObject lock = state(request, "locks").has(lockId) ? state(request, "locks").getAsJsonObject(lockId) : null;
        if (lock == null || lock.get("expires").getAsLong() <= System.currentTimeMillis()) {
            return Reply.error(400, "Your tee time lock has expired");
        }
        state(request, "locks").remove(lockId);
        JsonObject booking = new JsonObject();
        booking.addProperty("customerId", request.customerId());
        booking.addProperty("bookingId", replace(request, record(request, lock, "MEMBER")));
        state(request, "bookings").add(lock.get("slot").getAsString(), booking);
        JsonObject body = new JsonObject();
        body.addProperty("message", "Your tee time is booked");
        return Reply.ok(body);
    }

    /**
     * Keeps the booked tee time under a new reference in data.golf.transactions (the golf bookings list):
     * the customer, course, day, time, holes, status and players, each player with a booking id and
     * the green fee of its player type; a booking that names no players holds the customer alone.
     */
    private static String record(Request request, JsonObject lock, String customerType) {
        String[] slot = lock.get("slot").getAsString().split("\\|");
        JsonArray players = lock.has("players") ? lock.getAsJsonArray("players") : new JsonArray();
        if (players.size() == 0) {
            JsonObject profile = request.server().data().getAsJsonObject("customers").getAsJsonObject(request.customerId())
                    .getAsJsonArray("profiles").get(0).getAsJsonObject();
            JsonObject type = golf(request).getAsJsonArray("playerTypes").get(0).getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("playerFName", profile.get("firstName").getAsString());
            p.addProperty("playerLName", profile.get("lastName").getAsString());
            p.addProperty("playerTypeID", type.get("playerTypeID").getAsString());
            players.add(priced(request, p));
        }
        for (JsonElement p : players) p.getAsJsonObject().addProperty("bookingId", nextId(request));
        String reference = UUID.randomUUID().toString();
        JsonObject t = new JsonObject();
        t.addProperty("customerId", request.customerId());
        t.addProperty("customerType", customerType);
        t.addProperty("golfBookingId", nextId(request));
        t.addProperty("courseID", slot[0]);
        t.addProperty("bookingDate", slot[1]);
        t.addProperty("bookingTime", slot[2]);
        t.addProperty("holes", lock.has("holes") && !lock.get("holes").isJsonNull() ? lock.get("holes").getAsString() : "18");
        t.addProperty("status", "BOOKED");
        t.addProperty("createdTime", AccessPassRoutes.now()); // as the confirmation parses it
        t.add("players", players);
        state(request, "transactions").add(reference, t);
        return reference;
    }

    /** The reference of the caller's booked tee time of this golfBookingId (a modification's oldBookingId), or null. */
    private static String oldBooking(Request request, String golfBookingId) {
        for (java.util.Map.Entry<String, JsonElement> e : state(request, "transactions").entrySet()) {
            JsonObject t = e.getValue().getAsJsonObject();
            if (t.get("golfBookingId").getAsString().equals(golfBookingId) && t.get("customerId").getAsString().equals(request.customerId())
                    && "BOOKED".equals(t.get("status").getAsString())) return e.getKey();
        }
        return null;
    }

    /**
     * A booking made with an old booking id (oldBookingId) takes the old one's place: the old tee time is freed and the
     * new booking is kept under the old one's reference, which is returned; otherwise the new booking's reference.
     */
    private static String replace(Request request, String reference) {
        String old = oldBooking(request, request.plain("oldBookingId"));
        if (old == null) return reference;
        JsonObject all = state(request, "transactions"), o = all.getAsJsonObject(old);
        state(request, "bookings").remove(slot(o.get("courseID").getAsString(), o.get("bookingDate").getAsString(), o.get("bookingTime").getAsString()));
        all.add(old, all.remove(reference));
        return old;
    }

    /** A number for a booking or a player's booking, one more than the last given. */
    static String nextId(Request request) {
        JsonObject golf = golf(request);
        int id = golf.has("lastBookingId") ? golf.get("lastBookingId").getAsInt() + 1 : 9001;
        golf.addProperty("lastBookingId", id);
        return String.valueOf(id);
    }

    /** Players as the app sends them (PlayerDetail/PlayerDetails, fields hidden), plain and priced; null if a type is unknown. */
    static JsonArray players(Request request, JsonArray sent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject s = e.getAsJsonObject(), p = new JsonObject();
            for (String key : new String[]{"playerFName", "playerLName", "playerTypeID"}) p.addProperty(key, in(s, key));
            for (String key : new String[]{"playerFName", "playerLName"}) if (in(s, key) == null) p.addProperty(key, ""); // a name left empty
            // type 0: the booking member himself (the member's own row of a member booking)
            if ("0".equals(in(p, "playerTypeID"))) p.addProperty("playerTypeID", golf(request).getAsJsonArray("playerTypes").get(0).getAsJsonObject().get("playerTypeID").getAsString());
            if (priced(request, p) == null) return null;
            out.add(p);
        }
        return out;
    }

    /** Sets a player's type name and green fee from its playerTypeID; null when the seed has no such type. */
    static JsonObject priced(Request request, JsonObject player) {
        for (JsonElement e : golf(request).getAsJsonArray("playerTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("playerTypeID").getAsString().equals(String.valueOf(in(player, "playerTypeID")))) continue;
            player.addProperty("playerTypeName", t.get("playerTypeName").getAsString());
            player.addProperty("price", t.get("price").getAsString());
            return player;
        }
        return null;
    }

    /** SlotLock {lockID (hidden)} -> MessageResponse: frees the slot. */
    private static Reply unlock(Request request) {
        state(request, "locks").remove(request.plain("lockID"));
        JsonObject body = new JsonObject();
        body.addProperty("message", "Tee time released");
        return Reply.ok(body);
    }

    static String in(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : Wire.in(e.getAsString());
    }

    static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    /** CourseBooking (courseID, clubID, names, date, time, pax, holes hidden) with its tee times. */
    private static JsonObject courseBooking(JsonObject course, String date, String time, String pax, String holes, JsonArray times) {
        JsonObject c = new JsonObject();
        for (String key : new String[]{"courseID", "clubID", "courseName", "clubName"}) c.addProperty(key, Wire.out(course.get(key).getAsString()));
        c.addProperty("courseOid", Wire.out(course.get("courseID").getAsString()));
        c.addProperty("bookingDate", Wire.out(date));
        c.addProperty("bookingTime", Wire.out(time));
        c.addProperty("pax", Wire.out(pax));
        c.addProperty("holes", Wire.out(holes));
        c.add("timesAvail", times);
        return c;
    }

    /**
     * DealDetail (time, reference, pax hidden) priced per player type (PlayerType2, hidden), or perPlayer (a search's
     * tee time) once per player of the pax at the rack rate, the highest green fee: the app adds them up as the tee time's price.
     */
    private static JsonObject deal(Request request, String courseId, String date, String time, String pax, boolean perPlayer) {
        JsonObject d = new JsonObject();
        d.addProperty("bookingTime", Wire.out(time));
        d.addProperty("bookingTimeRef", Wire.out(slot(courseId, date, time)));
        d.addProperty("reqDateTime", date + " " + time);
        d.addProperty("pax", Wire.out(pax));
        d.addProperty("shotgunTime", false);
        JsonArray prices = new JsonArray();
        JsonObject rack = null;
        double fee = 0;
        for (JsonElement e : golf(request).getAsJsonArray("playerTypes")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("playerTypeID", Wire.out(t.get("playerTypeID").getAsString()));
            o.addProperty("playerTypeName", t.get("playerTypeName").getAsString());
            o.addProperty("price", Wire.out(t.get("price").getAsString()));
            prices.add(o);
            if (rack == null || t.get("price").getAsDouble() > fee) { rack = o; fee = t.get("price").getAsDouble(); }
        }
        if (perPlayer) prices = new JsonArray();
        for (int n = 0; perPlayer && n < Integer.parseInt(pax); n++) prices.add(rack);
        d.add("priceDetailsList", prices);
        d.add("couponList", offers(request, courseId));
        return d;
    }

    /** CouponDetail2 (fields hidden) of each golf coupon redeemed on the course: a tee time's offers. */
    private static JsonArray offers(Request request, String courseId) {
        JsonArray offers = new JsonArray();
        JsonObject details = golf(request).getAsJsonObject("couponDetails");
        for (java.util.Map.Entry<String, JsonElement> e : details == null ? new JsonObject().entrySet() : details.entrySet()) {
            JsonObject coupon = e.getValue().getAsJsonObject();
            boolean here = false;
            for (JsonElement c : coupon.getAsJsonArray("courseBean")) here |= c.getAsJsonObject().get("courseId").getAsString().equals(courseId);
            if (!here) continue;
            JsonObject o = new JsonObject();
            o.addProperty("couponId", Wire.out(e.getKey()));
            o.addProperty("couponCode", Wire.out(e.getKey()));
            o.addProperty("couponTitle", Wire.out(coupon.get("couponTitle").getAsString()));
            o.addProperty("couponType", Wire.out("dealType"));
            o.addProperty("couponUsageLimit", Wire.out(coupon.get("couponUsageLimit").getAsString()));
            o.addProperty("couponPrice", 0);
            offers.add(o);
        }
        return offers;
    }

    /** A course as CourseInfo reads it while the session hides (the coupon screens): its ids and times hidden, with its holes. */
    private static JsonObject hiddenCourse(Request request, JsonObject course) {
        JsonObject c = course.deepCopy();
        for (String key : new String[]{"courseID", "clubID", "courseStartTime", "courseEndTime", "courseIntervalTime", "bookingDays"}) {
            c.addProperty(key, Wire.out(c.get(key).getAsString()));
        }
        JsonArray holes = new JsonArray();
        for (JsonElement h : golf(request).getAsJsonArray("holes")) {
            JsonObject hole = new JsonObject();
            hole.addProperty("hole", Wire.out(h.getAsString()));
            hole.addProperty("noOfHoles", h.getAsInt());
            holes.add(hole);
        }
        c.add("holes", holes);
        return c;
    }

    /**
     * BookingBatch {bookings [{courseID, bookingDate, bookingTime, pax, holes}]} ->
     * AvailabilityResponse: per course, its free tee times from the asked time on; unknown course -> 400.
     */
    private static Reply nonMemberAvailability(Request request) {
        JsonArray availability = new JsonArray();
        for (JsonElement e : array(request.body(), "bookings")) {
            JsonObject r = e.getAsJsonObject();
            String courseId = in(r, "courseID"), date = in(r, "bookingDate"), from = in(r, "bookingTime"), pax = in(r, "pax");
            JsonObject course = course(request, courseId);
            if (course == null) return Reply.error(400, "Course not found");
            JsonArray times = new JsonArray();
            LocalTime last = LocalTime.parse(course.get("courseEndTime").getAsString());
            for (LocalTime t = LocalTime.parse(course.get("courseStartTime").getAsString()); !t.isAfter(last); t = t.plusMinutes(course.get("courseIntervalTime").getAsInt())) {
                if (from != null && t.isBefore(LocalTime.parse(from))) continue;
                if (!taken(request, slot(courseId, date, t.toString()))) times.add(deal(request, courseId, date, t.toString(), pax, true));
            }
            if (times.size() > 0) availability.add(courseBooking(course, date, from, pax, in(r, "holes"), times));
        }
        JsonObject body = new JsonObject();
        body.add("availability", availability);
        body.addProperty("message", availability.size() == 0 ? "No tee times available" : "Success");
        return Reply.ok(body);
    }

    /** BookingModification2 {bookingDetails [BookingDetails2]} -> AvailabilityResponse: today's prices of those tee times. */
    private static Reply updatedPrice(Request request) {
        JsonArray availability = new JsonArray();
        for (JsonElement e : array(request.body(), "bookingDetails")) {
            JsonObject b = e.getAsJsonObject();
            String courseId = in(b, "courseID"), date = in(b, "bookingDate"), time = in(b, "bookingTime"), pax = in(b, "pax");
            JsonObject course = course(request, courseId);
            if (course == null) return Reply.error(400, "Course not found");
            JsonArray times = new JsonArray();
            times.add(deal(request, courseId, date, time, pax, false));
            availability.add(courseBooking(course, date, time, pax, in(b, "holes"), times));
        }
        JsonObject body = new JsonObject();
        body.add("availability", availability);
        return Reply.ok(body);
    }

    /**
     * BookingSlots {slots [GolfBookingRequest]} -> BookingModification {outletId, coursePlayerList
     * [BookingDetails3]}: the cart's tee times that are still free (the rest have expired), each
     * with the player types open to each of its four player places; with an oldBookingId, that booking's price.
     */
    private static Reply nonMemberPlayerTypes(Request request) {
        JsonArray players = new JsonArray();
        for (JsonElement e : array(request.body(), "slots")) {
            JsonObject s = e.getAsJsonObject();
            String courseId = in(s, "courseID"), date = in(s, "bookingDate"), time = in(s, "bookingTime");
            JsonObject course = course(request, courseId);
            if (course == null || taken(request, slot(courseId, date, time))) continue;
            JsonObject p = new JsonObject();
            p.addProperty("courseID", Wire.out(courseId));
            p.addProperty("courseName", Wire.out(course.get("courseName").getAsString()));
            p.addProperty("bookingDate", Wire.out(date));
            p.addProperty("bookingTime", Wire.out(time));
            p.addProperty("holes", Wire.out(in(s, "holes")));
            JsonArray deals = new JsonArray();
            for (int n = 1; n <= 4; n++) {
                // PlayerDeal per player place: the player types (PlayerType2, hidden) with their green fees.
                JsonObject deal = new JsonObject();
                deal.addProperty("playerNumber", String.valueOf(n));
                JsonArray types = new JsonArray();
                for (JsonElement e2 : golf(request).getAsJsonArray("playerTypes")) {
                    JsonObject t = e2.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("playerTypeID", Wire.out(t.get("playerTypeID").getAsString()));
                    o.addProperty("playerTypeName", Wire.out(t.get("playerTypeName").getAsString()));
                    o.addProperty("price", t.get("price").getAsDouble());
                    types.add(o);
                }
                deal.add("playerTypeList", types);
                deals.add(deal);
            }
            p.add("players", deals);
            players.add(p);
        }
        JsonObject body = new JsonObject();
        body.addProperty("outletId", Wire.out("GOLF-" + golf(request).getAsJsonArray("courses").get(0).getAsJsonObject().get("clubID").getAsString()));
        String old = oldBooking(request, request.plain("oldBookingId"));
        body.addProperty("oldBookingPrice", Wire.out(old == null ? "0" : TransactionRoutes.price(state(request, "transactions").getAsJsonObject(old))));
        body.addProperty("modificationCharge", Wire.out("0")); // no charge for a modification is defined
        if (old != null) body.addProperty("bookingReference", Wire.out(request.plain("oldBookingId"))); // the book's oldBookingId
        body.add("cardDetails", new JsonArray());
        body.add("coursePlayerList", players);
        return Reply.ok(body);
    }

    /**
     * BookingModification2 {bookingDetails [BookingDetails2 with its pax players]} -> BookingResult {referenceId, txnOid,
     * lockIds}: holds every tee time for lockSeconds with its players and their green fees; one already taken, or
     * not naming its pax players -> 400 and none is held.
     */
    private static Reply nonMemberLock(Request request) {
        JsonArray bookings = array(request.body(), "bookingDetails");
        if (bookings.size() == 0) return Reply.error(400, "No tee time selected");
        for (JsonElement e : bookings) {
            JsonObject b = e.getAsJsonObject();
            if (course(request, in(b, "courseID")) == null) return Reply.error(400, "Course not found");
            if (taken(request, slot(in(b, "courseID"), in(b, "bookingDate"), in(b, "bookingTime")))) {
                return Reply.error(400, "This tee time is no longer available");
            }
            JsonArray players = players(request, array(b, "paxDetails"));
            if (players == null) return Reply.error(400, "Unknown player type");
            if (in(b, "pax") != null && players.size() != Integer.parseInt(in(b, "pax"))) return Reply.error(400, "Please enter the details of every player");
        }
        String reference = UUID.randomUUID().toString();
        JsonArray lockIds = new JsonArray();
        for (JsonElement e : bookings) {
            JsonObject b = e.getAsJsonObject();
            String lockId = UUID.randomUUID().toString();
            JsonObject lock = new JsonObject();
            lock.addProperty("slot", slot(in(b, "courseID"), in(b, "bookingDate"), in(b, "bookingTime")));
            lock.addProperty("customerId", request.customerId());
            lock.addProperty("reference", reference);
            lock.addProperty("expires", System.currentTimeMillis() + 1000L * golf(request).get("lockSeconds").getAsLong());
            lock.addProperty("holes", in(b, "holes"));
            lock.add("players", players(request, array(b, "paxDetails")));
            state(request, "locks").add(lockId, lock);
            JsonObject id = new JsonObject();
            id.addProperty("lockID", lockId);
            lockIds.add(id);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Tee time locked");
        body.addProperty("referenceId", Wire.out(reference));
        body.addProperty("txnOid", Wire.out(reference));
        body.add("lockIds", lockIds);
        return Reply.ok(body);
    }

    /**
     * PaymentDetails {orderReferenceId, cardAmount, lockIds [{lockID}]} -> RewardPoints {referenceId
     * of the first tee time's booking}: books the locked tee times once their players' green fees are paid (the
     * captured card order's amount and the points held for the lock; those points are spent), each keeping what the card paid
     * of its fees (balancePaid) and what the points paid (viaPoints); a lock gone -> 400;
     * fees not paid -> 400.
     */
    private static Reply nonMemberBook(Request request) {
        JsonArray ids = array(request.body(), "lockIds");
        if (ids.size() == 0) return Reply.error(400, "Your tee time lock has expired");
        for (JsonElement e : ids) {
            String lockId = e.getAsJsonObject().get("lockID").getAsString();
            JsonObject lock = state(request, "locks").has(lockId) ? state(request, "locks").getAsJsonObject(lockId) : null;
            if (lock == null || lock.get("expires").getAsLong() <= System.currentTimeMillis()) {
                return Reply.error(400, "Your tee time lock has expired");
            }
        }
        double fees = 0, paid = 0, card = 0, points = 0;
        java.util.Set<String> references = new java.util.HashSet<>();
        for (JsonElement e : ids) {
            JsonObject lock = state(request, "locks").getAsJsonObject(e.getAsJsonObject().get("lockID").getAsString());
            for (JsonElement p : lock.getAsJsonArray("players")) fees += p.getAsJsonObject().get("price").getAsDouble();
            references.add(lock.get("reference").getAsString());
        }
        String orderId = request.plain("orderReferenceId");
        JsonObject order = orderId == null ? null : PaymentRoutes.orders(request.server()).getAsJsonObject(orderId);
        if (order != null && "CAPTURED".equals(order.get("state").getAsString())) {
            card = Double.parseDouble(Wire.in(order.getAsJsonObject("amount").get("value").getAsString())) / 100; // fils
            paid += card;
        }
        java.util.List<String> blocks = new java.util.ArrayList<>();
        for (JsonElement e : RewardsRoutes.ledger(request.server(), request.customerId())) {
            JsonObject entry = e.getAsJsonObject();
            if ("BLOCK".equals(entry.get("kind").getAsString()) && entry.has("txnOid") && references.contains(entry.get("txnOid").getAsString())) {
                blocks.add(entry.get("id").getAsString());
                points += Double.parseDouble(entry.get("amount").getAsString());
            }
        }
        paid += points;
        String old = oldBooking(request, request.plain("oldBookingId"));
        String oldPrice = old == null ? "0" : TransactionRoutes.price(state(request, "transactions").getAsJsonObject(old)); // a modification: the old booking's fees are paid
        paid += Double.parseDouble(oldPrice);
        if (paid + 0.005 < fees) return Reply.error(400, "Payment not received");
        for (String id : blocks) RewardsRoutes.spend(request.server(), request.customerId(), id);
        String reference = null;
        long earned = 0;
        for (JsonElement e : ids) {
            String lockId = e.getAsJsonObject().get("lockID").getAsString();
            JsonObject lock = state(request, "locks").getAsJsonObject(lockId);
            state(request, "locks").remove(lockId);
            JsonObject booking = new JsonObject();
            booking.addProperty("customerId", request.customerId());
            booking.addProperty("bookingId", replace(request, record(request, lock, "NONMEMBER")));
            state(request, "bookings").add(lock.get("slot").getAsString(), booking);
            if (reference == null) reference = booking.get("bookingId").getAsString(); // the first tee time's booking (order/v5/golf/details)
            JsonObject t = state(request, "transactions").getAsJsonObject(booking.get("bookingId").getAsString());
            double price = Double.parseDouble(TransactionRoutes.price(t));
            double byCard = Math.min(card, price); // the card pays the tee times in turn, points the rest
            double byPoints = Math.min(points, price - byCard);
            card -= byCard;
            points -= byPoints;
            t.addProperty("balancePaid", String.format(java.util.Locale.ROOT, "%.2f", byCard));
            t.addProperty("viaPoints", String.format(java.util.Locale.ROOT, "%.2f", byPoints));
            if (booking.get("bookingId").getAsString().equals(old)) t.addProperty("oldBookingPrice", oldPrice); // it replaced the old booking (its details' balanceToPay)
            earned += earn(request, booking.get("bookingId").getAsString());
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Success"); // the app's R.string.success marks a booked answer
        body.addProperty("referenceId", Wire.out(reference));
        body.addProperty("earnedPoints", Wire.out(String.valueOf(earned)));
        return Reply.ok(body);
    }

    /** A paid booking's green fees earn points by the dine bills' rule: kept with the booking and added to the member's points. */
    private static long earn(Request request, String reference) {
        JsonObject t = state(request, "transactions").getAsJsonObject(reference), course = course(request, t.get("courseID").getAsString());
        double fees = Double.parseDouble(TransactionRoutes.price(t));
        long points = DineRoutes.points(request.server(), java.math.BigDecimal.valueOf(fees));
        t.addProperty("earnedPoints", String.valueOf(points));
        JsonObject row = new JsonObject();
        row.addProperty("courseName", course.get("courseName").getAsString());
        row.addProperty("brandName", course.get("clubName").getAsString());
        row.addProperty("bookingDate", t.get("bookingDate").getAsString());
        row.addProperty("bookTime", t.get("bookingTime").getAsString());
        JsonObject txn = RewardsRoutes.booking("GOLF", reference, fees, row);
        txn.addProperty("customerType", t.get("customerType").getAsString());
        txn.addProperty("appChannel", "APP");
        txn.addProperty("clubSpendDescription", course.get("clubName").getAsString());
        RewardsRoutes.earn(request.server(), request.customerId(), points, txn);
        return points;
    }

    /** SlotLockRequest {lockIds [{lockID}]} -> UnlockResponse: frees the tee times. */
    private static Reply nonMemberUnlock(Request request) {
        for (JsonElement e : array(request.body(), "lockIds")) state(request, "locks").remove(e.getAsJsonObject().get("lockID").getAsString());
        JsonObject body = new JsonObject();
        body.addProperty("message", "Tee time released");
        body.addProperty("status", "SUCCESS");
        return Reply.ok(body);
    }
}
