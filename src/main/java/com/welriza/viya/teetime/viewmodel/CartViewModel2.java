/*
 * Submits a tee-time booking batch for a course once a connectivity check reports the device
 * online, and reports loading, success and failure as Resource values on resultData. Cart lookups
 * and search validation report through messageData as StatusData instead. Every RxJava
 * subscription is held in one lazily created CompositeDisposable, which onCleared disposes.
 * initCartItem remembers its batch and course id, so retryAfterAuthRefresh can replay the same
 * submission after a token refresh. Most of the other public LiveData fields are not written by
 * this class; dateFilter and timeFilter are read as search inputs.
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
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.BookingRequest;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.booking.pricing.GolfCartUseCase;
import com.welriza.viya.booking.pricing.TeeTimeUseCase2;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Lazy;

public class CartViewModel2 extends KoinViewModel {

    /**
     * Receives the submission's loading, result, failure and no-internet Resources, plus the
     * auth-failure Resource from a retry; exposed read-only through getResultData.
     */
    public MutableLiveData<Resource> resultData = new MutableLiveData<>();
    /**
     * Receives StatusData from both the cart lookup and search validation, so observers see both
     * kinds of result here.
     */
    public MutableLiveData<StatusData> messageData = new MutableLiveData<>();
    public final MutableLiveData<Integer> cartCountData = new MutableLiveData<>();
    public final MutableLiveData<Integer> priceData = new MutableLiveData<>();
    public final MutableLiveData<Integer> holesData = new MutableLiveData<>();
    public final MutableLiveData<Integer> playersData = new MutableLiveData<>();
    public final MutableLiveData<Integer> slotData = new MutableLiveData<>();
    public final MutableLiveData<Integer> dayData = new MutableLiveData<>();
    public final MutableLiveData<Integer> teeCountData = new MutableLiveData<>();
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<String> subtitleData = new MutableLiveData<>();
    public final MutableLiveData<String> dateFilter = new MutableLiveData<>();
    public final MutableLiveData<String> timeFilter = new MutableLiveData<>();
    public MutableLiveData<String> messageText = new MutableLiveData<>();
    /**
     * The LiveData find_availability_member_layout's binding observes when this is its presenter.
     */
    public final MutableLiveData<Integer> loadingVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Integer> emptyVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> shimmerVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> contentVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> titleVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> refreshVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> banner = new MutableLiveData<>();
    /**
     * Stays null until getCompositeDisposable first runs, which is why onCleared checks for null
     * before disposing.
     */
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;

    private Lazy<TeeTimeUseCase2> addCartRepository = org.koin.java.KoinJavaComponent.inject(TeeTimeUseCase2.class);
    private Lazy<BookingPriceUseCase> cartListRepository = org.koin.java.KoinJavaComponent.inject(BookingPriceUseCase.class);
    private Lazy<GolfCartUseCase> cartRepository = org.koin.java.KoinJavaComponent.inject(GolfCartUseCase.class);
    /**
     * Last batch given to initCartItem, replayed by retryAfterAuthRefresh; null until initCartItem
     * runs.
     */
    private BookingBatch cartItem;

    public String courseId;


    public CartViewModel2(Application app) {
        super(app);

    }

    private io.reactivex.disposables.CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * Posts a GET_TEE_TIME loading state as the chain is subscribed, then the use case's Resource
     * unchanged on success. Any error becomes a fail Resource with the generic retrofit_error
     * text, so the throwable's detail never reaches observers. The request runs on the io
     * scheduler and results arrive on the main thread, where LiveData.setValue must be called.
     */
    private void submitCartItem(BookingBatch request) {
        getCompositeDisposable().add(addCartRepository.getValue().getTeeTime(request, courseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultData.setValue(Resource.loading(ResultStatus.GET_TEE_TIME)))
                .subscribe(data -> resultData.setValue(data),
                        error -> resultData.setValue(Resource.fail
                                (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.GET_TEE_TIME))
                ));
    }

    /**
     * Boolean.TRUE.equals treats null like false, so a null emission counts as offline. The
     * offline Resource is tagged NO_INTERNET rather than GET_TEE_TIME, so it does not say which
     * request was skipped.
     */
    private void submitCartItemIfOnline(BookingBatch cartItm, Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            submitCartItem(cartItm);
        } else {
            resultData.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    /**
     * The throwable is ignored; observers only get FAIL_DB with a null payload.
     */
    private void onCartFetchError(Throwable throwable) throws Exception {
        messageData.setValue(new StatusData(ResultStatus.FAIL_DB, null));
    }


    @Override
    public void onCleared() {
        // Disposing cancels any request still in flight, so no callback writes to LiveData after
        // the ViewModel is cleared.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * Both fields are stored before the connectivity check, so a later retry of GET_TEE_TIME
     * replays this exact batch and course id; each call overwrites the previous pair.
     */
    public void initCartItem(BookingBatch batch, String courseId) {
        cartItem = batch;
        this.courseId = courseId;
        Disposable disposable = addCartRepository.getValue().checkConnectivity().subscribe(isOnline -> submitCartItemIfOnline(batch, isOnline));
        getCompositeDisposable().add(disposable);
    }

    /**
     * Has no loading state and no connectivity check; the result and failure both go to
     * messageData, not resultData.
     */
    public void fetchCartItems() {
        getCompositeDisposable().add(cartRepository.getValue().fetchCartItemsByTeeTime()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> messageData.setValue(new StatusData(data.getError(), data.getData())),
                        error -> onCartFetchError(error)
                ));
    }

    public LiveData<StatusData> getMessageData() {
        return messageData;
    }

    // Refreshes the auth token, then repeats the cart request if that is what failed.
    public void retryAfterAuthRefresh(ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), getCompositeDisposable(), new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                // The fail Resource carries the status passed in, not GET_TEE_TIME, so observers
                // can match it to the request that needed a token.
                resultData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                // Only GET_TEE_TIME is replayed; for any other status, such as FAIL_DB, a
                // successful refresh posts nothing.
                if (status == ResultStatus.GET_TEE_TIME) {
                    initCartItem(cartItem, courseId);
                }
            }
        });
    }

    public LiveData<Resource> getResultData() {
        return resultData;
    }

    /**
     * dateFilter and timeFilter are read once, at call time, so values set afterwards do not
     * affect this search; either may be null if never set. A failed validation posts DEFAULT_MSG
     * with an empty message instead of passing the error on.
     */
    public void validateSearch(List<BookingRequest> items, int numOfPeople, int numOfHoles) {
        io.reactivex.disposables.CompositeDisposable searchDisposable = getCompositeDisposable();
        Single<StatusMessage> searchObserve = cartListRepository.getValue().validateSearch
                (items, numOfPeople, numOfHoles, dateFilter.getValue(), timeFilter.getValue());
        io.reactivex.observers.DisposableSingleObserver<StatusMessage> searchObserver = new io.reactivex.observers.DisposableSingleObserver<StatusMessage>() {
            @Override
            public void onError(Throwable e) {
                CartViewModel2.this.messageData.setValue(new StatusData(ResultStatus.DEFAULT_MSG, ""));
            }

            @Override
            public void onSuccess(StatusMessage statusMessage) {
                messageData.setValue(new StatusData(statusMessage.getStatus(), statusMessage.getMessage()));
            }
        };
        searchObserve.subscribeWith(searchObserver);

        // The observer is kept with the other work so onCleared() disposes it too.
        searchDisposable.add(searchObserver);
    }

    @Override
    public Koin getKoin() {
        return null;
    }

}
