/*
 * Part of the stand-in for the app's REST server (see StubServer): the payment gateway integration
 * (core/refreshtoken/Api.createOrderAccessPass, payment/data/.../PaymentRemoteApi) and points
 * as tender. createOrder keeps each order in data.payments.orders: a new-card order answers the
 * gateway order (reference, payment link code, authorization URL, card brands); a saved-card order
 * answers PAYMENT_INITIATED with the 3-D Secure page, an auto-posting form to this server's ACS
 * endpoint, which authenticates the order and names the app's paymentStatus return URL; a new-card
 * order is captured when the card SDK (stand-in) posts its code to the authorization URL. The
 * saved-card status is PAYMENT_SUCCESS only for an authenticated order. Points are checked, blocked
 * and released against the member's ledger (RewardsRoutes).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;

final class PaymentRoutes {
    /** The merchant return URL the app's 3-D Secure page waits for (PaymentWebViewFragment). */
    static final String RETURN_URL = "https://api.example/api/ns/payment/v1/paymentStatus";

    private PaymentRoutes() {
    }

    static void register(StubServer server) {
        if (!server.data().has("payments")) server.data().add("payments", new JsonObject());
        JsonObject payments = server.data().getAsJsonObject("payments");
        if (!payments.has("orders")) payments.add("orders", new JsonObject());
        server.secured("POST", "api/ns/pgintegration/v5/createOrder", PaymentRoutes::createOrder);
        server.secured("POST", "api/ns/pgintegration/v3/savedCardPaymentStatus", PaymentRoutes::savedCardStatus);
        server.route("POST", "api/ns/pgintegration/acs/{reference}", PaymentRoutes::authenticate);
        server.route("POST", "api/ns/pgintegration/authorize", PaymentRoutes::authorize);
        server.secured("POST", "api/ns/customer/tournament/v2/touranamentPointCheck", PaymentRoutes::pointCheck);
        server.secured("POST", "api/ns/pgintegration/v4/blockPoint", PaymentRoutes::blockPoint);
        server.secured("POST", "api/ns/pgintegration/v5/blockPoint", PaymentRoutes::blockPoint);
        server.secured("POST", "api/ns/pgintegration/v1/cancelPayment", PaymentRoutes::cancelPayment);
    }

    static JsonObject orders(StubServer server) {
        return server.data().getAsJsonObject("payments").getAsJsonObject("orders");
    }

    private static Reply createOrder(Request request) {
        JsonObject body = request.body();
        String outlet = request.plain("outlet");
        if (outlet == null || outlet.isEmpty() || !body.has("amount")) return Reply.error(400, "Invalid order");
        String reference = UUID.randomUUID().toString();
        JsonObject order = new JsonObject();
        order.addProperty("reference", reference);
        order.addProperty("merchantOrderReference", request.plain("orderId"));
        order.addProperty("outlet", outlet);
        order.addProperty("customerId", request.customerId());
        order.add("amount", body.get("amount"));
        order.addProperty("state", "STARTED");
        orders(request.server()).add(reference, order);
        boolean savedCard = "YES".equalsIgnoreCase(request.string("isSavedCardSelected")) && body.has("savedCard");
        if (savedCard) order.add("card", card(GolfRoutes.in(body.getAsJsonObject("savedCard"), "maskedPan"), GolfRoutes.in(body.getAsJsonObject("savedCard"), "scheme")));
        JsonObject answer = savedCard ? savedCardAnswer(request, order) : gatewayOrder(request, order);
        JsonObject data = new JsonObject();
        data.addProperty("data", Wire.out(answer.toString()));
        return Reply.ok(data);
    }

    private static JsonObject gatewayOrder(Request request, JsonObject order) {
        String reference = order.get("reference").getAsString();
        String gateway = request.server().url() + "api/ns/pgintegration/";
        JsonObject payment = new JsonObject();
        payment.addProperty("outletId", order.get("outlet").getAsString());
        payment.addProperty("orderReference", reference);
        payment.addProperty("state", "STARTED");
        JsonArray embedded = new JsonArray();
        embedded.add(payment);
        JsonObject links = new JsonObject();
        links.add("payment", link(gateway + "pay?code=" + reference));
        links.add("payment-authorization", link(gateway + "authorize"));
        JsonArray cards = new JsonArray();
        cards.add("VISA");
        cards.add("MASTERCARD");
        JsonObject methods = new JsonObject();
        methods.add("card", cards);
        JsonObject answer = new JsonObject();
        answer.addProperty("reference", reference);
        answer.addProperty("outletId", order.get("outlet").getAsString());
        answer.add("_embedded", embeddedOf(embedded));
        answer.add("_links", links);
        answer.add("paymentMethods", methods);
        return answer;
    }

    private static JsonObject savedCardAnswer(Request request, JsonObject order) {
        String reference = order.get("reference").getAsString();
        String acs = request.server().url() + "api/ns/pgintegration/acs/" + reference;
        JsonObject answer = new JsonObject();
        answer.addProperty("orderReference", reference);
        answer.addProperty("merchantOrderReference", order.get("merchantOrderReference").getAsString());
        answer.addProperty("paymentStatus", "PAYMENT_INITIATED");
        answer.addProperty("acsPayment3dsRequest", "<html><body onload=\"document.forms[0].submit()\">"
                + "<form method=\"POST\" action=\"" + acs + "\"><input type=\"hidden\" name=\"PaReq\" value=\""
                + reference + "\"/></form></body></html>");
        return answer;
    }

    /** The card holder passed the 3-D Secure check: the order is paid; answers where to return. */
    private static Reply authenticate(Request request) {
        JsonObject order = orders(request.server()).getAsJsonObject(request.param("reference"));
        if (order == null) return Reply.error(404, "Unknown order");
        order.addProperty("state", "CAPTURED");
        JsonObject answer = new JsonObject();
        answer.addProperty("returnUrl", RETURN_URL + "?ref=" + request.param("reference"));
        return Reply.ok(answer);
    }

    /** The card SDK paid a new-card order (its code is the order reference) with the card typed in: the order is captured. */
    private static Reply authorize(Request request) {
        String code = request.string("code");
        JsonObject order = code == null ? null : orders(request.server()).getAsJsonObject(code);
        if (order == null) return Reply.error(404, "Unknown order");
        order.addProperty("state", "CAPTURED");
        if (request.string("pan") != null) order.add("card", card(request.string("pan"), request.string("scheme")));
        JsonObject answer = new JsonObject();
        answer.addProperty("state", "CAPTURED");
        return Reply.ok(answer);
    }

    private static Reply savedCardStatus(Request request) {
        JsonObject order = orders(request.server()).getAsJsonObject(request.plain("orderReference"));
        if (order == null) return Reply.error(400, "Unknown order");
        JsonObject payment = new JsonObject();
        payment.addProperty("outlet", order.get("outlet").getAsString());
        payment.addProperty("amount", order.get("amount").toString());
        payment.addProperty("orderReference", order.get("reference").getAsString());
        payment.addProperty("paymentStatus",
                "CAPTURED".equals(order.get("state").getAsString()) ? "PAYMENT_SUCCESS" : "PAYMENT_FAILED");
        JsonObject data = new JsonObject();
        data.addProperty("data", Wire.out(payment.toString()));
        return Reply.ok(data);
    }

    /** PointsRedemption {redeemPointsWorth} -> PointsBalanceStatus: whether the balance covers it. */
    private static Reply pointCheck(Request request) {
        BigDecimal worth = money(request.plain("redeemPointsWorth"));
        BigDecimal available = pointValue(request.server()).multiply(BigDecimal.valueOf(
                RewardsRoutes.balance(request.server(), request.customerId(), System.currentTimeMillis())));
        JsonObject answer = new JsonObject();
        boolean enough = available.compareTo(worth) >= 0;
        answer.addProperty("status", enough ? "SUCCESS" : "FAILURE");
        JsonArray details = new JsonArray();
        if (!enough) {
            JsonObject detail = new JsonObject();
            detail.addProperty("message", "Insufficient points");
            details.add(detail);
        }
        answer.add("statusDetails", details);
        answer.addProperty("remainingPointWorth", Wire.out(available.subtract(enough ? worth : BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP).toPlainString()));
        return Reply.ok(answer);
    }

    /**
     * PointRequest {orderId, txnOid, point (worth), requestType}, or a tournament's RedeemRequest {tournamentBookingRefNo,
     * redeemPointsWorth, reqType}: holds the points for the bill / entry. Too few points are refused (an entry's with
     * status FAILURE, its message and the balance left, as the points check answers).
     */
    private static Reply blockPoint(Request request) {
        boolean entry = !request.body().has("point") && request.body().has("redeemPointsWorth");
        BigDecimal worth = money(request.plain(entry ? "redeemPointsWorth" : "point"));
        long points = worth.divide(pointValue(request.server()), 0, RoundingMode.UP).longValue();
        JsonObject txn = new JsonObject();
        txn.addProperty("transactionType", entry ? "TOURNAMENT" : "DINE");
        txn.addProperty("txnOid", request.plain(entry ? "tournamentBookingRefNo" : "txnOid"));
        txn.addProperty("transactionId", request.plain("orderId"));
        txn.addProperty("amount", worth.toPlainString());
        JsonObject held = RewardsRoutes.block(request.server(), request.customerId(), points, txn);
        if (held == null) return TournamentRoutes.booking(request) != null ? pointCheck(request) : Reply.error(400, "Insufficient points"); // an entry's refusal: a PointsStatus that says FAILURE
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "SUCCESS"); // PointsStatus, as the tournament's payment screen reads it
        answer.addProperty("blockId", held.get("id").getAsString());
        answer.addProperty("points", points);
        return Reply.ok(answer);
    }

    /**
     * Gives back the points held for a transaction (txnOid, or the tournament entry named by tournamentBookingRefNo) whose
     * payment did not go through -> BookingStatusResponse: for an entry, whether it is booked all the same
     * (bookingStatus Booked, with its earnedPoints) or not (NotBooked), as the tournament's payment screen tells the member.
     */
    private static Reply cancelPayment(Request request) {
        String txnOid = request.plain("txnOid");
        JsonObject tournamentEntry = request.string("tournamentBookingRefNo") == null ? null : TournamentRoutes.booking(request);
        for (com.google.gson.JsonElement e : RewardsRoutes.ledger(request.server(), request.customerId())) {
            JsonObject entry = e.getAsJsonObject();
            if ("BLOCK".equals(entry.get("kind").getAsString()) && entry.has("txnOid") && (entry.get("txnOid").getAsString().equals(txnOid)
                    || tournamentEntry != null && entry.get("txnOid").getAsString().equals(tournamentEntry.get("ref").getAsString()))) {
                RewardsRoutes.release(request.server(), request.customerId(), entry.get("id").getAsString());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "SUCCESS");
        if (tournamentEntry != null) {
            boolean booked = "BOOKED".equals(tournamentEntry.get("status").getAsString());
            answer.addProperty("bookingStatus", booked ? "Booked" : "NotBooked");
            answer.addProperty("earnedPoints", tournamentEntry.get("earnedPoints").getAsInt());
        }
        return Reply.ok(answer);
    }

    /** The card an order is paid with: its masked number and scheme. */
    private static JsonObject card(String pan, String scheme) {
        JsonObject card = new JsonObject();
        card.addProperty("pan", pan);
        card.addProperty("scheme", scheme);
        return card;
    }

    private static JsonObject link(String href) {
        JsonObject link = new JsonObject();
        link.addProperty("href", href);
        return link;
    }

    private static JsonObject embeddedOf(JsonArray payments) {
        JsonObject embedded = new JsonObject();
        embedded.add("payment", payments);
        return embedded;
    }

    static BigDecimal pointValue(StubServer server) {
        return new BigDecimal(server.data().getAsJsonObject("loyalty").get("pointValue").getAsString());
    }

    private static BigDecimal money(String value) {
        try {
            return new BigDecimal(value == null ? "0" : value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
