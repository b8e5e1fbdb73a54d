/*
 * Runs the payment screen for a dine bill. It binds an OrderDetails bill from the arguments, lets
 * the user apply loyalty points with a seek bar, choose a tip and a payment mode, and then submits
 * payment through the injected PaymentViewModel, with request bodies built by the injected
 * BillReceiptHelper. Results come back on three paths: the view model's result LiveData (Resource,
 * routed by handleResource), its message LiveData (StatusData, routed by handleUiAction), and
 * ApiResponse events that reach handlePaymentEvent through onResult or the CreateOrderHandler
 * callback. The running amounts live in the shared view model: pointsApplied is the points value
 * chosen, surcharge the tip, pointsToPay the remaining balance, and cashEnabled, pointsEnabled and
 * cardEnabled the modes in play. initViews resets those values before readArguments binds the
 * bill. The static HomeActivity.canNavigate flag is turned off while a request is in flight and
 * turned back on by the result handlers.
 */
package com.welriza.viya.dine.booking.summary;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.welriza.viya.booking.model3.BookingErrorItem;
import com.welriza.viya.booking.model3.PointsBalanceStatus;
import com.welriza.viya.payment.model.SavedCard;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.ErrorResponse;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.HomeScreenBinding;
import com.welriza.viya.model.payment.PaymentResponse;
import com.welriza.viya.model.payment.TenderDetail;
import com.welriza.viya.dining.model.OrderDetails;
import com.welriza.viya.model.payment.PaymentResponse;
import com.welriza.viya.dining.model.TipDetail;
import com.welriza.viya.dine.receipt.BillReceiptHelper;
import com.welriza.viya.booking.viewmodel2.PaymentViewModel;
import com.welriza.viya.firebase.DineAnalyticsEvents;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.DecimalInputFilter;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.ErrorMessages;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.ImageLoader;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.model.price.OutletOrder;
import com.welriza.viya.card.model.PaymentRequest;
import com.welriza.viya.checkout.model.PaymentResult;
import com.welriza.viya.payment.order.CreateOrderHandler;
import com.welriza.viya.payment.adapter.PaymentModeAdapter;
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment;
import com.welriza.viya.transactions.dine.presentation.view.adapter.PaymentAdapter;
import com.welriza.viya.transactions.dine.presentation.view.adapter.TipAdapter;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;

/**
 * Acts as its own click listener for the back arrow and contentLayout. It is also the
 * CommonCallBackListner handed to HomeActivity, the payment mode adapter and the tip adapter, so
 * their ApiResponse events arrive in onResult.
 */
public class DinePaymentFragment extends BaseFragment implements View.OnClickListener, CommonCallBackListner {

    /**
     * Only read in onDestroyView, where pendingRunnable is removed from it when the handler is
     * non-null.
     */
    Handler handler;
    Runnable pendingRunnable;
    /**
     * Read from the IS_COME_FROM_EDIT argument. In readArguments it picks state action 34 when the
     * screen was not opened from a notification.
     */
    private boolean isFromEdit;
    /**
     * Set by handleFailure when a BLOCK_POINT or BILL_PAYMENT request fails. When the error
     * dialog's OK comes back and checkClosed is false, a PAYMENT_FAILED request is then submitted.
     */
    private boolean hasPaymentFailed;
    /**
     * Holds the code of the last NEWCARD_FAIL or SAVEDCARD_FAIL event. On the following
     * BILL_PAYMENT success with a PAYMENT_FAILED status, the failure dialog and failure analytics
     * are skipped when it equals 1.
     */
    private int failureCode;
    private String comingFrom;
    /**
     * Created once in onCreateView and returned as is on later calls. The views keep their state
     * across view recreation, which is why onDestroyView detaches the root from its parent.
     */
    private HomeScreenBinding binding;
    private Activity activity;
    private HideBottomNavigation bottomNavigation;
    private PaymentModeAdapter paymentOptionsAdapter;
    private PaymentAdapter itemsAdapter;
    /**
     * Inflated once from seek_thumb. viewToDrawable renders it together with the selected value
     * into the seek bar thumb drawable.
     */
    private View seekThumbView;
    private OrderDetails dineDetails;
    /**
     * Starts as the bill's booking id. It is replaced by the outlet id when CREATE_ORDER_SUCCESS
     * carries an OutletOrder, and it is passed to both the payment and points-only request
     * builders.
     */
    private String bookingId;
    /**
     * Set by CREATE_ORDER_SUCCESS, ORDER_REFERENCE_ID and SAVEDCARD_SUCCESS, and reset to null
     * before a PAY_BY_CASH submission.
     */
    private String orderReference;
    /**
     * Together with paymentStatusCode ("1" after a card success, "0" after a card failure), this
     * is used only in analytics events.
     */
    private String paymentStatusMessage;
    private String paymentStatusCode;
    /**
     * Stays 0 until a DINE_POINT_CHECK response reports a non-success with a positive remaining
     * worth. onSeekStopped only applies its selection logic while this is above 0.
     */
    private double availablePoints;
    SavedCard selectedPayment;
    /**
     * Holds at most one profile or tips dialog. Each show method dismisses and nulls the previous
     * dialog before creating a new one.
     */
    private CustomDialog activeDialog;
    /**
     * Set true by onSeekProgress when the thumb reaches the whole point balance, and false for any
     * other value on that branch. logPointsSelection then leaves pointsApplied as onSeekProgress
     * already set it.
     */
    private boolean pointsExceedTotal;
    String displayMessage;
    /**
     * Set when a failed request's message reports the check as closed. The next
     * ERROR_DIALOG_OK_CALLBACK is then routed to handleStatus instead of resubmitting.
     */
    private boolean checkClosed;
    /**
     * Resolved lazily from Koin, and every amount and mode flag on this screen is read from and
     * written to it. Several fields are unboxed directly, so they must be set before use;
     * initViews and bindDineDetails set them first.
     */
    private Lazy<PaymentViewModel> viewModel = KoinJavaComponent.inject(PaymentViewModel.class);
    private Lazy<BillReceiptHelper> paymentUseCase = KoinJavaComponent.inject(BillReceiptHelper.class);
    /**
     * True only while the custom tip input (tip event code 131) is shown. Payment validation then
     * refuses an empty tip field.
     */
    private boolean tipEnabled = false;
    /**
     * Keeps the parsed server message from the last failed request, so handleStatus can act on it
     * when the error dialog is confirmed.
     */
    private String lastErrorMessage = "";

    /**
     * Builds the tender lines for a bill payment and submits them. For example, with
     * pointsEnabled, pointsApplied 40, cardEnabled, payment type 120 and pointsToPay 60, it sends
     * a "T8" tender of "40.0" and a tender with the terminal code of "60.0". Either tender is
     * passed as null when its mode is off.
     */
    private void submitPayment() {
        TenderDetail cashTender = null;
        // Boolean.TRUE.equals treats a null LiveData value as false, so an unset flag leaves the
        // points tender out.
        if (Boolean.TRUE.equals(viewModel.getValue().pointsEnabled.getValue())) {

            cashTender = new TenderDetail();
            cashTender.setCode("T8");
            // String.valueOf on a double gives text such as "40.0", and that text is sent as the
            // amount.
            cashTender.setAmount(String.valueOf(viewModel.getValue().pointsApplied.getValue().doubleValue()));
        }

        TenderDetail cardTender = null;
        if (Boolean.TRUE.equals(viewModel.getValue().cardEnabled.getValue())) {
            if (selectedPayment != null) {
                // The card tender depends on the chosen mode. Types 118 and 119 add no card
                // tender, type 120 sends the remaining pointsToPay, and any other type sends a
                // zero amount.
                switch (selectedPayment.getPaymentType()) {

                    case 118:
                    case 119:
                        cardTender = null;
                        break;

                    case 120:
                        cardTender = new TenderDetail();
                        cardTender.setCode(viewModel.getValue().terminalCode.getValue());
                        cardTender.setAmount(String.valueOf(viewModel.getValue().pointsToPay.getValue().doubleValue()));
                        break;

                    default:
                        cardTender = new TenderDetail();
                        cardTender.setCode(viewModel.getValue().terminalCode.getValue());
                        cardTender.setAmount(String.valueOf(0));
                        break;
                }
            } else {
                // With card mode on but no selected payment, the tender carries the full remaining
                // balance.
                cardTender = new TenderDetail();
                cardTender.setCode(viewModel.getValue().terminalCode.getValue());
                cardTender.setAmount(String.valueOf(viewModel.getValue().pointsToPay.getValue().doubleValue()));
            }
        }

        submitPaymentRequests(cashTender, cardTender);
    }

    /**
     * Sends the success request built by buildSuccessRequest. payNow uses it when nothing remains
     * to pay and no points were chosen.
     */
    private void submitCashPayment() {
        PaymentResponse paymentRequest = paymentUseCase.getValue().buildSuccessRequest(dineDetails, viewModel.getValue());
        viewModel.getValue().checkNetworkThenPay(paymentRequest);
    }

    /**
     * Compares the points applied with totalAmount, which bindDineDetails sets to the net amount
     * without the tip. For example, with a total of 100, points of 120 raise an error, points of
     * 100 go straight to validatePayment, and points of 30 need card mode, otherwise the user is
     * asked to select a payment mode. Each error path turns navigation back on.
     */
    private void validatePaymentAmount() {
        double payingPrice = viewModel.getValue().pointsApplied.getValue();
        double billAmount = viewModel.getValue().totalAmount.getValue();

        if (payingPrice > billAmount) {
            setCheckoutEnabled(true);
            UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.point_exceed_total_amount), getString(R.string.incomplete_data));
        } else if (payingPrice == billAmount) {
            validatePayment();
        } else {
            if (Boolean.TRUE.equals(viewModel.getValue().cardEnabled.getValue())) {
                validatePayment();
            } else {
                setCheckoutEnabled(true);
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.select_payment_mode), getString(R.string.payment));
            }
        }
    }

    /**
     * Hands both tenders, the current booking id, order reference and selected card to the helper.
     * The view model checks connectivity before paying.
     */
    private void submitPaymentRequests(TenderDetail cashTender, TenderDetail cardTender) {
        PaymentResponse paymentRequest = paymentUseCase.getValue().buildPaymentRequest(dineDetails, viewModel.getValue(), bookingId, orderReference, selectedPayment, cashTender, cardTender);
        viewModel.getValue().checkNetworkThenPay(paymentRequest);
    }

    /**
     * Handles ApiResponse events from onResult and from the CreateOrderHandler callback. Card
     * outcomes feed the points block or the bill submission, adapter events update the mode and
     * tip, and unknown statuses go to handleErrorEvent.
     */
    private void handlePaymentEvent(ApiResponse event) {
        switch (event.getStatus()) {
            case CREATE_ORDER_SUCCESS:
                if (event.getData() instanceof PaymentResult)
                    ((PaymentResult) event.getData()).getPaymentStatus();
                else {
                    // Any non-PaymentResult data is cast to OutletOrder. Its reference and outlet
                    // id become the order reference and booking id used by the later bill request.
                    OutletOrder orderRefNo = ((OutletOrder) event.getData());
                    orderReference = orderRefNo.getOrderRefrence();
                    bookingId = orderRefNo.getOutletId();
                }
                break;
            case CREATE_ORDER_FAIL:
                setCheckoutEnabled(true);
                handleErrorEvent(event);
                break;
            case ORDER_REFERENCE_ID:
                orderReference = ((String) event.getData());
                break;
            case SAVEDCARD_SUCCESS:
                // A saved card payment succeeded. When points were also chosen (cashEnabled), the
                // points are blocked first, and the BLOCK_POINT success in handleSuccess submits
                // the bill; otherwise the bill is submitted at once as PAYMENT_SUCCESS.
                paymentStatusMessage = activity.getString(R.string.payment_authorized);
                paymentStatusCode = "1";
                orderReference = ((String) event.getData());
                viewModel.getValue().cashToPay.setValue(viewModel.getValue().pointsApplied.getValue());
                if (Boolean.TRUE.equals(viewModel.getValue().cashEnabled.getValue())) {
                    viewModel.getValue().checkNetworkThenBlockPoint(viewModel.getValue().pointsApplied.getValue());
                } else {
                    viewModel.getValue().paymentStatus.setValue("PAYMENT_SUCCESS");
                    submitPayment();
                }
                break;
            case NEWCARD_SUCCESS:
                // Same flow as the saved card case, except the order reference is not taken from
                // the event.
                viewModel.getValue().cashToPay.setValue(viewModel.getValue().pointsApplied.getValue());
                paymentStatusMessage = activity.getString(R.string.payment_authorized);
                paymentStatusCode = "1";
                if (Boolean.TRUE.equals(viewModel.getValue().cashEnabled.getValue())) {
                    viewModel.getValue().checkNetworkThenBlockPoint(viewModel.getValue().pointsApplied.getValue());
                } else {
                    viewModel.getValue().paymentStatus.setValue("PAYMENT_SUCCESS");
                    submitPayment();
                }
                break;
            case NEWCARD_FAIL:
            case SAVEDCARD_FAIL:
                // A card failure is still reported to the server as a PAYMENT_FAILED bill.
                // failureCode is kept so handleSuccess can decide whether to show the failure
                // dialog.
                paymentStatusMessage = activity.getString(R.string.paymen_failed);
                paymentStatusCode = "0";
                failureCode = event.getCode();
                viewModel.getValue().paymentStatus.setValue("PAYMENT_FAILED");
                submitPayment();
                break;
            case SELECT_PAYMENT_MODE:
                onPaymentMethodSelected(event);
                break;
            case ERROR_DIALOG_OK_CALLBACK:
                // OK on an error dialog. A closed check routes the last message through
                // handleStatus; otherwise, after a network failure of a payment request, the
                // failure is reported as PAYMENT_FAILED.
                if (checkClosed) {
                    handleStatus(lastErrorMessage);
                } else {
                    if (hasPaymentFailed) {
                        viewModel.getValue().paymentStatus.setValue("PAYMENT_FAILED");
                        submitPayment();
                    }
                }
                break;
            case TIPS_ITEM_CLICK:
                TipDetail openSelectedTip = (TipDetail) event.getData();
                // Code 130 removes the tip. Both pointsToPay and surcharge are passed through
                // formatTwoDecimals before subtracting, so with pointsToPay 115 and a tip of 15
                // the new balance is 100. surcharge is zeroed only after the subtraction, because
                // the subtraction reads it.
                if (event.getCode() == 130) {
                    binding.priceText.setVisibility(View.GONE);
                    binding.searchInput.setVisibility(View.GONE);
                    tipEnabled = false;
                    binding.amountText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount())));
                    binding.emailText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(viewModel.getValue().pointsToPay.getValue() - viewModel.getValue().surcharge.getValue()));
                    String displayBilAmount = FormatUtils.INSTANCE.formatTwoDecimals(viewModel.getValue().pointsToPay.getValue());
                    String displayTip = FormatUtils.INSTANCE.formatTwoDecimals(viewModel.getValue().surcharge.getValue());
                    viewModel.getValue().pointsToPay.setValue(FormatUtils.INSTANCE.parseDouble(displayBilAmount) - FormatUtils.INSTANCE.parseDouble(displayTip));
                    refreshPayButton();
                    updateTipsState(false);
                    viewModel.getValue().surcharge.setValue(0.0);
                } else if (event.getCode() == 131) {
                    // Code 131 opens the custom tip field, emptied. From then on afterTextChanged
                    // in bindDineDetails keeps the amounts in step with what is typed.
                    binding.searchInput.setVisibility(View.VISIBLE);
                    binding.searchInput.setText("");
                    binding.priceText.setVisibility(View.VISIBLE);
                    tipEnabled = true;
                } else {
                    // Any other code is a preset tip. With net 200, tip 20 and points 50, the
                    // total shows 220 and pointsToPay becomes 170. The adapter gets the int part
                    // of the balance, so 170.75 becomes 170.
                    binding.searchInput.setVisibility(View.GONE);
                    binding.priceText.setVisibility(View.GONE);
                    binding.amountText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) + openSelectedTip.getAmount()));
                    viewModel.getValue().surcharge.setValue(openSelectedTip.getAmount());
                    // itemQuantity stores the tip percentage, truncated to int.
                    viewModel.getValue().itemQuantity.setValue(openSelectedTip.getTipsPercentage().intValue());
                    tipEnabled = false;
                    binding.emailText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) + viewModel.getValue().surcharge.getValue() - viewModel.getValue().pointsApplied.getValue()));
                    viewModel.getValue().pointsToPay.setValue(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) + viewModel.getValue().surcharge.getValue() - viewModel.getValue().pointsApplied.getValue());
                    paymentOptionsAdapter.setAmount(viewModel.getValue().pointsToPay.getValue().intValue());
                    refreshPayButton();
                    updateTipsState(true);
                }
                break;
            default:
                handleErrorEvent(event);
                break;
        }
    }

    /**
     * Acts on a server status after the error dialog closes. COMPLETED and PAYMENT_SUCCESS open
     * the confirmation screen, PRECOMMIT_VOID returns home, and any other or empty message does
     * nothing.
     */
    private void handleStatus(String message) {
        if (TextHelper.isNonEmpty(message)) {
            if (message.equalsIgnoreCase("COMPLETED") || message.equalsIgnoreCase("PAYMENT_SUCCESS")) {
                openOrderDetails();
            } else if (message.equalsIgnoreCase("PRECOMMIT_VOID")) {
                ((HomeActivity) activity).openHome(null);
            }
        }
    }

    /**
     * Entry point for the pay button. A complete profile goes on to validateCardPayment. With card
     * mode on terminal T1 and a non-zero tip, the no-tips dialog is shown first. An incomplete
     * profile re-enables navigation and offers the profile screen instead.
     */
    private void checkProfileAndPay() {
        // getProfileCompleted must be non-null here, since equalsIgnoreCase is called on it.
        if (dineDetails.getProfileCompleted().equalsIgnoreCase("YES")) {
            if (Boolean.TRUE.equals(viewModel.getValue().cardEnabled.getValue())) {
                if (viewModel.getValue().terminalCode.getValue() != null && viewModel.getValue().terminalCode.getValue().equalsIgnoreCase("T1")) {
                    if (viewModel.getValue().surcharge.getValue() == 0) {
                        validateCardPayment();
                    } else {
                        showNoTipsDialog();
                    }
                } else {
                    validateCardPayment();
                }
            } else {
                validateCardPayment();
            }
        } else {
            setCheckoutEnabled(true);
            if (activeDialog != null) {
                activeDialog.dismiss();
                activeDialog = null;
            }
            // The yes callback opens the profile screen through onProfileDialogYes, and the no
            // callback only dismisses the dialog. Cancel by touch is disabled, so one of the two
            // must be pressed.
            activeDialog = new CustomDialog(getContext(), activity.getResources().getString(R.string.incomplete_profile), getString(R.string.profile_complete), null, true);
            Objects.requireNonNull(activeDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            activeDialog.setNoButtonText(getResources().getString(R.string.yes));
            activeDialog.setYesButtonText(getResources().getString(R.string.no));
            activeDialog.setCancelable(false);
            activeDialog.show();
            activeDialog.setYesCallback(() -> onProfileDialogYes());
            activeDialog.setNoCallback(() -> dismissDialog());
        }
    }

    /**
     * Dragging updates the thumb, caption and balance live through onSeekProgress. Releasing
     * commits the choice into the view model through onSeekStopped.
     */
    private void setupSeekBar() {
        binding.progressSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                seekBar.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                onSeekProgress(seekBar, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onSeekStopped(seekBar);
            }
        });
    }

    /**
     * Sets the seek bar range. When the store is redeemable and the balance worth exceeds the net
     * amount, the maximum is the net amount truncated, so points cannot exceed the bill: net 85.6
     * with a balance of 300 gives a maximum of 85. Below a net of 1 the maximum would be 0, so the
     * bar is hidden. Otherwise the maximum is the available balance when it is at least 1.
     */
    private void setupPointsSlider(double available) {
        if ("YES".equalsIgnoreCase(dineDetails.getRedeemableStore()) && FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) < FormatUtils.INSTANCE.parseDouble(dineDetails.getPointBalanceWorth())) {
            if (FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) >= 1) {
                binding.progressSeek.setMax((int) FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()));
                String sInitial = FormatUtils.INSTANCE.formatGroupedDecimal(0);
                binding.progressSeek.setProgress(0);
                binding.progressSeek.setThumb(paymentUseCase.getValue().viewToDrawable(sInitial, seekThumbView));
                binding.progressSeek.setVisibility(View.VISIBLE);
            } else {
                binding.progressSeek.setVisibility(View.GONE);
            }
            // This branch returns early. updateTotalAndButton recomputes pointsToPay from the bill
            // itself.
            updateTotalAndButton();
            return;
        } else if (available >= 1) {
            binding.progressSeek.setMax((int) available);
            binding.progressSeek.setProgress(0);
            String sInitial = FormatUtils.INSTANCE.formatGroupedDecimal(0);
            binding.progressSeek.setThumb(paymentUseCase.getValue().viewToDrawable(sInitial, seekThumbView));
            binding.progressSeek.setVisibility(View.VISIBLE);
        } else {
            binding.progressSeek.setVisibility(View.GONE);
        }
        // Sets the balance before updateTotalAndButton, which then recomputes it including any
        // tips already on the bill.
        viewModel.getValue().pointsToPay.setValue(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) - viewModel.getValue().pointsApplied.getValue());
        updateTotalAndButton();
    }

    private void setupItemsList() {
        itemsAdapter = new PaymentAdapter();
        binding.itemList.setAdapter(itemsAdapter);
        binding.itemList.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * HomeActivity.canNavigate is a static flag shared with the activity. Every path that
     * disables it must re-enable it, which is why each success, failure and error handler calls
     * this with true.
     */
    private void setCheckoutEnabled(boolean enabled) {
        if (enabled) {
            binding.toolbarView.backConstraint.setClickable(true);
            HomeActivity.canNavigate = true;
        } else {
            binding.toolbarView.backConstraint.setClickable(false);
            HomeActivity.canNavigate = false;
        }
    }

    /**
     * Recomputes the balance as net plus the bill's own tips minus points. For example, net 120,
     * tips 10 and points 130 give 0, so the label becomes proceed. A tip chosen on this screen
     * (surcharge) is not part of this sum.
     */
    private void updateTotalAndButton() {
        if (dineDetails.getTips() != null && dineDetails.getTips() > 0) {
            viewModel.getValue().pointsToPay.setValue(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) + dineDetails.getTips() - viewModel.getValue().pointsApplied.getValue());
        } else
            viewModel.getValue().pointsToPay.setValue(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) - viewModel.getValue().pointsApplied.getValue());

        if (viewModel.getValue().pointsToPay.getValue() == 0) {
            viewModel.getValue().remark.setValue(getResources().getString(R.string.proceed));
        } else {
            viewModel.getValue().remark.setValue(getResources().getString(R.string.pay_now));
        }
    }

    /**
     * Reads the bill and entry path from the arguments, copies the order id and the parsed
     * transaction id into the view model, and binds the screen. A missing bill shows the error
     * state instead. The state action sent to HomeActivity is 27 from a notification, 34 from
     * edit, and 18 otherwise.
     */
    private void readArguments() {
        if (getArguments() != null) {
            dineDetails = getArguments().getParcelable("DINE_DETAILS");
            comingFrom = getArguments().getString("COMING_FROM");
            isFromEdit = getArguments().getBoolean("IS_COME_FROM_EDIT");
        }

        if (dineDetails != null) {
            viewModel.getValue().transactionId.setValue(dineDetails.getOrderId());
            // parseInt of the transaction id becomes billId, which is later put in the
            // confirmation screen's TXN_OID argument.
            viewModel.getValue().billId.setValue(FormatUtils.INSTANCE.parseInt(dineDetails.getTxnOid()));
            bookingId = dineDetails.getBookingId();
            bindDineDetails();
        } else {
            showState(ResultStatus.ON_SHOW_ERROR, getString(R.string.default_error));
        }
        if (comingFrom != null && comingFrom.equalsIgnoreCase("Notification")) {
            HomeActivity.setStateAction(27);
        } else if (isFromEdit) {
            HomeActivity.setStateAction(34);
        } else {
            HomeActivity.setStateAction(18);
        }
    }

    /**
     * Stores the chosen card and maps its type to a terminal code. Types 118 and 119 set "T3",
     * type 120 sets "T1", and both turn card mode on. Any other type leaves the terminal code and
     * card flag unchanged. The analytics call runs before the null check, inside its own try.
     */
    private void onPaymentMethodSelected(ApiResponse response) {
        selectedPayment = (SavedCard) response.getData();

        //Analytics
        try {
            DineAnalyticsEvents.logPaymentEvent(activity, "Dine_PaymentMethod",
                    "DinePaymentBookingScreen",
                    dineDetails.getTxnOid(), selectedPayment,
                    viewModel.getValue().pointsApplied.getValue(),
                    viewModel.getValue().pointsToPay.getValue(), null, null, null, null,
                    null, DinePaymentFragment.class.getSimpleName());
        } catch (Exception e) {
            AppLogger.error(DinePaymentFragment.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }

        if (selectedPayment == null) {
            return;
        }
        switch (selectedPayment.getPaymentType()) {
            case 118:
                viewModel.getValue().terminalCode.setValue("T3");
                viewModel.getValue().cardEnabled.setValue(true);
                // Only type 118 marks the card itself as selected.
                selectedPayment.setSelected(true);
                break;

            case 119:
                viewModel.getValue().terminalCode.setValue("T3");
                viewModel.getValue().cardEnabled.setValue(true);
                break;

            case 120:
                viewModel.getValue().terminalCode.setValue("T1");
                viewModel.getValue().cardEnabled.setValue(true);
                break;

            default:
                break;
        }
    }

    private List<SavedCard> fetchPaymentOptions() {
        return paymentUseCase.getValue().buildPaymentMethods(dineDetails.getCardDetails());
    }

    /**
     * This fragment is the adapter's listener. The adapter must exist before setAmount is called
     * on it, which bindDineDetails and the tip and seek handlers all do.
     */
    private void setupPaymentOptions() {
        paymentOptionsAdapter = new PaymentModeAdapter(getContext(), this);
        binding.resultList.setAdapter(paymentOptionsAdapter);
        binding.resultList.setLayoutManager(new LinearLayoutManager(activity));
        paymentOptionsAdapter.updateItems(fetchPaymentOptions());
    }

    /**
     * Zero or a negative balance switches the label to proceed and turns card mode off. The
     * adapter is notified so its rows rebind with the new state.
     */
    private void refreshPayButton() {
        if (viewModel.getValue().pointsToPay.getValue() <= 0) {
            viewModel.getValue().remark.setValue(getResources().getString(R.string.proceed));
            viewModel.getValue().cardEnabled.setValue(false);
            paymentOptionsAdapter.notifyDataSetChanged();
        } else {
            viewModel.getValue().remark.setValue(getResources().getString(R.string.pay_now));
        }
    }

    /**
     * Switches between loading, data, error and no-internet layouts. The view model fields
     * visibility, itemCount and tableNumber hold View visibility constants bound in the layout.
     * Every state except loading stops the shimmer first.
     */
    private void showState(ResultStatus status, String message) {
        switch (status) {
            case ON_SHOW_SHIMMER:
                binding.headerContainer.setVisibility(View.GONE);
                viewModel.getValue().visibility.setValue(View.VISIBLE);
                viewModel.getValue().itemCount.setValue(View.GONE);
                viewModel.getValue().tableNumber.setValue(View.GONE);
                break;

            case ON_SHOW_DATA:
                hideShimmer();
                binding.headerContainer.setVisibility(View.VISIBLE);
                viewModel.getValue().visibility.setValue(View.GONE);
                viewModel.getValue().itemCount.setValue(View.VISIBLE);
                viewModel.getValue().tableNumber.setValue(View.GONE);
                break;

            case ON_SHOW_ERROR:
                hideShimmer();
                binding.headerContainer.setVisibility(View.GONE);
                viewModel.getValue().visibility.setValue(View.GONE);
                viewModel.getValue().itemCount.setValue(View.GONE);
                viewModel.getValue().tableNumber.setValue(View.VISIBLE);
                // Only the error state writes a message; the other states ignore the message
                // argument.
                binding.footer.textError.setText(message);
                break;
            case ON_SHOW_NO_INTERNET:
                hideShimmer();
                binding.headerContainer.setVisibility(View.GONE);
                viewModel.getValue().visibility.setValue(View.GONE);
                viewModel.getValue().itemCount.setValue(View.GONE);
                viewModel.getValue().tableNumber.setValue(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void bindBookingInfo() {

        // A null booking flag counts as false, and the booking rows stay hidden.
        if (Boolean.TRUE.equals(dineDetails.getBookingFlag())) {
            binding.divider1.setVisibility(View.VISIBLE);
            binding.txtBookingTableDetails.setVisibility(View.VISIBLE);
            binding.divider2.setVisibility(View.VISIBLE);

            binding.pointsText.setText(dineDetails.getBookingName());
            binding.shippingText.setText(getResources().getString(R.string.bookingId) + " " + dineDetails.getOrderId());
            binding.nameText.setText(dineDetails.getNoOfPeople() + " " + getResources().getString(R.string.number_of_people));
            binding.countText.setText(dineDetails.getCategoryType());

        } else {
            binding.divider1.setVisibility(View.GONE);
            binding.txtBookingTableDetails.setVisibility(View.GONE);
            binding.divider2.setVisibility(View.GONE);
        }
    }

    /**
     * Live update while dragging. When the balance worth exceeds the net amount, reaching the
     * truncated net applies the exact net: net 85.6 at progress 85 shows 85.6 and a balance of 0.
     * Otherwise, reaching the truncated balance applies the exact balance worth at once: a worth
     * of 49.75 at progress 49 applies 49.75.
     */
    private void onSeekProgress(SeekBar seekBar, int progress) {
        if (FormatUtils.INSTANCE.parseDouble(dineDetails.getPointBalanceWorth()) > FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount())) {
            if (progress == (int) FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount())) {
                updateBalanceDisplay(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()));
                String sSelectedValue = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()));
                binding.captionText.setText(dineDetails.getCurrencyCode() + " - " + sSelectedValue);
                seekBar.setThumb(paymentUseCase.getValue().viewToDrawable(sSelectedValue, seekThumbView));
            } else {
                // Between the ends, the integer progress is shown. pointsApplied itself is only
                // committed on release by logPointsSelection.
                updateBalanceDisplay(seekBar.getProgress());
                String sSelectedValue = FormatUtils.INSTANCE.formatGroupedDecimal(progress);
                binding.captionText.setText(dineDetails.getCurrencyCode() + " - " + sSelectedValue);
                seekBar.setThumb(paymentUseCase.getValue().viewToDrawable(sSelectedValue, seekThumbView));
            }
        } else if (progress == (int) FormatUtils.INSTANCE.parseDouble(dineDetails.getPointBalanceWorth())) {
            // This is the one place during dragging that writes pointsApplied. The flag tells
            // logPointsSelection to keep this exact value.
            pointsExceedTotal = true;
            updateBalanceDisplay(FormatUtils.INSTANCE.parseDouble(dineDetails.getPointBalanceWorth()));
            String sSelectedValue = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getPointBalanceWorth()));
            seekBar.setThumb(paymentUseCase.getValue().viewToDrawable(sSelectedValue, seekThumbView));
            binding.captionText.setText(dineDetails.getCurrencyCode() + " - " + sSelectedValue);
            viewModel.getValue().pointsApplied.setValue(FormatUtils.INSTANCE.parseDouble(dineDetails.getPointBalanceWorth()));
        } else {
            pointsExceedTotal = false;
            updateBalanceDisplay(seekBar.getProgress());
            String sSelectedValue = FormatUtils.INSTANCE.formatGroupedDecimal(progress);
            seekBar.setThumb(paymentUseCase.getValue().viewToDrawable(sSelectedValue, seekThumbView));
            binding.captionText.setText(dineDetails.getCurrencyCode() + " - " + sSelectedValue);
        }
        // updateBalanceDisplay has just refreshed pointsToPay, so the adapter and label follow the
        // new balance. An exact 0 also turns card mode off.
        paymentOptionsAdapter.setAmount(viewModel.getValue().pointsToPay.getValue().intValue());
        if (viewModel.getValue().pointsToPay.getValue() == 0) {
            viewModel.getValue().remark.setValue(getResources().getString(R.string.proceed));
            viewModel.getValue().cardEnabled.setValue(false);
            paymentOptionsAdapter.notifyDataSetChanged();
        } else {
            viewModel.getValue().remark.setValue(getResources().getString(R.string.pay_now));
        }
    }

    /**
     * Shows the server message for a failed order or card event. The response data must be a
     * retrofit2 Response; a failed cast or parse is caught and logged, and no dialog appears.
     * COMPLETED or PRECOMMIT_VOID marks the check closed and registers this fragment for the
     * dialog's OK. Navigation is always turned back on at the end.
     */
    private void handleErrorEvent(ApiResponse response) {
        setPayButtonState(false);
        try {
            lastErrorMessage = ErrorMessages.parseDisplayMessage(((retrofit2.Response) response.getData()));
            if (lastErrorMessage.equalsIgnoreCase("COMPLETED") || lastErrorMessage.equalsIgnoreCase("PRECOMMIT_VOID")) {
                checkClosed = true;
                UiHelper.setErrorDialogCallback(this);
                UiHelper.showErrorDialogSafely(binding.getRoot(), activity.getString(R.string.check_closed), activity.getString(R.string.check_msg));
            } else {
                UiHelper.showErrorDialogSafely(binding.getRoot(), lastErrorMessage, activity.getString(R.string.viya_information));
            }
        } catch (Exception e) {
            AppLogger.error(DinePaymentFragment.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }

        setCheckoutEnabled(true);
    }

    /**
     * Covers result statuses that handleResource does not match. It restores the pay or cancel
     * button for payment and cancel requests, and shows the error layout for detail requests.
     */
    private void handleNetworkFailure(Resource resource) {
        setCheckoutEnabled(true);
        if (resource.getError() == ResultStatus.ITEM_DETAILS || resource.getError() == ResultStatus.DINE_ITEM_DETAILS) {
            showState(ResultStatus.ON_SHOW_ERROR, resource.getData().toString());
        } else if (resource.getError() == ResultStatus.BLOCK_POINT) {
            setPayButtonState(false);
        } else if (resource.getError() == ResultStatus.BILL_PAYMENT) {
            setPayButtonState(false);
        } else if (resource.getError() == ResultStatus.CANCEL_TRANSACTION) {
            setCancelState(false);
        }
    }

    /**
     * The tip adapter is built from the order amount, not the net amount, together with the bill's
     * tip values split by buildSplitAmounts. Its events come back as TIPS_ITEM_CLICK.
     */
    private void setupItemsAdapter() {
        TipAdapter itemsAdapter = new TipAdapter(this, FormatUtils.INSTANCE.parseDouble(dineDetails.getOrderAmount()));
        binding.listHeader.setAdapter(itemsAdapter);
        itemsAdapter.addTips(paymentUseCase.getValue().buildSplitAmounts(dineDetails.getTipsValues()));
    }

    /**
     * Handles a FAIL_400 result by request type. A failed points block shows the server message
     * (or the closed-check dialog), recomputes the total and stores the data text in promoCode. A
     * failed bill payment also treats PAYMENT_SUCCESS as a closed check. A failed cancel logs
     * "no", restores the cancel button and shows the message.
     */
    private void handleFailure400(Resource resource) {
        setCheckoutEnabled(true);
        if (resource.getError() == ResultStatus.ITEM_DETAILS || resource.getError() == ResultStatus.DINE_ITEM_DETAILS) {
            showState(ResultStatus.ON_SHOW_ERROR, (String) resource.getData());
        } else if (resource.getError() == ResultStatus.BLOCK_POINT) {
            ErrorResponse errorResponse = (ErrorResponse) resource.getData();
            // Analytics
            logPaymentStatus();

            lastErrorMessage = ErrorMessages.getDisplayMessage(errorResponse);
            if (lastErrorMessage.equalsIgnoreCase("COMPLETED") || lastErrorMessage.equalsIgnoreCase("PRECOMMIT_VOID")) {
                checkClosed = true;
                UiHelper.setErrorDialogCallback(this);
                UiHelper.showErrorDialogSafely(binding.getRoot(), activity.getString(R.string.check_closed), activity.getString(R.string.check_msg));
            } else {
                UiHelper.showErrorDialogSafely(binding.getRoot(), lastErrorMessage, activity.getString(R.string.point_balance));
            }
            setPayButtonState(false);
            updateTotalAndButton();
            viewModel.getValue().promoCode.setValue(resource.getData().toString());
        } else if (resource.getError() == ResultStatus.BILL_PAYMENT) {
            //Analytics
            try {
                logPaymentStatus();
            } catch (Exception exception) {
                AppLogger.error(DinePaymentFragment.class.getSimpleName(), exception.getMessage());
                AnalyticsLogger.log(exception.getMessage());
                AnalyticsLogger.recordException(exception);
            }
            lastErrorMessage = ErrorMessages.getDisplayMessage(((ErrorResponse) resource.getData()));
            if (lastErrorMessage.equalsIgnoreCase("COMPLETED") || lastErrorMessage.equalsIgnoreCase("PRECOMMIT_VOID") || lastErrorMessage.equalsIgnoreCase("PAYMENT_SUCCESS")) {
                checkClosed = true;
                UiHelper.setErrorDialogCallback(this);
                UiHelper.showErrorDialogSafely(binding.getRoot(), activity.getString(R.string.check_closed), activity.getString(R.string.check_msg));
            } else {
                UiHelper.showErrorDialogSafely(binding.getRoot(), lastErrorMessage, activity.getString(R.string.viya_information));
            }
            setPayButtonState(false);
        } else if (resource.getError() == ResultStatus.CANCEL_TRANSACTION) {
            DineAnalyticsEvents.logCancelTransaction(activity, "Dine_CancelTransaction",
                    "DinePaymentBookingScreen",
                    dineDetails.getTxnOid(),
                    activity.getString(R.string.no), DinePaymentFragment.class.getSimpleName());
            setCancelState(false);
            UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), activity.getString(R.string.viya_information));
        }
    }

    /**
     * Handles a FAIL result. For a points block or bill payment it marks hasPaymentFailed, so
     * confirming the connection dialog reports PAYMENT_FAILED through handlePaymentEvent. The data
     * must be a String for the dialog cast.
     */
    private void handleFailure(Resource resource) {
        setCheckoutEnabled(true);
        if (resource.getError() == ResultStatus.ITEM_DETAILS || resource.getError() == ResultStatus.DINE_ITEM_DETAILS) {
            showState(ResultStatus.ON_SHOW_ERROR, resource.getData().toString());
        } else if (resource.getError() == ResultStatus.BLOCK_POINT || resource.getError() == ResultStatus.BILL_PAYMENT) {
            setPayButtonState(false);
            hasPaymentFailed = true;
            UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
            // The callback is registered right after the dialog is shown, so
            // ERROR_DIALOG_OK_CALLBACK reaches this fragment.
            UiHelper.setErrorDialogCallback(this);
            logPaymentStatus();
        } else if (resource.getError() == ResultStatus.CANCEL_TRANSACTION) {
            DineAnalyticsEvents.logCancelTransaction(activity, "Dine_CancelTransaction",
                    "DinePaymentBookingScreen",
                    dineDetails.getTxnOid(),
                    activity.getString(R.string.no), DinePaymentFragment.class.getSimpleName());
            setCancelState(false);
        }

    }

    private void updateTipsState(boolean isEnable) {
    }

    /**
     * Binds the bill rows and slider, then decides which points section shows. bottomLayout is
     * hidden when the store is not redeemable or the balance is 0 or less. chipsLayout shows only
     * when there is no balance. With a null order status on a redeemable store with a balance,
     * neither layout is changed.
     */
    private void updateSliderVisibility(double available) {
        bindBillDetails();
        setupPointsSlider(available);
        if ((dineDetails.getRedeemableStore() == null ||
                !dineDetails.getRedeemableStore().equalsIgnoreCase("YES")) || available <= 0) {
            binding.bottomLayout.setVisibility(View.GONE);
            if (available > 0) {
                binding.chipsLayout.setVisibility(View.GONE);
            } else {
                binding.chipsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (dineDetails.getOrderStatus() != null) {
                // While the order awaits confirmation, bottomLayout is left as bindDineDetails set
                // it.
                if (!dineDetails.getOrderStatus().equalsIgnoreCase("ORDER_CONFIRMATION_WAITING")) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                }
                if (available > 0) {
                    binding.chipsLayout.setVisibility(View.GONE);
                } else {
                    binding.chipsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sends a failure-flagged payment status event with the current ids, amounts and card status.
     * Errors from the analytics call are logged and swallowed.
     */
    private void logPaymentStatus() {
        try {
            DineAnalyticsEvents.logPaymentEvent(activity, "Dine_PaymentStatus",
                    "DinePaymentBookingScreen",
                    dineDetails.getTxnOid(), selectedPayment,
                    viewModel.getValue().pointsApplied.getValue(),
                    viewModel.getValue().pointsToPay.getValue(),
                    activity.getString(R.string.failure),
                    orderReference,
                    paymentStatusCode,
                    paymentStatusMessage,
                    activity.getString(R.string.no),
                    DinePaymentFragment.class.getSimpleName());
        } catch (Exception e) {
            AppLogger.error(DinePaymentFragment.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }
    }

    /**
     * Each charge row is hidden when its value is 0. A zero service charge shows
     * getServiceChargeMessage in errorText when that message is non-empty. A positive
     * getScAndDmfee then hides both the tax and service charge rows and shows the single combined
     * row instead.
     */
    private void bindBillDetails() {
        if (dineDetails.getServiceCharge() == 0) {
            binding.subtotalText.setVisibility(View.GONE);
            binding.headerText.setVisibility(View.GONE);
            if (dineDetails.getServiceChargeMessage() != null && TextHelper.isNonEmpty(dineDetails.getServiceChargeMessage())) {
                binding.errorText.setText(dineDetails.getServiceChargeMessage());
            } else {
                binding.errorText.setVisibility(View.GONE);
            }
        } else {
            binding.errorText.setVisibility(View.GONE);
            binding.headerText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(dineDetails.getServiceCharge()));
        }

        if (dineDetails.getTax() == 0) {
            binding.taxText.setVisibility(View.GONE);
            binding.hintText.setVisibility(View.GONE);
        } else {
            binding.hintText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(dineDetails.getTax()));
        }

        if (dineDetails.getMfee() == 0) {
            binding.quantityText.setVisibility(View.GONE);
            binding.balanceText.setVisibility(View.GONE);
        } else {
            binding.balanceText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(dineDetails.getMfee()));
        }
        // Shows the point balance worth with its decimals, while the slider range uses the
        // truncated value.
        binding.vatText.setText(getResources().getString(R.string.available_balance) + " " + dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getPointBalanceWorth())));

        if (dineDetails.getScAndDmfee() > 0) {
            binding.taxText.setVisibility(View.GONE);
            binding.hintText.setVisibility(View.GONE);
            binding.subtotalText.setVisibility(View.GONE);
            binding.headerText.setVisibility(View.GONE);
            binding.discountText.setVisibility(View.VISIBLE);
            binding.footerText.setVisibility(View.VISIBLE);
            binding.footerText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(dineDetails.getScAndDmfee()));
        }
    }

    /**
     * Handles a SUCCESS result by request type. A detail reload rebinds the bill. A points block
     * continues the payment. A bill payment either reports failure or opens the confirmation
     * screen. A cancel goes home. A point check either pays or shrinks the slider to the remaining
     * worth.
     */
    private void handleSuccess(Resource response) {
        setCheckoutEnabled(true);
        if (response.getError() == ResultStatus.ITEM_DETAILS || response.getError() == ResultStatus.DINE_ITEM_DETAILS) {
            showState(ResultStatus.ON_SHOW_DATA, null);
            dineDetails = (OrderDetails) response.getData();
            if (dineDetails != null) {
                bindDineDetails();
            }
            setCheckoutEnabled(true);
        } else if (response.getError() == ResultStatus.BLOCK_POINT) {
            PaymentResponse paymentResponse = (PaymentResponse) response.getData();
            setCheckoutEnabled(true);
            if (paymentResponse != null) {
                // Points are now blocked, so pointsEnabled makes submitPayment add the "T8"
                // tender. With nothing left to pay, the points-only request is sent instead.
                viewModel.getValue().cashToPay.setValue(viewModel.getValue().pointsApplied.getValue());
                viewModel.getValue().pointsEnabled.setValue(true);
                viewModel.getValue().paymentStatus.setValue("PAYMENT_SUCCESS");
                viewModel.getValue().payWithSelectedMode();
                if (viewModel.getValue().pointsToPay.getValue() == 0) {
                    submitPointsOnlyPayment();
                } else {
                    submitPayment();
                }
            }
        } else if (response.getError() == ResultStatus.BILL_PAYMENT) {
            setCheckoutEnabled(true);
            // paymentStatus was set to PAYMENT_FAILED by a card failure or an error dialog. The
            // server accepted the failure report, so only the button and dialog are reset here.
            if (viewModel.getValue().paymentStatus.getValue().equalsIgnoreCase("PAYMENT_FAILED")) {
                setPayButtonState(false);
                if (failureCode != 1) {
                    logPaymentStatus();
                    CustomDialog dialog = new CustomDialog(activity, getString(R.string.payment_failed), getString(R.string.payment_failed_dialog), null, false);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setSingleButtonText(getResources().getString(R.string.OK));
                    dialog.setCancelable(false);
                    dialog.show();
                    // Confirming the dialog clears pointsEnabled, so the next submitPayment leaves
                    // out the points tender.
                    dialog.setOkCallback(() -> onPaymentFailedOk(dialog));
                }
            } else {
                //Analytics
                try {
                    DineAnalyticsEvents.logPaymentEvent(activity, "Dine_PaymentStatus",
                            "DinePaymentBookingScreen",
                            dineDetails.getTxnOid(), selectedPayment,
                            viewModel.getValue().pointsApplied.getValue(),
                            viewModel.getValue().pointsToPay.getValue(),
                            activity.getString(R.string.success),
                            orderReference,
                            paymentStatusCode,
                            paymentStatusMessage,
                            activity.getString(R.string.yes),
                            DinePaymentFragment.class.getSimpleName());
                } catch (Exception e) {
                    AppLogger.error(DinePaymentFragment.class.getSimpleName(), e.getMessage());
                    AnalyticsLogger.log(e.getMessage());
                    AnalyticsLogger.recordException(e);
                }
                setPayButtonState(false);
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_ID", viewModel.getValue().transactionId.getValue());
                bundle.putInt("TXN_OID", viewModel.getValue().billId.getValue());
                // Same navigation as openOrderDetails, after logging a success event with "yes".
                Fragment fragment = new DinePaymentConfirmedFragment();
                fragment.setArguments(bundle);
                openFragment(fragment);
            }
        } else if (response.getError() == ResultStatus.CANCEL_TRANSACTION) {
            DineAnalyticsEvents.logCancelTransaction(activity, "Dine_CancelTransaction",
                    "DinePaymentBookingScreen",
                    dineDetails.getTxnOid(), activity.getString(R.string.yes), DinePaymentFragment.class.getSimpleName());
            setCancelState(false);
            setCheckoutEnabled(true);
            ((HomeActivity) activity).openHome(null);
        } else if (response.getError() == ResultStatus.DINE_POINT_CHECK) {

            PointsBalanceStatus pointsBalanceStatus = (PointsBalanceStatus) response.getData();
            if (pointsBalanceStatus.getStatus() != null) {
                // Both sides are lowercased, and equalsIgnoreCase makes the check case-insensitive
                // anyway.
                if (pointsBalanceStatus.getStatus().toLowerCase(Locale.getDefault()).equalsIgnoreCase("SUCCESS".toLowerCase(Locale.getDefault()))) {
                    payNow();
                } else {
                    // A non-success check resizes the slider to the remaining worth, for example
                    // 30, and keeps the exact value in availablePoints for onSeekStopped. A null
                    // or non-positive worth hides the points section.
                    if (pointsBalanceStatus.getRemainingPointWorth() != null && FormatUtils.INSTANCE.parseInt(pointsBalanceStatus.getRemainingPointWorth()) > 0) {
                        binding.progressSeek.setMax(FormatUtils.INSTANCE.parseInt(pointsBalanceStatus.getRemainingPointWorth()));
                        availablePoints = FormatUtils.INSTANCE.parseDouble(pointsBalanceStatus.getRemainingPointWorth());
                        binding.progressSeek.setProgress(0);
                        binding.vatText.setText(activity.getString(R.string.available_balance) + " " + dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(availablePoints));
                    } else {
                        binding.bottomLayout.setVisibility(View.GONE);
                        binding.chipsLayout.setVisibility(View.VISIBLE);
                    }

                    logPaymentStatus();
                    setPayButtonState(false);
                    setCheckoutEnabled(true);
                    UiHelper.showErrorDialogSafely(binding.getRoot(),
                            ((BookingErrorItem) pointsBalanceStatus.getStatusDetails().get(0)).getMessage(), activity.getString(R.string.point_balance));
                }
            }
        }
    }

    /**
     * Called on release with a progress above 0. It commits the selection and logs it, and every
     * branch sets cashEnabled, the flag that later triggers the points block. At the top of the
     * range the exact amount is applied: net 85.6 at progress 85 sets pointsApplied to 85.6.
     * Elsewhere the integer progress is used, unless pointsExceedTotal kept the exact balance.
     */
    private void logPointsSelection(SeekBar seekBar) {
        if (FormatUtils.INSTANCE.parseDouble(dineDetails.getPointBalanceWorth()) > FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount())) {
            if (seekBar.getProgress() == (int) FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount())) {
                viewModel.getValue().pointsApplied.setValue(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()));
                viewModel.getValue().cashEnabled.setValue(true);
                DineAnalyticsEvents.logPointsSelection(activity, "Dine_PointsSelection",
                        "DinePaymentBookingScreen",
                        dineDetails.getTxnOid(),
                        FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount())),
                        DinePaymentFragment.class.getSimpleName());
            } else {

                DineAnalyticsEvents.logPointsSelection(activity, "Dine_PointsSelection",
                        "DinePaymentBookingScreen",
                        dineDetails.getTxnOid(),
                        FormatUtils.INSTANCE.formatGroupedDecimal(seekBar.getProgress()),
                        DinePaymentFragment.class.getSimpleName());
                if (pointsExceedTotal) {
                    viewModel.getValue().cashEnabled.setValue(true);
                } else {
                    viewModel.getValue().cashEnabled.setValue(true);
                    viewModel.getValue().pointsApplied.setValue((double) seekBar.getProgress());
                }
            }
        } else {
            if (seekBar.getProgress() == (int) FormatUtils.INSTANCE.parseDouble(dineDetails.getPointBalanceWorth())) {
                DineAnalyticsEvents.logPointsSelection(activity, "Dine_PointsSelection",
                        "DinePaymentBookingScreen",
                        dineDetails.getTxnOid(),
                        FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getPointBalanceWorth())),
                        DinePaymentFragment.class.getSimpleName());
                viewModel.getValue().pointsApplied.setValue(FormatUtils.INSTANCE.parseDouble(dineDetails.getPointBalanceWorth()));
                viewModel.getValue().cashEnabled.setValue(true);
            } else {
                DineAnalyticsEvents.logPointsSelection(activity, "Dine_PointsSelection",
                        "DinePaymentBookingScreen",
                        dineDetails.getTxnOid(),
                        FormatUtils.INSTANCE.formatGroupedDecimal(seekBar.getProgress()),
                        DinePaymentFragment.class.getSimpleName());
                if (pointsExceedTotal) {
                    viewModel.getValue().cashEnabled.setValue(true);
                } else {
                    viewModel.getValue().cashEnabled.setValue(true);
                    viewModel.getValue().pointsApplied.setValue((double) seekBar.getProgress());
                }
            }
        }
    }

    /**
     * Last step before submission. Navigation is turned off, then a zero balance with no points
     * chosen sends the success request directly, and everything else goes through
     * validatePaymentAmount. It is reached from validateCardPayment, either with no points or
     * after a successful point check.
     */
    private void payNow() {
        //Analytics
        try {
            DineAnalyticsEvents.logPaymentEvent(activity, "Dine_PayNow",
                    "DinePaymentBookingScreen",
                    dineDetails.getTxnOid(),
                    selectedPayment,
                    viewModel.getValue().pointsApplied.getValue(),
                    viewModel.getValue().pointsToPay.getValue(),
                    null, null, null, null, null,
                    DinePaymentFragment.class.getSimpleName());
        } catch (Exception e) {
            AppLogger.error(DinePaymentFragment.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }

        setCheckoutEnabled(false);
        // cashEnabled is compared with TRUE, so a null flag counts as no points chosen.
        if (viewModel.getValue().pointsToPay.getValue() == 0 && !Boolean.TRUE.equals(viewModel.getValue().cashEnabled.getValue())) {
            submitCashPayment();
        } else {
            validatePaymentAmount();
        }
    }

    private void onProfileDialogYes() {
        activeDialog.dismiss();
        navigateToProfilePayment();
    }

    @SuppressLint("SetTextI18n")
    private void bindDineDetails() {

        try {
            // The header image height comes from DisplayScale and is set before loading, so the
            // image is resized to the screen width and that height.
            int displayHeight = DisplayScale.widthDivisor(DisplayScale.scaleMax);
            binding.backImage.getLayoutParams().height = displayHeight;
            binding.backImage.requestLayout();
            ImageLoader.loadResizedImage(binding.backImage,
                    dineDetails.getOutletDetailImage(),
                    DisplayScale.getScreenWidth(),
                    displayHeight,
                    ViyaApp.getInstance().getDrawable(R.drawable.place_holder_viya),
                    false);

            // The int cast drops decimals, so a worth of 49.75 gives a slider balance of 49.
            double loyaltyBalance = (int) FormatUtils.INSTANCE.parseDouble(dineDetails.getPointBalanceWorth());


            // Tip, points and tip percentage are reset so that a rebind after a reload starts from
            // no points and no tip.
            viewModel.getValue().surcharge.setValue(0.0);
            viewModel.getValue().pointsApplied.setValue(0.0);
            viewModel.getValue().itemQuantity.setValue(0);

            // A bill that already carries a tip fixes it. The surcharge takes that tip, sideMenu
            // shows it and the tip chooser stays hidden. With net 200 and tips 20, the total and
            // balance both show 220.
            if (dineDetails.getTips() != null && dineDetails.getTips() > 0) {
                viewModel.getValue().surcharge.setValue(dineDetails.getTips());
                viewModel.getValue().pointsToPay.setValue(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) + dineDetails.getTips() - viewModel.getValue().pointsApplied.getValue());
                binding.rightPanel.setVisibility(View.GONE);
                binding.sideMenu.setVisibility(View.VISIBLE);
                binding.labelText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(dineDetails.getTips()));
                binding.amountText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) + dineDetails.getTips()));
                binding.emailText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) + viewModel.getValue().surcharge.getValue() - viewModel.getValue().pointsApplied.getValue()));

            } else {
                binding.sideMenu.setVisibility(View.GONE);
                binding.emailText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount())));
                binding.amountText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount())));

                // Without a bill tip, the chooser appears only when tip values exist, and the
                // custom tip field is wired up here.
                if (TextHelper.hasItems(dineDetails.getTipsValues())) {
                    binding.rightPanel.setVisibility(View.VISIBLE);
                    setupItemsAdapter();
                    binding.searchInput.setFilters(new InputFilter[]{new DecimalInputFilter(5, 2)});
                    binding.searchInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void afterTextChanged(Editable s) {
                            // A typed tip updates surcharge, balance, adapter amount and total
                            // together. With net 200, points 50 and "15" typed, the total shows
                            // 215 and the balance 165. Text that Double.valueOf cannot parse is
                            // caught and logged, and the amounts keep their previous values.
                            if (TextHelper.isNonEmpty(s.toString())) {
                                try {
                                    viewModel.getValue().surcharge.setValue(Double.valueOf(s.toString()));
                                    binding.emailText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) + viewModel.getValue().surcharge.getValue() - viewModel.getValue().pointsApplied.getValue()));
                                    viewModel.getValue().pointsToPay.setValue(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) + viewModel.getValue().surcharge.getValue() - viewModel.getValue().pointsApplied.getValue());
                                    paymentOptionsAdapter.setAmount(viewModel.getValue().pointsToPay.getValue().intValue());
                                    binding.amountText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) + Double.valueOf(s.toString())));
                                    refreshPayButton();
                                    updateTipsState(true);
                                } catch (Exception e) {
                                    AppLogger.error(DinePaymentFragment.class.getSimpleName(), e.getMessage());
                                    AnalyticsLogger.log(e.getMessage());
                                    AnalyticsLogger.recordException(e);
                                }
                            } else {
                                // An emptied field removes the tip from the tip amount, the
                                // shown balance and total.
                                viewModel.getValue().surcharge.setValue(0.0);
                                binding.emailText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) - viewModel.getValue().pointsApplied.getValue()));
                                viewModel.getValue().pointsToPay.setValue(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) - viewModel.getValue().pointsApplied.getValue());
                                updateTipsState(false);
                                binding.amountText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount())));
                            }
                        }
                    });
                }
            }

            // A zero net amount shows the continue label instead of pay now.
            if (FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()) == 0) {
                viewModel.getValue().remark.setValue(getString(R.string.continues));
            } else {
                viewModel.getValue().remark.setValue(getString(R.string.pay_now));
            }

            binding.phoneText.setText(dineDetails.getOutletName());

            // The status banner depends on the order status. A pending or failed payment shows
            // headerContainer with a zero points caption. An order awaiting confirmation hides the
            // payment controls and shows proceed. Any other status shows the success text.
            if (dineDetails.getOrderStatus() != null && dineDetails.getOrderStatus().equalsIgnoreCase("PAYMENT_INITIATED")) {
                binding.headerContainer.setVisibility(View.VISIBLE);
                binding.emptyText.setText(getString(R.string.pending_payment));
                binding.captionText.setText(dineDetails.getCurrencyCode() + " - " + FormatUtils.INSTANCE.formatGroupedDecimal(0));

            } else if (dineDetails.getOrderStatus() != null && dineDetails.getOrderStatus().equalsIgnoreCase("PAYMENT_FAILED")) {
                binding.emptyText.setText(getString(R.string.payment_failed));
                binding.headerContainer.setVisibility(View.VISIBLE);
                binding.captionText.setText(dineDetails.getCurrencyCode() + " - " + FormatUtils.INSTANCE.formatGroupedDecimal(0));
            } else if (dineDetails.getOrderStatus() != null && dineDetails.getOrderStatus().equalsIgnoreCase("ORDER_CONFIRMATION_WAITING")) {
                binding.leftPanel.setVisibility(View.GONE);
                binding.dateText.setVisibility(View.GONE);
                binding.chipsLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.resultList.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.emptyText.setText(ViyaApp.getInstance().getString(R.string.order_confirmation_pending));
                viewModel.getValue().remark.setValue(ViyaApp.getInstance().getString(R.string.proceed));
            } else {
                binding.emptyText.setText(getString(R.string.success_payment));
                binding.headerContainer.setVisibility(View.GONE);
            }

            bindBookingInfo();

            binding.orderText.setText(getString(R.string.check_number) + " " + dineDetails.getOrderId());
            if (dineDetails.getOrderDate() != null) {
                // This discount text is replaced further down whenever the items text or discount
                // amount causes the discount row to show.
                binding.codeText.setText(" " + dineDetails.getCurrencyCode() + " - " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getDiscountAmount())));
                binding.totalText.setText(dineDetails.getOrderDate());

            } else {
                binding.totalText.setText("");
            }


            if (TextHelper.hasItems(dineDetails.getItemDetails())) {
                itemsAdapter.setPayments(dineDetails.getItemDetails());
            } else {
                binding.bannerLayout.setVisibility(View.GONE);
            }

            // displayMessage is assigned inside the condition. The discount row shows when the
            // items text is non-empty or the discount is positive, even if one of them is absent.
            if (TextHelper.isNonEmpty(displayMessage = paymentUseCase.getValue().buildItemsText(dineDetails)) ||
                    FormatUtils.INSTANCE.parseDouble(dineDetails.getDiscountAmount()) > 0) {
                binding.addressText.setVisibility(View.VISIBLE);
                if (TextHelper.isNonEmpty(displayMessage)) {
                    binding.addressText.setText(displayMessage);
                }
                binding.codeText.setText(dineDetails.getCurrencyCode() + " -" + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getDiscountAmount())));
            } else {
                binding.tabContainer.setVisibility(View.GONE);
            }

            // totalAmount is the net amount without tip. validatePaymentAmount compares
            // pointsApplied against it.
            viewModel.getValue().totalAmount.setValue(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount()));
            binding.valueText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getOrderAmount())));
            binding.expiryText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount())));

            //Setup
            updateFnbVisibility();
            // Must run before setupPaymentOptions: setupPointsSlider inside it sets pointsToPay,
            // which setAmount then reads. setupPaymentOptions creates the adapter that the
            // following line and the tip handlers use.
            updateSliderVisibility(loyaltyBalance);
            setupSeekBar();
            setupPaymentOptions();
            paymentOptionsAdapter.setAmount(viewModel.getValue().pointsToPay.getValue().intValue());
            // Runs again after the adapter setup, so its visibility choices are applied last.
            updateFnbVisibility();


            // An incomplete profile disables and hides the slider and bottomLayout. It shows the
            // profile prompt, converted from HTML to plain text, and keeps the pay now label, so
            // pressing pay opens the profile dialog.
            if (dineDetails.getProfileCompleted().equalsIgnoreCase("YES")) {
                binding.dateText.setVisibility(View.GONE);
                binding.vatText.setVisibility(View.VISIBLE);
                binding.captionText.setVisibility(View.VISIBLE);
            } else {
                binding.progressSeek.setVisibility(View.GONE);
                binding.progressSeek.setEnabled(false);
                binding.bottomLayout.setEnabled(false);
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dateText.setText(HtmlCompat.fromHtml(activity.getString(R.string.complete_profile), HtmlCompat.FROM_HTML_MODE_LEGACY).toString());
                binding.vatText.setVisibility(View.VISIBLE);
                viewModel.getValue().remark.setValue(getResources().getString(R.string.pay_now));
                binding.captionText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLogger.error(DinePaymentFragment.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
            UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getCurrentActivity().getResources().getString(R.string.something_wrong), ViyaApp.getCurrentActivity().getResources().getString(R.string.viya_information));
        }

    }

    private void dismissDialog() {
        activeDialog.dismiss();
    }

    /**
     * The cancel request is sent before the dialog closes. Its LOADING and result states then
     * drive the cancel button.
     */
    private void onCancelConfirmed(CustomDialog dialog) {
        viewModel.getValue().checkNetworkThenCancel();
        dialog.dismiss();
    }

    private void onPaymentFailedOk(CustomDialog dialog) {
        viewModel.getValue().pointsEnabled.setValue(false);
        dialog.dismiss();
    }

    /**
     * Handles StatusData from the view model's message stream. These are mostly button actions
     * that start a payment path or show a dialog.
     */
    private void handleUiAction(StatusData event) {
        switch (event.getStatus()) {
            case SELECT_PAYMENT_MODE:
                setPayButtonState(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) event.getData(), getString(R.string.payment));
                break;
            case NO_INTERNET:
                showState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getString(R.string.internet_check));
                break;
            case CLICK_CANCEL_TRANSACTION:
                showCancelDialog();
                break;
            case CLICK_PAY:
                checkProfileAndPay();
                break;
            // Pays with points only, without card or points block.
            case PAY_BY_POINT:
                setCheckoutEnabled(false);
                submitPointsOnlyPayment();
                break;
            // Card payment goes through CreateOrderHandler. Its success or failure returns to
            // handlePaymentEvent.
            case PAY_BY_CARD:
                setCheckoutEnabled(false);
                showPaymentSelection();
                break;
            case PAY_BY_CASH:
                orderReference = null;
                submitPayment();
                break;
            case POINT_EXCEEDS_AMOUNT:
                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) event.getData(), getString(R.string.point_balance));
                break;
            case BOOK_TABLE_DETAILS:
                animateView(binding.filterLayout, 300);
                break;
            case PROFILE_PAYMENT_CLICK:
                // description and paymentId hold the cancel and pay progress visibility. The
                // profile opens only when neither is VISIBLE, that is, when no request is running.
                if (viewModel.getValue().description.getValue() == View.INVISIBLE && viewModel.getValue().paymentId.getValue() == View.INVISIBLE) {
                    navigateToProfilePayment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the view model's result stream. The keyboard is hidden first, LOADING shows the
     * matching progress state, and each outcome is handed to its handler. The request type travels
     * in getError rather than in the status.
     */
    private void handleResource(Resource response) {
        UiHelper.hideKeyboard(activity);
        switch (response.getStatus()) {
            case LOADING:
                if (response.getError() == ResultStatus.ITEM_DETAILS || response.getError() == ResultStatus.DINE_ITEM_DETAILS) {
                    showState(ResultStatus.ON_SHOW_SHIMMER, null);
                } else if (response.getError() == ResultStatus.BLOCK_POINT || response.getError() == ResultStatus.BILL_PAYMENT || response.getError() == ResultStatus.DINE_POINT_CHECK) {
                    setPayButtonState(true);
                    setCheckoutEnabled(false);
                } else if (response.getError() == ResultStatus.CANCEL_TRANSACTION) {
                    setCancelState(true);
                    setCheckoutEnabled(false);
                }
                break;

            case SUCCESS:
                handleSuccess(response);
                break;

            case FAIL:
                handleFailure(response);
                break;
            case AUTH_FAIL:
                setCheckoutEnabled(true);
                // Navigation is re-enabled before the view model retries the same request type
                // after an authentication error.
                viewModel.getValue().retryAfterAuthError(response.getError());
                break;

            case FAIL_400:
                handleFailure400(response);
                break;

            case NO_INTERNET:
                setCheckoutEnabled(true);
                // For NO_INTERNET the data must be a retrofit2 Response, since it is parsed for
                // the message.
                String message = ErrorMessages.parseErrorMessage(((retrofit2.Response) response.getData()));
                showState(ResultStatus.ON_SHOW_ERROR, message);
                break;

            default:
                handleNetworkFailure(response);
                break;
        }
    }

    /**
     * Confirming the no-tips dialog proceeds with validation and then closes the dialog.
     */
    private void payWithoutTipsConfirmed() {
        validateCardPayment();
        activeDialog.dismiss();
    }

    private void dismissTipsDialog() {
        activeDialog.dismiss();
    }

    private void observeUiEvents() {
        // observeForever keeps the observer registered regardless of this fragment's lifecycle.
        // initViews decides whether it is added.
        viewModel.getValue().getMessage().observeForever(this::handleUiAction);
    }

    private void observeResources() {
        viewModel.getValue().getResult().observeForever(this::handleResource);
    }

    /**
     * On release, a positive progress is committed by logPointsSelection. After a failed point
     * check (availablePoints > 0), the selection is committed again: at the top the exact
     * remaining worth is applied, so 30.5 at progress 30 applies 30.5. Releasing at 0 clears the
     * points and the cashEnabled flag.
     */
    private void onSeekStopped(SeekBar seekBar) {
        if (seekBar.getProgress() > 0) {
            logPointsSelection(seekBar);
            if (availablePoints > 0) {
                String sSelectedValue;

                if ((int) availablePoints == seekBar.getProgress()) {
                    sSelectedValue = FormatUtils.INSTANCE.formatGroupedDecimal(availablePoints);
                    binding.captionText.setText(dineDetails.getCurrencyCode() + " - " + FormatUtils.INSTANCE.formatGroupedDecimal(availablePoints));
                    updateBalanceDisplay(availablePoints);
                    viewModel.getValue().pointsApplied.setValue(availablePoints);
                } else {
                    sSelectedValue = FormatUtils.INSTANCE.formatGroupedDecimal(seekBar.getProgress());
                    binding.captionText.setText(dineDetails.getCurrencyCode() + " - " + FormatUtils.INSTANCE.formatGroupedDecimal(seekBar.getProgress()));
                    updateBalanceDisplay(seekBar.getProgress());
                    viewModel.getValue().pointsApplied.setValue((double) seekBar.getProgress());
                }

                refreshPayButton();
                seekBar.setThumb(paymentUseCase.getValue().viewToDrawable(sSelectedValue, seekThumbView));
            }
        } else {
            viewModel.getValue().cashEnabled.setValue(false);
            viewModel.getValue().pointsApplied.setValue(0.0);
            DineAnalyticsEvents.logPointsSelection(activity, "Dine_PointsSelection",
                    "DinePaymentBookingScreen",
                    dineDetails.getTxnOid(),
                    FormatUtils.INSTANCE.formatGroupedDecimal(seekBar.getProgress()),
                    DinePaymentFragment.class.getSimpleName());
        }
    }

    private void openOrderDetails() {
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_ID", viewModel.getValue().transactionId.getValue());
        bundle.putInt("TXN_OID", viewModel.getValue().billId.getValue());
        Fragment fragment = new DinePaymentConfirmedFragment();
        fragment.setArguments(bundle);
        openFragment(fragment);
    }

    /**
     * Replaces the screen with the profile screen, passing the transaction id as a String and the
     * order id, marked as coming from payment details.
     */
    private void navigateToProfilePayment() {
        String txnOid = dineDetails.getTxnOid();
        Fragment fragment = new ProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("IS_COME_FROM", "PAYMENT_DETAILS");
        bundle.putString("TXN_OID", txnOid);
        bundle.putString("ORDER_ID", dineDetails.getOrderId());
        fragment.setArguments(bundle);
        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 3);
    }

    /**
     * The yes callback proceeds with validation through payWithoutTipsConfirmed, and the no
     * callback only closes the dialog.
     */
    private void showNoTipsDialog() {
        if (activeDialog != null) {
            activeDialog.dismiss();
            activeDialog = null;
        }
        activeDialog = new CustomDialog(getContext(), activity.getString(R.string.payment_information), activity.getString(R.string.pay_without_tips), null, true);
        Objects.requireNonNull(activeDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        activeDialog.setNoButtonText(getResources().getString(R.string.OK));
        activeDialog.setYesButtonText(getResources().getString(R.string.cancel));
        activeDialog.setCancelable(false);
        activeDialog.show();
        activeDialog.setYesCallback(() -> payWithoutTipsConfirmed());
        activeDialog.setNoCallback(() -> dismissTipsDialog());
    }

    private void showPaymentSelection() {
        // isStarPass is true only for a type 118 selection that has card details. A null selection
        // gives false.
        boolean isStarPass = selectedPayment != null &&
                selectedPayment.getCardDetail() != null &&
                selectedPayment.getPaymentType() == 118;

        PaymentRequest request = paymentUseCase.getValue().buildCardPaymentRequest(selectedPayment, dineDetails, viewModel.getValue());

        // The handler receives this fragment, the flag, the request built from the selection and
        // this::handlePaymentEvent as its result callback.
        new CreateOrderHandler(this, isStarPass, request, this::handlePaymentEvent);
    }

    /**
     * Builds the request without a card tender from the booking id, order reference and view model
     * amounts. It is used when points cover the whole bill or for PAY_BY_POINT.
     */
    private void submitPointsOnlyPayment() {
        PaymentResponse paymentRequest = paymentUseCase.getValue().buildServiceChargeRequest(bookingId, orderReference, viewModel.getValue(), dineDetails);
        viewModel.getValue().checkNetworkThenPay(paymentRequest);
    }

    /**
     * Records the points amount in cashToPay, then chooses the path. Terminal T1 goes through
     * proceedPayment. With points chosen and nothing left, the points are blocked first, and the
     * BLOCK_POINT success sends the points-only request. Every other case shows the pay progress
     * and lets the view model pay by the selected mode.
     */
    private void payWithCard() {
        viewModel.getValue().cashToPay.setValue(viewModel.getValue().pointsApplied.getValue());

        if (viewModel.getValue().terminalCode.getValue() != null && viewModel.getValue().terminalCode.getValue().equalsIgnoreCase("T1")) {
            proceedPayment();
        } else if (Boolean.TRUE.equals(viewModel.getValue().cashEnabled.getValue())) {
            if (viewModel.getValue().pointsToPay.getValue() == 0) {
                viewModel.getValue().checkNetworkThenBlockPoint(viewModel.getValue().pointsApplied.getValue());
            } else {
                setPayButtonState(true);
                viewModel.getValue().payByCashOrCard();
            }
        } else {
            setPayButtonState(true);
            viewModel.getValue().payByCashOrCard();
        }
    }

    protected int getLayoutResId() {
        return R.layout.payment_detail_fragment;
    }

    protected void setupClickListeners() {
        // Tapping the content area turns card mode off (see onClick).
        binding.contentLayout.setOnClickListener(this);
    }

    /**
     * Initialisation order matters. The view model flags and amounts are reset before
     * readArguments binds the bill, because bindDineDetails and the slider read them.
     */
    protected void initViews() {

        bottomNavigation = (HideBottomNavigation) activity;
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel.getValue());
        setupItemsList();

        // If the shared result stream already has observers, those tied to this lifecycle owner
        // are removed and no new observer is added. Only a stream with no observers gets
        // observeResources.
        if (viewModel != null && viewModel.getValue().getResult().hasObservers()) {
            viewModel.getValue().getResult().removeObservers(this);
        } else {
            observeResources();
        }
        if (viewModel != null && viewModel.getValue().getMessage().hasObservers()) {
            viewModel.getValue().getMessage().removeObservers(this);
        } else {
            observeUiEvents();
        }

        viewModel.getValue().discount.setValue(0.0);
        viewModel.getValue().cashToPay.setValue(0.0);
        viewModel.getValue().pointsApplied.setValue(0.0);
        viewModel.getValue().cashEnabled.setValue(false);
        viewModel.getValue().pointsEnabled.setValue(false);
        viewModel.getValue().cardEnabled.setValue(false);
        viewModel.getValue().walletEnabled.setValue(false);
        // Pay and cancel buttons start in their idle state with their labels set.
        setPayButtonState(false);
        setCancelState(false);
        readArguments();
    }

    protected void setupTransactionHeader() {
        binding.toolbarView.backConstraint.setVisibility(View.VISIBLE);
        binding.toolbarView.backConstraint.setOnClickListener(this);
        binding.toolbarView.toolbarTitle.setVisibility(View.VISIBLE);
        binding.toolbarView.toolbarTitle.setText(getResources().getString(R.string.transaction_details));

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is cached on attach and used for strings, analytics and casts to
        // HomeActivity and HideBottomNavigation.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept binding is returned directly, so initViews and the header setup run only for the
        // first view.
        if (binding != null) {
            return binding.getRoot();
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        seekThumbView = LayoutInflater.from(getContext()).inflate(R.layout.seek_thumb, null, false);
        ((HomeActivity) activity).setCallBackListener(this);
        initViews();
        setupTransactionHeader();
        setupClickListeners();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (handler != null) {
            // pendingRunnable is removed only when a handler exists.
            handler.removeCallbacks(pendingRunnable);
        }
        if (binding != null) {
            // Detaches the kept root from its old container. A View can have only one parent, and
            // the same root is returned by the next onCreateView.
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        // Clears the view model's pending subscriptions, so results of requests started here no
        // longer arrive.
        if (viewModel.getValue().disposables != null) {
            viewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Arguments are cleared on pause, so any later getArguments() call returns null.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    public void hideShimmer() {
        // The shimmer is stopped only if it is running.
        if (binding.shimmerLayout.isShimmerStarted())
            binding.shimmerLayout.stopShimmer();
    }

    @Override
    public void onResult(ApiResponse event) {
        // Events from the adapters and HomeActivity share the same handling as the
        // CreateOrderHandler results.
        handlePaymentEvent(event);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backConstraint) {
            activity.onBackPressed();
        } else {
            // Any click other than the back arrow turns card mode off.
            viewModel.getValue().cardEnabled.setValue(false);
        }
    }

    public void showCancelDialog() {
        CustomDialog dialog = new CustomDialog(activity, getString(R.string.cancel_transaction), getString(R.string.cancel_transaction_alert), null, true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        // The yes callback sends the cancel request through onCancelConfirmed; the no callback
        // only dismisses the dialog.
        dialog.setNoButtonText(getResources().getString(R.string.yes));
        dialog.setYesButtonText(getResources().getString(R.string.no));
        dialog.setCancelable(false);
        dialog.show();
        dialog.setYesCallback(() -> onCancelConfirmed(dialog));
        dialog.setNoCallback(dialog::dismiss);
    }

    @Override
    public void onResume() {
        super.onResume();
        // bottomNavigation is set in initViews, which runs in onCreateView before resume.
        bottomNavigation.hide();
    }

    public void animateView(View view, int duration) {
        // Toggles the view between collapsed and expanded by animating its height, and rotates
        // logoImage -180 while expanding and back to 0 while collapsing.
        boolean isExpanding = view.getVisibility() != View.VISIBLE;
        if (isExpanding) {
            binding.logoImage.setRotation(-180);
        } else {
            binding.logoImage.setRotation(0);
        }
        int startHeight = view.getHeight();
        int endHeight = 0;

        if (isExpanding) {
            // An unspecified measure gives the full content height as the target, for example from
            // 0 to 240 px over the 300 ms passed for booking details.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            endHeight = view.getMeasuredHeight();
        }

        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Expanding makes the view visible at the start so the growth shows. Collapsing
                // hides it only at the end so the shrink shows.
                if (isExpanding) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isExpanding) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }

    public void openFragment(Fragment fragment) {
        // Adds the next screen over home_container through FragmentNavigator. The confirmation
        // screen is opened this way.
        FragmentNavigator.addFragment(getContext(), fragment, R.id.home_container, true, 2);
    }

    /**
     * Balance equals net plus the tip, rounded to two decimals, minus the points value. With net
     * 200, tip 20 and points 50, it shows 170 and writes it to pointsToPay. A null surcharge adds
     * nothing.
     */
    private void updateBalanceDisplay(double loyaltyPointsChange) {
        double totalBillAmount = FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount());
        if (viewModel.getValue().surcharge.getValue() != null) {
            totalBillAmount += FormatUtils.INSTANCE.parseDouble(FormatUtils.INSTANCE.formatTwoDecimals(viewModel.getValue().surcharge.getValue()));
        }

        double balanceAmount = totalBillAmount - loyaltyPointsChange;
        binding.emailText.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(balanceAmount));
        viewModel.getValue().pointsToPay.setValue(balanceAmount);
    }

    /**
     * Loading shows the pay progress through paymentId, clears the label and blocks the buttons
     * and slider. Idle reverses this and restores the pay now label, which overwrites any proceed
     * label.
     */
    private void setPayButtonState(boolean isLoading) {
        if (isLoading) {
            viewModel.getValue().paymentId.setValue(View.VISIBLE);
            viewModel.getValue().remark.setValue("");
            binding.titleText.setClickable(false);
            binding.subtitleText.setClickable(false);
            binding.progressSeek.setEnabled(false);
        } else {
            viewModel.getValue().paymentId.setValue(View.INVISIBLE);
            viewModel.getValue().remark.setValue(getString(R.string.pay_now));
            binding.titleText.setClickable(true);
            binding.subtitleText.setClickable(true);
            binding.progressSeek.setEnabled(true);
        }
    }

    /**
     * Same pattern for cancel, through description and total. handleUiAction reads description and
     * paymentId to tell whether a request is running.
     */
    private void setCancelState(boolean isCancelling) {
        if (isCancelling) {
            viewModel.getValue().description.setValue(View.VISIBLE);
            viewModel.getValue().total.setValue("");
            binding.subtitleText.setClickable(false);
            binding.titleText.setClickable(false);
            binding.progressSeek.setEnabled(false);

        } else {
            viewModel.getValue().description.setValue(View.INVISIBLE);
            viewModel.getValue().total.setValue(getString(R.string.cancel_transaction));
            binding.subtitleText.setClickable(true);
            binding.titleText.setClickable(true);
            binding.progressSeek.setEnabled(true);
        }
    }

    /**
     * With points applied and card mode on, the card needs a CVV of three or four characters and,
     * while the custom tip field is open, a non-empty tip. The point balance is then checked on
     * the server, and a SUCCESS continues in payNow. Without card mode, a remaining balance asks
     * for a payment mode and a zero balance goes to the point check. With no points, payNow runs
     * directly.
     */
    private void validateCardPayment() {
        if (viewModel.getValue().pointsApplied.getValue() != null && viewModel.getValue().pointsApplied.getValue() > 0) {
            if (Boolean.TRUE.equals(viewModel.getValue().cardEnabled.getValue())) {
                // selectedPayment must be non-null when card mode is on, since its CVV is read
                // here.
                if (TextHelper.isNonEmpty(selectedPayment.getCvvNumber())) {
                    if (TextHelper.isThreeOrFourChars(selectedPayment.getCvvNumber())) {
                        if (tipEnabled) {
                            if (TextHelper.isNonEmpty(binding.searchInput.getText().toString())) {
                                viewModel.getValue().checkNetworkThenPointCheck(paymentUseCase.getValue().buildAmountRequest(viewModel.getValue()));
                            } else {
                                setCheckoutEnabled(true);
                                setPayButtonState(false);
                                UiHelper.showErrorDialogSafely(binding.getRoot(), activity.getString(R.string.tip_amount), getString(R.string.payment));
                            }
                        } else {
                            viewModel.getValue().checkNetworkThenPointCheck(paymentUseCase.getValue().buildAmountRequest(viewModel.getValue()));
                        }
                    } else {
                        setCheckoutEnabled(true);
                        setPayButtonState(false);
                        UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.enter_full_cvv), getString(R.string.payment));
                    }
                } else {
                    setCheckoutEnabled(true);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.please_enter_cvv_number), getString(R.string.payment));
                }
            } else {

                if (viewModel.getValue().pointsToPay.getValue() > 0) {
                    setCheckoutEnabled(true);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.select_payment_mode), getString(R.string.payment));
                } else {
                    viewModel.getValue().checkNetworkThenPointCheck(paymentUseCase.getValue().buildAmountRequest(viewModel.getValue()));
                }

            }
        } else {
            payNow();
        }
    }

    private void validatePayment() {
        // Nothing left to pay drops the card selection, so the type 118 CVV checks below and the
        // card tender in submitPayment are skipped.
        if (viewModel.getValue().pointsToPay.getValue() == 0) {
            selectedPayment = null;
        }
        // Only type 118 requires a CVV here. Every path that passes validation ends in
        // payWithCard.
        if (selectedPayment != null && selectedPayment.getPaymentType() == 118) {
            if (TextHelper.isNonEmpty(selectedPayment.getCvvNumber())) {
                if (TextHelper.isThreeOrFourChars(selectedPayment.getCvvNumber())) {
                    if (tipEnabled) {
                        if (TextHelper.isNonEmpty(binding.searchInput.getText().toString())) {
                            payWithCard();
                        } else {
                            setCheckoutEnabled(true);
                            setPayButtonState(false);
                            UiHelper.showErrorDialogSafely(binding.getRoot(), activity.getString(R.string.tip_amount), getString(R.string.payment));
                        }
                    } else {
                        payWithCard();
                    }
                } else {
                    setCheckoutEnabled(true);
                    setPayButtonState(false);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.enter_full_cvv), getString(R.string.payment));
                }
            } else {
                setCheckoutEnabled(true);
                UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.please_enter_cvv_number), getString(R.string.payment));
            }
        } else {
            if (tipEnabled) {
                if (TextHelper.isNonEmpty(binding.searchInput.getText().toString())) {
                    payWithCard();
                } else {
                    setCheckoutEnabled(true);
                    setPayButtonState(false);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), activity.getString(R.string.tip_amount), getString(R.string.payment));
                }
            } else {
                payWithCard();
            }
        }
    }

    /**
     * Chooses the bill rows by the integration type from getIntegrationType. INTEGRATED_FnB shows
     * errorText, NOT_INTEGRATED_FnB shows it and hides the item list and banner, and any other
     * value hides the list and banner. The type must not be null.
     */
    private void updateFnbVisibility() {
        if (dineDetails != null) {
            String tag = paymentUseCase.getValue().getIntegrationType(dineDetails);
            if (tag.equalsIgnoreCase("INTEGRATED_FnB")) {
                binding.errorText.setVisibility(View.VISIBLE);
            } else if (tag.equalsIgnoreCase("NOT_INTEGRATED_FnB")) {
                binding.errorText.setVisibility(View.VISIBLE);
                binding.itemList.setVisibility(View.GONE);
                binding.bannerLayout.setVisibility(View.GONE);
            } else {
                binding.itemList.setVisibility(View.GONE);
                binding.bannerLayout.setVisibility(View.GONE);
            }

            // Item rows are pushed to the adapter again, and the banner is hidden when there are
            // none.
            if (TextHelper.hasItems(dineDetails.getItemDetails())) {
                itemsAdapter.setPayments(dineDetails.getItemDetails());
            } else {
                binding.bannerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * T1 path. Points that are chosen but not yet blocked (pointsEnabled false) are blocked first,
     * and the BLOCK_POINT success sets pointsEnabled and submits. Once blocked, or with no points
     * chosen, the view model pays by the selected mode with the pay progress shown.
     */
    private void proceedPayment() {
        if (Boolean.TRUE.equals(viewModel.getValue().cashEnabled.getValue())) {
            if (!Boolean.TRUE.equals(viewModel.getValue().pointsEnabled.getValue())) {
                viewModel.getValue().checkNetworkThenBlockPoint(viewModel.getValue().pointsApplied.getValue());
            } else {
                setPayButtonState(true);
                viewModel.getValue().payByCashOrCard();
            }
        } else {
            setPayButtonState(true);
            viewModel.getValue().payByCashOrCard();
        }
    }
}
