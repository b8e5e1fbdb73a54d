/*
 * Runs the payment step of a tournament booking: the user picks with a slider how much of the
 * stored points balance to redeem, the rest becomes a card amount, and a pay tap drives a chain of
 * server calls that ends on a congratulations dialog and the confirmation screen. With card money
 * due, the order is: payment form sent, points checked when any are redeemed, card order created
 * through CreateOrderHandler, points blocked, tournament booked. With nothing left for the card,
 * the points check leads straight to a booking with no card part. Replies come through two view
 * model streams and a card result callback, and all of them share the amounts, request objects and
 * order reference held in fields. A failed card result or an unsuccessful booking sends an UNBLOCK
 * request, and the CANCEL_PAYMENT reply decides the final message.
 */
package com.welriza.viya.tournament.booking.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.payment.model.SavedCard;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.ExploreListBinding;
import com.welriza.viya.firebase.TournamentPaymentAnalytics;
import com.welriza.viya.golf.tournament.presentation.view.adapter.NmTournamentAdapter;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.payment.order.CreateOrderHandler;
import com.welriza.viya.payment.adapter.PaymentModeAdapter;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.booking.model3.BookingDetails;
import com.welriza.viya.booking.model3.BookingErrorItem;
import com.welriza.viya.booking.model3.BookingStatusResponse;
import com.welriza.viya.booking.model3.EarnedPointsInfo;
import com.welriza.viya.booking.model3.OrderRequest;
import com.welriza.viya.booking.model3.PaymentRequest;
import com.welriza.viya.booking.model3.PointsBalanceStatus;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.booking.model3.PointsStatus;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.booking.model3.TenderDetail;
import com.welriza.viya.tournament.viewmodel.PaymentViewModel;
import com.welriza.viya.tournament.booking.usecase.BookingUseCase;
import com.welriza.viya.util.alertDialog.CongratsDialog;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

public class TournamentPaymentFragment extends BaseFragment implements View.OnClickListener, CommonCallBackListner {


    /**
     * Host activity cached in onAttach; used for strings, navigation and analytics, and cast to
     * HomeActivity in onCreateView.
     */
    private Activity activity;
    /**
     * Payment view model resolved lazily through Koin; its LiveData fields drive the bound layout,
     * and its two streams deliver every server reply this screen handles.
     */
    private Lazy<PaymentViewModel> viewModel = KoinJavaComponent.inject(PaymentViewModel.class);
    /**
     * Helper that turns the slider state into a deduction, draws the thumb label, builds the card
     * request and lists the payment modes.
     */
    private Lazy<BookingUseCase> pointsSeekHelper = KoinJavaComponent.inject(BookingUseCase.class);

    /**
     * Last reply to the BLOCK request, kept to read its status, details and remaining balance.
     */
    private PointsStatus blockPointsResponse;
    /**
     * Last reply to the points check, read the same way as the block reply.
     */
    private PointsBalanceStatus tournamentPointsResponse;
    /**
     * Payment mode picked in the list; it is set back to null whenever the list is rebuilt, so a
     * slider move clears the choice.
     */
    private SavedCard paymentMode;
    /**
     * pointsToPay is the amount left for the card after points and maxPoints is the booking total;
     * tournamentAmount and blockedPoints are refreshed just before analytics events.
     */
    private double pointsToPay, maxPoints, blockedPoints, tournamentAmount;
    /**
     * orderReferenceId starts empty and is filled from card order results; the two paymentStatus
     * fields record the card outcome for analytics, and secondSubText carries the earned points
     * into the dialog.
     */
    private String orderReferenceId = "", bookingRefNo, paymentStatusText, paymentStatusFlag, secondSubText;
    /**
     * View rendered into the slider thumb image; inflated once in initViews.
     */
    private View seekThumbView;
    /**
     * Set when onCreateView returns an existing binding instead of inflating a new one.
     */
    private boolean viewCreated;
    /**
     * Kept across view recreation, so a returning view gets the same slider, list and text.
     */
    private ExploreListBinding binding;
    /**
     * Booking read from the arguments; requests take the outlet, total and transaction id from it.
     */
    private BookingDetails tournamentBooking;
    /**
     * errorCode holds the code of the last failed card result since the last pay tap. A value of 1
     * suppresses the dialog for the CANCEL_PAYMENT response that follows.
     */
    private int playerCount, errorCode;
    /**
     * Points request for the BLOCK call; its redeem worth is the slider deduction, and tenders and
     * the unblock request read that same value.
     */
    private RedeemRequest blockPoints;
    /**
     * Request sent for the points check; updatePointsSlider keeps its worth equal to blockPoints.
     */
    private PointsRedemption blockRequest;
    /**
     * Single instance filled again by each buildUnblockRequest call.
     */
    private OrderRequest unblockRequest;
    /**
     * Last CANCEL_PAYMENT reply, read for its booking status and earned points.
     */
    private BookingStatusResponse cancelPaymentResponse;
    /**
     * Dialog on screen, if any; showCongrats dismisses it before showing a new one.
     */
    private CongratsDialog congratsDialog;

    /**
     * Books the tournament after a card result has succeeded and any points are blocked. The card
     * amount is pointsToPay, and the points part, if any, goes in as a tender line coded T8: with
     * a total of 200 and 50 redeemed, the request carries card amount "150.0" and one tender of
     * "50.0". The reply is handled under BOOK_TOURNAMENT_NM.
     */
    private void createBooking() {
        setLoading(true);
        PaymentRequest request = new PaymentRequest();
        request.setCardAmount(String.valueOf(pointsToPay));
        request.setTournamentBookingRefNo(bookingRefNo);
        request.setOrderRefNo(orderReferenceId);

        // With no mode picked, the card is never marked as saved.
        if (paymentMode != null) {
            // Payment type 118 always saves the card
            if (paymentMode.getPaymentType() == 118) {
                request.setCardSaved(true);
            } else {
                request.setCardSaved(paymentMode.isSaveCardChecked());
            }
        } else {
            request.setCardSaved(false);
        }
        request.setOutletId(tournamentBooking.getOutletId());

        List<TenderDetail> tenderDetailList = new ArrayList<>();

        // A zero redemption adds no tender, so the list goes out empty.
        if (FormatUtils.INSTANCE.parseDouble(blockPoints.getRedeemPointsWorth()) > 0) {
            TenderDetail detail = new TenderDetail();
            detail.setTenderCode("T8");
            detail.setTenderAmount(blockPoints.getRedeemPointsWorth());
            tenderDetailList.add(detail);
        }

        request.setTenderDetails(tenderDetailList);
        viewModel.getValue().bookTournament(request);
    }

    /**
     * Fills the shared unblockRequest so the points held for this order can be released. The worth
     * is read from blockPoints at call time. It relies on initViews having created the instance
     * and is used after a failed card result and after a failed or unsuccessful booking.
     */
    private OrderRequest buildUnblockRequest() {
        unblockRequest.setReqType("UNBLOCK");
        unblockRequest.setOutletId(tournamentBooking.getOutletId());
        unblockRequest.setOrderReference(orderReferenceId);
        unblockRequest.setRedeemPointsWorth(FormatUtils.INSTANCE.parseDouble(blockPoints.getRedeemPointsWorth()));
        unblockRequest.setBusinessType("TOURNAMENT");
        unblockRequest.setTxnOid(FormatUtils.INSTANCE.parseInt(tournamentBooking.getTxnOid()));
        unblockRequest.setTournamentBookingRefNo(bookingRefNo);
        return unblockRequest;
    }

    /**
     * Recomputes the split between points and card. A null seek bar forces the deduction to 0,
     * which is how updateBalanceDisplay resets the screen; otherwise the helper resolves the
     * deduction from the view model and the total. Example: a total of 200 and a deduction of 50
     * give pointsToPay 150, shown after the AED label. The payment list is then rebuilt, which
     * clears paymentMode, so a mode must be picked again after each move.
     */
    private void updatePointsSlider(SeekBar seekBar) {
        // A negative total leaves maxPoints at its previous value.
        if (FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount()) >= 0)
            maxPoints = FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount());

        double pointsToDeduct = seekBar != null ? pointsSeekHelper.getValue().resolveTotalAmount(viewModel.getValue(), FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount()))) : 0.0;

        // Both points requests get the same worth, so the check and the block ask for the same
        // amount.
        blockPoints.setRedeemPointsWorth(String.valueOf(pointsToDeduct));
        blockRequest.setRedeemPointsWorth(String.valueOf(pointsToDeduct));

        pointsToPay = maxPoints - pointsToDeduct;

        if (seekBar != null) {
            Drawable thumbDrawable = pointsSeekHelper.getValue().captureViewAsDrawable(FormatUtils.INSTANCE.formatGroupedDecimal(pointsToDeduct), seekThumbView);
            seekBar.setThumb(thumbDrawable);
        }
        String value = FormatUtils.INSTANCE.formatGroupedDecimal(pointsToPay);
        binding.shippingText.setText(activity.getString(R.string.aed) + " " + value);

        setupPointsList();
        updatePayButtonText();
    }

    /**
     * Called on a successful card result: when points are redeemed it blocks them and books from
     * the BLOCK_POINT reply; otherwise it books right away.
     */
    private void proceedToBlock() {
        if (FormatUtils.INSTANCE.parseDouble(blockPoints.getRedeemPointsWorth()) > 0) {
            blockPoints.setReqType("BLOCK");
            blockPoints.setTournamentBookingRefNo(bookingRefNo);
            viewModel.getValue().payWithMethod(blockPoints);
        } else {
            createBooking();
        }
    }

    /**
     * Sends the failure status event with the amount and card status fields as they stand at that
     * moment.
     */
    private void logPaymentFailure() {
        TournamentPaymentAnalytics.trackPaymentEvent(activity, "Tmnt_Payment_Status", "TournamentNMPreConfirmationScreen", TournamentPaymentFragment.class.getSimpleName(), tournamentBooking, paymentMode, tournamentAmount, blockedPoints, activity.getString(R.string.failure), orderReferenceId, paymentStatusFlag, paymentStatusText, activity.getString(R.string.no));
    }

    /**
     * Handles StatusData from the view model message stream. On OK, the points are checked first
     * when any are redeemed and the flow goes on from the TOURNAMENT_POINT_CHECK reply; without
     * points it goes to the card flow or the free booking. The error cases end loading and show a
     * dialog, and any other status gets no action.
     */
    private void handleCallbackStatus(StatusData statusData) {
        switch (statusData.getStatus()) {
            case OK:
                if (FormatUtils.INSTANCE.parseDouble(blockPoints.getRedeemPointsWorth()) > 0) {
                    // blockPoints is prepared here as well, so it is ready for the BLOCK call made
                    // later in proceedToBlock.
                    blockPoints.setReqType("BLOCK");
                    blockPoints.setTournamentBookingRefNo(bookingRefNo);
                    blockRequest.setTournamentBookingRefNo(bookingRefNo);
                    viewModel.getValue().checkTournamentPoints(blockRequest);
                } else {
                    goToPaymentOrBook();
                }
                break;
            case NO_INTERNET:
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.internet_check), activity.getString(R.string.connectivity));
                setLoading(false);
                break;
            case ERROR_PAYMENT_MODE:
                setLoading(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), statusData.getData().toString(), activity.getString(R.string.payment));
                break;

        }
    }

    /**
     * Handles every reply on the payment result stream. getError carries the ResultStatus of the
     * call the reply belongs to, so the SUCCESS case tests each tag in turn. Status strings are
     * compared without regard to case, and a null status skips the branch.
     */
    private void handleResponse(Resource resource) {
        switch (resource.getStatus()) {
            case LOADING:
                setLoading(true);
                break;
            case SUCCESS:
                if (resource.getError() == ResultStatus.TOURNAMENT_POINT_CHECK) {
                    setLoading(false);
                    tournamentPointsResponse = (PointsBalanceStatus) resource.getData();

                    // A successful check moves on to the card or free booking; a failed one resets
                    // the slider through handleBlockPointsFailure.
                    if (tournamentPointsResponse.getStatus() != null) {
                        if (tournamentPointsResponse.getStatus().toLowerCase(Locale.getDefault()).equalsIgnoreCase("SUCCESS".toLowerCase(Locale.getDefault()))) {
                            goToPaymentOrBook();
                        } else {
                            handleBlockPointsFailure(tournamentPointsResponse.getStatusDetails(), tournamentPointsResponse.getRemainingPointWorth());
                        }
                    }
                }
                if (resource.getError() == ResultStatus.BLOCK_POINT) {
                    blockPointsResponse = (PointsStatus) resource.getData();

                    if (blockPointsResponse.getStatus() != null) {
                        if (blockPointsResponse.getStatus().toLowerCase(Locale.getDefault()).equalsIgnoreCase("SUCCESS".toLowerCase(Locale.getDefault()))) {
                            // When points cover the whole total, the booking is sent with no card
                            // part.
                            if (pointsToPay > 0) {
                                createBooking();
                            } else {
                                createFreeBooking();
                            }
                        } else {
                            handleBlockPointsFailure(blockPointsResponse.getStatusDetails(), blockPointsResponse.getRemainingPointWorth());
                        }
                    }
                }

                if (resource.getError() == ResultStatus.BOOK_TOURNAMENT_NM) {
                    EarnedPointsInfo info = ((EarnedPointsInfo) resource.getData());

                    // Amounts are recomputed so the event below reports the values of this
                    // booking.
                    tournamentAmount = pointsSeekHelper.getValue().applyHandicapDeduction(blockPoints, pointsToPay);

                    if (blockPoints != null) {
                        blockedPoints = FormatUtils.INSTANCE.parseDouble(blockPoints.getRedeemPointsWorth());
                    }
                    // The success event is logged as soon as the booking reply arrives, before its
                    // message is checked.
                    TournamentPaymentAnalytics.trackPaymentEvent(activity, "Tmnt_Payment_Status", "TournamentNMPreConfirmationScreen", TournamentPaymentFragment.class.getSimpleName(), tournamentBooking, paymentMode, tournamentAmount, blockedPoints, activity.getString(R.string.success), orderReferenceId, paymentStatusFlag, paymentStatusText, activity.getString(R.string.yes));

                    if (info.getMessage() != null && info.getMessage().toLowerCase(Locale.getDefault()).equalsIgnoreCase("SUCCESS".toLowerCase(Locale.getDefault()))) {
                        setLoading(false);
                        showCongrats(info.getEarnedPoints().toString());
                    } else {
                        // A booking reply without SUCCESS keeps loading on and releases the
                        // points; the CANCEL_PAYMENT reply then decides what the user sees.
                        setLoading(true);
                        viewModel.getValue().cancelPayment(buildUnblockRequest());
                    }
                }
                if (resource.getError() == ResultStatus.CANCEL_PAYMENT) {
                    if (errorCode != 1) {
                        setLoading(false);
                        cancelPaymentResponse = (BookingStatusResponse) resource.getData();
                        // Booked shows the dialog with earned points and NotBooked shows an error;
                        // any other status only ends loading.
                        if (cancelPaymentResponse.getBookingStatus() != null && cancelPaymentResponse.getBookingStatus().equals("Booked")) {
                            showCongrats(cancelPaymentResponse.getEarnedPoints().toString());
                        } else if ("NotBooked".equals(cancelPaymentResponse.getBookingStatus())) {
                            UiHelper.showErrorDialogSafely(binding.getRoot(), activity.getString(R.string.payment_failed), activity.getString(R.string.payment_status));
                        }
                    }
                    setLoading(false);
                }
                break;
            case FAIL_400:
            case FAIL:
                // Each failure is logged. A failed booking releases the points as in the SUCCESS
                // branch, while other failures show the reply data as the message, so it must be a
                // String there.
                logPaymentFailure();
                if (resource.getError() == ResultStatus.BOOK_TOURNAMENT_NM) {
                    setLoading(true);
                    viewModel.getValue().cancelPayment(buildUnblockRequest());
                } else {
                    setLoading(false);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), ViyaApp.getInstance().getString(R.string.viya_information));
                }
                break;
            case AUTH_FAIL:
                logPaymentFailure();
                setLoading(false);
                // Loading ends and the view model refreshes the token, passing the tag of the
                // failing call.
                viewModel.getValue().refreshTokenAndRetry(resource.getError());
                break;
            default:
                // Any other status ends loading and shows a generic connection error.
                setLoading(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error), ViyaApp.getInstance().getString(R.string.connection));
                break;
        }

    }

    /**
     * Click callback of the congratulations dialog: closes it and moves on to the confirmation
     * screen.
     */
    private void dismissCongratsAndGoHome() {
        if (congratsDialog != null) {
            congratsDialog.dismiss();
        }
        openHomeFragment();
    }

    /**
     * Logs the success event again and replaces the home container content with
     * TournamentConfirmationFragment, passing on the player count and booking reference.
     */
    private void openHomeFragment() {
        TournamentPaymentAnalytics.trackPaymentEvent(activity, "Tmnt_Payment_Status", "TournamentNMPreConfirmationScreen", TournamentPaymentFragment.class.getSimpleName(), tournamentBooking, paymentMode, tournamentAmount, blockedPoints, activity.getString(R.string.success), orderReferenceId, paymentStatusFlag, paymentStatusText, activity.getString(R.string.yes));

        Fragment tournamentFragment = new TournamentConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PLAYER_COUNT", playerCount);
        bundle.putString("tournamentBookingRefNo", bookingRefNo);
        tournamentFragment.setArguments(bundle);
        FragmentNavigator.replaceFragment(activity, tournamentFragment, R.id.home_container, 3);
    }

    /**
     * observeForever keeps the observer active whatever the fragment lifecycle state, so status
     * messages are handled even while the fragment is not started.
     */
    private void observeCallbacks() {
        viewModel.getValue().getMessage().observeForever(int_message -> handleCallbackStatus(int_message));
    }

    /**
     * Registered the same way as the message observer; every Resource reply goes to
     * handleResponse.
     */
    private void observeResponses() {
        viewModel.getValue().getPaymentResult().observeForever(i_paymentResult -> handleResponse(i_paymentResult));
    }

    /**
     * Shows the congratulations dialog with the earned points as its second line of text. Any
     * dialog already on screen is dismissed first.
     */
    private void showCongrats(String s) {
        try {
            secondSubText = String.valueOf(s);
        } catch (Exception exception) {
            AppLogger.error(TournamentPaymentFragment.class.getSimpleName(), exception.getMessage());
            FirebaseCrashlytics.getInstance().log(exception.getMessage());
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        try {
            if (congratsDialog != null) {
                congratsDialog.dismiss();
            }

            Bundle bundle = new Bundle();
            bundle.putString("IS_COME_FROM", "tournament");
            bundle.putString("secondSubText", secondSubText);
            congratsDialog = new CongratsDialog();
            congratsDialog.setArguments(bundle);
            congratsDialog.setStyle(0, R.style.AppTheme);
            congratsDialog.setCancelable(true);
            // show throws IllegalStateException when the fragment manager refuses it, for example
            // after the activity state is saved; the catch then logs it and goes straight to the
            // confirmation screen.
            congratsDialog.show(getActivity().getSupportFragmentManager(), TournamentPaymentFragment.class.getSimpleName());
            congratsDialog.setClickCallback(() -> dismissCongratsAndGoHome());
        } catch (IllegalStateException exception) {
            AppLogger.error(TournamentPaymentFragment.class.getSimpleName(), exception.getMessage());
            FirebaseCrashlytics.getInstance().log(exception.getMessage());
            FirebaseCrashlytics.getInstance().recordException(exception);
            openHomeFragment();
        }
    }

    /**
     * Starts the card order for pointsToPay. The saved card path is chosen only for payment type
     * 118 with card details present; any other mode takes the new-card path. Results come back
     * through the lambda into handlePaymentResult.
     */
    private void startPaymentFlow() {
        boolean isSavedCard = paymentMode != null && paymentMode.getCardDetail() != null && paymentMode.getPaymentType() == 118;

        com.welriza.viya.card.model.PaymentRequest paymentRequest = pointsSeekHelper.getValue().buildPaymentRequest(paymentMode, pointsToPay, bookingRefNo, FormatUtils.INSTANCE.parseInt(tournamentBooking.getTxnOid()), tournamentBooking.getOutletId());
        new CreateOrderHandler(TournamentPaymentFragment.this, isSavedCard, paymentRequest, reponse -> handlePaymentResult(reponse));
    }

    /**
     * Books with the same fields as createBooking except the card-saved flag; used when nothing is
     * left for the card. With a total of 200 fully covered by points, the card amount is "0.0" and
     * one T8 tender of "200.0" is sent.
     */
    private void createFreeBooking() {
        setLoading(true);
        PaymentRequest request = new PaymentRequest();
        request.setCardAmount(String.valueOf(pointsToPay));
        request.setTournamentBookingRefNo(bookingRefNo);
        request.setOrderRefNo(orderReferenceId);
        // getOutletId must be non-null here, because isEmpty is called on it.
        request.setOutletId(tournamentBooking.getOutletId().isEmpty() ? "" : tournamentBooking.getOutletId());

        List<TenderDetail> tenderDetailList = new ArrayList<>();

        if (FormatUtils.INSTANCE.parseDouble(blockPoints.getRedeemPointsWorth()) > 0) {
            TenderDetail detail = new TenderDetail();
            detail.setTenderCode("T8");
            detail.setTenderAmount(blockPoints.getRedeemPointsWorth());
            tenderDetailList.add(detail);
        }

        request.setTenderDetails(tenderDetailList);

        viewModel.getValue().bookTournament(request);
    }

    /**
     * Handles card order results from CreateOrderHandler and the ones HomeActivity forwards
     * through onResult. Only the saved-card success carries the order reference; the new-card
     * success relies on an ORDER_REFERENCE_ID result having set it.
     */
    private void handlePaymentResult(ApiResponse apiResponse) {

        switch (apiResponse.getStatus()) {
            case CREATE_ORDER_FAIL:
                setLoading(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), activity.getString(R.string.your_payment_has_been_failed), activity.getString(R.string.payment_failed));
                break;
            case SAVEDCARD_SUCCESS:
                orderReferenceId = (String) apiResponse.getData();
                paymentStatusText = activity.getString(R.string.payment_authorized);
                paymentStatusFlag = "1";
                proceedToBlock();
                break;
            case SAVEDCARD_FAIL:
            case NEWCARD_FAIL:
                paymentStatusText = activity.getString(R.string.paymen_failed);
                paymentStatusFlag = "0";
                // Loading ends before the unblock goes out, and the stored code decides whether
                // its reply is shown.
                errorCode = apiResponse.getCode();
                setLoading(false);
                viewModel.getValue().cancelPayment(buildUnblockRequest());
                break;
            case NEWCARD_SUCCESS:
                paymentStatusText = activity.getString(R.string.payment_authorized);
                paymentStatusFlag = "1";
                proceedToBlock();
                break;
            case ORDER_REFERENCE_ID:
                orderReferenceId = (String) apiResponse.getData();
                break;
            case ERROR_DIALOG_OK_CALLBACK:
                // Pops to the child back stack entry three below the current count.
                FragmentNavigator.popFragmentById(getChildFragmentManager().getBackStackEntryCount() - 3, this);
                break;
            case SELECT_PAYMENT_MODE:
                // The chosen mode is stored for the pay tap and passed to the helper, and the
                // payment method event is logged with fresh amounts.
                paymentMode = ((SavedCard) apiResponse.getData());
                pointsSeekHelper.getValue().onPaymentModeSelected(apiResponse, viewModel.getValue());

                tournamentAmount = pointsSeekHelper.getValue().applyHandicapDeduction(blockPoints, pointsToPay);

                if (blockPoints != null) {
                    blockedPoints = FormatUtils.INSTANCE.parseDouble(blockPoints.getRedeemPointsWorth());
                }
                TournamentPaymentAnalytics.trackPaymentEvent(activity, "Tmnt_Payment_Method", "TournamentNMPreConfirmationScreen", TournamentPaymentFragment.class.getSimpleName(), tournamentBooking, paymentMode, tournamentAmount, blockedPoints, null, null, null, null, null);
                break;
        }
    }

    /**
     * While loading, the pay button is blanked, dimmed and disabled so it cannot be tapped twice,
     * and both view model flags are set to VISIBLE. Finishing reverses this and restores the label
     * from pointsToPay.
     */
    private void setLoading(boolean isLoading) {

        if (isLoading) {
            viewModel.getValue().getEnabledFlag().setValue(View.VISIBLE);
            binding.title.setText("");
            binding.title.setAlpha(0.5f);
            binding.title.setEnabled(false);
            viewModel.getValue().getPointsValue().setValue(View.VISIBLE);

        } else {
            viewModel.getValue().getEnabledFlag().setValue(View.GONE);
            updatePayButtonText();
            binding.title.setEnabled(true);
            viewModel.getValue().getPointsValue().setValue(View.GONE);
            binding.title.setAlpha(1.0f);
        }
    }

    /**
     * For example, pointsToPay 0 shows Proceed and 150 shows Pay now.
     */
    private void updatePayButtonText() {
        if (pointsToPay <= 0) {
            binding.title.setText(activity.getString(R.string.proceed));
        } else {
            binding.title.setText(activity.getString(R.string.pay_now));
        }
    }

    /**
     * Builds a new adapter for the current card amount each time it is called, with the modes the
     * helper derives from the booking.
     */
    private void setupPointsList() {
        paymentMode = null;
        PaymentModeAdapter paymentModeAdapter = new PaymentModeAdapter(getContext(), this);
        binding.list.setAdapter(paymentModeAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        paymentModeAdapter.setAmount(pointsToPay);
        List<SavedCard> list = pointsSeekHelper.getValue().buildPaymentModes(tournamentBooking);
        paymentModeAdapter.updateItems(list);
    }

    /**
     * Shows the points section only when the session balance is above 0 and the total is above 0.
     * The slider maximum is the smaller of balance and total, cut to an int: a balance of 80 with
     * a total of 200 gives 80, and a balance of 500 with a total of 200 gives 200. It ends with
     * updatePointsSlider(null), so the deduction returns to 0 and the card amount to the full
     * total.
     */
    private void updateBalanceDisplay() {
        if (FormatUtils.INSTANCE.toInt(PreferenceStore.INSTANCE.getSession().getPointBalanceWorth()) > 0) {
            viewModel.getValue().getPointsVisibility().setValue(View.VISIBLE);
            viewModel.getValue().getCardHolder().setValue(activity.getString(R.string.available_balance) + " " + activity.getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(PreferenceStore.INSTANCE.getSession().getPointBalanceWorth()));

            if (FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount()) <= 0) {
                viewModel.getValue().getPointsVisibility().setValue(View.GONE);
            } else {
                viewModel.getValue().getPointsVisibility().setValue(View.VISIBLE);

                // A balance equal to the total also takes this branch.
                if (PreferenceStore.INSTANCE.getSession().getPointBalanceWorth() <= FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount())) {
                    binding.slider.setMax((int) PreferenceStore.INSTANCE.getSession().getPointBalanceWorth());
                    viewModel.getValue().getAmount().setValue(PreferenceStore.INSTANCE.getSession().getPointBalanceWorth());
                } else {
                    binding.slider.setMax(FormatUtils.INSTANCE.toInt(FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount())));
                    viewModel.getValue().getAmount().setValue(Double.valueOf(tournamentBooking.getTotalAmount()));
                }
            }
            String value = FormatUtils.INSTANCE.formatGroupedDecimal(pointsSeekHelper.getValue().resolveTotalAmount(viewModel.getValue(), FormatUtils.INSTANCE.formatGroupedDecimal((FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount())))));
            viewModel.getValue().getNoteText().setValue(activity.getString(R.string.aed) + " -" + value);
        } else {
            viewModel.getValue().getPointsVisibility().setValue(View.GONE);
        }
        updatePointsSlider(null);
    }

    /**
     * Starts the slider at zero with a "0.00" thumb and note, then follows user moves. Progress is
     * a whole number, so the deduction moves in whole steps up to the maximum set in
     * updateBalanceDisplay.
     */
    private void setupSeekBar() {
        viewModel.getValue().getAmount().setValue(0.0);
        binding.slider.setThumb(pointsSeekHelper.getValue().captureViewAsDrawable("0.00", seekThumbView));
        viewModel.getValue().getNoteText().setValue(activity.getString(R.string.aed) + " -0.00");

        binding.slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBar.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                // Progress goes into the view model before the helper is given the view model, so
                // the label, thumb and updatePointsSlider all follow the new position.
                viewModel.getValue().getAmount().setValue((double) progress);

                String value = FormatUtils.INSTANCE.formatGroupedDecimal(pointsSeekHelper.getValue().resolveTotalAmount(viewModel.getValue(), FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount()))));
                viewModel.getValue().getNoteText().setValue(activity.getString(R.string.aed) + " -" + value);

                Drawable thumbDrawable = pointsSeekHelper.getValue().captureViewAsDrawable(value, seekThumbView);
                seekBar.setThumb(thumbDrawable);

                updatePointsSlider(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Only the position where the drag is released is reported to analytics, not each
                // step along the way.
                String value = FormatUtils.INSTANCE.formatGroupedDecimal(pointsSeekHelper.getValue().resolveTotalAmount(viewModel.getValue(), FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount()))));
                TournamentPaymentAnalytics.trackPointsSelection(activity, "Tmnt_Points_Selection", "TournamentNMPreConfirmationScreen", TournamentDetailsFragment.class.getSimpleName(), tournamentBooking, value);
            }
        });
    }

    /**
     * Used when the points check or the block fails. It shows the first message of the failed reply,
     * stores the remaining balance that reply gives in the session, and resets the slider.
     */
    private void handleBlockPointsFailure(List<BookingErrorItem> statusDetails, String remainingPointWorth) {
        setLoading(false);

        if (TextHelper.hasItems(statusDetails)) {
            UiHelper.showErrorDialogSafely(binding.getRoot(), ((BookingErrorItem) statusDetails.get(0)).getMessage(), ViyaApp.getInstance().getString(R.string.viya_information));
        }

        UserSession userSession = PreferenceStore.INSTANCE.getSession();
        // The session balance is replaced with the remaining worth from the reply, so
        // updateBalanceDisplay sizes the slider from it.
        userSession.setPointBalanceWorth(FormatUtils.INSTANCE.parseDouble(remainingPointWorth));
        PreferenceStore.INSTANCE.saveSession(userSession);

        // Amount and thumb go back to zero before the display is rebuilt.
        viewModel.getValue().getAmount().setValue(0.0);
        binding.slider.setThumb(pointsSeekHelper.getValue().captureViewAsDrawable("0.00", seekThumbView));
        updateBalanceDisplay();
    }

    /**
     * Card flow when anything is left for the card, otherwise a booking with no card part.
     */
    void goToPaymentOrBook() {
        if (pointsToPay > 0) {
            startPaymentFlow();
        } else {
            createFreeBooking();
        }
    }

    /**
     * Entry point for the pay tap. errorCode is reset so an earlier card failure cannot hide the
     * next cancel reply. With card money due, sendPaymentForm gets the selected mode and the chain
     * continues from an OK on the message stream. With nothing due, the points are checked if any
     * are redeemed; otherwise it books at once.
     */
    void onPayNowClicked() {
        errorCode = 0;
        tournamentAmount = pointsSeekHelper.getValue().applyHandicapDeduction(blockPoints, pointsToPay);

        if (blockPoints != null) {
            blockedPoints = FormatUtils.INSTANCE.parseDouble(blockPoints.getRedeemPointsWorth());
        }
        TournamentPaymentAnalytics.trackPaymentEvent(activity, "Tmnt_PayNow", "TournamentNMPreConfirmationScreen", TournamentPaymentFragment.class.getSimpleName(), tournamentBooking, paymentMode, tournamentAmount, blockedPoints, null, null, null, null, null);

        if (pointsToPay > 0) {
            viewModel.getValue().sendPaymentForm(paymentMode);
        } else {
            if (blockPoints != null && FormatUtils.INSTANCE.parseDouble(blockPoints.getRedeemPointsWorth()) > 0) {
                blockPoints.setReqType("BLOCK");
                blockPoints.setTournamentBookingRefNo(bookingRefNo);
                blockRequest.setTournamentBookingRefNo(bookingRefNo);
                viewModel.getValue().checkTournamentPoints(blockRequest);

            } else {
                goToPaymentOrBook();
            }
        }
    }

    /**
     * Layout inflated by onCreateView through DataBindingUtil.
     */
    protected int getLayoutId() {
        return R.layout.fragment_tournament_payment;
    }

    /**
     * Runs once per binding: creates the three request objects and the partner list, hooks up the
     * stream observers, reads the arguments and prepares the slider. It must run before anything
     * uses blockPoints, blockRequest or unblockRequest, and before setupPaymentViews reads
     * playerCount.
     */
    protected void initViews() {
        binding.setLifecycleOwner(this);
        blockPoints = new RedeemRequest();
        blockRequest = new PointsRedemption();
        unblockRequest = new OrderRequest();
        binding.secondList.setLayoutManager(new LinearLayoutManager(activity));
        NmTournamentAdapter tournamentAdapter = new NmTournamentAdapter(activity.getBaseContext());
        binding.secondList.setAdapter(tournamentAdapter);
        // An observer is registered only when the stream has none yet.
        if (viewModel.getValue() != null && viewModel.getValue().getMessage().hasObservers()) {
            viewModel.getValue().getMessage().removeObservers(this);
        } else {
            observeCallbacks();
        }

        if (viewModel.getValue() != null && viewModel.getValue().getPaymentResult().hasObservers()) {
            viewModel.getValue().getPaymentResult().removeObservers(this);
        } else {
            observeResponses();
        }

        if (getArguments() != null) {
            tournamentBooking = getArguments().getParcelable("tournament_booking_obj");
            playerCount = getArguments().getInt("PLAYER_COUNT");
            bookingRefNo = getArguments().getString("tournamentBookingRefNo");
        }

        if (tournamentBooking != null) {
            // The partner list gets the booking total along with the partners.
            tournamentAdapter.setItems(tournamentBooking.getPartnerDetails(), FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount()));
            viewModel.getValue().bindPaymentDetails(tournamentBooking);
        }

        binding.setViewModel(viewModel.getValue());
        if (!viewCreated) {
            // Inflated without a parent; used only as the source image for the slider thumb.
            seekThumbView = LayoutInflater.from(getContext()).inflate(R.layout.seek_thumb, null, false);
            updateBalanceDisplay();
            setupSeekBar();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = ((Activity) context);
    }

    /**
     * An existing binding is returned without rerunning setup, so the slider position and amounts
     * remain when the user comes back to this screen. Otherwise it inflates, registers as the
     * HomeActivity callback listener, so the host must be a HomeActivity, and runs initViews
     * before setupPaymentViews, which reads playerCount.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding != null) {
            viewCreated = true;
            return binding.getRoot();
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        ((HomeActivity) activity).setCallBackListener(this);
        initViews();
        setupPaymentViews();
        bindClickListeners();
        return binding.getRoot();
    }

    protected void bindClickListeners() {
        binding.title.setOnClickListener(this);
    }

    /**
     * Clears the view model's disposables when the view goes, ending its pending subscriptions.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel.getValue().disposables != null) {
            viewModel.getValue().disposables.clear();
        }
    }

    /**
     * Sets the toolbar title and back button. The step indicator shows three dots with the middle
     * one outlined for more than one player, or two dots with the left one outlined otherwise.
     */
    protected void setupPaymentViews() {
        binding.toolbar.titleText.setVisibility(View.VISIBLE);
        binding.toolbar.backConstraint.setVisibility(View.VISIBLE);
        binding.toolbar.titleText.setText(ViyaApp.getInstance().getString(R.string.payment));
        binding.toolbar.backConstraint.setOnClickListener(this);

        if (playerCount > 1) {
            binding.toolbar.nonMemberSteps.getRoot().setVisibility(View.VISIBLE);
            UiHelper.setStepsFilledDot(binding.toolbar.nonMemberSteps.leftImage);
            UiHelper.setStepsBlackOutlineDot(binding.toolbar.nonMemberSteps.centerImage);
            UiHelper.setStepsFilledDot(binding.toolbar.nonMemberSteps.rightImage);
        } else {
            binding.toolbar.memberSteps.getRoot().setVisibility(View.VISIBLE);
            UiHelper.setStepsBlackOutlineDot(binding.toolbar.memberSteps.leftImage);
            UiHelper.setStepsFilledDot(binding.toolbar.memberSteps.rightImage);
        }
    }

    /**
     * Arguments are cleared only when the state is not saved, since a saved state still needs
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getArguments() != null && !isStateSaved()) {
            getArguments().clear();
            setArguments(null);
        }
    }

    /**
     * Results forwarded by HomeActivity take the same path as those from CreateOrderHandler.
     */
    @Override
    public void onResult(ApiResponse response) {
        handlePaymentResult(response);
    }

    /**
     * Back delegates to the activity; the proceed tap turns on loading before the pay flow starts.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backConstraint:
                activity.onBackPressed();
                break;

            case R.id.btnProceed:
                setLoading(true);
                onPayNowClicked();
                break;
        }
    }
}
