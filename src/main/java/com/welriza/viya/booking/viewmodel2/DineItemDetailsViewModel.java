/*
 * Loads the dine items of one transaction: loadDineItems checks connectivity, then fetches item
 * details for the id held in txnOid on the io scheduler, with results delivered on the main
 * thread. Loading, success and failure go to resultLiveData, all tagged DINE_ITEM_DETAILS, while
 * an offline check is reported on actionLiveData instead. All subscriptions share one lazily
 * created CompositeDisposable that onCleared disposes, and refreshTokenAndRetry replays only the
 * item-details fetch.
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
import com.welriza.viya.model.payment.TxnRefRequest;
import com.welriza.viya.dine.receipt.DineTransactionUseCase;
import com.wasl.viya.app.R;

import kotlin.Lazy;

/**
 * Loads one dine item's details by the id in txnOid, with a connectivity check and a
 * token-refresh retry.
 */
public class DineItemDetailsViewModel extends KoinViewModel {
    public final MutableLiveData<Resource> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<StatusData> actionLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> loaderVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> orderId = new MutableLiveData<>();
    public final MutableLiveData<String> cancelButtonText = new MutableLiveData<>();
    /**
     * Transaction id read by fetchDineItemDetails; it needs a value before loadDineItems or a
     * retry runs.
     */
    public final MutableLiveData<Integer> txnOid = new MutableLiveData<>();
    public final MutableLiveData<Integer> contentVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> listVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> emptyVisibility = new MutableLiveData<>();

    public io.reactivex.disposables.CompositeDisposable disposables;
    private Lazy<DineTransactionUseCase> serviceLazy;

    /**
     * Created on first use; onCleared() relies on it staying null until then.
     */
    private io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    public LiveData<Resource> getResults() {
        return resultLiveData;
    }

    public LiveData<StatusData> getActionEvents() {
        return actionLiveData;
    }

    public DineItemDetailsViewModel(Application application) {
        super(application);
        serviceLazy = KoinJavaComponent.inject(DineTransactionUseCase.class);
    }

    /**
     * Touches the container only if getDisposables() created one; super.onCleared() runs last in every
     * case.
     */
    @Override
    public void onCleared() {
        io.reactivex.disposables.CompositeDisposable current = disposables;
        if (current != null && !current.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * The connectivity subscription sets no schedulers, so onNetworkResult runs on whatever thread
     * checkConnectivity emits on.
     */
    public void loadDineItems() {
        getDisposables().add(serviceLazy.getValue().checkConnectivity().subscribe(aBoolean -> onNetworkResult(aBoolean)));
    }

    /**
     * A null emission counts as offline; the NO_INTERNET StatusData goes to actionLiveData, so
     * observers of getResults() receive nothing for this case.
     */
    private void onNetworkResult(Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            fetchDineItemDetails();
        } else {
            String errorMsg = ViyaApp.getInstance().getString(R.string.internet_check);
            actionLiveData.setValue(new StatusData(ResultStatus.NO_INTERNET, errorMsg));
        }
    }

    private void fetchDineItemDetails() {
        TxnRefRequest txnRefRequest = new TxnRefRequest();
        // String.valueOf takes the Integer as an Object: 42 becomes "42", and an unset txnOid
        // becomes the text "null".
        txnRefRequest.setTxnOid(String.valueOf(txnOid.getValue()));
        getDisposables().add(serviceLazy.getValue().getDineItemDetails(txnRefRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultLiveData.setValue(Resource.loading(ResultStatus.DINE_ITEM_DETAILS)))
                .subscribe(resource -> resultLiveData.setValue(resource), throwable -> {
                    resultLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.DINE_ITEM_DETAILS));
                }));
    }

    /**
     * status must be non-null for the switch; onAuthValid posts an auth_fail failure tagged with
     * status, and after a refresh only DINE_ITEM_DETAILS is refetched, directly and without a
     * connectivity check.
     */
    public void refreshTokenAndRetry(ResultStatus status) {
        // Refreshes the auth token, then retries the request identified by status
        new TokenRefresher(ViyaApp.getInstance(), getDisposables(), new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                resultLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                switch (status) {
                    case DINE_ITEM_DETAILS:
                        fetchDineItemDetails();
                        break;
                }
            }
        });
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }
}
