package com.welriza.viya.teetime.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l;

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
import io.reactivex.g;

import kotlin.Lazy;

/**
 * Screen state for tee-time booking. Every request reports into resultData tagged with its own
 * ResultStatus, so one observer can tell the requests apart. Search validation reports into
 * messageData instead.
 */
public class TeeTimeBookingViewModel2 extends KoinViewModel {

    public l<Resource> resultData = new l<>();
    public l<StatusData> messageData = new l<>();
    public final l<Integer> lockStatus = new l<>();
    public final l<Integer> holeCountData = new l<>();
    public final l<Integer> playerCountData = new l<>();
    public final l<Integer> durationData = new l<>();
    public final l<Integer> dayData = new l<>();
    public final l<Integer> slotData = new l<>();
    public final l<Integer> priceData = new l<>();
    public final l<String> titleData = new l<>();
    public final l<String> subtitleData = new l<>();
    public final l<String> dateFilter = new l<>();
    public final l<String> timeFilter = new l<>();
    public l<String> messageText = new l<>();
    public io.reactivex.disposables.a compositeDisposable;

    private Lazy<GolfRemoteUseCase> teeTimeRepository = f.a.d.a.c(GolfRemoteUseCase.class);
    private Lazy<TeeTimeUseCase> memberRepository = f.a.d.a.c(TeeTimeUseCase.class);
    private Lazy<GolfDbUseCase> courseRepository = f.a.d.a.c(GolfDbUseCase.class);
    /**
     * These hold the last request of each kind so retryAfterAuthRefresh can send it again. Each
     * stays null until its init method runs.
     */
    private BookingDetails teeTimeRequest;
    private BookingModification teeTimeLock;
    private BookingRequest2 playerTypeRequest;
    /**
     * Tee-time, lock and player-type requests all share this value, and whichever init method ran
     * last sets it.
     */
    String userId;
    String courseId;


    public TeeTimeBookingViewModel2(Application app) {
        super(app);

    }

    /**
     * The throwable is not read. The message comes from parseErrorMessage(null) and is tagged
     * MEMBER_LIST.
     */
    private void onMemberListError(Throwable throwable) throws Exception {
        resultData.p(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.MEMBER_LIST));
    }

    /**
     * Only Boolean.TRUE counts as online, so a null networkStatus is treated like false and posts
     * NO_INTERNET.
     */
    private void lockTeeTimeIfOnline(BookingModification booking, Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            lockTeeTime(booking);
        } else {
            resultData.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    private void fetchPlayerTypesIfOnline(BookingRequest2 request, Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            fetchPlayerTypes(request);
        } else {
            resultData.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    private void renewMembershipIfOnline(Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            fetchMembershipRenewal();
        } else {
            resultData.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    private void lockTeeTime(BookingModification request) {
        getCompositeDisposable().c(teeTimeRepository.getValue().lockTeeTime(request, userId)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> resultData.p(Resource.loading(ResultStatus.LOCK_TEE_TIME)))
                .p(data -> resultData.p(data),
                        error -> resultData.p(Resource.fail
                                (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.LOCK_TEE_TIME))
                ));
    }

    private void fetchTeeTime(BookingDetails request) {
        getCompositeDisposable().c(teeTimeRepository.getValue().getTeeTime(request, courseId, userId)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> resultData.p(Resource.loading(ResultStatus.GET_TEE_TIME)))
                .p(data -> resultData.p(data),
                        error -> resultData.p(Resource.fail
                                (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.GET_TEE_TIME))
                ));
    }

    /**
     * The holder is created on first use so any entry point can register work, and the same holder
     * is reused after that.
     */
    private io.reactivex.disposables.a getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.a();
        }
        return compositeDisposable;
    }

    private void fetchPlayerTypes(BookingRequest2 request) {
        getCompositeDisposable().c(teeTimeRepository.getValue().getPlayerTypes(request, userId)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> resultData.p(Resource.loading(ResultStatus.PLAYER_TYPE_LIST)))
                .p(data -> resultData.p(data),
                        error -> resultData.p(Resource.fail
                                (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.GET_TEE_TIME))
                ));
    }

    private void fetchMembershipRenewal() {
        getCompositeDisposable().c(teeTimeRepository.getValue().getMembershipRenewal()
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> resultData.p(Resource.loading(ResultStatus.MEMBERSHIP_RENEWAL_STATUS)))
                .p(data -> resultData.p(data),
                        error -> resultData.p(Resource.fail
                                (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.MEMBERSHIP_RENEWAL_STATUS))
                ));
    }

    private void fetchTeeTimeIfOnline(BookingDetails request, Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            fetchTeeTime(request);
        } else {
            resultData.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    private void onCourseDataError(Throwable throwable) throws Exception {
        resultData.p(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.COURSE_DATA));
    }

    public LiveData<StatusData> getMessageData() {
        return messageData;
    }

    // Refreshes the auth token, then repeats the request that matches the given status.
    public void retryAfterAuthRefresh(ResultStatus status) {
        // onAuthValid means no refresh happened, so nothing is repeated and auth_fail is posted
        // under the caller's status.
        new TokenRefresher(ViyaApp.getInstance(), getCompositeDisposable(), new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                resultData.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                // Replays use the fields stored by the init methods. GET_TEE_TIME goes through
                // initTeeTime again and checks connectivity once more, while lock and player types
                // call the network directly. MEMBERSHIP_RENEWAL_STATUS and any other status are
                // not replayed.
                if (status == ResultStatus.GET_TEE_TIME) {
                    initTeeTime(teeTimeRequest, courseId, userId);
                } else if (status == ResultStatus.LOCK_TEE_TIME) {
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
     * Validation reads dateFilter and timeFilter at call time, so whatever they hold at that
     * moment is what gets checked.
     */
    public void searchTeeTimes(int bookingCount, int slotTimeDiff, String days, String times) {
        io.reactivex.disposables.a searchDisposable = getCompositeDisposable();
        g<StatusMessage> searchObserve = memberRepository.getValue().validateAsync
                (bookingCount, slotTimeDiff, dateFilter.f(), timeFilter.f(), days, times);
        io.reactivex.observers.a<StatusMessage> searchObserver = new io.reactivex.observers.a<StatusMessage>() {
            @Override
            public void a(Throwable e) {
                // The exception itself is dropped, and the screen only gets DEFAULT_MSG with an
                // empty message.
                TeeTimeBookingViewModel2.this.messageData.p(new StatusData(ResultStatus.DEFAULT_MSG, ""));
            }

            @Override
            public void c(StatusMessage statusMessage) {
                messageData.p(new StatusData(statusMessage.getStatus(), statusMessage.getMessage()));
            }
        };
        searchObserve.s(searchObserver);

        // The observer is registered after subscribing so the search is held with the other work
        // that d() checks.
        searchDisposable.c((Disposable) searchObserver);
    }

    @Override
    public void d() {
        // Teardown is skipped when no request ever created the holder, so teardown never creates
        // one.
        if (compositeDisposable != null && !compositeDisposable.i()) {
            compositeDisposable.h();
        }
        super.d();
    }

    /**
     * The request and ids are stored before the connectivity check so a later token retry can
     * replay the same call.
     */
    public void initTeeTime(BookingDetails request, String courseId, String userId) {
        teeTimeRequest = request;
        this.courseId = courseId;
        this.userId = userId;
        Disposable disposable = teeTimeRepository.getValue().checkConnection().o(isOnline -> fetchTeeTimeIfOnline(request, isOnline));
        getCompositeDisposable().c(disposable);
    }

    public void fetchCourseData(String courseId) {
        getCompositeDisposable().c(courseRepository.getValue().courseData(courseId)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> resultData.p(Resource.loading(ResultStatus.COURSE_DATA)))
                .p(data -> resultData.p(data),
                        error -> onCourseDataError(error)
                ));
    }

    /**
     * Unlike fetchCourseData, no loading state is posted here.
     */
    public void fetchMemberList() {
        getCompositeDisposable().c(courseRepository.getValue().memberList()
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .p(data -> resultData.p(data),
                        error -> onMemberListError(error)
                ));
    }

    /**
     * This overwrites the userId that the tee-time and player-type requests also use.
     */
    public void initLockTeeTime(BookingModification booking, String userId) {
        teeTimeLock = booking;
        this.userId = userId;
        Disposable disposable = teeTimeRepository.getValue().checkConnection().o(isOnline -> lockTeeTimeIfOnline(booking, isOnline));
        getCompositeDisposable().c(disposable);
    }

    public void initPlayerTypes(BookingRequest2 request, String userId) {
        playerTypeRequest = request;
        this.userId = userId;
        Disposable disposable = teeTimeRepository.getValue().checkConnection().o(isOnline -> fetchPlayerTypesIfOnline(request, isOnline));
        getCompositeDisposable().c(disposable);
    }

    /**
     * Nothing is stored here, so retryAfterAuthRefresh cannot replay this request.
     */
    public void initMembershipRenewal() {
        Disposable disposable = teeTimeRepository.getValue().checkConnection().o(isOnline -> renewMembershipIfOnline(isOnline));
        getCompositeDisposable().c(disposable);
    }

    @Override
    public org.koin.core.a e() {
        return null;
    }

}
