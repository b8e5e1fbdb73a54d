/*
 * Loads the details of one dine transaction for a screen and exposes them as LiveData.
 * checkNetworkThenFetch asks the injected DineTransactionUseCase for connectivity. When connected,
 * fetchItemDetails sends itemId as the transaction id and publishes a loading state, then either
 * the returned resource or a retrofit_error failure, into itemDetails. Without a connection, a
 * NO_INTERNET status with the internet_check text goes to message instead. After an authentication
 * error, retryAfterAuthError reruns the fetch once a token refresh is reported. The emit methods
 * push click events to the same message stream, and every subscription sits in one container that
 * onCleared disposes.
 */
package com.welriza.viya.booking.viewmodel2;

import org.koin.java.KoinJavaComponent;

import android.app.Application;
import android.view.View;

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
import com.welriza.viya.model.payment.TxnRefRequest;
import com.wasl.viya.app.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

import org.koin.core.Koin;

public class DineItemViewModel extends KoinViewModel {

    public final MutableLiveData<Integer> visibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> quantity = new MutableLiveData<>();
    public final MutableLiveData<Integer> amount = new MutableLiveData<>();
    public final MutableLiveData<Resource> itemDetails = new MutableLiveData<>();
    public final MutableLiveData<StatusData> message=new MutableLiveData<>();
    public final MutableLiveData<String> note=new MutableLiveData<>();
    public final MutableLiveData<Integer> itemId=new MutableLiveData<>();
    public final MutableLiveData<String> errorText = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> networkAvailable = new MutableLiveData<>();
    public final MutableLiveData<Integer> shimmerVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> dataVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> viewAllVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> viewAllText = new MutableLiveData<>();
    /**
     * Holds every subscription started here so that onCleared can stop them together; it is public
     * and not final, so outside code can replace it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Resolved through Koin on the first getValue(), so the use case is looked up only when the
     * first request is made.
     */
    private Lazy<DineTransactionUseCase> repository = KoinJavaComponent.inject(DineTransactionUseCase.class);


    public DineItemViewModel(Application application) {
        super(application);
        // Only visibility gets a starting value; every other LiveData here holds null until
        // something sets it.
        visibility.setValue(View.GONE);
    }

    // falls back to a new, untracked container when the field is null
    private CompositeDisposable getDisposables() {
        return disposables != null ? disposables : new CompositeDisposable();
    }

    /**
     * Set itemId before calling this, because fetchItemDetails reads it once the connectivity
     * result arrives in onNetworkChecked.
     */
    public void checkNetworkThenFetch() {
        Disposable d = repository.getValue().checkConnectivity()
                .subscribe(this::onNetworkChecked);

        getDisposables().add(d);
    }


    private void onNetworkChecked(Boolean connected) throws Exception {
        // Boolean.TRUE.equals treats a null result the same as false, so only an explicit true
        // starts the fetch.
        if (Boolean.TRUE.equals(connected)) {
            fetchItemDetails();
        } else {
            message.setValue(new StatusData(ResultStatus.NO_INTERNET,
                    ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }


    @Override
    public Koin getKoin() {
        return null;
    }

    @Override
    public void onCleared() {

        // Disposing cancels pending requests so that no callback writes LiveData after clearing;
        // anything added to a disposed CompositeDisposable later is disposed at once.
        if (disposables!= null && !disposables.isDisposed()){
            disposables.dispose();
        }

        super.onCleared();
    }

    public LiveData<StatusData> getMessage(){
        return message;
    }

    private void fetchItemDetails() {
        TxnRefRequest request = new TxnRefRequest();
        // String.valueOf turns the Integer into decimal text, for example 42 becomes "42"; an
        // itemId that was never set becomes the text "null".
        request.setTxnOid(String.valueOf(itemId.getValue()));

        getDisposables().add(
                repository.getValue()
                        .getDineItemDetails(request)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> itemDetails.setValue(Resource.loading(ResultStatus.DINE_ITEM_DETAILS)))
                        .subscribe(resource -> {
                            itemDetails.setValue(resource);
                        }, throwable -> {
                            // Every error is replaced by a generic retrofit_error failure tagged
                            // DINE_ITEM_DETAILS; the throwable itself is not passed on.
                            itemDetails.setValue(Resource.fail(
                                    ViyaApp.getInstance().getResources().getString(R.string.retrofit_error),
                                    ResultStatus.DINE_ITEM_DETAILS
                            ));
                        })
        );
    }

    /**
     * Passes the shared container to TokenRefresher, which answers through one of the two
     * callbacks; resourceName names the failed request and decides what is rerun.
     */
    public void retryAfterAuthError(ResultStatus resourceName) {

        new TokenRefresher(
                ViyaApp.getInstance(),
                getDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                       // When the token is reported valid, nothing is retried; an auth_fail
                       // failure tagged with resourceName is published instead.
                       itemDetails.setValue(Resource.fail(
                                ViyaApp.getInstance().getResources().getString(R.string.auth_fail),
                                resourceName));
                    }

                    @Override
                    public void onAuthRefreshed() {
                        // Only DINE_ITEM_DETAILS is rerun here; any other status is ignored after
                        // a refresh.
                        if (resourceName == ResultStatus.DINE_ITEM_DETAILS) {
                            fetchItemDetails();
                        }

                    }
                });
    }

    public void emitBookTableDetails() {
        // Posts only a status with empty text; the same message stream also carries NO_INTERNET.
        message.setValue(new StatusData(ResultStatus.BOOK_TABLE_DETAILS, ""));
    }

    public void emitClickPay() {
        message.setValue(new StatusData(ResultStatus.CLICK_PAY, ""));
    }

    public LiveData<Resource> getItemDetails() {
        return itemDetails;
    }
}
