package com.welriza.viya.teetime.viewmodel;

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
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.golf.booking.model.BookingSlots;
import com.welriza.viya.golf.booking.model.SlotTime;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.booking.pricing.GolfCartUseCase;
import com.welriza.viya.booking.pricing.TeeTimeUseCase2;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.core.Koin;

/**
 * Loads tee-time details and player lists for a transaction over the network, posting to
 * responseLiveData. It also reads and writes cart items through GolfCartUseCase, posting those
 * outcomes to messageLiveData as StatusData.
 */
public class TransactionViewModel extends KoinViewModel {
    public l<Resource> responseLiveData = new l<>();
    public l<StatusData> messageLiveData = new l<>();
    public io.reactivex.disposables.a disposables;
    public l<String> valueLiveData = new l<>();
    public l<String> labelLiveData = new l<>();
    public l<String> hintLiveData = new l<>();
    /**
     * Both network requests share this field, but only fetchDetails sets it. fetchPlayers
     * therefore sends whatever id the last fetchDetails stored, or null if none has run.
     */
    String transactionId;
    BookingBatch detailsRequest;
    BookingSlots playerRequest;
    private Lazy<TeeTimeUseCase2> teeTimeUseCase2;
    private Lazy<BookingPriceUseCase> bookingPriceUseCase;
    private Lazy<GolfCartUseCase> golfCartUseCase;

    public TransactionViewModel(Application application) {
        super(application);
        new l<>();
        new l<>();

        teeTimeUseCase2 = f.a.d.a.c(TeeTimeUseCase2.class);
        bookingPriceUseCase = f.a.d.a.c(BookingPriceUseCase.class);
        golfCartUseCase = f.a.d.a.c(GolfCartUseCase.class);

        disposables = new io.reactivex.disposables.a();
    }

    private io.reactivex.disposables.a getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.a();
        }
        return disposables;
    }

    /**
     * Posts a loading Resource tagged GET_TEE_TIME, then the use case's Resource as-is, or a
     * retrofit_error failure with the same tag.
     */
    private void fetchTeeTimeDetails(BookingBatch data) {
        getDisposables().c(
                teeTimeUseCase2.getValue().getTeeTime(data, transactionId)
                        .r(io.reactivex.schedulers.a.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(uiCallBacks -> {
                            responseLiveData.p(Resource.loading(ResultStatus.GET_TEE_TIME));
                        })
                        .p(uiCallBacks -> {
                            responseLiveData.p(uiCallBacks);

                        }, throwable -> {
                            responseLiveData.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.GET_TEE_TIME));
                        }));
    }

    /**
     * Same flow as fetchTeeTimeDetails, tagged PLAYER_TYPE_LIST.
     */
    private void fetchPlayerList(BookingSlots data) {
        getDisposables().c(
                teeTimeUseCase2.getValue().getPlayerTypes(data, transactionId)
                        .r(io.reactivex.schedulers.a.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(uiCallBacks -> {
                            responseLiveData.p(Resource.loading(ResultStatus.PLAYER_TYPE_LIST));
                        })
                        .p(uiCallBacks -> {
                            responseLiveData.p((uiCallBacks));

                        }, throwable -> {
                            responseLiveData.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.PLAYER_TYPE_LIST));
                        }));
    }

    /**
     * Only Boolean.TRUE counts as online. False or null posts NO_INTERNET tagged GET_TEE_TIME.
     */
    private void fetchDetailsIfOnline(BookingBatch data, Boolean aBoolean) throws Exception {
        if (Boolean.TRUE.equals(aBoolean)) {
            fetchTeeTimeDetails(data);
        } else {
            responseLiveData.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.GET_TEE_TIME));
        }
    }

    /**
     * Any loadTransactions error is reduced to FAIL_DB with null data. The throwable itself is not
     * passed on.
     */
    private void onDetailsError(Throwable throwable) throws Exception {
        messageLiveData.p(new StatusData(ResultStatus.FAIL_DB, null));
    }

    private void fetchPlayerListIfOnline(BookingSlots data, Boolean aBoolean) throws Exception {
        if (Boolean.TRUE.equals(aBoolean)) {
            fetchPlayerList(data);
        } else {
            responseLiveData.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.PLAYER_TYPE_LIST));
        }
    }

    /**
     * Handles updateTransactions failures exactly as onDetailsError does.
     */
    private void onTransactionError(Throwable throwable) throws Exception {
        messageLiveData.p(new StatusData(ResultStatus.FAIL_DB, null));
    }

    @Override
    public void onCleared() {
        // The null check is needed because disposables is a public field.
        if (disposables != null && !disposables.i()) {
            disposables.h();
        }
        super.onCleared();
    }

    /**
     * The request and id are stored first so refreshAuthAndRetry can replay them after a token
     * refresh.
     */
    public void fetchDetails(BookingBatch data, String id) {
        detailsRequest = data;
        transactionId = id;
        Disposable disposable = teeTimeUseCase2.getValue()
                .checkConnectivity()
                .o(aBoolean -> fetchDetailsIfOnline(data, aBoolean));
        getDisposables().c(disposable);
    }

    /**
     * No connectivity check is made here. The result's error and data are forwarded together as
     * one StatusData on messageLiveData.
     */
    public void loadTransactions() {
        getDisposables().c(
                golfCartUseCase.getValue().fetchCartItemsByTeeTime()
                        .r(io.reactivex.schedulers.a.b())
                        .l(io.reactivex.h.b.a.a())
                        .p(dbActionLiveData -> {
                            messageLiveData.p(new StatusData(dbActionLiveData.getError(), dbActionLiveData.getData()));
                        }, this::onDetailsError));
    }

    /**
     * Leaves transactionId unchanged, so the request uses the id from the last fetchDetails call.
     */
    public void fetchPlayers(BookingSlots requestData) {
        playerRequest = requestData;

        Disposable disposable = teeTimeUseCase2.getValue()
                .checkConnectivity()
                .o(aBoolean -> fetchPlayerListIfOnline(requestData, aBoolean));
        getDisposables().c(disposable);
    }

    /**
     * Same flow as loadTransactions: the outcome goes to messageLiveData, and failures become
     * FAIL_DB.
     */
    public void updateTransactions(List<SlotTime> items) {
        getDisposables().c(
                golfCartUseCase.getValue().insertCartItems(items)
                        .r(io.reactivex.schedulers.a.b())
                        .l(io.reactivex.h.b.a.a())
                        .p(dbActionLiveData -> {
                            messageLiveData.p(new StatusData(dbActionLiveData.getError(), dbActionLiveData.getData()));
                        }, this::onTransactionError));
    }

    /**
     * Answered synchronously by BookingPriceUseCase.hasCachedItem; nothing is posted to LiveData.
     */
    public boolean evaluateRule(String rule, Map<String, Object> map) {
        return bookingPriceUseCase.getValue().hasCachedItem(rule, map);
    }

    public LiveData<StatusData> getMessages() {
        return messageLiveData;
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
                        // Only PLAYER_TYPE_LIST and GET_TEE_TIME are replayed, each through its
                        // public entry point, so connectivity is checked again. Other tags do
                        // nothing.
                        if (name == ResultStatus.PLAYER_TYPE_LIST) {
                            fetchPlayers(playerRequest);
                        } else if (name == ResultStatus.GET_TEE_TIME) {
                            fetchDetails(detailsRequest, transactionId);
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
