/*
 * Logs tournament signup, payment-method, pay-now, payment-status and points-selection events
 * through AnalyticsLogger.INSTANCE.logEventWithProperties, each with two maps. getPaymentType
 * classifies a payment from the saved card's type code and the amount and points values. For card
 * types it also sets the static addNewCard, which trackPaymentEvent later reads. Because of that
 * shared field, which addNewCard value is sent depends on whether getPaymentType has already run
 * for this payment. User_ID and the member type come from the stored session, which must exist.
 */
package com.welriza.viya.firebase;

import android.content.Context;

import com.welriza.viya.booking.model3.BookingDetails;
import com.welriza.viya.booking.model3.TournamentListResponse.TournamentItem;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.net.model.MembershipInfo;
import com.welriza.viya.payment.model.SavedCard;
import com.welriza.viya.tournament.viewmodel.BookingViewModel;
import com.wasl.viya.app.R;

import com.welriza.viya.util.firebase.AnalyticsLogger;

import java.util.HashMap;
import java.util.Map;

public class TournamentPaymentAnalytics {

    // Set by getPaymentType for card payments
    public static String addNewCard;

    public static void trackTournamentSignup(
            Context context,
            String eventName,
            String screenName,
            String async,
            TournamentItem tournament,
            BookingViewModel bookingViewModel
    ) {

        Map<String, String> eventParams = new HashMap<>();

        Map<String, String> params = new HashMap<>();

        // Mirrors trackTournamentEntry: the ids and name go into eventParams with truncation, and
        // Tmnt_Name goes into params without it.
        if (tournament != null) {
            eventParams.put("Course_OID", TextHelper.truncateToHundred(tournament.getCourseID()));
            eventParams.put("Tournament_OID", TextHelper.truncateToHundred(tournament.getTournamentID()));
            eventParams.put("Tournament_Name", TextHelper.truncateToHundred(tournament.getTournamentName()));
            params.put("Tmnt_Name", tournament.getTournamentName());
        }

        if (bookingViewModel != null) {
            // The six keys are filled from the view model getters as written, and only when a view
            // model is passed.
            eventParams.put("First_Name", bookingViewModel.getPlayerName().getValue());
            eventParams.put("Last_Name", bookingViewModel.getPlayerError().getValue());
            eventParams.put("Email_ID", bookingViewModel.getTournamentTitle().getValue());
            eventParams.put("Instructions", bookingViewModel.getTournamentDate().getValue());
            eventParams.put("Member_Handicap", bookingViewModel.getTournamentPrice().getValue());
            eventParams.put("Phone_Number", bookingViewModel.getBookingId().getValue());
        }

        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
            String member_id = PreferenceStore.INSTANCE.getSession().getMemberId();
            eventParams.put("User_ID", member_id);
        }

        String memberId = getMemberType(PreferenceStore.INSTANCE.getSession().getVerifyNumberRes());
        params.put("Tmnt_User_Type", memberId);

        // eventParams is passed first, so User_ID and the ids reach the sixth argument and
        // Tmnt_Name with Tmnt_User_Type reach the seventh.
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
     * A positive amount with card type 118 or 119 gives "Points and Card" or "Only Card" and sets
     * addNewCard. Type 120 gives "Points and Cash" or "Only Cash". Other types, or a null card,
     * give null. With no positive amount, positive points give "Only points", and both at zero
     * give null. Example: amount 50, points 10, type 119 with save checked gives "Points and
     * Card", and addNewCard becomes the R.string.yes text. addNewCard is never cleared, so it
     * keeps the last card result.
     */
    public static String getPaymentType(SavedCard savedCard, double amountValue, double pointsValue, Context context) {
        if (amountValue > 0) {
            if (savedCard != null) {
                switch (savedCard.getPaymentType()) {
                    case 118:
                    case 119:
                        String pValue = pointsValue > 0 ? "Points and Card" : "Only Card";
                        if (savedCard.isSaveCardChecked()) {
                            addNewCard = context.getString(R.string.yes);
                        } else {
                            addNewCard = context.getString(R.string.no);
                        }
                        return pValue;
                    case 120:
                        return pointsValue > 0 ? "Points and Cash" : "Only Cash";
                    default:
                        break;
                }
            }
        } else if (pointsValue > 0) {
            return "Only points";
        }
        return null;
    }

    /**
     * Same rule as in TournamentAnalytics: "Member" when isMember() equals "X" ignoring case,
     * "Non-Member" for any other value, and null when there is no info.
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


    public static void trackPaymentEvent(
            Context context,
            String eventName,
            String screenName,
            String async,
            BookingDetails bookingDetails,
            SavedCard savedCard,
            double amountValue,
            double pointsValue,
            String gatewayResponse,
            String gatewayId,
            String apsStatusCode,
            String apsStatusText,
            String paymentApsResponseMessage
    ) {

        Map<String, String> eventParams = new HashMap<>();

        Map<String, String> params = new HashMap<>();

        switch (eventName) {

            case "Tmnt_Payment_Method":

                // Payment_Type goes into eventParams even when bookingDetails is null. The block
                // below computes the same classification again for params.
                String paymentType = getPaymentType(savedCard, amountValue, pointsValue, context);
                eventParams.put("Payment_Type", paymentType);

                if (bookingDetails != null) {
                    eventParams.put("Tmnt_Name", bookingDetails.getTournamentName());
                    params.put("Tournament_OID", TextHelper.truncateToHundred(bookingDetails.getTournamentID()));
                    params.put("Transaction_ID", TextHelper.truncateToHundred(bookingDetails.getTxnOid().toString()));
                    params.put("Payment_Type", TextHelper.truncateToHundred(getPaymentType(savedCard, amountValue, pointsValue, context)));
                }
                break;

            case "Tmnt_PayNow":

                if (bookingDetails != null) {
                    eventParams.put("Tmnt_Name", bookingDetails.getTournamentName());
                    params.put("Tournament_OID", TextHelper.truncateToHundred(bookingDetails.getTournamentID()));
                    params.put("Transaction_ID", TextHelper.truncateToHundred(bookingDetails.getTxnOid().toString()));
                    params.put("Payment_Type", TextHelper.truncateToHundred(getPaymentType(savedCard, amountValue, pointsValue, context)));
                }
                // getPaymentType has refreshed addNewCard above only when bookingDetails is
                // non-null. Otherwise the value comes from an earlier call, or is null.
                if (TextHelper.isNonEmpty(addNewCard)) {
                    params.put("Add_NewCard", addNewCard);
                }
                // formatGroupedDecimal runs twice on the same points value. The key is added only
                // when the result is non-empty.
                if (TextHelper.isNonEmpty(FormatUtils.INSTANCE.formatGroupedDecimal(pointsValue))) {
                    params.put("Points_Worth", FormatUtils.INSTANCE.formatGroupedDecimal(pointsValue));
                }

                break;

            case "Tmnt_Payment_Status":

                eventParams.put("Payment_Status", paymentApsResponseMessage);
                eventParams.put("Payment_StatusCode", apsStatusCode);

                if (bookingDetails != null) {
                    eventParams.put("Tmnt_Name", bookingDetails.getTournamentName());
                    params.put("Tournament_OID", TextHelper.truncateToHundred(bookingDetails.getTournamentID()));
                    params.put("Transaction_ID", TextHelper.truncateToHundred(bookingDetails.getTxnOid().toString()));
                }

                // Unlike Tmnt_PayNow, Points_Worth is added here without checking for an empty
                // result.
                params.put("Points_Worth", TextHelper.truncateToHundred(FormatUtils.INSTANCE.formatGroupedDecimal(pointsValue)));

                // This read happens before getPaymentType runs further down in this case, so the
                // value comes from an earlier call.
                if (TextHelper.isNonEmpty(addNewCard)) {
                    params.put("Add_NewCard", TextHelper.truncateToHundred(addNewCard));
                }

                if (TextHelper.isNonEmpty(gatewayResponse)) {
                    params.put("PaymentGateway_Response", TextHelper.truncateToHundred(gatewayResponse));
                }
                if (TextHelper.isNonEmpty(gatewayId)) {
                    params.put("PaymentGateway_ReferenceID", TextHelper.truncateToHundred(gatewayId));
                }
                if (TextHelper.isNonEmpty(apsStatusText)) {
                    params.put("StatusCode_Description", TextHelper.truncateToHundred(apsStatusText));
                }
                if (TextHelper.isNonEmpty(paymentApsResponseMessage)) {
                    params.put("ConfirmationScreen_Success", TextHelper.truncateToHundred(paymentApsResponseMessage));
                }
                if (TextHelper.isNonEmpty(apsStatusCode)) {
                    params.put("Payment_StatusCode", TextHelper.truncateToHundred(apsStatusCode));
                }

                // This reuses the paymentType variable declared in the first case, which is in
                // scope for the whole switch. The result is stored untruncated and may be null.
                paymentType = getPaymentType(savedCard, amountValue, pointsValue, context);
                params.put("Payment_Type", paymentType);

                break;
        }

        // User_ID goes into params, which is passed sixth. For event names outside the switch, it
        // is the only key sent.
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

    public static void trackPointsSelection(
            Context context,
            String eventName,
            String screenName,
            String async,
            BookingDetails bookingDetails,
            String pointsSelection
    ) {
        Map<String, String> eventParams = new HashMap<>();

        Map<String, String> params = new HashMap<>();

        if (bookingDetails != null) {
            eventParams.put("Tournament_OID", TextHelper.truncateToHundred(bookingDetails.getTournamentID()));
            eventParams.put("Transaction_ID", TextHelper.truncateToHundred(bookingDetails.getTxnOid().toString()));
            params.put("Tmnt_Name", bookingDetails.getTournamentName());
        }

        // The string concatenation turns a null selection into the text "null".
        params.put("Tmnt_Points_Selection", "" + pointsSelection);

        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
            String member_id = PreferenceStore.INSTANCE.getSession().getMemberId();
            eventParams.put("User_ID", member_id);
        }

        // As in trackTournamentSignup, eventParams is passed first: the ids and User_ID go sixth,
        // and Tmnt_Name with the selection goes seventh.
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
}
