package com.welriza.viya.teetime.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.booking.pricing.TeeTimeUseCase2;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.wasl.viya.app.R;

import kotlin.Lazy;

import org.koin.core.Koin;

/**
 * Loads the details of one booking by id and posts loading, result and failure states to
 * responseLiveData.
 */
public class TransactionDetailsViewModel extends KoinViewModel {


    public l<Resource> responseLiveData = new l<>();
    /**
     * Kept so refreshAuthAndRetry can reload the same booking.
     */
    private String transactionId;
    public io.reactivex.disposables.a disposables;
    private Lazy<TeeTimeUseCase2> transactionRepository;
    public final l<Integer> pageLiveData;
    public final l<Integer> sizeLiveData;
    public final l<Integer> countLiveData;

    public TransactionDetailsViewModel(Application application) {
        super(application);
        new l<>();
        pageLiveData = new l<>();
        sizeLiveData = new l<>();
        countLiveData = new l<>();
        transactionRepository = f.a.d.a.c(TeeTimeUseCase2.class);
        disposables = new io.reactivex.disposables.a();
    }

    private void fetchTransactionDetails(String bookingId) {

        BookingTimeRequest request = new BookingTimeRequest(bookingId);

        disposables.c(transactionRepository
                .getValue()
                .getTransactionDetails(request)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(uiCallBacks -> {
                    // The loading state is tagged TRASACTION_DETAILS, the tag refreshAuthAndRetry
                    // matches on.
                    responseLiveData.p(Resource.loading(ResultStatus.TRASACTION_DETAILS));
                })
                .p(uiCallBacks -> {
                    responseLiveData.p(uiCallBacks);
                }, throwable -> {
                    // The failure carries a null tag rather than TRASACTION_DETAILS, so observers
                    // that match by tag will not link it to this request.
                    responseLiveData.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null));
                })
        );
    }

    private io.reactivex.disposables.a getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.a();
        }
        return disposables;
    }

    /**
     * Only Boolean.TRUE counts as online, and null is treated as offline. The offline state is
     * tagged NO_INTERNET, not TRASACTION_DETAILS.
     */
    private void fetchDetailsIfOnline(String bookingId, Boolean aBoolean) throws Exception {
        if (Boolean.TRUE.equals(aBoolean)) {
            fetchTransactionDetails(bookingId);
        } else {
            responseLiveData.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    @Override
    public void onCleared() {
        // The null check is needed because disposables is a public field.
        if (disposables != null && !disposables.i()) {
            disposables.h();
        }
        super.onCleared();
    }

    public void loadTransactionDetails(String bookingId) {
        // The id is stored before the connectivity check so a retry after a token refresh reloads
        // the same booking.
        transactionId = bookingId;

        disposables.c(
                transactionRepository.getValue()
                        .checkConnectivity()
                        .o(aBoolean -> fetchDetailsIfOnline(bookingId, aBoolean)));
    }

    /**
     * Refreshes the auth token and, once refreshed, repeats the request identified by the given status.
     */
    public void refreshAuthAndRetry(ResultStatus name) {
        new TokenRefresher(
                ViyaApp.getInstance(),
                getDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        // The request is not repeated in this callback. Instead, an auth_fail
                        // failure is posted under the caller's tag.
                        responseLiveData.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), name));
                    }

                    @Override
                    public void onAuthRefreshed() {
                        // Only TRASACTION_DETAILS triggers a reload. Any other tag, including
                        // NO_INTERNET or null, does nothing.
                        if (name == ResultStatus.TRASACTION_DETAILS) {
                            loadTransactionDetails(transactionId);
                        }
                    }
                }
        );
    }

    public LiveData<Resource> getResponse() {
        return responseLiveData;
    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
