/*
 * Part of the stand-in for the app's REST server (see StubServer): dining history (part P07,
 * transactions/dine/data/datasource/remote/DineTransactionRemoteApi). Each member's dine bills and
 * table bookings are kept in data.dine.members.<customerId>, newest last; the list answers them
 * newest first, pageSize a page, with the app's hidden fields enciphered.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DineRoutes {
    /** DineTransaction fields the app reads through AppUtils.encrypt. */
    private static final String[] HIDDEN = {"billAmount", "bonusPoints", "outletOid", "pointsEarned", "transactionId", "txnOid"};

    private DineRoutes() {
    }

    static void register(StubServer server) {
        server.secured("POST", "api/ns/order/v6/dine/list", DineRoutes::list);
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

    private static int parse(String value) {
        try {
            return Integer.parseInt(value == null ? "1" : value.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
