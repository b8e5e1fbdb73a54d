/*
 * Shows the details of one dine transaction. It loads the order through DineItemDetailsViewModel,
 * then opens a child screen chosen from the order's business type and status. On first inflation,
 * initData reads the order id, transaction oid, outlet oid, edit flag and origin from the
 * arguments, binds the view model and re-registers both observers. It starts loadDineItems only
 * when both ids are non-empty. handleResource turns each result into panel visibilities through
 * showState; a successful DINE_ITEM_DETAILS result is logged to analytics and passed to
 * navigateToDetail, which replaces the dine_container child with a booking summary, payment or
 * confirmation fragment.
 */
package com.welriza.viya.dine.booking.summary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.ShimmerListBinding3;
import com.welriza.viya.firebase.DineAnalyticsEvents;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.dining.model.OrderDetails;
import com.welriza.viya.booking.viewmodel2.DineItemDetailsViewModel;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;

import kotlin.Lazy;

/**
 * Implements OnClickListener so the back buttons in both the toolbar and the footer bar share the
 * single onClick handler.
 */
public class DineTransactionDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept after the view is destroyed, so onCreateView returns this root again instead of
     * inflating. As a result, initData and setupViews run only once for each fragment instance.
     */
    private ShimmerListBinding3 binding;
    private String orderId;
    /**
     * Passed unchanged as COMING_FROM to whichever child fragment navigateToDetail opens.
     */
    private String comingFrom;
    /**
     * Assigned in initData by casting the host activity, so the host must implement
     * HideBottomNavigation. onResume hides the bottom bar through it.
     */
    private HideBottomNavigation bottomNavigation;
    private Activity activity;
    private String txnOid;
    /**
     * When non-empty, replaces the outlet oid of a loaded TABLE_BOOKING order before that order is
     * handed to the booking summary.
     */
    private String outletOid;
    /**
     * Read with Bundle.getBoolean, which yields false when the key is absent. Only the payment
     * screen receives it, as IS_COME_FROM_EDIT.
     */
    private Boolean isComeFromEdit;
    /**
     * Resolved lazily by Koin. Every use goes through getValue(), and the layout binding reads its
     * visibility LiveData fields.
     */
    private Lazy<DineItemDetailsViewModel> viewModel = KoinJavaComponent.inject(DineItemDetailsViewModel.class);

    public DineTransactionDetailFragment() {
        new ArrayList<>();
    }

    /**
     * resource.getError() carries the request tag rather than an error. So only DINE_ITEM_DETAILS
     * results switch to the shimmer or trigger navigation; a LOADING result with any other tag
     * shows the generic loader instead.
     */
    private void handleResource(Resource resource) {
        switch (resource.getStatus()) {
            case AUTH_FAIL:
                trackFailure();
                setLoadingVisible(false);
                // The loader is hidden first, then the request tag is passed to
                // refreshTokenAndRetry so the view model knows which call to repeat.
                viewModel.getValue().refreshTokenAndRetry(resource.getError());
                break;
            case LOADING:
                if (resource.getError() == ResultStatus.DINE_ITEM_DETAILS) {
                    showState(ResultStatus.ON_SHOW_SHIMMER,"");
                } else {
                    setLoadingVisible(true);
                }
                break;
            case SUCCESS:
                if (resource.getError() == ResultStatus.DINE_ITEM_DETAILS) {
                    // The payload is cast to OrderDetails, relying on the view model posting that
                    // type for this tag.
                    OrderDetails orderDetails = (OrderDetails) resource.getData();
                    showState(ResultStatus.ON_SHOW_DATA,"");
                    // Analytics errors are caught and reported here so a logging problem cannot
                    // stop the navigateToDetail call below.
                    try {
                        DineAnalyticsEvents.logDineScreenEvent(activity, "Dine_TransactionDetails", "DineTransactionDetailScreen", orderDetails.getTxnOid(), activity.getString(R.string.success), DineTransactionDetailFragment.class.getSimpleName());
                    } catch (Exception e) {
                        AppLogger.error(DinePaymentConfirmedFragment.class.getSimpleName(), e.getMessage());
                        AnalyticsLogger.log(e.getMessage());
                        AnalyticsLogger.recordException(e);
                    }
                    navigateToDetail(orderDetails);
                }
                break;
            case FAIL_400:
                trackFailure();
                setLoadingVisible(false);
                // For FAIL_400 the payload is cast to String and shown in the empty-state label.
                // FAIL below uses toString() on its payload instead.
                showState(ResultStatus.ON_SHOW_ERROR,(String) resource.getData());
                break;
            case FAIL:
                trackFailure();
                setLoadingVisible(false);
                showState(ResultStatus.ON_SHOW_ERROR,resource.getData().toString());
                break;
            case NO_INTERNET:
                // The label is left blank here; the internet-check text is supplied separately by
                // handleConnectivity when getActionEvents() emits NO_INTERNET.
                showState(ResultStatus.ON_SHOW_ERROR,"");
                setLoadingVisible(false);
                setCancelButtonText(getString(R.string.cancel));
                break;
            default:
                // Any other status compares the payload text with the default error string. A
                // match opens the connection dialog and leaves the loader as it is; any other text
                // hides the loader and shows the text in an incomplete-data alert.
                if(resource.getData().toString().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.default_error))){
                    UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error),
                            getResources().getString(R.string.connection));
                }else {
                    setLoadingVisible(false);
                    showIncompleteDataAlert(resource.getData().toString());
                    setCancelButtonText(getString(R.string.cancel));
                }

                break;
        }
    }

    private void observeViewModel() {
        // Both streams are observed with this fragment as lifecycle owner. initData removes
        // earlier observers before calling this, so observers are not registered twice.
        viewModel.getValue().getActionEvents().observe(this, statusData -> handleConnectivity(statusData));
        viewModel.getValue().getResults().observe(this, this::handleResource);
    }

    private void setLoadingVisible(boolean flag) {
        if (flag)
        {
            // Visibility is stored as a View constant so the bound layout can apply it directly.
            viewModel.getValue().loaderVisibility.setValue(View.VISIBLE);
        } else viewModel.getValue().loaderVisibility.setValue(View.GONE);
    }
    private void setCancelButtonText(String text) {
        viewModel.getValue().cancelButtonText.setValue(text);
    }
    /**
     * Each handled state sets all three visibility values together, so exactly one of the list,
     * content and empty panels is visible. ON_SHOW_NO_INTERNET shares the error branch, and any
     * state not listed leaves the panels unchanged.
     */
    private void showState(ResultStatus state, String errorString) {
        switch (state) {
            case ON_SHOW_NO_INTERNET:
            case ON_SHOW_ERROR:
                hideShimmer();
                viewModel.getValue().listVisibility.setValue(View.GONE);
                viewModel.getValue().contentVisibility.setValue(View.GONE);
                viewModel.getValue().emptyVisibility.setValue(View.VISIBLE);
                // The error text is written straight into the nav bar label, not through the view
                // model.
                binding.navBar.label.setText(errorString);
                break;
            case ON_SHOW_DATA:
                hideShimmer();
                viewModel.getValue().listVisibility.setValue(View.GONE);
                viewModel.getValue().contentVisibility.setValue(View.VISIBLE);
                viewModel.getValue().emptyVisibility.setValue(View.GONE);
                break;
            case ON_SHOW_SHIMMER:
                // listVisibility is VISIBLE only in the shimmer state. This branch does not start
                // the shimmer animation; the error and data branches stop it.
                viewModel.getValue().listVisibility.setValue(View.VISIBLE);
                viewModel.getValue().contentVisibility.setValue(View.GONE);
                viewModel.getValue().emptyVisibility.setValue(View.GONE);
                break;
        }
    }
    private void showIncompleteDataAlert(String reason) {
        UiHelper.showErrorDialogSafely(binding.getRoot(), reason, getString(R.string.incomplete_data));
    }

    private void trackFailure() {
        try {
            // The transaction oid comes from the view model's txnOid. If it has no value,
            // toString() throws, and the catch below reports that exception instead of propagating
            // it.
            DineAnalyticsEvents.logDineScreenEvent(activity, "Dine_TransactionDetails", "DineTransactionDetailScreen", viewModel.getValue().txnOid.getValue().toString(), getString(R.string.fail), DineTransactionDetailFragment.class.getSimpleName());
        } catch (Exception e) {
            AppLogger.error(DinePaymentConfirmedFragment.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }
    }

    /**
     * Navigates to the appropriate fragment based on order state and business type.
     * Handles booking, payment, and confirmation screen navigation.
     *
     * @param orderDetails Order details containing business type and order status.
     */
    private void navigateToDetail(OrderDetails orderDetails) {
        // One bundle and one child transaction are created up front. Each navigating branch fills
        // the bundle and commits once; the VOUCHER_PURCHASE branch and unknown business types
        // leave the transaction uncommitted.
        Bundle bundle = new Bundle();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        // The business type picks the family of screens. A null or empty type goes to the payment
        // screen in the else branch.
        if (TextHelper.isNonEmpty(orderDetails.getBusinessType())) {
            switch (orderDetails.getBusinessType()) {

                // ===================== DINE TABLE BOOKING =====================
                case "TABLE_BOOKING":
                    // These six statuses open the booking summary; any other status leaves this
                    // screen.
                    switch (orderDetails.getOrderStatus()) {
                        case "CANCELLED":
                        case "WAITING_LIST":
                        case "PENDING":
                        case "MODIFIED":
                        case "COMPLETED":
                        case "BOOKED":

                            if (TextHelper.isNonEmpty(outletOid)){
                                orderDetails.setOutletOid(outletOid);
                            }

                            Fragment bookingFragment = new DineBookingSummaryFragment();
                            bundle.putParcelable("DINE_DETAILS", orderDetails);
                            bundle.putString("DINE_TRANSACTION_DETAIL", "YES");
                            bundle.putString("COMING_FROM", comingFrom);
                            bookingFragment.setArguments(bundle);
                            fragmentTransaction.replace(R.id.dine_container, bookingFragment);
                            // Adding to the back stack lets a back press pop the child screen
                            // before leaving this fragment.
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                            break;

                        default:
                            // For statuses with no destination, HomeActivity state action 27 is
                            // set and then the activity handles back.
                            HomeActivity.setStateAction(27);
                            activity.onBackPressed();
                    }
                    break;

                // ===================== DINE PAYMENTS =====================
                case "DINE":
                    switch (orderDetails.getOrderStatus()) {
                        // Unfinished payment statuses reopen the payment screen, the only branch
                        // that passes the edit flag.
                        case "ORDER_CONFIRMATION_WAITING":
                        case "PAYMENT_FAILED":
                        case "PAYMENT_INITIATED":

                            Fragment paymentFragment = new DinePaymentFragment();
                            bundle.putParcelable("DINE_DETAILS", orderDetails);
                            bundle.putString("DINE_TRANSACTION_DETAIL", "YES");
                            bundle.putString("COMING_FROM", comingFrom);
                            bundle.putBoolean("IS_COME_FROM_EDIT", isComeFromEdit);
                            paymentFragment.setArguments(bundle);
                            fragmentTransaction.replace(R.id.dine_container, paymentFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                            break;

                        case "PARTIALLY_PAID":
                        case "PAYMENT_SUCCESS":
                        case "COMPLETED":
                        case "PAYMENT_PENDING":
                            // Paid or settled statuses show the content panel before the
                            // confirmation screen is added on top.
                            showState(ResultStatus.ON_SHOW_DATA,"");

                            Fragment confirmFragment = new DinePaymentConfirmedFragment();
                            bundle.putParcelable("DINE_DETAILS", orderDetails);
                            bundle.putString("DINE_TRANSACTION_DETAIL", "YES");
                            bundle.putString("COMING_FROM", comingFrom);
                            confirmFragment.setArguments(bundle);
                            fragmentTransaction.replace(R.id.dine_container, confirmFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                            break;

                        default:
                            HomeActivity.setStateAction(27);
                            activity.onBackPressed();
                    }
                    break;

                // ===================== VOUCHERS =====================
                case "VOUCHER_PURCHASE":
                    // Shows a dialog only; nothing is added to the container.
                    UiHelper.showErrorDialogSafely(binding.getRoot(), "VOUCHER PURCHASE - This Feature is under development","Coming Soon");
                    break;

                default:
                    // No navigation for unknown business types
                    break;
            }
        } else {
            // Default to payment screen if business type is empty
            Fragment defaultFragment = new DinePaymentFragment();
            // Same arguments as the TABLE_BOOKING path, except the outlet oid is not overridden
            // and the edit flag is not passed.
            bundle.putParcelable("DINE_DETAILS", orderDetails);
            bundle.putString("DINE_TRANSACTION_DETAIL", "YES");
            bundle.putString("COMING_FROM", comingFrom);
            defaultFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.dine_container, defaultFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }
    private void handleConnectivity(StatusData statusData) {
        ResultStatus state = statusData.getStatus();
        // Only NO_INTERNET is acted on; every other action event is ignored.
        if (state == ResultStatus.NO_INTERNET) {
            showState(ResultStatus.ON_SHOW_NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check));
        }
    }

    protected void setupViews() {

        // Both bars include a view with id backConstraint, so the single id check in onClick
        // handles either of them.
        binding.footerBar.backConstraint.setVisibility(View.VISIBLE);
        binding.toolbar.backConstraint.setVisibility(View.VISIBLE);
        binding.footerBar.toolbarTitle.setVisibility(View.VISIBLE);
        binding.toolbar.toolbarTitle.setVisibility(View.VISIBLE);

        binding.toolbar.toolbarTitle.setText(getResources().getString(R.string.transaction_details));
        binding.footerBar.backConstraint.setOnClickListener(this);
        binding.toolbar.backConstraint.setOnClickListener(this);

    }

    public void hideShimmer() {
        // The shimmer is stopped only if it is running, so calling this repeatedly is harmless.
        if (binding.shimmerLayout.isShimmerStarted()) binding.shimmerLayout.stopShimmer();
    }


    protected int getLayoutId() {
        return R.layout.fragment_dine_transaction_detail;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must be set before onCreateView, because initData casts and reads this activity.
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Returning the cached root skips inflation and the argument read in initData on later
        // view creations.
        if (binding != null) return binding.getRoot();
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, false);

        // initData runs before setupViews so the view model is bound before the bars are
        // configured.
        initData();

        setupViews();


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            // The cached root must have no parent when it is returned again, or adding it back
            // throws IllegalStateException; removing all views from the old container detaches it.
            if (parent != null) parent.removeAllViews();
        }

        // Clears the view model's disposables when the view goes away.
        if (viewModel.getValue().disposables != null) viewModel.getValue().disposables.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getArguments() != null) {
            // Arguments are cleared on pause. Because the cached binding skips initData on return,
            // they are not read again.
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backConstraint) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on initData having assigned bottomNavigation in onCreateView, which runs before
        // onResume.
        bottomNavigation.hide();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks HomeActivity with state action 21 once the view exists.
        HomeActivity.setStateAction(21);
    }

    protected void initData() {
        bottomNavigation = ((HideBottomNavigation) activity);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel.getValue());

        // Existing observers owned by this fragment are removed before observeViewModel adds new
        // ones.
        viewModel.getValue().getActionEvents().removeObservers(this);
        viewModel.getValue().getResults().removeObservers(this);
        observeViewModel();

        if(getArguments() != null){
            orderId = getArguments().getString("ORDER_ID");
            txnOid = getArguments().getString("TXN_OID");
            outletOid = getArguments().getString("OUTLET_OID");
            isComeFromEdit = getArguments().getBoolean("IS_COME_FROM_EDIT");
            comingFrom = getArguments().getString("COMING_FROM");
        }

        // Both ids must be non-empty to load; otherwise the invalid-order message is shown and no
        // request is made.
        if(orderId!= null && !orderId.isEmpty()&& txnOid != null && !txnOid.isEmpty()) {
            viewModel.getValue().orderId.setValue(orderId);
            // The transaction oid arrives as a string argument and is converted with
            // FormatUtils.parseInt before being stored.
            viewModel.getValue().txnOid.setValue(FormatUtils.INSTANCE.parseInt(txnOid));
            viewModel.getValue().loadDineItems();
        }else{
            showState(ResultStatus.ON_SHOW_ERROR,activity.getString(R.string.invalid_orderid));
        }
        setCancelButtonText(getString(R.string.cancel));
        // The generic loader is hidden after the load starts, because a DINE_ITEM_DETAILS load
        // shows the shimmer instead.
        viewModel.getValue().loaderVisibility.setValue(View.GONE);

    }
}
