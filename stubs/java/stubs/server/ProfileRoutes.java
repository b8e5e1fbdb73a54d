/*
 * Part of the stand-in for the app's REST server (see StubServer): the member's profile and card
 * (profile/data/datasource/remote/ProfileRemoteApi): view and update the profile, the
 * profile photo, saved cards, car plates, the referral code, the country lists, and changing the
 * e-mail or mobile number, confirmed by a fresh random OTP (kept in data.profile.outbox, in place of
 * the e-mail or SMS). The profile is the customer's
 * current one (HomeRoutes.currentProfile); data.profile holds the country lists, the referral
 * message, and per customer id: cards (saved cards), car (memberCarDetails) and pending (the
 * e-mail or mobile number an OTP was sent for).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileRoutes {
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private ProfileRoutes() {
    }

    static void register(StubServer server) {
        server.secured("GET", "api/ns/customer/v5/view", ProfileRoutes::view);
        server.secured("POST", "api/ns/customer/v5/update", ProfileRoutes::update);
        server.secured("GET", "api/ns/customer/v3/countries", ProfileRoutes::countries);
        server.secured("POST", "api/ns/customer/v2/profileImage", ProfileRoutes::uploadImage);
        server.secured("GET", "api/ns/customer/v1/removeImage", ProfileRoutes::removeImage);
        server.secured("POST", "api/ns/order/v2/deleteCard", ProfileRoutes::deleteCard);
        server.secured("GET", "api/ns/customer/v2/referralCode", ProfileRoutes::referral);
        server.secured("POST", "api/ns/customer/v1/memberCarPlate", ProfileRoutes::carPlates);
        server.secured("POST", "api/ns/customer/sec/v3/otp/send", request -> sendOtp(request, "Email"));
        server.secured("POST", "api/ns/customer/sec/v4/otp/editProfile", request -> sendOtp(request, "SMS"));
        server.secured("POST", "api/ns/customer/sec/v3/otp/verify", ProfileRoutes::verifyOtp);
        server.secured("POST", "api/ns/customer/v2/profile/otp/verify", ProfileRoutes::verifyOtp);
        server.secured("GET", "api/ns/customer/v3/barcode", ProfileRoutes::card);
        server.secured("GET", "api/ns/customer/v2/barcode/list", ProfileRoutes::barcodes);
    }

    private static JsonObject data(Request request) {
        return request.server().data().getAsJsonObject("profile");
    }

    /** The part of data.profile kept for this customer (created empty). */
    private static JsonObject mine(Request request) {
        JsonObject members = data(request).getAsJsonObject("members");
        if (!members.has(request.customerId())) members.add(request.customerId(), new JsonObject());
        return members.getAsJsonObject(request.customerId());
    }

    private static JsonObject profile(Request request) {
        JsonObject customer = request.server().data().getAsJsonObject("customers").getAsJsonObject(request.customerId());
        return HomeRoutes.currentProfile(customer);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** UserProfile: the current profile with its saved cards and car plates. */
    private static JsonObject userProfile(Request request) {
        JsonObject body = profile(request).deepCopy();
        JsonObject mine = mine(request);
        body.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        body.add("cardDetails", cards(request));
        JsonObject renewal = request.server().data().getAsJsonObject("renewal").getAsJsonObject("members").getAsJsonObject(request.customerId());
        if (renewal != null) body.addProperty("membershipDetails", renewal.get("status").toString());
        body.addProperty("mobileNumber", request.customerId());
        body.addProperty("profileCompleted", "true".equals(text(body, "profileCompleted")) ? "YES" : "NO");
        for (String key : body.keySet()) if (body.get(key).isJsonPrimitive()) body.addProperty(key, Wire.out(body.get(key).getAsString()));
        if (mine.has("club")) { // a club member's category, number and expiry (dd-MM-yyyy), as the card has them
            JsonObject club = mine.getAsJsonObject("club"), golf = new JsonObject();
            for (String[] key : new String[][] {{"membershipCategory", "memberCategory"}, {"membershipNumber", "membershipNumber"}, {"renewalDate", "membershipExpiry"}}) {
                if (club.has(key[1])) golf.addProperty(key[0], Wire.out(text(club, key[1])));
            }
            body.add("golfMembershipDetails", golf);
        }
        if (mine.has("car")) {
            JsonObject car = mine.getAsJsonObject("car").deepCopy();
            JsonArray plates = new JsonArray();
            for (JsonElement e : car.getAsJsonArray("memberCarDetailsList")) plates.add(hidden(e.getAsJsonObject(), null));
            car.add("memberCarDetailsList", plates);
            car.remove("nextId");
            body.add("memberCarDetails", car);
        }
        return body;
    }

    /** The caller's saved cards as CardDetails: cardId plain, the rest hidden. */
    static JsonArray cards(Request request) {
        JsonObject mine = mine(request);
        JsonArray cards = new JsonArray();
        if (mine.has("cards")) {
            for (JsonElement e : mine.getAsJsonArray("cards")) cards.add(hidden(e.getAsJsonObject(), "cardId"));
        }
        return cards;
    }

    /** A saved card or car plate as the app reads it: its text fields hidden (Wire.out), keepPlain as is. */
    private static JsonObject hidden(JsonObject item, String keepPlain) {
        JsonObject out = new JsonObject();
        for (String key : item.keySet()) {
            out.addProperty(key, key.equals(keepPlain) ? text(item, key) : Wire.out(text(item, key)));
        }
        return out;
    }

    private static Reply view(Request request) {
        return Reply.ok(userProfile(request));
    }

    /** ProfileUpdateRequest (hidden fields) -> TokenResponse; the e-mail and mobile change only by OTP. */
    private static Reply update(Request request) {
        String firstName = request.plain("firstName");
        if (firstName == null || firstName.isEmpty()) return Reply.error(400, "First name is required");
        JsonObject profile = profile(request);
        profile.addProperty("firstName", firstName);
        for (String key : new String[] {"lastName", "gender", "dateOfBirth", "cityName", "address"}) {
            String value = request.plain(key);
            if (value != null) profile.addProperty(key, value);
        }
        return Reply.notice("Profile updated");
    }

    /** RegionInfo {countries, nationality}. */
    private static Reply countries(Request request) {
        JsonObject body = new JsonObject();
        body.add("countries", data(request).get("countries").deepCopy());
        body.add("nationality", data(request).get("nationality").deepCopy());
        return Reply.ok(body);
    }

    /** Multipart "file" -> ImageRecord {imagePath}; the photo's address is kept on the profile. */
    private static Reply uploadImage(Request request) {
        String type = request.header("Content-Type");
        if (type == null || !type.startsWith("multipart/form-data")) return Reply.error(400, "Upload a valid image");
        String path = request.server().url() + "images/" + request.customerId() + "-" + System.currentTimeMillis() + ".jpg";
        profile(request).addProperty("profileImage", path);
        JsonObject body = new JsonObject();
        body.addProperty("imagePath", Wire.out(path));
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return Reply.ok(body);
    }

    private static Reply removeImage(Request request) {
        profile(request).remove("profileImage");
        return Reply.notice("Profile photo removed");
    }

    /** CardIdRequest {cardId (hidden)} -> TimedNotice; an unknown card is a 400. */
    private static Reply deleteCard(Request request) {
        String cardId = request.plain("cardId");
        JsonObject mine = mine(request);
        JsonArray cards = mine.has("cards") ? mine.getAsJsonArray("cards") : new JsonArray();
        for (int i = 0; i < cards.size(); i++) {
            if (text(cards.get(i).getAsJsonObject(), "cardId").equals(cardId)) {
                cards.remove(i);
                return Reply.notice("Card deleted");
            }
        }
        return Reply.error(400, "Card not found");
    }

    /** ReferralResponse: the seed's messages with the member's code in place of {code}. */
    private static Reply referral(Request request) {
        String code = text(profile(request), "referralCode");
        if (code.isEmpty()) return Reply.error(400, "No referral code");
        JsonArray content = new JsonArray();
        for (JsonElement e : data(request).getAsJsonArray("referral")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("content", text(item, "content").replace("{code}", code));
            content.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("referralContent", content);
        return Reply.ok(body);
    }

    /**
     * CarPlateBatchRequest {carPlateAddRequestList, carPlateUpdateRequestList, carPlateDeleteRequestList}
     * of {carPlateID, plateCode, plateNo} (hidden) -> NotificationResponse.
     */
    private static Reply carPlates(Request request) {
        JsonObject mine = mine(request);
        if (!mine.has("car")) {
            JsonObject car = new JsonObject();
            car.add("memberCarDetailsList", new JsonArray());
            mine.add("car", car);
        }
        JsonObject car = mine.getAsJsonObject("car");
        JsonArray plates = car.getAsJsonArray("memberCarDetailsList");
        for (JsonObject plate : list(request, "carPlateDeleteRequestList")) {
            int i = find(plates, Wire.in(text(plate, "carPlateID")));
            if (i < 0) return Reply.error(400, "Car plate not found");
            plates.remove(i);
        }
        for (JsonObject plate : list(request, "carPlateUpdateRequestList")) {
            int i = find(plates, Wire.in(text(plate, "carPlateID")));
            if (i < 0) return Reply.error(400, "Car plate not found");
            plates.set(i, plain(plate, text(plates.get(i).getAsJsonObject(), "carPlateID")));
        }
        for (JsonObject plate : list(request, "carPlateAddRequestList")) {
            int next = car.has("nextId") ? car.get("nextId").getAsInt() : plates.size() + 1;
            car.addProperty("nextId", next + 1);
            plates.add(plain(plate, "CP" + next));
        }
        return Reply.notice("Car details updated");
    }

    private static java.util.List<JsonObject> list(Request request, String key) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        JsonElement e = request.body().get(key);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsJsonObject()));
        return out;
    }

    private static int find(JsonArray plates, String id) {
        for (int i = 0; i < plates.size(); i++) {
            if (text(plates.get(i).getAsJsonObject(), "carPlateID").equals(id)) return i;
        }
        return -1;
    }

    private static JsonObject plain(JsonObject plate, String id) {
        JsonObject out = new JsonObject();
        out.addProperty("carPlateID", id);
        out.addProperty("plateCode", Wire.in(text(plate, "plateCode")));
        out.addProperty("plateNo", Wire.in(text(plate, "plateNo")));
        return out;
    }

    /** The membership card's QR content: the member's Viya id. */
    private static String barcode(Request request) {
        return "VIYA:" + text(profile(request), "viyaId");
    }

    /**
     * Member (the card): QR content, name, tier, points and their worth (the ledger's), and for a club member the
     * club, category, number and expiry kept under data.profile.members[id].club.
     */
    private static Reply card(Request request) {
        JsonObject profile = profile(request);
        JsonObject body = new JsonObject();
        body.addProperty("barcode", barcode(request));
        for (String key : new String[] {"firstName", "lastName", "profileImage", "tier", "currencyCode"}) {
            if (profile.has(key)) body.addProperty(key, text(profile, key));
        }
        body.addProperty("mobileNumber", text(profile, "mobileNumber").replaceAll("[^0-9]", "")); // the card adds its "+"
        // the points and their worth from the ledger (RewardsRoutes), as home and the rewards tab read them
        long points = RewardsRoutes.balance(request.server(), request.customerId(), System.currentTimeMillis());
        body.addProperty("points", String.valueOf(points));
        body.addProperty("worth", new java.math.BigDecimal(request.server().data().getAsJsonObject("loyalty").get("pointValue").getAsString())
                .multiply(java.math.BigDecimal.valueOf(points)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        body.addProperty("profileCompleted", "true".equals(text(profile, "profileCompleted")) ? "YES" : "NO");
        JsonObject mine = mine(request);
        body.addProperty("member", String.valueOf(mine.has("club")));
        if (mine.has("club")) {
            for (String key : mine.getAsJsonObject("club").keySet()) body.add(key, mine.getAsJsonObject("club").get(key));
        }
        for (String key : body.keySet()) if (body.get(key).isJsonPrimitive()) body.addProperty(key, Wire.out(body.get(key).getAsString()));
        return Reply.ok(body);
    }

    /** BarCodeInfo {timeStamp, barCodeValues}: the codes the app keeps for showing the card offline. */
    private static Reply barcodes(Request request) {
        JsonObject body = new JsonObject();
        body.addProperty("timeStamp", System.currentTimeMillis() / 1000);
        JsonArray values = new JsonArray();
        values.add(barcode(request));
        body.add("barCodeValues", values);
        return Reply.ok(body);
    }

    /** ContactInfo {contactType, contactDetail (hidden), countryCode}: the OTP goes to the outbox. */
    private static Reply sendOtp(Request request, String type) {
        String detail = request.plain("contactDetail");
        if (detail == null || detail.isEmpty()) return Reply.error(400, "Enter a valid contact");
        JsonObject pending = new JsonObject();
        pending.addProperty("contactType", type);
        pending.addProperty("contactDetail", detail);
        mine(request).add("pending", pending);
        JsonObject outbox = new JsonObject();
        outbox.addProperty("to", detail);
        outbox.addProperty("otp", String.format("%04d", RANDOM.nextInt(10000)));
        data(request).add("outbox", outbox);
        return Reply.notice("A verification code has been sent");
    }

    /** OtpRequest {otp (hidden), contactType, emailId} -> ProfileResponse with the changed profile. */
    private static Reply verifyOtp(Request request) {
        JsonObject mine = mine(request);
        if (!mine.has("pending")) return Reply.error(400, "Request a new OTP");
        if (!text(data(request).getAsJsonObject("outbox"), "otp").equals(request.plain("otp"))) return Reply.error(400, "Invalid OTP");
        JsonObject pending = mine.getAsJsonObject("pending");
        mine.remove("pending");
        String key = "Email".equals(text(pending, "contactType")) ? "emailId" : "mobileNumber";
        profile(request).addProperty(key, text(pending, "contactDetail"));
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        body.addProperty("message", "Verified");
        JsonArray details = new JsonArray();
        details.add(userProfile(request));
        body.add("profileDetails", details);
        return Reply.ok(body);
    }
}
