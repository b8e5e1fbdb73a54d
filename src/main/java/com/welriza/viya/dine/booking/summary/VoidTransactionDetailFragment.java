/*
 * Shows the details of a dining transaction whose void is pending or finished, fetching the order
 * through an injected view model unless it is already held. onCreateView calls setupViewModel,
 * which registers observers on the view model's transaction-details and error streams and then
 * runs loadArguments to read the order ids and call checkInternet. Results come back through
 * handleResource. It moves a shared shimmer/error/data state through showState and, on success,
 * stores the OrderInfo in transactionDetails and fills the views through bindDetails and
 * bindVoidDetails. comingFrom decides both the HomeActivity state code and which origin label the
 * analytics events carry.
 */
package com.welriza.viya.dine.booking.summary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.OrderDetailBinding;
import com.welriza.viya.dining.model.OrderInfo;
import com.welriza.viya.dine.receipt.BillReceiptHelper;
import com.welriza.viya.booking.viewmodel2.TransactionDetailsViewModel;
import com.welriza.viya.firebase.DineAnalyticsEvents;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.ImageLoader;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

public class VoidTransactionDetailFragment extends BaseFragment implements View.OnClickListener {
    private OrderDetailBinding binding;
    /**
     * Null until a successful VOID_TRANSACTION_DETAILS result arrives, or kept from an earlier
     * view of this same fragment instance. The bind and success-logging methods dereference it
     * directly, so they must only run after it is set.
     */
    private OrderInfo transactionDetails;
    private Activity activity;
    /**
     * Filled from the "COMING_FROM" argument or from saved state. A case-insensitive
     * "Notification" selects state code 27 and the push-notification analytics label; any other
     * value, including null, selects the in-app path.
     */
    private String comingFrom;
    private String orderId;
    private String transactionOid;

    private HideBottomNavigation hideBottomNavigation;
    /**
     * Koin lazy injection: each getValue() call resolves the view model on first access and
     * returns that same instance afterwards, so the many getValue() calls below all reach one
     * object.
     */
    private Lazy<TransactionDetailsViewModel> viewModel = KoinJavaComponent.inject(TransactionDetailsViewModel.class);
    private Lazy<BillReceiptHelper> billReceiptHelper = KoinJavaComponent.inject(BillReceiptHelper.class);
    /**
     * Filled by appendItems inside bindDetails and shown as the discount text. It is not reset
     * here, so each bindDetails call appends to whatever earlier calls left in it.
     */
    StringBuilder messageBuilder = new StringBuilder();

    /**
     * Acts only on results tagged VOID_TRANSACTION_DETAILS. It switches to the data state before
     * checking the payload, so a null payload leaves the data state showing with unfilled views.
     */
    private void handleTransactionDetails(Resource r) {
        if (r.getError() == ResultStatus.VOID_TRANSACTION_DETAILS) {
            showState(ResultStatus.ON_SHOW_DATA, null);
            transactionDetails = (OrderInfo) r.getData();
            if (transactionDetails != null) {
                // Logging and binding both read transactionDetails, which is why they sit inside
                // the null check.
                logVoidInProgressEvent();
                bindDetails();
            }
        }
    }

    /**
     * Only NO_INTERNET is handled. It goes through ON_SHOW_ERROR rather than ON_SHOW_NO_INTERNET,
     * because only the error state writes the message text into textError.
     */
    private void handleNetworkEvent(StatusData statusData) {
        if (statusData.getStatus() == ResultStatus.NO_INTERNET) {
                showState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getString(R.string.internet_check));
        }
    }

    /**
     * Dispatches every emission of the transaction-details stream and hides the keyboard each
     * time. LOADING, FAIL, FAIL_400 and the default branch act only for the
     * VOID_TRANSACTION_DETAILS tag. AUTH_FAIL acts for any tag: it logs a failure and passes the
     * tag to refreshToken.
     */
    private void handleResource(Resource r) {
        UiHelper.hideKeyboard(activity);
        switch (r.getStatus()) {
            case LOADING:
                if (r.getError() == ResultStatus.VOID_TRANSACTION_DETAILS) {
                    showState(ResultStatus.ON_SHOW_SHIMMER, null);
                }
                break;
            case SUCCESS:
                handleTransactionDetails(r);
                break;
            case FAIL:
                if (r.getError() == ResultStatus.VOID_TRANSACTION_DETAILS) {
                    logVoidFailureEvent();
                    // FAIL turns any payload into text with toString, while FAIL_400 casts it, so
                    // a FAIL_400 payload must be a String. Both branches need a non-null payload.
                    showState(ResultStatus.ON_SHOW_ERROR, r.getData().toString());
                }
                break;
            case FAIL_400:
                if (r.getError() == ResultStatus.VOID_TRANSACTION_DETAILS) {
                    logVoidFailureEvent();
                    showState(ResultStatus.ON_SHOW_ERROR, (String) r.getData());
                }
                break;
            case AUTH_FAIL:
                logVoidFailureEvent();
                viewModel.getValue().refreshToken(r.getError());
                break;
            default:
                if (r.getError() == ResultStatus.VOID_TRANSACTION_DETAILS)
                    showState(ResultStatus.ON_SHOW_ERROR, r.getData().toString());
        }
    }

    /**
     * observeForever is not bound to any lifecycle, so this observer stays registered until it is
     * explicitly removed, unlike the view-scoped one in observeResources.
     */
    private void observeNetworkEvents() {
        viewModel.getValue().getErrors().observeForever(this::handleNetworkEvent);
    }

    /**
     * Bound to the view lifecycle owner, so delivery stops when the view is destroyed and resumes
     * for the next view's observer.
     */
    private void observeResources() {
        viewModel.getValue().getTransactionDetails().observe(getViewLifecycleOwner(), this::handleResource);
    }

    /**
     * INVISIBLE rather than GONE keeps the counter's layout space when hidden.
     */
    private void setProgressVisible(boolean visibility) {
        if (visibility) {
            viewModel.getValue().counterData.setValue(View.VISIBLE);
        } else {
            viewModel.getValue().counterData.setValue(View.INVISIBLE);
        }
    }

    /**
     * Drives three visibility LiveData fields plus the shimmer. Shimmer shows only the title,
     * error and no-internet show only the message, and data shows only the subtitle. Only
     * ON_SHOW_ERROR writes text, so other states leave the previous error text in place. Any other
     * ResultStatus changes nothing.
     */
    private void showState(ResultStatus state, String message) {
        switch (state) {
            case ON_SHOW_SHIMMER:
                // Starting the shimmer here is what lets hideShimmer's isShimmerStarted check stop
                // it later.
                binding.shimmerLayout.startShimmer();
                viewModel.getValue().titleResId.setValue(View.VISIBLE);
                viewModel.getValue().subtitleResId.setValue(View.GONE);
                viewModel.getValue().messageResId.setValue(View.GONE);
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                break;
            case ON_SHOW_NO_INTERNET:
                hideShimmer();
                viewModel.getValue().titleResId.setValue(View.GONE);
                viewModel.getValue().subtitleResId.setValue(View.GONE);
                viewModel.getValue().messageResId.setValue(View.VISIBLE);
                binding.shimmerLayout.setVisibility(View.GONE);
                break;
            case ON_SHOW_ERROR:
                hideShimmer();
                viewModel.getValue().titleResId.setValue(View.GONE);
                viewModel.getValue().subtitleResId.setValue(View.GONE);
                viewModel.getValue().messageResId.setValue(View.VISIBLE);
                binding.toolbar.textError.setText(message);
                binding.shimmerLayout.setVisibility(View.GONE);
                break;
            case ON_SHOW_DATA:
                hideShimmer();
                viewModel.getValue().titleResId.setValue(View.GONE);
                viewModel.getValue().subtitleResId.setValue(View.VISIBLE);
                viewModel.getValue().messageResId.setValue(View.GONE);
                binding.shimmerLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the pending-void layout: the paid amount is shown and txtPts is hidden. Point values
     * are numbers read with doubleValue, while paid amount is text parsed through
     * FormatUtils.parseDouble. getPointSummary must be non-null.
     */
    private void bindCompletedDetails() {
        binding.txtTotalLabel.setText(getString(R.string.total_bill_amount));
        binding.txtTotalNetLabel.setText(getString(R.string.net_bill_amount));
        binding.txtTransactionMessage.setText(getString(R.string.void_in_progress));
        binding.txtCommentsFromAdminLabel.setText(getString(R.string.comments_from_store_manager));
        binding.txtPts.setVisibility(View.GONE);
        binding.layPaidAmount.setVisibility(View.VISIBLE);
        binding.txtPaidAmount.setText(transactionDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transactionDetails.getPaidAmount())));
        // The redeemed row is hidden only when both count and worth are zero. For example, 200
        // points worth 0 still shows the row, with "200" plus the points string and the currency
        // followed by " -" and the formatted zero.
        if (transactionDetails.getPointSummary().getRedeemPointWorth().doubleValue() == 0.0 && transactionDetails.getPointSummary().getRedeemPoint().doubleValue() == 0.0) {
            binding.ticketViewViyaPoints.setVisibility(View.GONE);
        } else {
            binding.txtViyaPointsAed.setText(transactionDetails.getCurrencyCode() + " -" + FormatUtils.INSTANCE.formatGroupedDecimal(transactionDetails.getPointSummary().getRedeemPointWorth().doubleValue()));
            binding.txtViyaPoints.setText(transactionDetails.getPointSummary().getRedeemPoint() + " " + getString(R.string.points));
        }
        // Same rule for earned points: the message appears if either the count or the worth is
        // non-zero. It reads as you_have_earned, count, points_worth, currency and formatted
        // worth, joined by spaces.
        if (transactionDetails.getPointSummary().getEarnPoint().doubleValue() == 0.0 && transactionDetails.getPointSummary().getEarnPointPointsWorth().doubleValue() == 0.0) {
            binding.txtEarnedPointsWorthMsg.setVisibility(View.GONE);
        } else {
            binding.txtEarnedPointsWorthMsg.setText(getString(R.string.you_have_earned) + " " + transactionDetails.getPointSummary().getEarnPoint() + " " + getString(R.string.points_worth) + " " +
                    transactionDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(transactionDetails.getPointSummary().getEarnPointPointsWorth().doubleValue()));
        }
    }

    /**
     * Binds the fields common to both void states, then hands off to bindVoidDetails for the
     * status-specific labels and point rows. The header image height comes from
     * DisplayScale.widthDivisor(scaleMax), and the image is loaded at screen width by that height
     * with a placeholder.
     */
    private void bindDetails() {
        int height = DisplayScale.widthDivisor(DisplayScale.scaleMax);
        ViewGroup.LayoutParams layoutParams = binding.imgRestourent.getLayoutParams();
        layoutParams.height = height;
        // Changing the LayoutParams field alone does not relayout the view; requestLayout makes
        // the new height take effect.
        binding.imgRestourent.requestLayout();
        ImageLoader.loadResizedImage(binding.imgRestourent, transactionDetails.getOutletDetailImage(),
                DisplayScale.getScreenWidth(), height, ViyaApp.getInstance().getDrawable(R.drawable.place_holder_viya), false);

        binding.txtOutletName.setText(transactionDetails.getOutletName());
        binding.txtCheckNumber.setText(getString(R.string.check_number) + " " + transactionDetails.getOrderId());
        // Every hyphen becomes a space, so a value shaped "a-b-c" shows as "a b c". The date must
        // be non-null.
        binding.txtDate.setText(transactionDetails.getOrderDate().replace("-", " "));
        binding.txtTotalAed.setText(transactionDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transactionDetails.getTotalBillAmount())));
        binding.txtNetAmount.setText(transactionDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transactionDetails.getNetAmount())));
        binding.txtReason.setText(transactionDetails.getReasonToVoid());
        binding.txtCommentByAdmin.setText(transactionDetails.getComments());
        binding.txtTxtPaymentPos.setText(transactionDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transactionDetails.getPaidAtPos())));
        // A zero service charge hides the amount row and shows the server message only when it is
        // non-null and non-empty, otherwise hiding it too. A non-zero charge hides the message and
        // shows the amount.
        if (transactionDetails.getServiceCharge().floatValue() == 0.0) {
            binding.layServiceTaxAmount.setVisibility(View.GONE);
            if(transactionDetails.getServiceChargeMessage() != null && TextHelper.isNonEmpty(transactionDetails.getServiceChargeMessage())){
                binding.textServicecharge.setText(transactionDetails.getServiceChargeMessage());
            }else{
                binding.textServicecharge.setVisibility(View.GONE);
            }
        } else {
            binding.textServicecharge.setVisibility(View.GONE);
            binding.txtServiceTax.setText(transactionDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(transactionDetails.getServiceCharge().floatValue()));
        }
        // appendItems always runs first and fills messageBuilder; the discount string is parsed
        // only when appendItems returns false. Example: false with a discount of "15.5" shows the
        // block with the currency and " -" plus 15.5 formatted. False with a discount of "0" hides
        // ticketViewParent.
        if (billReceiptHelper.getValue().appendItems(transactionDetails,messageBuilder) || FormatUtils.INSTANCE.parseDouble(transactionDetails.getDiscountAmount()) > 0.00) {
            binding.txtDiscountAed.setText(" " + transactionDetails.getCurrencyCode() + " -" + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transactionDetails.getDiscountAmount())));
            if (null != messageBuilder)
                binding.txtDiscountPerOff.setText(messageBuilder.toString());
        } else {
            binding.ticketViewParent.setVisibility(View.GONE);
        }
        bindVoidDetails();
    }

    // COMPLETED/OPEN means the void is still pending; VOID/CLOSE means it has been voided
    private void bindVoidDetails() {
        // Only these two exact, case-sensitive status pairs are handled. Any other pair leaves the
        // labels and point rows as the layout and bindDetails left them. Both status getters must
        // be non-null.
        if (transactionDetails.getOrderStatus().equals("COMPLETED") && transactionDetails.getVoidStatus().equals("OPEN")) {
            bindCompletedDetails();
        } else if (transactionDetails.getOrderStatus().equals("VOID") && transactionDetails.getVoidStatus().equals("CLOSE")) {
            binding.txtTotalLabel.setText(getString(R.string.total_bill_amount));
            binding.txtTotalNetLabel.setText(R.string.net_bill_amount);
            binding.txtTransactionMessage.setText(R.string.transaction_voided);
            binding.txtCommentsFromAdminLabel.setText(R.string.comments_from_admin);
            binding.layPaidAmount.setVisibility(View.GONE);
            // Shows the reversed redeemed points with a leading minus, so 150 becomes "-150"; zero
            // hides the field.
            if (transactionDetails.getPointSummary().getRedeemReversedPoints().doubleValue() == 0.0) {
                binding.txtPts.setVisibility(View.GONE);
            } else {
                binding.txtPts.setText("-" + transactionDetails.getPointSummary().getRedeemReversedPoints());
            }
            // The row is hidden only when both the reversed worth and the reversed count are zero,
            // matching the pending-state rule.
            if (transactionDetails.getPointSummary().getRedeemReversedPointsWorth().doubleValue() == 0.0 && transactionDetails.getPointSummary().getRedeemReversedPoints().doubleValue() == 0.0) {
                binding.ticketViewViyaPoints.setVisibility(View.GONE);
            } else {
                binding.txtViyaPointsAed.setText(transactionDetails.getCurrencyCode() + " -" + FormatUtils.INSTANCE.formatGroupedDecimal(transactionDetails.getPointSummary().getRedeemReversedPointsWorth().doubleValue()));
                binding.txtViyaPoints.setText(transactionDetails.getPointSummary().getRedeemReversedPoints() + " " + getString(R.string.points));
            }
            // The text reads as count, points_worth, currency, formatted worth and
            // are_been_reversed, and is hidden only when both values are zero.
            if (transactionDetails.getPointSummary().getAccrudedPointsReversed().doubleValue() == 0.0 && transactionDetails.getPointSummary().getAccrudedPointsReversedWorth().doubleValue() == 0.0) {
                binding.txtEarnedPointsWorthMsg.setVisibility(View.GONE);
            } else {
                binding.txtEarnedPointsWorthMsg.setText(transactionDetails.getPointSummary().getAccrudedPointsReversed() + " " + getString(R.string.points_worth) + " " +
                        transactionDetails.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(transactionDetails.getPointSummary().getAccrudedPointsReversedWorth().doubleValue()) + " " + getString(R.string.are_been_reversed));
            }

        }
    }

    /**
     * Reads the ids, tells HomeActivity the entry state (27 for notifications, 40 otherwise), and
     * then either rebinds a held transactionDetails without fetching or starts a fetch. Without an
     * orderId it shows invalid_orderid and never calls the view model.
     */
    private void loadArguments() {
        // onPause clears the arguments, so on later view creations this block is skipped and the
        // fields keep values from the earlier read or from onCreate's saved state.
        if (getArguments() != null) {
            comingFrom = getArguments().getString("COMING_FROM");
            orderId = getArguments().getString("ORDER_ID");
            transactionOid = getArguments().getString("TXN_OID");
        }
        if (comingFrom != null && comingFrom.equalsIgnoreCase("Notification")) {
            HomeActivity.setStateAction(27);
        } else {
            HomeActivity.setStateAction(40);
        }
        if (transactionDetails != null) {
            viewModel.getValue().titleData.setValue(transactionDetails.getOrderId());
            viewModel.getValue().subtitleData.setValue(transactionDetails.getTxnOid());
            bindDetails();
        } else {
            showState(ResultStatus.ON_SHOW_SHIMMER, null);
            // checkInternet is the only fetch trigger here; its results come back through the
            // observers registered earlier in setupViewModel. transactionOid may still be null
            // when it is written to the subtitle.
            if (TextHelper.isNonEmpty(orderId)) {
                viewModel.getValue().subtitleData.setValue(transactionOid);
                showState(ResultStatus.ON_SHOW_SHIMMER, null);
                viewModel.getValue().titleData.setValue(orderId);
                viewModel.getValue().checkInternet();
            } else {
                showState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getResources().getString(R.string.invalid_orderid));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached for hideKeyboard, analytics, string lookups and the HideBottomNavigation cast in
        // setupViewModel.
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the ids saved in onSaveInstanceState. loadArguments overwrites them if
        // arguments are still present.
        if (savedInstanceState != null) {
            comingFrom = savedInstanceState.getString("COMING_FROM");
            orderId = savedInstanceState.getString("ORDER_ID");
            transactionOid = savedInstanceState.getString("TXN_OID");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys the arguments use, so either source fills the same three
        // fields.
        outState.putString("COMING_FROM", comingFrom);
        outState.putString("ORDER_ID", orderId);
        outState.putString("TXN_OID", transactionOid);
    }

    /**
     * A pending void (COMPLETED/OPEN) logs Dine_VoidInProgressTransaction and then
     * Dine_VoidTransaction, so it sends two events; any other status sends only the second. Both
     * carry the "yes" string and a push or in-app origin chosen from comingFrom, and getTxnOid
     * must be non-null.
     */
    private void logVoidInProgressEvent() {
        if (transactionDetails.getOrderStatus().equals("COMPLETED") && transactionDetails.getVoidStatus().equals("OPEN")) {
            if (TextHelper.isNonEmpty(comingFrom) && comingFrom.equalsIgnoreCase("Notification")) {
                DineAnalyticsEvents.logDineOriginEvent(activity, "Dine_VoidInProgressTransaction", "DineVoidedTransactionDetailScreen",
                        transactionDetails.getTxnOid().toString(), activity.getString(R.string.yes), "Dine_Push_Notification", VoidTransactionDetailFragment.class.getSimpleName());
            } else {
                DineAnalyticsEvents.logDineOriginEvent(activity, "Dine_VoidInProgressTransaction", "DineVoidedTransactionDetailScreen",
                        transactionDetails.getTxnOid().toString(), activity.getString(R.string.yes), "Dine_InApp_Notification", VoidTransactionDetailFragment.class.getSimpleName());
            }
        }
        if (TextHelper.isNonEmpty(comingFrom) && comingFrom.equalsIgnoreCase("Notification")) {
            DineAnalyticsEvents.logDineOriginEvent(activity, "Dine_VoidTransaction", "DineVoidedTransactionDetailScreen",
                    transactionDetails.getTxnOid().toString(), activity.getString(R.string.yes), "Dine_Push_Notification", VoidTransactionDetailFragment.class.getSimpleName());
        } else {
            DineAnalyticsEvents.logDineOriginEvent(activity, "Dine_VoidTransaction", "DineVoidedTransactionDetailScreen",
                    transactionDetails.getTxnOid().toString(), activity.getString(R.string.yes), "Dine_InApp_Notification", VoidTransactionDetailFragment.class.getSimpleName());
        }
    }

    /**
     * Logs Dine_VoidTransaction_Failure with the "no" string. The catch absorbs any exception,
     * including one raised when a failure arrives before transactionDetails was ever loaded.
     */
    private void logVoidFailureEvent() {
        try {
            if (TextHelper.isNonEmpty(comingFrom) && comingFrom.equalsIgnoreCase("Notification")) {
                DineAnalyticsEvents.logDineOriginEvent(activity, "Dine_VoidTransaction_Failure", "DineVoidedTransactionDetailScreen",
                        transactionDetails.getTxnOid().toString(), activity.getString(R.string.no), "Dine_Push_Notification", VoidTransactionDetailFragment.class.getSimpleName());
            } else {
                DineAnalyticsEvents.logDineOriginEvent(activity, "Dine_VoidTransaction_Failure", "DineVoidedTransactionDetailScreen",
                        transactionDetails.getTxnOid().toString(), activity.getString(R.string.no), "Dine_InApp_Notification", VoidTransactionDetailFragment.class.getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to the container. setupViewModel needs the
        // binding, and through loadArguments it may bind held data right away, so it must run
        // after inflation.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setupViewModel();
        setupToolbar();
        setupViews();
        return binding.getRoot();
    }

    /**
     * removeAllViews clears every child of the root's parent, not only this fragment's root. The
     * view model's disposables are then cleared when present.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        if (viewModel.getValue().disposables != null)
            viewModel.getValue().disposables.clear();
    }

    /**
     * Clearing and dropping the arguments means they are read only once. Later view creations rely
     * on the fields or on saved state.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    protected void setupViewModel() {
        // The host activity must implement HideBottomNavigation or this cast throws. activity is
        // assigned in onAttach, so onAttach has to run before the view is created.
        hideBottomNavigation = (HideBottomNavigation) activity;
        binding.setClickListener(this);
        binding.setOrderViewModel(viewModel.getValue());
        // A new observer is registered only when the stream has none. If observers exist, those
        // owned by this fragment are removed and no new one is added. The error stream follows the
        // same rule below.
        if (viewModel.getValue() != null && viewModel.getValue().getTransactionDetails().hasObservers())
            viewModel.getValue().getTransactionDetails().removeObservers(this);
        else {
            observeResources();
        }
        if (viewModel.getValue() != null && viewModel.getValue().getErrors().hasObservers())
            viewModel.getValue().getErrors().removeObservers(this);
        else {
            observeNetworkEvents();
        }
        // The progress counter starts hidden before loadArguments may switch to shimmer or error
        // states.
        setProgressVisible(false);
        loadArguments();
    }

    /**
     * Shows the back button, wired to onClick, and a fixed transaction_details title.
     */
    protected void setupToolbar() {
        binding.buttonBar.backConstraint.setVisibility(View.VISIBLE);
        binding.buttonBar.backConstraint.setOnClickListener(this);
        binding.buttonBar.toolbarTitle.setVisibility(View.VISIBLE);
        binding.buttonBar.toolbarTitle.setText(getResources().getString(R.string.transaction_details));
    }

    protected void setupViews() {

    }

    /**
     * Stops the shimmer only if it was started, so calling this from any state is harmless.
     */
    public void hideShimmer() {
        if (binding.shimmerLayout.isShimmerStarted()) {
            binding.shimmerLayout.stopShimmer();
        }
    }

    /**
     * Only the back button id is handled; it delegates to the activity's onBackPressed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backConstraint: {
                getActivity().onBackPressed();
                break;
            }
        }
    }

    /**
     * hideBottomNavigation is set in onCreateView through setupViewModel, so it is ready by the
     * time the fragment resumes, and the bar is hidden on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideBottomNavigation.hide();
    }

    /**
     * Used by onCreateView for inflation. Because it is protected, a subclass can supply another
     * layout, though that layout must still fit the OrderDetailBinding cast.
     */
    protected int getLayoutId() {
        return R.layout.fragment_void_transaction_detail;
    }
}
