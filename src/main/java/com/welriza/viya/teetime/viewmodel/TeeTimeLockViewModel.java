/*
 * Fetches and locks tee times for a session. startFetch and startLock save their request and
 * session token, check connectivity through the remote use case, then call the remote API.
 * Loading, results and failures go out on lockEvents, tagged GET_TEE_TIME or LOCK_TEE_TIME.
 * fetchTeeTime and lockTeeTime read the saved date and token at call time, so a later start call
 * changes what a retry sends, and retryAfterRefresh replays the lock or the fetch after a token
 * refresh.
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

public class TeeTimeLockViewModel extends KoinViewModel {
    /**
     * Collects every subscription so onCleared can cancel them; ensureDisposables recreates it if
     * the public field is nulled.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * The LiveData fields are created here, so observers can attach before any start call runs.
     */
    public TeeTimeLockViewModel(Application application) {
        super(application);
        lockEvents = new MutableLiveData<>();
        labelText = new MutableLiveData<>();
        seatCount = new MutableLiveData<>();
        groupCount = new MutableLiveData<>();
        ticketCount = new MutableLiveData<>();
    }

    /**
     * lockRepository handles connectivity, fetching and locking; fetchRepository is used only by
     * validatePrices.
     */
    private Lazy<GolfRemoteUseCase> lockRepository = org.koin.java.KoinJavaComponent.inject(GolfRemoteUseCase.class);
    private Lazy<TeeTimeUseCase> fetchRepository = org.koin.java.KoinJavaComponent.inject(TeeTimeUseCase.class);

    public MutableLiveData<Resource> lockEvents;
    /**
     * Saved by startLock and passed back to it on a LOCK_TEE_TIME retry.
     */
    BookingModification lockRequest;
    /**
     * Saved by startFetch; any retry whose tag is not LOCK_TEE_TIME fetches with it.
     */
    BookingDetails fetchRequest;
    public MutableLiveData<String> labelText;
    public MutableLiveData<Integer> ticketCount;
    public MutableLiveData<Integer> seatCount;
    public MutableLiveData<Integer> groupCount;
    /**
     * Both start methods overwrite sessionToken; only startFetch sets date, which fetchTeeTime
     * reads.
     */
    String sessionToken, date;

    @Override
    public Koin getKoin() {
        return null;
    }

    private io.reactivex.disposables.CompositeDisposable ensureDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }


    @Override
    public void onCleared() {
        if (disposables != null && !disposables.isDisposed()) disposables.dispose();
        super.onCleared();
    }

    public LiveData<Resource> getResultEvents() {
        return lockEvents;
    }

    /**
     * Synchronous and on the caller's thread; the result is whatever isBookingComplete decides for
     * these players and player types.
     */
    public boolean validatePrices(List<PlayerInfo> playerList, Map<Integer, PlayerType2> playerTypeList) {
        return fetchRepository.getValue().isBookingComplete(playerList, playerTypeList);
    }

    /**
     * Saves the request, date and token before the connectivity check, because fetchTeeTime reads
     * date and token from fields.
     */
    public void startFetch(BookingDetails fetchRequest, String date, String token) {
        this.fetchRequest = fetchRequest;
        this.date = date;
        this.sessionToken = token;
        Disposable fetchInternetCheckDisposable = lockRepository.getValue()
                .checkConnection()
                .subscribe(isConnected -> onFetchInternetChecked(fetchRequest, isConnected));

        ensureDisposables().add(fetchInternetCheckDisposable);

    }

    /**
     * The token saved here is read by lockTeeTime, and startFetch can later overwrite it.
     */
    public void startLock(BookingModification lockRequest, String token) {
        this.lockRequest = lockRequest;
        this.sessionToken = token;
        Disposable lockInternetCheckDisposable = lockRepository.getValue()
                .checkConnection()
                .subscribe(isConnected -> onLockInternetChecked(lockRequest, isConnected));

        ensureDisposables().add(lockInternetCheckDisposable);
    }

    /**
     * Offline is tagged NO_INTERNET here, not GET_TEE_TIME, unlike the loading and failure results
     * of the fetch. Null counts as offline.
     */
    private void onFetchInternetChecked(BookingDetails fetchRequest, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            fetchTeeTime(fetchRequest);
        } else {
            lockEvents.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    /**
     * As with fetching, the offline result is tagged NO_INTERNET, not LOCK_TEE_TIME.
     */
    private void onLockInternetChecked(BookingModification lockRequest, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            lockTeeTime(lockRequest);
        } else {
            lockEvents.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    /**
     * Sends the current sessionToken field, not a parameter. Loading, the server's result and any
     * retrofit_error failure are tagged LOCK_TEE_TIME.
     */
    private void lockTeeTime(BookingModification lockRequest) {
        Disposable subscription = lockRepository.getValue().lockTeeTime(lockRequest, sessionToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> lockEvents.setValue(Resource.loading(ResultStatus.LOCK_TEE_TIME)))
                .subscribe(lockEvents::setValue, throwable ->
                        lockEvents.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.LOCK_TEE_TIME)));

        ensureDisposables().add(subscription);
    }

    /**
     * Reads date and sessionToken from the fields set by startFetch. Every emitted Resource is
     * tagged GET_TEE_TIME.
     */
    private void fetchTeeTime(BookingDetails fetchRequest) {
        Disposable subscription = lockRepository.getValue().getTeeTime(fetchRequest, date, sessionToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> lockEvents.setValue(Resource.loading(ResultStatus.GET_TEE_TIME)))
                .subscribe(lockEvents::setValue, throwable ->
                        lockEvents.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.GET_TEE_TIME)));

        ensureDisposables().add(subscription);
    }

    /**
     * If the token is still valid, posts auth_fail under the given tag. After a refresh,
     * LOCK_TEE_TIME restarts startLock with the saved request and token, re-checking connectivity.
     * Any other tag, such as GET_TEE_TIME, calls fetchTeeTime directly with the saved fetch
     * request.
     */
    public void retryAfterRefresh(ResultStatus message) {
        new TokenRefresher(
                ViyaApp.getInstance(),
                ensureDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        lockEvents.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), message));

                    }

                    @Override
                    public void onAuthRefreshed() {
                        if (message == ResultStatus.LOCK_TEE_TIME) {
                            startLock(lockRequest, sessionToken);
                        } else {
                            fetchTeeTime(fetchRequest);
                        }
                    }
                });
    }
}
