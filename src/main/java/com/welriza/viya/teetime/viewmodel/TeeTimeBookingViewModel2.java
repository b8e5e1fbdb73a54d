/*
 * Drives tee-time booking requests: fetching tee times, locking a tee time, loading player types
 * and checking membership renewal. Each of these starts through a connectivity check, and course
 * data and the member list are read from the database use case. Every request posts a Resource
 * tagged with its ResultStatus on resultData, while search validation reports StatusData on
 * messageData. The init methods store their request, course id and user id in fields, so
 * retryAfterAuthRefresh can repeat a tee-time fetch, lock or player-type load after a token
 * refresh. All subscriptions share one lazily created CompositeDisposable that onCleared disposes.
 */
package com.welriza.viya.teetime.viewmodel;

import org.koin.core.Koin;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.common.StatusMessage;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.booking.model.BookingDetails;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.BookingRequest2;
import com.welriza.viya.booking.pricing.GolfDbUseCase;
import com.welriza.viya.booking.pricing.GolfRemoteUseCase;
import com.welriza.viya.booking.pricing.TeeTimeUseCase;
import com.welriza.viya.helpers.ErrorMessages;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import kotlin.Lazy;

public class TeeTimeBookingViewModel2 extends KoinViewModel {

    /**
     * Carries every request's Resource, told apart by the ResultStatus tag. All offline results
     * are tagged NO_INTERNET, though, so they do not name the request that was skipped.
     */
    public MutableLiveData<Resource> resultData = new MutableLiveData<>();
    public MutableLiveData<StatusData> messageData = new MutableLiveData<>();
    public final MutableLiveData<Integer> lockStatus = new MutableLiveData<>();
    public final MutableLiveData<Integer> holeCountData = new MutableLiveData<>();
    public final MutableLiveData<Integer> playerCountData = new MutableLiveData<>();
    public final MutableLiveData<Integer> durationData = new MutableLiveData<>();
    public final MutableLiveData<Integer> dayData = new MutableLiveData<>();
    public final MutableLiveData<Integer> slotData = new MutableLiveData<>();
    public final MutableLiveData<Integer> priceData = new MutableLiveData<>();
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<String> subtitleData = new MutableLiveData<>();
    public final MutableLiveData<String> dateFilter = new MutableLiveData<>();
    public final MutableLiveData<String> timeFilter = new MutableLiveData<>();
    public MutableLiveData<String> messageText = new MutableLiveData<>();
    /**
     * The find-availability button's state while a search runs: its progress, its text, the
     * overlay that blocks taps and the loading message.
     */
    public final MutableLiveData<Integer> loaderVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> buttonText = new MutableLiveData<>();
    public final MutableLiveData<Integer> overlayVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> messageVisibility = new MutableLiveData<>();
    /**
     * The names find_availability_member_layout's binding observes: the search button's progress,
     * text and overlay are the LiveData above; the rest drive the shimmer, content, title, refresh,
     * error and banner views.
     */
    public final MutableLiveData<Integer> loadingVisibility = loaderVisibility;
    /**
     * Same object as buttonText, so a value set under either name reaches observers of both.
     */
    public final MutableLiveData<String> title = buttonText;
    /**
     * Same object as overlayVisibility, so writes under either name are shared.
     */
    public final MutableLiveData<Integer> emptyVisibility = overlayVisibility;
    public final MutableLiveData<Integer> shimmerVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> contentVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> titleVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> refreshVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> banner = new MutableLiveData<>();
    /**
     * Stays null until getCompositeDisposable first runs; onCleared checks for null for that
     * reason.
     */
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;

    /**
     * Remote use case behind the tee-time, lock, player-type and renewal requests and every
     * connectivity check.
     */
    private Lazy<GolfRemoteUseCase> teeTimeRepository = org.koin.java.KoinJavaComponent.inject(GolfRemoteUseCase.class);
    /**
     * Used only by validateSearch.
     */
    private Lazy<TeeTimeUseCase> memberRepository = org.koin.java.KoinJavaComponent.inject(TeeTimeUseCase.class);
    /**
     * Database use case for course data and the member list.
     */
    private Lazy<GolfDbUseCase> courseRepository = org.koin.java.KoinJavaComponent.inject(GolfDbUseCase.class);
    /**
     * These three hold the last requests given to initTeeTime, initLockTeeTime and initPlayerTypes
     * for retryAfterAuthRefresh to replay; each is null until its init method runs.
     */
    private BookingDetails teeTimeRequest;
    private BookingModification teeTimeLock;
    private BookingRequest2 playerTypeRequest;
    /**
     * Shared by all three init methods, so the most recent call decides which user id every
     * request and retry sends. For example, initTeeTime(r, "c1", "u1") followed by
     * initPlayerTypes(p, "u2") makes a retried GET_TEE_TIME run with "u2".
     */
    String userId;
    String courseId;


    public TeeTimeBookingViewModel2(Application app) {
        super(app);

    }

    /**
     * Ignores the throwable; observers get FAIL_DB tagged MEMBER_LIST.
     */
    private void onMemberListError(Throwable throwable) throws Exception {
        resultData.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.MEMBER_LIST));
    }

    /**
     * Boolean.TRUE.equals makes a null emission count as offline; the offline Resource uses
     * NO_INTERNET as both status and tag, with the internet_check text.
     */
    private void lockTeeTimeIfOnline(BookingModification booking, Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            lockTeeTime(booking);
        } else {
            resultData.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    private void fetchPlayerTypesIfOnline(BookingRequest2 request, Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            fetchPlayerTypes(request);
        } else {
            resultData.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    /**
     * Takes no request, so nothing is stored for a retry, and a renewal that fails on auth is not
     * replayed by retryAfterAuthRefresh.
     */
    private void renewMembershipIfOnline(Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            fetchMembershipRenewal();
        } else {
            resultData.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    /**
     * Sends the stored userId with the request, and the loading state fires as the chain is
     * subscribed. A network error becomes a fail Resource tagged LOCK_TEE_TIME with the generic
     * retrofit_error text. retryAfterAuthRefresh calls this directly, skipping the connectivity
     * check.
     */
    private void lockTeeTime(BookingModification request) {
        getCompositeDisposable().add(teeTimeRepository.getValue().lockTeeTime(request, userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultData.setValue(Resource.loading(ResultStatus.LOCK_TEE_TIME)))
                .subscribe(data -> resultData.setValue(data),
                        error -> resultData.setValue(Resource.fail
                                (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.LOCK_TEE_TIME))
                ));
    }

    /**
     * Takes courseId and userId from the fields rather than parameters, so initTeeTime must have
     * set them first.
     */
    private void fetchTeeTime(BookingDetails request) {
        getCompositeDisposable().add(teeTimeRepository.getValue().getTeeTime(request, courseId, userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultData.setValue(Resource.loading(ResultStatus.GET_TEE_TIME)))
                .subscribe(data -> resultData.setValue(data),
                        error -> resultData.setValue(Resource.fail
                                (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.GET_TEE_TIME))
                ));
    }

    private io.reactivex.disposables.CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * Also called directly on retry, with the stored playerTypeRequest and the current userId.
     */
    private void fetchPlayerTypes(BookingRequest2 request) {
        getCompositeDisposable().add(teeTimeRepository.getValue().getPlayerTypes(request, userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultData.setValue(Resource.loading(ResultStatus.PLAYER_TYPE_LIST)))
                .subscribe(data -> resultData.setValue(data),
                        error -> resultData.setValue(Resource.fail
                                (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.PLAYER_TYPE_LIST))
                ));
    }

    /**
     * The use case gets no arguments; neither the user id nor the course id is sent.
     */
    private void fetchMembershipRenewal() {
        getCompositeDisposable().add(teeTimeRepository.getValue().getMembershipRenewal()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultData.setValue(Resource.loading(ResultStatus.MEMBERSHIP_RENEWAL_STATUS)))
                .subscribe(data -> resultData.setValue(data),
                        error -> resultData.setValue(Resource.fail
                                (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.MEMBERSHIP_RENEWAL_STATUS))
                ));
    }

    private void fetchTeeTimeIfOnline(BookingDetails request, Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            fetchTeeTime(request);
        } else {
            resultData.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    /**
     * Ignores the throwable; observers get FAIL_DB tagged COURSE_DATA.
     */
    private void onCourseDataError(Throwable throwable) throws Exception {
        resultData.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.COURSE_DATA));
    }

    public LiveData<StatusData> getMessageData() {
        return messageData;
    }

    // Refreshes the auth token, then repeats the request that matches the given status.
    public void retryAfterAuthRefresh(ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), getCompositeDisposable(), new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                resultData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                // GET_TEE_TIME goes back through initTeeTime, and so through a new connectivity
                // check. LOCK_TEE_TIME and PLAYER_TYPE_LIST call their request methods directly
                // with the stored request. Other statuses, such as MEMBERSHIP_RENEWAL_STATUS, are
                // not retried.
                if (status == ResultStatus.GET_TEE_TIME) {
                    initTeeTime(teeTimeRequest, courseId, userId);
                } else if (status == ResultStatus.LOCK_TEE_TIME) {
                    // Relies on initLockTeeTime having stored teeTimeLock earlier.
                    lockTeeTime(teeTimeLock);
                } else if (status == ResultStatus.PLAYER_TYPE_LIST) {
                    fetchPlayerTypes(playerTypeRequest);
                }
            }
        });
    }

    public LiveData<Resource> getResultData() {
        return resultData;
    }

    /**
     * dateFilter and timeFilter are read once, at call time; either may be null if never set. Any
     * error posts DEFAULT_MSG with an empty message on messageData instead of passing the
     * throwable on.
     */
    public void validateSearch(int numOfPeople, int numOfHoles, String screenView, String shotgunScreenType) {
        io.reactivex.disposables.CompositeDisposable searchDisposable = getCompositeDisposable();
        Single<StatusMessage> searchObserve = memberRepository.getValue().validateAsync
                (numOfPeople, numOfHoles, dateFilter.getValue(), timeFilter.getValue(), screenView, shotgunScreenType);
        io.reactivex.observers.DisposableSingleObserver<StatusMessage> searchObserver = new io.reactivex.observers.DisposableSingleObserver<StatusMessage>() {
            @Override
            public void onError(Throwable e) {
                TeeTimeBookingViewModel2.this.messageData.setValue(new StatusData(ResultStatus.DEFAULT_MSG, ""));
            }

            @Override
            public void onSuccess(StatusMessage statusMessage) {
                messageData.setValue(new StatusData(statusMessage.getStatus(), statusMessage.getMessage()));
            }
        };
        searchObserve.subscribeWith(searchObserver);

        // The observer is registered after subscribing so the search is held with the other work
        // that onCleared() disposes.
        searchDisposable.add(searchObserver);
    }

    @Override
    public void onCleared() {
        // Disposing cancels requests still in flight, so no callback writes to LiveData after the
        // ViewModel is cleared.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * The request, course id and user id are stored before the connectivity check, so a
     * token-refresh retry can replay them even if the first attempt never reached the network.
     */
    public void initTeeTime(BookingDetails request, String courseId, String userId) {
        teeTimeRequest = request;
        this.courseId = courseId;
        this.userId = userId;
        Disposable disposable = teeTimeRepository.getValue().checkConnection().subscribe(isOnline -> fetchTeeTimeIfOnline(request, isOnline));
        getCompositeDisposable().add(disposable);
    }

    /**
     * Takes its course id as a parameter and leaves the courseId field used by fetchTeeTime
     * unchanged.
     */
    public void fetchCourseData(String courseId) {
        getCompositeDisposable().add(courseRepository.getValue().courseData(courseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultData.setValue(Resource.loading(ResultStatus.COURSE_DATA)))
                .subscribe(data -> resultData.setValue(data),
                        error -> onCourseDataError(error)
                ));
    }

    /**
     * Posts no loading state, unlike fetchCourseData, so observers see only the result or FAIL_DB.
     */
    public void fetchMemberList() {
        getCompositeDisposable().add(courseRepository.getValue().memberList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> resultData.setValue(data),
                        error -> onMemberListError(error)
                ));
    }

    /**
     * Overwrites teeTimeLock and the shared userId before the check, so a later retry of
     * LOCK_TEE_TIME uses this booking.
     */
    public void initLockTeeTime(BookingModification booking, String userId) {
        teeTimeLock = booking;
        this.userId = userId;
        Disposable disposable = teeTimeRepository.getValue().checkConnection().subscribe(isOnline -> lockTeeTimeIfOnline(booking, isOnline));
        getCompositeDisposable().add(disposable);
    }

    /**
     * Overwrites playerTypeRequest and the shared userId, which a later tee-time or lock request
     * will then also send.
     */
    public void initPlayerTypes(BookingRequest2 request, String userId) {
        playerTypeRequest = request;
        this.userId = userId;
        Disposable disposable = teeTimeRepository.getValue().checkConnection().subscribe(isOnline -> fetchPlayerTypesIfOnline(request, isOnline));
        getCompositeDisposable().add(disposable);
    }

    public void initMembershipRenewal() {
        Disposable disposable = teeTimeRepository.getValue().checkConnection().subscribe(isOnline -> renewMembershipIfOnline(isOnline));
        getCompositeDisposable().add(disposable);
    }

    @Override
    public Koin getKoin() {
        return null;
    }

}
