/*
 * Builds analytics event properties for tee-time booking, coupon and payment screens and hands
 * them to AnalyticsLogger.INSTANCE, through logEvent or, when user-level properties are also
 * needed, through logEventWithProperties. Most methods first read PreferenceStore.INSTANCE and add
 * User_ID from the session's member id when the session has a profile, then copy fields from the
 * booking, slot or coupon models passed in. Values taken from several bookings, slots or players
 * are appended to a StringBuilder with a comma after each, then passed through
 * TextHelper.removeTrailingComma and TextHelper.truncateToHundred before being stored. Methods
 * that switch on the event name fill their booking properties only for the names in their cases;
 * any other name is still logged, with just the properties set outside the switch.
 */
package com.welriza.viya.firebase;

import android.content.Context;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.coupon.model.CouponDetails;
import com.welriza.viya.golf.booking.model.GolfOffersBundle;
import com.welriza.viya.golf.booking.model.SlotAvailability;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.PaymentDetails;
import com.welriza.viya.booking.model.SlotBooking;
import com.welriza.viya.booking.model2.BookingModification2;
import com.welriza.viya.booking.model2.DealDetail;
import com.welriza.viya.booking.model2.RewardPoints;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields, and each method builds fresh maps on every call, so calls need no particular
 * order among themselves; they depend only on the session held by PreferenceStore.INSTANCE.
 */
public class FirebaseEventLogger {
    /**
     * Private so that the class is used only through its static methods.
     */
    private FirebaseEventLogger() {
    }

    // Describes how the booking was paid, from the amount and the part of it covered by points
    public static String paymentMode(double totalAmount, double grandTotal) {
        // Any input that no branch below matches returns this empty string, for example a
        // grandTotal larger than a positive totalAmount, or a negative totalAmount with a zero
        // grandTotal.
        String mode = "";

        double diff = totalAmount - grandTotal;

        // The checks run in order, the first match wins, and they use exact double equality.
        // Worked cases: totalAmount 100 and grandTotal 0 give "Only Card"; 100 and 100 give "Only
        // points"; 100 and 40 give a difference of 60 with a positive grandTotal, so "Points and
        // Card". A totalAmount of 0 gives "No_Payment" whatever grandTotal is, because each
        // earlier check needs either a positive totalAmount or a positive difference together with
        // a positive grandTotal.
        if (totalAmount > 0.0 && grandTotal == 0.0)
            mode = "Only Card";
        else if (totalAmount > 0.0 && grandTotal == totalAmount)
            mode = "Only points";
        else if (diff > 0.0 && grandTotal > 0.0)
            mode = "Points and Card";
        else if (totalAmount == 0.0)
            mode = "No_Payment";

        return mode;
    }

    /**
     * Logs a tee-time coupon event. The slot count from dealDetail, and the coupon id and code
     * from offersBundle, are added only when each of those arguments is non-null.
     */
    public static void logTeeTimeCoupon(Context context, String firebaseEventName, String entryPoint, GolfOffersBundle offersBundle, DealDetail dealDetail, String dateTime) {
        Map<String, String> selectedProperties = new HashMap<>();
        Map<String, String> userProperties = new HashMap<>();
        String discountType = "";

        // The "" + prefix turns the pax value into a string, whatever its type.
        if (dealDetail != null)
            selectedProperties.put("Tee_Time_Slots_Selected", "" + dealDetail.getPax());

        // getGolfOffersRes() is read twice without a check, so any bundle passed in must carry an
        // offers response.
        if (offersBundle != null) {
            selectedProperties.put("Coupon_Discount_TeeTime_Wise", "" + offersBundle.getGolfOffersRes().getCouponId());
            discountType = offersBundle.getGolfOffersRes().getCouponCode();
        }

        // User_ID is filled from the session's member id, and only when the session has a
        // profile. The session itself must be non-null.
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        if (preferenceStore.getSession().getProfileRes() != null)
            selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());

        // The coupon code goes out as the Coupon_Discount_Type user property, separate from the
        // selected properties, and stays empty when offersBundle is null.
        userProperties.put("Coupon_Discount_Type", discountType);
        userProperties.put("Member_As_NonMember", TextHelper.yesOrNo());
        AnalyticsLogger.INSTANCE.logEventWithProperties(context, entryPoint, firebaseEventName, null, null, selectedProperties, userProperties, dateTime);
    }

    /**
     * Logs a failed pay-now attempt. Booking details are collected only for the two pay-now fail
     * names in the switch; the failure type and the member flag are added for any name.
     */
    public static void logPayNowFailure(Context context, String firebaseEventName, BookingModification2 bookingModification, String entryPoint, String sessionId, double grandTotal, String failureType, double totalAmount, String dateTime) {
        StringBuilder clubId = new StringBuilder();
        StringBuilder courseId = new StringBuilder();
        StringBuilder teeTime = new StringBuilder();
        Map<String, String> selectedProperties = new HashMap<>();
        Map<String, String> userProperties = new HashMap<>();

        // Switching on a String throws NullPointerException when firebaseEventName is null; a name
        // matching no case goes straight to the user properties below.
        switch (firebaseEventName) {
            case "NM_BTT_PayNow_Fail":
            case "NM_WC_BTT_PayNow_Fail":
                PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                if (preferenceStore.getSession().getProfileRes() != null)
                    selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());

                if (bookingModification != null) {
                    // The loop covers indices 0 to size()-1, so an empty bookings list adds
                    // nothing; getBookingDetails() itself is not null-checked. Two bookings on
                    // courses 11 and 12 leave courseId holding "11,12," before removeTrailingComma
                    // is called.
                    for (int i = 0; i <= bookingModification.getBookingDetails().size() - 1; i++) {
                        // The club is taken from the first booking only
                        if (i == 0) {
                            clubId.append(bookingModification.getBookingDetails().get(i).getClubID());
                            clubId.append(",");
                        }

                        courseId.append(bookingModification.getBookingDetails().get(i).getCourseID());
                        courseId.append(",");
                        teeTime.append(bookingModification.getBookingDetails().get(i).getBookingTime());
                        teeTime.append(",");
                    }

                    // removeTrailingComma is called on each builder before its toString is taken,
                    // so whatever it changes in the builder shows in the stored value.
                    TextHelper.removeTrailingComma(clubId);
                    selectedProperties.put("Club_ID", TextHelper.truncateToHundred(clubId.toString()));
                    TextHelper.removeTrailingComma(courseId);
                    selectedProperties.put("Course_ID", TextHelper.truncateToHundred(courseId.toString()));
                    TextHelper.removeTrailingComma(teeTime);
                    selectedProperties.put("Tee_Time_Selected", TextHelper.truncateToHundred(teeTime.toString()));
                    // The caller's totalAmount is stored in its double string form, so 250 becomes
                    // "250.0".
                    selectedProperties.put("Viya_Points_Used", TextHelper.truncateToHundred(totalAmount + ""));
                }

                // paymentMode receives this method's grandTotal as its first (totalAmount)
                // parameter and this method's totalAmount as its second (grandTotal) parameter.
                if (bookingModification != null)
                    selectedProperties.put("Payment_Mode", paymentMode(grandTotal, totalAmount));

                // With no session id the key is left out rather than stored as null.
                if (sessionId != null)
                    selectedProperties.put("Session_ID", sessionId);

                break;
        }

        // These run after the switch, so every event name gets the failure type and the member
        // flag, even when no booking data was collected.
        userProperties.put("BTT_PayNow_FailureType", failureType);
        userProperties.put("Member_As_NonMember", TextHelper.yesOrNo());
        AnalyticsLogger.INSTANCE.logEventWithProperties(context, entryPoint, firebaseEventName, null, null, selectedProperties, userProperties, dateTime);

    }

    /**
     * Logs a successful pay-now. For the two success names it records club, course, player count
     * and tee times from the bookings, then the points figure, paid amount, payment mode, session
     * id and reward reference, each under its own null check.
     */
    public static void logPayNowSuccess(Context context, String firebaseEventName, RewardPoints rewardPoints, PaymentDetails paymentDetails, BookingModification2 bookingModification, String entryPoint, double grandTotal, String sessionId, double totalAmount, String dateTime) {
        StringBuilder clubId = new StringBuilder();
        StringBuilder courseId = new StringBuilder();
        StringBuilder playerCount = new StringBuilder();
        StringBuilder teeTime = new StringBuilder();
        StringBuilder amount = new StringBuilder();
        StringBuilder playerTypeId = new StringBuilder();
        Map<String, String> selectedProperties = new HashMap<>();

        // An unlisted or null name behaves as in logPayNowFailure: null throws, and any other name
        // is logged with an empty property map plus the member flag.
        switch (firebaseEventName) {
            case "NM_BTT_PayNow_Success":
            case "NM_WC_BTT_PayNow_Success":
                PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                if (preferenceStore.getSession().getProfileRes() != null)
                    selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());

                if (bookingModification != null) {
                    for (int i = 0; i <= bookingModification.getBookingDetails().size() - 1; i++) {

                        // Player count and club come from the first booking only, while course and
                        // tee time come from every booking; three bookings yield one club and one
                        // player count but three course and three tee-time entries.
                        if (i == 0) {
                            playerCount.append(bookingModification.getBookingDetails().get(i).getPax());
                            playerCount.append(",");

                            clubId.append(bookingModification.getBookingDetails().get(i).getClubID());
                            clubId.append(",");
                        }

                        courseId.append(bookingModification.getBookingDetails().get(i).getCourseID());
                        courseId.append(",");

                        teeTime.append(bookingModification.getBookingDetails().get(i).getBookingTime());
                        teeTime.append(",");

                        for (int m = 0; m <= bookingModification.getBookingDetails().get(i).getPaxDetails().size() - 1; m++) {
                            amount.append(bookingModification.getBookingDetails().get(i).getPaxDetails().get(m).getPrice());
                            amount.append(",");

                            playerTypeId.append(bookingModification.getBookingDetails().get(i).getPaxDetails().get(m).getPlayerTypeID());
                            playerTypeId.append(",");
                        }
                    }

                    TextHelper.removeTrailingComma(clubId);
                    selectedProperties.put("Club_ID", TextHelper.truncateToHundred(clubId.toString()));
                    TextHelper.removeTrailingComma(courseId);
                    selectedProperties.put("Course_ID", TextHelper.truncateToHundred(courseId.toString()));
                    TextHelper.removeTrailingComma(playerCount);
                    selectedProperties.put("No_Of_Players", TextHelper.truncateToHundred(playerCount.toString()));
                    TextHelper.removeTrailingComma(teeTime);
                    selectedProperties.put("Tee_Time_Selected", TextHelper.truncateToHundred(teeTime.toString()));
                }

                // Points used is recorded whenever bookingModification is non-null, even when it
                // holds no bookings.
                if (bookingModification != null)
                    selectedProperties.put("Viya_Points_Used", TextHelper.truncateToHundred(totalAmount + ""));

                // Total_Amount is the amount reported by paymentDetails, not the totalAmount
                // parameter.
                if (paymentDetails != null)
                    selectedProperties.put("Total_Amount", TextHelper.truncateToHundred(paymentDetails.getAmount() + ""));

                // Same argument order as in logPayNowFailure: grandTotal first, totalAmount
                // second.
                if (bookingModification != null)
                    selectedProperties.put("Payment_Mode", paymentMode(grandTotal, totalAmount));

                if (sessionId != null)
                    selectedProperties.put("Session_ID", sessionId);

                // The reward points reference id is logged as Transaction_ID; nothing is added
                // when rewardPoints is null.
                if (rewardPoints != null) {
                    selectedProperties.put("Transaction_ID", rewardPoints.getReferenceId());
                }
                break;
        }
        // Here the member flag is passed as the key and value arguments of logEvent, not through a
        // user-property map.
        AnalyticsLogger.INSTANCE.logEvent(context, entryPoint, firebaseEventName, "Member_As_NonMember", TextHelper.yesOrNo(), selectedProperties, dateTime);

    }

    /**
     * Builds the same properties as logSimpleEvent; the two differ only in the position of the
     * event-name parameter.
     */
    public static void logUserEvent(Context context, String firebaseDiningEventName, String entryPoint, String dateTime) {
        Map<String, String> selectedProperties = new HashMap<>();

        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        if (preferenceStore.getSession().getProfileRes() != null)
            selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());

        // Only User_ID is attached, and only when the session's profile is
        // non-null.
        AnalyticsLogger.INSTANCE.logEvent(context, entryPoint, firebaseDiningEventName, null, null, selectedProperties, dateTime);
    }

    /**
     * Logs a confirm-players result. For the three names listed it records club, player count and
     * holes from the first booking, course and tee time from every booking, player type names from
     * each player, and the terms-and-conditions answer.
     */
    public static void logConfirmPlayers(Context context, String golfEventName, BookingModification2 bookingModification, String tnc, String entryPoint, String dateTime) {
        StringBuilder clubId = new StringBuilder();
        StringBuilder courseId = new StringBuilder();
        StringBuilder noOfPlayers = new StringBuilder();
        StringBuilder noOfHoles = new StringBuilder();
        StringBuilder playerTypeName = new StringBuilder();
        StringBuilder playerTypeId = new StringBuilder();
        StringBuilder timeSelected = new StringBuilder();
        Map<String, String> logProperties = new HashMap<>();

        switch (golfEventName) {
            case "NM_BTT_Confirm_Players_Success":
            case "NM_WC_BTT_Confirm_Players_Fail":
            case "NM_WC_BTT_Confirm_Players_Success":
                PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                if (preferenceStore.getSession().getProfileRes() != null)
                    logProperties.put("User_ID", preferenceStore.getSession().getMemberId());

                // With a null bookingModification only User_ID and TnC can be set, and the member
                // flag is still sent.
                if (bookingModification != null) {
                    for (int i = 0; i <= bookingModification.getBookingDetails().size() - 1; i++) {
                        courseId.append(bookingModification.getBookingDetails().get(i).getCourseID());
                        courseId.append(",");

                        if (i == 0) {
                            clubId.append(bookingModification.getBookingDetails().get(i).getClubID());
                            clubId.append(",");

                            noOfPlayers.append(bookingModification.getBookingDetails().get(i).getPax());
                            noOfPlayers.append(",");

                            noOfHoles.append(bookingModification.getBookingDetails().get(i).getHoles());
                            noOfHoles.append(",");
                        }

                        timeSelected.append(bookingModification.getBookingDetails().get(i).getBookingTime());
                        timeSelected.append(",");


                        // Bookings whose pax details are null are skipped, so Player_Type holds
                        // one name per player across the remaining bookings, in booking order;
                        // bookings of 2 and 3 players give five names.
                        if (bookingModification.getBookingDetails().get(i).getPaxDetails() != null) {
                            for (int j = 0; j <= bookingModification.getBookingDetails().get(i).getPaxDetails().size() - 1; j++) {
                                playerTypeName.append(bookingModification.getBookingDetails().get(i).getPaxDetails().get(j).getPlayerTypeName());
                                playerTypeName.append(",");

                                playerTypeId.append(bookingModification.getBookingDetails().get(i).getPaxDetails().get(j).getPlayerTypeID());
                                playerTypeId.append(",");
                            }

                        }

                    }

                    TextHelper.removeTrailingComma(clubId);
                    logProperties.put("Club_ID", TextHelper.truncateToHundred(clubId.toString()));

                    TextHelper.removeTrailingComma(courseId);
                    logProperties.put("Course_ID", TextHelper.truncateToHundred(courseId.toString()));

                    TextHelper.removeTrailingComma(noOfPlayers);
                    logProperties.put("No_Of_Players", TextHelper.truncateToHundred(noOfPlayers.toString()));

                    TextHelper.removeTrailingComma(noOfHoles);
                    logProperties.put("No_Of_Holes", TextHelper.truncateToHundred(noOfHoles.toString()));

                    TextHelper.removeTrailingComma(playerTypeName);
                    logProperties.put("Player_Type", TextHelper.truncateToHundred(playerTypeName.toString()));

                    TextHelper.removeTrailingComma(timeSelected);
                    logProperties.put("Tee_Time_Selected", TextHelper.truncateToHundred(timeSelected.toString()));
                }

                // tnc is compared with equals, so it must be non-null whenever a listed event name
                // reaches here; any value other than the two accepted ones leaves TnC out.
                if (tnc.equals("Not-Agreed"))
                    logProperties.put("TnC", "Not-Agreed");
                else if (tnc.equals("Agreed"))
                    logProperties.put("TnC", "Agreed");

                break;
        }

        AnalyticsLogger.INSTANCE.logEvent(context, entryPoint, golfEventName, "Member_As_NonMember", TextHelper.yesOrNo(), logProperties, dateTime);
    }

    /**
     * Logs a confirm-time result. Fail names record the coupon id and the club and course ids of
     * the slots; success names also record tee times and per-slot coupon discounts and types. The
     * success branch runs inside a try block, so a failure while reading those is reported and the
     * event is still logged.
     */
    public static void logConfirmTime(Context context, String golfEventName, String couponId, Map<String, Object> slotsAvailabilityResponseModelHashMap, SlotBooking slotBooking, String entryPoint, String dateTime) {
        StringBuilder clubId = new StringBuilder();
        StringBuilder courseId = new StringBuilder();
        StringBuilder teeTime = new StringBuilder();
        StringBuilder myCouponDiscount = new StringBuilder();
        StringBuilder myCouponDiscountType = new StringBuilder();
        Map<String, String> selectedProperties = new HashMap<>();
        Map<String, String> userProperties = new HashMap<>();

        switch (golfEventName) {
            case "NM_BTT_Confirm_Time_Fail":
            case "NM_WC_BTT_Confirm_Time_Fail":
                // The "" + prefix stores the text "null" when couponId is null instead of leaving
                // the key out.
                selectedProperties.put("Coupon_ID", "" + couponId);
                PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                if (preferenceStore.getSession().getProfileRes() != null)
                    selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());

                if (slotBooking != null) {
                    // Club comes from the first slot and courses from every slot; getSlots() is
                    // read without a null check.
                    for (int i = 0; i <= slotBooking.getSlots().size() - 1; i++) {
                        if (i == 0) {
                            clubId.append(slotBooking.getSlots().get(i).getClubID());
                            clubId.append(",");
                        }

                        courseId.append(slotBooking.getSlots().get(i).getCourseID());
                        courseId.append(",");
                    }

                    TextHelper.removeTrailingComma(clubId);
                    selectedProperties.put("Club_ID", TextHelper.truncateToHundred(clubId.toString()));
                    TextHelper.removeTrailingComma(courseId);
                    selectedProperties.put("Course_ID", TextHelper.truncateToHundred(courseId.toString()));
                }
                break;
            case "NM_WC_BTT_Confirm_Time_Success":
            case "NM_BTT_ConfirmTime_Success":
                selectedProperties.put("Coupon_ID", "" + couponId);

                // Any exception here is caught below. Properties put before it stay in the map and
                // are logged; later ones are missing from the event.
                try {
                    if (slotsAvailabilityResponseModelHashMap != null) {
                        // Only map values that are SlotAvailability instances count. Each adds its
                        // discount, but adds its coupon type only when that is non-null, so the
                        // two lists can differ in length; two slots where one lacks a coupon type
                        // give two discounts and one type.
                        for (Object value : slotsAvailabilityResponseModelHashMap.values()) {
                            if (value instanceof SlotAvailability) {
                                if (((SlotAvailability) value).getTimesAvailNonMemResModel().getCouponType() != null) {
                                    myCouponDiscountType.append(((SlotAvailability) value).getTimesAvailNonMemResModel().getCouponType());
                                    myCouponDiscountType.append(",");
                                }

                                myCouponDiscount.append(((SlotAvailability) value).getTimesAvailNonMemResModel().getDiscount());
                                myCouponDiscount.append(",");

                            }
                        }

                        // Coupon_Discount_TeeTime_Wise is set whenever the map is non-null, even
                        // if none of its values was a SlotAvailability.
                        TextHelper.removeTrailingComma(myCouponDiscount);
                        selectedProperties.put("Coupon_Discount_TeeTime_Wise", TextHelper.truncateToHundred(myCouponDiscount.toString()));
                    }


                    PreferenceStore preferenceStore1 = PreferenceStore.INSTANCE;
                    if (preferenceStore1.getSession().getProfileRes() != null)
                        selectedProperties.put("User_ID", preferenceStore1.getSession().getMemberId());

                    if (slotBooking != null) {
                        for (int i = 0; i <= slotBooking.getSlots().size() - 1; i++) {
                            if (i == 0) {
                                clubId.append(slotBooking.getSlots().get(i).getClubID());
                                clubId.append(",");
                            }

                            courseId.append(slotBooking.getSlots().get(i).getCourseID());
                            courseId.append(",");

                            teeTime.append(slotBooking.getSlots().get(i).getBookingTime());
                            teeTime.append(",");
                        }

                        TextHelper.removeTrailingComma(clubId);
                        selectedProperties.put("Club_ID", TextHelper.truncateToHundred(clubId.toString()));
                        TextHelper.removeTrailingComma(courseId);
                        selectedProperties.put("Course_ID", TextHelper.truncateToHundred(courseId.toString()));
                        TextHelper.removeTrailingComma(teeTime);
                        selectedProperties.put("Tee_Time_Selected", TextHelper.truncateToHundred(teeTime.toString()));
                    }
                } catch (Exception e) {
                    // The exception message goes to AppLogger.error and AnalyticsLogger.log, and
                    // the exception itself to AnalyticsLogger.recordException; control then falls
                    // through to the event logging below.
                    AppLogger.error(FirebaseEventLogger.class.getSimpleName(), e.getMessage());
                    AnalyticsLogger.log(e.getMessage());
                    AnalyticsLogger.recordException(e);
                }
                break;
        }


        // Coupon_Discount_Type is put for every event name. It holds coupon types only when the
        // success branch got that far; otherwise it comes from an empty builder.
        TextHelper.removeTrailingComma(myCouponDiscountType);
        userProperties.put("Coupon_Discount_Type", TextHelper.truncateToHundred(myCouponDiscountType.toString()));
        userProperties.put("Member_As_NonMember", TextHelper.yesOrNo());
        AnalyticsLogger.INSTANCE.logEventWithProperties(context, entryPoint, golfEventName, null, null, selectedProperties, userProperties, dateTime);
    }

    /**
     * Logs a coupon's id, description and expiry date with the optional User_ID. couponDetails is
     * not null-checked, so it must be non-null; logCouponSummary builds exactly the same
     * properties.
     */
    public static void logCouponDetails(Context context, String firebaseDiningEventName, String entryPoint, CouponDetails couponDetails, String dateTime) {
        Map<String, String> selectedProperties = new HashMap<>();
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        if (preferenceStore.getSession().getProfileRes() != null)
            selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());

        selectedProperties.put("Coupon_ID", TextHelper.truncateToHundred(couponDetails.getCouponId()));
        selectedProperties.put("Coupon_Details", TextHelper.truncateToHundred(couponDetails.getCouponDescription()));
        selectedProperties.put("Coupon_Validity", TextHelper.truncateToHundred(couponDetails.getCouponExpiryDate()));

        AnalyticsLogger.INSTANCE.logEvent(context, entryPoint, firebaseDiningEventName, null, null, selectedProperties, dateTime);
    }

    /**
     * Builds the same properties as logCouponDetails under whatever event name the caller passes.
     */
    public static void logCouponSummary(Context context, String firebaseDiningEventName, String entryPoint, CouponDetails couponDetails, String dateTime) {
        Map<String, String> selectedProperties = new HashMap<>();
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        if (preferenceStore.getSession().getProfileRes() != null)
            selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());

        selectedProperties.put("Coupon_ID", TextHelper.truncateToHundred(couponDetails.getCouponId()));
        selectedProperties.put("Coupon_Details", TextHelper.truncateToHundred(couponDetails.getCouponDescription()));
        selectedProperties.put("Coupon_Validity", TextHelper.truncateToHundred(couponDetails.getCouponExpiryDate()));

        AnalyticsLogger.INSTANCE.logEvent(context, entryPoint, firebaseDiningEventName, null, null, selectedProperties, dateTime);
    }

    /**
     * Unlike logCouponDetails, a null couponDetails is accepted; the event is then logged with an
     * empty map, since User_ID is also set only inside the check.
     */
    public static void logCouponWithUser(Context context, String firebaseDiningEventName, String entryPoint, CouponDetails couponDetails, String dateTime) {
        Map<String, String> selectedProperties = new HashMap<>();

        if (null != couponDetails) {
            PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
            if (preferenceStore.getSession().getProfileRes() != null)
                selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());

            // The + "" turns the coupon id into a string whatever its type, with a null id
            // becoming "null".
            selectedProperties.put("Coupon_ID", TextHelper.truncateToHundred(couponDetails.getCouponId() + ""));
            selectedProperties.put("Coupon_Validity", TextHelper.truncateToHundred(couponDetails.getCouponExpiryDate()));
            selectedProperties.put("Coupon_Details", TextHelper.truncateToHundred(couponDetails.getCouponDescription()));

        }
        AnalyticsLogger.INSTANCE.logEvent(context, entryPoint, firebaseDiningEventName, null, null, selectedProperties, dateTime);
    }

    /**
     * Logs the ids of the coupons in the list, in list order, as a single comma-joined Coupon_ID.
     */
    public static void logCouponIds(Context context, String firebaseDiningEventName, String entryPoint, List<CouponDetails> couponDetailsList, String dateTime) {
        Map<String, String> selectedProperties = new HashMap<>();
        StringBuilder couponId = new StringBuilder();

        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        if (preferenceStore.getSession().getProfileRes() != null)
            selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());

        // A null list leaves Coupon_ID out, while an empty list still stores a Coupon_ID built
        // from an empty builder. Coupons with ids 5 and 9 build "5,9," before removeTrailingComma
        // is called.
        if (couponDetailsList != null) {
            for (int i = 0; i <= couponDetailsList.size() - 1; i++) {
                couponId.append(couponDetailsList.get(i).getCouponId());
                couponId.append(",");
            }

            TextHelper.removeTrailingComma(couponId);
            selectedProperties.put("Coupon_ID", TextHelper.truncateToHundred(couponId.toString()));
        }

        AnalyticsLogger.INSTANCE.logEvent(context, entryPoint, firebaseDiningEventName, null, null, selectedProperties, dateTime);
    }

    /**
     * Logs a find-availability result from the booking requests in bookingBatch. bookingBatch is
     * dereferenced without a check in both branches, so it must be non-null for the listed names;
     * a null request list only leaves the request-based entries out.
     */
    public static void logFindAvailability(Context context, String golfEventName, BookingBatch bookingBatch, String couponId, String entryPoint, String dateTime) {
        Map<String, String> selectedProperties = new HashMap<>();
        StringBuilder clubId = new StringBuilder();
        StringBuilder courseId = new StringBuilder();
        StringBuilder noOfPlayers = new StringBuilder();
        StringBuilder noOfHoles = new StringBuilder();
        StringBuilder date = new StringBuilder();
        StringBuilder time = new StringBuilder();

        switch (golfEventName) {
            case "NM_BTT_Find_Availability_Fail":
            case "NM_WC_BTT_Find_Availability_Fail":
                // As in logConfirmTime, a null couponId is stored as the text "null".
                selectedProperties.put("Coupon_ID", "" + couponId);
                PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                if (preferenceStore.getSession().getProfileRes() != null)
                    selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());
                if (bookingBatch.getBookingReqModels() != null) {
                    // Fail names record the club of the first request and the course of every
                    // request.
                    for (int i = 0; i <= bookingBatch.getBookingReqModels().size() - 1; i++) {
                        if (i == 0) {
                            clubId.append(bookingBatch.getBookingReqModels().get(i).getClubID());
                            clubId.append(",");
                        }
                        courseId.append(bookingBatch.getBookingReqModels().get(i).getCourseID());
                        courseId.append(",");
                    }

                    TextHelper.removeTrailingComma(clubId);
                    selectedProperties.put("Club_ID", TextHelper.truncateToHundred(clubId.toString()));
                    TextHelper.removeTrailingComma(courseId);
                    selectedProperties.put("Course_ID", TextHelper.truncateToHundred(courseId.toString()));
                }
                break;
            case "NM_BTT_Find_Availability_Success":
            case "NM_WC_BTT_Find_Availability_Success":
                selectedProperties.put("Coupon_ID", "" + couponId);
                PreferenceStore preferenceStore1 = PreferenceStore.INSTANCE;
                if (preferenceStore1.getSession().getProfileRes() != null)
                    selectedProperties.put("User_ID", preferenceStore1.getSession().getMemberId());
                // Success adds players, holes, date and time, all from the first request only,
                // while courses come from every request; two requests on courses 3 and 4 give one
                // date and one time but "3,4," for courses.
                if (bookingBatch.getBookingReqModels() != null) {
                    for (int i = 0; i <= bookingBatch.getBookingReqModels().size() - 1; i++) {
                        courseId.append(bookingBatch.getBookingReqModels().get(i).getCourseID());
                        courseId.append(",");

                        if (i == 0) {
                            clubId.append(bookingBatch.getBookingReqModels().get(i).getClubID());
                            clubId.append(",");

                            noOfPlayers.append(bookingBatch.getBookingReqModels().get(i).getPax());
                            noOfPlayers.append(",");

                            noOfHoles.append(bookingBatch.getBookingReqModels().get(i).getHoles());
                            noOfHoles.append(",");

                            date.append(bookingBatch.getBookingReqModels().get(i).getBookingDate());
                            date.append(",");

                            time.append(bookingBatch.getBookingReqModels().get(i).getBookingTime());
                            time.append(",");
                        }
                    }

                    TextHelper.removeTrailingComma(clubId);
                    selectedProperties.put("Club_ID", TextHelper.truncateToHundred(clubId.toString()));

                    TextHelper.removeTrailingComma(courseId);
                    selectedProperties.put("Course_ID", TextHelper.truncateToHundred(courseId.toString()));

                    TextHelper.removeTrailingComma(noOfPlayers);
                    selectedProperties.put("No_Of_Players", TextHelper.truncateToHundred(noOfPlayers.toString()));

                    TextHelper.removeTrailingComma(noOfHoles);
                    selectedProperties.put("No_Of_Holes", TextHelper.truncateToHundred(noOfHoles.toString()));

                    TextHelper.removeTrailingComma(date);
                    selectedProperties.put("Booking_Date", TextHelper.truncateToHundred(date.toString()));

                    TextHelper.removeTrailingComma(time);
                    selectedProperties.put("Booking_Time", TextHelper.truncateToHundred(time.toString()));
                }


                break;
        }

        // The member flag travels as the key and value arguments of logEvent, as in
        // logPayNowSuccess.
        AnalyticsLogger.INSTANCE.logEvent(context, entryPoint, golfEventName, "Member_As_NonMember", TextHelper.yesOrNo(), selectedProperties, dateTime);

    }

    /**
     * Adds the same three coupon fields as logCouponDetails, but only when couponDetails is
     * non-null; User_ID is added either way.
     */
    public static void logCouponDetailsOptional(Context context, String firebaseDiningEventName, CouponDetails couponDetails, String entryPoint, String dateTime) {
        Map<String, String> selectedProperties = new HashMap<>();
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        if (preferenceStore.getSession().getProfileRes() != null)
            selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());

        if (couponDetails != null) {
            // The "" + prefix would turn a null result from truncateToHundred into the text
            // "null".
            selectedProperties.put("Coupon_ID", "" + TextHelper.truncateToHundred(couponDetails.getCouponId()));
            selectedProperties.put("Coupon_Details", "" + TextHelper.truncateToHundred(couponDetails.getCouponDescription()));
            selectedProperties.put("Coupon_Validity", "" + TextHelper.truncateToHundred(couponDetails.getCouponExpiryDate()));
        }

        AnalyticsLogger.INSTANCE.logEvent(context, entryPoint, firebaseDiningEventName, null, null, selectedProperties, dateTime);
    }

    /**
     * Logs the points selection as the BTT_Points_Selection user property together with the member
     * flag; the optional User_ID is the only selected property. entryPoint comes before the event
     * name in this signature.
     */
    public static void logPointsSelection(Context context, String entryPoint, String golfEventName, String pointsSelection, String dateTime) {
        Map<String, String> selectedProperties = new HashMap<>();
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        if (preferenceStore.getSession().getProfileRes() != null)
            selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());

        Map<String, String> userProperties = new HashMap<>();

        userProperties.put("BTT_Points_Selection", pointsSelection);
        userProperties.put("Member_As_NonMember", TextHelper.yesOrNo());

        AnalyticsLogger.INSTANCE.logEventWithProperties(context, entryPoint, golfEventName, null, null, selectedProperties, userProperties, dateTime);
    }

    /**
     * Logs any event name with only the optional User_ID and no member flag.
     */
    public static void logSimpleEvent(Context context, String entryPoint, String eventName, String dateTime) {
        Map<String, String> selectedProperties = new HashMap<>();
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        if (preferenceStore.getSession().getProfileRes() != null)
            selectedProperties.put("User_ID", preferenceStore.getSession().getMemberId());

        AnalyticsLogger.INSTANCE.logEvent(context, entryPoint, eventName, null, null, selectedProperties, dateTime);
    }
}
