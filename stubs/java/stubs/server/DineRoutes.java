/*
 * Part of the stand-in for the app's REST server (see StubServer): dining history
 * (transactions/dine/data/datasource/remote/DineTransactionRemoteApi). Each member's dine bills and
 * table bookings are kept in data.dine.members.<customerId>, newest last; the list answers them
 * newest first, pageSize a page, with the app's hidden fields enciphered. A bill's amounts come from
 * its lines (quantity x unit price): service charge, VAT and the points it earns at the rates in
 * data.dine, tips offered as percentages of it. The dine offer filters (HomeRemoteApi getMasterList,
 * getSubList) are data.dine.filters, each with its options.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class DineRoutes {
    /**
     * DineTransaction fields the app reads through AppUtils.encrypt. Not outletOid: the list hands the row's outlet on to
     * the bill's detail, which reveals it again (OrderDetails.getOutletOid), so the row carries it as it is.
     */
    private static final String[] HIDDEN = {"billAmount", "bonusPoints", "pointsEarned", "transactionId", "txnOid"};

    private DineRoutes() {
    }

    static void register(StubServer server) {
        server.secured("POST", "api/ns/order/v6/dine/list", DineRoutes::list);
        server.secured("POST", "api/ns/order/v3/dine/getDetails", DineRoutes::details);
        server.secured("POST", "api/ns/order/v2/dine/voided", DineRoutes::voided);
        server.secured("POST", "api/ns/pgintegration/v4/payBill", DineRoutes::payBill);
        server.secured("POST", "api/ns/order/v2/bookingDetails", DineRoutes::bookingDetails);
        server.secured("POST", "api/ns/pgintegration/v3/voidTransaction", DineRoutes::voidTransaction);
        server.secured("GET", "api/ns/coupon/v1/getMasterFilter/Dine", DineRoutes::masterFilter);
        server.secured("GET", "api/ns/coupon/v1/dineFilter/{filterOid}", DineRoutes::subFilter);
        server.secured("POST", "api/ns/coupon/v2/dine/couponList", DineRoutes::offers);
        server.secured("POST", "api/ns/coupon/v3/redeem/coupon", DineRoutes::redeem);
        server.secured("POST", "api/ns/coupon/v4/redeemBannerCoupon", DineRoutes::redeem);
    }

    /**
     * CustomerCoupon {couponId (hidden)} -> CouponStamp {timestamp, couponCode (hidden)}: the caller
     * redeems a dine offer at its outlet, once (kept in accessPass.redeemed by customer); an offer
     * unknown, not redeemable or already redeemed -> 400.
     */
    private static Reply redeem(Request request) {
        JsonObject state = request.server().data().getAsJsonObject("accessPass");
        String couponId = request.plain("couponId");
        JsonObject offer = couponId == null ? null : state.getAsJsonObject("catalog").getAsJsonObject(couponId);
        if (offer == null || !"DINE".equals(offer.get("couponCategory").getAsString())) return Reply.error(400, "Offer not found");
        if (!offer.get("redeemAllowed").getAsBoolean()) return Reply.error(400, "This offer cannot be redeemed");
        if (!state.has("redeemed")) state.add("redeemed", new JsonObject());
        JsonObject redeemed = state.getAsJsonObject("redeemed");
        if (!redeemed.has(request.customerId())) redeemed.add(request.customerId(), new JsonArray());
        JsonArray mine = redeemed.getAsJsonArray(request.customerId());
        if (mine.contains(new com.google.gson.JsonPrimitive(couponId))) return Reply.error(400, "You have already redeemed this offer");
        mine.add(couponId);
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        body.addProperty("couponCode", Wire.out(offer.get("couponCode").getAsString()));
        return Reply.ok(body);
    }

    /**
     * FilterCollection {filterList [{name (a filter's name), filterItem [option oids]}]} -> OfferSummary
     * {couponList}: the dine offers (accessPass.catalog, category DINE) whose option of every
     * filter given with options is one of them.
     */
    private static Reply offers(Request request) {
        JsonArray chosen = request.body().has("filterList") ? request.body().getAsJsonArray("filterList") : new JsonArray();
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : request.server().data().getAsJsonObject("accessPass").getAsJsonObject("catalog").entrySet()) {
            JsonObject offer = e.getValue().getAsJsonObject();
            if (!"DINE".equals(offer.get("couponCategory").getAsString())) continue;
            boolean match = true;
            for (JsonElement f : chosen) {
                JsonObject filter = f.getAsJsonObject();
                JsonArray items = filter.has("filterItem") && filter.get("filterItem").isJsonArray() ? filter.getAsJsonArray("filterItem") : new JsonArray();
                JsonElement tag = offer.getAsJsonObject("filters").get(filter.get("name").getAsString());
                if (items.size() > 0 && (tag == null || !items.contains(tag))) match = false;
            }
            if (match) list.add(AccessPassRoutes.coupon(offer));
        }
        JsonObject body = new JsonObject();
        body.add("couponList", list);
        return Reply.ok(body);
    }

    /** -> FilterResponse {filterList}: the dine offer filters of data.dine.filters, each with the path of its options. */
    private static Reply masterFilter(Request request) {
        JsonArray out = new JsonArray();
        for (JsonElement e : request.server().data().getAsJsonObject("dine").getAsJsonArray("filters")) {
            JsonObject filter = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("filterOid", filter.get("filterOid"));
            item.add("filterName", filter.get("filterName"));
            item.add("filterType", filter.get("filterType"));
            item.addProperty("apiUrl", "/api/ns/coupon/v1/dineFilter/" + filter.get("filterOid").getAsString());
            out.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("filterList", out);
        return Reply.ok(answer);
    }

    /** -> DineFilterResponse {dineFilterList}: one filter's options {oid, id, name}; unknown filter -> 400. */
    private static Reply subFilter(Request request) {
        for (JsonElement e : request.server().data().getAsJsonObject("dine").getAsJsonArray("filters")) {
            JsonObject filter = e.getAsJsonObject();
            if (filter.get("filterOid").getAsString().equals(request.param("filterOid"))) {
                JsonObject answer = new JsonObject();
                answer.add("dineFilterList", filter.getAsJsonArray("values"));
                return Reply.ok(answer);
            }
        }
        return Reply.error(400, "Filter not found");
    }

    /** PagedResponse {pageNo} (from 1) -> DineHistory {timeStamp, pageNo, currencyCode, dineList}. */
    private static Reply list(Request request) {
        JsonObject dine = request.server().data().getAsJsonObject("dine");
        JsonArray bills = dine.getAsJsonObject("members").getAsJsonArray(request.customerId());
        int size = dine.get("pageSize").getAsInt();
        int page = Math.max(1, parse(request.plain("pageNo")));
        JsonArray out = new JsonArray();
        int total = bills == null ? 0 : bills.size();
        for (int i = total - 1 - (page - 1) * size; i >= 0 && out.size() < size; i--) {
            JsonObject bill = bills.get(i).getAsJsonObject().deepCopy();
            for (String field : HIDDEN) {
                JsonElement value = bill.get(field);
                if (value != null) bill.addProperty(field, Wire.out(value.getAsString()));
            }
            out.add(bill);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("timeStamp", System.currentTimeMillis() / 1000);
        answer.addProperty("pageNo", page);
        answer.addProperty("currencyCode", dine.get("currencyCode").getAsString());
        answer.add("dineList", out);
        return Reply.ok(answer);
    }

    /** TxnRefRequest {txnOid} -> OrderDetails of that bill. */
    private static Reply details(Request request) {
        JsonObject bill = bill(request);
        if (bill == null) return Reply.error(400, "Invalid transaction");
        JsonObject dine = request.server().data().getAsJsonObject("dine");
        if (bill.has("businesssType") && "TABLE_BOOKING".equals(bill.get("businesssType").getAsString())) return Reply.ok(booking(bill));
        BigDecimal amount = amount(bill);
        BigDecimal service = percent(amount, dine.get("serviceChargePercent").getAsString());
        BigDecimal vat = percent(amount.add(service), dine.get("vatPercent").getAsString());
        BigDecimal net = amount.add(service).add(vat);
        JsonObject order = new JsonObject();
        order.addProperty("txnOid", Wire.out(bill.get("txnOid").getAsString()));
        order.addProperty("orderId", Wire.out(bill.get("transactionId").getAsString()));
        order.addProperty("outletOid", Wire.out(bill.get("outletOid").getAsString()));
        order.addProperty("outletId", Wire.out(bill.get("outletOid").getAsString()));
        order.addProperty("outletName", bill.get("outletName").getAsString());
        order.addProperty("businessType", Wire.out(bill.has("businesssType") ? bill.get("businesssType").getAsString() : "DINE"));
        order.addProperty("orderStatus", Wire.out(bill.get("paymentStatus").getAsString()));
        order.addProperty("orderDate", orderDate(bill));
        order.addProperty("currencyCode", dine.get("currencyCode").getAsString());
        order.addProperty("integrationType", "INTEGRATED");
        order.addProperty("categoryType", "DINE");
        order.addProperty("orderAmount", Wire.out(money(amount)));
        order.addProperty("discountAmount", Wire.out("0.00"));
        order.addProperty("serviceCharge", service.doubleValue());
        order.addProperty("tax", vat.doubleValue());
        order.addProperty("netAmount", Wire.out(money(net)));
        // the bill's lines as OrderLine reads them: price is the line's (quantity x unitPrice)
        JsonArray items = new JsonArray();
        for (JsonElement e : bill.has("lines") ? bill.getAsJsonArray("lines") : new JsonArray()) {
            JsonObject line = e.getAsJsonObject(), item = new JsonObject();
            BigDecimal unit = new BigDecimal(line.get("unitPrice").getAsString());
            item.addProperty("lineNo", items.size() + 1);
            item.addProperty("name", line.get("name").getAsString());
            item.addProperty("quantity", line.get("quantity").getAsInt());
            item.addProperty("unitPrice", unit.doubleValue());
            item.addProperty("price", unit.multiply(BigDecimal.valueOf(line.get("quantity").getAsInt())).doubleValue());
            items.add(item);
        }
        order.add("itemDetails", items);
        boolean paid = "PAYMENT_SUCCESS".equals(bill.get("paymentStatus").getAsString());
        BigDecimal earn = new BigDecimal(paid && bill.has("pointsEarned") ? bill.get("pointsEarned").getAsString() : "0"); // an unpaid bill has earned none yet
        order.addProperty("earnPoint", Wire.out(earn.toPlainString()));
        JsonArray tips = new JsonArray();
        for (JsonElement t : dine.getAsJsonArray("tipPercents")) tips.add(t.getAsDouble());
        order.add("tipsValues", tips);
        order.addProperty("tips", bill.has("tips") ? bill.get("tips").getAsDouble() : 0);
        // how it was paid (payBill's tenders and the card's part) and the points spent on it
        JsonArray tenders = new JsonArray();
        for (JsonElement e : bill.has("tenders") ? bill.getAsJsonArray("tenders") : new JsonArray()) {
            JsonObject tender = new JsonObject();
            String code = e.getAsJsonObject().get("code").getAsString();
            tender.addProperty("code", Wire.out(code));
            tender.addProperty("amount", Wire.out(e.getAsJsonObject().get("amount").getAsString()));
            tender.addProperty("type", Wire.out("T8".equals(code) ? "Points" : "Card"));
            tenders.add(tender);
        }
        order.add("tenderDetails", tenders);
        if (bill.has("redeemPoint")) order.addProperty("redeemPoint", Wire.out(bill.get("redeemPoint").getAsString()));
        // what the member can pay it with: points (at a redeeming outlet), saved cards, and whether the profile is complete;
        // once paid, what was paid and what the points earned are worth
        JsonObject loyalty = request.server().data().getAsJsonObject("loyalty");
        order.addProperty("worth", Wire.out(money(new BigDecimal(loyalty.get("pointValue").getAsString()).multiply(earn))));
        if (paid) {
            order.addProperty("paidAmount", Wire.out(bill.has("paidAmount") ? bill.get("paidAmount").getAsString() : money(net)));
        }
        order.add("cardDetails", ProfileRoutes.cards(request));
        long points = RewardsRoutes.balance(request.server(), request.customerId(), System.currentTimeMillis());
        order.addProperty("pointBalance", String.valueOf(points));
        order.addProperty("pointBalanceWorth", Wire.out(money(new BigDecimal(loyalty.get("pointValue").getAsString()).multiply(BigDecimal.valueOf(points)))));
        order.addProperty("redeemableStore", loyalty.getAsJsonArray("redeemStores").contains(bill.get("outletOid")) ? "YES" : "NO");
        JsonElement complete = HomeRoutes.currentProfile(request.server().data().getAsJsonObject("customers").getAsJsonObject(request.customerId())).get("profileCompleted");
        order.addProperty("profileCompleted", complete != null && "true".equals(complete.getAsString()) ? "YES" : "NO");
        return Reply.ok(order);
    }

    /**
     * OrderDetails of a table booking: its guest, party, date and time slot, status (BOOKED unless changed), and the
     * partner's visit id as orderId and bookingId; a cancelled booking can't be changed any more.
     */
    private static JsonObject booking(JsonObject row) {
        String status = row.has("paymentStatus") ? row.get("paymentStatus").getAsString() : "BOOKED";
        JsonObject order = new JsonObject();
        order.addProperty("txnOid", Wire.out(row.get("txnOid").getAsString()));
        order.addProperty("orderId", Wire.out(row.get("txnOid").getAsString()));
        order.addProperty("outletOid", Wire.out(row.get("outletOid").getAsString()));
        order.addProperty("outletName", row.get("outletName").getAsString());
        order.addProperty("businessType", Wire.out("TABLE_BOOKING"));
        order.addProperty("orderStatus", Wire.out(status));
        order.addProperty("bookingId", row.get("txnOid").getAsString());
        order.addProperty("isCancelModify", "CANCELLED".equals(status) ? "NO" : "YES");
        order.addProperty("noOfPeople", Integer.parseInt(row.get("noofPeople").getAsString()));
        for (String[] field : new String[][]{{"bookingName", "bookingName"}, {"preferredDate", "preferredDate"}, {"preferredTime", "preferredTimeSlot"},
                {"smoking", "smoking"}, {"comments", "comments"}, {"emailId", "emailId"}, {"phoneNumber", "phoneNumber"}}) {
            if (row.has(field[0])) order.add(field[1], row.get(field[0]));
        }
        return order;
    }

    /** TxnOidHolder {txnOid} -> OrderInfo of a voided bill: what was billed and paid, and why it was voided. */
    private static Reply voided(Request request) {
        JsonObject bill = bill(request);
        if (bill == null || !"VOID".equals(bill.get("paymentStatus").getAsString())) return Reply.error(400, "Transaction is not voided");
        String total = money(amount(bill));
        JsonObject info = new JsonObject();
        info.addProperty("txnOid", Wire.out(bill.get("txnOid").getAsString()));
        info.addProperty("orderId", Wire.out(bill.get("transactionId").getAsString()));
        info.addProperty("outletName", bill.get("outletName").getAsString());
        info.addProperty("orderDate", bill.get("transactionDate").getAsString());
        info.addProperty("orderStatus", "VOID");
        info.addProperty("voidStatus", "CLOSE");
        info.addProperty("reasonToVoid", bill.get("reasonToVoid").getAsString());
        info.addProperty("serviceCharge", 0);
        info.addProperty("paidAtPos", Wire.out("0.00"));
        JsonObject points = new JsonObject();
        for (String field : new String[]{"earnPoint", "earnPointPointsWorth", "redeemPoint", "redeemPointWorth", "redeemReversedPoints",
                "redeemReversedPointsWorth", "accrudedPointsReversed", "accrudedPointsReversedWorth"}) points.addProperty(field, 0);
        info.add("pointSummary", points);
        info.addProperty("currencyCode", request.server().data().getAsJsonObject("dine").get("currencyCode").getAsString());
        info.addProperty("totalBillAmount", Wire.out(total));
        info.addProperty("netAmount", Wire.out(total));
        info.addProperty("paidAmount", Wire.out("0.00"));
        info.addProperty("discountAmount", Wire.out("0.00"));
        return Reply.ok(info);
    }

    /**
     * PaymentResponse {txnOid, orderReference, tenderDetails [{code, amount}], cardAmount, tipsAmount}: settles an open
     * bill. The tenders and the card part must cover the bill and the tip; the card part counts once its gateway order
     * (PaymentRoutes) is paid; points (T8) spend what was blocked for the bill. The bill is then PAYMENT_SUCCESS and earns its points; paid at
     * the outlet (payAtOutletAmount given), what the tenders leave waits for the outlet: PAYMENT_PENDING.
     */
    private static Reply payBill(Request request) {
        JsonObject bill = bill(request);
        if (bill == null) return Reply.error(400, "Invalid transaction");
        if ("PAYMENT_SUCCESS".equals(bill.get("paymentStatus").getAsString())) return Reply.error(400, "Bill already paid");
        JsonObject dine = request.server().data().getAsJsonObject("dine");
        BigDecimal amount = amount(bill);
        BigDecimal service = percent(amount, dine.get("serviceChargePercent").getAsString());
        BigDecimal net = amount.add(service).add(percent(amount.add(service), dine.get("vatPercent").getAsString()));
        BigDecimal due = net.add(decimal(request.plain("tipsAmount")));
        BigDecimal card = decimal(request.plain("cardAmount"));
        BigDecimal tendered = BigDecimal.ZERO;
        boolean points = false;
        JsonArray tenders = request.body().getAsJsonArray("tenderDetails"), kept = new JsonArray();
        if (tenders != null) {
            for (JsonElement e : tenders) {
                JsonObject tender = e.getAsJsonObject(), keep = new JsonObject();
                BigDecimal part = decimal(Wire.in(tender.has("amount") ? tender.get("amount").getAsString() : null));
                String code = Wire.in(tender.has("code") ? tender.get("code").getAsString() : null);
                tendered = tendered.add(part);
                points |= "T8".equals(code);
                keep.addProperty("code", String.valueOf(code));
                keep.addProperty("amount", money(part));
                kept.add(keep);
            }
        }
        if (card.signum() > 0) {
            JsonObject order = PaymentRoutes.orders(request.server()).getAsJsonObject(String.valueOf(request.plain("orderReference")));
            if (order == null || !"CAPTURED".equals(order.get("state").getAsString())) return Reply.error(400, "Card payment not received");
            tendered = tendered.add(card);
            JsonObject byCard = new JsonObject();
            byCard.addProperty("code", "T3"); // the app's tender code of a card
            byCard.addProperty("amount", money(card));
            kept.add(byCard);
        }
        // pay at outlet (payAtOutletAmount sent): the outlet collects what the tenders leave and then closes the bill
        String outletAmount = request.string("payAtOutletAmount");
        boolean atOutlet = outletAmount != null && !outletAmount.isEmpty() && tendered.compareTo(due) < 0;
        if (tendered.compareTo(due) < 0 && !atOutlet) return Reply.error(400, "The payment does not cover the bill");
        String txnOid = bill.get("txnOid").getAsString();
        long redeemed = 0;
        for (JsonElement e : RewardsRoutes.ledger(request.server(), request.customerId())) {
            JsonObject entry = e.getAsJsonObject();
            if (points && "BLOCK".equals(entry.get("kind").getAsString()) && heldFor(entry, bill)) {
                RewardsRoutes.spend(request.server(), request.customerId(), entry.get("id").getAsString());
                redeemed += entry.get("points").getAsLong();
            }
        }
        // the bill keeps how it was paid, the tip and the points spent, for its receipt (details)
        bill.add("tenders", kept);
        bill.addProperty("tips", decimal(request.plain("tipsAmount")));
        if (points) bill.addProperty("redeemPoint", redeemed);
        if (atOutlet) {
            bill.addProperty("paymentStatus", "PAYMENT_PENDING");
            return Reply.ok(paid("Payment at the outlet"));
        }
        long earned = points(request.server(), net);
        bill.addProperty("paymentStatus", "PAYMENT_SUCCESS");
        bill.addProperty("pointsEarned", String.valueOf(earned));
        bill.addProperty("paidAmount", money(due));
        JsonObject txn = new JsonObject();
        txn.addProperty("transactionType", "DINE");
        txn.addProperty("outletName", bill.get("outletName").getAsString());
        txn.addProperty("transactionId", bill.get("transactionId").getAsString());
        txn.addProperty("txnOid", txnOid);
        txn.addProperty("amount", money(net));
        RewardsRoutes.earn(request.server(), request.customerId(), earned, txn);
        return Reply.ok(paid("Payment successful"));
    }

    /** The bill's date, party and time as the receipt reads them: three '-' separated parts ("01 Dec 2026-4 Pax-20:15"). */
    private static String orderDate(JsonObject bill) {
        java.time.LocalDateTime at = java.time.LocalDateTime.parse(bill.get("transactionDate").getAsString().replace(' ', 'T'));
        return at.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)) + "-" + bill.get("noofPeople").getAsString()
                + " Pax-" + at.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"));
    }

    /** Points earned on an amount paid: one for each data.dine.amountPerPoint, rounded down (bills, golf bookings, tournament entries). */
    static long points(StubServer server, BigDecimal paid) {
        return paid.divide(new BigDecimal(server.data().getAsJsonObject("dine").get("amountPerPoint").getAsString()), 0, RoundingMode.DOWN).longValue();
    }

    private static JsonObject paid(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("timestamp", System.currentTimeMillis() / 1000);
        answer.addProperty("status", "SUCCESS");
        answer.addProperty("message", message);
        return answer;
    }

    /**
     * BookingDetails {txnId (the partner's visit id), outlet, date, time slot, guest, bookingStatus, bookingType}: records
     * a table booking, or its change or cancellation, in the member's purchases as a TABLE_BOOKING row.
     */
    private static Reply bookingDetails(Request request) {
        String visitId = request.plain("txnId");
        if (visitId == null || visitId.isEmpty()) return Reply.error(400, "Invalid booking");
        JsonObject members = request.server().data().getAsJsonObject("dine").getAsJsonObject("members");
        if (!members.has(request.customerId())) members.add(request.customerId(), new JsonArray());
        JsonArray rows = members.getAsJsonArray(request.customerId());
        JsonObject row = null;
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("txnOid").getAsString().equals(visitId)) row = e.getAsJsonObject();
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("txnOid", visitId);
            row.addProperty("transactionId", "T-" + visitId);
            row.addProperty("businesssType", "TABLE_BOOKING");
            row.addProperty("transactionType", "TABLE_BOOKING");
            rows.add(row);
        }
        row.addProperty("transactionDate", request.string("preferredDate") + " " + request.string("preferredTimeSlot"));
        if (!"".equals(request.plain("outletOid"))) row.addProperty("outletOid", String.valueOf(request.plain("outletOid")));
        for (String[] field : new String[][]{{"outletName", "outletName"}, {"bookingName", "bookingName"}, {"noofPeople", "noOfPeople"},
                {"preferredDate", "preferredDate"}, {"preferredTime", "preferredTimeSlot"}, {"comments", "comments"}, {"smoking", "smoking"},
                {"paymentStatus", "bookingStatus"}, {"emailId", "emailId"}, {"phoneNumber", "phoneNumber"}}) {
            if (request.string(field[1]) != null) row.addProperty(field[0], request.plain(field[1]));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        answer.addProperty("message", "Booking saved");
        return Reply.ok(answer);
    }

    /** OrderTxnRequest {orderId, txnOid}: the member gives up paying the bill now; points blocked for it go back. */
    private static Reply voidTransaction(Request request) {
        JsonObject bill = bill(request);
        if (bill == null) return Reply.error(400, "Invalid transaction");
        if ("PAYMENT_SUCCESS".equals(bill.get("paymentStatus").getAsString())) return Reply.error(400, "Bill already paid");
        for (JsonElement e : RewardsRoutes.ledger(request.server(), request.customerId())) {
            JsonObject entry = e.getAsJsonObject();
            if ("BLOCK".equals(entry.get("kind").getAsString()) && heldFor(entry, bill)) {
                RewardsRoutes.release(request.server(), request.customerId(), entry.get("id").getAsString());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("timestamp", System.currentTimeMillis() / 1000);
        answer.addProperty("status", "SUCCESS");
        answer.addProperty("message", "Payment cancelled");
        return Reply.ok(answer);
    }

    /**
     * Whether points held (blockPoint) are for this bill: the payment screen sends the bill's check number as the
     * hold's txnOid and its txnOid as orderId, so either names it.
     */
    private static boolean heldFor(JsonObject entry, JsonObject bill) {
        String held = entry.has("txnOid") ? entry.get("txnOid").getAsString() : null;
        return bill.get("txnOid").getAsString().equals(held) || bill.get("transactionId").getAsString().equals(held);
    }

    private static BigDecimal decimal(String value) {
        try {
            return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JsonObject bill(Request request) {
        JsonArray bills = request.server().data().getAsJsonObject("dine").getAsJsonObject("members").getAsJsonArray(request.customerId());
        String txnOid = request.plain("txnOid");
        if (bills == null || txnOid == null) return null;
        for (JsonElement e : bills) {
            if (e.getAsJsonObject().get("txnOid").getAsString().equals(txnOid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The bill's amount: its lines' quantity x unit price, or billAmount for a bill without lines. */
    static BigDecimal amount(JsonObject bill) {
        if (!bill.has("lines")) return new BigDecimal(bill.has("billAmount") ? bill.get("billAmount").getAsString() : "0");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : bill.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            total = total.add(new BigDecimal(line.get("unitPrice").getAsString()).multiply(BigDecimal.valueOf(line.get("quantity").getAsInt())));
        }
        return total;
    }

    private static BigDecimal percent(BigDecimal value, String percent) {
        return value.multiply(new BigDecimal(percent)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value == null ? "1" : value.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
