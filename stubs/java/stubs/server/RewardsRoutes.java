/*
 * Part of the stand-in for the app's REST server (see StubServer): rewards and loyalty points
 * (rewards/data/datasource/remote/RewardsRemoteApi). Each member's points ledger is kept in
 * data.loyalty.members.<customerId>: one entry per transaction, its points effect named by "kind":
 * EARN/CREDIT add points that expire validDays after the entry, SPEND/DEBIT take points, BLOCK holds
 * points for a payment in progress (RELEASED once given back), NONE has no points effect. Dates are
 * given as daysAgo (days before the server's start) so the seed never goes stale. Balance, history
 * and expiring points are worked out from the entries; other routes record points through
 * earn/block/spend/release below.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class RewardsRoutes {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private RewardsRoutes() {
    }

    static void register(StubServer server) {
        JsonObject loyalty = server.data().getAsJsonObject("loyalty");
        if (loyalty != null) loyalty.addProperty("start", System.currentTimeMillis());
        server.secured("GET", "api/ns/order/v4/rewards", RewardsRoutes::rewards);
    }

    /** The member's entries, oldest first (created when absent). */
    static JsonArray ledger(StubServer server, String customerId) {
        JsonObject members = server.data().getAsJsonObject("loyalty").getAsJsonObject("members");
        if (!members.has(customerId)) members.add(customerId, new JsonArray());
        return members.getAsJsonArray(customerId);
    }

    /** Records points earned by a transaction (txn: the fields the history shows); returns the entry. */
    static JsonObject earn(StubServer server, String customerId, long points, JsonObject txn) {
        return add(server, customerId, "EARN", points, txn);
    }

    /** A golf or tournament booking as its points history row: its reference, the amount paid and its one course row (booked). */
    static JsonObject booking(String type, String reference, double amount, JsonObject course) {
        JsonObject txn = new JsonObject();
        txn.addProperty("transactionType", type);
        txn.addProperty("transactionId", reference);
        txn.addProperty("txnOid", reference);
        txn.addProperty("referrenceId", reference);
        txn.addProperty("amount", String.format(Locale.ROOT, "%.2f", amount));
        course.addProperty("bookingStatus", "BOOKED");
        JsonArray courses = new JsonArray();
        courses.add(course);
        txn.add("courseList", courses);
        return txn;
    }

    /** Holds points for a payment in progress; the entry's "id" names it to spend or release. */
    static JsonObject block(StubServer server, String customerId, long points, JsonObject txn) {
        if (points > balance(server, customerId, System.currentTimeMillis())) return null;
        return add(server, customerId, "BLOCK", points, txn);
    }

    /** A held payment went through: its points are spent. */
    static void spend(StubServer server, String customerId, String entryId) {
        JsonObject entry = find(server, customerId, entryId);
        if (entry != null && "BLOCK".equals(entry.get("kind").getAsString())) entry.addProperty("kind", "SPEND");
    }

    /** A held payment was cancelled: its points go back to the member. */
    static void release(StubServer server, String customerId, String entryId) {
        JsonObject entry = find(server, customerId, entryId);
        if (entry != null && "BLOCK".equals(entry.get("kind").getAsString())) entry.addProperty("kind", "RELEASED");
    }

    /** Points the member can use now. */
    static long balance(StubServer server, String customerId, long now) {
        long total = 0;
        for (long[] lot : lots(server, customerId, now)) total += lot[1];
        return total;
    }

    private static JsonObject add(StubServer server, String customerId, String kind, long points, JsonObject txn) {
        JsonObject entry = txn == null ? new JsonObject() : txn.deepCopy();
        entry.addProperty("id", UUID.randomUUID().toString());
        entry.addProperty("kind", kind);
        entry.addProperty("points", points);
        entry.addProperty("time", System.currentTimeMillis());
        ledger(server, customerId).add(entry);
        return entry;
    }

    private static JsonObject find(StubServer server, String customerId, String entryId) {
        for (JsonElement e : ledger(server, customerId)) {
            if (entryId != null && entryId.equals(string(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** When an entry happened: its "time" (millis) or daysAgo before the server's start. */
    private static long time(StubServer server, JsonObject entry) {
        if (entry.has("time")) return entry.get("time").getAsLong();
        long start = server.data().getAsJsonObject("loyalty").get("start").getAsLong();
        return start - (long) (entry.get("daysAgo").getAsDouble() * DAY);
    }

    /**
     * The earned lots still held, as {entry index, points left, expiry millis}: debits and held
     * points use up the lots that expire first; lots past their expiry are gone.
     */
    private static List<long[]> lots(StubServer server, String customerId, long now) {
        JsonArray entries = ledger(server, customerId);
        List<long[]> lots = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            JsonObject entry = entries.get(i).getAsJsonObject();
            String kind = entry.get("kind").getAsString();
            long points = entry.has("points") ? entry.get("points").getAsLong() : 0;
            long when = time(server, entry);
            if (kind.equals("EARN") || kind.equals("CREDIT")) {
                long valid = entry.has("validDays") ? entry.get("validDays").getAsLong() : 365;
                lots.add(new long[]{i, points, when + valid * DAY});
            } else if (kind.equals("SPEND") || kind.equals("DEBIT") || kind.equals("BLOCK")) {
                lots.removeIf(lot -> lot[2] < when);
                lots.sort(Comparator.comparingLong(lot -> lot[2]));
                for (long[] lot : lots) {
                    long used = Math.min(points, lot[1]);
                    lot[1] -= used;
                    points -= used;
                }
            }
        }
        lots.removeIf(lot -> lot[2] < now || lot[1] == 0);
        lots.sort(Comparator.comparingLong(lot -> lot[2]));
        return lots;
    }

    /** LoyaltyStatement: balance and worth, lifetime earned and saved, expiring lots, history. */
    private static Reply rewards(Request request) {
        StubServer server = request.server();
        String customerId = request.customerId();
        JsonObject loyalty = server.data().getAsJsonObject("loyalty");
        BigDecimal pointValue = new BigDecimal(loyalty.get("pointValue").getAsString());
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        JsonArray entries = ledger(server, customerId);

        JsonArray expiry = new JsonArray();
        long balance = 0;
        for (long[] lot : lots(server, customerId, now)) {
            JsonObject item = new JsonObject();
            item.addProperty("expiryDate", Wire.out(format.format(new Date(lot[2]))));
            item.addProperty("expiryPoints", Wire.out(String.valueOf(lot[1])));
            item.addProperty("worth", Wire.out(money(pointValue.multiply(BigDecimal.valueOf(lot[1])))));
            item.addProperty("txn_Oid", string(entries.get((int) lot[0]).getAsJsonObject(), "txnOid"));
            expiry.add(item);
            balance += lot[1];
        }

        long earned = 0;
        long spent = 0;
        List<JsonObject> history = new ArrayList<>();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            String kind = entry.get("kind").getAsString();
            long points = entry.has("points") ? entry.get("points").getAsLong() : 0;
            if (kind.equals("EARN") || kind.equals("CREDIT")) earned += points;
            if (kind.equals("SPEND")) spent += points;
            if (!kind.equals("RELEASED")) history.add(transaction(server, entry, format, loyalty));
        }
        history.sort(Comparator.comparing((JsonObject t) -> t.get("transactionDate").getAsString()).reversed());
        JsonArray list = new JsonArray();
        history.forEach(list::add);

        JsonObject rewards = new JsonObject();
        rewards.addProperty("currentBalancePoints", Wire.out(String.valueOf(balance)));
        rewards.addProperty("rewardWorth", Wire.out(money(pointValue.multiply(BigDecimal.valueOf(balance)))));
        rewards.addProperty("pointsEarned", Wire.out(String.valueOf(earned)));
        rewards.addProperty("pointsEarnedCurrency", Wire.out(money(pointValue.multiply(BigDecimal.valueOf(earned)))));
        rewards.addProperty("pointsSavedCurrency", Wire.out(money(pointValue.multiply(BigDecimal.valueOf(spent)))));
        rewards.addProperty("programOid", loyalty.get("programOid").getAsString());

        JsonObject redeem = new JsonObject();
        JsonArray stores = loyalty.getAsJsonArray("redeemStores");
        redeem.add("storeIds", stores.deepCopy());
        redeem.addProperty("storeCount", String.valueOf(stores.size()));
        JsonArray redeemList = new JsonArray();
        if (stores.size() > 0) redeemList.add(redeem);

        JsonObject past = new JsonObject();
        past.add("transactionList", list);
        JsonObject body = new JsonObject();
        body.addProperty("timeStamp", (int) (now / 1000));
        body.add("rewards", rewards);
        body.addProperty("currencyCode", loyalty.get("currencyCode").getAsString());
        body.add("expiry", expiry);
        body.add("pastTransactions", past);
        body.add("redeemList", redeemList);
        return Reply.ok(body);
    }

    /** One history row (LoyaltyTransaction): hidden fields go out as the app's cipher text. */
    private static JsonObject transaction(StubServer server, JsonObject entry, SimpleDateFormat format, JsonObject loyalty) {
        String kind = entry.get("kind").getAsString();
        long points = entry.has("points") ? entry.get("points").getAsLong() : 0;
        JsonObject t = new JsonObject();
        t.addProperty("transactionDate", format.format(new Date(time(server, entry))));
        t.addProperty("currencyCode", loyalty.get("currencyCode").getAsString());
        for (String plain : new String[]{"outletName", "customerType", "txnName", "clubSpendDescription", "hotelName", "experienceName"}) {
            if (entry.has(plain)) t.addProperty(plain, string(entry, plain));
        }
        for (String hidden : new String[]{"amount", "appChannel", "businesssType", "outletOid", "referrenceId", "transactionId", "transactionType", "txnOid"}) {
            if (entry.has(hidden)) t.addProperty(hidden, Wire.out(string(entry, hidden)));
        }
        String status = kind.equals("BLOCK") ? "PAYMENT_INITIATED" : string(entry, "paymentStatus");
        if (status != null) t.addProperty("paymentStatus", Wire.out(status));
        t.addProperty("pointsEarned", Wire.out(String.valueOf(kind.equals("EARN") ? points : 0)));
        if (kind.equals("CREDIT") || kind.equals("DEBIT")) {
            t.addProperty("manualTransactionType", kind.equals("CREDIT") ? "Credit" : "Debit");
            t.addProperty("bonusPoints", points);
            JsonObject locale = new JsonObject();
            locale.addProperty("langOid", 1);
            locale.addProperty("description", string(entry, "description"));
            locale.addProperty("langDirection", "LTR");
            locale.addProperty("langName", "English");
            JsonArray locales = new JsonArray();
            locales.add(locale);
            t.add("debitCreditPointsLocales", locales);
        }
        if (entry.has("courseList")) {
            JsonArray courses = new JsonArray();
            for (JsonElement c : entry.getAsJsonArray("courseList")) {
                JsonObject course = c.getAsJsonObject().deepCopy();
                long day = time(server, entry) + (long) (course.has("daysAfter") ? course.remove("daysAfter").getAsDouble() * DAY : 0);
                course.addProperty("bookingDate", Wire.out(course.has("bookingDate") ? string(course, "bookingDate") : new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(day))));
                course.addProperty("bookTime", Wire.out(string(course, "bookTime")));
                course.addProperty("earnPoint", Wire.out(String.valueOf(kind.equals("EARN") ? points : 0)));
                courses.add(course);
            }
            t.add("courseList", courses);
        }
        return t;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
