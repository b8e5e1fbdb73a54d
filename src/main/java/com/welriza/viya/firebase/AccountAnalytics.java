/*
 * Builds parameter maps for account events and passes each to AnalyticsLogger.INSTANCE.logEvent,
 * with the caller's class name, then origin, then two nulls, the map, and the event name last.
 * Every method is static and keeps no state. The mobile-number and country-code methods return
 * without logging when the input shows no real change. trackScreenSkipped turns an onboarding
 * index into a label through getScreenName before logging.
 */
package com.welriza.viya.firebase;

import android.content.Context;

import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.TextHelper;

import com.welriza.viya.util.firebase.AnalyticsLogger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountAnalytics {

    public static void trackMobileChange(Context context, String className, String event, String origin, String oldPhoneNumber, String newPhoneNumber) {

        Map<String, String> eventParams = new HashMap<>();
        // Nothing is logged when either number is null or the two are equal, so "0501" to "0501"
        // sends no event. The map created above stays unused in that case.
        if (oldPhoneNumber == null || newPhoneNumber == null || oldPhoneNumber.equals(newPhoneNumber))
            return;

        eventParams.put("Mobile_Number", newPhoneNumber);

        AnalyticsLogger.INSTANCE.logEvent(
                context,
                className,
                origin,
                null,
                null,
                eventParams,
                event
        );

    }

    public static void trackScreenSkipped(Context context, String className, String event, String origin, int skipScreenIndex) {

        Map<String, String> eventParams = new LinkedHashMap<>();

        String screenName = getScreenName(skipScreenIndex);
        // Only indexes 0 to 3 give a label, for example 2 gives "Save". An index of 7 or -1 still
        // logs the event, but with an empty map.
        if (screenName != null && skipScreenIndex != -1)
            eventParams.put("Screen_Skipped", screenName);

        AnalyticsLogger.INSTANCE.logEvent(
                context,
                className,
                origin,
                null,
                null,
                eventParams,
                event
        );

    }

    public static void trackDeviceDetails(Context context, String className, String event, String origin, String deviceDetails) {

        Map<String, String> eventParams = new LinkedHashMap<>();
        // A LinkedHashMap keeps DeviceDetails ahead of App_Version in iteration order. Both values
        // pass through truncateToHundred before they are logged.
        eventParams.put("DeviceDetails", TextHelper.truncateToHundred(deviceDetails));
        eventParams.put("App_Version", TextHelper.truncateToHundred(AppUtils.getAppVersion()));
        AnalyticsLogger.INSTANCE.logEvent(
                context,
                className,
                origin,
                null,
                null,
                eventParams,
                event
        );

    }

    public static void trackCountryCodeChange(Context context, String className, String event, String origin, String oldCountryCode, String newCountryCode) {

        Map<String, String> eventParams = new HashMap<>();
        // change is "" when either code is null, "Not-Changed" when the codes are equal, and
        // "Changed" otherwise. Only "Changed" reaches the logger. For example, "+971" to "+91"
        // logs with "Country_Code_Change" and "Changed" in the fourth and fifth slots, while equal
        // or null codes log nothing.
        String change = "";
        if (oldCountryCode == null || newCountryCode == null)
            change = "";
        else if (oldCountryCode.equals(newCountryCode))
            change = "Not-Changed";
        else
            change = "Changed";

        eventParams.put("Defalt_Country_code", oldCountryCode);
        eventParams.put("New_country_Code", newCountryCode);

        if (change.equals("Changed"))
            AnalyticsLogger.INSTANCE.logEvent(
                    context,
                    className,
                    origin,
                    "Country_Code_Change",
                    change,
                    eventParams,
                    event
            );

    }

    /**
     * Maps an index from 0 to 3 to a fixed onboarding label. Any other index gives null, which the
     * caller reads as "no screen".
     */
    private static String getScreenName(int skipScreenIndex) {

        switch (skipScreenIndex) {

            case 0:
                return "Welcome";
            case 1:
                return "Earn";
            case 2:
                return "Save";
            case 3:
                return "Rewards";

            default:
                return null;
        }

    }

}
