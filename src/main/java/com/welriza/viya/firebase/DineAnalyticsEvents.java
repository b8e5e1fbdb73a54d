/*
 * Builds a fresh string map for each dine analytics event and sends it through one private step
 * that may add the member id before forwarding to AnalyticsLogger. The public methods differ in
 * which keys they fill, and all but logSelectionEvent start from a map that already holds
 * Transaction_ID. No map is shared between calls, so adding User_ID to one never reaches another.
 */
package com.welriza.viya.firebase;

import android.content.Context;

import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.payment.model.SavedCard;
import com.welriza.viya.util.firebase.AnalyticsLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers for the dine screens' events: each puts its values into a string map, with
 * User_ID while the session has a profile, and hands it to AnalyticsLogger.
 */
public class DineAnalyticsEvents {

    private DineAnalyticsEvents() {
    }

    /**
     * Mutates the map it is given, then passes null for AnalyticsLogger's key and value, so the
     * logged line carries the map and tag but no key=value part.
     */
    private static void log(Context context, String eventName, String screenName, Map<String, String> params, String tag) {
        // User_ID is added only while the session holds a profile response; otherwise the event
        // goes out without it.
        if (PreferenceStore.getSession().getProfileRes() != null) {
            params.put("User_ID", PreferenceStore.getSession().getMemberId());
        }
        AnalyticsLogger.INSTANCE.logEvent(context, screenName, eventName, null, null, params, tag);
    }

    /**
     * String.valueOf turns a null id into the text "null", so Transaction_ID never holds a null
     * value.
     */
    private static Map<String, String> transaction(String txnOid) {
        Map<String, String> params = new HashMap<>();
        params.put("Transaction_ID", String.valueOf(txnOid));
        return params;
    }

    /**
     * Origin is stored as given, so a null origin stays a null map value, while a null status
     * becomes "null".
     */
    public static void logDineOriginEvent(Context context, String eventName, String screenName, String txnOid, String status, String origin, String tag) {
        Map<String, String> params = transaction(txnOid);
        params.put("Status", String.valueOf(status));
        params.put("Origin", origin);
        log(context, eventName, screenName, params, tag);
    }

    public static void logPointsSelection(Context context, String eventName, String screenName, String txnOid, String amount, String tag) {
        Map<String, String> params = transaction(txnOid);
        params.put("Amount", String.valueOf(amount));
        log(context, eventName, screenName, params, tag);
    }

    /**
     * Starts from an empty map, so this event carries Origin and Selection but no Transaction_ID.
     */
    public static void logSelectionEvent(Context context, String eventName, String screenName, String origin, String selection, String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("Origin", origin);
        params.put("Selection", String.valueOf(selection));
        log(context, eventName, screenName, params, tag);
    }

    /**
     * Amounts and the status code may be any object and are written with toString; e.g. an Integer
     * 250 for pointsAmount gives Points_Amount "250", and null gives "null".
     */
    public static void logPaymentEvent(Context context, String eventName, String screenName, String txnOid, SavedCard card,
                                       Object pointsAmount, Object balanceAmount, String status, String orderReference,
                                       Object statusCode, String statusMessage, String success, String tag) {
        Map<String, String> params = transaction(txnOid);
        // A missing card is written as "null" rather than skipped, so every payment event has a
        // Payment_Method key.
        params.put("Payment_Method", card == null ? "null" : String.valueOf(card.getPaymentName()));
        params.put("Points_Amount", String.valueOf(pointsAmount));
        params.put("Card_Amount", String.valueOf(balanceAmount));
        params.put("Status", String.valueOf(status));
        params.put("Order_Reference", String.valueOf(orderReference));
        params.put("Status_Code", String.valueOf(statusCode));
        params.put("Status_Message", String.valueOf(statusMessage));
        params.put("Success", String.valueOf(success));
        log(context, eventName, screenName, params, tag);
    }

    public static void logCancelTransaction(Context context, String eventName, String screenName, String txnOid, String cancelled, String tag) {
        Map<String, String> params = transaction(txnOid);
        params.put("Cancelled", String.valueOf(cancelled));
        log(context, eventName, screenName, params, tag);
    }

    public static void logDineScreenEvent(Context context, String eventName, String screenName, String txnOid, String status, String tag) {
        Map<String, String> params = transaction(txnOid);
        params.put("Status", String.valueOf(status));
        log(context, eventName, screenName, params, tag);
    }

    /**
     * Reuses the dine screen event, so itemId lands in Transaction_ID; e.g. itemId "77" and status
     * "OPEN" give Transaction_ID=77 and Status=OPEN.
     */
    public static void logScreenEvent(Context context, String eventName, String screenName, String itemId, String status, String tag) {
        logDineScreenEvent(context, eventName, screenName, itemId, status, tag);
    }
}
