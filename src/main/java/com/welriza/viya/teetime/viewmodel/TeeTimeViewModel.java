/*
 * Drives locking, unlocking and terms retrieval for a tee-time slot, plus loading course data, and
 * reports every state through the single result LiveData. The public request methods store their
 * arguments in fields and check connectivity through GolfRemoteUseCase. Only then do they start
 * the remote call on an IO thread, with delivery on the main thread. Each loading, success or
 * failure Resource carries a ResultStatus tag for its request. After a token refresh,
 * refreshAuthAndRetry reads that tag and reruns the matching call from the stored fields, and
 * onCleared disposes the shared CompositeDisposable.
 */
package com.welriza.viya.teetime.viewmodel;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

public class TeeTimeViewModel extends KoinViewModel {
    public MutableLiveData<Resource> result = new MutableLiveData<>();
    private Lazy<GolfRemoteUseCase> teeTimeRepository;
    public MutableLiveData<Integer> playerCount;
    public MutableLiveData<Integer> holeCount;

    {
        // Field initializers and instance blocks run in source order: result first, then this
        // block, then the second block. The later declarations of errorMessage and
        // courseDataRepository have no initializer, so the values assigned here stay; giving those
        // declarations an initializer would overwrite them.
        playerCount = new MutableLiveData<>();
        holeCount = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        teeTimeRepository = org.koin.java.KoinJavaComponent.inject(GolfRemoteUseCase.class);
        courseDataRepository = org.koin.java.KoinJavaComponent.inject(GolfDbUseCase.class);
    }

    private Lazy<GolfDbUseCase> courseDataRepository;
    /**
     * teeTimeSlot, booking and terms hold the last argument of requestLock, requestUnlock and
     * requestTerms, so refreshAuthAndRetry can send them again.
     */
    private LockPrice teeTimeSlot;
    /**
     * Shared by lock and unlock: requestLock and requestUnlock each overwrite it. unlockTeeTime
     * reads this field instead of a parameter, so an unlock uses the most recently stored id.
     */
    private String reservationId;
    private SlotLock booking;
    private CouponRequest terms;
    public MutableLiveData<String> errorMessage;
    public io.reactivex.disposables.CompositeDisposable disposables;

    {
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    public TeeTimeViewModel(Application application) {
        super(application);

    }

    private io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    private void onLockConnectionChecked(LockPrice bookingSlot, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            lockTeeTime(bookingSlot, reservationId);
        } else {
            // No-internet results here use NO_INTERNET as both status and tag, so
            // refreshAuthAndRetry has no branch for them.
            result.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    private void lockTeeTime(LockPrice bookingSlot, String reservationId) {
        getDisposables().add(teeTimeRepository.getValue().bookTeeTime(bookingSlot, reservationId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Loading and a network failure are both tagged BOOK_TEE_TIME, the tag
                        // for which refreshAuthAndRetry retries the lock.
                        result.setValue(Resource.loading(ResultStatus.BOOK_TEE_TIME));
                    }
                })
                .subscribe(new Consumer<Resource>() {
                       @Override
                       public void accept(Resource response) throws Exception {
                           result.setValue(response);
                       }
                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                Resources resources = ViyaApp.getInstance().getResources();
                                result.setValue(Resource.fail(resources.getString(R.string.retrofit_error), ResultStatus.BOOK_TEE_TIME));
                            }

                        }));
    }

    /**
     * The slot and reservation id are stored before the check so a token refresh can repeat the
     * unlock.
     */
    public void requestUnlock(SlotLock bookingSlot, String reservationId) {
        this.booking = bookingSlot;
        this.reservationId = reservationId;
        Disposable disposable = teeTimeRepository.getValue().checkConnection()
                .subscribe(isConnected -> onUnlockConnectionChecked(bookingSlot, isConnected));
        getDisposables().add(disposable);
    }

    private void onUnlockConnectionChecked(SlotLock bookingSlot, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            unlockTeeTime(bookingSlot);
        } else {
            result.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    @Override
    public Koin getKoin() {
        return null;
    }

    /**
     * Loading and network failures are tagged UNLOCK_TEE_TIME, the tag refreshAuthAndRetry maps
     * back to this method with the stored booking.
     */
    private void unlockTeeTime(SlotLock bookingSlot) {
        getDisposables().add(teeTimeRepository.getValue().unlockTeeTime(bookingSlot, reservationId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        result.setValue(Resource.loading(ResultStatus.UNLOCK_TEE_TIME));
                    }
                })
                .subscribe(new Consumer<Resource>() {
                       @Override
                       public void accept(Resource response) throws Exception {
                           result.setValue(response);
                       }
                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                Resources resources = ViyaApp.getInstance().getResources();
                                result.setValue(Resource.fail(resources.getString(R.string.retrofit_error), ResultStatus.UNLOCK_TEE_TIME));
                            }

                        }));
    }


    /**
     * No connectivity check and no retry branch: loading is tagged COURSE_DATA, and any error
     * becomes FAIL_DB tagged COURSE_DATA without the throwable being inspected.
     */
    public void loadCourseData(String courseId) {
        getDisposables().add(courseDataRepository.getValue().courseData(courseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        result.setValue(Resource.loading(ResultStatus.COURSE_DATA));
                    }
                })
                .subscribe(new Consumer<Resource>() {
                       @Override
                       public void accept(Resource response) throws Exception {
                           result.setValue(response);
                       }
                   },
                        this::onCourseDataError));
    }


    private void onCourseDataError(Throwable error) throws Exception {
        result.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.COURSE_DATA));
    }

    /**
     * The slot and reservation id go into fields before the connectivity check, so
     * refreshAuthAndRetry can call lockTeeTime again without the caller.
     */
    public void requestLock(LockPrice bookingSlot, String reservationId) {
        this.teeTimeSlot = bookingSlot;
        this.reservationId = reservationId;
        Disposable disposable = teeTimeRepository.getValue().checkConnection()
                .subscribe(isConnected -> onLockConnectionChecked(bookingSlot, isConnected));
        getDisposables().add(disposable);
    }

    /**
     * The request is stored for retry, and terms load once connectivity is confirmed; a null
     * connectivity emission counts as offline.
     */
    public void requestTerms(CouponRequest couponRequest) {
        this.terms = couponRequest;
        Disposable disposable = teeTimeRepository.getValue().checkConnection()
                .subscribe(isConnected -> onTermsConnectionChecked(couponRequest, isConnected));
        getDisposables().add(disposable);
    }

    private void onTermsConnectionChecked(CouponRequest couponRequest, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            loadTerms(couponRequest);
        } else {
            result.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    /**
     * Loading and network failures are tagged TERMS_CONDITION, the tag refreshAuthAndRetry maps
     * back here with the stored terms.
     */
    private void loadTerms(CouponRequest couponRequest) {
        getDisposables().add(teeTimeRepository.getValue().getTermsCondition(couponRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        result.setValue(Resource.loading(ResultStatus.TERMS_CONDITION));
                    }
                })
                .subscribe(new Consumer<Resource>() {
                       @Override
                       public void accept(Resource response) throws Exception {
                           result.setValue(response);
                       }
                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                Resources resources = ViyaApp.getInstance().getResources();
                                result.setValue(Resource.fail(resources.getString(R.string.retrofit_error), ResultStatus.TERMS_CONDITION));
                            }
                        }));
    }

    public LiveData<Resource> getResult() {
        return result;
    }

    @Override
    public void onCleared() {
        // Disposal stops pending requests from writing to result after the ViewModel is cleared;
        // subscriptions added afterwards are disposed at once.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * If TokenRefresher finds the token still valid, an auth_fail failure is published with the
     * same tag. If it refreshed the token, the matching call reruns directly and skips the
     * connectivity check. A tag with no branch, such as COURSE_DATA, does nothing.
     */
    public void refreshAuthAndRetry(ResultStatus fail) {
        new TokenRefresher(
            ViyaApp.getInstance(),
            getDisposables(),
            new AuthRefreshCallback() {
                @Override
                public void onAuthValid() {
                    Resources resources = ViyaApp.getInstance().getResources();
                    result.setValue(Resource.fail(resources.getString(R.string.auth_fail), fail));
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
