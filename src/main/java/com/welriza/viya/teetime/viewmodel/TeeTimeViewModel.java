package com.welriza.viya.teetime.viewmodel;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l;

import com.welriza.viya.booking.model.CouponRequest;
import com.welriza.viya.booking.model.LockPrice;
import com.welriza.viya.booking.model.SlotLock;
import com.welriza.viya.booking.pricing.GolfDbUseCase;
import com.welriza.viya.booking.pricing.GolfRemoteUseCase;
import com.welriza.viya.helpers.ErrorMessages;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;

import org.koin.core.Koin;

/**
 * Tee time lock and unlock, course data and terms requests. Every outcome goes to result as a
 * Resource tagged with a ResultStatus.
 */
public class TeeTimeViewModel extends KoinViewModel {
    public l<Resource> result = new l<>();
    private Lazy<GolfRemoteUseCase> teeTimeRepository;
    public l<Integer> playerCount;
    public l<Integer> holeCount;

    {
        new l<>();
        new l<>();
        playerCount = new l<>();
        holeCount = new l<>();
        // errorMessage and courseDataRepository are declared further down without initializers, so
        // these assignments stand. Field initializers and initializer blocks run in textual order,
        // so adding an initializer to those declarations would overwrite the values set here.
        errorMessage = new l<>();
        teeTimeRepository = f.a.d.a.c(GolfRemoteUseCase.class);
        courseDataRepository = f.a.d.a.c(GolfDbUseCase.class);
    }

    private Lazy<GolfDbUseCase> courseDataRepository;
    private LockPrice teeTimeSlot;
    private String reservationId;
    private SlotLock booking;
    private CouponRequest terms;
    public l<String> errorMessage;
    public io.reactivex.disposables.a disposables;

    {
        // This block runs after the first one and after the fields above it are initialized.
        disposables = new io.reactivex.disposables.a();
    }

    public TeeTimeViewModel(Application application) {
        super(application);

    }

    private io.reactivex.disposables.a getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.a();
        }
        return disposables;
    }

    /**
     * The slot arrives as a parameter, but the reservation id comes from the field set by
     * requestLock just before.
     */
    private void onLockConnectionChecked(LockPrice bookingSlot, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            lockTeeTime(bookingSlot, reservationId);
        } else {
            // Here the request tag is NO_INTERNET itself, the same for lock, unlock and terms, so
            // the observer cannot tell which of them failed.
            result.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    private void lockTeeTime(LockPrice bookingSlot, String reservationId) {
        getDisposables().c(teeTimeRepository.getValue().bookTeeTime(bookingSlot, reservationId)
                .r(io.reactivex.schedulers.Schedulers.b())
                .l(io.reactivex.h.b.a.a())
                .f(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Loading is tagged BOOK_TEE_TIME, while a network failure is tagged
                        // LOCK_TEE_TIME. One lock request can therefore show both tags, and
                        // refreshAuthAndRetry retries the lock only for BOOK_TEE_TIME.
                        result.p(Resource.loading(ResultStatus.BOOK_TEE_TIME));
                    }
                })
                .p(new Consumer<Resource>() {
                       @Override
                       public void accept(Resource response) throws Exception {
                           result.p(response);
                       }
                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                Resources resources = ViyaApp.getInstance().getResources();
                                result.p(Resource.fail(resources.getString(R.string.retrofit_error), ResultStatus.LOCK_TEE_TIME));
                            }

                        }));
    }

    /**
     * The slot and reservation id are stored for refreshAuthAndRetry. reservationId is shared with
     * requestLock, so whichever request ran last decides the id used by both retries.
     */
    public void requestUnlock(SlotLock bookingSlot, String reservationId) {
        this.booking = bookingSlot;
        this.reservationId = reservationId;
        Disposable disposable = teeTimeRepository.getValue().checkConnection()
                .o(isConnected -> onUnlockConnectionChecked(bookingSlot, isConnected));
        getDisposables().c(disposable);
    }

    private void onUnlockConnectionChecked(SlotLock bookingSlot, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            unlockTeeTime(bookingSlot);
        } else {
            result.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    @Override
    public Koin e() {
        return null;
    }

    private void unlockTeeTime(SlotLock bookingSlot) {
        // Uses the reservationId field rather than a parameter, so it follows the latest
        // requestLock or requestUnlock.
        getDisposables().c(teeTimeRepository.getValue().unlockTeeTime(bookingSlot, reservationId)
                .r(io.reactivex.schedulers.Schedulers.b())
                .l(io.reactivex.h.b.a.a())
                .f(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        result.p(Resource.loading(ResultStatus.UNLOCK_TEE_TIME));
                    }
                })
                .p(new Consumer<Resource>() {
                       @Override
                       public void accept(Resource response) throws Exception {
                           result.p(response);
                       }
                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                Resources resources = ViyaApp.getInstance().getResources();
                                result.p(Resource.fail(resources.getString(R.string.retrofit_error), ResultStatus.UNLOCK_TEE_TIME));
                            }

                        }));
    }


    /**
     * No connectivity check and no auth retry. Any error becomes FAIL_DB under COURSE_DATA.
     */
    public void loadCourseData(String courseId) {
        getDisposables().c(courseDataRepository.getValue().courseData(courseId)
                .r(io.reactivex.schedulers.Schedulers.b())
                .l(io.reactivex.h.b.a.a())
                .f(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        result.p(Resource.loading(ResultStatus.COURSE_DATA));
                    }
                })
                .p(new Consumer<Resource>() {
                       @Override
                       public void accept(Resource response) throws Exception {
                           result.p(response);
                       }
                   },
                        this::onCourseDataError));
    }


    /**
     * The throwable is discarded, and the message always comes from parseErrorMessage(null).
     */
    private void onCourseDataError(Throwable error) throws Exception {
        result.p(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.COURSE_DATA));
    }

    /**
     * The slot and reservation id are stored so a BOOK_TEE_TIME retry can repeat the lock after a
     * token refresh.
     */
    public void requestLock(LockPrice bookingSlot, String reservationId) {
        this.teeTimeSlot = bookingSlot;
        this.reservationId = reservationId;
        Disposable disposable = teeTimeRepository.getValue().checkConnection()
                .o(isConnected -> onLockConnectionChecked(bookingSlot, isConnected));
        getDisposables().c(disposable);
    }

    /**
     * The request is stored so a TERMS_CONDITION retry can repeat it after a token refresh.
     */
    public void requestTerms(CouponRequest couponRequest) {
        this.terms = couponRequest;
        Disposable disposable = teeTimeRepository.getValue().checkConnection()
                .o(isConnected -> onTermsConnectionChecked(couponRequest, isConnected));
        getDisposables().c(disposable);
    }

    private void onTermsConnectionChecked(CouponRequest couponRequest, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            loadTerms(couponRequest);
        } else {
            result.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    private void loadTerms(CouponRequest couponRequest) {
        getDisposables().c(teeTimeRepository.getValue().getTermsCondition(couponRequest)
                .r(io.reactivex.schedulers.Schedulers.b())
                .l(io.reactivex.h.b.a.a())
                .f(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        result.p(Resource.loading(ResultStatus.TERMS_CONDITION));
                    }
                })
                .p(new Consumer<Resource>() {
                       @Override
                       public void accept(Resource response) throws Exception {
                           result.p(response);
                       }
                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                Resources resources = ViyaApp.getInstance().getResources();
                                result.p(Resource.fail(resources.getString(R.string.retrofit_error), ResultStatus.TERMS_CONDITION));
                            }
                        }));
    }

    public LiveData<Resource> getResult() {
        return result;
    }

    @Override
    public void d() {
        if (disposables != null && !disposables.i()) {
            disposables.h();
        }
        super.d();
    }

    /**
     * onAuthValid publishes auth_fail under the caller's tag. After a refresh, only
     * UNLOCK_TEE_TIME, BOOK_TEE_TIME and TERMS_CONDITION are retried, each using the last stored
     * arguments. Any other tag, including LOCK_TEE_TIME and COURSE_DATA, gets no further result.
     */
    public void refreshAuthAndRetry(ResultStatus fail) {
        new TokenRefresher(
            ViyaApp.getInstance(),
            getDisposables(),
            new AuthRefreshCallback() {
                @Override
                public void onAuthValid() {
                    Resources resources = ViyaApp.getInstance().getResources();
                    result.p(Resource.fail(resources.getString(R.string.auth_fail), fail));
                }

                @Override
                public void onAuthRefreshed() {
                    if (fail == ResultStatus.UNLOCK_TEE_TIME) {
                        unlockTeeTime(booking);
                    } else if (fail == ResultStatus.BOOK_TEE_TIME) {
                        lockTeeTime(teeTimeSlot, reservationId);
                    } else if (fail == ResultStatus.TERMS_CONDITION) {
                        loadTerms(terms);
                    }


                }
            }
    );

    }

}
