/*
 * Part of the stand-in for the app's REST server (see StubServer): sign-in and sign-up
 * (signup/data/dataSource/remote/SignUpApi): mobile-number check, OTP, PIN log-in, set PIN and
 * forgot PIN, and the sign-up terms. A number check opens a reference (data.references) that the
 * later calls name; each OTP sent is four fresh random digits, kept per number in data.otpOutbox (the
 * SMS that can't be sent; StubServer.lastOtp reads it) and good for one verification. PINs are kept
 * on the seed's customers, keyed by the number's digits; the terms are the seed's data.terms by type.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

final class SignupRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SignupRoutes() {
    }

    static void register(StubServer server) {
        server.route("POST", "api/ns/customer/v4/verification", SignupRoutes::verification);
        server.route("POST", "api/ns/customer/otp/v2/verify", SignupRoutes::verifyOtp);
        server.route("POST", "api/ns/customer/otp/v2/resend", request -> sendOtp(request, false));
        server.route("POST", "api/ns/customer/otp/v2/forgot", request -> sendOtp(request, true));
        server.route("POST", "api/ns/customer/v3/setpin", SignupRoutes::setPin);
        server.route("POST", "api/ns/customer/v1/verify/login", SignupRoutes::login);
        server.route("POST", "api/ns/customer/v2/resetpin", SignupRoutes::resetPin);
        server.route("POST", "api/ns/customer/v2/termsAndConditions", SignupRoutes::terms);
    }

    /** Sends a new OTP to the reference's number: kept in data.otpOutbox, in place of the SMS. */
    private static void sendOtp(Request request, JsonObject reference) {
        JsonObject outbox = request.server().data().getAsJsonObject("otpOutbox");
        outbox.addProperty(text(reference, "customerId"), String.format("%04d", RANDOM.nextInt(10000)));
    }

    /** CouponRequest {couponOid, type [TERMCONDITION|POLICY]} -> CouponSummary {termsAndConditions [{type, description}]}. */
    private static Reply terms(Request request) {
        JsonArray terms = new JsonArray();
        JsonObject texts = request.server().data().getAsJsonObject("terms");
        if (!request.body().has("type")) return Reply.error(400, "Terms not found");
        for (com.google.gson.JsonElement type : request.body().getAsJsonArray("type")) {
            if (!texts.has(type.getAsString())) return Reply.error(400, "Terms not found");
            JsonObject term = new JsonObject();
            term.addProperty("type", type.getAsString());
            term.addProperty("description", text(texts, type.getAsString()));
            terms.add(term);
        }
        JsonObject body = new JsonObject();
        body.add("couponDetails", new JsonArray());
        body.add("termsAndConditions", terms);
        return Reply.ok(body);
    }

    /** {mobileNumber, countryCode} -> MembershipInfo with a new referenceId. */
    private static Reply verification(Request request) {
        String number = request.plain("mobileNumber");
        String customerId = number == null ? "" : number.replaceAll("\\D", "");
        if (customerId.isEmpty()) return Reply.error(400, "Enter a valid mobile number");
        JsonObject customer = customers(request).getAsJsonObject(customerId);
        String referenceId = UUID.randomUUID().toString();
        JsonObject reference = new JsonObject();
        reference.addProperty("customerId", customerId);
        reference.addProperty("otpVerified", false);
        request.server().data().getAsJsonObject("references").add(referenceId, reference);
        if (customer == null) sendOtp(request, reference);
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        body.addProperty("message", customer == null ? "OTP sent" : "Enter your PIN");
        body.addProperty("memberType", Wire.out(customer == null ? "NotRegistered" : text(customer, "memberType")));
        body.addProperty("referenceId", Wire.out(referenceId));
        for (String flag : new String[] {"is_employee", "is_tenant", "is_member"}) {
            body.addProperty(flag, Wire.out(customer == null ? "" : text(customer, flag)));
        }
        return Reply.ok(body);
    }

    /** {otp, referenceId} -> NotificationResponse; the reference may then set or reset the PIN. */
    private static Reply verifyOtp(Request request) {
        JsonObject reference = reference(request);
        if (reference == null) return Reply.error(400, "Session expired, please try again");
        JsonObject outbox = request.server().data().getAsJsonObject("otpOutbox");
        String customerId = text(reference, "customerId");
        if (!outbox.has(customerId) || !text(outbox, customerId).equals(request.plain("otp"))) {
            return Reply.error(400, "Invalid OTP");
        }
        outbox.remove(customerId);
        reference.addProperty("otpVerified", true);
        return Reply.notice("OTP verified");
    }

    /** {referenceId} -> NotificationResponse; forgot PIN needs a registered number. */
    private static Reply sendOtp(Request request, boolean forgot) {
        JsonObject reference = reference(request);
        if (reference == null) return Reply.error(400, "Session expired, please try again");
        if (forgot && customer(request, reference) == null) return Reply.error(400, "Mobile number is not registered");
        reference.addProperty("otpVerified", false);
        sendOtp(request, reference);
        return Reply.notice("OTP sent");
    }

    /** ReferralRequest {pin, referenceId, referralCode, deviceToken} -> LoginResponse of a new customer. */
    private static Reply setPin(Request request) {
        JsonObject reference = reference(request);
        if (reference == null || !reference.get("otpVerified").getAsBoolean()) {
            return Reply.error(400, "Verify the OTP first");
        }
        if (customer(request, reference) != null) return Reply.error(400, "Mobile number is already registered");
        String pin = request.plain("pin");
        if (pin == null || !pin.matches("\\d{4}")) return Reply.error(400, "PIN must be 4 digits");
        String referral = request.plain("referralCode");
        if (referral != null && !referral.isEmpty() && !knownReferral(request, referral)) {
            return Reply.error(400, "Invalid referral code");
        }
        String customerId = text(reference, "customerId");
        JsonObject customer = request.server().data().getAsJsonObject("newCustomer").deepCopy();
        customer.addProperty("pin", pin);
        for (int i = 0; i < customer.getAsJsonArray("profiles").size(); i++) {
            customer.getAsJsonArray("profiles").get(i).getAsJsonObject().addProperty("mobileNumber", "+" + customerId);
        }
        customers(request).add(customerId, customer);
        reference.addProperty("otpVerified", false);
        return Reply.ok(CoreRoutes.login(request.server(), customerId));
    }

    /** DevicePinRequest {pin, referenceId, deviceToken} -> AuthTokenResponse when the PIN is right. */
    private static Reply login(Request request) {
        JsonObject reference = reference(request);
        JsonObject customer = reference == null ? null : customer(request, reference);
        if (customer == null) return Reply.error(400, "Session expired, please try again");
        if (!text(customer, "pin").equals(request.plain("pin"))) return Reply.error(400, "Incorrect PIN");
        return Reply.ok(CoreRoutes.login(request.server(), text(reference, "customerId")));
    }

    /** ChangePinRequest {pin, referenceId, deviceToken} after a forgot-PIN OTP -> LoginResponse. */
    private static Reply resetPin(Request request) {
        JsonObject reference = reference(request);
        JsonObject customer = reference == null ? null : customer(request, reference);
        if (customer == null || !reference.get("otpVerified").getAsBoolean()) {
            return Reply.error(400, "Verify the OTP first");
        }
        String pin = request.plain("pin");
        if (pin == null || !pin.matches("\\d{4}")) return Reply.error(400, "PIN must be 4 digits");
        customer.addProperty("pin", pin);
        reference.addProperty("otpVerified", false);
        return Reply.ok(CoreRoutes.login(request.server(), text(reference, "customerId")));
    }

    private static JsonObject reference(Request request) {
        String referenceId = request.plain("referenceId");
        return referenceId == null ? null : request.server().data().getAsJsonObject("references").getAsJsonObject(referenceId);
    }

    private static JsonObject customers(Request request) {
        return request.server().data().getAsJsonObject("customers");
    }

    private static JsonObject customer(Request request, JsonObject reference) {
        return customers(request).getAsJsonObject(text(reference, "customerId"));
    }

    private static boolean knownReferral(Request request, String code) {
        for (String id : customers(request).keySet()) {
            JsonArray profiles = customers(request).getAsJsonObject(id).getAsJsonArray("profiles");
            for (int i = 0; i < profiles.size(); i++) {
                if (code.equals(text(profiles.get(i).getAsJsonObject(), "referralCode"))) return true;
            }
        }
        return false;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }
}
