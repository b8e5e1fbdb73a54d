/*
 * Logs tournament listing, detail, signup, download and filter events through
 * AnalyticsLogger.INSTANCE.logEventWithProperties. The arguments are screenName, eventName, two
 * nulls, two maps and async. Each public method adds Tmnt_User_Type from getMemberType, using the
 * session's verify-number response, and adds User_ID when that response exists. putBookingStatus
 * and putAddPlayerDetails write one status key into the map the caller gives them. The session is
 * dereferenced without a null check, so a stored session is required.
 */
package com.welriza.viya.firebase;

import android.content.Context;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.welriza.viya.booking.model3.TournamentEntry;
import com.welriza.viya.booking.model3.TournamentListResponse.TournamentItem;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.net.model.MembershipInfo;
import com.welriza.viya.transactions.tournament.data.model.TournamentBooking;
import com.welriza.viya.tournament.viewmodel.BookingViewModel;

import com.welriza.viya.util.firebase.AnalyticsLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Tournament analytics. Each method fills two maps and passes both to logEventWithProperties. The
 * order of the two maps differs between methods, so moving a key between maps changes which
 * argument it reaches.
 */
public class TournamentAnalytics {

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private TournamentAnalytics() {
    }

    public static void trackTournamentEntry(
            Context context,
            String eventName,
            String screenName,
            String async,
            TournamentItem tournament,
            BookingViewModel viewModel,
            UserSession userSession
    ) {

        Map<String, String> eventParams = new HashMap<>();

        Map<String, String> params = new HashMap<>();

        // When tournament is null, no ids are sent. Tmnt_Name goes into params without truncation,
        // while the three id keys are truncated.
        if (tournament != null) {
            eventParams.put("Course_OID", TextHelper.truncateToHundred(tournament.getCourseID()));
            eventParams.put("Tournament_OID", TextHelper.truncateToHundred(tournament.getTournamentID()));
            eventParams.put("Tournament_Name", TextHelper.truncateToHundred(tournament.getTournamentName()));
            params.put("Tmnt_Name", tournament.getTournamentName());
        }

        if (viewModel != null && userSession != null) {
            // The six keys are filled from the getters as written, and only when both viewModel
            // and userSession are non-null. If either is null, all six are left out.
            eventParams.put("First_Name", userSession.getFirstName());
            eventParams.put("Last_Name", userSession.getLastName());
            eventParams.put("Email_ID", viewModel.getTournamentTitle().getValue());
            eventParams.put("Phone_Number", viewModel.getBookingId().getValue());
            eventParams.put("Instructions", viewModel.getTournamentDate().getValue());
            eventParams.put("Member_Handicap", viewModel.getTournamentPrice().getValue());
        }

        // getMemberType returns null when no verify-number response is stored. HashMap accepts a
        // null value, so Tmnt_User_Type is then sent as null.
        String memberId = getMemberType(PreferenceStore.INSTANCE.getSession().getVerifyNumberRes());
        params.put("Tmnt_User_Type", memberId);


        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
            String member_id = PreferenceStore.INSTANCE.getSession().getMemberId();
            eventParams.put("User_ID", member_id);
        }

        // eventParams is passed first here, so the ids and User_ID land in the sixth argument and
        // Tmnt_Name with Tmnt_User_Type in the seventh.
        AnalyticsLogger.INSTANCE.logEventWithProperties(
                context,
                screenName,
                eventName,
                null,
                null,
                eventParams,
                params,
                async
        );
    }

    /**
     * Returns "Member" when isMember() equals "X" ignoring case. Any other value, including
     * null, gives "Non-Member". A null info gives null.
     */
    private static String getMemberType(MembershipInfo info) {
        if (info != null) {
            if (info.isMember() != null && info.isMember().equalsIgnoreCase("X"))
                return "Member";
            else
                return "Non-Member";
        }
        return null;
    }


    public static void trackTournamentDownload(
            Context context,
            String eventName,
            String screenName,
            String async,
            TournamentItem tournament,
            String downloadType,
            TournamentBooking booking
    ) {

        Map<String, String> eventParams = new HashMap<>();

        Map<String, String> params = new HashMap<>();

        // Only the two download event names add form keys, and tournament is used before booking.
        // Any other eventName logs with only the user type, User_ID and the ids.
        switch (eventName) {

            case "Tmnt_Details_Entry_Form":
            case "Tmnt_Details_Draw_Sheet":
                if (tournament != null) {
                    eventParams.put("Tmnt_Form_Download", downloadType);
                    eventParams.put("Tmnt_Name", tournament.getTournamentName());
                } else if (booking != null) {
                    eventParams.put("Tmnt_Form_Download", downloadType);
                    eventParams.put("Tmnt_Name", booking.getTournamentName());

                }

                break;

        }

        String memberId = getMemberType(PreferenceStore.INSTANCE.getSession().getVerifyNumberRes());
        // Here Tmnt_User_Type goes into eventParams, which is passed seventh, and User_ID goes
        // into params, which is passed sixth. This is the opposite of trackTournamentEntry.
        eventParams.put("Tmnt_User_Type", memberId);

        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
            String member_id = PreferenceStore.INSTANCE.getSession().getMemberId();
            params.put("User_ID", member_id);
        }

        if (tournament != null) {
            params.put("Course_OID", TextHelper.truncateToHundred(tournament.getCourseID()));
            params.put("Tournament_OID", TextHelper.truncateToHundred(tournament.getTournamentID()));
            params.put("Tournament_Name", TextHelper.truncateToHundred(tournament.getTournamentName()));
        }

        AnalyticsLogger.INSTANCE.logEventWithProperties(
                context,
                screenName,
                eventName,
                null,
                null,
                params,
                eventParams,
                async
        );
    }

    public static void trackTournamentButton(
            Context context,
            String eventName,
            String screenName,
            String async,
            TournamentItem tournament,
            String submit,
            TournamentEntry entry
    ) {

        Map<String, String> eventParams = new HashMap<>();

        Map<String, String> params = new HashMap<>();

        // An event name outside these cases adds only Tmnt_User_Type and User_ID, and is still
        // logged.
        switch (eventName) {

            case "Tmnt_Click_Tournament":
                // Origin is set even when tournament is null. The status, name and ids need a
                // tournament.
                eventParams.put("Origin", "Tournament_Listing");
                if (tournament != null) {
                    putBookingStatus(tournament, eventParams);
                    eventParams.put("Tmnt_Name", tournament.getTournamentName());
                    params.put("Course_OID", TextHelper.truncateToHundred(tournament.getCourseID()));
                    params.put("Tournament_OID", TextHelper.truncateToHundred(tournament.getTournamentID()));
                    params.put("Tournament_Name", TextHelper.truncateToHundred(tournament.getTournamentName()));

                }
                break;

            case "Tmnt_Signup_Click":
            case "Tmnt_Details":
                if (tournament != null) {
                    putBookingStatus(tournament, eventParams);
                    eventParams.put("Tmnt_Name", tournament.getTournamentName());
                    params.put("Course_OID", TextHelper.truncateToHundred(tournament.getCourseID()));
                    params.put("Tournament_OID", TextHelper.truncateToHundred(tournament.getTournamentID()));
                    params.put("Tournament_Name", TextHelper.truncateToHundred(tournament.getTournamentName()));
                }
                break;

            case "Tmnt_Signup_AP":
                if (entry != null) {
                    // putAddPlayerDetails stores "Add_Player_Details_Yes" when submit equals "yes"
                    // ignoring case. Any other value, including null, gives
                    // "Add_Player_Details_No".
                    putAddPlayerDetails(submit, eventParams);
                    eventParams.put("Tournament_Name", entry.getTournamentName());
                    params.put("Course_OID", TextHelper.truncateToHundred(entry.getCourseID()));
                    params.put("Tournament_OID", TextHelper.truncateToHundred(entry.getTournamentID()));
                    params.put("Tournament_Name", TextHelper.truncateToHundred(entry.getTournamentName()));
                }
                break;

            case "Tmnt_Signup_AP_Register":
                // entry is used before tournament. In the tournament fallback, no name or submit
                // key is sent, only the booking status and the ids.
                if (entry != null) {
                    eventParams.put("Tournament_Name", entry.getTournamentName());
                    eventParams.put("Tmnt_Submit", submit);
                    params.put("Course_OID", TextHelper.truncateToHundred(entry.getCourseID()));
                    params.put("Tournament_OID", TextHelper.truncateToHundred(entry.getTournamentID()));
                    params.put("Tournament_Name", TextHelper.truncateToHundred(entry.getTournamentName()));
                } else if (tournament != null) {
                    putBookingStatus(tournament, eventParams);
                    params.put("Course_OID", TextHelper.truncateToHundred(tournament.getCourseID()));
                    params.put("Tournament_OID", TextHelper.truncateToHundred(tournament.getTournamentID()));
                    params.put("Tournament_Name", TextHelper.truncateToHundred(tournament.getTournamentName()));
                }
                break;


            case "Tmnt_Cancel_Booking":
                if (tournament != null) {
                    putBookingStatus(tournament, eventParams);
                    eventParams.put("Tmnt_Name", tournament.getTournamentName());
                    params.put("Course_OID", TextHelper.truncateToHundred(tournament.getCourseID()));
                    params.put("Tournament_OID", TextHelper.truncateToHundred(tournament.getTournamentID()));
                    params.put("Tournament_Name", TextHelper.truncateToHundred(tournament.getTournamentName()));
                }
                break;

        }

        String memberId = getMemberType(PreferenceStore.INSTANCE.getSession().getVerifyNumberRes());
        eventParams.put("Tmnt_User_Type", memberId);

        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
            String member_id = PreferenceStore.INSTANCE.getSession().getMemberId();
            params.put("User_ID", member_id);
        }

        AnalyticsLogger.INSTANCE.logEventWithProperties(
                context,
                screenName,
                eventName,
                null,
                null,
                params,
                eventParams,
                async
        );
    }

    public static void trackTournamentFilter(
            Context context,
            String eventName,
            String screenName,
            String async,
            String searchKeywords,
            String searchFilterApply
    ) {

        Map<String, String> eventParams = new HashMap<>();

        Map<String, String> params = new HashMap<>();

        switch (eventName) {

            case "Tmnt_Search":

                // Keywords are added only when TextHelper.isNonEmpty accepts them.
                // Search_Filter_Apply is always put as given, even when it is null.
                if (TextHelper.isNonEmpty(searchKeywords)) {
                    params.put("Search_Keywords", TextHelper.truncateToHundred(searchKeywords));
                }
                eventParams.put("Search_Filter_Apply", searchFilterApply);

                break;

            case "Tmnt_Filters":
                if (TextHelper.isNonEmpty(searchKeywords)) {
                    // For this event the same searchKeywords argument is sent under Filter_Values.
                    params.put("Filter_Values", TextHelper.truncateToHundred(searchKeywords));
                }
                eventParams.put("Search_Filter_Apply", searchFilterApply);

                break;

            case "Tmnt_Tab_Selection":

                // Tab selection sends only the fixed Origin, the user type and User_ID.
                eventParams.put("Origin", "Tournament_Listing");
                break;
        }

        String memberId = getMemberType(PreferenceStore.INSTANCE.getSession().getVerifyNumberRes());
        eventParams.put("Tmnt_User_Type", memberId);

        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
            String member_id = PreferenceStore.INSTANCE.getSession().getMemberId();
            params.put("User_ID", member_id);
        }


        AnalyticsLogger.INSTANCE.logEventWithProperties(
                context,
                screenName,
                eventName,
                null,
                null,
                params,
                eventParams,
                async
        );
    }


    /**
     * Matching ignores case, so "BOOKED" gives Booking_Status_Booked. A null status, or one that
     * is neither "Booked" nor "signup", adds no key.
     */
    public static void putBookingStatus(TournamentItem tournament, Map<String, String> eventParams) {
        if (tournament.getBookingStatus() != null && tournament.getBookingStatus().equalsIgnoreCase("Booked")) {
            eventParams.put("Tmnt_Booking_Status", "Booking_Status_Booked");
        } else if (tournament.getBookingStatus() != null && tournament.getBookingStatus().equalsIgnoreCase("signup")) {
            eventParams.put("Tmnt_Booking_Status", "Booking_Status_Signup");
        }
    }


    /**
     * Any exception from the put is written to AppLogger and recorded through AnalyticsLogger
     * instead of reaching the caller.
     */
    private static void putAddPlayerDetails(String hasPlayerRegistered, Map<String, String> eventParams) {
        if (hasPlayerRegistered != null && hasPlayerRegistered.equalsIgnoreCase("yes")) {
            try {
                eventParams.put("Tmnt_Value_Change", "Add_Player_Details_Yes");
            } catch (Exception e) {
                AppLogger.error(TournamentAnalytics.class.getSimpleName(), e.getMessage());
                AnalyticsLogger.log(e.getMessage());
                AnalyticsLogger.recordException(e);
            }
        } else {
            try {
                eventParams.put("Tmnt_Value_Change", "Add_Player_Details_No");
            } catch (Exception e) {
                AppLogger.error(TournamentAnalytics.class.getSimpleName(), e.getMessage());
                AnalyticsLogger.log(e.getMessage());
                AnalyticsLogger.recordException(e);
            }
        }
    }

}
