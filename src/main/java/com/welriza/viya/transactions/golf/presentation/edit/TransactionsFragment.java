/*
 * Shows a paged list of golf booking transactions with an upcoming and a past tab, a debounced
 * text search, a course filter dialog and pull-to-refresh. All loading goes through the injected
 * view model: loadTransactions for a plain tab listing, and search when a query or course filter
 * is active. Replies come back on one LiveData, and the status and ResultStatus tag of each reply
 * choose a branch in observeResponses. Click handlers, the search stream and the response observer
 * all share fields such as currentTab, filterId, searchQuery, pageNumber, isFirstPage and
 * isFirstFilterLoad, so most handlers that restart the list reset them before asking for page 0.
 * The binding is kept when the view is recreated, and initViews runs only on the first inflation.
 */
package com.welriza.viya.transactions.golf.presentation.edit;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.databinding.SearchRefreshBinding;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.tournament.transaction.details.TransactionDetailsFragment;
import com.welriza.viya.transactions.golf.data.model.TransactionPageRequest;
import com.welriza.viya.booking.model4.CourseListResponse;
import com.welriza.viya.booking.model4.TransactionListResponse;
import com.welriza.viya.addplayers.model.TransactionListViewModel;
import com.welriza.viya.transactions.golf.presentation.view.adapter.TransactionsAdapter;
import com.welriza.viya.transactions.golf.presentation.view.click_interfaces.TransactionsClickInterface;
import com.welriza.viya.util.alertDialog.FilterDialog;
import com.welriza.viya.util.alertDialog.adapter.FilterAdapter;
import com.welriza.viya.decoration.DividerItemDecoration;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.pagination.PaginationScrollListener;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

/**
 * Serves as the adapter's click target and the filter dialog's selection listener, so row taps and
 * course picks call back into this fragment.
 */
public class TransactionsFragment extends BaseFragment implements TransactionsClickInterface, FilterAdapter.FilterClickListner {

    /**
     * Resolved by Koin on the first getValue call. Later calls go through the same Lazy, so every
     * method here works on one view model instance.
     */
    private Lazy<TransactionListViewModel> viewModel = KoinJavaComponent.inject(TransactionListViewModel.class);
    /**
     * Kept after onDestroyView, so onCreateView can hand back the same root view instead of
     * inflating again.
     */
    private SearchRefreshBinding binding;
    private TransactionsAdapter adapter;
    private FilterDialog filterDialog;
    /**
     * Cached course list. CLICK_FILTER reuses it instead of fetching again, and resetSearch clears
     * the selected flags on its courses.
     */
    private CourseListResponse filterResponse;
    /**
     * Last text delivered by the debounced search stream. Null or empty means no text search.
     * Together with filterId it decides in loadBookings between search and a plain load.
     */
    private String searchQuery;
    private String notifSource = null;
    /**
     * Either "upcoming" or "past". It is sent as the request type and passed to the detail screens
     * as "current_tab".
     */
    private String currentTab = "upcoming";
    /**
     * Set once the binding already exists. It stops onViewCreated from running initViews a second
     * time, which would register the search stream and observers again.
     */
    private boolean viewReused = false;
    /**
     * While true, the next TRANSACTION_LIST success builds a new adapter and replaces the rows.
     * After that, successes append. Only the tab switches set it back to true.
     */
    private boolean isFirstPage = true;
    /**
     * Plays the same role as isFirstPage, but for SEARCH_RESULT replies. Only onFilterSelected
     * with a positive course id sets it back to true.
     */
    private boolean isFirstFilterLoad = true;
    /**
     * Selected course id. A value of 0 or less means no course filter.
     */
    private int filterId;

    // Pagination
    private boolean isLoadingMore = false;
    /**
     * Set by updatePagination once pageNumber reaches lastPageIndex.
     */
    private boolean isLastPage = false;
    /**
     * Zero-based index of the page last requested. loadMoreItems increments it.
     */
    private int pageNumber = 0;
    /**
     * Highest page index the server reported, which is the response pageNo minus one.
     */
    private int lastPageIndex = 0;
    /**
     * Rows gathered across pages and handed to the adapter. It is cleared whenever page 0 is
     * requested.
     */
    private List<TransactionListResponse.TransactionBooking> bookingItems = new ArrayList<>();
    /**
     * Most recent list or search reply. loadMoreItems checks its row count before asking for
     * another page.
     */
    private TransactionListResponse transactionsResponse;
    private LinearLayoutManager layoutManager;
    /**
     * True after a pull-to-refresh, which keeps the shimmer hidden for TRANSACTION_LIST loading.
     * Only the tab switches set it back to false.
     */
    boolean isPullToRefresh = false;

    /**
     * Layout that onCreateView inflates into the data binding.
     */
    protected int getLayoutId() {
        return R.layout.fragment_transaction_golf;
    }

    /**
     * One-time view setup. It binds the view model for the layout's expressions, attaches the
     * layout manager that pagination also reads, registers the observers and then starts the
     * search stream and the first load.
     */
    protected void initViews() {
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel.getValue());

        // Initialize view visibilities
        viewModel.getValue().cancelledCount.setValue(4);
        // The same two values are set again when the view is reused, so the search controls start
        // from the same state both times.
        viewModel.getValue().completedCount.setValue(4);
        toggleFilterLoading(false);

        // Setup recycler view
        layoutManager = new LinearLayoutManager(getActivity());
        binding.itemsList.setLayoutManager(layoutManager);

        // Observe LiveData
        if (viewModel != null && viewModel.getValue().getMessageLiveData().hasObservers()) {
            viewModel.getValue().getMessageLiveData().removeObservers(this);
        } else {
            observeViewEvents();
        }

        if (viewModel != null && viewModel.getValue().getTransactionLiveData().hasObservers()) {
            viewModel.getValue().getTransactionLiveData().removeObservers(this);
        } else {
            observeResponses();
        }

        setupSearch();
    }

    // ---------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null binding means this fragment instance already built its view. The old root is
        // returned, so the loaded rows and the search state survive, and inflation is skipped.
        // onDestroyView has already detached that root from its previous parent.
        if (binding != null) {
            // Fragment reused: keep the existing view
            HomeActivity.setStateAction(26);
            viewReused = true;

            viewModel.getValue().cancelledCount.setValue(4);
            viewModel.getValue().completedCount.setValue(4);
            toggleFilterLoading(false);
            return binding.getRoot();
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    /**
     * Runs on both fresh and reused views. Only the first run calls initViews, but the
     * notification check, refresh listener and scroll listener are set every time.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        if (!viewReused) {
            initViews();
        }

        // Notification flow handling
        if (getArguments() != null) {
            // Arguments exist only until onPause clears them, so the notification source is read
            // only on the first view creation after navigation.
            notifSource = getArguments().getString("IS_COMING_FROM_NOTIF_LIST");
        }

        if (notifSource != null && notifSource.equalsIgnoreCase("COMING_FROM_NOTIFICATION_LISTING")) {
            HomeActivity.setStateAction(5);
        }

        // Pull-to-refresh
        binding.refreshLayout.setOnRefreshListener(() -> onPullRefresh());

        // Pagination listener for upcoming/past list
        setupPagination();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach the root view from its parent
        if (binding != null) {
            // Android refuses to add a view that still has a parent. Detaching the retained root
            // here lets onCreateView return it again later.
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) parent.removeAllViews();
        }

        // Clear disposables
        if (viewModel.getValue().disposables != null) {
            // Clears the view model's pending subscriptions so their results no longer arrive
            // after the view is gone.
            viewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the arguments keeps a later onViewCreated from reading the notification source
        // again when the user returns to this screen.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    // ---------------------------------------------------------------------
    // Click Handlers (from TransactionsClickInterface / FilterClickListner)
    // ---------------------------------------------------------------------

    @Override
    public void onDetailClick(String bookingReferenceId, String source) {
        // The session is saved with the non-member flag turned off before any navigation. A null
        // or empty source opens the detail screen. A source equal to "CLUB_SPENT", in any letter
        // case, opens nothing. Any other source also opens the detail screen.
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        UserSession session = preferenceStore.getSession();
        session.setUserMemberAsNonMember(false);
        preferenceStore.saveSession(session);

        if (!TextHelper.isNonEmpty(source)) {
            openBookingDetail(bookingReferenceId);
        } else {
            if (!source.equalsIgnoreCase("CLUB_SPENT"))
                openBookingDetail(bookingReferenceId);
        }
    }

    @Override
    public void onCancelClick(String refId) {
        // Opens the tournament transaction detail screen, marked as coming from "Transaction",
        // with the reference id and current tab.
        Fragment detailsFrag = new TransactionDetailsFragment();
        Bundle args = new Bundle();
        args.putString("Ref_Id", refId);
        args.putString("IS_COME_FROM", "Transaction");
        args.putString("current_tab", currentTab);
        detailsFrag.setArguments(args);
        FragmentNavigator.replaceFragment(getActivity(), detailsFrag, R.id.home_container, 3);
    }

    @Override
    public void onShareClick(String refId) {
        // Opens the non-member booking detail screen with the same reference id and tab arguments
        // as the cancel path.
        Fragment detailsFrag = new NonMemberBookingDetailsFragment();
        Bundle args = new Bundle();
        args.putString("Ref_Id", refId);
        args.putString("current_tab", currentTab);
        detailsFrag.setArguments(args);
        FragmentNavigator.replaceFragment(getActivity(), detailsFrag, R.id.home_container, 3);
    }

    /**
     * The dialog is dismissed first so it can be rebuilt from filterResponse on the next filter
     * click. Paging restarts at page 0 in both branches.
     */
    @Override
    public void onFilterSelected(int courseId) {
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }

        pageNumber = 0;
        isLastPage = false;
        // With a course id of, say, 12, this runs a filtered search for page 0 using the current
        // text, and isFirstFilterLoad makes the reply replace the rows. With 0 or less, the filter
        // is dropped and a plain listing of the current tab is requested.
        if (courseId > 0) {
            isFirstFilterLoad = true;
            filterId = courseId;
            viewModel.getValue().search(filterId, currentTab, 0, searchQuery);
        } else {
            // reset to plain load
            bookingItems.clear();
            // isFirstPage is left unchanged here. If a first page was shown before, the plain
            // reply is appended to the now-empty bookingItems rather than building a new adapter.
            filterId = 0;
            TransactionPageRequest req = new TransactionPageRequest();
            req.setType(currentTab);
            req.setPageNo(0);
            viewModel.getValue().loadTransactions(req);
        }
    }

    // ---------------------------------------------------------------------
    // UI Event Observers
    // ---------------------------------------------------------------------

    private void observeViewEvents() {
        // Handles UI commands from the layout that arrive through the view model's message
        // LiveData. observeForever ties this observer to no lifecycle, so the binding must stay
        // non-null for it to work.
        viewModel.getValue().getMessageLiveData().observeForever(statusData -> {
            switch (statusData.getStatus()) {
                case NO_INTERNET: {
                    showViewState(ResultStatus.ON_SHOW_NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check));
                    break;
                }
                case CANCEL_CLICK: {
                    // resetSearch nulls searchQuery and sets filterId to 0, so loadBookings(0)
                    // takes the plain listing path.
                    resetSearch();
                    loadBookings(0);
                    break;
                }
                case CLK_UP_COMING: {
                    binding.titleText.setEnabled(true);
                    // Both tab buttons end up enabled. showUpcomingBookings then resets paging and
                    // requests page 0 of the "upcoming" tab.
                    enableUpcomingButton();
                    resetSearch();
                    showUpcomingBookings();
                    break;
                }
                case CLK_PAST_BOOKING: {
                    binding.subtitleText.setEnabled(true);
                    enablePastButton();
                    resetSearch();
                    showPastBookings();
                    break;
                }
                case CLK_CNCL_ICN: {
                    // Only the text is cleared here. filterId is kept, so when a course is
                    // selected, loadBookings still runs the filtered search without text.
                    viewModel.getValue().cancelledCount.setValue(View.INVISIBLE);
                    binding.searchEdit.getText().clear();
                    searchQuery = null;
                    pageNumber = 0;
                    loadBookings(0);
                    break;
                }
                case CLICK_FILTER: {
                    // If filterList is already available, show; otherwise request it.
                    if (filterResponse != null) {
                        showFilterDialog(filterResponse);
                    } else {
                        viewModel.getValue().loadFilters();
                    }
                    break;
                }
            }
        });
    }

    private void observeResponses() {
        // Handles every list, search and filter reply. Each status branch then uses the
        // ResultStatus tag carried in getError to tell TRANSACTION_LIST, SEARCH_RESULT and
        // FILTER_LIST apart. The keyboard is hidden on every emission, including LOADING.
        viewModel.getValue().getTransactionLiveData().observeForever(response -> {
            UiHelper.hideKeyboard(getActivity());
            switch (response.getStatus()) {
                // Disables one tab button chosen by currentTab: titleText on "past", subtitleText
                // otherwise. The SUCCESS, FAIL, FAIL_400 and default branches enable both again.
                // AUTH_FAIL does not.
                case LOADING: {
                    // Disable title/subtitle while loading
                    if (currentTab.equalsIgnoreCase("past")) {
                        binding.titleText.setEnabled(false);
                    } else {
                        binding.subtitleText.setEnabled(false);
                    }

                    // A list load shows the shimmer unless it came from pull-to-refresh, where the
                    // refresh spinner already shows progress. A search always shows it. A filter
                    // load only switches the filter loading indicator.
                    if (response.getError() == ResultStatus.TRANSACTION_LIST) {
                        if (!isPullToRefresh) {
                            showViewState(ResultStatus.ON_SHOW_SHIMMER, "");
                        }
                    } else if (response.getError() == ResultStatus.SEARCH_RESULT) {
                        showViewState(ResultStatus.ON_SHOW_SHIMMER, "");
                    } else if (response.getError() == ResultStatus.FILTER_LIST) {
                        toggleFilterLoading(true);
                    }

                    break;
                }

                case SUCCESS: {
                    UiHelper.setKeepScreenOn(getActivity(), false);
                    enablePastButton();
                    enableUpcomingButton();
                    // Stop refresh UI if any
                    binding.refreshLayout.setRefreshing(false);

                    // For a list reply, an open filter dialog is dismissed, paging state is
                    // updated from the reply's pageNo, and then the rows are either replaced or
                    // appended depending on isFirstPage.
                    if (response.getError() == ResultStatus.TRANSACTION_LIST) {
                        // dismiss any open filter dialog
                        if (filterDialog != null) {
                            filterDialog.dismiss();
                        }

                        transactionsResponse = (TransactionListResponse) response.getData();
                        updatePagination();

                        if (isFirstPage) {
                            if (transactionsResponse != null && TextHelper.hasItems(transactionsResponse.getBookings())) {
                                showViewState(ResultStatus.ON_SHOW_DATA, "");

                                // Each first page gets a new adapter, built with the reply's
                                // currency code, so switching tabs never shows rows formatted for
                                // the previous reply.
                                adapter = new TransactionsAdapter(TransactionsFragment.this, transactionsResponse.getCurrencyCode());
                                binding.itemsList.setAdapter(adapter);

                                bookingItems.clear();
                                // Rows are copied into a new ArrayList, so appending later pages
                                // to bookingItems never changes the reply's own list.
                                List<TransactionListResponse.TransactionBooking> fresh = new ArrayList<>();
                                fresh.addAll(transactionsResponse.getBookings());
                                bookingItems = fresh;

                                adapter.notifyDataSetChanged();
                                adapter.setTransactions(bookingItems);

                                // The decoration count check keeps dividers from stacking when the
                                // adapter is rebuilt on a later first page.
                                if (binding.itemsList.getItemDecorationCount() == 0) binding.itemsList.addItemDecoration(new DividerItemDecoration());
                                // Cleared only after rows were shown. An empty first page leaves
                                // it true, so the next reply is again treated as a first page.
                                isFirstPage = false;
                            } else {
                                // An empty first page shows the no-booking message and hides the
                                // footer label that names the tab.
                                showViewState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getString(R.string.transaction_no_booking));
                                binding.footerText.setVisibility(View.GONE);
                            }
                        } else {
                            showViewState(ResultStatus.ON_SHOW_DATA, "");
                            if (adapter != null) {
                                // Later pages are appended to the same list and handed to the
                                // existing adapter.
                                bookingItems.addAll(transactionsResponse.getBookings());
                                adapter.setTransactions(bookingItems);
                            }
                        }
                    } else if (response.getError() == ResultStatus.FILTER_LIST) {
                        // The list is cached, so later filter clicks open the dialog without
                        // another request.
                        toggleFilterLoading(false);
                        filterResponse = (CourseListResponse) response.getData();
                        showFilterDialog(filterResponse);
                    } else if (response.getError() == ResultStatus.SEARCH_RESULT) {
                        if (filterDialog != null) {
                            filterDialog.dismiss();
                            filterDialog = null;
                        }

                        // Search replies use their own flag, isFirstFilterLoad, instead of
                        // isFirstPage. The first filtered reply replaces the rows and later ones
                        // append.
                        transactionsResponse = (TransactionListResponse) response.getData();
                        updatePagination();

                        if (isFirstFilterLoad) {
                            if (transactionsResponse != null && TextHelper.hasItems(transactionsResponse.getBookings())) {
                                showViewState(ResultStatus.ON_SHOW_DATA, "");
                                // An adapter is created only if none exists yet, so an existing
                                // adapter keeps the currency code from its first reply.
                                if (adapter == null) {
                                    adapter = new TransactionsAdapter(TransactionsFragment.this, transactionsResponse.getCurrencyCode());
                                    binding.itemsList.setAdapter(adapter);
                                }
                                if (adapter != null) {
                                    bookingItems.clear();
                                    bookingItems.addAll(transactionsResponse.getBookings());
                                    adapter.setTransactions(bookingItems);
                                    isFirstFilterLoad = false;
                                }
                            } else {
                                showViewState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getString(R.string.transaction_no_booking));
                            }
                        } else {
                            // On a later search page, an empty reply switches to the no-booking
                            // error state even when earlier rows are present.
                            if (transactionsResponse != null && TextHelper.hasItems(transactionsResponse.getBookings())) {
                                showViewState(ResultStatus.ON_SHOW_DATA, "");
                                if (adapter != null) {
                                    bookingItems.addAll(transactionsResponse.getBookings());
                                    adapter.setTransactions(bookingItems);
                                }
                            } else {
                                showViewState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getString(R.string.transaction_no_booking));
                            }
                        }
                    }

                    // Releases the layout suppression that watchSearchText applies once the text
                    // has more than two characters. The failure branches below do the same.
                    binding.itemsList.suppressLayout(false);
                    break;
                }

                case FAIL: {
                    UiHelper.setKeepScreenOn(getActivity(), false);
                    enablePastButton();
                    enableUpcomingButton();

                    if (response.getError() == ResultStatus.TRANSACTION_LIST) {
                        // For FAIL, the reply data carries the message text shown in the
                        // empty-state view.
                        showViewState(ResultStatus.ON_SHOW_ERROR, response.getData().toString());
                    } else if (response.getError() == ResultStatus.SEARCH_RESULT) {
                        showViewState(ResultStatus.ON_SHOW_ERROR, response.getData().toString());
                    } else if (response.getError() == ResultStatus.FILTER_LIST) {
                        toggleFilterLoading(false);
                        // If the message equals the default error string, that string is shown.
                        // Otherwise the data itself is cast to String and shown. Either way the
                        // dialog uses the connection title.
                        if (response.getData().toString() != null
                                && response.getData().toString().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.default_error))) {
                            UiHelper.showErrorDialogSafely(binding.getRoot(),
                                    ViyaApp.getInstance().getString(R.string.default_error),
                                    getResources().getString(R.string.connection));
                        } else {
                            UiHelper.showErrorDialogSafely(binding.getRoot(),
                                    (String) response.getData(),
                                    getResources().getString(R.string.connection));
                        }
                    }

                    binding.itemsList.suppressLayout(false);
                    break;
                }

                case FAIL_400: {
                    UiHelper.setKeepScreenOn(getActivity(), false);
                    enablePastButton();
                    enableUpcomingButton();

                    // FAIL_400 differs from FAIL only for filter loads, where the dialog uses the
                    // information title instead of the connection title.
                    if (response.getError() == ResultStatus.TRANSACTION_LIST) {
                        showViewState(ResultStatus.ON_SHOW_ERROR, response.getData().toString());
                    } else if (response.getError() == ResultStatus.SEARCH_RESULT) {
                        showViewState(ResultStatus.ON_SHOW_ERROR, response.getData().toString());
                    } else if (response.getError() == ResultStatus.FILTER_LIST) {
                        toggleFilterLoading(false);
                        UiHelper.showErrorDialogSafely(binding.getRoot(),
                                response.getData().toString(),
                                getResources().getString(R.string.viya_information));
                    }

                    binding.itemsList.suppressLayout(false);
                    break;
                }

                case AUTH_FAIL: {
                    UiHelper.setKeepScreenOn(getActivity(), false);
                    // The tag of the failed request is passed back so the view model can repeat
                    // that call. The tab buttons stay as LOADING left them.
                    viewModel.getValue().retryAfterRefresh(response.getError());
                    binding.itemsList.suppressLayout(false);
                    break;
                }

                // Any other status shows the default error text for list and search loads,
                // whatever the reply data holds.
                default: {
                    UiHelper.setKeepScreenOn(getActivity(), false);
                    binding.itemsList.suppressLayout(false);
                    enablePastButton();
                    enableUpcomingButton();

                    if (response.getError() == ResultStatus.TRANSACTION_LIST) {
                        showViewState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getString(R.string.default_error));
                    } else if (response.getError() == ResultStatus.SEARCH_RESULT) {
                        showViewState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getString(R.string.default_error));
                    } else if (response.getError() == ResultStatus.FILTER_LIST) {
                        toggleFilterLoading(false);
                        if (response.getData().toString() != null
                                && response.getData().toString().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.default_error))) {
                            UiHelper.showErrorDialogSafely(binding.getRoot(),
                                    ViyaApp.getInstance().getString(R.string.default_error),
                                    getResources().getString(R.string.connection));
                        } else {
                            UiHelper.showErrorDialogSafely(binding.getRoot(),
                                    (String) response.getData(),
                                    getResources().getString(R.string.connection));
                        }
                    }
                }
            }
        });
    }

    // ---------------------------------------------------------------------
    // Helpers: UI State
    // ---------------------------------------------------------------------

    private void updatePagination() {
        // Example: a response pageNo of 3 gives lastPageIndex 2, so pages 0 to 2 exist. The value
        // is also stored in the static PaginationScrollListener.lastPage.
        PaginationScrollListener.lastPage = lastPageIndex = transactionsResponse.getPageNo() - 1;
        // Hides the footer spinner that loadMoreItems shows and clears isLoadingMore, so the
        // scroll listener can ask for the next page.
        binding.progressBar.setVisibility(View.GONE);
        isLoadingMore = false;
        // Only sets the flag. Tab switches, filter changes and pull-to-refresh clear it again.
        if (pageNumber == lastPageIndex) {
            isLastPage = true;
        }
    }

    private void enableUpcomingButton() {
        binding.titleText.setEnabled(true);
    }

    private void enablePastButton() {
        binding.subtitleText.setEnabled(true);
    }

    /**
     * Switches between three screen states. Each one writes visibility constants into three
     * view-model values that the layout binds to, and sets how far the search field accepts input.
     */
    private void showViewState(ResultStatus type, String message) {
        switch (type) {
            case ON_SHOW_ERROR:
            case ON_SHOW_NO_INTERNET:
                // In the error and no-internet states, the search field stays usable only if a
                // query or filter is active, so the user can still change or clear it.
                updateSearchFieldState();

                viewModel.getValue().pendingCount.setValue(View.GONE);
                viewModel.getValue().upcomingCount.setValue(View.VISIBLE);
                viewModel.getValue().totalCount.setValue(View.GONE);

                binding.emptyState.textError.setText(message);
                binding.progressBar.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                break;

            case ON_SHOW_DATA:
                binding.searchContainer.setClickable(true);
                binding.searchEdit.setFocusable(true);
                binding.searchEdit.setFocusableInTouchMode(true);

                viewModel.getValue().totalCount.setValue(View.GONE);
                viewModel.getValue().pendingCount.setValue(View.VISIBLE);
                viewModel.getValue().upcomingCount.setValue(View.GONE);

                binding.shimmerLayout.stopShimmer();
                break;

            case ON_SHOW_SHIMMER:
                // The search input is locked during loading so the query cannot change while a
                // request is in flight. ON_SHOW_DATA unlocks it again.
                binding.searchContainer.setClickable(false);
                binding.searchEdit.setClickable(false);
                binding.searchEdit.setFocusable(false);
                binding.searchEdit.setFocusableInTouchMode(false);

                viewModel.getValue().totalCount.setValue(View.VISIBLE);
                viewModel.getValue().pendingCount.setValue(View.GONE);
                viewModel.getValue().upcomingCount.setValue(View.GONE);

                binding.progressBar.setVisibility(View.GONE);
                binding.shimmerLayout.startShimmer();
                break;
        }
    }

    private void updateSearchFieldState() {
        // For example, searchQuery null and filterId 0 lock the field, while searchQuery "ab" or
        // filterId 12 keep it usable. An empty string counts the same as null.
        if ((searchQuery == null || searchQuery.equalsIgnoreCase("")) && filterId <= 0) {
            binding.searchContainer.setClickable(false);
            binding.searchEdit.setFocusable(false);
            binding.searchEdit.setFocusableInTouchMode(false);
        } else {
            binding.searchContainer.setClickable(true);
            binding.searchEdit.setFocusable(true);
            binding.searchEdit.setFocusableInTouchMode(true);
        }
    }

    /**
     * Swaps two view-model visibility values: pastCount is shown and filterCount hidden while the
     * course list loads, and the reverse otherwise.
     */
    private void toggleFilterLoading(boolean isLoading) {
        if (isLoading) {
            viewModel.getValue().pastCount.setValue(View.VISIBLE);
            viewModel.getValue().filterCount.setValue(View.INVISIBLE);
        } else {
            viewModel.getValue().pastCount.setValue(View.GONE);
            viewModel.getValue().filterCount.setValue(View.VISIBLE);
        }
    }

    private void resetSearch() {
        // clear selected states in filterList
        if (filterResponse != null && TextHelper.hasItems(filterResponse.getCourses())) {
            // Clearing the flags on the cached courses makes the dialog reopen with nothing
            // selected.
            for (CourseListResponse.Course filter : filterResponse.getCourses()) {
                filter.setCourseSelected(false);
            }
        }

        viewModel.getValue().cancelledCount.setValue(View.INVISIBLE);
        viewModel.getValue().completedCount.setValue(View.INVISIBLE);

        binding.searchEdit.clearFocus();
        // Clearing the text fires the TextWatcher. About a second later the debounced stream
        // delivers "", which sets searchQuery to "" and starts no load, because the text is under
        // three characters.
        binding.searchEdit.getText().clear();

        UiHelper.hideKeyboard(getActivity());

        // These are set after the text is cleared, so a loadBookings call made right after
        // resetSearch already sees no query and no filter.
        filterId = 0;
        searchQuery = null;
    }

    // ---------------------------------------------------------------------
    // Helpers: UI behaviors
    // ---------------------------------------------------------------------

    private void showPastBookings() {
        if (binding == null) return;

        // isFirstPage becomes false only after an adapter is created, so adapter is non-null
        // whenever this branch runs.
        if (!isFirstPage) {
            adapter.clearTransactions();
        }

        binding.refreshLayout.setRefreshing(false);
        isPullToRefresh = false;

        // The paging and filter state is reset so the first reply for the new tab takes the
        // first-page path and builds a fresh adapter.
        filterId = 0;
        isFirstPage = true;
        isLoadingMore = false;
        isLastPage = false;
        pageNumber = 0;

        binding.footerText.setText(ViyaApp.getInstance().getString(R.string.past_bookings));

        // In the past tab, titleText gets the filled style and medium font and subtitleText gets
        // the outline style. showUpcomingBookings applies the reverse.
        binding.titleText.setBackground(AppUtils.getDrawable2(R.drawable.btn_round_blue_background));
        binding.titleText.setTextColor(AppUtils.getColor2(R.color.white));
        Typeface mediumTypeface = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/Aktiv_grotesk_medium.ttf");
        binding.titleText.setTypeface(mediumTypeface);

        binding.subtitleText.setBackground(AppUtils.getDrawable2(R.drawable.btn_round_blue_stroke));
        binding.subtitleText.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue));
        Typeface regularTypeface = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/aktiv_grotesk_regular.ttf");
        binding.subtitleText.setTypeface(regularTypeface);

        // The request below uses the literal "past", while currentTab keeps the tab for later
        // paging, searches and detail navigation.
        currentTab = "past";
        bookingItems.clear();

        TransactionPageRequest req = new TransactionPageRequest();
        req.setType("past");
        req.setPageNo(0);
        viewModel.getValue().loadTransactions(req);
    }

    private void showUpcomingBookings() {
        if (binding == null) return;

        // Mirrors showPastBookings for the "upcoming" tab, with the button styles swapped.
        if (!isFirstPage) {
            adapter.clearTransactions();
        }

        isPullToRefresh = false;
        binding.refreshLayout.setRefreshing(false);

        filterId = 0;
        isFirstPage = true;
        isLoadingMore = false;
        isLastPage = false;
        pageNumber = 0;

        binding.footerText.setText(ViyaApp.getInstance().getString(R.string.upcoming_bookings));

        binding.subtitleText.setBackground(AppUtils.getDrawable2(R.drawable.btn_round_blue_background));
        binding.subtitleText.setTextColor(AppUtils.getColor2(R.color.white));
        Typeface mediumTypeface = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/Aktiv_grotesk_medium.ttf");
        binding.subtitleText.setTypeface(mediumTypeface);

        binding.titleText.setBackground(AppUtils.getDrawable2(R.drawable.btn_round_blue_stroke));
        binding.titleText.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue));
        Typeface regularTypeface = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/aktiv_grotesk_regular.ttf");
        binding.titleText.setTypeface(regularTypeface);

        // Setting this before the request means a reply handled in observeResponses sees the new
        // tab when it picks which button to disable.
        currentTab = "upcoming";
        bookingItems.clear();

        TransactionPageRequest req = new TransactionPageRequest();
        req.setType("upcoming");
        req.setPageNo(0);
        viewModel.getValue().loadTransactions(req);
    }

    // ---------------------------------------------------------------------
    // Filters / Search UI
    // ---------------------------------------------------------------------

    private void showFilterDialog(CourseListResponse response) {
        // Any dialog still open is dismissed first, so only one filter dialog exists at a time.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }

        // The dialog reports the picked course id back through onFilterSelected.
        filterDialog = new FilterDialog(getActivity(), response.getCourses(), this, "Transaction");
        // The transparent window background lets the dialog layout's own shape show.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(filterDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterDialog.show();
    }

    // ---------------------------------------------------------------------
    // Navigation
    // ---------------------------------------------------------------------

    private void openBookingDetail(String refId) {
        // Opens the golf member detail screen inside the home container with the reference id and
        // current tab.
        Fragment bookingDetailFragment = new GolfMemberTransactionDetailFragment();
        Bundle detailArgs = new Bundle();
        detailArgs.putString("Ref_Id", refId);
        detailArgs.putString("current_tab", currentTab);
        bookingDetailFragment.setArguments(detailArgs);

        FragmentNavigator.replaceFragment(getActivity(), bookingDetailFragment, R.id.home_container, 3);
    }

    // ---------------------------------------------------------------------
    // Other handlers / callbacks
    // ---------------------------------------------------------------------

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        // Losing focus changes nothing. Only gaining focus shows the view-model value bound to
        // completedCount.
        if (hasFocus) {
            viewModel.getValue().completedCount.setValue(View.VISIBLE);
        }
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Backspace on an empty search field resets the search and reloads
        if (keyCode == KeyEvent.KEYCODE_DEL && binding.searchEdit.getText().length() < 1) {
            // Backspace on an already empty field clears the query and reloads page 0. filterId is
            // kept, so a selected course is still applied.
            viewModel.getValue().cancelledCount.setValue(View.INVISIBLE);
            searchQuery = null;
            pageNumber = 0;
            loadBookings(0);
        }
        // Returning false lets the EditText still handle the key itself.
        return false;
    }

    private void onPullRefresh() {
        // Does nothing while the refresh layout is disabled. Otherwise page 0 is reloaded with the
        // current query and filter.
        if (binding.refreshLayout.isEnabled()) {
            isPullToRefresh = true;
            pageNumber = 0;
            isLastPage = false;
            loadBookings(0);
        }
    }

    // ---------------------------------------------------------------------
    // Search textwatcher
    // ---------------------------------------------------------------------

    private void setupSearch() {
        // Wires the search field, then starts the stream. Text changes pass through a one-second
        // debounce, are received on the main thread, and set searchQuery. The method ends by
        // showing the shimmer and asking the view model for the upcoming list.
        binding.searchEdit.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));

        binding.searchEdit.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));

        // Emit search text changes through an Observable
        Observable.<String>create(emitter -> watchSearchText(emitter))
                .debounce(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // no-op
                    }

                    @Override
                    public void onNext(String s) {
                        // Only text that stays unchanged for one second arrives here. Typing "gol"
                        // and then "golf" within a second delivers just "golf". Short text such as
                        // "go" is still stored, so later refreshes and page loads search with it.
                        searchQuery = s;

                        // Search only once more than two characters are typed
                        if (s != null && s.length() > 2) {
                            // For example, "abc" starts a page-0 search, while "ab" or an empty
                            // string starts none.
                            loadBookings(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // no-op
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                });

        // Initialize initial view
        showViewState(ResultStatus.ON_SHOW_SHIMMER, "");
        // The first load is left to the view model. The shimmer shown just above covers the list
        // until its reply arrives.
        viewModel.getValue().showUpcomingBookings();
    }

    // Forwards every change of the search text to the emitter
    private void watchSearchText(ObservableEmitter emitter) throws Exception {
        // Pushes each edit into the emitter before the debounce. The cancel control becomes
        // visible for any non-empty text and is hidden when the text is empty.
        binding.searchEdit.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 2) {
                    // With more than two characters, list layout is frozen until a reply branch in
                    // observeResponses releases it.
                    binding.itemsList.suppressLayout(true);
                }
                // Once the stream is disposed, further edits are no longer forwarded.
                if (!emitter.isDisposed()) {
                    emitter.onNext(s.toString());
                }

                if (TextHelper.isNonEmpty(s.toString())) {
                    viewModel.getValue().cancelledCount.setValue(View.VISIBLE);
                } else {
                    viewModel.getValue().cancelledCount.setValue(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // ---------------------------------------------------------------------
    // Pagination listener
    // ---------------------------------------------------------------------

    private void setupPagination() {
        // Loads the next page when the shared layout manager scrolls near the end.
        binding.itemsList.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return isLastPage;
            }

            @Override
            public boolean isLastPage() {
                return isLoadingMore;
            }

            @Override
            protected void loadMoreItems() {
                // A further page is requested only when pages remain and the last reply held at
                // least 10 rows. For example, with lastPageIndex 2, pageNumber 0 and 10 rows, page
                // 1 is requested and the footer spinner is shown. With only 9 rows, nothing is
                // requested.
                if (pageNumber < lastPageIndex
                        && transactionsResponse != null
                        && TextHelper.hasItems(transactionsResponse.getBookings())
                        && transactionsResponse.getBookings().size() > 9) {

                    isLoadingMore = true;
                    pageNumber++;
                    loadBookings(pageNumber);
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadBookings(int pageIndex) {
        // Page 0 clears the gathered rows and refreshes the adapter, so the old rows disappear
        // before the new reply arrives.
        if (pageIndex == 0) {
            bookingItems.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // A non-empty query or a positive filterId runs a search. For example, searchQuery null
        // with filterId 7 calls search(7, currentTab, pageIndex, null), while searchQuery "" with
        // filterId 0 takes the plain path.
        if ((searchQuery != null && !searchQuery.equalsIgnoreCase("")) || filterId > 0) {
            viewModel.getValue().search(filterId, currentTab, pageIndex, searchQuery);
        } else {
            // The screen is kept on only for plain loads. Every reply branch in observeResponses
            // turns it off again.
            UiHelper.setKeepScreenOn(getActivity(), true);

            TransactionPageRequest request = new TransactionPageRequest();
            request.setType(currentTab);
            request.setPageNo(pageIndex);
            viewModel.getValue().loadTransactions(request);
        }
    }

}
