/*
 * Holds the tournament booking logic behind the screens: price and redeem arithmetic, partner and
 * profile checks, the list of payment choices, the payment request, a calendar entry and the
 * grouping of tournaments by month. The class keeps no fields of its own; it reads strings through
 * ViyaApp and the user's point balance and phone code from PreferenceStore's session. Payment
 * entries built by buildPaymentModes carry type 118 (saved card) or 119 (new card), and the same
 * codes steer onPaymentModeSelected, validatePayment and buildPaymentRequest. The month keys from
 * getExpiryMonths are meant to be passed to groupSlotsByMonth. Checks return an RxJava Single, so
 * each runs only when subscribed.
 */
package com.welriza.viya.tournament.booking.usecase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.PhoneEmailValidator;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusMessage;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.databinding.ProductDetailBinding4;
import com.welriza.viya.payment.model.SavedCard;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.model.price.Price;
import com.welriza.viya.card.model.CardDetails;
import com.welriza.viya.card.model.PaymentRequest;
import com.welriza.viya.booking.model3.BookingDetails;
import com.welriza.viya.booking.model3.PlayerPartner;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.booking.model3.TournamentBooking;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.tournament.booking.detail.TournamentConfirmationFragment;
import com.welriza.viya.tournament.viewmodel.PaymentViewModel;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.CalendarEvents;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.tt.util.horizontalcalendar.model.CalendarEvent;
import com.wasl.viya.app.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.koin.core.Koin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class BookingUseCase implements BaseUseCase {

    /**
     * Subtracts the redeem request's points worth, parsed as a double, from the subtotal; for
     * example 200.0 with a worth of "50" gives 150.0. A null request leaves the subtotal
     * unchanged, and nothing keeps the result from going below zero.
     */
    public double applyHandicapDeduction(RedeemRequest redeemRequest, double subTotal) {
        if (redeemRequest != null) {
            return subTotal - FormatUtils.INSTANCE.parseDouble(redeemRequest.getRedeemPointsWorth());
        }
        return subTotal;
    }

    /**
     * An empty list passes, and a handicap equal to the maximum still passes; only a value
     * strictly above it fails, and the loop stops at the first such partner.
     */
    public boolean isWithinHandicapLimit(List<PlayerPartner> partners, double maxHandicap) {
        for (PlayerPartner partner : partners) {
            if (FormatUtils.INSTANCE.parseDouble(partner.getPartnerHandicap()) > maxHandicap) {
                return false;
            }
        }
        return true;
    }

    /**
     * A list with no items passes. A missing or empty first name, last name or handicap fails; the
     * getters give "" for a missing value.
     */
    public boolean hasValidEntries(List<PlayerPartner> partners) {
        if (TextHelper.hasItems(partners)) {
            for (PlayerPartner partner : partners) {
                if (partner.getPartnerFName() == null) {
                    return false;
                }
                if (partner.getPartnerLName() != null && partner.getPartnerLName().isEmpty()) {
                    return false;
                }
                if (partner.getPartnerFName() != null && partner.getPartnerFName().isEmpty()) {
                    return false;
                }
                if (partner.getPartnerHandicap() == null || partner.getPartnerHandicap().isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A null booking gives an empty list. Otherwise saved cards come first in their given order,
     * and the single new-card entry is always added last, even when there are no saved cards.
     */
    public List<SavedCard> buildPaymentModes(BookingDetails bookingData) {
        List<SavedCard> paymentModes = new ArrayList<>();

        if (bookingData != null) {
            // 118 marks a saved card entry, 119 the entry for paying with a new card
            if (TextHelper.hasItems(bookingData.getCardDetails())) {
                for (int i = 0; i < bookingData.getCardDetails().size(); i++) {
                    SavedCard paymentModeData = new SavedCard();
                    paymentModeData.setViewType(118);
                    paymentModeData.setPaymentType(118);
                    // The card number stands in as the label shown for the entry.
                    paymentModeData.setPaymentName(bookingData.getCardDetails().get(i).getCardNumber());
                    paymentModeData.setCardDetail(bookingData.getCardDetails().get(i));
                    paymentModes.add(paymentModeData);
                }
            }
            SavedCard addNewCard = new SavedCard();
            addNewCard.setViewType(119);
            addNewCard.setPaymentType(119);
            addNewCard.setPaymentName(ViyaApp.getInstance().getString(R.string.cards));
            paymentModes.add(addNewCard);
        }
        return paymentModes;
    }

    /**
     * Returns null when no slot is chosen. The start date and time are joined with a space and
     * parsed by DateUtils2 from the first pattern to the second, and the end is the start plus 4 ×
     * 60 × 60 × 1000 ms.
     */
    public Uri buildCalendarUri(TournamentBooking selectedSlot, ProductDetailBinding4 productDetailBinding, TournamentConfirmationFragment fragment) {
        if (selectedSlot != null) {
            String title = ViyaApp.getInstance().getString(R.string.app_name) + " " + selectedSlot.getCourseName();
            String dateTimeString = selectedSlot.getStartDate() + " " + selectedSlot.getStartTime();
            long startTimeMillis = DateUtils2.parseToMillis(
                    "yyyy-MM-dd hh:mm",
                    "yyyy-MM-dd HH:mm",
                    dateTimeString
            );

            // the calendar entry spans four hours
            long endMillis = startTimeMillis + 14400000L;

            CalendarEvent calendarEvent = new CalendarEvent();
            // The binding's root view and the fragment's activity go into the event for
            // CalendarEvents to use when building the Uri.
            calendarEvent.setView(productDetailBinding.getRoot());
            calendarEvent.setTitle(title);
            calendarEvent.setStartTime(startTimeMillis);
            calendarEvent.setEndTime(endMillis);
            calendarEvent.setContext(fragment.getActivity());

            return CalendarEvents.createEvent(calendarEvent);
        }
        return null;
    }

    /**
     * Picks the saved-card branch only when the entry has type 118 and still holds its card
     * detail; any other entry, including null, is sent as a new card.
     */
    public PaymentRequest buildPaymentRequest(SavedCard selectedPayment, double totalAmount, String logoStr, Integer userId, String userPriceOutlet) {

        PaymentRequest paymentUseCaseDetail = new PaymentRequest();

        if (selectedPayment != null && selectedPayment.getPaymentType() == 118
                && selectedPayment.getCardDetail() != null) {

            com.welriza.viya.model.price.CardDetails cards = new com.welriza.viya.model.price.CardDetails();
            CardDetails sourceCard = selectedPayment.getCardDetail();
            cards.setCardholderName(sourceCard.getCardHolderName());
            cards.setScheme(sourceCard.getCardType());
            cards.setCardToken(sourceCard.getCardToken());
            cards.setMaskedPan(sourceCard.getCardNumber());
            // The saved card carries the CVV typed for this payment, and the flag asks for the
            // security code to be captured again.
            cards.setRecaptureCsc(true);
            cards.setExpiry(sourceCard.getExpiry());
            cards.setCvv(selectedPayment.getCvvNumber());

            paymentUseCaseDetail.setIsSavedCardSelected("YES");
            paymentUseCaseDetail.setPaymentMode("SAVED_CARD");
            paymentUseCaseDetail.setSavedCard(cards);
        } else {

            // For a new card the flag follows the "save card" checkbox, and with no selection at
            // all it defaults to "YES".
            if (selectedPayment != null) {
                if (selectedPayment.isSaveCardChecked()) {
                    paymentUseCaseDetail.setIsSavedCardSelected("YES");
                } else {
                    paymentUseCaseDetail.setIsSavedCardSelected("NO");
                }
            } else {
                paymentUseCaseDetail.setIsSavedCardSelected("YES");
            }

            paymentUseCaseDetail.setPaymentMode("NEW_CARD");

        }

        paymentUseCaseDetail.setBusinessType("TOURNAMENT");
        paymentUseCaseDetail.setOutlet(userPriceOutlet);
        // The value passed in as logoStr becomes the order id.
        paymentUseCaseDetail.setOrderId(logoStr);
        paymentUseCaseDetail.setAction("AUTH");

        Price price = new Price();
        price.setCurrencyCode(ViyaApp.getInstance().getResources().getString(R.string.aed));
        // The amount is sent as Java's default double text, so 150 becomes "150.0" and 99.5
        // becomes "99.5".
        price.setValue("" + totalAmount);

        paymentUseCaseDetail.setModel(price);
        // String.valueOf on a null Integer gives the text "null" here, not an exception.
        paymentUseCaseDetail.setTransactionOid(String.valueOf(userId));

        return paymentUseCaseDetail;
    }

    /**
     * Turns each tournament's start date into a year-month key, so a start date in the
     * "yyyy-MM-dd" form yields its first seven characters.
     */
    public List<String> getExpiryMonths(TournamentListResponse tournamentListResponse) {
        List<String> expiryMonthListAll = new ArrayList<>();
        try {
            for (TournamentListResponse.TournamentItem tournamentItem : tournamentListResponse.getTournamentList()) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date date = simpleDateFormat.parse(tournamentItem.getStartDate());
                CharSequence stringDate = DateFormat.format("yyyy-MM", date);
                expiryMonthListAll.add((String) stringDate);
            }
        }  catch (ParseException e) {
            AppLogger.error(BookingUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Removing duplicates through a HashSet drops the list's order, so callers must not rely
        // on the months being sorted.
        HashSet<String> hashSet = new HashSet<>(expiryMonthListAll);
        expiryMonthListAll.clear();
        expiryMonthListAll.addAll(hashSet);

        return expiryMonthListAll;
    }

    /**
     * Returns 0 when the view model has no amount or the rounded point balance is not above zero.
     * Otherwise the chosen amount is matched against the total, exact or rounded, then against the
     * point balance, rounded or exact; a match returns the unrounded figure, so a rounded 120
     * matching a total of 119.6 returns 119.6. With no match the chosen amount itself is returned.
     */
    public double resolveTotalAmount(PaymentViewModel viewModel, String totalPrice) {
        if (viewModel.getAmount().getValue() != null && FormatUtils.INSTANCE.roundOff(
                PreferenceStore.INSTANCE.getSession().getPointBalanceWorth()
        ) > 0) {
            double getTotalAmount = FormatUtils.INSTANCE.parseDouble(totalPrice);
            if (viewModel.getAmount().getValue() == getTotalAmount
                    || viewModel.getAmount().getValue() == FormatUtils.INSTANCE.roundOff(getTotalAmount)) {
                return getTotalAmount;
            } else if (FormatUtils.INSTANCE.roundOff(PreferenceStore.INSTANCE.getSession().getPointBalanceWorth()) == viewModel.getAmount().getValue()) {
                return PreferenceStore.INSTANCE.getSession().getPointBalanceWorth();
            } else if (PreferenceStore.INSTANCE.getSession().getPointBalanceWorth() == viewModel.getAmount().getValue()) {
                return PreferenceStore.INSTANCE.getSession().getPointBalanceWorth();
            } else {
                return viewModel.getAmount().getValue();
            }
        }
        return 0;
    }

    /**
     * Renders a layout off screen into a drawable, with the slot limit written into its progress
     * text.
     */
    public Drawable captureViewAsDrawable(String slotLimit, View view) {
        TextView textView = view.findViewById(R.id.tvProgress);
        textView.setText("" + slotLimit);
        // Measuring with UNSPECIFIED lets the view take its natural size; layout must follow
        // before draw, or it draws with no size. A view that measures to zero width or height
        // makes createBitmap throw.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);

        return new BitmapDrawable(ViyaApp.getInstance().getResources(), returnedBitmap);
    }

    /**
     * The response data is cast to SavedCard, so any other type throws. Both payment codes set the
     * same status and enable the action; other codes and null data leave the view model untouched.
     */
    public void onPaymentModeSelected(ApiResponse response, PaymentViewModel paymentViewModel) {
        final SavedCard paymentData = (SavedCard) response.getData();
        if (paymentData == null) {
            return;
        }

        switch (paymentData.getPaymentType()) {
            case 118:
            case 119:
                paymentViewModel.statusText.setValue("T3");
                paymentViewModel.isEnabled.setValue(true);
                break;
            default:
                break;
        }
    }


    /**
     * Keys drop the dash, so "yyyy-MM" becomes "yyyyMM"; since the TreeMap sorts its keys as
     * strings, months come out in date order.
     */
    public Map groupSlotsByMonth(List<String> expiryMonth, TournamentListResponse tournamentListResponse) {
        Map<String, List<TournamentListResponse.TournamentItem>> groupDateList = new TreeMap<>();
        try {
            for (int i = 0; i < expiryMonth.size(); i++) {
                List<TournamentListResponse.TournamentItem> slotsAccordingToMonthYear = new ArrayList<>();
                String stringMonthYear = expiryMonth.get(i).split("-")[0].concat(expiryMonth.get(i).split("-")[1]);

                for (int j = 0; j < tournamentListResponse.getTournamentList().size(); j++) {
                    // A tournament joins the month when the year and month parts of its start date
                    // match the key.
                    String subStringMonthYear = tournamentListResponse.getTournamentList().get(j).getStartDate().split("-")[0].concat(tournamentListResponse.getTournamentList().get(j).getStartDate().split("-")[1]);
                    if (stringMonthYear.equalsIgnoreCase(subStringMonthYear)) {
                        slotsAccordingToMonthYear.add(tournamentListResponse.getTournamentList().get(j));
                    }
                }

                // Sorting by the date text works because "yyyy-MM-dd" compares the same as text
                // and as a date.
                Collections.sort(slotsAccordingToMonthYear, (first, second) -> first.getStartDate().compareTo(second.getStartDate()));
                // The exchange passes order entries that share a start date by their start time.
                // Because the list is already sorted by date, those entries sit next to each
                // other, so each swap only reorders times within one day.
                for (int p = 0; p < slotsAccordingToMonthYear.size() - 1; p++) {
                    for (int k = p + 1; k < slotsAccordingToMonthYear.size(); k++) {
                        if (slotsAccordingToMonthYear.get(p).getStartDate().equalsIgnoreCase(slotsAccordingToMonthYear.get(k).getStartDate())) {
                            if (slotsAccordingToMonthYear.get(p).getStartTime().compareTo(slotsAccordingToMonthYear.get(k).getStartTime()) > 0) {
                                Collections.swap(slotsAccordingToMonthYear, p, k);
                            }
                        }
                    }
                }

                groupDateList.put(stringMonthYear, slotsAccordingToMonthYear);
            }
        } catch (Exception e) {
            AppLogger.error(BookingUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return groupDateList;
    }

    /**
     * The check runs again on each subscription and always ends in success; a failed check is
     * reported inside the StatusMessage, not as an error.
     */
    public Single<StatusMessage> validatePayment(SavedCard data) {
        return Single.create(emitter -> emitPaymentValidation(data, emitter));
    }

    private void emitPaymentValidation(SavedCard data, io.reactivex.SingleEmitter<StatusMessage> emitter) throws Exception {
        StatusMessage statusMessage = validatePaymentMode(data);
        emitter.onSuccess(statusMessage);
    }

    /**
     * Gives one of three results: an empty or null value asks for a handicap, a value above the
     * user's grade fails with the grade appended to the message, and any other value passes,
     * including one equal to the grade.
     */
    public Single<StatusMessage> validateHandicap(String handIcapStr, double userGrade) {
        return Single.create(new SingleOnSubscribe<StatusMessage>() {
            @Override
            public void subscribe(SingleEmitter<StatusMessage> emitter) throws Exception {
                StatusMessage statusMessage;
                if (handIcapStr != null && !handIcapStr.isEmpty() && FormatUtils.INSTANCE.parseDouble(handIcapStr) > userGrade) {
                    statusMessage = new StatusMessage(false, ViyaApp.getInstance().getString(R.string.handicap_value_should_be_lesser) + " " + userGrade, ResultStatus.ERROR_HANDICAP);
                    emitter.onSuccess(statusMessage);
                } else if (handIcapStr != null && !handIcapStr.isEmpty()) {
                    statusMessage = new StatusMessage(true, "", ResultStatus.SUCCESS);
                    emitter.onSuccess(statusMessage);
                } else {
                    statusMessage = new StatusMessage(false, ViyaApp.getInstance().getString(R.string.please_enter_handicap), ResultStatus.ERROR_HANDICAP);
                    emitter.onSuccess(statusMessage);
                }
            }
        });
    }

    public Single<StatusMessage> validateProfileForm(String fName, String lName, String mobile, String email, String handicapValue, double userGrade) {
        return Single.create(new SingleOnSubscribe<StatusMessage>() {
            @Override
            public void subscribe(SingleEmitter<StatusMessage> emitter) throws Exception {
                StatusMessage message = validateBookingForm(fName, lName, mobile, email, handicapValue, userGrade);
                emitter.onSuccess(message);
            }
        });
    }

    /**
     * Checks fields in a fixed order and returns only the first failure, so a form with a bad name
     * and a bad email reports just the name.
     */
    private StatusMessage validateBookingForm(String fName, String lName, String mobile, String email, String handicapValue, double handIcapVal) {
        // Any value containing the text "null" is refused, which catches a null that was turned
        // into a string before reaching here.
        if (fName == null || fName.isEmpty() || fName.contains("null")) {
            return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.empty_error_fname), ResultStatus.ERROR_FNAME);
        } else if (lName == null || lName.isEmpty() || lName.contains("null")) {
            return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.empty_error_lname), ResultStatus.ERROR_LNAME);
        } else if (mobile == null || mobile.isEmpty() || mobile.contains("null")) {
            return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.empty_mobile_error), ResultStatus.ERROR_MOBILE);
        } else if (!isParsableNumber(mobile) || !PhoneEmailValidator.isValidPhone(String.valueOf(Long.parseLong(mobile)), PreferenceStore.INSTANCE.getSession().getCountryPhoneCode())) {
            return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.error_invalid_mobile), ResultStatus.ERROR_MOBILE);
        } else if (PhoneEmailValidator.startsWithZero(mobile)) {
            return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.error_invalid_mobile), ResultStatus.ERROR_MOBILE);
        } else if (email == null || email.isEmpty() || email.contains("null")) {
            return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.empty_error_email_address), ResultStatus.EMPTY_EMAIL);
        } else if (!PhoneEmailValidator.isValidEmail(email)) {
            return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.empty_valid_email_address), ResultStatus.EMPTY_EMAIL);
        } else if (handicapValue == null || handicapValue.isEmpty()) {
            return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.please_enter_handicap), ResultStatus.ERROR_HANDICAP);
        } else if (FormatUtils.INSTANCE.parseDouble(handicapValue) > handIcapVal) {
            return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.handicap_value_should_be_lesser) + " " + handIcapVal,ResultStatus.ERROR_HANDICAP);
        }

        return new StatusMessage(true, "", ResultStatus.SUCCESS);
    }

    /**
     * Long.parseLong also accepts a leading sign, so "-12" and "+12" pass, while more than 19
     * digits or any space fails.
     */
    private static boolean isParsableNumber(String value) {
        try {
            Long.parseLong(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Only saved-card entries (view type 118) need a CVV, which must be non-empty and then three
     * or four characters long; a new-card entry passes with no further check.
     */
    private StatusMessage validatePaymentMode(SavedCard selectedData) {
        if (selectedData == null) {
            return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.please_select_payment_mode), ResultStatus.ERROR_PAYMENT_MODE);
        } else if (selectedData.getViewType() == 118) {
            if (TextHelper.isNonEmpty(selectedData.getCvvNumber())) {
                if (!TextHelper.isThreeOrFourChars(selectedData.getCvvNumber())) {
                    return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.enter_full_cvv), ResultStatus.ERROR_PAYMENT_MODE);
                }
            } else {
                return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.please_enter_cvv_number), ResultStatus.ERROR_PAYMENT_MODE);
            }
        }

        // Success here carries ResultStatus.OK and the text "SUCCESS", unlike the form checks,
        // which use ResultStatus.SUCCESS with an empty message.
        return new StatusMessage(true, "SUCCESS", ResultStatus.OK);
    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
