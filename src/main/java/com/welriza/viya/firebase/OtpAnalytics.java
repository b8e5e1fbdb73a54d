/*
 * Logs events from the mobile-number and OTP login flow through AnalyticsLogger.INSTANCE.logEvent.
 * Most methods read the member id or login data from PreferenceStore.INSTANCE.getSession() at call
 * time, not from their arguments. They call methods on the session directly, so they rely on a
 * stored session. The order of arguments to logEvent is not the same in every method: some pass
 * event third and origin last, while the trackUserAction variants put their last parameter third
 * and event last.
 */
package com.welriza.viya.firebase;

import android.content.Context;

import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.helpers.TextHelper;

import com.welriza.viya.util.firebase.AnalyticsLogger;

import java.util.LinkedHashMap;
import java.util.Map;

public class OtpAnalytics {

    public static void trackMobileNumberCheck(Context context, String className, String event,
                                              String mobileNumber, String checkStatus,
                                              String origin) {

        Map<String, String> eventParams = new LinkedHashMap<>();

        eventParams.put("Mobile_Number", mobileNumber);

        // "Mobile_Number_Check" and checkStatus fill the fourth and fifth slots, which the other
        // methods in this class leave null.
        AnalyticsLogger.INSTANCE.logEvent(
                context,
                className,
                event,
                "Mobile_Number_Check",
                checkStatus,
                eventParams,
                origin
        );
    }


    public static void trackOtpEntered(
            Context context,
            String className,
            String event,
            String OTPEnter,
            String origin) {

        Map<String, String> eventParams = new LinkedHashMap<>();
        eventParams.put("OTP_Entered", OTPEnter);

        // The login id and the country phone code come from the stored session, not from the
        // caller, so they show whatever the session holds when the OTP is entered.
        String mobileNumber = TextHelper.truncateToHundred(PreferenceStore.INSTANCE.getSession().getUserLoginId());
        eventParams.put("Mobile_Number", mobileNumber);

        String countryCode = TextHelper.truncateToHundred(PreferenceStore.INSTANCE.getSession().getCountryPhoneCode());
        eventParams.put("Country_Code", countryCode);

        AnalyticsLogger.INSTANCE.logEvent(
                context,
                className,
                event,
                null,
                null,
                eventParams,
                origin
        );
    }


    public static void trackNewOtpSent(Context context, String className, String event,
                                       String OTPCount, String origin) {

        Map<String, String> eventParams = new LinkedHashMap<>();
        eventParams.put("New_OTP_Sent_Count", OTPCount);

        // Unlike trackOtpEntered, the login id here is stored without passing through
        // truncateToHundred.
        String mobileNumber = PreferenceStore.INSTANCE.getSession().getUserLoginId();
        eventParams.put("Mobile_Number", mobileNumber);

        AnalyticsLogger.INSTANCE.logEvent(
                context,
                className,
                event,
                null,
                null,
                eventParams,
                origin
        );
    }


    public static void trackValidationStatus(Context context, String className, String event,
                                             String status, String origin) {

        Map<String, String> eventParams = new LinkedHashMap<>();
        eventParams.put("Validation_Status", status);

        // User_ID is added only once a verify-number response is stored in the session. Before
        // that, only Validation_Status is sent. The methods below use the same guard.
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
            String member_id = PreferenceStore.INSTANCE.getSession().getMemberId();
            eventParams.put("User_ID", member_id);
        }

        AnalyticsLogger.INSTANCE.logEvent(
                context,
                className,
                event,
                null,
                null,
                eventParams,
                origin
        );
    }


    public static void trackUserAction(Context context, String className, String event,
                                       String actionType) {

        Map<String, String> eventParams = new LinkedHashMap<>();

        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
            String member_id = PreferenceStore.INSTANCE.getSession().getMemberId();
            eventParams.put("User_ID", member_id);
        }

        // actionType goes into the third slot and event into the last one. This is the reverse of
        // trackValidationStatus, where event is third.
        AnalyticsLogger.INSTANCE.logEvent(
                context,
                className,
                actionType,
                null,
                null,
                eventParams,
                event
        );
    }

    public static void trackUserActionWithOrigin(Context context, String className, String event,
                                                 String orgin) {

        Map<String, String> eventParams = new LinkedHashMap<>();

        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
            String member_id = PreferenceStore.INSTANCE.getSession().getMemberId();
            eventParams.put("User_ID", member_id);
        }

        // Same call shape as trackUserAction: the orgin parameter goes in the third slot and event
        // is passed last.
        AnalyticsLogger.INSTANCE.logEvent(
                context,
                className,
                orgin,
                null,
                null,
                eventParams,
                event
        );
    }


    public static void trackCodeSharedStatus(Context context, String className, String event,
                                             String status, String origin) {

        Map<String, String> eventParams = new LinkedHashMap<>();
        eventParams.put("Code_Shared_Status", status);

        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
            String member_id = PreferenceStore.INSTANCE.getSession().getMemberId();
            eventParams.put("User_ID", member_id);
        }

        AnalyticsLogger.INSTANCE.logEvent(
                context,
                className,
                event,
                null,
                null,
                eventParams,
                origin
        );
    }
    public static void trackUserActionSimple(Context context, String className, String event,
                                             String eventName) {

        Map<String, String> eventParams = new LinkedHashMap<>();

        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
            String member_id = PreferenceStore.INSTANCE.getSession().getMemberId();
            eventParams.put("User_ID", member_id);
        }

        // event goes in the third slot and eventName last. The map holds at most User_ID.
        AnalyticsLogger.INSTANCE.logEvent(
                context,
                className,
                event,
                null,
                null,
                eventParams,
                eventName
        );

    }
}
