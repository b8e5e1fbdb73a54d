/*
 * Part of the stand-in for the app's REST server (see StubServer): the home dashboard
 * (home/data/datasource/remote/HomeRemoteApi): the banner carousel, the dashboard images, the
 * member summary shown on the dashboard, and marking a push notification read. Seed data is under
 * data.home: banners and dashboardImages carry startDay/endDay (days from today) and are served
 * only while today lies between them, in sequenceNo order; members (by customer id) give each
 * member's membership period as startDay/endDay; unread (by customer id) lists the contentIds of
 * notifications not read yet. Also the profile list and profile choice (HomeRemoteApi, used at sign-in by
 * SelectProfile): the chosen profile is kept as customers.<id>.selectedMemberId.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer server) {
        server.secured("GET", "api/ns/banner/v2/bannerList", request -> banners(request, "banners"));
        server.secured("GET", "api/ns/customer/v1/getDashBoardImages", request -> banners(request, "dashboardImages"));
        server.secured("GET", "api/ns/customer/v4/userprofile/dashboard", HomeRoutes::dashboard);
        server.secured("POST", "api/ns/campaign/v1/notificationStatus", HomeRoutes::notificationStatus);
        server.secured("GET", "api/ns/customer/v4/profileDetails", HomeRoutes::profileDetails);
        server.secured("POST", "api/ns/customer/v4/setProfile", HomeRoutes::setProfile);
    }

    /** ProfileResponse {profileDetails: [UserProfile]}: the profiles linked to the signed-in customer. */
    private static Reply profileDetails(Request request) {
        JsonObject customer = request.server().data().getAsJsonObject("customers").getAsJsonObject(request.customerId());
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        JsonArray profiles = customer.getAsJsonArray("profiles").deepCopy();
        // SelectProfileActivity sets the session's hidden-fields flag when the list arrives: UserProfile reveals its fields
        for (JsonElement e : profiles) {
            JsonObject profile = e.getAsJsonObject();
            for (String key : profile.keySet()) if (profile.get(key).isJsonPrimitive()) profile.addProperty(key, Wire.out(profile.get(key).getAsString()));
        }
        body.add("profileDetails", profiles);
        return Reply.ok(body);
    }

    /** MemberIdReq {memberId (hidden)}: makes that profile the current one -> SelectProfileModel; unknown id -> 400. */
    private static Reply setProfile(Request request) {
        String memberId = request.plain("memberId");
        JsonObject customer = request.server().data().getAsJsonObject("customers").getAsJsonObject(request.customerId());
        for (JsonElement e : customer.getAsJsonArray("profiles")) {
            if (e.getAsJsonObject().get("memberId").getAsString().equals(memberId)) {
                customer.addProperty("selectedMemberId", memberId);
                JsonObject body = new JsonObject();
                body.addProperty("timestamp", System.currentTimeMillis() / 1000);
                body.addProperty("status", "SUCCESS");
                return Reply.ok(body);
            }
        }
        return Reply.error(400, "Profile not found");
    }

    private static JsonObject home(StubServer server) {
        return server.data().getAsJsonObject("home");
    }

    /** BannerList {bannerList: [Banner2]}: the banners running today, by sequenceNo. */
    private static Reply banners(Request request, String key) {
        LocalDate today = LocalDate.now();
        List<JsonObject> running = new ArrayList<>();
        for (JsonElement e : home(request.server()).getAsJsonArray(key)) {
            JsonObject banner = e.getAsJsonObject();
            LocalDate start = today.plusDays(banner.get("startDay").getAsLong());
            LocalDate end = today.plusDays(banner.get("endDay").getAsLong());
            if (today.isBefore(start) || today.isAfter(end)) continue;
            JsonObject out = banner.deepCopy();
            out.remove("startDay");
            out.remove("endDay");
            out.addProperty("startDate", start.toString());
            out.addProperty("endDate", end.toString());
            // a set of coupons (seed: catalog ids) travels as CouponDetails, its ids and titles hidden
            for (JsonElement link : out.getAsJsonArray("linkToDetails")) {
                JsonArray coupons = link.getAsJsonObject().getAsJsonArray("couponList");
                for (int i = 0; coupons != null && i < coupons.size(); i++) coupons.set(i, AccessPassRoutes.coupon(coupons.get(i).getAsJsonObject()));
            }
            running.add(out);
        }
        running.sort(Comparator.comparingInt(b -> b.get("sequenceNo").getAsInt()));
        JsonArray list = new JsonArray();
        running.forEach(list::add);
        JsonObject body = new JsonObject();
        body.add("bannerList", list);
        return Reply.ok(body);
    }

    /**
     * UserProfile of the customer's current profile (the one set by setProfile, else the first),
     * with the server time, the unread notification count and, for a member, the membership period;
     * the mobile number is the customer's (digits), as the app keys its profile cache by it.
     */
    private static Reply dashboard(Request request) {
        String customerId = request.customerId();
        JsonObject customer = request.server().data().getAsJsonObject("customers").getAsJsonObject(customerId);
        JsonObject body = currentProfile(customer).deepCopy();
        body.addProperty("mobileNumber", customerId);
        body.addProperty("profileCompleted", body.has("profileCompleted") && "true".equals(body.get("profileCompleted").getAsString()) ? "YES" : "NO"); // as ProfileRoutes
        body.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        body.addProperty("notificationCount", unread(request.server(), customerId).size());
        JsonObject loyalty = request.server().data().getAsJsonObject("loyalty");
        if (loyalty != null) {
            // The points ledger (RewardsRoutes) is the balance's source, so home and the rewards tab agree.
            long balance = RewardsRoutes.balance(request.server(), customerId, System.currentTimeMillis());
            body.addProperty("points", String.valueOf(balance));
            body.addProperty("pointBalance", String.valueOf(balance));
            body.addProperty("pointBalanceWorth", new BigDecimal(loyalty.get("pointValue").getAsString())
                    .multiply(BigDecimal.valueOf(balance)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        JsonObject member = home(request.server()).getAsJsonObject("members").getAsJsonObject(customerId);
        if (member != null) {
            LocalDate today = LocalDate.now();
            body.addProperty("startDate", today.plusDays(member.get("startDay").getAsLong()).toString());
            body.addProperty("endDate", today.plusDays(member.get("endDay").getAsLong()).toString());
        }
        for (String hidden : HIDDEN) {
            if (body.has(hidden)) body.addProperty(hidden, Wire.out(body.get(hidden).getAsString()));
        }
        return Reply.ok(body);
    }

    /** Profile fields the app reads in hidden form (it reveals them, or keys its cache by them). */
    private static final String[] HIDDEN = {"memberId", "mobileNumber", "profileCompleted", "firstName", "lastName", "emailId", "points", "tier", "pointBalance", "pointBalanceWorth",
            "isTenant", "isEmployee", "isMember", "startDate", "endDate", "notificationCount"};

    static JsonObject currentProfile(JsonObject customer) {
        JsonArray profiles = customer.getAsJsonArray("profiles");
        if (customer.has("selectedMemberId")) {
            for (JsonElement e : profiles) {
                if (e.getAsJsonObject().get("memberId").getAsString()
                        .equals(customer.get("selectedMemberId").getAsString())) return e.getAsJsonObject();
            }
        }
        return profiles.get(0).getAsJsonObject();
    }

    static JsonArray unread(StubServer server, String customerId) {
        JsonObject unread = home(server).getAsJsonObject("unread");
        if (!unread.has(customerId)) unread.add(customerId, new JsonArray());
        return unread.getAsJsonArray(customerId);
    }

    /** ContentRef {contentId}: marks that notification read -> NotificationResponse with the unread count. */
    private static Reply notificationStatus(Request request) {
        JsonElement id = request.body().get("contentId");
        if (id == null || id.isJsonNull()) return Reply.error(400, "contentId is required");
        JsonArray unread = unread(request.server(), request.customerId());
        for (int i = unread.size() - 1; i >= 0; i--) {
            if (unread.get(i).getAsInt() == id.getAsInt()) unread.remove(i);
        }
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        body.addProperty("status", "SUCCESS");
        body.addProperty("notificationCount", unread.size());
        return Reply.ok(body);
    }
}
