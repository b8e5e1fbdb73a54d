/*
 * Combines two remote lookups through TeeTimeUseCase2 with local cart storage through
 * GolfCartUseCase. The lookups are tee time details for a BookingBatch and player types for
 * BookingSlots, and both send transactionId. They are gated by a connectivity check and report
 * loading, result, failure and offline states on responseLiveData, tagged GET_TEE_TIME or
 * PLAYER_TYPE_LIST. Cart reads and writes report on messageLiveData as StatusData instead. Only
 * fetchDetails sets transactionId, so a player list request made before it sends null.
 */
package com.welriza.viya.teetime.viewmodel;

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

public class TransactionViewModel extends KoinViewModel {
    public MutableLiveData<Resource> responseLiveData = new MutableLiveData<>();
    public MutableLiveData<StatusData> messageLiveData = new MutableLiveData<>();
    public io.reactivex.disposables.CompositeDisposable disposables;
    public MutableLiveData<String> selectedYear = new MutableLiveData<>();
    public MutableLiveData<String> numberOfPeople = new MutableLiveData<>();
    public MutableLiveData<String> hintLiveData = new MutableLiveData<>();
    /**
     * Written only by fetchDetails but read by both fetchTeeTimeDetails and fetchPlayerList.
     */
    String transactionId;
    /**
     * Last requests, kept so refreshAuthAndRetry can resend them. Each stays null until its loader
     * has run.
     */
    BookingBatch detailsRequest;
    BookingSlots playerRequest;
    private Lazy<TeeTimeUseCase2> teeTimeUseCase2;
    private Lazy<BookingPriceUseCase> bookingPriceUseCase;
    private Lazy<GolfCartUseCase> golfCartUseCase;

    public TransactionViewModel(Application application) {
        super(application);

        // Each Lazy resolves its use case on first getValue(), so a use case that is never used is
        // never created.
        teeTimeUseCase2 = org.koin.java.KoinJavaComponent.inject(TeeTimeUseCase2.class);
        bookingPriceUseCase = org.koin.java.KoinJavaComponent.inject(BookingPriceUseCase.class);
        golfCartUseCase = org.koin.java.KoinJavaComponent.inject(GolfCartUseCase.class);

        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    private io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    /**
     * Sends the stored transactionId with the batch. It runs on io and posts results on the main
     * thread for LiveData.setValue.
     */
    private void fetchTeeTimeDetails(BookingBatch data) {
        getDisposables().add(
                teeTimeUseCase2.getValue().getTeeTime(data, transactionId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // Posted on the subscribing thread, because doOnSubscribe sits below
                            // subscribeOn.
                            responseLiveData.setValue(Resource.loading(ResultStatus.GET_TEE_TIME));
                        })
                        .subscribe(resource -> {
                            responseLiveData.setValue(resource);

                        }, throwable -> {
                            // Every error becomes retrofit_error tagged GET_TEE_TIME, and the
                            // throwable is dropped.
                            responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.GET_TEE_TIME));
                        }));
    }

    /**
     * Same pipeline as fetchTeeTimeDetails, but tagged PLAYER_TYPE_LIST and sending BookingSlots.
     */
    private void fetchPlayerList(BookingSlots data) {
        getDisposables().add(
                teeTimeUseCase2.getValue().getPlayerTypes(data, transactionId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            responseLiveData.setValue(Resource.loading(ResultStatus.PLAYER_TYPE_LIST));
                        })
                        .subscribe(resource -> {
                            responseLiveData.setValue(resource);

                        }, throwable -> {
                            responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.PLAYER_TYPE_LIST));
                        }));
    }

    /**
     * Only Boolean.TRUE fetches. False or null posts NO_INTERNET with the internet_check text,
     * tagged GET_TEE_TIME.
     */
    private void fetchDetailsIfOnline(BookingBatch data, Boolean aBoolean) throws Exception {
        if (Boolean.TRUE.equals(aBoolean)) {
            fetchTeeTimeDetails(data);
        } else {
            responseLiveData.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.GET_TEE_TIME));
        }
    }

    /**
     * A failed cart read is reported as FAIL_DB with no data on messageLiveData, not
     * responseLiveData.
     */
    private void onDetailsError(Throwable throwable) throws Exception {
        messageLiveData.setValue(new StatusData(ResultStatus.FAIL_DB, null));
    }

    /**
     * Same gate as fetchDetailsIfOnline, with the offline result tagged PLAYER_TYPE_LIST.
     */
    private void fetchPlayerListIfOnline(BookingSlots data, Boolean aBoolean) throws Exception {
        if (Boolean.TRUE.equals(aBoolean)) {
            fetchPlayerList(data);
        } else {
            responseLiveData.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.PLAYER_TYPE_LIST));
        }
    }

    /**
     * A failed cart write is reported the same way as a failed read, so observers cannot tell the
     * two apart by status.
     */
    private void onTransactionError(Throwable throwable) throws Exception {
        messageLiveData.setValue(new StatusData(ResultStatus.FAIL_DB, null));
    }

    @Override
    public void onCleared() {
        // Cancels pending remote and cart work so that nothing posts after the ViewModel is
        // cleared.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * Saves both arguments before the connectivity check. For example, fetchDetails(b, "7") sets
     * detailsRequest=b and transactionId="7", which later player requests also send.
     */
    public void fetchDetails(BookingBatch data, String id) {
        detailsRequest = data;
        transactionId = id;
        Disposable disposable = teeTimeUseCase2.getValue()
                .checkConnectivity()
                .subscribe(aBoolean -> fetchDetailsIfOnline(data, aBoolean));
        getDisposables().add(disposable);
    }

    /**
     * Reads cart items through GolfCartUseCase on io and copies the returned wrapper's error and
     * data into a StatusData on messageLiveData.
     */
    public void loadTransactions() {
        getDisposables().add(
                golfCartUseCase.getValue().fetchCartItemsByTeeTime()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(dbActionLiveData -> {
                            messageLiveData.setValue(new StatusData(dbActionLiveData.getError(), dbActionLiveData.getData()));
                        }, this::onDetailsError));
    }

    /**
     * Saves only the slots; the transactionId sent is whatever fetchDetails stored last.
     */
    public void fetchPlayers(BookingSlots requestData) {
        playerRequest = requestData;

        Disposable disposable = teeTimeUseCase2.getValue()
                .checkConnectivity()
                .subscribe(aBoolean -> fetchPlayerListIfOnline(requestData, aBoolean));
        getDisposables().add(disposable);
    }

    /**
     * Writes the given slots to the cart on io and reports the wrapper's error and data the same
     * way loadTransactions does.
     */
    public void updateTransactions(List<SlotTime> items) {
        getDisposables().add(
                golfCartUseCase.getValue().insertCartItems(items)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(dbActionLiveData -> {
                            messageLiveData.setValue(new StatusData(dbActionLiveData.getError(), dbActionLiveData.getData()));
                        }, this::onTransactionError));
    }

    /**
     * Returns the result of BookingPriceUseCase.hasCachedItem for the rule and map, synchronously.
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
        // The refresher shares the CompositeDisposable that onCleared disposes.
        new TokenRefresher(
                ViyaApp.getInstance(),
                getDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        // Posts auth_fail under the original status and does not retry.
                        responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), name));
                    }

                    @Override
                    public void onAuthRefreshed() {
                        // Both retries go through the public methods, so connectivity is checked
                        // again with the stored requests. Any status other than these two is
                        // ignored.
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
