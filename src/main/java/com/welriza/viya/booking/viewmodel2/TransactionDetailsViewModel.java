package com.welriza.viya.booking.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l;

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

/**
 * View model that loads void-transaction details and posts loading, result and failure states to
 * transactionDetails. Connectivity failures go to errorData instead.
 */
public class TransactionDetailsViewModel extends KoinViewModel {

    @Override
    public Koin getKoin() {
        return null;
    }


    public final l<Integer> titleResId = new l<>();
    public final l<Integer> subtitleResId = new l<>();
    public final l<Integer> messageResId = new l<>();

    public final l<Resource> transactionDetails = new l<>();
    public final l<StatusData> errorData = new l<>();
    public final l<String> titleData = new l<>();
    public final l<String> subtitleData = new l<>();
    public final l<Integer> counterData = new l<>();

    public io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();


    private Lazy<DineTransactionUseCase> repository = f.a.d.a.c(DineTransactionUseCase.class);

    public TransactionDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * The txn oid is taken from subtitleData, not from an argument, so that holder has to be
     * filled before a fetch or a refresh retry.
     */
    private void fetchTransactionDetails() {
        TxnOidHolder txnOidHolder = new TxnOidHolder();
        txnOidHolder.setTxnOid(subtitleData.f());
        getDisposables().c(repository.getValue()
                .getVoidTransactionDetails(txnOidHolder)
                .r(Schedulers.b())
                .l(io.reactivex.h.b.a.a())
                .f(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading state uses the same VOID_TRANSACTION_DETAILS tag as the
                        // success and failure paths, so observers can match all three to this
                        // request.
                        transactionDetails.p(Resource.loading(ResultStatus.VOID_TRANSACTION_DETAILS));
                    }
                })
                .p(new Consumer<Resource>() {
                    @Override
                    public void accept(Resource resource) throws Exception {
                        transactionDetails.p(resource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error becomes the generic retrofit_error text with the same tag.
                        // The throwable itself is not passed on.
                        transactionDetails.p(Resource.fail((ViyaApp.getInstance().getResources().getString(R.string.retrofit_error)),ResultStatus.VOID_TRANSACTION_DETAILS));
                    }
                }));
    }

    // Falls back to a fresh container when the field has been cleared
    private io.reactivex.disposables.a getDisposables() {
        io.reactivex.disposables.a result;
        if (disposables != null) {
            result = disposables;
        } else {
            result = new io.reactivex.disposables.a();
        }
        return result;
    }

    /**
     * Only Boolean.TRUE starts a fetch. Both false and null report NO_INTERNET with the
     * internet_check text.
     */
    private void onInternetChecked(Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            fetchTransactionDetails();
        } else {
            errorData.p(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }



    @Override
    public void onCleared() {
        // The null check keeps clearing from throwing when the field has been set to null.
        if (disposables != null && !disposables.i()) {
            disposables.h();
        }
        super.onCleared();
    }

    public LiveData<StatusData> getErrors() {
        return errorData;
    }

    public void checkInternet() {
        // The connectivity result goes to onInternetChecked, which either fetches or reports an
        // error.
        Disposable d = repository.getValue().checkConnectivity().o((isConnected) -> onInternetChecked(isConnected));
        getDisposables().c(d);
    }

    /**
     * The status decides what happens after a refresh. Only VOID_TRANSACTION_DETAILS retries the
     * fetch; any other status does nothing once refreshed. If auth is still valid, auth_fail is
     * posted with the caller's status.
     */
    public void refreshToken(final ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), getDisposables(), new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                transactionDetails.p(Resource.fail((ViyaApp.getInstance().getResources().getString(R.string.auth_fail)), status));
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
