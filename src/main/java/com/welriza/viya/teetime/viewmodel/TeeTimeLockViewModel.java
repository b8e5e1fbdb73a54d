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
import com.welriza.viya.golf.booking.model.PlayerInfo;
import com.welriza.viya.booking.model.BookingDetails;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.PlayerType2;
import com.welriza.viya.booking.pricing.GolfRemoteUseCase;
import com.welriza.viya.booking.pricing.TeeTimeUseCase;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/**
 * Fetch and lock share one token and one result stream. Retries replay the stored request.
 */
public class TeeTimeLockViewModel extends KoinViewModel {
    public io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();

    public TeeTimeLockViewModel(Application application) {
        super(application);
        lockEvents = new l<>();
        new l<>();
        labelText = new l<>();
        seatCount = new l<>();
        groupCount = new l<>();
        ticketCount = new l<>();
    }

    /**
     * Connectivity, lock and fetch calls all go to lockRepository. fetchRepository is used only by
     * validatePrices.
     */
    private Lazy<GolfRemoteUseCase> lockRepository = f.a.d.a.c(GolfRemoteUseCase.class);
    private Lazy<TeeTimeUseCase> fetchRepository = f.a.d.a.c(TeeTimeUseCase.class);

    public l<Resource> lockEvents;
    BookingModification lockRequest;
    BookingDetails fetchRequest;
    public l<String> labelText;
    public l<Integer> ticketCount;
    public l<Integer> seatCount;
    public l<Integer> groupCount;
    /**
     * fetchTeeTime and lockTeeTime read these fields, not their own arguments. The token from the
     * latest start call is the one every later request sends.
     */
    String sessionToken, date;

    @Override
    public org.koin.core.a e() {
        return null;
    }

    private io.reactivex.disposables.a ensureDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.a();
        }
        return disposables;
    }


    @Override
    public void d() {
        if (disposables != null && !disposables.i()) disposables.h();
        super.d();
    }

    public LiveData<Resource> getResultEvents() {
        return lockEvents;
    }

    public boolean validatePrices(List<PlayerInfo> playerList, Map<Integer, PlayerType2> playerTypeList) {
        return fetchRepository.getValue().isBookingComplete(playerList, playerTypeList);
    }

    /**
     * This overwrites sessionToken, so a lock retried afterwards sends this token.
     */
    public void startFetch(BookingDetails fetchRequest, String date, String token) {
        this.fetchRequest = fetchRequest;
        this.date = date;
        this.sessionToken = token;
        Disposable fetchInternetCheckDisposable = lockRepository.getValue()
                .checkConnection()
                .o(isConnected -> onFetchInternetChecked(fetchRequest, isConnected));

        ensureDisposables().c(fetchInternetCheckDisposable);

    }

    /**
     * Only the request and token are stored. The date from the last startFetch is kept.
     */
    public void startLock(BookingModification lockRequest, String token) {
        this.lockRequest = lockRequest;
        this.sessionToken = token;
        Disposable lockInternetCheckDisposable = lockRepository.getValue()
                .checkConnection()
                .o(isConnected -> onLockInternetChecked(lockRequest, isConnected));

        ensureDisposables().c(lockInternetCheckDisposable);
    }

    private void onFetchInternetChecked(BookingDetails fetchRequest, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            fetchTeeTime(fetchRequest);
        } else {
            // Both offline results are tagged NO_INTERNET, so an observer cannot tell a failed
            // fetch from a failed lock.
            lockEvents.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    private void onLockInternetChecked(BookingModification lockRequest, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            lockTeeTime(lockRequest);
        } else {
            lockEvents.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    private void lockTeeTime(BookingModification lockRequest) {
        Disposable subscription = lockRepository.getValue().lockTeeTime(lockRequest, sessionToken)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> lockEvents.p(Resource.loading(ResultStatus.LOCK_TEE_TIME)))
                .p(lockEvents::p, throwable ->
                        lockEvents.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.LOCK_TEE_TIME)));

        ensureDisposables().c(subscription);
    }

    private void fetchTeeTime(BookingDetails fetchRequest) {
        // Reads date and sessionToken from the fields set by the last start call.
        Disposable subscription = lockRepository.getValue().getTeeTime(fetchRequest, date, sessionToken)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> lockEvents.p(Resource.loading(ResultStatus.GET_TEE_TIME)))
                .p(lockEvents::p, throwable ->
                        lockEvents.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.GET_TEE_TIME)));

        ensureDisposables().c(subscription);
    }

    public void retryAfterRefresh(ResultStatus message) {
        new TokenRefresher(
                ViyaApp.getInstance(),
                ensureDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        lockEvents.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), message));

                    }

                    @Override
                    public void onAuthRefreshed() {
                        // Any tag other than LOCK_TEE_TIME replays the fetch directly, with no
                        // connectivity check. The lock replay passes the sessionToken stored
                        // before the refresh.
                        if (message == ResultStatus.LOCK_TEE_TIME) {
                            startLock(lockRequest, sessionToken);
                        } else {
                            fetchTeeTime(fetchRequest);
                        }
                    }
                });
    }
}
