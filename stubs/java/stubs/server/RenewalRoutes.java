/*
 * Part of the stand-in for the app's REST server (see StubServer): membership renewal
 * (profile/data/datasource/remote/ProfileRemoteApi, renewal paths): the renewal status, the current
 * and next year's contract, cancellation reasons, declining the renewal with feedback and asking for
 * a category change. The status and contracts are answered as SecureData {data: hidden JSON}, as
 * the app's MembershipRenewalUseCase unwraps them. data.renewal holds reasons and, per customer id,
 * status, current and renewal; declining or a category request is kept under requests.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class RenewalRoutes {
    private RenewalRoutes() {
    }

    static void register(StubServer server) {
        server.secured("GET", "api/ns/member/renewal/v1/getStatus", request -> secure(request, "status"));
        server.secured("GET", "api/ns/member/renewal/v1/getCurrentContract", request -> secure(request, "current"));
        server.secured("GET", "api/ns/member/renewal/v1/getRenewalDetails", request -> secure(request, "renewal"));
        server.secured("GET", "api/ns/member/renewal/v1/getUpcomingContract", RenewalRoutes::upcoming);
        server.secured("POST", "api/ns/order/v1/member/renewal/addTransaction", RenewalRoutes::addTransaction);
        server.secured("POST", "api/ns/member/renewal/v1/pay", RenewalRoutes::pay);
        server.secured("POST", "api/ns/member/renewal/v1/updateCard", RenewalRoutes::updateCard);
        server.secured("GET", "api/ns/master/cancelReason/v1/reasonList", RenewalRoutes::reasons);
        server.secured("POST", "api/ns/member/renewal/v1/membershipDiscontinue", request -> keep(request, "discontinue"));
        server.secured("POST", "api/ns/member/renewal/v1/changeCategory", request -> keep(request, "changeCategory"));
    }

    private static JsonObject member(Request request) {
        JsonObject members = request.server().data().getAsJsonObject("renewal").getAsJsonObject("members");
        return members.getAsJsonObject(request.customerId());
    }

    /** SecureData whose data is the member's status/current/renewal object as hidden JSON; a 400 for a non-member. */
    private static Reply secure(Request request, String key) {
        JsonObject member = member(request);
        if (member == null || !member.has(key)) return Reply.error(400, "No membership found");
        JsonObject body = new JsonObject();
        body.addProperty("data", Wire.out(member.get(key).toString()));
        return Reply.ok(body);
    }

    /** SecureData of the upcoming contract (ContractResponse2) with the member's saved cards to pay with. */
    private static Reply upcoming(Request request) {
        JsonObject member = member(request);
        if (member == null || !member.has("upcoming")) return Reply.error(400, "No membership found");
        JsonObject contract = member.getAsJsonObject("upcoming").deepCopy();
        JsonObject profile = request.server().data().getAsJsonObject("profile").getAsJsonObject("members")
                .getAsJsonObject(request.customerId());
        JsonArray cards = new JsonArray();
        if (profile != null && profile.has("cards")) {
            for (JsonElement e : profile.getAsJsonArray("cards")) {
                JsonObject card = new JsonObject();
                for (String key : e.getAsJsonObject().keySet()) {
                    String value = e.getAsJsonObject().get(key).getAsString();
                    card.addProperty(key, "cardId".equals(key) ? value : Wire.out(value));
                }
                cards.add(card);
            }
        }
        contract.add("cards", cards);
        JsonObject body = new JsonObject();
        body.addProperty("data", Wire.out(contract.toString()));
        return Reply.ok(body);
    }

    /**
     * RequestDataReq {requestData: hidden JSON of the renewal transaction} -> SecureData of TransactionInfo
     * {bussinessType, outletId, transactionId, txnOid}; the transaction is kept unpaid for the member.
     */
    private static Reply addTransaction(Request request) {
        JsonObject member = member(request);
        if (member == null) return Reply.error(400, "No membership found");
        String plain = request.plain("requestData");
        if (plain == null || plain.isEmpty()) return Reply.error(400, "Invalid request");
        JsonArray transactions = member.has("transactions") ? member.getAsJsonArray("transactions") : new JsonArray();
        member.add("transactions", transactions);
        int oid = 5000 + transactions.size() + 1;
        JsonObject txn = new JsonObject();
        txn.addProperty("bussinessType", "MEMBERSHIP_RENEWAL");
        txn.addProperty("outletId", "VIYA-CLUB");
        txn.addProperty("transactionId", "RN-" + oid);
        txn.addProperty("txnOid", oid);
        JsonObject kept = txn.deepCopy();
        kept.addProperty("request", plain);
        kept.addProperty("status", "UNPAID");
        transactions.add(kept);
        JsonObject body = new JsonObject();
        body.addProperty("data", Wire.out(txn.toString()));
        return Reply.ok(body);
    }

    /**
     * RequestDataReq {requestData: hidden payment details}: settles the member's open renewal transaction with
     * the card's paymentStatus; only PAYMENT_SUCCESS marks the membership renewed and makes the upcoming contract
     * the renewed one (see renew) -> SecureData {data: hidden {transactionId, status, message}}; a 400 with none open.
     */
    private static Reply pay(Request request) {
        JsonObject member = member(request);
        JsonObject open = null;
        if (member != null && member.has("transactions")) {
            for (JsonElement e : member.getAsJsonArray("transactions")) {
                if ("UNPAID".equals(e.getAsJsonObject().get("status").getAsString())) open = e.getAsJsonObject();
            }
        }
        if (open == null) return Reply.error(400, "No renewal transaction to pay");
        JsonElement payment;
        try {
            payment = JsonParser.parseString(request.plain("requestData"));
        } catch (RuntimeException e) {
            return Reply.error(400, "Invalid request");
        }
        boolean captured = payment.isJsonObject() && payment.getAsJsonObject().has("paymentStatus")
                && "PAYMENT_SUCCESS".equals(payment.getAsJsonObject().get("paymentStatus").getAsString());
        open.addProperty("status", captured ? "PAID" : "FAILED");
        open.addProperty("payment", request.plain("requestData"));
        if (captured) {
            member.getAsJsonObject("status").addProperty("isRenewed", true);
            member.getAsJsonObject("status").addProperty("isPopup", false);
            renew(member, payment.getAsJsonObject());
        }
        JsonObject paid = new JsonObject();
        paid.addProperty("transactionId", open.get("transactionId").getAsString());
        paid.addProperty("status", captured ? "PAID" : "FAILED");
        if (captured) paid.addProperty("message", "Your membership is renewed until " + member.getAsJsonObject("upcoming").get("renewEndDate").getAsString());
        JsonObject body = new JsonObject();
        body.addProperty("data", Wire.out(paid.toString()));
        return Reply.ok(body);
    }

    /**
     * The member's renewed contract (renewal, as getRenewalDetails answers it) becomes the upcoming contract just
     * paid: its number, year, end date, value and lines, and the installments of the plan paid for (the payment's
     * installment: 2 or 4 rows of the upcoming plans, otherwise one row for the whole value), the first PAID.
     */
    private static void renew(JsonObject member, JsonObject payment) {
        JsonObject upcoming = member.getAsJsonObject("upcoming");
        int plan = payment.has("installment") ? payment.get("installment").getAsInt() : 1;
        JsonArray rows;
        if (plan == 2 || plan == 4) {
            rows = upcoming.getAsJsonArray(plan == 2 ? "GetInstallments2List" : "GetInstallmentsList").deepCopy();
        } else {
            JsonObject whole = upcoming.getAsJsonArray("GetInstallmentsList").get(0).getAsJsonObject().deepCopy();
            double amount = 0;
            double vat = 0;
            for (JsonElement line : upcoming.getAsJsonArray("GetNextYearSapContractList")) {
                amount += line.getAsJsonObject().get("amount").getAsDouble();
                vat += line.getAsJsonObject().get("vat").getAsDouble();
            }
            whole.addProperty("Amount", amount);
            whole.addProperty("VAT", vat);
            whole.add("Total", upcoming.get("renewTotalContractValue"));
            rows = new JsonArray();
            rows.add(whole);
        }
        for (int i = 0; i < rows.size(); i++) rows.get(i).getAsJsonObject().addProperty("Status", i == 0 ? "PAID" : "DUE");
        JsonObject renewal = member.getAsJsonObject("renewal");
        renewal.add("RenewContract", upcoming.get("RenewcontractNo"));
        renewal.add("RenewcontractNo", upcoming.get("RenewcontractNo"));
        renewal.add("RenewYear", upcoming.get("renewYear"));
        renewal.add("RenewEndDate", upcoming.get("renewEndDate"));
        renewal.add("RenewTotalContractValue", upcoming.get("renewTotalContractValue"));
        renewal.addProperty("installment", rows.size() == 1 ? "1 installment" : rows.size() + " installments");
        renewal.add("GetNextYearSapContractList", upcoming.get("GetNextYearSapContractList").deepCopy());
        renewal.add("GetInstallmentsList", rows);
    }

    /** RequestDataReq {requestData: hidden card details} for the installments still due -> TimedMessage. */
    private static Reply updateCard(Request request) {
        JsonObject member = member(request);
        String plain = request.plain("requestData");
        if (member == null || plain == null || plain.isEmpty()) return Reply.error(400, "Invalid request");
        member.addProperty("installmentCard", plain);
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        body.addProperty("message", "Your card for the installments is updated");
        return Reply.ok(body);
    }

    /** CancellationReasons {reasonTitle}. */
    private static Reply reasons(Request request) {
        JsonObject body = new JsonObject();
        body.add("reasonTitle", request.server().data().getAsJsonObject("renewal").get("reasons").deepCopy());
        return Reply.ok(body);
    }

    /**
     * ChangeCategoryReq {requestData: hidden JSON}: kept for the member; declining also marks the status
     * so the renewal is no longer offered -> TimedMessage.
     */
    private static Reply keep(Request request, String kind) {
        JsonObject member = member(request);
        if (member == null) return Reply.error(400, "No membership found");
        String plain = request.plain("requestData");
        JsonElement data;
        try {
            data = JsonParser.parseString(plain == null ? "" : plain);
        } catch (RuntimeException e) {
            return Reply.error(400, "Invalid request");
        }
        if (!data.isJsonObject()) return Reply.error(400, "Invalid request");
        JsonObject form = data.getAsJsonObject();
        if ("changeCategory".equals(kind) && (!form.has("comments") || form.get("comments").getAsString().trim().isEmpty())) {
            return Reply.error(400, "Please enter your comments");
        }
        if (!member.has("requests")) member.add("requests", new JsonObject());
        member.getAsJsonObject("requests").add(kind, form);
        if ("discontinue".equals(kind)) {
            member.getAsJsonObject("status").addProperty("isDiscontinue", true);
            member.getAsJsonObject("status").addProperty("isPopup", false);
        }
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        body.addProperty("message", "discontinue".equals(kind) ? "Thank you for your feedback" : "Your request has been sent");
        return Reply.ok(body);
    }
}
