/*
 * Backs a transaction list screen with upcoming and past tabs by paging through transactions,
 * loading filter options and running filtered searches. Each request's loading state, result or
 * failure goes to transactionResult, and UI events and no-internet notices go to messageLiveData.
 * Each request first waits for a network-availability check and makes the remote call only when
 * that check reports true. The current tab, page and search inputs are kept in fields so
 * retryAfterRefresh can rebuild and resend the last request after a token refresh. Switching tabs
 * clears pending subscriptions, and onCleared disposes them all.
 */
package com.welriza.viya.addplayers.model;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.transactions.golf.data.model.GolfTransactionListRequest;
import com.welriza.viya.transactions.golf.data.model.SearchRequest;
import com.welriza.viya.transactions.golf.data.model.TransactionPageRequest;
import com.welriza.viya.transactions.golf.usecase.GolfTransactionRemoteUseCase;
import com.welriza.viya.helpers.AppLogger;
import com.wasl.viya.app.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

public class TransactionListViewModel extends KoinViewModel {

    /**
     * Shared by the list, filter and search requests; loading and failure values carry
     * TRANSACTION_LIST, FILTER_LIST or SEARCH_RESULT so the observer can tell them apart.
     */
    public MutableLiveData<Resource> transactionResult = new MutableLiveData<>();
    public MutableLiveData<StatusData> messageLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> totalCount = new MutableLiveData<>();
    public MutableLiveData<Integer> pendingCount = new MutableLiveData<>();
    public MutableLiveData<Integer> completedCount = new MutableLiveData<>();
    public MutableLiveData<Integer> cancelledCount = new MutableLiveData<>();
    public MutableLiveData<Integer> upcomingCount = new MutableLiveData<>();
    public MutableLiveData<Integer> pastCount = new MutableLiveData<>();
    public MutableLiveData<Integer> filterCount = new MutableLiveData<>();

    /**
     * All subscriptions go here; clear() on a tab switch and dispose() in onCleared act on the
     * same composite.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Resolved through Koin on the first getValue(), so the remote use case is created only when a
     * request is made.
     */
    private Lazy<GolfTransactionRemoteUseCase> bookingApi = org.koin.java.KoinJavaComponent.inject(GolfTransactionRemoteUseCase.class);
    /**
     * Starts as "upcoming"; the tab methods and search replace it, and retryAfterRefresh sends it
     * as the request type.
     */
    private String bookingTab = "upcoming";
    /**
     * The next three fields and searchQuery hold the last search inputs, and pageOffset holds the
     * last list page number; all are read only by retryAfterRefresh.
     */
    private int searchId;
    private int searchLimit;
    private int pageOffset;
    private String searchQuery;

    public TransactionListViewModel(Application application) {
        super(application);
    }

    private CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    /**
     * For TRANSACTION_LIST a new TransactionPageRequest is built from just pageOffset and
     * bookingTab, so no other setting of the original request is carried over. FILTER_LIST and
     * SEARCH_RESULT rerun with the stored values. If the callback reports onAuthValid, an
     * auth_fail failure is posted under the given status.
     */
    public void retryAfterRefresh(ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), getDisposables(), new AuthRefreshCallback() {
            @Override
            public void onAuthRefreshed() {
                // Proceed with retry
                if (status == ResultStatus.TRANSACTION_LIST) {
                    TransactionPageRequest fetchRequest = new TransactionPageRequest();
                    fetchRequest.setPageNo(pageOffset);
                    fetchRequest.setType(bookingTab);
                    loadTransactions(fetchRequest);
                } else if (status == ResultStatus.FILTER_LIST) {
                    loadFilters();
                } else if (status == ResultStatus.SEARCH_RESULT) {
                    search(searchId, bookingTab, searchLimit, searchQuery);
                }
            }

            @Override
            public void onAuthValid() {
                // Show auth fail UI
                transactionResult.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }
        });
    }

    /**
     * The click handlers only post an event with an empty message for the observing screen to act
     * on.
     */
    public void onCancelClick() {
        messageLiveData.setValue(new StatusData(ResultStatus.CANCEL_CLICK, ""));
    }

    public void onCloseIconClick() {
        messageLiveData.setValue(new StatusData(ResultStatus.CLK_CNCL_ICN, ""));
    }

    public void onFilterClick() {
        messageLiveData.setValue(new StatusData(ResultStatus.CLICK_FILTER, ""));
    }

    /**
     * Disposing, not clearing, makes any later add disposed at once, so no request can start after
     * the view model is cleared.
     */
    @Override
    public void onCleared() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    public LiveData<Resource> getTransactionLiveData() {
        return transactionResult;
    }

    /**
     * clear() cancels in-flight requests, so a response for the previous tab cannot arrive after
     * the switch; unlike dispose(), it leaves the composite usable for the next load.
     */
    public void showPastBookings() {
        disposables.clear();
        messageLiveData.setValue(new StatusData(ResultStatus.CLK_PAST_BOOKING, ""));
        bookingTab = "past";
    }

    public void showUpcomingBookings() {
        disposables.clear();
        messageLiveData.setValue(new StatusData(ResultStatus.CLK_UP_COMING, ""));
        bookingTab = "upcoming";
    }

    /**
     * Loads the filter options; onFilterNetworkChecked runs the fetch only when the check emits
     * true.
     */
    public void loadFilters() {
        disposables.add(
                bookingApi.getValue().isNetworkAvailable()
                        .subscribe(hasInternet -> onFilterNetworkChecked(hasInternet))
        );
    }

    private void onFilterNetworkChecked(Boolean hasInternet) throws Exception {
        // A null emission counts as no network, because of Boolean.TRUE.equals.
        if (Boolean.TRUE.equals(hasInternet)) {
            fetchFilters();
        } else {
            messageLiveData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * Runs on the io scheduler and is delivered on the main thread; any error becomes a
     * retrofit_error failure tagged FILTER_LIST.
     */
    private void fetchFilters() {
        disposables.add(
                bookingApi.getValue().getFilterList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> transactionResult.setValue(Resource.loading(ResultStatus.FILTER_LIST)))
                        .subscribe(resource -> {
                            transactionResult.setValue(resource);
                        }, throwable -> transactionResult.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.FILTER_LIST)))
        );
    }

    /**
     * Stores all four inputs for retry, which also makes bookingStatus the current tab. A positive
     * filterBy is sent as its decimal string and anything else as a null filter: 3 sends "3",
     * while 0 or -1 sends null. limit is sent as the page number and bookingStatus as the type,
     * and both parts go in one GolfTransactionListRequest.
     */
    public void search(int filterBy, String bookingStatus, int limit, String searchString) {

        bookingTab = bookingStatus;
        searchId = filterBy;
        searchLimit = limit;
        searchQuery = searchString;

        String filterValue = null;
        if (filterBy > 0) {

            try {
                filterValue = String.valueOf(filterBy);
            } catch (Exception ex) {
                AppLogger.error(TransactionListViewModel.class.getSimpleName(), ex.getMessage());
                com.welriza.viya.util.firebase.AnalyticsLogger.log(ex.getMessage());
                com.welriza.viya.util.firebase.AnalyticsLogger.recordException(ex);
            }
        }

        SearchRequest searchRequest = new SearchRequest();
        searchRequest.setFilter(filterValue);
        searchRequest.setSearchField(searchString);

        TransactionPageRequest transactionPageRequest = new TransactionPageRequest();
        transactionPageRequest.setPageNo(limit);
        transactionPageRequest.setType(bookingStatus);

        GolfTransactionListRequest golfTransactionListRequest = new GolfTransactionListRequest(searchRequest, transactionPageRequest);
        disposables.add(
                bookingApi.getValue().isNetworkAvailable()
                        .subscribe(hasInternet -> onSearchNetworkChecked(golfTransactionListRequest, hasInternet))
        );
    }

    private void onSearchNetworkChecked(GolfTransactionListRequest golfTransactionListRequest, Boolean hasInternet) throws Exception {
        if (Boolean.TRUE.equals(hasInternet)) {
            searchResults(golfTransactionListRequest);
        } else {
            messageLiveData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * Reads the page number from the nested page request so that only a first-page search (pageNo
     * 0) posts a loading state; for pageNo 1 or higher, observers receive only the result or
     * failure.
     */
    private void searchResults(GolfTransactionListRequest golfTransactionListRequest) {

        final int pageNo = golfTransactionListRequest.getGolfTransactionListReq().getPageNo();

        disposables.add(
                bookingApi.getValue().searchTransactions(golfTransactionListRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            if (pageNo == 0)
                                transactionResult.setValue(Resource.loading(ResultStatus.SEARCH_RESULT));
                        })
                        .subscribe(resource -> {
                            transactionResult.setValue(resource);
                        }, throwable -> transactionResult.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.SEARCH_RESULT)))
        );
    }

    public void loadTransactions(TransactionPageRequest transactionPageRequest) {
        // The page number is recorded before the network check, so a retry after a token refresh
        // asks for the same page even if this attempt never ran.
        pageOffset = transactionPageRequest.getPageNo();
        disposables.add(
                bookingApi.getValue().isNetworkAvailable()
                        .subscribe(hasInternet -> onTransactionNetworkChecked(transactionPageRequest, hasInternet))
        );
    }

    private void onTransactionNetworkChecked(TransactionPageRequest transactionPageRequest, Boolean hasInternet) throws Exception {
        if (Boolean.TRUE.equals(hasInternet)) {
            fetchTransactions(transactionPageRequest);
        } else {
            messageLiveData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * Uses the same paging rule as searchResults: pageNo 0 posts loading first, while pageNo 2
     * posts only the outcome. Errors become retrofit_error failures tagged TRANSACTION_LIST.
     */
    private void fetchTransactions(TransactionPageRequest transactionPageRequest) {
        final int pageNo = transactionPageRequest.getPageNo();
        disposables.add(
                bookingApi.getValue().getTransactionList(transactionPageRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            if (pageNo == 0)
                                transactionResult.setValue(Resource.loading(ResultStatus.TRANSACTION_LIST));
                        })
                        .subscribe(resource -> {
                            transactionResult.setValue(resource);
                        }, throwable -> transactionResult.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.TRANSACTION_LIST)))
        );
    }

    /**
     * Exposes the event channel as read-only LiveData, so observers cannot post to it.
     */
    public LiveData<StatusData> getMessageLiveData() {
        return messageLiveData;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }
}
