package com.welriza.viya.booking.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.dine.receipt.DineTransactionUseCase;
import com.welriza.viya.model.payment.PagedResponse;
import com.welriza.viya.model.payment.TxnRefRequest;
import com.wasl.viya.app.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

import org.koin.core.Koin;

/**
 * Loads the dine transaction list and, after a token refresh, item details. Both kinds of result
 * go through transactionList and are told apart by their ResultStatus tag.
 */
public class DineTransactionViewModel extends KoinViewModel {

    public final l<Resource> transactionList = new l<>();
    public final l<StatusData> message = new l<>();
    public final l<Integer> itemCount = new l<>();
    public final l<Integer> pageIndex = new l<>();
    public final l<Integer> totalCount = new l<>();
    public final l<String> title = new l<>();
    public final l<String> subtitle = new l<>();

    public CompositeDisposable disposables = new CompositeDisposable();

    private Lazy<DineTransactionUseCase> repository = f.a.d.a.c(DineTransactionUseCase.class);


    /**
     * Holds the last request passed to checkNetworkThenLoad so it can be replayed after a token
     * refresh. It is null until that method has run.
     */
    PagedResponse pendingRequest;

    public DineTransactionViewModel(Application application) {
        super(application);
    }

    public void checkNetworkThenLoad(PagedResponse request) {
        // Stored before the network check, so a request made while offline can still be replayed
        // by retryAfterAuthError.
        pendingRequest = request;

        Disposable d = repository.getValue().isNetworkAvailable()
                .o(connected -> onNetworkChecked(request, connected));

        disposables.c(d);
    }

    private void onNetworkChecked(PagedResponse request, Boolean connected) throws Exception {
        // A null result counts as offline. Only an explicit true starts the fetch.
        if (Boolean.TRUE.equals(connected)) {
            fetchTransactionList(request);
        } else {
            message.p(new StatusData(ResultStatus.NO_INTERNET,
                    ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }


    private void fetchTransactionList(PagedResponse request) {

        // Loading, success and failure are all reported on transactionList tagged
        // DINE_TRANSACTION_LIST. Any error becomes the generic retrofit_error text, so the
        // observer never sees the cause.
        disposables.c(
                repository.getValue()
                        .getDineTransactionList(request)
                        .r(Schedulers.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(disposable -> transactionList.p(Resource.loading(ResultStatus.DINE_TRANSACTION_LIST)))
                        .p(resource -> transactionList.p(resource), throwable -> {
                            transactionList.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.DINE_TRANSACTION_LIST));
                        })
        );
    }

    @Override
    public Koin getKoin() {
        return null;
    }

    @Override
    public void onCleared() {

        if (disposables!= null && !disposables.isDisposed()){
            disposables.h();
        }

        super.onCleared();
    }

    public LiveData<Resource> getTransactionList() {
        return transactionList;
    }

    public LiveData<StatusData> getMessage() {
        return message;
    }


    /**
     * Called after an auth failure tagged resourceName. A replay goes straight to the fetch
     * without a new network check.
     */
    public void retryAfterAuthError(ResultStatus resourceName) {

        new TokenRefresher(
                ViyaApp.getInstance(),
                disposables,
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        // A still-valid token means a refresh cannot help, so the failure is
                        // reported as auth_fail under the caller's tag.
                        transactionList.p(Resource.fail(
                                ViyaApp.getInstance().getResources().getString(R.string.auth_fail),
                                resourceName));
                    }

                    @Override
                    public void onAuthRefreshed() {
                        // Statuses other than the two below are ignored and nothing is reported.
                        switch (resourceName) {

                            case DINE_TRANSACTION_LIST:
                                 fetchTransactionList(pendingRequest);
                                 break;
                            case DINE_ITEM_DETAILS:
                            fetchItemDetails();
                            break;

                        }
                    }
                });
    }

    /**
     * Only reached from the auth-refresh retry. Subtitle supplies the transaction reference, and
     * the result lands in transactionList tagged DINE_ITEM_DETAILS.
     */
    private void fetchItemDetails() {

        TxnRefRequest request =new TxnRefRequest();
        request.setTxnRef(subtitle.f());

        disposables.c(
                repository.getValue()
                        .getDineItemDetails(request)
                        .r(Schedulers.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(disposable -> transactionList.p(Resource.loading(ResultStatus.DINE_ITEM_DETAILS)))
                        .p(resource -> transactionList.p(resource), throwable -> {
                            transactionList.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.DINE_ITEM_DETAILS));
                        })
        );

    }


}
