/*
 * Part of the stand-in for the app's REST server (see StubServer): membership renewal (part P12,
 * profile/data/datasource/remote/ProfileRemoteApi, renewal paths): the renewal status, the current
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
