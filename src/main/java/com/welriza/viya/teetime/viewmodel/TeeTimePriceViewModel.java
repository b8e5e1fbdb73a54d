/*
 * Loads the price of a tee-time booking and its terms and conditions. startPriceFetch and
 * startTerms store their request, plus a course code for pricing, check connectivity through
 * TeeTimeUseCase2, and then run the fetch. Loading, results and failures go out on resultEvents,
 * tagged GET_PRICE_FROM_TEE_TIME or TERMS_CONDITION. loadNonMemberList reports on the same stream,
 * and retryAfterRefresh replays a terms or price request after a token refresh.
 */
package com.welriza.viya.teetime.viewmodel;

import org.koin.core.Koin;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.CouponRequest;
import com.welriza.viya.booking.pricing.GolfCartUseCase;
import com.welriza.viya.booking.pricing.TeeTimeUseCase2;
import com.welriza.viya.helpers.ErrorMessages;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;

public class TeeTimePriceViewModel extends KoinViewModel {
    /**
     * Created in the constructor; ensureDisposables rebuilds it if the public field is later set
     * to null.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    public TeeTimePriceViewModel(Application application) {
        super(application);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        labelText = new MutableLiveData<>();
        seatCount = new MutableLiveData<>();
        groupCount = new MutableLiveData<>();
        ticketCount = new MutableLiveData<>();
    }

    /**
     * Serves the connectivity check, the terms request and the price request.
     */
    private Lazy<TeeTimeUseCase2> termsApi = org.koin.java.KoinJavaComponent.inject(TeeTimeUseCase2.class);
    private Lazy<GolfCartUseCase> cartApi = org.koin.java.KoinJavaComponent.inject(GolfCartUseCase.class);

    /**
     * Saved by startTerms so a TERMS_CONDITION retry can restart it.
     */
    private CouponRequest termsRequest;

    /**
     * Saved by startPriceFetch and resent by a GET_PRICE_FROM_TEE_TIME retry.
     */
    private BookingBatch priceRequest;

    public MutableLiveData<Resource> resultEvents = new MutableLiveData<>();

    public MutableLiveData<String> labelText;

    public MutableLiveData<Integer> ticketCount;

    public MutableLiveData<Integer> seatCount;

    public MutableLiveData<Integer> groupCount;

    /**
     * Read by fetchPrice at call time, so it stays whatever the last startPriceFetch passed.
     */
    private String courseCode;

    @Override
    public Koin getKoin() {

        return null;
    }

    @Override
    public void onCleared() {
        if (disposables != null && !disposables.isDisposed()) disposables.dispose();
        super.onCleared();
    }

    public LiveData<Resource> getResultEvents() {
        return resultEvents;
    }

    /**
     * Stores the request and course code before the connectivity check, because both fetchPrice
     * and the retry path read them from fields.
     */
    public void startPriceFetch(BookingBatch priceRequest, String courseCode) {
        this.priceRequest = priceRequest;
        this.courseCode = courseCode;
        Disposable termsInternetCheckDisposable = termsApi.getValue()
                .checkConnectivity()
                .subscribe(isConnected -> onPriceInternetChecked(priceRequest, isConnected));

        ensureDisposables().add(termsInternetCheckDisposable);
    }

    /**
     * Stores the request first so retryAfterRefresh(TERMS_CONDITION) can pass it back here.
     */
    public void startTerms(CouponRequest termsRequest) {
        this.termsRequest = termsRequest;
        Disposable termsInternetCheckDisposable = termsApi.getValue()
                .checkConnectivity()
                .subscribe(isConnected -> onTermsInternetChecked(termsRequest, isConnected));

        ensureDisposables().add(termsInternetCheckDisposable);
    }

    /**
     * Null or false counts as offline, reported as NO_INTERNET with that same value as its tag.
     */
    private void onTermsInternetChecked(CouponRequest termsRequest, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            fetchTerms(termsRequest);
        } else {
            resultEvents.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    /**
     * The offline result carries the same NO_INTERNET tag as the terms path, not
     * GET_PRICE_FROM_TEE_TIME.
     */
    private void onPriceInternetChecked(BookingBatch priceRequest, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            fetchPrice(priceRequest);
        } else {
            resultEvents.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    /**
     * Loading, the server's result and any retrofit_error failure are all tagged TERMS_CONDITION.
     */
    private void fetchTerms(CouponRequest termsRequest) {
        Disposable subscription = termsApi.getValue().getTermsConditions(termsRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultEvents.setValue(Resource.loading(ResultStatus.TERMS_CONDITION)))
                .subscribe(resultEvents::setValue, throwable ->
                        resultEvents.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.TERMS_CONDITION)));

        ensureDisposables().add(subscription);
    }

    /**
     * Returns the existing container or a fresh one if the public field was set to null.
     */
    private io.reactivex.disposables.CompositeDisposable ensureDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    /**
     * Sends the courseCode field alongside the request; every emitted Resource is tagged
     * GET_PRICE_FROM_TEE_TIME.
     */
    private void fetchPrice(BookingBatch priceRequest) {
        Disposable subscription = termsApi.getValue().getPriceFromTeeTime(priceRequest, courseCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultEvents.setValue(Resource.loading(ResultStatus.GET_PRICE_FROM_TEE_TIME)))
                .subscribe(resultEvents::setValue, throwable ->
                        resultEvents.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.GET_PRICE_FROM_TEE_TIME)));

        ensureDisposables().add(subscription);
    }

    /**
     * Emits loading tagged NON_MEMBER_LIST, then the cart use case's result; errors go to
     * handleMemberError.
     */
    public void loadNonMemberList() {

        Disposable subscription = cartApi.getValue()
                .fetchNonMemberList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultEvents.setValue(Resource.loading(ResultStatus.NON_MEMBER_LIST)))
                .subscribe(resultEvents::setValue, this::handleMemberError);

        disposables.add(subscription);
    }

    /**
     * The throwable is ignored; the result is FAIL_DB tagged NON_MEMBER_LIST with the message
     * parseErrorMessage gives for null.
     */
    private void handleMemberError(Throwable e) throws Exception {
        resultEvents.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.NON_MEMBER_LIST));
    }

    /**
     * If the token is still valid, reports auth_fail under the given tag. After a refresh,
     * TERMS_CONDITION re-runs startTerms, re-checking connectivity, and GET_PRICE_FROM_TEE_TIME
     * calls fetchPrice directly with the saved request and course code. Any other tag does
     * nothing.
     */
    public void retryAfterRefresh(ResultStatus message) {
        new TokenRefresher(
                ViyaApp.getInstance(),
                ensureDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        resultEvents.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), message));

                    }

                    @Override
                    public void onAuthRefreshed() {
                        if (message == ResultStatus.TERMS_CONDITION) {
                            startTerms(termsRequest);
                        } else if (message == ResultStatus.GET_PRICE_FROM_TEE_TIME) {
                            fetchPrice(priceRequest);
                        }
                    }
                });
    }
}
