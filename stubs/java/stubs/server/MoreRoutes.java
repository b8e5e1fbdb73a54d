/*
 * Part of the stand-in for the app's REST server (see StubServer): the More tab
 * (more/.../MoreRemoteApi, settings/.../SettingsRemoteApi, faq/.../FaqRemoteApi and
 * writeUs/.../WriteUsRemoteApi): verify and change PIN, log out, about us, FAQ, notification
 * settings and write-to-us enquiries. Content comes from the seed's "more" key; settings are kept
 * per member in data.more.memberSettings (copied from data.more.settings on first use) and
 * enquiries are appended to data.more.enquiries.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MoreRoutes {
    private MoreRoutes() {
    }

    static void register(StubServer server) {
        server.secured("POST", "api/ns/customer/v1/verify/pin", MoreRoutes::verifyPin);
        server.secured("POST", "api/ns/customer/v3/change/pin", MoreRoutes::changePin);
        server.secured("POST", "api/ns/customer/v2/logout", MoreRoutes::logout);
        server.secured("POST", "api/ns/aboutus/v3/get", MoreRoutes::aboutUs);
        server.secured("GET", "api/ns/faq/category/v2/list", MoreRoutes::faqCategories);
        server.secured("POST", "api/ns/faq/v3/getfaq", MoreRoutes::faqs);
        server.secured("GET", "api/ns/customer/v3/settings", MoreRoutes::settings);
        server.secured("POST", "api/ns/customer/v2/setting/notification/update", MoreRoutes::updateNotification);
        server.secured("POST", "api/ns/customer/v1/setting/update", MoreRoutes::updateGlobal);
        server.secured("GET", "api/ns/support/v1/enquiryList", MoreRoutes::enquiryTypes);
        server.secured("POST", "api/ns/support/v1/writeToUs", MoreRoutes::writeToUs);
    }

    /** Pin {pin} -> NotificationResponse when it is the member's PIN. */
    private static Reply verifyPin(Request request) {
        if (!pin(request).equals(request.plain("pin"))) return Reply.error(400, "Incorrect PIN");
        return Reply.notice("PIN verified");
    }

    /** ChangePinRequest {oldPin, pin, confirmPin, referenceId}: the old PIN must be right. */
    private static Reply changePin(Request request) {
        String pin = request.plain("pin");
        if (!pin(request).equals(request.plain("oldPin"))) return Reply.error(400, "Incorrect old PIN");
        if (pin == null || !pin.matches("\\d{4}")) return Reply.error(400, "PIN must be 4 digits");
        if (!pin.equals(request.plain("confirmPin"))) return Reply.error(400, "New PIN and confirm PIN must be the same");
        customer(request).addProperty("pin", pin);
        return Reply.notice("Your PIN has been changed successfully");
    }

    /** DeviceToken {deviceToken}: the access token of the call stops working. */
    private static Reply logout(Request request) {
        String auth = Wire.in(request.header("Authorization"));
        request.server().tokens().revoke(auth.substring(auth.lastIndexOf(' ') + 1));
        return Reply.notice("Logged out");
    }

    /** Region {region} -> AboutUsResponse: the entries without regions or listing the region. */
    private static Reply aboutUs(Request request) {
        String region = request.plain("region");
        JsonArray list = new JsonArray();
        for (JsonElement item : more(request).getAsJsonArray("aboutUs")) {
            JsonArray regions = item.getAsJsonObject().getAsJsonArray("regions");
            if (regions == null || (region != null && regions.toString().contains("\"" + region + "\""))) {
                JsonObject entry = item.getAsJsonObject().deepCopy();
                entry.remove("regions");
                list.add(entry);
            }
        }
        JsonObject body = new JsonObject();
        body.add("aboutUs", list);
        return Reply.ok(body);
    }

    /** -> FaqCategoryList {faqList: [{faqCategoryId (hidden), faqCategoryTitle}]}. */
    private static Reply faqCategories(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement item : more(request).getAsJsonArray("faqCategories")) {
            JsonObject category = new JsonObject();
            category.addProperty("faqCategoryId", Wire.out(item.getAsJsonObject().get("id").getAsString()));
            category.addProperty("faqCategoryTitle", item.getAsJsonObject().get("title").getAsString());
            list.add(category);
        }
        JsonObject body = new JsonObject();
        body.add("faqList", list);
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return Reply.ok(body);
    }

    /** FaqCategoryId {faqCategoryId (hidden)} -> FaqResponse {faq: the category's questions}. */
    private static Reply faqs(Request request) {
        String id = request.plain("faqCategoryId");
        JsonArray list = new JsonArray();
        for (JsonElement item : more(request).getAsJsonArray("faqs")) {
            if (item.getAsJsonObject().get("categoryId").getAsString().equals(id)) list.add(item);
        }
        if (list.size() == 0) return Reply.error(400, "No FAQs found");
        JsonObject body = new JsonObject();
        body.add("faq", list);
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return Reply.ok(body);
    }

    /** -> UserSettingsResponse {offerNotification, notification: [{settingId, settingName (hidden), selectNotification}]}. */
    private static Reply settings(Request request) {
        JsonObject settings = memberSettings(request);
        JsonArray list = new JsonArray();
        for (JsonElement item : settings.getAsJsonArray("notification")) {
            JsonObject setting = item.getAsJsonObject().deepCopy();
            setting.addProperty("settingId", Wire.out(setting.get("settingId").getAsString()));
            setting.addProperty("settingName", Wire.out(setting.get("settingName").getAsString()));
            list.add(setting);
        }
        JsonObject body = new JsonObject();
        body.addProperty("offerNotification", settings.get("offerNotification").getAsString());
        body.add("notification", list);
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return Reply.ok(body);
    }

    /** SettingItemRequest {settingId (hidden), isSelected}: only while offer notifications are on. */
    private static Reply updateNotification(Request request) {
        JsonObject settings = memberSettings(request);
        if (!"YES".equals(settings.get("offerNotification").getAsString())) {
            return Reply.error(400, "Turn on notifications first");
        }
        String id = request.plain("settingId");
        for (JsonElement item : settings.getAsJsonArray("notification")) {
            if (item.getAsJsonObject().get("settingId").getAsString().equals(id)) {
                item.getAsJsonObject().add("selectNotification", request.body().get("isSelected"));
                return Reply.notice("Setting updated");
            }
        }
        return Reply.error(400, "Unknown setting");
    }

    /** GlobalSettingRequest {offerNotifcation: YES or NO}. */
    private static Reply updateGlobal(Request request) {
        String value = request.string("offerNotifcation");
        if (!"YES".equals(value) && !"NO".equals(value)) return Reply.error(400, "Unknown value");
        memberSettings(request).addProperty("offerNotification", value);
        return Reply.notice("Setting updated");
    }

    /** -> EnquiryListResponse {enquiries: [{enquiryTypeId, enquiryTitle (hidden)}]}. */
    private static Reply enquiryTypes(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement item : more(request).getAsJsonArray("enquiryTypes")) {
            JsonObject type = item.getAsJsonObject().deepCopy();
            type.addProperty("enquiryTitle", Wire.out(type.get("enquiryTitle").getAsString()));
            list.add(type);
        }
        JsonObject body = new JsonObject();
        body.add("enquiries", list);
        return Reply.ok(body);
    }

    /** SupportRequest {name, email (hidden), phoneNumber (hidden), categoryId, description} -> ChatMessage. */
    private static Reply writeToUs(Request request) {
        String categoryId = request.string("categoryId");
        boolean known = false;
        for (JsonElement item : more(request).getAsJsonArray("enquiryTypes")) {
            known |= item.getAsJsonObject().get("enquiryTypeId").getAsString().equals(categoryId);
        }
        if (!known) return Reply.error(400, "Select an enquiry category");
        JsonObject enquiry = new JsonObject();
        enquiry.addProperty("customerId", request.customerId());
        enquiry.addProperty("name", request.string("name"));
        enquiry.addProperty("email", request.plain("email"));
        enquiry.addProperty("phoneNumber", request.plain("phoneNumber"));
        enquiry.addProperty("categoryId", categoryId);
        enquiry.addProperty("description", request.string("description"));
        more(request).getAsJsonArray("enquiries").add(enquiry);
        JsonObject body = new JsonObject();
        body.addProperty("message", "Your message has been sent");
        body.addProperty("timestamp", (double) (System.currentTimeMillis() / 1000));
        return Reply.ok(body);
    }

    private static JsonObject memberSettings(Request request) {
        JsonObject all = more(request).getAsJsonObject("memberSettings");
        if (!all.has(request.customerId())) all.add(request.customerId(), more(request).getAsJsonObject("settings").deepCopy());
        return all.getAsJsonObject(request.customerId());
    }

    private static JsonObject more(Request request) {
        return request.server().data().getAsJsonObject("more");
    }

    private static JsonObject customer(Request request) {
        return request.server().data().getAsJsonObject("customers").getAsJsonObject(request.customerId());
    }

    private static String pin(Request request) {
        return customer(request).get("pin").getAsString();
    }
}
