/*
 * Turns booking-flow screens and outcomes into analytics events. Each static method builds a fresh
 * string map of parameters, chosen by a switch on the screen or event name, then adds a User_ID
 * from the shared PreferenceStore session when a profile is present, and hands the map to
 * AnalyticsLogger. The methods keep no state of their own; the only shared input is the session
 * singleton, read at call time. Many values pass through TextHelper.truncateToHundred before being
 * stored, but some are stored as given.
 */
package com.welriza.viya.firebase;

import android.content.Context;

import com.welriza.viya.booking.model.BookingDetails;
import com.welriza.viya.booking.model2.BookingSummary;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.SlotLock;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.wasl.viya.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields, so callers never need an instance.
 */
public class BookingEventLogger {

    /**
     * Logs booking-related events for specific screens and actions.
     */
    public static void logAvailabilityEvent(Context context, String screenName, String eventName, BookingDetails bookingDetails, String clubID, String screenTitle) {

        // A new map is made per call; keys that no case fills are simply absent from the event.
        Map<String, String> params = new HashMap<>();

        // Switching on a String throws NullPointerException when screenName is null, so callers
        // must pass one; unknown names fall to default and log only the optional User_ID.
        switch (screenName) {
            case "BTT_Find_Availability_Fail":
                // Both ids are written only when clubID and bookingDetails are both non-null; if
                // either is missing, the failure event carries no course or club.
                if (clubID != null && bookingDetails != null) {
                    params.put("Course_ID", TextHelper.truncateToHundred(bookingDetails.getCourseID()));
                    params.put("Club_ID", TextHelper.truncateToHundred(clubID));
                }
                break;

            case "BTT_Find_Availability_Success":
                if (bookingDetails != null && clubID != null) {
                    params.put("Club_ID", TextHelper.truncateToHundred(clubID));
                    params.put("Course_ID", TextHelper.truncateToHundred(bookingDetails.getCourseID()));
                    // Player and hole counts are optional and skipped when null, while date and
                    // time are stored whatever their value.
                    if (bookingDetails.getPax() != null) {
                        params.put("No_Of_Players", TextHelper.truncateToHundred(bookingDetails.getPax()));
                    }
                    if (bookingDetails.getHoles() != null) {
                        params.put("No_Of_Holes", TextHelper.truncateToHundred(bookingDetails.getHoles()));
                    }
                    params.put("Preferred_Date", TextHelper.truncateToHundred(bookingDetails.getBookingDate()));
                    params.put("Preferred_Time", TextHelper.truncateToHundred(bookingDetails.getBookingTime()));
                }
                break;

            default:
                break;
        }

        // The presence check reads getProfileRes(), but the value stored is getMemberId().
        if (PreferenceStore.INSTANCE
            .getSession().getProfileRes() != null) {
            params.put("User_ID", PreferenceStore.INSTANCE
                .getSession().getMemberId());
        }

        // Log the event using AnalyticsLogger
        AnalyticsLogger.INSTANCE.logEvent(context, eventName, screenName, null, null, params, screenTitle);
    }

    /**
     * Records the result of the proceed step; the boolean flags and teeAvailability are read only
     * in the success case, and the fail case uses only bookingSummary.
     */
    public static void logProceedEvent(Context context,
                                       String screenName,
                                       String eventName,
                                       boolean timer,
                                       SlotLock slotLock,
                                       BookingSummary bookingSummary,
                                       boolean shotgun,
                                       boolean tnc,
                                       String teeAvailability,
                                       String screenTitle

    ) {

        Map<String, String> params = new HashMap<>();

        switch (screenName) {
            case "BTT_Proceed_Fail":
                // Course_ID needs only bookingSummary; Club_ID also needs getCourseGolfRes() to be
                // non-null, so a summary without it yields an event with a course but no club.
                if (bookingSummary != null) {
                    params.put("Course_ID", TextHelper.truncateToHundred(bookingSummary.getCourseID()));
                    if (bookingSummary.getCourseGolfRes() != null) {
                        params.put("Club_ID", TextHelper.truncateToHundred(bookingSummary.getCourseGolfRes().getClubID().toString()));
                    }
                }
                break;

            case "BTT_Proceed_Success":
                if (slotLock != null && bookingSummary != null) {
                    // Course id and name are stored here without truncation, unlike most ids in
                    // this class.
                    params.put("Course_ID", bookingSummary.getCourseID());
                    params.put("Course_name", bookingSummary.getCourseName());

                    // TIMER value
                    if (timer) {
                        // Timer text comes from string resources, so the logged value follows the
                        // device locale: true maps to timer_elapsed, false to timer_active.
                        params.put("Timer", context.getString(R.string.timer_elapsed));
                    } else {
                        params.put("Timer", context.getString(R.string.timer_active));
                    }

                    // Shotgun value
                    if (shotgun) {
                        // Shotgun likewise logs the localized yes or no resource rather than a
                        // boolean.
                        params.put("Shotgun", context.getString(R.string.yes));
                    } else {
                        params.put("Shotgun", context.getString(R.string.no));
                    }

                    // T&C checkbox
                    if (tnc) {
                        // Unlike Timer and Shotgun, the terms value is a fixed English literal,
                        // not a resource.
                        params.put("TnC_Value", "Checked");
                    } else {
                        params.put("TnC_Value", "Unchecked");
                    }

                    // TEE TIME TOTAL COST
                    params.put("Tee_Time_Total_Cost", TextHelper.truncateToHundred("" + slotLock.getPrice()));

                    // TEE AVAILABILITY
                    if (TextHelper.isNonEmpty(teeAvailability)) {
                        // Availability is added only when TextHelper.isNonEmpty accepts the text.
                        params.put("Current_Tee_Time_Availability", TextHelper.truncateToHundred(teeAvailability));
                    }
                }
                break;

            default:
                break;
        }

        if (PreferenceStore.INSTANCE.getSession().getProfileRes() != null) {
            params.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
        }

        // Log the event using AnalyticsLogger
        AnalyticsLogger.INSTANCE.logEvent(context, eventName, screenName, null, null, params, screenTitle);
    }

    /**
     * Unlike the two methods above, this one switches on eventName and passes screenName before
     * eventName to AnalyticsLogger.logEvent.
     */
    public static void logConfirmPlayersEvent(Context context,
                                              String screenName,
                                              String eventName,
                                              BookingSummary bookingSummary,
                                              CourseInfo courseInfo,
                                              String screenTitle) {

        Map<String, String> params = new HashMap<>();

        switch (eventName) {
            case "BTT_Confirm_Players_Fail ":
                // bookingSummary takes priority over courseInfo; both ids then come from
                // getCourseGolfRes(), with the club id converted by toString().
                if (bookingSummary != null) {
                    params.put("Course_ID", TextHelper.truncateToHundred(bookingSummary.getCourseGolfRes().getCourseID()));
                    params.put("Club_ID", TextHelper.truncateToHundred(bookingSummary.getCourseGolfRes().getClubID().toString()));
                } else {
                    // courseInfo is the fallback used only when no summary is given; with neither,
                    // only User_ID is logged.
                    if (courseInfo != null) {
                        params.put("Course_ID", TextHelper.truncateToHundred(courseInfo.getCourseID()));
                        params.put("Club_ID", TextHelper.truncateToHundred(courseInfo.getClubID().toString()));
                    }
                }
                break;

            case "BTT_Confirm_Players_Success":
                // Fills the same Course_ID and Club_ID pair as the fail branch, using the same
                // summary-first priority.
                if (bookingSummary != null) {
                    params.put("Course_ID", TextHelper.truncateToHundred(bookingSummary.getCourseGolfRes().getCourseID()));
                    params.put("Club_ID", TextHelper.truncateToHundred(bookingSummary.getCourseGolfRes().getClubID().toString()));
                } else {
                    if (courseInfo != null) {
                        params.put("Course_ID", TextHelper.truncateToHundred(courseInfo.getCourseID()));
                        params.put("Club_ID", TextHelper.truncateToHundred(courseInfo.getClubID().toString()));
                    }
                }
                break;

            default:
                break;
        }

        if (PreferenceStore.INSTANCE.getSession().getProfileRes() != null) {
            params.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
        }

        // Log the event using AnalyticsLogger
        AnalyticsLogger.INSTANCE.logEvent(context, screenName, eventName, null, null, params, screenTitle);

    }

    /**
     * Stores courseID, clubID and totalCost as given, without truncation; a null argument becomes
     * a null map value, which HashMap permits. Like logConfirmPlayersEvent, it passes screenName
     * before eventName to logEvent.
     */
    public static void logPaymentEvent(Context context,
                                       String screenName,
                                       String eventName,
                                       String courseID,
                                       String clubID,
                                       String totalCost,
                                       String screenTitle) {

        Map<String, String> params = new HashMap<>();


        if (PreferenceStore.INSTANCE.getSession().getProfileRes() != null) {
            params.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
        }

        // These three keys are always present, unlike the other methods where parameters depend on
        // a case.
        params.put("Course_ID", courseID);
        params.put("Club_ID", clubID);
        params.put("Total_Cost", totalCost);

        // Log the event using AnalyticsLogger
        AnalyticsLogger.INSTANCE.logEvent(context, screenName, eventName, null, null, params, screenTitle);

    }

    /**
     * Logs course-list and club-change actions; clubID, courseID and courseInfoList are each read
     * by only one case.
     */
    public static void logCourseListEvent(Context context, String screenName,
                                          String eventName,
                                          String clubID,
                                          String courseID,
                                          List<CourseInfo> courseInfoList,
                                          String screenTitle) {

        StringBuilder clubString = new StringBuilder();
        // Collects the course oids for the home-list case.
        StringBuilder courseString = new StringBuilder();
        Map<String, String> params = new HashMap<>();

        switch (screenName) {

            case "BTT_Change_Club":
                if (clubID != null) {
                    params.put("Club_ID", TextHelper.truncateToHundred(clubID));
                }
                break;

            case "GB_Course_List_Book_Now":
                if (courseID != null) {
                    params.put("Course_ID", TextHelper.truncateToHundred(courseID));
                }
                break;

            case "GB_Course_List_Home":
                // hasItems guards the loop, so an empty or absent list adds no Course_ID.
                if (TextHelper.hasItems(courseInfoList)) {
                    // Each course oid is followed by a comma; for oids A and B, the builder reads
                    // "A,B," after the loop.
                    for (int i = 0; i <= courseInfoList.size() - 1; i++) {
                        clubString.append(i);
                        clubString.append(",");

                        courseString.append(courseInfoList.get(i).getCourseOid());
                        courseString.append(",");
                    }
                    // removeTrailingComma is applied to the builder before it is converted,
                    // handling the comma the loop leaves after the last oid.
                    TextHelper.removeTrailingComma(courseString);
                    params.put("Course_ID", TextHelper.truncateToHundred(courseString.toString()));
                }
                break;

            default:
                break;
        }

        if (PreferenceStore.INSTANCE.getSession().getProfileRes() != null) {
            params.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
        }

        // Log the event using AnalyticsLogger
        AnalyticsLogger.INSTANCE.logEvent(context, eventName, screenName, null, null, params, screenTitle);
    }

    /**
     * Logs a bare screen or action event whose only possible parameter is User_ID.
     */
    public static void logUserEvent(Context context, String screenName, String eventName, String screenTitle) {

        Map<String, String> params = new HashMap<>();

        if (PreferenceStore.INSTANCE.getSession().getProfileRes() != null) {
            params.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
        }

        // Log the event using AnalyticsLogger
        AnalyticsLogger.INSTANCE.logEvent(context, eventName, screenName, null, null, params, screenTitle);
    }

    /**
     * Switches on eventName and, like logConfirmPlayersEvent, passes screenName before eventName
     * to logEvent.
     */
    public static void logSelectTimeEvent(Context context,
                                          String screenName,
                                          String eventName,
                                          String teeTimesAvailable,
                                          BookingSummary bookingSummary,
                                          String screenTitle) {

        Map<String, String> params = new HashMap<>();

        switch (eventName) {

            case "BTT_Select_Time_Fail":
                // Both ids need bookingSummary and its getCourseGolfRes() to be non-null.
                if (bookingSummary != null && bookingSummary.getCourseGolfRes() != null) {
                    params.put("Course_ID", TextHelper.truncateToHundred(bookingSummary.getCourseGolfRes().getCourseID()));
                    params.put("Club_ID", TextHelper.truncateToHundred(bookingSummary.getCourseGolfRes().getClubID().toString()));
                }
                break;

            case "BTT_Select_Time_Success":
                if (bookingSummary != null && bookingSummary.getCourseGolfRes() != null) {
                    params.put("Course_ID", TextHelper.truncateToHundred(bookingSummary.getCourseGolfRes().getCourseID()));
                    params.put("Club_ID", TextHelper.truncateToHundred(bookingSummary.getCourseGolfRes().getClubID().toString()));
                }

                // This check sits outside the summary guard, so Tee_Times_Available is logged even
                // when the summary or its course data is missing.
                if (TextHelper.isNonEmpty(teeTimesAvailable)) {
                    params.put("Tee_Times_Available", TextHelper.truncateToHundred(teeTimesAvailable));
                }
                break;

            default:
                break;
        }

        // User_ID is added after the switch, under the same session profile check used by every
        // method here.
        if (PreferenceStore.INSTANCE.getSession().getProfileRes() != null) {
            params.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
        }

        // Log the event using AnalyticsLogger
        AnalyticsLogger.INSTANCE.logEvent(context, screenName, eventName, null, null, params, screenTitle);
    }
}
