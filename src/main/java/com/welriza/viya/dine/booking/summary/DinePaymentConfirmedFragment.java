/*
 * Shows the details of a dine order after payment and switches its status line to completed when a
 * confirmation arrives. Data comes in one of three ways: an order object passed in the arguments,
 * an order id and transaction id that trigger a fetch through the shared view model, or a local
 * broadcast that sets the same ids while the screen is open. Fetch results reach
 * handleNetworkState, and successful details go to bindHeader. bindHeader then calls the binders
 * for the image, paid amount, payment summary, order items, price breakdown and integration state
 * in a fixed order, so later binders can override visibility set by earlier ones. The view model's
 * visibility fields are read by the data-bound layout, and showState switches between the shimmer,
 * data and error views.
 */
package com.welriza.viya.dine.booking.summary;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.ListScreenBinding3;
import com.welriza.viya.dining.model.OrderDetails;
import com.welriza.viya.dining.model.TenderDetail;
import com.welriza.viya.dine.receipt.BillReceiptHelper;
import com.welriza.viya.booking.viewmodel2.DineItemViewModel;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.welriza.viya.firebase.DineAnalyticsEvents;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.transactions.dine.presentation.view.adapter.OfferAdapter;
import com.welriza.viya.transactions.dine.presentation.view.adapter.PaymentAdapter;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.ImageLoader;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;

import kotlin.Lazy;

/**
 * Needs its host to be an Activity that implements HideBottomNavigation, because onAttach and
 * setupFragment cast to both types.
 */
public class DinePaymentConfirmedFragment extends BaseFragment implements View.OnClickListener {

    private Activity activity;
    private OrderDetails dineDetails;
    private PaymentAdapter itemAdapter;
    private OfferAdapter orderAdapter;
    private ListScreenBinding3 binding;
    /**
     * Koin resolves this view model only on the first getValue() call, and every later access
     * reuses that instance. The layout binds to it, the broadcast receiver writes to it, and the
     * network observers read from it.
     */
    private Lazy<DineItemViewModel> transactionViewModel = KoinJavaComponent.inject(DineItemViewModel.class);
    /**
     * Builds the offer label text and works out the integration type from the order details.
     */
    private Lazy<BillReceiptHelper> paymentHelper = KoinJavaComponent.inject(BillReceiptHelper.class);
    private String orderId;
    private int txnOid;
    private HideBottomNavigation bottomNavigationHider;
    private String comingFrom;
    /**
     * Holds the last offer label built by bindPaymentDetails or bindPaymentSummary, which assign
     * it inside their if conditions.
     */
    String statusLabel;
    private AnimatedVectorDrawable animatedDrawable;
    /**
     * Handles "DINE_SILENT_PAYMENT_CONFIRMATION" broadcasts for as long as the view exists; it is
     * registered in setupFragment and unregistered in onDestroyView.
     */
    private BroadcastReceiver silentPaymentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Writes the order id, the silent flag and the parsed transaction id into the view
            // model. Writing networkAvailable fires the observer set up in setupFragment, which
            // runs the completion animation.
            transactionViewModel.getValue().note.setValue(intent.getStringExtra("orderId"));
            int txnOid = FormatUtils.INSTANCE.parseInt(intent.getStringExtra("txnOid"));
            // getExtras() is read straight away, so the broadcast is expected to carry extras; a
            // missing "SILENT_NOTIFICATION" key yields false, the default of Bundle.getBoolean.
            transactionViewModel.getValue().networkAvailable.setValue(intent.getExtras().getBoolean("SILENT_NOTIFICATION"));
            transactionViewModel.getValue().itemId.setValue(txnOid);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host as an Activity for string lookups, broadcasts, navigation and the
        // bottom-navigation cast; a non-Activity context would throw ClassCastException here.
        this.activity = (Activity) context;
    }

    /**
     * Runs from onCreateView just after the binding is inflated, so every binding field used here
     * and in the binders already exists.
     */
    protected void setupFragment() {
        bottomNavigationHider = (HideBottomNavigation)
                activity;

        LocalBroadcastManager.getInstance(activity).registerReceiver(silentPaymentReceiver, new IntentFilter("DINE_SILENT_PAYMENT_CONFIRMATION"));

        binding.setLifecycleOwner(this);
        binding.setViewModel(transactionViewModel.getValue());
        setupAdapters();
        // Removes any details observers still tied to this fragment before adding one again, so a
        // result is not handled twice by the same owner.
        if (transactionViewModel != null && transactionViewModel.getValue().getItemDetails().hasObservers()) {
            transactionViewModel.getValue().getItemDetails().removeObservers(this);
        }
        observeNetworkState();
        // The message observer is added with observeForever only when no observer is present yet;
        // when one exists, only those owned by this fragment are removed and none is added.
        if (transactionViewModel != null && transactionViewModel.getValue().getMessage().hasObservers()) {
            transactionViewModel.getValue().getMessage().removeObservers(this);
        } else {
            observeEvents();
        }
        // Fires on every change of networkAvailable, whatever the Boolean value. It starts the
        // pending animation and, 1500 ms later, calls animateOrderCompleted(false), which shows
        // the completed text and refetches.
        transactionViewModel.getValue().networkAvailable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOrderCompleted) {
                animateOrderCompleted(true);
                new Handler().postDelayed(() -> {
                    animateOrderCompleted(false);
                }, 1500);
            }
        });

        // Passing false makes the view-all label invisible while the title text stays clickable.
        setViewAllEnabled(false);

        readArgumentsAndLoad();

        // Counts every view under the window's root and logs the total at debug level; nothing
        // else uses the count.
        if (activity.getWindow().getDecorView().getRootView() instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            String prints = "" + countViews(view);
            AppLogger.debug(DinePaymentConfirmedFragment.class.getSimpleName(), prints);
        }
    }


    /**
     * Passing true shows a pending indicator and false replaces it with the completed text. On API
     * 23 and up the indicator is the animated vector drawn as ivLine's background; below that it
     * is a progress bar.
     */
    private void animateOrderCompleted(boolean isOrderCompleted) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (isOrderCompleted) {
                binding.ivLine.setVisibility(View.VISIBLE);
                // The background must be an AnimatedVectorDrawable, otherwise the cast throws.
                animatedDrawable = (AnimatedVectorDrawable) binding.ivLine.getBackground();
                // Restarts the drawable every time it ends, so it loops until stop() is called in
                // the false branch.
                animatedDrawable.registerAnimationCallback(new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        animatedDrawable.start();
                    }
                });
                animatedDrawable.start();
            } else {
                try {
                    binding.ivLine.setVisibility(View.GONE);
                    binding.txtPending.setText(activity.getString(R.string.order_completed));
                    bindPaidAmount();
                    // The refetch runs only when the drawable was set by an earlier true call,
                    // which makes the refetch depend on the start and stop running in that order.
                    if (animatedDrawable != null) {
                        animatedDrawable.stop();
                        transactionViewModel.getValue().checkNetworkThenFetch();
                    }
                } catch (Exception ex) {
                    AppLogger.error(DinePaymentConfirmedFragment.class.getSimpleName(), ex.getMessage());
                    AnalyticsLogger.log(ex.getMessage());
                    AnalyticsLogger.recordException(ex);
                    binding.ivLine.setVisibility(View.GONE);
                    binding.txtPending.setText("Order Completed");
                    bindPaidAmount();
                }
            }
        } else {
            if (isOrderCompleted) {
                binding.progressPaymentConfirm.setVisibility(View.VISIBLE);
            } else {

                try {
                    binding.progressPaymentConfirm.setVisibility(View.GONE);
                    binding.txtPending.setText(activity.getString(R.string.order_completed));
                    bindPaidAmount();
                    // Below API 23 the refetch has no drawable check, so it always runs after the
                    // progress bar is hidden.
                    transactionViewModel.getValue().checkNetworkThenFetch();
                } catch (Exception ex) {
                    AppLogger.error(DinePaymentConfirmedFragment.class.getSimpleName(), ex.getMessage());
                    AnalyticsLogger.log(ex.getMessage());
                    AnalyticsLogger.recordException(ex);
                    binding.progressPaymentConfirm.setVisibility(View.GONE);
                    binding.txtPending.setText(activity.getString(R.string.order_completed));
                    bindPaidAmount();
                }
            }
        }
    }


    /**
     * Picks one of three load paths. With full order details it binds them straight away; with
     * only an order id it shows the shimmer and fetches; with neither it shows the
     * void-transaction error.
     */
    private void readArgumentsAndLoad() {
        if (getArguments() != null) {
            comingFrom = getArguments().getString("COMING_FROM");
            dineDetails = getArguments().getParcelable("DINE_DETAILS");
            orderId = getArguments().getString("ORDER_ID");
            txnOid = getArguments().getInt("TXN_OID");
        }
        // The check ignores case, so "notification" also selects 27; any other or missing value
        // selects 19.
        if (comingFrom != null && comingFrom.equalsIgnoreCase("Notification")) {
            HomeActivity.setStateAction(27);
        } else {
            HomeActivity.setStateAction(19);
        }
        // The ids are copied into the view model even when details are present, so a later
        // checkNetworkThenFetch asks for the same order.
        if (dineDetails != null) {
            transactionViewModel.getValue().note.setValue(dineDetails.getOrderId());
            // txnOid is a string in the details model and is parsed to an int here; the Bundle
            // path instead reads TXN_OID as an int directly.
            transactionViewModel.getValue().itemId.setValue(FormatUtils.INSTANCE.parseInt(dineDetails.getTxnOid()));
            bindHeader();
        } else if (TextHelper.isNonEmpty(orderId)) {
            showState(ResultStatus.ON_SHOW_SHIMMER, null);
            transactionViewModel.getValue().note.setValue(orderId);
            transactionViewModel.getValue().itemId.setValue(txnOid);
            transactionViewModel.getValue().checkNetworkThenFetch();
        } else {
            showState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getResources().getString(R.string.void_transaction_value));
        }
    }


    //Switches between the shimmer, data and error states.
    private void showState(ResultStatus state, String data) {
        // The three visibility fields feed the data-bound layout, while shimmerLayout and
        // textError are set on the binding directly. ON_SHOW_NO_INTERNET changes only the view
        // model fields and leaves the error text as it was.
        switch (state) {
            case ON_SHOW_DATA: {
                stopShimmer();
                transactionViewModel.getValue().shimmerVisibility.setValue(View.GONE);
                transactionViewModel.getValue().errorVisibility.setValue(View.GONE);
                transactionViewModel.getValue().dataVisibility.setValue(View.VISIBLE);
                // Hides the shimmer container itself as well, because its visibility is not driven
                // by the view model fields.
                binding.shimmerLayout.setVisibility(View.GONE);
            }
            break;
            case ON_SHOW_NO_INTERNET: {
                stopShimmer();
                transactionViewModel.getValue().shimmerVisibility.setValue(View.GONE);
                transactionViewModel.getValue().errorVisibility.setValue(View.VISIBLE);
                transactionViewModel.getValue().dataVisibility.setValue(View.GONE);
            }
            break;
            case ON_SHOW_SHIMMER: {
                transactionViewModel.getValue().shimmerVisibility.setValue(View.VISIBLE);
                transactionViewModel.getValue().errorVisibility.setValue(View.GONE);
                transactionViewModel.getValue().dataVisibility.setValue(View.GONE);
                binding.shimmerLayout.setVisibility(View.VISIBLE);
            }
            break;
            case ON_SHOW_ERROR: {
                stopShimmer();
                transactionViewModel.getValue().shimmerVisibility.setValue(View.GONE);
                transactionViewModel.getValue().errorVisibility.setValue(View.VISIBLE);
                transactionViewModel.getValue().dataVisibility.setValue(View.GONE);
                // textError sits in the included toolbar layout. The value passed in may be null,
                // for example when the FAIL_400 data holds no message.
                binding.toolbarLayout.textError.setText(data);
                binding.shimmerLayout.setVisibility(View.GONE);
            }
            break;
        }
    }

    //Observes the network live data and triggers when the data is changed.
    private void observeNetworkState() {
        // Tied to this fragment's lifecycle, so results are delivered only while the fragment is
        // at least started.
        transactionViewModel.getValue().getItemDetails().observe(this, this::handleNetworkState);
    }

    //Observes the view events live data and triggers when the data is changed.
    private void observeEvents() {
        // observeForever keeps this observer active whatever this fragment's lifecycle state, so
        // events keep arriving until the observer is removed.
        transactionViewModel.getValue().getMessage().observeForever(this::handleViewEvent);
    }

    //Observes the view events.
    private void handleViewEvent(StatusData data) {
        // Any status other than these three is ignored.
        switch (data.getStatus()) {
            case BOOK_TABLE_DETAILS:
                // Expands or collapses the booking details section over 500 ms.
                toggleExpand(binding.expand, 500);
                break;
            case CLICK_PAY:
                Fragment fragment = new TransactionTabsFragment();
                Bundle args = new Bundle();
                args.putString("IS_COME_FROM", "DINE");
                fragment.setArguments(args);
                // Opens the transactions tabs screen in home_container, with "DINE" passed as the
                // IS_COME_FROM argument.
                FragmentNavigator.replaceFragment(activity, fragment, R.id.home_container, 3);
                break;
            case NO_INTERNET: {
                showState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getString(R.string.internet_check));
            }
        }
    }

    //Observes the network results and triggers when the data is changed.
    private void handleNetworkState(Resource result) {
        // Hides the soft keyboard on every result, whatever its status.
        UiHelper.hideKeyboard(activity);
        switch (result.getStatus()) {
            case LOADING: {
                // LOADING, FAIL_400, FAIL and the default branch react only to results tagged
                // DINE_ITEM_DETAILS; results for other requests leave the screen unchanged.
                if (result.getError() == ResultStatus.DINE_ITEM_DETAILS)
                    showState(ResultStatus.ON_SHOW_SHIMMER, null);
            }
            break;
            case FAIL_400: {
                if (result.getError() == ResultStatus.DINE_ITEM_DETAILS)
                    showState(ResultStatus.ON_SHOW_ERROR, (String) result.getData());
            }
            break;
            case SUCCESS: {
                onItemDetailsSuccess(result);
            }
            break;
            case AUTH_FAIL: {
                // AUTH_FAIL reacts to any result tag. It logs the failure and asks the view model
                // to retry the request named by that tag.
                logPaymentFailure();
                transactionViewModel.getValue().retryAfterAuthError(result.getError());
            }
            break;
            case FAIL: {
                if (result.getError() == ResultStatus.DINE_ITEM_DETAILS) {
                    logPaymentFailure();
                    // FAIL and the default branch call toString() on the data, so they expect a
                    // non-null payload, while FAIL_400 casts it to String and allows null.
                    showState(ResultStatus.ON_SHOW_ERROR, result.getData().toString());
                }
            }
            break;
            default: {
                if (result.getError() == ResultStatus.DINE_ITEM_DETAILS) {
                    logPaymentFailure();
                    showState(ResultStatus.ON_SHOW_ERROR, result.getData().toString());
                }
            }
        }
    }

    /**
     * Sends a failure screen event tagged with the current transaction id. A null itemId makes
     * toString() throw, and that exception is caught and logged below.
     */
    private void logPaymentFailure() {
        try {
            DineAnalyticsEvents.logScreenEvent(activity, "Dine_TransactionDetails",
                    "DinePaymentConfirmedBookingScreen",
                    transactionViewModel.getValue().itemId.getValue().toString(),
                    getString(R.string.fail),
                    DinePaymentConfirmedFragment.class.getSimpleName());
        } catch (Exception ex) {
            AppLogger.error(DinePaymentConfirmedFragment.class.getSimpleName(), ex.getMessage());
            AnalyticsLogger.log(ex.getMessage());
            AnalyticsLogger.recordException(ex);
        }
    }

    /**
     * Shows the data state first, then replaces dineDetails with the fetched order; a null payload
     * leaves the data view showing with nothing new bound.
     */
    private void onItemDetailsSuccess(Resource result) {
        if (result.getError() == ResultStatus.DINE_ITEM_DETAILS) {
            showState(ResultStatus.ON_SHOW_DATA, null);
            dineDetails = (OrderDetails) result.getData();
            if (dineDetails != null) {
                try {
                    // The success analytics event is wrapped separately so a logging error cannot
                    // stop bindHeader from running.
                    DineAnalyticsEvents.logScreenEvent(activity, "Dine_TransactionDetails",
                            "DinePaymentConfirmedBookingScreen",
                            dineDetails.getTxnOid(),
                            activity.getString(R.string.success),
                            DinePaymentConfirmedFragment.class.getSimpleName());
                } catch (Exception ex) {
                    AppLogger.error(DinePaymentConfirmedFragment.class.getSimpleName(), ex.getMessage());
                    AnalyticsLogger.log(ex.getMessage());
                    AnalyticsLogger.recordException(ex);
                }

                bindHeader();
            }
        }
    }


    /**
     * Gives each recycler its adapter once per view creation. itemRecycler lists ordered items and
     * recyclerviewTender lists non-points tenders.
     */
    private void setupAdapters() {
        itemAdapter = new PaymentAdapter();
        binding.itemRecycler.setAdapter(itemAdapter);
        binding.itemRecycler.setLayoutManager(new LinearLayoutManager(activity));
        orderAdapter = new OfferAdapter();
        binding.recyclerviewTender.setAdapter(orderAdapter);
        binding.recyclerviewTender.setLayoutManager(new LinearLayoutManager(activity));
    }

    //Toggle the view all label and its clickability.
    private void setViewAllEnabled(boolean isEnabled) {
        // With true the label is shown but its text is cleared and the title stops responding to
        // clicks; with false the label is hidden, its text is set and the title becomes clickable.
        if (isEnabled) {
            transactionViewModel.getValue().viewAllVisibility.setValue(View.VISIBLE);
            transactionViewModel.getValue().viewAllText.setValue("");
            binding.titleText.setClickable(false);
        } else {
            transactionViewModel.getValue().viewAllVisibility.setValue(View.INVISIBLE);
            transactionViewModel.getValue().viewAllText.setValue(getString(R.string.view_all_transactions));
            binding.titleText.setClickable(true);
        }
    }

    //Binds the header image and the order details.
    private void bindHeader() {
        // Sets the header image's height before loading so the resized image matches the slot,
        // then binds amounts, summary and items. Any exception from these steps is logged and
        // shown to the user as a generic error dialog.
        try {
            int height = DisplayScale.widthDivisor(DisplayScale.scaleMax);
            binding.imgRestourent.getLayoutParams().height = height;
            binding.imgRestourent.requestLayout();
            // Loads the outlet image at the full screen width and the computed height, showing the
            // place_holder_viya drawable until it arrives.
            ImageLoader.loadResizedImage(binding.imgRestourent, dineDetails.getOutletDetailImage(),
                    DisplayScale.getScreenWidth(), height,
                    ViyaApp.getInstance().getDrawable(R.drawable.place_holder_viya), false);
            // The order matters: bindOrderItems runs last and calls bindPriceBreakdown, which sets
            // service charge, VAT and fee visibility again and so overrides what
            // bindPaymentSummary chose.
            bindPaidAmount();
            bindPaymentSummary();
            bindOrderItems();
        } catch (Exception ex) {
            AppLogger.error(DinePaymentConfirmedFragment.class.getSimpleName(), ex.getMessage());
            AnalyticsLogger.log(ex.getMessage());
            AnalyticsLogger.recordException(ex);
            UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getCurrentActivity().getResources().getString(R.string.something_wrong), ViyaApp.getCurrentActivity().getResources().getString(R.string.viya_information));
        }
    }

    //Binds the tenders, order status, points and amounts.
    private void bindOrderItems() {
        // Tenders with code "T8", matched without case, fill the redeemed-points ticket. Every
        // other tender goes to the tender list. For example, tenders {T8, C1} give a points row
        // plus a one-item list.
        if (TextHelper.hasItems(dineDetails.getTenderDetails())) {
            ArrayList<TenderDetail> offers = new ArrayList<TenderDetail>();
            for (TenderDetail tender : dineDetails.getTenderDetails()) {
                bindDiscountItem(tender);
                if (tender.getCode() != null && tender.getCode().equalsIgnoreCase("T8")) {
                    bindDiscountItem(tender);
                } else {
                    offers.add(tender);
                }
            }
            orderAdapter.setOffers(offers, dineDetails.getAppChannel());
        } else {
            // With no tenders, both the payment method list and the redeemed-points ticket are
            // hidden.
            binding.paymentMethodUsed.setVisibility(View.GONE);
            binding.redeemedTicketViewParent.setVisibility(View.GONE);
        }
        bindOrderStatus();

        // An earn point value that parses to 0 hides the badge; for example "25" shows as "+25 "
        // followed by the pts string.
        if (FormatUtils.INSTANCE.parseInt(dineDetails.getEarnPoint()) == 0) {
            binding.txtPts.setVisibility(View.GONE);
        } else {
            binding.txtPts.setVisibility(View.VISIBLE);
            binding.txtPts.setText("+" + dineDetails.getEarnPoint() + " " + getResources().getString(R.string.pts));
        }

        bindBookingInfo();

        // The order amount and payable amount are strings and are parsed to double before grouped
        // formatting. The service charge is already numeric.
        binding.txtTotalAed.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getOrderAmount())));
        binding.txtBillTotal.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getPayableAmount())));
        binding.txtServiceTax.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(dineDetails.getServiceCharge()));

        // The integration state runs before the price breakdown, so the textServicecharge
        // visibility it sets is always replaced by bindPriceBreakdown, which sets that view in
        // every branch.
        bindIntegrationState();
        bindPriceBreakdown();

    }

    /**
     * Each fee row is hidden when its value is exactly 0.0 and shown with the currency code
     * otherwise.
     */
    private void bindPriceBreakdown() {
        if (dineDetails.getServiceCharge() == 0.0) {
            binding.lableServiceCharge.setVisibility(View.GONE);
            binding.txtServiceTax.setVisibility(View.GONE);
        } else {
            binding.lableServiceCharge.setVisibility(View.VISIBLE);
            binding.txtServiceTax.setVisibility(View.VISIBLE);
            binding.txtServiceTax.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(dineDetails.getServiceCharge()));
        }

        // The service charge message appears only when the VAT is zero and the message is
        // non-empty; when there is VAT, the VAT row replaces it.
        if (dineDetails.getTax() == 0.0) {
            binding.lableVat.setVisibility(View.GONE);
            binding.txtVatTax.setVisibility(View.GONE);
            if ((dineDetails.getServiceChargeMessage() != null) && (TextHelper.isNonEmpty(dineDetails.getServiceChargeMessage()))) {
                binding.textServicecharge.setVisibility(View.VISIBLE);
                binding.textServicecharge.setText(dineDetails.getServiceChargeMessage());
            } else {
                binding.textServicecharge.setVisibility(View.GONE);
            }
        } else {
            binding.textServicecharge.setVisibility(View.GONE);
            binding.lableVat.setVisibility(View.VISIBLE);
            binding.txtVatTax.setVisibility(View.VISIBLE);
            binding.txtVatTax.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(dineDetails.getTax()));
        }

        if (dineDetails.getMfee() == 0.0) {
            binding.lableDmFree.setVisibility(View.GONE);
            binding.txtMFeeAmount.setVisibility(View.GONE);
        } else {
            binding.lableDmFree.setVisibility(View.VISIBLE);
            binding.txtMFeeAmount.setVisibility(View.VISIBLE);
            binding.txtMFeeAmount.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(dineDetails.getMfee()));
        }

        binding.txtNetAmount.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getNetAmount())));

        // Builds the sentence from the earned points and their worth, both with the currency code.
        // For example, earn "25" and worth "2.5" read as the you_have_earned string, 25, the
        // points_worth string, then the currency code and the formatted 2.5.
        if (FormatUtils.INSTANCE.parseInt(dineDetails.getEarnPoint()) == 0) {
            binding.txtEarnedPoints.setVisibility(View.GONE);
        } else {
            binding.txtEarnedPoints.setVisibility(View.VISIBLE);
            binding.txtEarnedPoints.setText(activity.getString(R.string.you_have_earned) + " " + dineDetails.getEarnPoint() + " " + activity.getString(R.string.points_worth) + " " + dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getWorth())));
        }
        // A positive combined service-and-fee total replaces the separate service charge and VAT
        // rows with one row. For example, a service charge of 10 and scAndDmfee of 15 show only
        // the combined 15, plus the fee row if the fee itself is not zero.
        if (dineDetails.getScAndDmfee() > 0) {
            binding.lableTaxesandFees.setVisibility(View.VISIBLE);
            binding.txtSeviceDmfee.setVisibility(View.VISIBLE);
            binding.txtSeviceDmfee.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(dineDetails.getScAndDmfee()));

            binding.lableServiceCharge.setVisibility(View.GONE);
            binding.txtServiceTax.setVisibility(View.GONE);

            binding.lableVat.setVisibility(View.GONE);
            binding.txtVatTax.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the integration type from BillReceiptHelper to decide whether the ordered item list is
     * shown. Only "INTEGRATED_FnB" keeps it visible, and any other value hides it. The comparison
     * ignores case.
     */
    private void bindIntegrationState() {
        if (dineDetails != null) {
            String status = paymentHelper.getValue().getIntegrationType(dineDetails);
            if (status.equalsIgnoreCase("INTEGRATED_FnB")) {
                binding.textServicecharge.setVisibility(View.VISIBLE);

                // Repeats the combined-fee collapse from bindPriceBreakdown for integrated orders.
                if ((dineDetails.getScAndDmfee()) > 0) {
                    binding.lableTaxesandFees.setVisibility(View.VISIBLE);
                    binding.txtSeviceDmfee.setVisibility(View.VISIBLE);
                    binding.txtSeviceDmfee.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(dineDetails.getScAndDmfee()));
                    binding.lableServiceCharge.setVisibility(View.GONE);
                    binding.txtServiceTax.setVisibility(View.GONE);
                    binding.lableVat.setVisibility(View.GONE);
                    binding.txtVatTax.setVisibility(View.GONE);
                }
            } else if (status.equalsIgnoreCase("NOT_INTEGRATED_FnB")) {
                binding.textServicecharge.setVisibility(View.VISIBLE);
                binding.itemRecycler.setVisibility(View.GONE);
                binding.layoutItemlist.setVisibility(View.GONE);
            } else {
                binding.itemRecycler.setVisibility(View.GONE);
                binding.layoutItemlist.setVisibility(View.GONE);
            }
            // Feeds the item adapter whenever items exist, even when the list layout was hidden
            // just above, and hides the layout when there are none.
            if (TextHelper.hasItems(dineDetails.getItemDetails())) {
                itemAdapter.setPayments(dineDetails.getItemDetails());
            } else {
                binding.layoutItemlist.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the order status, ignoring case, to the pending line's text. PAYMENT_SUCCESS,
     * PARTIALLY_PAID and PAYMENT_PENDING share the waiting message, and any status not listed
     * leaves the current text unchanged.
     */
    private void bindOrderStatus() {
        binding.txtOutletName.setText(dineDetails.getOutletName());
        if (dineDetails.getOrderStatus() != null) {
            if (dineDetails.getOrderStatus().equalsIgnoreCase("COMPLETED")) {
                binding.txtPending.setText(getString(R.string.order_completed));
            } else if (dineDetails.getOrderStatus().equalsIgnoreCase("ORDER_INITIATED")) {
                binding.txtPending.setText(getString(R.string.order_initiate));
            } else if (dineDetails.getOrderStatus().equalsIgnoreCase("PAYMENT_SUCCESS")) {
                binding.txtPending.setText(ViyaApp.getInstance().getString(R.string.waiting_for_outlet_confirmation));
            } else if (dineDetails.getOrderStatus().equalsIgnoreCase("PAYMENT_FAILED")) {
                binding.txtPending.setText(ViyaApp.getInstance().getString(R.string.payment_failed));
            } else if (dineDetails.getOrderStatus().equalsIgnoreCase("PARTIALLY_PAID")) {
                binding.txtPending.setText(ViyaApp.getInstance().getString(R.string.waiting_for_outlet_confirmation));
            } else if (dineDetails.getOrderStatus().equalsIgnoreCase("PAYMENT_PENDING")) {
                binding.txtPending.setText(ViyaApp.getInstance().getString(R.string.waiting_for_outlet_confirmation));
            }

        }
        binding.txtId.setText(getString(R.string.check_number) + " " + dineDetails.getOrderId());
        if (dineDetails.getOrderDate() != null) {
            String input = dineDetails.getOrderDate();

            // Splits the date string on "-" and joins its first three parts with spaces. For
            // example, "a-b-c" shows as "a b c", and any parts after the third are dropped.
            String[] strArr = input.split("-");
            String BillDate = strArr[0];
            String PaxCount = strArr[1];
            String Time = strArr[2];
            binding.txtDate.setText(BillDate + " " + PaxCount + " " + Time);
        } else {
            binding.txtDate.setText("");
        }

    }

    /**
     * Acts only on "T8" tenders. It shows the redeemed points and, when the tender has an amount,
     * that amount as a negative value in the order currency.
     */
    private void bindDiscountItem(TenderDetail tender) {
        if (tender.getCode() != null && tender.getCode().equalsIgnoreCase("T8")) {
            binding.txtRedeemedPoint.setText(dineDetails.getRedeemPoint() + " " + getResources().getString(R.string.pts));
            if (tender.getAmount() != null) {
                binding.txtRedeemAmountValu.setText(dineDetails.getCurrencyCode() + " -" + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(tender.getAmount())));
            }
            binding.redeemedTicketViewParent.setVisibility(View.VISIBLE);
        }
    }

    //Shows the booking info only when the order has a booking.
    private void bindBookingInfo() {
        // A null booking flag counts as no booking, because Boolean.TRUE.equals returns false for
        // null.
        if (Boolean.TRUE.equals(dineDetails.getBookingFlag())) {
            binding.txtBookingTableDetails.setVisibility(View.VISIBLE);
            binding.constraintContainer.setVisibility(View.VISIBLE);
            binding.view.setVisibility(View.VISIBLE);
            binding.txtBookingDate.setText(dineDetails.getPreferredDate());
            if (dineDetails.getBookingId() != null)
                binding.txtBookId.setText(activity.getString(R.string.booking_id) + "" + dineDetails.getBookingId());
            else {
                binding.txtBookId.setText(activity.getString(R.string.booking_id));
            }
            binding.txtNoPeople.setText(dineDetails.getNoOfPeople() + " " + ViyaApp.getInstance().getResources().getString(R.string.people));
            binding.txtBookingTime.setText(dineDetails.getPreferredTimeSlot());
        } else {
            binding.txtBookingTableDetails.setVisibility(View.GONE);
            binding.constraintContainer.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
        }
    }


    //Bind payment details of the selected order.
    private void bindPaymentDetails() {
        // Used for orders from channels other than the store app and portal. It shows the regular
        // offer ticket and hides the store app one.
        binding.ticketViewParent.setVisibility(View.VISIBLE);
        binding.ticketViewParentStoreapp.setVisibility(View.GONE);

        // The assignment to statusLabel runs first on every call, because the left operand of ||
        // is always evaluated. The ticket stays visible when there is either an offer label or a
        // discount above zero.
        if (TextHelper.isNonEmpty(statusLabel = paymentHelper.getValue().buildItemsText(dineDetails)) || (FormatUtils.INSTANCE.parseDouble(dineDetails.getDiscountAmount()) > 0)) {
            // The discount is shown as a negative amount even when it is zero, which happens when
            // only an offer label is present.
            binding.txtSaveAmount.setText(" " + dineDetails.getCurrencyCode() + " -" + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getDiscountAmount())));
            if (TextHelper.isNonEmpty(statusLabel)) {
                binding.txtOfferName.setText(statusLabel);
            }
        } else {
            binding.ticketViewParent.setVisibility(View.GONE);
        }

        if (TextHelper.hasItems(dineDetails.getItemDetails())) {
            itemAdapter.setPayments(dineDetails.getItemDetails());
        } else {
            binding.layoutItemlist.setVisibility(View.GONE);
        }
    }

    //Bind payment and offer breakdown.
    private void bindPaymentSummary() {
        // Store app and portal orders are matched case-insensitively against resource strings.
        // They get the store summary layout, and the item list and regular offer ticket are
        // hidden.
        if (dineDetails.getAppChannel() != null && (dineDetails.getAppChannel().equalsIgnoreCase(activity.getString(R.string.store_app)) || dineDetails.getAppChannel().equalsIgnoreCase(activity.getString(R.string.portal)))) {
            // These rows are made visible here, but bindPriceBreakdown runs later and hides any
            // whose amount is zero.
            binding.lableServiceCharge.setVisibility(View.VISIBLE);
            binding.lableDmFree.setVisibility(View.VISIBLE);
            binding.txtMFeeAmount.setVisibility(View.VISIBLE);
            binding.itemRecycler.setVisibility(View.GONE);
            binding.layStoreSummary.setVisibility(View.VISIBLE);
            binding.ticketViewParent.setVisibility(View.GONE);
            binding.ticketViewParentStoreapp.setVisibility(View.VISIBLE);

            if (TextHelper.isNonEmpty(statusLabel = paymentHelper.getValue().buildItemsText(dineDetails)) || (FormatUtils.INSTANCE.parseDouble(dineDetails.getDiscountAmount()) > 0)) {
                if (TextHelper.isNonEmpty(statusLabel)) {
                    binding.txtOfferNameStoreapp.setText(statusLabel);
                }
                binding.txtSaveAmountStoreapp.setText(dineDetails.getCurrencyCode() + " -" + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getDiscountAmount())));
            } else {
                binding.ticketViewParentStoreapp.setVisibility(View.GONE);
            }

        } else {
            bindPaymentDetails();
        }

    }

    /**
     * The label reads as pending for PARTIALLY_PAID or PAYMENT_PENDING and as total paid
     * otherwise. A paid amount that parses to 0 or less hides the amount row.
     */
    private void bindPaidAmount() {
        try {
            if (dineDetails != null) {
                if ((dineDetails.getOrderStatus() != null && dineDetails.getOrderStatus().equalsIgnoreCase("PARTIALLY_PAID")) || (dineDetails.getOrderStatus() != null && dineDetails.getOrderStatus().equalsIgnoreCase("PAYMENT_PENDING"))) {
                    binding.txtTotalAmountPaid.setText(activity.getString(R.string.pending_payment));
                } else {
                    binding.txtTotalAmountPaid.setText(activity.getString(R.string.total_amount_paid));
                }

                if ((FormatUtils.INSTANCE.parseDouble(dineDetails.getPaidAmount())) > 0) {
                    binding.txtPayableAmount.setText(dineDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineDetails.getPaidAmount())));
                } else {
                    binding.layPayableAmount.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            AppLogger.error(DinePaymentConfirmedFragment.class.getSimpleName(), ex.getMessage());
            AnalyticsLogger.log(ex.getMessage());
            AnalyticsLogger.recordException(ex);
        }
    }

    /**
     * Animates v's height between its current height and either its natural height or 0. The arrow
     * is rotated -180 when expanding and 0 when collapsing.
     */
    public void toggleExpand(View v, int duration) {
        boolean isExpanded = v.getVisibility() == View.VISIBLE;
        if (!isExpanded) {
            binding.downArrowIcon.setRotation(-180);
        } else {
            binding.downArrowIcon.setRotation(0);
        }
        int prevHeight = v.getHeight();
        int height;
        if (!isExpanded) {
            // Measures v with unspecified specs in both directions to get its natural height,
            // since a view that is GONE reports a height of 0.
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(widthSpec, widthSpec);
            height = v.getMeasuredHeight();
        } else {
            height = 0;
        }
        ValueAnimator animator = ValueAnimator.ofInt(prevHeight, height);
        // Writes each animated value into the layout height and relayouts, so surrounding views
        // move as v grows or shrinks.
        animator.addUpdateListener(animation -> {
            v.getLayoutParams().height = (int) animation.getAnimatedValue();
            v.requestLayout();
        });

        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (!isExpanded) {
                    // Made visible at the start so the growing height can be seen; when
                    // collapsing, it is set to GONE only at the end, after the height reaches 0.
                    v.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isExpanded) {
                    v.setVisibility(View.GONE);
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

    /**
     * Counts every descendant view, not just direct children. For example, a root with two
     * children, one of them a group holding three views, gives 2 + 3 = 5.
     */
    public int countViews(ViewGroup layout) {
        int a = layout.getChildCount();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ViewGroup) {
                a = a + countViews((ViewGroup) layout.getChildAt(i));
            }

        }

        return a;
    }

    protected int getLayoutId() {
        return R.layout.payment_confirm_fragment;
    }

    protected void setupListeners() {
    }

    protected void setupToolbar() {
        binding.toolbarBinding.backConstraint.setVisibility(View.VISIBLE);
        binding.toolbarBinding.backConstraint.setOnClickListener(this);
        binding.toolbarBinding.toolbarTitle.setVisibility(View.VISIBLE);
        binding.toolbarBinding.toolbarTitle.setText(getResources().getString(R.string.transaction_details));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupFragment, because every setup step and binder reads
        // views from it.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setupFragment();
        setupToolbar();
        setupListeners();
        AppLogger.debug("Jingle", AppUtils.encrypt("OtsENFpK6jaTLLHCT7NUfw=="));
        return binding.getRoot();
    }

    public void stopShimmer() {
        if (binding.shimmerLayout.isShimmerStarted()) {
            binding.shimmerLayout.stopShimmer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Pairs with the registration in setupFragment. The receiver is unregistered only when
            // a binding was created.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(silentPaymentReceiver);
            ViewGroup parentViewGroup = (ViewGroup) binding.getRoot().getParent();
            if (parentViewGroup != null) {
                // Removes only this fragment's root, not the other children of the shared parent.
                parentViewGroup.removeView(binding.getRoot());
            }
        }
        // Clears the view model's disposables when the view goes away; clear() leaves the
        // container usable for later subscriptions.
        if (transactionViewModel.getValue().disposables != null) {
            transactionViewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the arguments so a later instance does not load stale order data. This is skipped
        // once state is saved, because Fragment.setArguments throws at that point.
        if (getArguments() != null && !isStateSaved()) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backConstraint) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // bottomNavigationHider is set in setupFragment, which runs from onCreateView, so it is
        // available here on every resume.
        bottomNavigationHider.hide();
    }
}
