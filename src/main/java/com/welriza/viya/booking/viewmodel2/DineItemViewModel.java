package com.welriza.viya.booking.viewmodel2;

import android.app.Application;
import android.view.View;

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
import com.welriza.viya.model.payment.TxnRefRequest;
import com.wasl.viya.app.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

import org.koin.core.Koin;

/**
 * Loads details for one dine item by itemId. It also emits booking and payment click events as
 * StatusData with an empty text.
 */
public class DineItemViewModel extends KoinViewModel {

    public final l<Integer> visibility = new l<>();
    public final l<Integer> quantity = new l<>();
    public final l<Integer> amount = new l<>();
    public final l<Resource> itemDetails = new l<>();
    public final l<StatusData> message=new l<>();
    public final l<String> note=new l<>();
    public final l<Integer> itemId=new l<>();
    public final l<String> errorText = new l<>();
    public final l<Integer> selectedCount = new l<>();
    public final l<Boolean> networkAvailable = new l<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    private Lazy<DineTransactionUseCase> repository = f.a.d.a.c(DineTransactionUseCase.class);


    public DineItemViewModel(Application application) {
        super(application);
        // The item view starts as GONE until something sets it otherwise.
        visibility.p(View.GONE);
    }

    // falls back to a new, untracked container when the field is null
    private CompositeDisposable getDisposables() {
        return disposables != null ? disposables : new CompositeDisposable();
    }

    public void checkNetworkThenFetch() {
        Disposable d = repository.getValue().isNetworkAvailable()
                .o(this::onNetworkChecked);

        getDisposables().c(d);
    }


    /**
     * Null is treated as offline. The offline notice goes through message, not itemDetails.
     */
    private void onNetworkChecked(Boolean connected) throws Exception {
        if (Boolean.TRUE.equals(connected)) {
            fetchItemDetails();
        } else {
            message.p(new StatusData(ResultStatus.NO_INTERNET,
                    ViyaApp.getInstance().getString(R.string.internet_check)));
        }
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

    public LiveData<StatusData> getMessage(){
        return message;
    }

    private void fetchItemDetails() {
        TxnRefRequest request = new TxnRefRequest();
        // String.valueOf turns a null id into the text "null" instead of throwing, so the request
        // is still sent.
        request.setTxnRef(String.valueOf(itemId.f()));

        // Loading and results go to itemDetails tagged DINE_ITEM_DETAILS. Any error is replaced
        // with the generic retrofit_error text.
        getDisposables().c(
                repository.getValue()
                        .getDineItemDetails(request)
                        .r(Schedulers.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(disposable -> itemDetails.p(Resource.loading(ResultStatus.DINE_ITEM_DETAILS)))
                        .p(resource -> {
                            itemDetails.p(resource);
                        }, throwable -> {
                            itemDetails.p(Resource.fail(
                                    ViyaApp.getInstance().getResources().getString(R.string.retrofit_error),
                                    ResultStatus.DINE_ITEM_DETAILS
                            ));
                        })
        );
    }

    /**
     * Only a DINE_ITEM_DETAILS failure is replayed after a refresh. Other tags are dropped without
     * a message, and the replay skips the network check.
     */
    public void retryAfterAuthError(ResultStatus resourceName) {

        new TokenRefresher(
                ViyaApp.getInstance(),
                getDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                       itemDetails.p(Resource.fail(
                                ViyaApp.getInstance().getResources().getString(R.string.auth_fail),
                                resourceName));
                    }

                    @Override
                    public void onAuthRefreshed() {
                        if (resourceName == ResultStatus.DINE_ITEM_DETAILS) {
                            fetchItemDetails();
                        }

                    }
                });
    }

    /**
     * The status alone carries the event, so the text is left empty.
     */
    public void emitBookTableDetails() {
        message.p(new StatusData(ResultStatus.BOOK_TABLE_DETAILS, ""));
    }

    public void emitClickPay() {
        message.p(new StatusData(ResultStatus.CLICK_PAY, ""));
    }

    public LiveData<Resource> getItemDetails() {
        return itemDetails;
    }
}
