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
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.BookingRequest;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.booking.pricing.GolfCartUseCase;
import com.welriza.viya.booking.pricing.TeeTimeUseCase2;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.g;

import java.util.List;

import kotlin.Lazy;

/**
 * Cart screen state. Cart submission reports through resultData, while cart fetches and booking
 * creation report through messageData as StatusData.
 */
public class CartViewModel2 extends KoinViewModel {

    public l<Resource> resultData = new l<>();
    public l<StatusData> messageData = new l<>();
    public final l<Integer> cartCountData = new l<>();
    public final l<Integer> priceData = new l<>();
    public final l<Integer> holesData = new l<>();
    public final l<Integer> playersData = new l<>();
    public final l<Integer> slotData = new l<>();
    public final l<Integer> dayData = new l<>();
    public final l<Integer> teeCountData = new l<>();
    public final l<String> titleData = new l<>();
    public final l<String> subtitleData = new l<>();
    public final l<String> dateFilter = new l<>();
    public final l<String> timeFilter = new l<>();
    public l<String> messageText = new l<>();
    public io.reactivex.disposables.a compositeDisposable;

    /**
     * Each use case is resolved on its first getValue(), so none is built until a request needs
     * it.
     */
    private Lazy<TeeTimeUseCase2> addCartRepository = f.a.d.a.c(TeeTimeUseCase2.class);
    private Lazy<BookingPriceUseCase> cartListRepository = f.a.d.a.c(BookingPriceUseCase.class);
    private Lazy<GolfCartUseCase> cartRepository = f.a.d.a.c(GolfCartUseCase.class);
    private BookingBatch cartItem;

    public String courseId;


    public CartViewModel2(Application app) {
        super(app);

    }

    private io.reactivex.disposables.a getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.a();
        }
        return compositeDisposable;
    }

    /**
     * This is tagged GET_TEE_TIME, which is the status retryAfterAuthRefresh matches to replay
     * initCartItem.
     */
    private void submitCartItem(BookingBatch request) {
        getCompositeDisposable().c(addCartRepository.getValue().getTeeTime(request, courseId)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> resultData.p(Resource.loading(ResultStatus.GET_TEE_TIME)))
                .p(data -> resultData.p(data),
                        error -> resultData.p(Resource.fail
                                (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.GET_TEE_TIME))
                ));
    }

    /**
     * Only Boolean.TRUE counts as online, so null or false posts NO_INTERNET.
     */
    private void submitCartItemIfOnline(BookingBatch cartItm, Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            submitCartItem(cartItm);
        } else {
            resultData.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    /**
     * The throwable is ignored, and observers get FAIL_DB with a null message.
     */
    private void onCartFetchError(Throwable throwable) throws Exception {
        messageData.p(new StatusData(ResultStatus.FAIL_DB, null));
    }


    @Override
    public void d() {
        if (compositeDisposable != null && !compositeDisposable.i()) {
            compositeDisposable.h();
        }
        super.d();
    }

    /**
     * The batch and courseId are kept so a token retry can resubmit the same item through a fresh
     * connectivity check.
     */
    public void initCartItem(BookingBatch batch, String courseId) {
        cartItem = batch;
        this.courseId = courseId;
        Disposable disposable = addCartRepository.getValue().checkConnectivity().o(isOnline -> submitCartItemIfOnline(batch, isOnline));
        getCompositeDisposable().c(disposable);
    }

    /**
     * The response's error and data are copied into a StatusData on messageData, not resultData.
     */
    public void fetchCartItems() {
        getCompositeDisposable().c(cartRepository.getValue().fetchCartItemsByTeeTime()
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .p(data -> messageData.p(new StatusData(data.getError(), data.getData())),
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
                resultData.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                // No other status is replayed after a refresh.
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
     * dateFilter and timeFilter are read at call time. A failure is reduced to DEFAULT_MSG with an
     * empty message.
     */
    public void addItemsToCart(List<BookingRequest> items, int bookingCount, int slotTimeDiff) {
        io.reactivex.disposables.a searchDisposable = getCompositeDisposable();
        g<StatusMessage> searchObserve = cartListRepository.getValue().createBookingSingle
                (items, bookingCount, slotTimeDiff, dateFilter.f(), timeFilter.f());
        io.reactivex.observers.a<StatusMessage> searchObserver = new io.reactivex.observers.a<StatusMessage>() {
            @Override
            public void a(Throwable e) {
                CartViewModel2.this.messageData.p(new StatusData(ResultStatus.DEFAULT_MSG, ""));
            }

            @Override
            public void c(StatusMessage statusMessage) {
                messageData.p(new StatusData(statusMessage.getStatus(), statusMessage.getMessage()));
            }
        };
        searchObserve.s(searchObserver);

        // The observer is kept with the other work so d() sees it too.
        searchDisposable.c((Disposable) searchObserver);
    }

    @Override
    public org.koin.core.a e() {
        return null;
    }

}
