/*
 * Loads the list of dine transactions for a screen and, on an auth retry, the details of one
 * transaction. checkNetworkThenLoad stores the paging request in pendingRequest and checks
 * connectivity through the injected DineTransactionUseCase. When connected, it fetches the list,
 * and transactionList receives a loading state, then the data or a retrofit_error failure tagged
 * DINE_TRANSACTION_LIST. With no connection, a NO_INTERNET status goes to message.
 * retryAfterAuthError reruns either the list request from pendingRequest or the details request
 * from txnOid. Both write into the same transactionList, so observers tell them apart by status
 * tag.
 */
package com.welriza.viya.booking.viewmodel2;

import org.koin.java.KoinJavaComponent;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

public class DineTransactionViewModel extends KoinViewModel {

    public final MutableLiveData<Resource> transactionList = new MutableLiveData<>();
    public final MutableLiveData<StatusData> message = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> shimmerVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> dataVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> orderId = new MutableLiveData<>();
    /**
     * Transaction id read by fetchItemDetails; set it before a DINE_ITEM_DETAILS retry, otherwise
     * the request carries a null id.
     */
    public final MutableLiveData<String> txnOid = new MutableLiveData<>();

    /**
     * Every method calls add on this field directly, so it must stay non-null while requests can
     * still start.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    private Lazy<DineTransactionUseCase> repository = KoinJavaComponent.inject(DineTransactionUseCase.class);


    /**
     * Last paging request given to checkNetworkThenLoad, replayed by a DINE_TRANSACTION_LIST
     * retry; it is null until the first load.
     */
    PagedResponse pendingRequest;

    public DineTransactionViewModel(Application application) {
        super(application);
    }

    public void checkNetworkThenLoad(PagedResponse request) {
        // Stored before the connectivity check, so a later auth retry reuses the same page even if
        // this attempt never reaches the server.
        pendingRequest = request;

        Disposable d = repository.getValue().checkConnectivity()
                .subscribe(connected -> onNetworkChecked(request, connected));

        disposables.add(d);
    }

    private void onNetworkChecked(PagedResponse request, Boolean connected) throws Exception {
        // A null connectivity result counts as not connected, so only an explicit true starts the
        // list request.
        if (Boolean.TRUE.equals(connected)) {
            fetchTransactionList(request);
        } else {
            message.setValue(new StatusData(ResultStatus.NO_INTERNET,
                    ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }


    private void fetchTransactionList(PagedResponse request) {

        disposables.add(
                repository.getValue()
                        .getDineTransactionList(request)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> transactionList.setValue(Resource.loading(ResultStatus.DINE_TRANSACTION_LIST)))
                        .subscribe(resource -> transactionList.setValue(resource), throwable -> {
                            // Every error becomes a retrofit_error failure tagged
                            // DINE_TRANSACTION_LIST; the throwable is dropped.
                            transactionList.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.DINE_TRANSACTION_LIST));
                        })
        );
    }

    @Override
    public Koin getKoin() {
        return null;
    }

    @Override
    public void onCleared() {

        // Disposing stops outstanding requests so none can write transactionList after clearing;
        // later adds to the disposed container are disposed immediately.
        if (disposables!= null && !disposables.isDisposed()){
            disposables.dispose();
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
     * TokenRefresher gets the shared container and reports back through the callback; the
     * resourceName the caller passes decides which request is rerun after a refresh.
     */
    public void retryAfterAuthError(ResultStatus resourceName) {

        new TokenRefresher(
                ViyaApp.getInstance(),
                disposables,
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        // With a valid token nothing is retried; an auth_fail failure tagged with
                        // the failed resource goes into transactionList.
                        transactionList.setValue(Resource.fail(
                                ViyaApp.getInstance().getResources().getString(R.string.auth_fail),
                                resourceName));
                    }

                    @Override
                    public void onAuthRefreshed() {
                        // Statuses other than the two cases below match nothing, so no request is
                        // rerun for them.
                        switch (resourceName) {

                            case DINE_TRANSACTION_LIST:
                                 // Replays the request saved by checkNetworkThenLoad directly,
                                 // without a new connectivity check.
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
     * Reached only through an auth retry; it shares transactionList with the list request but tags
     * its loading and failure states DINE_ITEM_DETAILS.
     */
    private void fetchItemDetails() {

        TxnRefRequest request =new TxnRefRequest();
        request.setTxnOid(txnOid.getValue());

        disposables.add(
                repository.getValue()
                        .getDineItemDetails(request)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> transactionList.setValue(Resource.loading(ResultStatus.DINE_ITEM_DETAILS)))
                        .subscribe(resource -> transactionList.setValue(resource), throwable -> {
                            transactionList.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.DINE_ITEM_DETAILS));
                        })
        );

    }


}
