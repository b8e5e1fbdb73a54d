/*
 * Lists the user's dine transactions one page at a time and opens a detail screen for the row that
 * is tapped. setupViews binds DineTransactionViewModel, registers observers on its list and
 * message streams and requests page 0. It also attaches a PaginationScrollListener that requests
 * the next page while currentPage is below totalPages, blocking touches until an answer arrives.
 * handleListResponse routes each result: success updates the paging state and passes the page to
 * BillReceiptHelper, which prepares rows for the adapter; failures unblock touches and show the
 * error panel. Pull to refresh clears the adapter and restarts at page 0, and onItemClicked picks
 * the destination by business type.
 */
package com.welriza.viya.dine.booking.summary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.RecyclerRefreshBinding;
import com.welriza.viya.firebase.DineAnalyticsEvents;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.accesspass.detail.fragment.AccessDetailFragment;
import com.welriza.viya.model.payment.PagedResponse;
import com.welriza.viya.dining.model.DineHistory;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.transactions.dine.presentation.view.adapter.TransactionDineAdapter;
import com.welriza.viya.booking.viewmodel2.DineTransactionViewModel;
import com.welriza.viya.dine.receipt.BillReceiptHelper;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.welriza.viya.booking.event.mapping.WebTransactionDetailFragment;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.pagination.PaginationScrollListener;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import kotlin.Lazy;

/**
 * Implements the adapter's ClickListener so row taps arrive in onItemClicked.
 */
public class DineTransactionListFragment extends BaseFragment implements View.OnClickListener, TransactionDineAdapter.ClickListener {

    private RecyclerRefreshBinding binding;
    private Activity activity;
    private Lazy<DineTransactionViewModel> viewModel = KoinJavaComponent.inject(DineTransactionViewModel.class);
    /**
     * Converts each loaded page into adapter rows and updates their statuses.
     */
    private Lazy<BillReceiptHelper> billReceiptHelper = KoinJavaComponent.inject(BillReceiptHelper.class);
    private TransactionDineAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Zero-based number of the page most recently requested; 0 means the first page.
     */
    private int currentPage = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Set from each successful response. Further pages are requested only while currentPage is
     * below this value.
     */
    private int totalPages = 0;
    /**
     * Set by a pull to refresh, to suppress the full-screen shimmer while the refresh spinner is
     * showing.
     */
    boolean isRefreshing = false;
    /**
     * While true, a response whose currentPage equals totalPages marks the list as complete.
     */
    private boolean isFirstPage = true;
    private String comingFromNotification;

    protected int getLayoutId() {
        return R.layout.dine_transaction_fragment_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Reusing the cached root skips setupViews, so the first-page request is not repeated on
        // return.
        if (binding != null) return binding.getRoot();
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, false);
        if(getArguments() != null){
            comingFromNotification = getArguments().getString("IS_COMING_FROM_NOTIF_LIST");
        }

        // An origin of COMING_FROM_NOTIFICATION_LISTING sets state action 5; any other origin,
        // including none, sets 4.
        if(comingFromNotification != null && comingFromNotification.equalsIgnoreCase("COMING_FROM_NOTIFICATION_LISTING")){
            HomeActivity.setStateAction(5);
        }else {
            HomeActivity.setStateAction(4);
        }

        setupViews();
        onViewsReady();
        onDataReady();
        binding.refreshLayout.setOnRefreshListener(() -> {
            reloadFirstPage();
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) parent.removeAllViews();
        }

        if (viewModel.getValue().disposables != null) viewModel.getValue().disposables.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backbt_layout) {
            activity.onBackPressed();
        } else if (id == R.id.bt_view_all_transactions) {
            // Opens the transaction tabs screen with IS_COME_FROM set to DINE.
            Fragment fragment = new TransactionTabsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("IS_COME_FROM", "DINE");
            fragment.setArguments(bundle);
            FragmentNavigator.replaceFragment(activity, fragment, R.id.home_container, 3);
        }
    }

    protected void setupViews() {
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel.getValue());

        if (!viewModel.getValue().getTransactionList().hasObservers()) observeListResponse();
        else
            viewModel.getValue().getTransactionList().removeObservers(this);

        if (viewModel != null && viewModel.getValue().getMessage().hasObservers())
            viewModel.getValue().getMessage().removeObservers(this);
        else observeConnectivity();

        // The first request uses currentPage, which is 0 on a new instance.
        PagedResponse request = new PagedResponse();
        request.setPageNo(currentPage);
        viewModel.getValue().checkNetworkThenLoad(request);

        // Must run before the scroll listener is built, because it creates the layoutManager that
        // the listener receives.
        setupRecyclerView();

        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return DineTransactionListFragment.this.isLastPage;
            }

            @Override
            public boolean isLastPage() {
                return DineTransactionListFragment.this.isLoading;
            }

            @Override
            protected void loadMoreItems() {
                // Example: with totalPages 2 and currentPage 0, scrolling requests page 1, then
                // page 2, and then no more pages.
                if (DineTransactionListFragment.this.currentPage < DineTransactionListFragment.this.totalPages) {
                    DineTransactionListFragment.this.isLoading = true;
                    DineTransactionListFragment.this.currentPage++;
                    // The new page number is also written into the listener's static field.
                    PaginationScrollListener.currentPage = DineTransactionListFragment.this.currentPage;
                    PagedResponse request = new PagedResponse();
                    request.setPageNo(DineTransactionListFragment.this.currentPage);
                    // Touches stay blocked until handleListResponse receives a status other than
                    // LOADING.
                    setTouchBlocked(true);
                    viewModel.getValue().checkNetworkThenLoad(request);
                    // The footer spinner shows under the list while a further page loads.
                    binding.footerLayout.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    /**
     * FLAG_NOT_TOUCHABLE on the activity window blocks every touch on the screen, not just the
     * list.
     */
    void setTouchBlocked(boolean isTouchBlocked) {
        if (isTouchBlocked) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

    }

    protected void onViewsReady() {

    }

    protected void onDataReady() {

    }

    public void hideShimmer() {
        if (binding.shimmerLayout.isShimmerStarted()) binding.shimmerLayout.stopShimmer();
    }

    private void handleTransactionList(Resource resource) {
        // Only results tagged DINE_TRANSACTION_LIST are applied; other successful results are
        // ignored.
        if (resource.getError() == ResultStatus.DINE_TRANSACTION_LIST) {
            binding.footerLayout.setVisibility(View.GONE);
            showState(ResultStatus.ON_SHOW_DATA, null);

            binding.refreshLayout.setRefreshing(false);

            DineHistory dineHistory = (DineHistory) resource.getData();
            // Example: a response with pageNo 3 gives totalPages 2, which is also written to the
            // listener's static lastPage.
            totalPages = dineHistory.getPageNo() - 1;
            PaginationScrollListener.lastPage = totalPages;

            binding.footerLayout.setVisibility(View.GONE);


            isLoading = false;


            // Example: a single-page response has pageNo 1, giving totalPages 0. With currentPage
            // 0 the list is marked as last page and isFirstPage is cleared.
            if (isFirstPage) {
                if (currentPage == totalPages) {
                    isLastPage = true;
                    isFirstPage = false;
                }
            }
            showTransactions(dineHistory);

        }
    }

    private void showTransactions(DineHistory dineHistory) {
        if(dineHistory != null) {
            // Rows are built from the page and appended through the helper, which also receives
            // the currency code and the adapter.
            List<DineTransaction> prepareList = billReceiptHelper.getValue().prepareItems(dineHistory);
            if (TextHelper.hasItems(prepareList)) {
                billReceiptHelper.getValue().updateItemStatuses(prepareList, dineHistory.getCurrencyCode(), adapter);
            }else if(currentPage == 0){
                showState(ResultStatus.ON_SHOW_ERROR, getString(R.string.transaction_no_booking));
            }
        }
    }

    private void handleConnectivity(StatusData statusData) {
        ResultStatus state = statusData.getStatus();
        if (state == ResultStatus.NO_INTERNET) {
            showState(ResultStatus.ON_SHOW_NO_INTERNET, getString(R.string.internet_check));
        }
    }

    private void handleListResponse(Resource resource) {

        // The keyboard is hidden for every result, including LOADING.
        UiHelper.hideKeyboard(activity);
        switch (resource.getStatus()) {
            case LOADING:
                // The shimmer appears only for the first page and not during a pull to refresh.
                if (currentPage == 0 && isRefreshing == false)
                    showState(ResultStatus.ON_SHOW_SHIMMER, "");
                break;
            case SUCCESS:
                setTouchBlocked(false);
                handleTransactionList(resource);
                break;
            case FAIL:
                setTouchBlocked(false);
                isLoading = false;
                showState(ResultStatus.ON_SHOW_ERROR, resource.getData().toString());
                break;
            case AUTH_FAIL:
                setTouchBlocked(false);
                // Passes the request tag to retryAfterAuthError. isLoading is left as it is, since
                // the same request is expected to be repeated.
                viewModel.getValue().retryAfterAuthError(resource.getError());
                break;
            case FAIL_400:
                setTouchBlocked(false);
                isLoading = false;
                binding.footerLayout.setVisibility(View.GONE);
                showState(ResultStatus.ON_SHOW_ERROR, resource.getData().toString());
                break;
            case ERROR_LAYOUT:
                setTouchBlocked(false);
                isLoading = false;
                binding.footerLayout.setVisibility(View.GONE);
                // ERROR_LAYOUT shows the no-booking text rather than the payload.
                showState(ResultStatus.ON_SHOW_ERROR, getString(R.string.transaction_no_booking));
                break;
            default:
                setTouchBlocked(false);
                isLoading = false;
                binding.footerLayout.setVisibility(View.GONE);
                showState(ResultStatus.ON_SHOW_ERROR, resource.getData().toString());
                break;
        }
    }

    private void reloadFirstPage() {

        // The adapter is cleared first, even when refreshing is disabled and no request follows.
        if(adapter != null) {
            adapter.clear();
        }

        if (binding.refreshLayout.isEnabled()) {
            // Resets the paging state so the reload starts at page 0, as on first entry.
            isRefreshing = true;
            isLastPage = false;
            currentPage = 0;
            PagedResponse request = new PagedResponse();
            request.setPageNo(0);
            viewModel.getValue().checkNetworkThenLoad(request);
        }
    }

    private void observeConnectivity() {
        // observeForever is not tied to this fragment's lifecycle, so this observer keeps
        // receiving values after the view is gone.
        viewModel.getValue().getMessage().observeForever(statusData -> handleConnectivity(statusData));
    }

    private void observeListResponse() {
        viewModel.getValue().getTransactionList().observeForever(resource -> handleListResponse(resource));
    }

    private void setupRecyclerView() {
        // Creates a new adapter each time; rows added to an earlier adapter are not carried over.
        adapter = new TransactionDineAdapter(activity);
        adapter.setClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    private void openTransactionDetail(DineTransaction dineTransaction) {
        try {
            DineAnalyticsEvents.logDineScreenEvent(activity, "Dine_VIYA", "DineTransactionListingScreen", dineTransaction.getTxnOid(), null, DineTransactionListFragment.class.getSimpleName());
        } catch (Exception e) {
            AppLogger.error(DineTransactionListFragment.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }
        // Stores the ids on the list view model as well as in the arguments of the detail
        // fragment.
        viewModel.getValue().orderId.setValue(dineTransaction.getTransactionId());
        viewModel.getValue().txnOid.setValue(dineTransaction.getTxnOid());
        Fragment fragment = new DineTransactionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TXN_OID", dineTransaction.getTxnOid());
        bundle.putString("ORDER_ID", dineTransaction.getTransactionId());
        bundle.putString("DINE_TRANSACTION_DETAIL", "YES");
        // The outlet oid is turned into a string by concatenation before being passed on.
        bundle.putString("OUTLET_OID", "" + dineTransaction.getOutletOid());
        fragment.setArguments(bundle);
        FragmentNavigator.replaceFragment(activity, fragment, R.id.home_container, 3);
    }

    private void showState(ResultStatus state, String errorString) {

        // Same three-panel rule as the detail screen: each handled state shows exactly one of the
        // shimmer, data and error panels.
        switch (state) {
            case ON_SHOW_NO_INTERNET:
            case ON_SHOW_ERROR:
                hideShimmer();
                viewModel.getValue().shimmerVisibility.setValue(View.GONE);
                viewModel.getValue().dataVisibility.setValue(View.GONE);
                viewModel.getValue().errorVisibility.setValue(View.VISIBLE);
                binding.stateView.label.setText(errorString);
                break;
            case ON_SHOW_DATA:
                hideShimmer();
                viewModel.getValue().shimmerVisibility.setValue(View.GONE);
                viewModel.getValue().dataVisibility.setValue(View.VISIBLE);
                viewModel.getValue().errorVisibility.setValue(View.GONE);
                break;
            case ON_SHOW_SHIMMER:
                viewModel.getValue().shimmerVisibility.setValue(View.VISIBLE);
                viewModel.getValue().dataVisibility.setValue(View.GONE);
                viewModel.getValue().errorVisibility.setValue(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClicked(DineTransaction dineTransaction) {
        if (TextHelper.isNonEmpty(dineTransaction.getBusinesssType())) {
            switch (dineTransaction.getBusinesssType()) {
                case "COUPON_PURCHASE":
                case "VOUCHER_PURCHASE":
                    Fragment fragment = new AccessDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("TXN_OID", dineTransaction.getTxnOid());
                    fragment.setArguments(bundle);
                    FragmentNavigator.replaceFragment(activity, fragment, R.id.home_container, 3);
                    break;
                case "HOTEL_AND_GOLF":
                case "HOTEL":
                case "EXPERIENCE":
                    Fragment fragment1 = new WebTransactionDetailFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("BUSSINESS_TYPE", dineTransaction.getBusinesssType()
                    );
                    bundle1.putString("TXN_OID", dineTransaction.getTxnOid());
                    fragment1.setArguments(bundle1);
                    FragmentNavigator.replaceFragment(activity, fragment1, R.id.home_container, 3);
                    break;
                default:
                    openTransactionDetail(dineTransaction);
                    break;
            }
        }else{
            openTransactionDetail(dineTransaction);

        }

    }
}
