/*
 * Runs three remote golf requests through GolfRemoteUseCase: tee time lookup, tee time lock and
 * player type list. Each one is gated by a connectivity check, and every loading, result, failure
 * and offline state goes into the single responseLiveData, tagged with a ResultStatus that tells
 * observers which request it belongs to. The public loaders save their arguments in fields before
 * calling out, which is what lets refreshAuthAndRetry replay the same request after a token
 * refresh. All subscriptions share one CompositeDisposable that onCleared disposes, and getPlayers
 * is a synchronous pass-through to TeeTimeUseCase.
 */
package com.welriza.viya.teetime.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.bookTable.model.DayAvailability;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.booking.model.BookingDetails;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.BookingRequest2;
import com.welriza.viya.booking.pricing.GolfRemoteUseCase;
import com.welriza.viya.booking.pricing.TeeTimeUseCase;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Lazy;

import org.koin.core.Koin;

public class TeeTimeViewModel2 extends KoinViewModel {
    public MutableLiveData<Resource> responseLiveData = new MutableLiveData<>();
    public MutableLiveData<StatusData> messageLiveData = new MutableLiveData<>();
    public io.reactivex.disposables.CompositeDisposable disposables;
    public MutableLiveData<String> selectedYear = new MutableLiveData<>();
    public MutableLiveData<String> courseName = new MutableLiveData<>();
    public MutableLiveData<String> numberOfPeople = new MutableLiveData<>();
    /**
     * teeTimeId is set by loadTeeTime, and date by all three loaders. Both are read later by the
     * fetch methods and the retry path, so date always holds whichever modifiedDateTime was passed
     * most recently.
     */
    String teeTimeId;
    String date;
    private Lazy<TeeTimeUseCase> teeTimeUseCase;
    /**
     * Each field keeps the last request of its kind so refreshAuthAndRetry can resend it. Each
     * stays null until its own loader has run once.
     */
    BookingModification lockRequest;
    BookingDetails teeTimeRequest;
    BookingRequest2 playerTypeRequest;
    private Lazy<GolfRemoteUseCase> golfRemoteUseCase;

    public TeeTimeViewModel2(Application application) {
        super(application);
        // Koin's inject returns a Lazy, so each use case is resolved on its first getValue() call,
        // not here.
        teeTimeUseCase = org.koin.java.KoinJavaComponent.inject(TeeTimeUseCase.class);
        golfRemoteUseCase = org.koin.java.KoinJavaComponent.inject(GolfRemoteUseCase.class);

        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Sends the shared date field, not a parameter. The work runs on the io scheduler and results
     * come back on the main thread, which LiveData.setValue requires.
     */
    private void lockTeeTime(BookingModification reservation) {
        getDisposables().add(
                golfRemoteUseCase.getValue().lockTeeTime(reservation, date)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // doOnSubscribe sits below subscribeOn, so this loading state is
                            // posted on the thread that subscribes, before the work moves to io.
                            responseLiveData.setValue(Resource.loading(ResultStatus.LOCK_TEE_TIME));
                        })
                        .subscribe(resource -> {
                            responseLiveData.setValue(resource);

                        }, throwable -> {
                            // Any error becomes the generic retrofit_error text tagged
                            // LOCK_TEE_TIME, and the throwable itself is discarded.
                            responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.LOCK_TEE_TIME));
                        }));
    }

    /**
     * Same pipeline as lockTeeTime, but it reads teeTimeId and date from fields, so loadTeeTime
     * must have set them first.
     */
    private void getTeeTime(BookingDetails data) {
        getDisposables().add(
                golfRemoteUseCase.getValue().getTeeTime(data, teeTimeId, date)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            responseLiveData.setValue(Resource.loading(ResultStatus.GET_TEE_TIME));
                        })
                        .subscribe(resource -> {
                            responseLiveData.setValue(resource);

                        }, throwable -> {
                            responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.GET_TEE_TIME));
                        }));
    }

    /**
     * Recreates the container only when it is null. After onCleared it is disposed but not null,
     * and RxJava disposes anything added to a disposed CompositeDisposable at once.
     */
    private io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    /**
     * Unlike the other two fetches, this takes the date as a parameter; both callers pass the date
     * field.
     */
    private void fetchPlayerTypes(BookingRequest2 request, String modifiedDateTime) {
        getDisposables().add(
                golfRemoteUseCase.getValue().getPlayerTypes(request, modifiedDateTime)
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
     * Only an exact Boolean.TRUE starts the request. False or null posts a NO_INTERNET resource
     * with the internet_check text, tagged GET_TEE_TIME so the observer can tell which request was
     * skipped.
     */
    private void getTeeTimeIfOnline(BookingDetails data, Boolean aBoolean) throws Exception {
        if (Boolean.TRUE.equals(aBoolean)) {
            getTeeTime(data);
        } else {
            responseLiveData.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.GET_TEE_TIME));
        }
    }

    private void lockTeeTimeIfOnline(BookingModification reservation, Boolean aBoolean) throws Exception {
        if (Boolean.TRUE.equals(aBoolean)) {
            lockTeeTime(reservation);
        } else {
            responseLiveData.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.LOCK_TEE_TIME));
        }
    }

    private void fetchPlayerTypesIfOnline(BookingRequest2 data, Boolean aBoolean) throws Exception {
        if (Boolean.TRUE.equals(aBoolean)) {
            fetchPlayerTypes(data, date);
        } else {
            responseLiveData.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.PLAYER_TYPE_LIST));
        }
    }

    @Override
    public void onCleared() {
        // Disposing cancels in-flight requests, so none of them posts to responseLiveData after
        // the ViewModel is cleared.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * Saves the arguments before the connectivity check so a retry can replay them. For example,
     * loadTeeTime(d, "42", t) leaves teeTimeRequest=d, teeTimeId="42" and date=t.
     */
    public void loadTeeTime(BookingDetails data, String id, String modifiedDateTime) {
        teeTimeRequest = data;
        teeTimeId = id;
        date = modifiedDateTime;

        // Subscribed without scheduler hops, so getTeeTimeIfOnline runs on whatever thread
        // checkConnection emits on.
        Disposable disposable = golfRemoteUseCase.getValue()
                .checkConnection()
                .subscribe(aBoolean -> getTeeTimeIfOnline(data, aBoolean));
        getDisposables().add(disposable);
    }

    /**
     * Overwrites the shared date as well, so a later loadTeeTime retry would send this date unless
     * loadTeeTime is called again.
     */
    public void reserveTeeTime(BookingModification reservation, String modifiedDateTime) {
        lockRequest = reservation;
        date = modifiedDateTime;

        Disposable disposable = golfRemoteUseCase.getValue()
                .checkConnection()
                .subscribe(aBoolean -> lockTeeTimeIfOnline(reservation, aBoolean));
        getDisposables().add(disposable);
    }

    /**
     * Returns the use case's list synchronously, with no network call and no LiveData involved.
     */
    public List<DayAvailability> getPlayers() {
        return teeTimeUseCase.getValue().getPeopleOptions();
    }

    /**
     * Saves the request and date for the retry path, then gates fetchPlayerTypes behind the same
     * connectivity check as the other loaders.
     */
    public void loadPlayerTypes(BookingRequest2 data, String modifiedDateTime) {
        playerTypeRequest = data;
        date = modifiedDateTime;

        Disposable disposable = golfRemoteUseCase.getValue()
                .checkConnection()
                .subscribe(aBoolean -> fetchPlayerTypesIfOnline(data, aBoolean));
        getDisposables().add(disposable);
    }

    public LiveData<StatusData> getMessages() {
        return messageLiveData;
    }

    /**
     * Refreshes the auth token and, once refreshed, repeats the request identified by the given status.
     */
    public void refreshAuthAndRetry(ResultStatus name) {
        // The TokenRefresher is handed the same CompositeDisposable that onCleared disposes.
        new TokenRefresher(
                ViyaApp.getInstance(),
                getDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        // On this path the request is not retried; an auth_fail failure is posted
                        // under the same status.
                        responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), name));
                    }

                    @Override
                    public void onAuthRefreshed() {
                        // LOCK_TEE_TIME and GET_TEE_TIME go back through the public methods and so
                        // check connectivity again. PLAYER_TYPE_LIST calls fetchPlayerTypes
                        // directly, without that check. Any other status does nothing, and every
                        // retry uses the stored requests and the last date.
                        if (name == ResultStatus.LOCK_TEE_TIME) {
                            reserveTeeTime(lockRequest, date);
                        } else if (name == ResultStatus.PLAYER_TYPE_LIST) {
                            fetchPlayerTypes(playerTypeRequest, date);
                        } else if (name == ResultStatus.GET_TEE_TIME) {
                            loadTeeTime(teeTimeRequest, teeTimeId, date);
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
