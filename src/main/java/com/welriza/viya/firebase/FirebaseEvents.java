/*
 * Builds a small string map of analytics parameters and passes it, with screen name, event name
 * and item data, to AnalyticsLogger.INSTANCE.logEvent. Most methods add a User_ID entry from the
 * shared PreferenceStore session, and only when that session holds a profile. The location and
 * mobile-number methods add their own single entry instead. Each call builds a fresh HashMap, so
 * no state is kept between events.
 */
package com.welriza.viya.firebase;

import android.content.Context;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.helpers.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class FirebaseEvents {

    /**
     * Package-private and empty, because every method is static and callers use the class
     * directly.
     */
    FirebaseEvents() {
    }

    /**
     * Joins latitude and longitude into one comma-separated LocationData value, so "25.2" and
     * "55.3" give "25.2,55.3", and a null coordinate becomes the text "null". The screen name is
     * passed again as the fifth argument, after the fixed label Location_GivenAt.
     */
    public static void logLocationEvent(Context context, String screenName, String eventName, String latitude, String longitude, String itemData) {
        Map<String, String> event = new HashMap<>();
        event.put("LocationData", latitude + "," + longitude);
        com.welriza.viya.util.firebase.AnalyticsLogger.INSTANCE.logEvent(context, screenName, eventName, "Location_GivenAt", screenName, event, itemData);
    }

    public static void logUserEvent(Context context, String screenName, String eventName, String itemData) {
        Map<String, String> event = new HashMap<>();
        // The profile check decides whether the entry is added, but the value written is the
        // member id. When no profile is stored, the map stays empty and logEvent still runs.
        if (PreferenceStore.INSTANCE.getSession().getProfileRes() != null) {
            event.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
        }
        com.welriza.viya.util.firebase.AnalyticsLogger.INSTANCE.logEvent(context, screenName, eventName, null, null, event, itemData);
    }

    /**
     * key and value go into the screen-name and event-name positions of logEvent.
     */
    public static void logUserAction(Context context, String key, String value, String itemData) {
        Map<String, String> event = new HashMap<>();
        if (PreferenceStore.INSTANCE.getSession().getProfileRes() != null) {
            event.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
        }
        com.welriza.viya.util.firebase.AnalyticsLogger.INSTANCE.logEvent(context, key, value, null, null, event, itemData);
    }

    /**
     * Behaves like logUserEvent, but itemData is the second parameter, so callers must pass
     * arguments in this order.
     */
    public static void logUserEventReversed(Context context, String itemData, String screenName, String eventName) {
        Map<String, String> event = new HashMap<>();
        if (com.welriza.viya.core.database.PreferenceStore.INSTANCE.getSession().getProfileRes() != null) {
            event.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
        }
        com.welriza.viya.util.firebase.AnalyticsLogger.INSTANCE.logEvent(context, screenName, eventName, null, null, event, itemData);
    }

    public static void logUserScreen(Context context, String screenName, String eventName, String itemData) {
        Map<String, String> event = new HashMap<>();
        if (com.welriza.viya.core.database.PreferenceStore.INSTANCE.getSession().getProfileRes() != null) {
            event.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
        }
        com.welriza.viya.util.firebase.AnalyticsLogger.INSTANCE.logEvent(context, screenName, eventName, null, null, event, itemData);
    }

    /**
     * Unlike the user methods, which pass null there, this one sends the fixed label
     * ForgotPin_Validate_OTP fourth and details fifth.
     */
    public static void logForgotPinOtpEvent(Context context, String screenName, String eventName, String details, String itemData) {
        Map<String, String> event = new HashMap<>();
        if (com.welriza.viya.core.database.PreferenceStore.INSTANCE.getSession().getProfileRes() != null) {
            event.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
        }
        com.welriza.viya.util.firebase.AnalyticsLogger.INSTANCE.logEvent(context, screenName, eventName, "ForgotPin_Validate_OTP", details, event, itemData);
    }

    /**
     * details is stored as the Mobile_Number entry, and key goes fifth after the
     * Mobile_Number_Check label. No User_ID is added.
     */
    public static void logMobileNumberCheckEvent(Context context, String screenName, String eventName, String details, String key, String itemData) {
        Map<String, String> event = new HashMap<>();
        event.put("Mobile_Number", details);
        com.welriza.viya.util.firebase.AnalyticsLogger.INSTANCE.logEvent(context, screenName, eventName, "Mobile_Number_Check", key, event, itemData);
    }

    public static void logUserEventSafely(Context context, String screenName, String eventName, String itemData) {
        Map<String, String> event = new HashMap<>();
        // The try covers the session reads as well as logEvent, so a failure in either is sent to
        // AppLogger and to AnalyticsLogger's log and exception recording instead of being thrown.
        try {
            if (PreferenceStore.INSTANCE.getSession().getProfileRes() != null) {
                event.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
            }
            com.welriza.viya.util.firebase.AnalyticsLogger.INSTANCE.logEvent(context, screenName, eventName, null, null, event, itemData);
        } catch (Exception e) {
            AppLogger.error(FirebaseEvents.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }
    }

}
