/*
 * Runs the payment and confirmation screen for a non-member tee-time booking or booking change.
 * onViewCreated copies the arguments into fields. refreshPriceDisplay, updateBalanceViews and
 * updatePriceViews then compute the total and the points discount and set amountDue, which the
 * labels, the pay button and the payment-mode list all follow. The pay button locks the slot
 * through the view model, and each result comes back through handleNetworkEvent, keyed by the
 * request kind in getError. A successful lock goes through the time dialog and retryPaymentFlow,
 * then through card order creation if money is due, points blocking and the booking request.
 * Failures after a lock send an unlock request, and its result decides the last dialog. The fields
 * lockResponse, amountDue, orderReferenceId, errorMessage and errorCode carry state between these
 * asynchronous steps.
 */
package com.welriza.viya.golf.confirmtime;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.addon.ui.NonMemberPaymentAdapter;
import com.welriza.viya.booking.model.PaymentDetails;
import com.welriza.viya.booking.model.SlotLockRequest;
import com.welriza.viya.booking.model2.AvailabilityResponse;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.BookingDetails;
import com.welriza.viya.booking.model2.BookingModification;
import com.welriza.viya.booking.model2.BookingModification2;
import com.welriza.viya.booking.model2.BookingResult;
import com.welriza.viya.booking.model2.RewardPoints;
import com.welriza.viya.booking.model2.UnlockResponse;
import com.welriza.viya.booking.model3.PointsStatus;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.card.model.PaymentRequest;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.ErrorDetail;
import com.welriza.viya.core.network.ErrorResponse;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.PlayerScreenBinding;
import com.welriza.viya.firebase.FirebaseEventLogger;
import com.welriza.viya.golf.booking.model.BookingSummary2;
import com.welriza.viya.golf.booking.model.SlotAvailability;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DeviceInfo;
import com.welriza.viya.helpers.ErrorMessages;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.payment.adapter.PaymentModeAdapter;
import com.welriza.viya.payment.model.SavedCard;
import com.welriza.viya.payment.order.CreateOrderHandler;
import com.welriza.viya.teetime.viewmodel.TeeTimeBookingViewModel;
import com.welriza.viya.util.alertDialog.CongratsDialog;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.tt.util.marker.MarkerAdapter;
import com.tt.util.marker.MarkerParser;
import com.tt.util.timewheel.WheelConstants;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;

import retrofit2.Response;

/**
 * Also acts as the payment callback listener: onCreateView registers it with the host activity,
 * and the adapters receive it as a listener, so order-handler and payment-mode events arrive in
 * onResult. Clicks on the back area, the dropdown, the pay button and the loading overlay all go
 * to onClick.
 */
public class BookingFragment extends BaseFragment implements View.OnClickListener, CommonCallBackListner {

    /**
     * Replaced by the "PLAYER_LISt" argument and passed to the summary adapter each time
     * setupSummaryList runs.
     */
    List<BookingDetails> playerList = new ArrayList<>();
    /**
     * Passed to calculateTotalPayable whenever refreshPriceDisplay recomputes the payable total.
     */
    private int defaultPlayerId;
    /**
     * Becomes true only when onCreateView reuses an existing binding. It then blocks the one-time
     * setup in onViewCreated and bindViews and stops a new uuid from being made, so a return to
     * this fragment keeps the screen state and analytics id.
     */
    boolean isViewCreated;
    /**
     * Kept across view recreation: while it is non-null, onCreateView returns the same root
     * instead of inflating a new layout.
     */
    PlayerScreenBinding binding;
    /**
     * Injected lazily through Koin; every getValue call in this class works on the same view model
     * instance, so LiveData values and observers are shared across the whole flow.
     */
    private Lazy<TeeTimeBookingViewModel> viewModelLazy = KoinJavaComponent.inject(TeeTimeBookingViewModel.class);
    private Lazy<BookingPriceUseCase> repositoryLazy = KoinJavaComponent.inject(BookingPriceUseCase.class);
    /**
     * Inflated once in bindViews and handed to createThumbDrawable as the template for the label
     * drawn on the seek bar thumb. It must exist before setupSeekBar or updatePriceViews builds a
     * thumb.
     */
    private View seekThumbView;
    /**
     * Read from "PassModel". Its total payable amount is overwritten by refreshPriceDisplay and
     * read by every price calculation and request builder here.
     */
    private BookingModification2 bookingDetails;
    /**
     * Payable base minus the points discount, set in updatePriceViews. A value of zero or less
     * means no card payment: the pay button then reads "proceed", and retryPaymentFlow books
     * without creating an order.
     */
    double amountDue;
    private Activity hostActivity;
    private NonMemberPaymentAdapter summaryAdapter;
    private Map<String, Integer> nonMemberCouponMap;
    /**
     * Supplies the old booking price, modification charge, booking reference, outlet id and
     * payment modes. refreshPriceDisplay reads its old price in every flow, not only when
     * modifying.
     */
    private BookingModification playerTypeResponse;
    private ArrayList<SlotAvailability> selectedSlots;
    /**
     * Each dialog is kept so that a copy still showing is dismissed and nulled before a new one is
     * built, and so its own callback can dismiss it.
     */
    private CustomDialog timeDialog, priceChangeDialog, couponExpiredDialog, pointFailureDialog, extraAmountDialog;
    private HideBottomNavigation bottomNavigationHider;
    /**
     * Most the booking allows to be paid with points. updateBalanceViews sets it, and it can lower
     * the seek bar maximum below the balance.
     */
    double availablePointsAmount;
    private RewardPoints bookingResponse;
    /**
     * A fresh bundle is made on every onViewCreated. Navigation methods fill it and hand it to the
     * next fragment, so keys put there earlier carry over.
     */
    private Bundle fragmentArguments;
    private Map<String, Object> offerList;
    private CongratsDialog congratsDialog;
    /**
     * Status code from a failed card payment. When it equals 1, the unlock result shows no dialog.
     * retryPaymentFlow resets it to 0.
     */
    private int errorCode;
    /**
     * errorMessage is stored when a booking or payment fails and shown once the following unlock
     * request returns; comeFromFlow selects the "MODIFY" and "COUPON_REDEEM_FLOW" branches
     * throughout.
     */
    private String errorMessage, comeFromFlow, uniqueReference;
    private BookingSummary2 bookingListModel;

    private boolean isComingFromCouponFlow;
    private PointsStatus blockPointResponse;
    /**
     * Order reference used by the last booking request. proceedPayment compares it with
     * orderReferenceId to skip a repeat booking for the same order.
     */
    private String lastOrderReferenceId;
    /**
     * Result of the lock request. Later requests read it: points blocking, unlock, payment, and
     * the remaining point balance.
     */
    private BookingResult lockResponse;
    private ArrayList<Integer> defaultHolesList;
    /**
     * Set by ORDER_REFERENCE_ID or SAVEDCARD_SUCCESS from the order handler, and cleared to null
     * when nothing is due.
     */
    private String orderReferenceId = "";
    private PaymentDetails paymentResult;
    private SavedCard selectedPaymentMode;
    /**
     * Discount last parsed from the discount label. Above zero, handlePayNow blocks points before
     * booking.
     */
    private double selectedPointsAmount = 0;
    /**
     * Generated on first creation only and sent with every pay-now analytics event, so events from
     * one visit share an id.
     */
    private String uuid = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse path: the cached root is returned and isViewCreated is set, so onViewCreated skips
        // the view setup. This path does not register the callback listener again.
        if (binding != null) {
            isViewCreated = true;
            HomeActivity.setStateAction(36);
            return binding.getRoot();
        }
        if (!isViewCreated) {
            uuid = DeviceInfo.generateUuid();
        }
        // The host must be a HomeActivity for the cast below. Registering here sends the
        // activity's payment callbacks to onResult.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        ((HomeActivity) hostActivity).setCallBackListener(this);
        HomeActivity.setStateAction(36);
        return binding.getRoot();
    }

    /**
     * Runs on every view creation. It rereads the arguments, but onPause clears them, so on a
     * return visit getArguments is null and the fields keep their earlier values.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentArguments = new Bundle();
        // Marks the app as inside the booking flow. Only the non-member path of
        // navigateAfterCoupon sets it back to false.
        AppUtils.setInBookingFlow(true);
        if (getArguments() != null) {
            defaultHolesList = getArguments().getIntegerArrayList("DEFAULT_HOLES_LIST");
            isComingFromCouponFlow = getArguments().getBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW");
            comeFromFlow = getArguments().getString("IS_COME_FROM");
            bookingDetails = getArguments().getParcelable("PassModel");
            uniqueReference = getArguments().getString("UNIQUE_REF");
            // Unchecked casts: the callers must put maps with these key and value types under
            // these keys.
            offerList = (Map<String, Object>) getArguments().getSerializable("OFFER_LIST");
            nonMemberCouponMap = (Map<String, Integer>) getArguments().getSerializable("isReedemptionMap");
            defaultPlayerId = getArguments().getInt("dafaultPlayerId");
            playerList = getArguments().getParcelableArrayList("PLAYER_LISt");
            playerTypeResponse = getArguments().getParcelable("PLAYER_TYPE_RES");
            selectedSlots = getArguments().getParcelableArrayList("SELECTED_SLOT_LIST");
        }
        // The booking list model is read only for a modification; in other flows it stays null and
        // is passed as null to buildBookingRequest.
        if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("MODIFY") && getArguments() != null) {
            bookingListModel = getArguments().getParcelable("BOOKING_LIST_MODEL");
        }
        // Order matters. In the modify flow, setupViews writes the modification charge into
        // timeText before bindViews computes prices, because calculateModifyAmount parses that
        // label. setupSummaryList needs a non-null bookingDetails.
        if (!isViewCreated) {
            setupViews();
            bindViews();
            bindPayClick();
            setupSummaryList();
        }

    }

    /**
     * The pay button's clicks go to onClick, which branches on the view id.
     */
    protected void bindPayClick() {
        binding.artistText.setOnClickListener(this);
    }

    protected int getLayoutId() {
        return R.layout.fragment_non_member_payment;
    }

    /**
     * In the modify flow, shows the old price and the modification charge, makes the price
     * breakdown expandable, and hides the controls layout. Otherwise it shows the plain payment
     * title and hides the breakdown. The back area and the step indicator are set up in both
     * flows.
     */
    protected void setupViews() {

        if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("MODIFY")) {
            binding.menuInclude.toolbarTitle.setText(getResources().getString(R.string.confirm_booking));
            binding.seekLayout.setVisibility(View.VISIBLE);
            binding.prevButtonImage.setOnClickListener(this);
            // The charge text in timeText is parsed again by calculateModifyAmount in several
            // places, so it must stay in the currency-plus-amount format written here.
            String prePrice = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(playerTypeResponse.getOldBookingPrice()));
            binding.statusText.setText(getResources().getString(R.string.aed) + " " + prePrice);

            String duration = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(playerTypeResponse.getModificationCharge()));
            binding.timeText.setText(getResources().getString(R.string.aed) + " " + duration);

            binding.dividerView.setVisibility(View.VISIBLE);
            binding.controlsLayout.setVisibility(View.GONE);
        } else {
            binding.controlsLayout.setVisibility(View.VISIBLE);
            binding.menuInclude.toolbarTitle.setText(getString(R.string.payment));
            binding.seekLayout.setVisibility(View.GONE);
        }

        binding.menuInclude.backConstraint.setVisibility(View.VISIBLE);
        binding.menuInclude.backConstraint.setOnClickListener(this);
        binding.menuInclude.stepperLayout.setVisibility(View.VISIBLE);

        // Four step markers: the first three use the primary colour and the last uses the
        // secondary one.
        int WHEEL_STEPPER_COUNT = 4;
        int[] markerColors = {WheelConstants.MARKER_PRIMARY, WheelConstants.MARKER_PRIMARY, WheelConstants.MARKER_PRIMARY, WheelConstants.MARKER_SECONDARY};

        MarkerAdapter stepMarkerAdapter = new MarkerAdapter();
        binding.menuInclude.stepRecyclerView.setAdapter(stepMarkerAdapter);
        stepMarkerAdapter.setMarkers(MarkerParser.parse(markerColors, WHEEL_STEPPER_COUNT), getContext());

    }

    /**
     * Binds the view model to the layout and caches the host as the bottom-navigation hider used
     * in onResume. It then attaches the result observers, computes the first prices and builds the
     * seek bar, leaving the progress overlay hidden.
     */
    protected void bindViews() {
        binding.setLifecycleOwner(this);
        binding.setPlayerViewModel(viewModelLazy.getValue());
        bottomNavigationHider = (HideBottomNavigation) hostActivity;

        // Registers the result observer only when the LiveData has no observer yet. When one is
        // already attached, the observers tied to this lifecycle owner are removed and no new
        // observer is added.
        if (viewModelLazy.getValue() != null && viewModelLazy.getValue().getResultState().hasObservers()) {
            viewModelLazy.getValue().getResultState().removeObservers(this);
        } else
            observeResults();

        if (viewModelLazy.getValue() != null && viewModelLazy.getValue().getMessageEvents().hasObservers()) {
            viewModelLazy.getValue().getMessageEvents().removeObservers(this);
        } else
            observeErrors();

        if (!isViewCreated) {
            // The thumb template is inflated before refreshPriceDisplay and setupSeekBar, which
            // both end up building thumb drawables from it.
            seekThumbView = LayoutInflater.from(getContext()).inflate(R.layout.seek_thumb, null, false);
            refreshPriceDisplay(false, false);
            setupSeekBar();
        }
        setProgressState(false);
    }

    /**
     * Starts the points selection at zero: the view model total and the thumb label are reset.
     * Every progress change then recomputes the discount and, through updatePriceViews, every
     * amount on screen.
     */
    private void setupSeekBar() {
        viewModelLazy.getValue().totalPrice.setValue(0.0);
        binding.seekBar.setThumb(repositoryLazy.getValue().createThumbDrawable("0.00", seekThumbView));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress track is tinted by multiplying with black on each change.
                seekBar.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);

                // The progress value, in whole currency units, is stored in the view model, and
                // calculatePointsDiscount receives that view model together with the payable base.
                viewModelLazy.getValue().totalPrice.setValue((double) progress);
                String discount;
                // When modifying, the base is the modify amount derived from the old price, the
                // charge label and the new total; otherwise it is the new total. For example, if
                // the discount comes back as 50 on a base of 200, updatePriceViews then sets
                // amountDue to 150.
                if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("MODIFY")) {
                    discount = FormatUtils.INSTANCE.formatGroupedDecimal(repositoryLazy.getValue().calculatePointsDiscount(viewModelLazy.getValue(), repositoryLazy.getValue().calculateModifyAmount(FormatUtils.INSTANCE.parseDouble(playerTypeResponse.getOldBookingPrice()), binding.timeText.getText().toString(), bookingDetails.getTotalPayableAmount())));
                } else {
                    discount = FormatUtils.INSTANCE.formatGroupedDecimal(repositoryLazy.getValue().calculatePointsDiscount(viewModelLazy.getValue(), bookingDetails.getTotalPayableAmount()));
                }
                // Written with a leading minus sign. updatePriceViews, proceedPayment and the
                // analytics helpers parse this label back into a number, so it holds the selected
                // discount.
                binding.discountText.setText(getResources().getString(R.string.aed) + " -" + discount);
                updatePriceViews(seekBar, false);
                FirebaseEventLogger.logPointsSelection(hostActivity, "GolfNMPreConfirmationScreen", "Points_Selection", String.valueOf(seekBar.getProgress()), BookingFragment.class.getSimpleName());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Chooses the dialog title by comparing the message, ignoring case, with the cancelled and
     * failed strings. A null or other message gets the generic payment-status title. An exception
     * is only logged, and no dialog is shown.
     */
    private void showPaymentStatus(String message) {
        try {
            if (message != null && message.equalsIgnoreCase(getResources().getString(R.string.your_payment_has_been_cancelled))) {
                UiHelper.showErrorDialogSafely(binding.getRoot(), message, getResources().getString(R.string.payment_cancelled));
            } else if (message != null && message.equalsIgnoreCase(getResources().getString(R.string.your_payment_has_been_failed))) {
                UiHelper.showErrorDialogSafely(binding.getRoot(), message, getResources().getString(R.string.payment_failed));
            } else {
                UiHelper.showErrorDialogSafely(binding.getRoot(), message, getResources().getString(R.string.payment_status));
            }
        } catch (Exception e) {
            AppLogger.error(BookingFragment.class.getSimpleName(), e.getMessage());
        }
    }

    /**
     * Called once the lock returns lock ids. The fixed-wording dialog cannot be cancelled, and its
     * OK button continues with retryPaymentFlow. If the dialog cannot be shown, the flow continues
     * straight away so that the held slot still goes to payment.
     */
    private void showPaymentTimeDialog() {
        setProgressState(false);
        if (timeDialog != null && timeDialog.isShowing()) {
            timeDialog.dismiss();
            timeDialog = null;
        }
        try {
            timeDialog = new CustomDialog(getContext(), getResources().getString(R.string.attention), getString(R.string.payment_time_dialogue), null, false);
            Objects.requireNonNull(timeDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            timeDialog.setSingleButtonText(getResources().getString(R.string.OK));
            timeDialog.setCancelable(false);
            timeDialog.show();
            timeDialog.setOkCallback(this::onTimeDialogOk);
        } catch (IllegalStateException ex) {
            FirebaseCrashlytics.getInstance().log(ex.getMessage());
            FirebaseCrashlytics.getInstance().recordException(ex);
            retryPaymentFlow();
        }


    }

    /**
     * Follows a coupon failure. When the deal type from the use case equals "dealType" (case
     * ignored), the back stack is popped three entries. In every case the list is refreshed and
     * prices are recomputed with fromSeek true, which resets the points selection to zero.
     */
    private void resumeAfterDealCheck() {
        String dealType = repositoryLazy.getValue().getDealType(lockResponse, bookingDetails.getBookingDetails());
        if (dealType != null && dealType.equalsIgnoreCase("dealType"))
            FragmentNavigator.popFragmentById(getFragmentManager().getBackStackEntryCount() - 3, this);
        summaryAdapter.notifyDataSetChanged();
        refreshPriceDisplay(true, false);
    }

    /**
     * Chooses the next step from the lock result. A tee-time failure leaves the screen with a
     * restriction message. Lock ids lead on to payment. Otherwise errorType selects a price,
     * coupon or points dialog, and any other case gets a generic "unable to lock" message.
     */
    private void handleLockResponse(BookingResult bookingResult) {
        // This branch logs the failure, hides progress and navigates back before showing the
        // dialog on the old root.
        if (bookingResult.isTeetimeFailed()) {
            logPayNowFailure("TT_Failed");
            setProgressState(false);
            UiHelper.navigateBack(this);
            UiHelper.showErrorDialogSafely(binding.getRoot(), bookingResult.getMessage(), getResources().getString(R.string.booking_restriction));
        } else if (TextHelper.hasItems(bookingResult.getLockIds())) {
            showPaymentTimeDialog();
        } else {
            setProgressState(false);
            // Price failure: after the user confirms, the price is fetched again, and the result
            // comes back as UPDATED_PRICE.
            if (bookingResult.getErrorType() != null && bookingResult.getErrorType().equalsIgnoreCase("PriceFailure")) {
                logPayNowFailure("Price_Failed");
                if (priceChangeDialog != null && priceChangeDialog.isShowing()) {
                    priceChangeDialog.dismiss();
                    priceChangeDialog = null;
                }
                try {
                    priceChangeDialog = new CustomDialog(getContext(), getResources().getString(R.string.golf_booking), getString(R.string.price_varied_msg), null, false);
                    Objects.requireNonNull(priceChangeDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    priceChangeDialog.setSingleButtonText(getResources().getString(R.string.OK));
                    priceChangeDialog.setCancelable(false);
                    priceChangeDialog.show();
                    priceChangeDialog.setOkCallback(this::onPriceDialogOk);
                } catch (IllegalStateException ex) {
                    FirebaseCrashlytics.getInstance().log(ex.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    reloadPriceCheck();
                }

            } else if (bookingResult.getErrorType() != null && bookingResult.getErrorType().equalsIgnoreCase("CouponFailure")) {
                logPayNowFailure("Coupon_Failure");
                if (couponExpiredDialog != null && couponExpiredDialog.isShowing()) {
                    couponExpiredDialog.dismiss();
                    couponExpiredDialog = null;
                }
                try {
                    couponExpiredDialog = new CustomDialog(hostActivity, getResources().getString(R.string.coupon_expiry), getString(R.string.coupon_expired), null, false);
                    Objects.requireNonNull(couponExpiredDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    couponExpiredDialog.setSingleButtonText(getResources().getString(R.string.OK));
                    couponExpiredDialog.setCancelable(false);
                    couponExpiredDialog.show();
                    couponExpiredDialog.setOkCallback(this::onCouponDialogOk);
                } catch (IllegalStateException ex) {
                    FirebaseCrashlytics.getInstance().log(ex.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    resumeAfterDealCheck();
                }

            } else if (bookingResult.getErrorType() != null && bookingResult.getErrorType().equalsIgnoreCase("PointFailure")) {
                logPayNowFailure("Points_Failure");
                if (pointFailureDialog != null && pointFailureDialog.isShowing()) {
                    pointFailureDialog.dismiss();
                    pointFailureDialog = null;
                }
                try {
                    pointFailureDialog = new CustomDialog(getContext(), getResources().getString(R.string.point_balance), bookingResult.getMessage(), null, false);
                    Objects.requireNonNull(pointFailureDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    pointFailureDialog.setSingleButtonText(getResources().getString(R.string.OK));
                    pointFailureDialog.setCancelable(false);
                    pointFailureDialog.show();
                    pointFailureDialog.setOkCallback(this::onPointDialogOk);
                } catch (IllegalStateException ex) {
                    FirebaseCrashlytics.getInstance().log(ex.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    resetPointsAndRefresh();
                }

            } else {
                UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.unable_to_lock), getResources().getString(R.string.connection));
            }
        }
    }

    /**
     * Clears errorCode so that unlock results show dialogs again. When nothing is due (for
     * example, points cover the whole price so amountDue is 0), no order is created:
     * orderReferenceId becomes null and handlePayNow goes straight to points blocking or booking.
     * Otherwise a card order is started.
     */
    private void retryPaymentFlow() {
        errorCode = 0;
        if (amountDue <= 0) {
            setProgressState(true);
            orderReferenceId = null;
            handlePayNow();
        } else {
            setProgressState(true);
            startPaymentCall();
        }
    }

    /**
     * Shows the points section only when the stored point worth, converted by toInt, is above
     * zero. The seek bar maximum becomes the smaller of the balance and the redeemable amount. For
     * example, a balance of 120 with 80 redeemable gives a maximum of 80, and a balance of 50 with
     * 80 redeemable gives 50. A redeemable amount of zero or less hides the section.
     */
    private void updateBalanceViews(boolean fromSeek) {
        if (FormatUtils.INSTANCE.toInt(PreferenceStore.INSTANCE.getSession().getPointBalanceWorth()) > 0) {
            binding.playerLayout.setVisibility(View.VISIBLE);
            String balance = FormatUtils.INSTANCE.formatGroupedDecimal(PreferenceStore.INSTANCE.getSession().getPointBalanceWorth());
            binding.infoText.setText(getResources().getString(R.string.available_balance) + " " + getResources().getString(R.string.aed) + " " + balance);
            double availableTotalAmount = 0;
            // The modify flow computes the redeemable limit and the current discount against the
            // modify amount instead of the new total.
            if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("MODIFY")) {
                availablePointsAmount = repositoryLazy.getValue().getModifyRedeemableAmount(bookingDetails.getBookingDetails(), nonMemberCouponMap, FormatUtils.INSTANCE.parseDouble(playerTypeResponse.getOldBookingPrice()), binding.timeText.getText().toString());
                availableTotalAmount = repositoryLazy.getValue().calculatePointsDiscount(viewModelLazy.getValue(), repositoryLazy.getValue().calculateModifyAmount(FormatUtils.INSTANCE.parseDouble(playerTypeResponse.getOldBookingPrice()), binding.timeText.getText().toString(), bookingDetails.getTotalPayableAmount()));
            } else {
                availablePointsAmount = repositoryLazy.getValue().getRedeemableAmount(bookingDetails.getBookingDetails(), nonMemberCouponMap);
                availableTotalAmount = repositoryLazy.getValue().calculatePointsDiscount(viewModelLazy.getValue(), bookingDetails.getTotalPayableAmount());
            }
            if (PreferenceStore.INSTANCE.getSession().getPointBalanceWorth() <= availablePointsAmount) {
                // The cast to int drops the fraction, so a balance worth 80.75 allows at most 80.
                binding.seekBar.setMax((int) PreferenceStore.INSTANCE.getSession().getPointBalanceWorth());
            } else if (availablePointsAmount <= 0) {
                binding.playerLayout.setVisibility(View.GONE);
            } else {
                binding.playerLayout.setVisibility(View.VISIBLE);
                binding.seekBar.setMax((int) availablePointsAmount);
            }
            String included_discount = FormatUtils.INSTANCE.formatGroupedDecimal(availableTotalAmount);
            binding.discountText.setText(getResources().getString(R.string.aed) + " -" + included_discount);
        } else {
            binding.playerLayout.setVisibility(View.GONE);
        }
        // Runs in both branches, so amountDue and the labels are refreshed even when the points
        // section is hidden.
        updatePriceViews(null, fromSeek);
    }

    /**
     * Replaces the stored point worth with the remaining worth reported by the lock and saves the
     * session. The points views are then rebuilt with fromSeek true, which moves the selection
     * back to zero.
     */
    private void resetPointsAndRefresh() {
        UserSession loginData = PreferenceStore.INSTANCE.getSession();
        loginData.setPointBalanceWorth(FormatUtils.INSTANCE.parseDouble(lockResponse.getRemainingPointWorth()));
        PreferenceStore.INSTANCE.saveSession(loginData);
        updateBalanceViews(true);
    }

    /**
     * The progress overlay stays on until the UPDATED_PRICE result arrives in handleNetworkEvent.
     */
    private void reloadPriceCheck() {
        setProgressState(true);
        viewModelLazy.getValue().startPriceUpdate(bookingDetails);
    }

    /**
     * Reads the amount due back from the total label with the currency removed. A positive amount
     * goes through the payment-mode check in confirmBooking; zero or less copies the player
     * details into the booking and requests the lock directly.
     */
    private void payOrConfirm() {
        if (FormatUtils.INSTANCE.parseDouble(TextHelper.removeLocalizedCurrency(binding.titleText.getText().toString())) > 0)
            confirmBooking();
        else {
            repositoryLazy.getValue().applyPlayerDetails(bookingDetails, binding);
            // A null reference is replaced with an empty string before every view model call that
            // takes one.
            if (uniqueReference == null) {
                uniqueReference = "";
            }
            viewModelLazy.getValue().startLock(bookingDetails, uniqueReference);
        }
    }

    /**
     * Sends the booking request with the current order reference, the discount parsed from its
     * label, and the save-card choice. If a reference was already used, the request is sent again
     * only when a new, non-null reference has arrived; the same or a null reference pops the back
     * stack three entries instead.
     */
    private void proceedPayment() {
        // After a zero-amount payment, orderReferenceId is null, so lastOrderReferenceId also
        // becomes null and a later attempt comes back to this branch again.
        if (!TextHelper.isNonEmpty(lastOrderReferenceId)) {
            lastOrderReferenceId = orderReferenceId;
            double totalDiscount = FormatUtils.INSTANCE.parseDouble(TextHelper.removeCurrencyFormatting(binding.discountText.getText().toString()));
            boolean isSaveCard = false;
            if (selectedPaymentMode != null)
                isSaveCard = selectedPaymentMode.isSaveCardChecked();
            paymentResult = repositoryLazy.getValue().buildBookingRequest(lockResponse, amountDue, bookingListModel, totalDiscount, playerTypeResponse.getBookingReference(), orderReferenceId, binding.titleText.getText().toString(), isSaveCard, selectedPaymentMode);
            if (uniqueReference == null) {
                uniqueReference = "";
            }
            viewModelLazy.getValue().startBooking(paymentResult, uniqueReference);
        } else {
            if (orderReferenceId == null || orderReferenceId.equalsIgnoreCase(lastOrderReferenceId)) {
                FragmentNavigator.popFragmentById(getFragmentManager().getBackStackEntryCount() - 3, this);
            } else {
                lastOrderReferenceId = orderReferenceId;
                double totalDiscount = FormatUtils.INSTANCE.parseDouble(TextHelper.removeCurrencyFormatting(binding.discountText.getText().toString()));
                boolean isSaveCard = false;
                if (selectedPaymentMode != null)
                    isSaveCard = selectedPaymentMode.isSaveCardChecked();
                paymentResult = repositoryLazy.getValue().buildBookingRequest(lockResponse, amountDue, bookingListModel, totalDiscount, playerTypeResponse.getBookingReference(), orderReferenceId, binding.titleText.getText().toString(), isSaveCard, selectedPaymentMode);
                if (uniqueReference == null) {
                    uniqueReference = "";
                }
                viewModelLazy.getValue().startBooking(paymentResult, uniqueReference);
            }
        }
    }

    /**
     * Builds an unlock request from the lock, the player type response and the order reference,
     * and sends it. The result arrives as UNLOCK_TEE_TIME. When the builder returns null, no
     * request is made and the progress overlay stays as it was.
     */
    private void retryBooking() {
        SlotLockRequest slotLockRequest = repositoryLazy.getValue().buildUnlockRequest(lockResponse, playerTypeResponse, orderReferenceId);
        if (slotLockRequest != null) {
            if (uniqueReference == null) {
                uniqueReference = "";
            }
            viewModelLazy.getValue().startUnlock(slotLockRequest, uniqueReference);
        }
    }

    /**
     * Parses the discount label back into a number and subtracts it from the payable base to set
     * amountDue. For example, a base of 300 with a discount of 40 gives 260 in both total labels.
     * It then rebuilds the summary list, the pay-button text and the payment-mode list; rebuilding
     * the payment modes clears any selected card.
     */
    private void updatePriceViews(SeekBar seekBar, boolean fromSeek) {
        // When fromSeek is true, the selection and the view model total go back to zero and the
        // thumb label shows 0.00.
        if (fromSeek) {
            binding.seekBar.setProgress(0);
            viewModelLazy.getValue().totalPrice.setValue(0.0);
            binding.seekBar.setThumb(repositoryLazy.getValue().createThumbDrawable("0.00", seekThumbView));
        }
        double discount = FormatUtils.INSTANCE.parseDouble(TextHelper.removeCurrencyFormatting(binding.discountText.getText().toString()));
        if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("MODIFY")) {
            amountDue = repositoryLazy.getValue().calculateModifyAmount(FormatUtils.INSTANCE.parseDouble(playerTypeResponse.getOldBookingPrice()), binding.timeText.getText().toString(), bookingDetails.getTotalPayableAmount()) - discount;
        } else {
            amountDue = bookingDetails.getTotalPayableAmount() - discount;
        }
        // The thumb is redrawn only when called from the seek bar listener, so it shows the
        // discount just applied.
        if (seekBar != null) {
            seekBar.setThumb(repositoryLazy.getValue().createThumbDrawable(FormatUtils.INSTANCE.formatGroupedDecimal(discount), seekThumbView));
        }
        selectedPointsAmount = discount;
        String titleText = FormatUtils.INSTANCE.formatGroupedDecimal(amountDue);
        binding.reviewCountText.setText(getResources().getString(R.string.aed) + " " + titleText);
        binding.titleText.setText(getResources().getString(R.string.aed) + " " + titleText);
        setupSummaryList();
        updatePayButtonText();
        setupPaymentModes();
    }

    /**
     * When points are selected, they are blocked first, and the BLOCK_POINT result continues with
     * proceedPayment on success. If the block request builder returns null, nothing is sent. With
     * no points selected, the booking request goes out directly.
     */
    private void handlePayNow() {
        if (selectedPointsAmount > 0) {
            RedeemRequest redeemRequest = repositoryLazy.getValue().buildBlockPointsRequest(lockResponse, selectedPointsAmount);
            if (redeemRequest != null) {
                viewModelLazy.getValue().redeemPoints(redeemRequest);
            }
        } else
            proceedPayment();
    }

    /**
     * needsPaymentMode decides, from the flow, amountDue and the shown total, whether a payment
     * mode must be validated first. The validation result comes back through handleErrorEvent.
     * Otherwise the player details are applied and the lock is requested.
     */
    private void confirmBooking() {
        boolean isEnter = repositoryLazy.getValue().needsPaymentMode(comeFromFlow, amountDue, FormatUtils.INSTANCE.parseDouble(TextHelper.removeLocalizedCurrency(binding.titleText.getText().toString())));
        if (isEnter)
            viewModelLazy.getValue().validatePaymentMode(selectedPaymentMode);
        else {
            repositoryLazy.getValue().applyPlayerDetails(bookingDetails, binding);
            if (uniqueReference == null)
                uniqueReference = "";
            viewModelLazy.getValue().startLock(bookingDetails, uniqueReference);
        }
    }

    /**
     * ERROR_PAYMENT_MODE shows the validation message. OK continues exactly like a direct lock
     * request. Other statuses are ignored.
     */
    private void handleErrorEvent(@NonNull StatusData statusData) {
        UiHelper.hideKeyboard(hostActivity);
        switch (statusData.getStatus()) {
            case ERROR_PAYMENT_MODE:
                UiHelper.showErrorDialogSafely(binding.getRoot(), statusData.getData().toString(), getResources().getString(R.string.payment));
                break;
            case OK:
                repositoryLazy.getValue().applyPlayerDetails(bookingDetails, binding);
                if (uniqueReference == null)
                    uniqueReference = "";
                viewModelLazy.getValue().startLock(bookingDetails, uniqueReference);
                break;
        }
    }

    /**
     * Branches first on the response status, then on getError, which names the request the
     * response belongs to. Every branch either moves the booking flow forward or ends it with a
     * dialog, and each one sets the progress overlay to match.
     */
    private void handleNetworkEvent(@NonNull Resource resource) {
        UiHelper.hideKeyboard(hostActivity);
        switch (resource.getStatus()) {
            case SUCCESS:
                if (resource.getError() == ResultStatus.BLOCK_POINT) {
                    blockPointResponse = (PointsStatus) resource.getData();
                    // A missing block-points response or status ends handling without changing the
                    // progress overlay.
                    if (blockPointResponse == null || blockPointResponse.getStatus() == null) {
                        break;
                    }

                    // Both sides are lower-cased and then compared ignoring case, so this is a
                    // plain case-insensitive test for SUCCESS.
                    if (blockPointResponse.getStatus().toLowerCase(Locale.getDefault()).equalsIgnoreCase("SUCCESS".toLowerCase(Locale.getDefault())))
                        proceedPayment();
                    else {
                        logPayNowFailure("");
                        // Only the first status detail's message is shown.
                        UiHelper.showErrorDialogSafely(binding.getRoot(), blockPointResponse.getStatusDetails().get(0).getMessage(), ViyaApp.getInstance().getString(R.string.viya_information));
                    }

                } else if (resource.getError() == ResultStatus.LOCK_TEE_TIME) {
                    // The lock result is kept for the later points, payment and unlock requests.
                    lockResponse = (BookingResult) resource.getData();
                    handleLockResponse(lockResponse);

                } else if (resource.getError() == ResultStatus.BOOK_TEE_TIME) {
                    bookingResponse = (RewardPoints) resource.getData();
                    // The booking counts as successful only when its message equals the localized
                    // success string.
                    if (bookingResponse != null && bookingResponse.getMessage() != null && bookingResponse.getMessage().equalsIgnoreCase(getResources().getString(R.string.success))) {
                        setProgressState(false);
                        viewModelLazy.getValue().clearCart();
                        showCongratsDialog(bookingResponse.getEarnedPoints());
                    } else {
                        logPayNowFailure("");
                        // The progress overlay stays on and the failure text is stored, so the
                        // unlock result can show it once the held slot is released.
                        setProgressState(true);
                        if (bookingResponse != null && TextHelper.isNonEmpty(bookingResponse.getMessage())) {
                            errorMessage = bookingResponse.getMessage();
                        } else {
                            errorMessage = getString(R.string.unable_to_book);
                        }
                        retryBooking();

                    }
                } else if (resource.getError() == ResultStatus.UPDATED_PRICE) {
                    setProgressState(false);
                    AvailabilityResponse availableTimeSlots = (AvailabilityResponse) resource.getData();
                    // The use case applies the new slot prices to the booking. isFlagSet is
                    // raised, and refreshPriceDisplay passes isUpdatePrice true to
                    // calculateTotalPayable.
                    repositoryLazy.getValue().applyUpdatedPrices(availableTimeSlots, bookingDetails, selectedSlots);
                    summaryAdapter.setItems(bookingDetails.getBookingDetails());
                    UiHelper.isFlagSet = true;
                    refreshPriceDisplay(false, true);

                } else if (resource.getError() == ResultStatus.UNLOCK_TEE_TIME) {
                    UnlockResponse response = (UnlockResponse) resource.getData();
                    // errorCode 1, set by a failed card payment, hides both dialogs. Otherwise an
                    // unlock status of "Booked" shows the earned points in the congratulations
                    // dialog, and any other status shows the stored error message.
                    if (errorCode != 1) {
                        if (response != null && response.getStatus() != null && response.getStatus().equalsIgnoreCase("Booked")) {
                            String resp = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(response.getEarnedPoints()));
                            showCongratsDialog(resp);

                        } else {
                            logPayNowFailure("");
                            showPaymentStatus(errorMessage);
                        }
                    }
                    setProgressState(false);
                } else if (resource.getError() == ResultStatus.NON_MEMBER_LIST) {
                    if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("MODIFY")) {
                        FragmentNavigator.popFragmentById(getFragmentManager().getBackStackEntryCount() - 3, this);

                    } else {
                        AvailabilityResponse2 availabilityResponse2 = (AvailabilityResponse2) resource.getData();
                        fragmentArguments.putParcelable("BRAND_MODEL", availabilityResponse2);
                        fragmentArguments.putString("IS_COME_FROM", "HOME");
                        fragmentArguments.putIntegerArrayList("DEFAULT_HOLES_LIST", defaultHolesList);

                        Fragment fragment = new FindAvailabilityMemberFragment2();
                        fragment.setArguments(fragmentArguments);
                        openFragment(fragment);

                    }
                }
                break;
            // Client errors: each request kind gets its own recovery, and every client error is
            // logged as a pay-now failure.
            case FAIL_400:
                logPayNowFailure("");
                if (resource.getError() == ResultStatus.UNLOCK_TEE_TIME) {
                    // A stored failed or cancelled message gets the generic payment-status title
                    // here. Any other message goes through showPaymentStatus.
                    if (errorMessage != null && (errorMessage.equalsIgnoreCase(getResources().getString(R.string.your_payment_has_been_failed)) ||
                            errorMessage.equalsIgnoreCase(getResources().getString(R.string.your_payment_has_been_cancelled)))) {
                        setProgressState(false);
                        UiHelper.showErrorDialogSafely(binding.getRoot(), errorMessage, getResources().getString(R.string.payment_status));
                    } else {
                        setProgressState(false);
                        showPaymentStatus(errorMessage);
                    }

                } else if (resource.getError() == ResultStatus.BLOCK_POINT) {
                    // A rejected points block releases the held slot.
                    retryBooking();
                } else if (resource.getError() == ResultStatus.UPDATED_PRICE) {
                    // While the lock holds ids, a failed price update releases them. Otherwise the
                    // error text carried in the response is shown.
                    if (TextHelper.hasItems(lockResponse.getLockIds())) {
                        setProgressState(true);
                        retryBooking();
                    } else {
                        setProgressState(false);
                        UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                    }

                } else if (resource.getError() == ResultStatus.BOOK_TEE_TIME) {
                    // When the first error detail says "Booked", the booking already exists, so
                    // the screen leaves and its description is shown. Every other shape of error
                    // releases held locks when there are any, or else shows the response text.
                    ErrorResponse errorResponse = (ErrorResponse) resource.getData();
                    if (errorResponse != null) {
                        List<ErrorDetail> errorResponseArrayList = errorResponse.getErrorDetails();
                        if (TextHelper.hasItems(errorResponseArrayList)) {
                            if (errorResponseArrayList.get(0).getStatus() != null) {
                                if (errorResponseArrayList.get(0).getStatus().equalsIgnoreCase("Booked")) {
                                    setProgressState(false);
                                    UiHelper.navigateBack(this);
                                    UiHelper.showErrorDialogSafely(binding.getRoot(), errorResponseArrayList.get(0).getDescription(), getResources().getString(R.string.viya_information));
                                } else {
                                    if (TextHelper.hasItems(lockResponse.getLockIds())) {
                                        setProgressState(true);
                                        retryBooking();
                                    } else {
                                        setProgressState(false);
                                        UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                                    }
                                }

                            } else {
                                if (TextHelper.hasItems(lockResponse.getLockIds())) {
                                    setProgressState(true);
                                    retryBooking();
                                } else {
                                    setProgressState(false);
                                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                                }
                            }
                        } else {
                            if (TextHelper.hasItems(lockResponse.getLockIds())) {
                                setProgressState(true);
                                retryBooking();
                            } else {
                                setProgressState(false);
                                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                            }
                        }
                    } else {
                        if (TextHelper.hasItems(lockResponse.getLockIds())) {
                            setProgressState(true);
                            retryBooking();
                        } else {
                            setProgressState(false);
                            UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                        }
                    }

                } else {
                    setProgressState(false);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.viya_information));
                }
                break;

            // After an auth failure the view model is asked to retry, and it receives the request
            // kind.
            case AUTH_FAIL:
                logPayNowFailure("");
                setProgressState(false);
                viewModelLazy.getValue().retryAfterRefresh(resource.getError());
                break;

            // A failed price update or booking releases the held slot. Other failed requests show
            // the response text.
            case FAIL:
            case FAIL_DB:
                if (resource.getError() == ResultStatus.UPDATED_PRICE || resource.getError() == ResultStatus.BOOK_TEE_TIME) {
                    setProgressState(true);
                    retryBooking();
                } else {
                    setProgressState(false);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                }
                break;

            case LOADING:
                setProgressState(true);
                break;

            case NO_INTERNET:

                logPayNowFailure("");
                setProgressState(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.internet_check), getResources().getString(R.string.connectivity));
                break;

        }
    }

    /**
     * Extra-amount dialog callbacks: the no callback only closes the dialog; the yes callback
     * closes it and goes on to payOrConfirm.
     */
    private void dismissExtraAmountDialog() {
        extraAmountDialog.dismiss();
    }

    private void confirmExtraAmount() {
        extraAmountDialog.dismiss();
        payOrConfirm();
    }

    /**
     * Closing the congratulations dialog always opens the success screen.
     */
    private void onCongratsClosed() {
        congratsDialog.dismiss();
        openSuccessScreen();
    }

    /**
     * Each OK handler closes its own dialog and then runs the same step that the matching
     * IllegalStateException path runs when the dialog cannot be shown.
     */
    private void onTimeDialogOk() {
        timeDialog.dismiss();
        retryPaymentFlow();
    }

    private void onPriceDialogOk() {
        priceChangeDialog.dismiss();
        reloadPriceCheck();
    }

    private void onCouponDialogOk() {
        couponExpiredDialog.dismiss();
        resumeAfterDealCheck();
    }

    private void onPointDialogOk() {
        pointFailureDialog.dismiss();
        resetPointsAndRefresh();
    }

    /**
     * Reached when the payment adapter reports an empty saved-card list. It clears the cart and
     * isFlagSet. Coupon flows pop five entries or open the golf tabs. Members open the golf tabs
     * marked as MEMBER. Non-members leave the booking flow and request the non-member list, which
     * answers as NON_MEMBER_LIST.
     */
    private void navigateAfterCoupon() {
        UiHelper.isFlagSet = false;
        viewModelLazy.getValue().clearCart();
        if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("COUPON_REDEEM_FLOW")) {
            if (isComingFromCouponFlow) {
                FragmentNavigator.popFragmentById(getFragmentManager().getBackStackEntryCount() - 5, this);
            } else {
                Fragment fragment = new GolfTabFragment();
                fragment.setArguments(fragmentArguments);
                openFragment(fragment);
            }

        } else {
            if (PreferenceStore.INSTANCE.getSession().isMember()) {
                fragmentArguments.putString("IS_COME_FROM", "MEMBER");
                Fragment fragment = new GolfTabFragment();
                fragment.setArguments(fragmentArguments);
                openFragment(fragment);
            } else {
                AppUtils.setInBookingFlow(false);
                viewModelLazy.getValue().loadNonMemberList();
            }

        }

    }

    /**
     * The reference id is added only when a booking response exists, as on the unlock "Booked"
     * path it may not.
     */
    private void openSuccessScreen() {
        fragmentArguments.putString("IS_COME_FROM", comeFromFlow);
        fragmentArguments.putBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW", isComingFromCouponFlow);
        if (bookingResponse != null)
            fragmentArguments.putString("referenceId", bookingResponse.getReferenceId());
        fragmentArguments.putParcelable("BookingObject", bookingDetails);
        Fragment fragment = new NonMemberConfirmationFragment();
        fragment.setArguments(fragmentArguments);
        openFragment(fragment);
    }

    /**
     * Both observers use observeForever, so they stay active regardless of this fragment's
     * lifecycle state.
     */
    private void observeErrors() {
        viewModelLazy.getValue().getMessageEvents().observeForever(this::handleErrorEvent);
    }

    private void observeResults() {
        viewModelLazy.getValue().getResultState().observeForever(this::handleNetworkEvent);
    }

    /**
     * Callers pass the earned points text in referenceId. String.valueOf turns a null value into
     * the text "null". The success event is logged inside its own try, so a logging failure does
     * not stop the dialog. If the dialog cannot be shown, the success screen opens directly.
     */
    private void showCongratsDialog(String referenceId) {
        try {
            referenceId = String.valueOf(referenceId);
            logPayNowSuccess();
        } catch (Exception e) {
            AppLogger.error(BookingFragment.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        if (congratsDialog != null) {
            congratsDialog.dismiss();
            congratsDialog = null;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("IS_COME_FROM", "Golf NonMember");
            bundle.putString("secondSubText", referenceId);
            congratsDialog = new CongratsDialog();
            congratsDialog.setArguments(bundle);
            congratsDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
            congratsDialog.setCancelable(true);
            congratsDialog.show(getActivity().getSupportFragmentManager(), BookingFragment.class.getSimpleName());
            congratsDialog.setClickCallback(this::onCongratsClosed);
        } catch (IllegalStateException ex) {
            AppLogger.error(BookingFragment.class.getSimpleName(), ex.getMessage());
            FirebaseCrashlytics.getInstance().log(ex.getMessage());
            FirebaseCrashlytics.getInstance().recordException(ex);
            openSuccessScreen();
        }

    }

    /**
     * The save-card flag is true only for a selected mode that has a card token and a payment type
     * equal to 118. The order handler is created with handlePaymentResult as its callback, and
     * this class keeps no reference to it.
     */
    private void startPaymentCall() {
        boolean saveCard = false;
        if (selectedPaymentMode != null && selectedPaymentMode.getCardDetail().getCardToken() != null && selectedPaymentMode.getPaymentType() == 118)
            saveCard = true;

        PaymentRequest paymentRequest = repositoryLazy.getValue().buildPaymentRequest(selectedPaymentMode, amountDue, lockResponse, playerTypeResponse.getBookingReference(), playerTypeResponse.getOutletId());
        new CreateOrderHandler(this, saveCard, paymentRequest, this::handlePaymentResult);
    }

    /**
     * Handles order-handler and adapter events. A successful new-card or saved-card payment
     * continues to handlePayNow. A failed payment stores the code and message and releases the
     * lock when one exists. Selection, order-reference, card-list, order-failure and dialog events
     * update state or navigate.
     */
    private void handlePaymentResult(@NonNull ApiResponse response) {
        switch (response.getStatus()) {

            // No order reference comes with a new-card success; it is expected earlier through
            // ORDER_REFERENCE_ID.
            case NEWCARD_SUCCESS:
                setProgressState(true);
                handlePayNow();
                break;
            case NEWCARD_FAIL:
            case SAVEDCARD_FAIL:
                errorCode = response.getCode();
                errorMessage = (String) response.getData();
                if (lockResponse != null) {
                    setProgressState(true);
                    retryBooking();
                }
                break;

            // The adapter reports the chosen card here, and the use case forwards it to the view
            // model.
            case SELECT_PAYMENT_MODE:
                selectedPaymentMode = (SavedCard) response.getData();
                repositoryLazy.getValue().onPaymentModeSelected(selectedPaymentMode, viewModelLazy.getValue());
                break;

            case ORDER_REFERENCE_ID:
                orderReferenceId = (String) response.getData();
                break;

            case SAVEDCARD_SUCCESS:
                orderReferenceId = (String) response.getData();
                setProgressState(true);
                handlePayNow();
                break;

            // A non-empty card list refreshes prices with fromSeek true. An empty or null list
            // leaves through navigateAfterCoupon.
            case DELETE_BOOKING:
                List<SavedCard> savedCardList = (List<SavedCard>) response.getData();
                if (TextHelper.hasItems(savedCardList)) {
                    if (savedCardList.size() >= 1) {
                        refreshPriceDisplay(true, false);
                    } else {
                        navigateAfterCoupon();
                    }
                } else {
                    navigateAfterCoupon();
                }
                break;

            // The parsed error is shown under the information title unless it is empty or equal to
            // the default error text; in that case, or if parsing throws, the default error is
            // shown under the connection title.
            case CREATE_ORDER_FAIL:
                logPayNowFailure("");
                setProgressState(false);
                try {
                    errorMessage = ErrorMessages.parseErrorMessage((Response) response.getData());
                    if (TextHelper.isNonEmpty(errorMessage) && !errorMessage.equalsIgnoreCase(hostActivity.getString(R.string.default_error))) {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), errorMessage, hostActivity.getString(R.string.viya_information));
                    } else {
                        errorMessage = hostActivity.getString(R.string.default_error);
                        UiHelper.showErrorDialogSafely(binding.getRoot(), errorMessage, hostActivity.getString(R.string.connection));
                    }
                } catch (Exception e) {
                    errorMessage = hostActivity.getString(R.string.default_error);
                    AppLogger.error(BookingFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), errorMessage, hostActivity.getString(R.string.connection));
                }

                break;

            case ERROR_DIALOG_OK_CALLBACK:
                FragmentNavigator.popFragmentById(getFragmentManager().getBackStackEntryCount() - 3, this);
                break;
        }
    }

    /**
     * Drives the loading UI through three view model visibility values and dims and disables the
     * pay button. onClick and tryExitOnBack only navigate back while the pay button is enabled, so
     * back is blocked during requests. The loading frame's click listener catches taps on the
     * overlay, and onClick has no case for them.
     */
    private void setProgressState(boolean isProgress) {

        if (isProgress) {
            viewModelLazy.getValue().availableSlots.setValue(View.VISIBLE);
            viewModelLazy.getValue().reservedCount.setValue(View.GONE);

            binding.artistText.setAlpha(0.50f);
            binding.artistText.setEnabled(false);
            binding.loadingFrame.setOnClickListener(this);
            viewModelLazy.getValue().bookingCount.setValue(View.VISIBLE);
        } else {
            viewModelLazy.getValue().availableSlots.setValue(View.GONE);
            viewModelLazy.getValue().reservedCount.setValue(View.VISIBLE);
            binding.artistText.setEnabled(true);
            viewModelLazy.getValue().bookingCount.setValue(View.GONE);
            binding.artistText.setAlpha(1.0f);
        }

    }

    /**
     * Builds a new adapter each time. updatePriceViews calls it on every price change, so the list
     * always shows the current booking details.
     */
    private void setupSummaryList() {
        summaryAdapter = new NonMemberPaymentAdapter(getContext(), selectedSlots, this, offerList, this, playerList);
        binding.relatedRecyclerView.setAdapter(summaryAdapter);
        binding.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        summaryAdapter.setItems(bookingDetails.getBookingDetails());
    }

    /**
     * An amountDue of zero or less shows "proceed"; any positive amount shows "pay now".
     */
    private void updatePayButtonText() {
        if (amountDue <= 0) {
            binding.artistText.setText(getResources().getString(R.string.proceed));

        } else {
            binding.artistText.setText(getResources().getString(R.string.pay_now));
        }
    }

    /**
     * Clears the selected card and lists the modes from the player type response. The modify flow
     * passes the amount parsed from the total label; other flows pass amountDue directly.
     */
    private void setupPaymentModes() {
        selectedPaymentMode = null;
        PaymentModeAdapter paymentModeAdapter = new PaymentModeAdapter(getContext(), this);
        binding.queueRecyclerView.setAdapter(paymentModeAdapter);
        binding.queueRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("MODIFY")) {
            paymentModeAdapter.setAmount(FormatUtils.INSTANCE.parseDouble(TextHelper.removeLocalizedCurrency(binding.titleText.getText().toString())));

        } else {
            paymentModeAdapter.setAmount(amountDue);
        }
        paymentModeAdapter.updateItems(repositoryLazy.getValue().getPaymentModes(playerTypeResponse));
    }

    /**
     * Recomputes the payable total and stores it on the booking. It then shows the original price,
     * the total, any savings, and how the new total compares with the old booking price, before
     * refreshing the points and due amounts. A missing booking makes the screen leave with a
     * generic error.
     */
    private void refreshPriceDisplay(boolean fromSeek, boolean isUpdatePrice) {
        if (bookingDetails != null) {
            bookingDetails.setTotalPayableAmount(repositoryLazy.getValue().calculateTotalPayable(bookingDetails.getBookingDetails(), fromSeek, defaultPlayerId, isUpdatePrice));
            double originalPrice = repositoryLazy.getValue().getOriginalPrice(bookingDetails.getBookingDetails());

            binding.priceText.setText(getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(originalPrice));
            binding.durationText.setText(getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(bookingDetails.getTotalPayableAmount()));
            double savingsPercentage = repositoryLazy.getValue().getSavingsAmount(bookingDetails.getBookingDetails());

            // Savings above zero show the savings line and the payable total, which in the modify
            // flow is the modify amount.
            if (savingsPercentage > 0) {
                binding.shippingText.setVisibility(View.VISIBLE);

                String savedAmount = FormatUtils.INSTANCE.formatGroupedDecimal(savingsPercentage);

                binding.shippingText.setText(getString(R.string.you_are_saving_aed) + " " + savedAmount);

                binding.ratingText.setVisibility(View.VISIBLE);
                binding.descriptionText.setVisibility(View.VISIBLE);
                if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("MODIFY")) {
                    binding.ratingText.setText(getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(repositoryLazy.getValue().calculateModifyAmount(FormatUtils.INSTANCE.parseDouble(playerTypeResponse.getOldBookingPrice()), binding.timeText.getText().toString(), bookingDetails.getTotalPayableAmount())));
                } else {
                    binding.ratingText.setText(getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(bookingDetails.getTotalPayableAmount()));
                }

            } else {
                binding.shippingText.setVisibility(View.GONE);
                binding.ratingText.setVisibility(View.GONE);
                binding.descriptionText.setVisibility(View.GONE);
            }
            // A new total below the old price shows the red inverted arrow and the amount from
            // getPriceDifference. Equal or higher totals show 0.00. The pay button later treats a
            // positive value in this label as an extra amount that needs confirmation; for
            // example, old 400 and new 350 give a positive label.
            if (bookingDetails.getTotalPayableAmount() < FormatUtils.INSTANCE.parseDouble(playerTypeResponse.getOldBookingPrice())) {
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.coverImage.setRotation(180);
                binding.coverImage.setColorFilter(AppUtils.getColor2(R.color.red), PorterDuff.Mode.SRC_ATOP);
                binding.bufferText.setVisibility(View.VISIBLE);
                binding.elapsedText.setVisibility(View.VISIBLE);
                binding.elapsedText.setText(getResources().getString(R.string.aed) + " " + repositoryLazy.getValue().getPriceDifference(FormatUtils.INSTANCE.parseDouble(playerTypeResponse.getOldBookingPrice()), bookingDetails.getTotalPayableAmount()));

            } else if (bookingDetails.getTotalPayableAmount() == FormatUtils.INSTANCE.parseDouble(playerTypeResponse.getOldBookingPrice())) {

                binding.coverImage.setVisibility(View.GONE);

                binding.bufferText.setVisibility(View.VISIBLE);
                binding.elapsedText.setVisibility(View.VISIBLE);

                binding.elapsedText.setText(getResources().getString(R.string.aed) + " 0.00");
            } else {
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.coverImage.setRotation(0);
                binding.bufferText.setVisibility(View.VISIBLE);
                binding.elapsedText.setVisibility(View.VISIBLE);
                binding.elapsedText.setText(getResources().getString(R.string.aed) + " 0.00");
            }

            // fromSeek is passed on, so a true value also resets the points selection. The list is
            // notified only in that case.
            updateBalanceViews(fromSeek);
            if (fromSeek) {
                if (summaryAdapter != null)
                    summaryAdapter.notifyDataSetChanged();
            }

        } else {

            UiHelper.navigateBack(this);
            UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.something_wrong), getResources().getString(R.string.viya_information));
        }
    }

    /**
     * The coupon redeem flow uses a different event name. The discount comes from its label, and
     * the visit uuid and amountDue go with each event.
     */
    void logPayNowFailure(String failureReason) {
        double totalDiscount = FormatUtils.INSTANCE.parseDouble(TextHelper.removeCurrencyFormatting(binding.discountText.getText().toString()));
        if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("COUPON_REDEEM_FLOW"))
            FirebaseEventLogger.logPayNowFailure(getContext(), "NM_BTT_PayNow_Fail", bookingDetails, "GolfNMEnterPlayerScreen", uuid, amountDue, failureReason, totalDiscount, BookingFragment.class.getSimpleName());
        else
            FirebaseEventLogger.logPayNowFailure(getContext(), "NM_WC_BTT_PayNow_Fail", bookingDetails, "GolfNMEnterPlayerScreen", uuid, amountDue, failureReason, totalDiscount, BookingFragment.class.getSimpleName());
    }

    /**
     * Same split of event names as the failure event. The booking response and the last payment
     * request are included.
     */
    void logPayNowSuccess() {
        double totalDiscount = FormatUtils.INSTANCE.parseDouble(TextHelper.removeCurrencyFormatting(binding.discountText.getText().toString()));
        if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("COUPON_REDEEM_FLOW"))
            FirebaseEventLogger.logPayNowSuccess(getContext(), "NM_BTT_PayNow_Success", bookingResponse, paymentResult, bookingDetails, "GolfNMEnterPlayerScreen", amountDue, uuid, totalDiscount, BookingFragment.class.getSimpleName());
        else
            FirebaseEventLogger.logPayNowSuccess(getContext(), "NM_WC_BTT_PayNow_Success", bookingResponse, paymentResult, bookingDetails, "GolfNMEnterPlayerScreen", amountDue, uuid, totalDiscount, BookingFragment.class.getSimpleName());
    }

    /**
     * Animates the view's height from its current value to 0 when collapsing, or to its measured
     * height when expanding, and swaps the arrow rotation and the dividers. The view becomes
     * visible at the start of an expansion and gone at the end of a collapse.
     */
    public void toggleDropdown(final View view, final int duration) {
        boolean isExpanded = view.getVisibility() == View.VISIBLE;
        if (!isExpanded) {

            binding.prevButtonImage.setRotation(0);
            binding.bottomDivider.setVisibility(View.VISIBLE);
            binding.dividerView.setVisibility(View.GONE);
        } else {
            binding.prevButtonImage.setRotation(180);
            binding.bottomDivider.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.VISIBLE);
        }
        int prevHeight = view.getHeight();
        int finalHeight = 0;
        if (!isExpanded) {
            // A measure spec of 0 is the unspecified mode with size 0, so the view measures its
            // full content height.
            int size = View.MeasureSpec.getSize(0);
            view.measure(size, size);
            finalHeight = view.getMeasuredHeight();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, finalHeight);
        valueAnimator.addUpdateListener(animator -> {
            view.getLayoutParams().height = (Integer) animator.getAnimatedValue();
            view.requestLayout();
        });

        final boolean isExpanding = !isExpanded;

        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (isExpanding) view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isExpanding) view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);

        valueAnimator.start();
    }

    /**
     * Pops the back stack only while the pay button is enabled, so no request is in progress. Any
     * exception is logged and reported.
     */
    public void tryExitOnBack() {
        if (binding.artistText.isEnabled()) {
            try {
                getFragmentManager().popBackStack();
            } catch (Exception e) {
                AppLogger.error(BookingFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
    }

    /**
     * Callbacks from the host activity and the adapters all go to handlePaymentResult.
     */
    @Override
    public void onResult(ApiResponse apiResponse) {
        handlePaymentResult(apiResponse);
    }

    /**
     * Replaces the content of the home container with the given fragment.
     */
    public void openFragment(Fragment fragment) {
        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 2);
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        // Kept for the host casts in onCreateView and bindViews, the dialogs, and string lookups
        // while the fragment is attached.
        hostActivity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backConstraint:
                if (binding.artistText.isEnabled())
                    hostActivity.onBackPressed();
                break;

            case R.id.dropdown:
                toggleDropdown(binding.overlayFrame, 1000);
                break;

            // The price-difference label decides the path. A positive amount first needs the user
            // to accept the non-refundable notice. Otherwise confirmBooking runs directly. If the
            // notice cannot be shown, the flow continues without it.
            case R.id.btn_pay_now:
                double extraAmount = FormatUtils.INSTANCE.parseDouble(TextHelper.removeLocalizedCurrency(binding.elapsedText.getText().toString()));
                if (extraAmount > 0) {

                    if (extraAmountDialog != null && extraAmountDialog.isShowing()) {
                        extraAmountDialog.dismiss();
                        extraAmountDialog = null;
                    }
                    try {
                        extraAmountDialog = new CustomDialog(getContext(), getResources().getString(R.string.booking_confirmtion), getString(R.string.extra_amount_not_refundable), null, true);
                        Objects.requireNonNull(extraAmountDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        extraAmountDialog.setYesButtonText(getResources().getString(R.string.cancel));
                        extraAmountDialog.setNoButtonText(getResources().getString(R.string.OK));
                        extraAmountDialog.setCancelable(false);
                        extraAmountDialog.show();
                        extraAmountDialog.setNoCallback(this::dismissExtraAmountDialog);
                        extraAmountDialog.setYesCallback(this::confirmExtraAmount);
                    } catch (IllegalStateException ex) {
                        FirebaseCrashlytics.getInstance().log(ex.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        payOrConfirm();
                    }

                } else {
                    confirmBooking();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // bottomNavigationHider is set in bindViews, which runs only on first creation. The same
        // fragment instance keeps it for later resumes.
        bottomNavigationHider.onClose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view model's disposables whenever the view is destroyed.
        if (viewModelLazy.getValue().disposables != null) {
            viewModelLazy.getValue().disposables.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the arguments so a recreated view does not read them again; the values already
        // copied into fields remain.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }
}
