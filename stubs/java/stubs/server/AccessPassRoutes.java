/*
 * Part of the stand-in for the app's REST server (see StubServer): access passes and vouchers
 * (accesspass/.../AccessPassRemoteApi). The seed's "accessPass" key holds the passes by couponId,
 * each with its owner (customer id), check-in state and the numbers it is shared with ("sharedWith"); purchases
 * get transaction ids from "nextTxn" and are kept under "orders"; a paid one adds its passes and a row of the
 * member's purchases (data.dine.members, DineRoutes' list). "catalog" holds the passes on sale (RELAX/EXPERIENCE)
 * by numeric couponId, as the purchase screen fetches them, and the dine offers (DINE, DineRoutes); "vouchers" the
 * members' vouchers by voucherId, each with its owner.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccessPassRoutes {
    /** CouponDetails' fields that the app reads as hidden. */
    private static final String[] HIDDEN = {"couponCode", "couponTitle", "couponId", "checkOutId", "checkedInUser",
            "couponCategory", "redeemAllowed"};

    private AccessPassRoutes() {
    }

    static void register(StubServer server) {
        server.secured("POST", "api/ns/coupon/v5/couponDetail", AccessPassRoutes::detail);
        server.secured("POST", "api/ns/coupon/v2/bannerCouponDetail", AccessPassRoutes::detail);
        server.secured("POST", "api/ns/coupon/v4/complementaryDetails", AccessPassRoutes::detail);
        server.secured("POST", "api/ns/customer/accessCoupon/v5/couponCheckIn", AccessPassRoutes::checkIn);
        server.secured("POST", "api/ns/customer/accessCoupon/v2/checkOut", AccessPassRoutes::checkOut);
        server.secured("POST", "api/ns/customer/v3/validate/registeredNumber", AccessPassRoutes::registered);
        server.secured("POST", "api/ns/customer/accessCoupon/v3/confirm/sharePass", AccessPassRoutes::share);
        server.secured("POST", "api/ns/customer/accessCoupon/v3/PassAcceptOrReject", AccessPassRoutes::acceptOrReject);
        server.secured("POST", "api/ns/order/v5/coupon/transaction/add", AccessPassRoutes::addTransaction);
        server.secured("POST", "api/ns/pgintegration/v6/coupon/purchase/pay", AccessPassRoutes::pay);
        server.secured("POST", "api/ns/coupon/v7/get", AccessPassRoutes::offers);
        server.secured("GET", "api/ns/coupon/v6/accessCouponList", AccessPassRoutes::myPasses);
        server.secured("GET", "api/ns/coupon/v4/voucherList", AccessPassRoutes::vouchers);
        server.secured("POST", "api/ns/coupon/v3/voucherDetail", AccessPassRoutes::voucherDetail);
    }

    private static JsonObject state(Request request) {
        return request.server().data().getAsJsonObject("accessPass");
    }

    /** The caller's pass (owned or shared with the caller's number), or null. */
    private static JsonObject pass(Request request, String couponId) {
        JsonObject pass = couponId == null ? null : state(request).getAsJsonObject("passes").getAsJsonObject(couponId);
        if (pass == null) return null;
        String customer = request.customerId();
        boolean sharedWithCaller = pass.getAsJsonArray("sharedWith").contains(new com.google.gson.JsonPrimitive(customer));
        return customer.equals(pass.get("owner").getAsString()) || sharedWithCaller ? pass : null;
    }

    /** -> CouponDetails of the pass, of a pass on sale (seed "catalog": purchase types, outlets), or of a golf coupon. */
    private static Reply detail(Request request) {
        JsonObject pass = pass(request, request.plain("couponId"));
        if (pass == null && request.plain("couponId") != null) {
            pass = state(request).getAsJsonObject("catalog").getAsJsonObject(request.plain("couponId"));
        }
        if (pass == null) {
            JsonObject golf = GolfRoutes.couponDetails(request, request.plain("couponId"));
            return golf != null ? Reply.ok(golf) : Reply.error(400, "Pass not found");
        }
        return Reply.ok(coupon(pass));
    }

    /** A pass as CouponDetails, its hidden fields hidden. */
    static JsonObject coupon(JsonObject pass) {
        JsonObject body = pass.deepCopy();
        hide(body, HIDDEN);
        hide(body, "minOrderAmount", "couponExpiryDate");
        if (body.has("purchaseType")) {
            for (JsonElement type : body.getAsJsonArray("purchaseType")) hide(type.getAsJsonObject(), "amount", "currency", "type");
        }
        if (body.has("outletBean")) {
            for (JsonElement outlet : body.getAsJsonArray("outletBean")) hide(outlet.getAsJsonObject(), "outletOid");
        }
        // the app sends a share's passId back as it came (check-in for a shared pass, accept/reject)
        if (body.has("passSharedTo")) {
            for (JsonElement user : body.getAsJsonArray("passSharedTo")) hide(user.getAsJsonObject(), "passId");
        }
        // the check-in screen lists who shared the pass when it is shared with no one (none for these passes)
        if (!body.has("passSharedBy")) body.add("passSharedBy", new JsonArray());
        return body;
    }

    /** A pass as the caller sees it: one shared with the caller and not yet answered waits for the caller's accept or reject. */
    private static JsonObject mine(Request request, JsonObject pass) {
        JsonObject body = coupon(pass);
        boolean pending = pass.has("pending") && pass.getAsJsonArray("pending").contains(new com.google.gson.JsonPrimitive(request.customerId()));
        JsonArray waiting = new JsonArray();
        if (pending) {
            String owner = pass.get("owner").getAsString();
            JsonObject from = new JsonObject();
            from.addProperty("passId", Wire.out(pass.get("couponId").getAsString()));
            from.addProperty("passName", pass.get("couponTitle").getAsString());
            from.addProperty("userId", owner);
            from.addProperty("userName", request.server().data().getAsJsonObject("customers").getAsJsonObject(owner)
                    .getAsJsonArray("profiles").get(0).getAsJsonObject().get("firstName").getAsString());
            waiting.add(from);
        }
        body.addProperty("isPassAccepted", !pending);
        body.add("acceptPendingPass", waiting);
        return body;
    }

    /** A category's passes on sale -> OfferSummary: couponList, and the purchasable ones as passList. */
    private static Reply offers(Request request) {
        String category = request.plain("couponCategory");
        JsonArray coupons = new JsonArray(), passes = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> entry : state(request).getAsJsonObject("catalog").entrySet()) {
            JsonObject item = entry.getValue().getAsJsonObject();
            if (!item.get("couponCategory").getAsString().equalsIgnoreCase(category)) continue;
            JsonObject offer = coupon(item);
            // "purchase" (hidden) is what the offer lists read to open the purchase screen.
            boolean purchasable = item.has("isPurchasable") && item.get("isPurchasable").getAsBoolean();
            offer.addProperty("purchase", Wire.out(String.valueOf(purchasable)));
            coupons.add(offer);
            if (purchasable) passes.add(offer);
        }
        JsonObject body = new JsonObject();
        body.add("couponList", coupons);
        body.add("promotionList", new JsonArray());
        body.add("passList", passes);
        return Reply.ok(body);
    }

    /** The caller's passes (owned or shared with the caller) -> OfferSummary.couponList. */
    private static Reply myPasses(Request request) {
        JsonArray list = new JsonArray();
        for (String id : state(request).getAsJsonObject("passes").keySet()) {
            JsonObject pass = pass(request, id);
            if (pass != null) list.add(mine(request, pass));
        }
        JsonObject body = new JsonObject();
        body.add("couponList", list);
        return Reply.ok(body);
    }

    /** Voucher's fields that the app reads as hidden. */
    private static final String[] VOUCHER_HIDDEN = {"discountValue", "endDate", "expiryType", "expiryValue", "minOrderAmount",
            "startDate", "couponCategory", "voucherCode", "voucherExpiryDate", "voucherId", "voucherTitle"};

    /** The caller's vouchers (seed accessPass.vouchers, by owner) -> VoucherList. */
    private static Reply vouchers(Request request) {
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : state(request).getAsJsonObject("vouchers").entrySet()) {
            if (request.customerId().equals(e.getValue().getAsJsonObject().get("owner").getAsString())) list.add(voucher(e.getValue().getAsJsonObject()));
        }
        JsonObject body = new JsonObject();
        body.add("voucherList", list);
        return Reply.ok(body);
    }

    /** Coupon {couponId (the voucher's id)} -> Voucher, the caller's own; else 400. */
    private static Reply voucherDetail(Request request) {
        String id = request.string("couponId");
        JsonObject voucher = id == null ? null : state(request).getAsJsonObject("vouchers").getAsJsonObject(id);
        if (voucher == null || !request.customerId().equals(voucher.get("owner").getAsString())) return Reply.error(400, "Voucher not found");
        return Reply.ok(voucher(voucher));
    }

    private static JsonObject voucher(JsonObject voucher) {
        JsonObject body = voucher.deepCopy();
        body.remove("owner");
        hide(body, VOUCHER_HIDDEN);
        return body;
    }

    private static void hide(JsonObject body, String... names) {
        for (String hidden : names) {
            if (body.has(hidden)) body.addProperty(hidden, Wire.out(body.get(hidden).getAsString()));
        }
    }

    /** A pass with visits left (this month and this week too, where it counts them) that is not checked in is checked in: -> CouponResult. */
    private static Reply checkIn(Request request) {
        JsonObject pass = pass(request, request.plain("couponId"));
        if (pass == null) return Reply.error(400, "Pass not found");
        if (pass.get("isCheckedIn").getAsBoolean()) return Reply.error(400, "The pass is already checked in");
        if (pass.get("visits").getAsInt() <= 0) return Reply.error(400, "No visits left on this pass");
        if (pass.has("monthlyRemaining") && pass.get("monthlyRemaining").getAsInt() == 0) return Reply.error(400, "No visits left on this pass this month");
        if (pass.has("weeklyRemaining") && pass.get("weeklyRemaining").getAsInt() == 0) return Reply.error(400, "No visits left on this pass this week");
        pass.addProperty("isCheckedIn", true);
        pass.addProperty("checkedInUser", request.customerId());
        pass.addProperty("checkedInTime", now()); // the check-in screen counts the time in from it
        pass.addProperty("checkOutId", "CO-" + pass.get("couponId").getAsString());
        pass.addProperty("visits", pass.get("visits").getAsInt() - 1);
        for (String count : new String[] {"monthlyRemaining", "weeklyRemaining"}) { // the visit is one of this month's and this week's too
            if (pass.has(count) && pass.get(count).getAsInt() > 0) pass.addProperty(count, pass.get(count).getAsInt() - 1); // a negative count is no limit
        }
        JsonObject body = message("Checked in");
        body.addProperty("couponCode", Wire.out(pass.get("couponCode").getAsString())); // the check-in screen reveals it for its QR code
        return Reply.ok(body);
    }

    private static Reply checkOut(Request request) {
        JsonObject pass = pass(request, request.plain("couponOid"));
        if (pass == null || !pass.get("isCheckedIn").getAsBoolean()) return Reply.error(400, "The pass is not checked in");
        pass.addProperty("isCheckedIn", false);
        pass.remove("checkOutId");
        return Reply.ok(message("Checked out"));
    }

    /** A number the server knows -> UserProfile {phoneNumber, userOid, firstName, lastName, isMember}. */
    private static Reply registered(Request request) {
        String number = digits(request.plain("phoneNumber"));
        JsonObject customer = request.server().data().getAsJsonObject("customers").getAsJsonObject(number);
        if (customer == null) return Reply.error(400, "This number is not registered");
        JsonObject profile = customer.getAsJsonArray("profiles").get(0).getAsJsonObject();
        JsonObject body = new JsonObject();
        body.addProperty("phoneNumber", Wire.out(number));
        body.addProperty("userOid", Wire.out(profile.get("memberId").getAsString()));
        body.addProperty("firstName", Wire.out(profile.get("firstName").getAsString()));
        body.addProperty("lastName", Wire.out(profile.get("lastName").getAsString()));
        body.addProperty("isMember", "Member".equals(customer.get("memberType").getAsString()));
        return Reply.ok(body);
    }

    /** The owner shares a shareable pass with a registered number; it waits ("pending") for that member's answer. */
    private static Reply share(Request request) {
        JsonObject pass = pass(request, request.plain("couponId"));
        String number = digits(request.plain("mobileNumber"));
        if (pass == null || !request.customerId().equals(pass.get("owner").getAsString())) return Reply.error(400, "Pass not found");
        if (!pass.get("isPassShareable").getAsBoolean()) return Reply.error(400, "This pass can't be shared");
        if (request.server().data().getAsJsonObject("customers").get(number) == null) return Reply.error(400, "This number is not registered");
        if (number.equals(request.customerId())) return Reply.error(400, "You can't share a pass with yourself");
        JsonObject profile = request.server().data().getAsJsonObject("customers").getAsJsonObject(number)
                .getAsJsonArray("profiles").get(0).getAsJsonObject();
        JsonObject user = new JsonObject();
        user.addProperty("passId", pass.get("couponId").getAsString());
        user.addProperty("passName", pass.get("couponTitle").getAsString());
        user.addProperty("userId", number);
        user.addProperty("userName", profile.get("firstName").getAsString());
        pass.getAsJsonArray("sharedWith").add(number);
        pass.getAsJsonArray("passSharedTo").add(user);
        if (!pass.has("pending")) pass.add("pending", new JsonArray());
        pass.getAsJsonArray("pending").add(number);
        return Reply.ok(message("Pass shared"));
    }

    /** The member a pass was shared with accepts it, or rejects it and loses it. */
    private static Reply acceptOrReject(Request request) {
        JsonArray list = request.body().getAsJsonArray("sharedPassList");
        if (list == null || list.size() == 0) return Reply.error(400, "No pass given");
        for (JsonElement item : list) {
            JsonObject answer = item.getAsJsonObject();
            JsonObject pass = pass(request, Wire.in(answer.get("couponId").getAsString()));
            if (pass == null) return Reply.error(400, "Pass not found");
            boolean accepted = answer.has("isPassAccepted") && answer.get("isPassAccepted").getAsBoolean();
            if (pass.has("pending")) pass.getAsJsonArray("pending").remove(new com.google.gson.JsonPrimitive(request.customerId()));
            if (!accepted) pass.getAsJsonArray("sharedWith").remove(new com.google.gson.JsonPrimitive(request.customerId()));
        }
        return Reply.ok(message("Done"));
    }

    /** An order of passes -> TransactionInfo; it stays unpaid until purchase/pay. */
    private static Reply addTransaction(Request request) {
        JsonArray items = request.body().getAsJsonArray("accessCouponList");
        if (items == null || items.size() == 0) return Reply.error(400, "The cart is empty");
        JsonObject state = state(request);
        long txn = state.get("nextTxn").getAsLong();
        state.addProperty("nextTxn", txn + 1);
        JsonObject order = request.body().deepCopy();
        order.addProperty("customer", request.customerId());
        order.addProperty("paymentStatus", "PENDING");
        order.addProperty("orderDate", now());
        state.getAsJsonObject("orders").add(String.valueOf(txn), order);
        JsonObject body = new JsonObject();
        body.addProperty("txnOid", Wire.out(String.valueOf(txn)));
        body.addProperty("outletId", Wire.out(state.get("outletId").getAsString()));
        body.addProperty("merchantId", Wire.out(state.get("merchantId").getAsString()));
        body.addProperty("transactionId", Wire.out("AP-" + txn));
        return Reply.ok(body);
    }

    /** Settles the caller's pending order with the gateway's result; only a paid order adds its passes. */
    private static Reply pay(Request request) {
        String txn = request.plain("txnOid");
        JsonObject order = txn == null ? null : state(request).getAsJsonObject("orders").getAsJsonObject(txn);
        if (order == null || !request.customerId().equals(order.get("customer").getAsString())) return Reply.error(400, "Order not found");
        if (!"PENDING".equals(order.get("paymentStatus").getAsString())) return Reply.error(400, "The order is already settled");
        String status = request.string("paymentStatus");
        boolean paid = "SUCCESS".equalsIgnoreCase(status) || "PAYMENT_SUCCESS".equalsIgnoreCase(status);
        order.addProperty("paymentStatus", paid ? "PAYMENT_SUCCESS" : "PAYMENT_FAILED");
        if (paid) {
            if (request.plain("orderReferenceId") != null) order.addProperty("paidBy", request.plain("orderReferenceId")); // the card's gateway order
            java.util.List<String> names = new java.util.ArrayList<>();
            for (JsonElement element : order.getAsJsonArray("accessCouponList")) {
                JsonObject template = template(request, Wire.in(element.getAsJsonObject().get("couponId").getAsString()));
                if (template == null) continue;
                JsonObject bought = bought(request, template, element.getAsJsonObject(), order, txn);
                state(request).getAsJsonObject("passes").add(bought.get("couponId").getAsString(), bought);
                names.add(template.get("couponTitle").getAsString());
            }
            purchase(request, txn, order, String.join(", ", names));
        }
        return paid ? Reply.ok(message("Payment successful")) : Reply.error(400, "Payment failed");
    }

    /** A pass of an order (a pass the server keeps, or one on sale), or null. */
    static JsonObject template(Request request, String id) {
        JsonObject passes = state(request).getAsJsonObject("passes");
        return passes.has(id) ? passes.getAsJsonObject(id) : state(request).getAsJsonObject("catalog").getAsJsonObject(id);
    }

    /**
     * The caller's new pass for a paid order's item: the pass's visits times the quantity bought, not checked in, and
     * what was bought (purchase type, quantity, amount, from now to the pass's expiry) as its purchase details.
     */
    private static JsonObject bought(Request request, JsonObject template, JsonObject item, JsonObject order, String txn) {
        JsonObject bought = template.deepCopy();
        int quantity = item.has("quantity") ? (int) Double.parseDouble(Wire.in(item.get("quantity").getAsString())) : 1;
        bought.addProperty("couponId", template.get("couponId").getAsString() + "-" + txn);
        bought.addProperty("owner", request.customerId());
        bought.addProperty("isCheckedIn", false);
        bought.addProperty("isPassAccepted", true);
        bought.add("passSharedTo", new JsonArray());
        bought.add("sharedWith", new JsonArray());
        if (template.has("visits") && template.get("visits").getAsString().matches("[0-9]+")) bought.addProperty("visits", template.get("visits").getAsInt() * quantity);
        // purchaseMode is the type the cart chose, upper case, then "_" and the time the cart was built
        String mode = item.has("purchaseMode") ? Wire.in(item.get("purchaseMode").getAsString()) : "";
        String type = mode.contains("_") ? mode.substring(0, mode.lastIndexOf('_')) : mode;
        if (template.has("purchaseType")) {
            for (JsonElement t : template.getAsJsonArray("purchaseType")) {
                if (t.getAsJsonObject().get("type").getAsString().equalsIgnoreCase(type)) type = t.getAsJsonObject().get("type").getAsString();
            }
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("purchaseType", type);
        plan.addProperty("quantity", quantity);
        plan.addProperty("amount", item.has("grossPrice") ? (int) Double.parseDouble(Wire.in(item.get("grossPrice").getAsString())) : 0);
        plan.addProperty("currencyCode", order.has("currencyCode") ? order.get("currencyCode").getAsString() : "");
        plan.addProperty("startDate", order.get("orderDate").getAsString());
        plan.addProperty("endDate", template.has("couponExpiryDate") ? template.get("couponExpiryDate").getAsString() : "");
        JsonArray plans = new JsonArray();
        plans.add(plan);
        bought.add("accessPassDetails", plans);
        return bought;
    }

    /** A paid order is a row of the caller's purchases (DineRoutes' list), which opens its detail (TransactionRoutes). */
    private static void purchase(Request request, String txn, JsonObject order, String names) {
        JsonObject members = request.server().data().getAsJsonObject("dine").getAsJsonObject("members");
        if (!members.has(request.customerId())) members.add(request.customerId(), new JsonArray());
        JsonObject row = new JsonObject();
        row.addProperty("txnOid", txn);
        row.addProperty("transactionId", "AP-" + txn);
        row.addProperty("businesssType", "COUPON_PURCHASE");
        row.addProperty("transactionType", "COUPON_PURCHASE");
        row.addProperty("transactionDate", order.get("orderDate").getAsString());
        row.addProperty("txnName", names);
        row.addProperty("billAmount", order.has("totalPrice") ? Wire.in(order.get("totalPrice").getAsString()) : "0");
        row.addProperty("paymentStatus", "PAYMENT_SUCCESS");
        members.getAsJsonArray(request.customerId()).add(row);
    }

    static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        body.addProperty("status", "SUCCESS");
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return body;
    }

    private static String digits(String value) {
        return value == null ? "" : value.replaceAll("[^0-9]", "");
    }
}
