/*
 * Runs the cart and coupon requests for the tee-time flow and reports every outcome through one
 * LiveData, result. checkMembership and applyCoupon first ask TeeTimeUseCase2 for connectivity,
 * then fetch the non-member list or coupons on an IO thread and deliver them on the main thread. A
 * successful non-member list is saved through GolfCartUseCase before it is published, while
 * loadCart and deleteCart go straight to the cart use case. Each Resource carries a ResultStatus
 * tag naming its request, and refreshAuthAndRetry uses that tag to choose what to rerun. All
 * subscriptions share one CompositeDisposable that onCleared disposes.
 */
package com.welriza.viya.teetime.viewmodel;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.pricing.GolfCartUseCase;
import com.welriza.viya.booking.pricing.TeeTimeUseCase2;
import com.welriza.viya.helpers.AppUtils;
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

public class CartViewModel extends KoinViewModel {
    /**
     * Last code passed to applyCoupon, kept so refreshAuthAndRetry can send it again.
     */
    private String couponCode;
    /**
     * Single channel for the loading, success and failure states of every request here; it holds
     * only the latest value, so a later request replaces an earlier one's state.
     */
    public MutableLiveData<Resource> result;
    public final MutableLiveData<Integer> cartCount;
    public final MutableLiveData<Integer> itemCount;
    public final MutableLiveData<Integer> pageCount;
    public final MutableLiveData<Integer> errorCount;
    public final MutableLiveData<Integer> retryCount;
    /**
     * Kotlin Lazy wrappers from Koin; each use case is resolved on its first getValue call.
     */
    private Lazy<TeeTimeUseCase2> membershipRepository;
    private Lazy<GolfCartUseCase> cartRepository;
    public io.reactivex.disposables.CompositeDisposable disposables;

    {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        result = new MutableLiveData<>();
        cartCount = new MutableLiveData<>();
        itemCount = new MutableLiveData<>();
        pageCount = new MutableLiveData<>();
        errorCount = new MutableLiveData<>();
        retryCount = new MutableLiveData<>();
        membershipRepository = org.koin.java.KoinJavaComponent.inject(TeeTimeUseCase2.class);
        cartRepository = org.koin.java.KoinJavaComponent.inject(GolfCartUseCase.class);
    }

    public CartViewModel(Application application) {
        super(application);
    }

    /**
     * Recreates the composite only when it is null; applyCoupon, fetchCoupon, deleteCart and
     * loadCart read the field directly.
     */
    private io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    private void onCartError(Throwable error) throws Exception {

        // The throwable is not inspected: every cart-load failure reports FAIL_DB with the message
        // parseErrorMessage gives for null, tagged NON_MEMBER_LIST.
        result.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.NON_MEMBER_LIST));
    }

    /**
     * Like the other failures, this one carries its request tag.
     */
    private void onFetchError(Throwable error) throws Exception {
        Resources resources = ViyaApp.getInstance().getResources();
        result.setValue(Resource.fail(resources.getString(R.string.retrofit_error), ResultStatus.COUPON_LIST));
    }

    private void showLoading(Disposable disposable) throws Exception {
        result.setValue(Resource.loading(ResultStatus.COUPON_LIST));
    }

    /**
     * Entry point for the non-member list: connectivity is checked first, then
     * handleMembershipCheck decides whether to fetch.
     */
    public void checkMembership() {
        Disposable disposable = membershipRepository.getValue().checkConnectivity()
                .subscribe(this::handleMembershipCheck);
        getDisposables().add(disposable);
    }

    private void handleMembershipCheck(Boolean isConnected) throws Exception {
        // Boolean.TRUE.equals treats a null emission the same as false, which yields NO_INTERNET
        // rather than a NullPointerException.
        if (Boolean.TRUE.equals(isConnected)) {
            getDisposables().add(membershipRepository.getValue().getNonMemberList()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            result.setValue(Resource.loading(ResultStatus.NON_MEMBER_LIST));
                        }
                    })
                    .subscribe(new Consumer<Resource>() {
                                @Override
                                public void accept(Resource response) throws Exception {
                                    // On success, saveFlag(false) runs and the data is written to
                                    // the cart; the response is published only once saveCart
                                    // emits. Any other status is published as received.
                                    if (response.getStatus() == ResultStatus.SUCCESS) {
                                        AppUtils.saveFlag(false);
                                        addToCart(response);
                                    } else {
                                        result.setValue(response);
                                    }

                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable error) throws Exception {
                                    Resources resources = ViyaApp.getInstance().getResources();
                                    // Network errors become a generic retrofit_error failure
                                    // tagged NON_MEMBER_LIST, the tag refreshAuthAndRetry reruns
                                    // through checkMembership.
                                    result.setValue(Resource.fail(resources.getString(R.string.retrofit_error), ResultStatus.NON_MEMBER_LIST));
                                }
                            }));
        } else {
            result.setValue(new Resource(ResultStatus.NO_INTERNET, null, ResultStatus.NON_MEMBER_LIST));
        }
    }

    /**
     * Publishes the original response rather than the save result: the Boolean from saveCart is
     * not checked, so an emitted false still publishes the response.
     */
    private void addToCart(Resource response) {
        getDisposables().add(cartRepository.getValue().saveCart((AvailabilityResponse2) response.getData())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                       @Override
                       public void accept(Boolean didSave) throws Exception {
                           result.setValue(response);
                       }
                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                // A failed save reports FAIL_DB tagged NON_MEMBER_LIST, the same
                                // shape as a failed cart load.
                                result.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.NON_MEMBER_LIST));
                            }
                        }));
    }

    /**
     * The code is stored before the connectivity check so a later token refresh can replay it.
     */
    public void applyCoupon(String couponCode) {
        this.couponCode = couponCode;
        Disposable disposable = membershipRepository.getValue().checkConnectivity()
                .subscribe(isConnected -> onCouponConnectionChecked(couponCode, isConnected));
        disposables.add(disposable);
    }

    private void onCouponConnectionChecked(String couponCode, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            fetchCoupon(couponCode);
        } else {
            // Unlike the non-member path, this no-internet result carries the internet_check
            // message and is tagged COUPON_LIST.
            result.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.COUPON_LIST));
        }
    }

    private void fetchCoupon(String couponCode) {
        disposables.add(membershipRepository.getValue().getCoupons(couponCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribe(new Consumer<Resource>() {
                       @Override
                       public void accept(Resource response) throws Exception {
                           result.setValue(response);
                       }
                   },
                        this::onFetchError));
    }

    public void deleteCart() {
        // No connectivity check and no loading state: success publishes the use case's Resource as
        // received, and a failure reports FAIL_DB tagged DELETE_CART.
        disposables.add(cartRepository.getValue().deleteCart()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource>() {
                       @Override
                       public void accept(Resource response) throws Exception {
                           result.setValue(response);
                       }
                   },
                        this::onDeleteCartError));
    }

    private void onDeleteCartError(Throwable error) throws Exception {
        result.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.DELETE_CART));
    }

    @Override
    public Koin getKoin() {
        return null;
    }

    /**
     * Reads the stored cart without a connectivity check; loading and failure are both tagged
     * NON_MEMBER_LIST, the same tag checkMembership uses.
     */
    public void loadCart() {
        disposables.add(cartRepository.getValue().fetchNonMemberList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        result.setValue(Resource.loading(ResultStatus.NON_MEMBER_LIST));
                    }
                })
                .subscribe(new Consumer<Resource>() {
                       @Override
                       public void accept(Resource response) throws Exception {
                           result.setValue(response);
                       }
                   },
                        this::onCartError));
    }

    public LiveData<Resource> getResult() {
        return result;
    }

    @Override
    public void onCleared() {
        if (disposables != null && !disposables.isDisposed())
            disposables.dispose();
        super.onCleared();
    }

    /**
     * fail is the tag of the request that failed. If TokenRefresher finds the token still valid,
     * an auth_fail failure with that tag is published. If it refreshed the token, NON_MEMBER_LIST
     * reruns checkMembership, COUPON_LIST reapplies the stored couponCode, and any other tag does
     * nothing.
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
                        if (fail == ResultStatus.NON_MEMBER_LIST) {
                            checkMembership();
                        } else if (fail == ResultStatus.COUPON_LIST) {
                            applyCoupon(couponCode);
                        }


                    }
                }
        );

    }
}
