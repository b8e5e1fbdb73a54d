/*
 * Part of the stand-in for the app's REST server (see StubServer): transaction details of part P10
 * (transactions/accessPass/.../AccessPassTransactionRemoteApi and WebTransactionRemoteApi). An access-pass
 * order is the one AccessPassRoutes keeps under "accessPass"/"orders"; web bookings are the seed's
 * "webTransactions", keyed by txnOid, each with its owner (customer id) and the BookingDetails fields in plain.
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
        body.addProperty("txnOid", Wire.out(txn));
        body.addProperty("orderAmount", Wire.out(total));
        body.addProperty("netAmount", Wire.out(total));
        body.addProperty("paidAmount", Wire.out(order.has("paidAmount") ? Wire.in(order.get("paidAmount").getAsString()) : "0"));
        if (order.has("currencyCode")) body.add("currencyCode", order.get("currencyCode"));
        body.addProperty("earnPoint", Wire.out("0"));
        JsonArray passes = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("accessCouponList")) {
            JsonObject template = state.getAsJsonObject("passes").getAsJsonObject(Wire.in(element.getAsJsonObject().get("couponId").getAsString()));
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
