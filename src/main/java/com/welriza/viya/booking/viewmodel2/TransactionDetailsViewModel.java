/*
 * Loads void-transaction details for one screen and publishes them through LiveData. checkInternet
 * asks the injected DineTransactionUseCase for connectivity. A true result runs
 * fetchTransactionDetails, and any other result posts a NO_INTERNET StatusData to errorData.
 * fetchTransactionDetails sends the value held in subtitleData as the transaction oid and moves
 * transactionDetails from loading to either the result or a failure. refreshToken lets a caller
 * re-run that fetch once a token refresh succeeds, and every subscription is collected in
 * disposables until onCleared disposes it.
 */
package com.welriza.viya.booking.viewmodel2;

import org.koin.java.KoinJavaComponent;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.model.payment.TxnOidHolder;
import com.welriza.viya.dine.receipt.DineTransactionUseCase;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

import org.koin.core.Koin;

public class TransactionDetailsViewModel extends KoinViewModel {

    @Override
    public Koin getKoin() {
        return null;
    }


    public final MutableLiveData<Integer> titleResId = new MutableLiveData<>();
    public final MutableLiveData<Integer> subtitleResId = new MutableLiveData<>();
    public final MutableLiveData<Integer> messageResId = new MutableLiveData<>();

    /**
     * Every value posted here by this class is tagged VOID_TRANSACTION_DETAILS, except auth
     * failures from refreshToken, which carry the caller's status.
     */
    public final MutableLiveData<Resource> transactionDetails = new MutableLiveData<>();
    public final MutableLiveData<StatusData> errorData = new MutableLiveData<>();
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<String> subtitleData = new MutableLiveData<>();
    public final MutableLiveData<Integer> counterData = new MutableLiveData<>();

    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();


    /**
     * The use case is resolved through Koin on the first repository.getValue() call, not when the
     * view model is built.
     */
    private Lazy<DineTransactionUseCase> repository = KoinJavaComponent.inject(DineTransactionUseCase.class);

    public TransactionDetailsViewModel(Application application) {
        super(application);
    }

    private void fetchTransactionDetails() {
        TxnOidHolder txnOidHolder = new TxnOidHolder();
        // subtitleData must already hold the transaction oid. If it was never set, getValue()
        // returns null and the request goes out with a null oid.
        txnOidHolder.setTxnOid(subtitleData.getValue());
        getDisposables().add(repository.getValue()
                .getVoidTransactionDetails(txnOidHolder)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        transactionDetails.setValue(Resource.loading(ResultStatus.VOID_TRANSACTION_DETAILS));
                    }
                })
                .subscribe(new Consumer<Resource>() {
                    @Override
                    public void accept(Resource resource) throws Exception {
                        transactionDetails.setValue(resource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error becomes the same generic retrofit_error message, and the
                        // throwable's own message is dropped.
                        transactionDetails.setValue(Resource.fail((ViyaApp.getInstance().getResources().getString(R.string.retrofit_error)),ResultStatus.VOID_TRANSACTION_DETAILS));
                    }
                }));
    }

    // Falls back to a fresh container when the field has been cleared
    private io.reactivex.disposables.CompositeDisposable getDisposables() {
        io.reactivex.disposables.CompositeDisposable result;
        if (disposables != null) {
            result = disposables;
        } else {
            result = new io.reactivex.disposables.CompositeDisposable();
        }
        return result;
    }

    private void onInternetChecked(Boolean isConnected) throws Exception {
        // A null result is handled like false because Boolean.TRUE.equals(null) is false.
        if (Boolean.TRUE.equals(isConnected)) {
            fetchTransactionDetails();
        } else {
            // The no-connection case goes to errorData, exposed by getErrors, instead of
            // transactionDetails, so a screen must observe both.
            errorData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }



    @Override
    public void onCleared() {
        // Disposing cancels every request still in flight. The isDisposed check skips the call
        // when the container was already disposed.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    public LiveData<StatusData> getErrors() {
        return errorData;
    }

    public void checkInternet() {
        // No scheduler is applied here, so onInternetChecked runs on whatever thread
        // checkConnectivity emits on.
        Disposable d = repository.getValue().checkConnectivity().subscribe((isConnected) -> onInternetChecked(isConnected));
        getDisposables().add(d);
    }

    /**
     * When onAuthValid is called, transactionDetails gets an auth_fail failure tagged with the
     * caller's status. When onAuthRefreshed is called, the fetch is retried, but only for
     * VOID_TRANSACTION_DETAILS; any other status is ignored.
     */
    public void refreshToken(final ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), getDisposables(), new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                transactionDetails.setValue(Resource.fail((ViyaApp.getInstance().getResources().getString(R.string.auth_fail)), status));
            }

            @Override
            public void onAuthRefreshed() {
                if (status == ResultStatus.VOID_TRANSACTION_DETAILS) {
                    fetchTransactionDetails();
                }
            }
        });
    }

    public LiveData<Resource> getTransactionDetails() {
        return transactionDetails;
    }
}
