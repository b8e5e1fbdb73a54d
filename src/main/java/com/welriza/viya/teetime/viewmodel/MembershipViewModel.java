/*
 * Loads one of three member lists from the remote use case after a connectivity check. Each
 * successful response is stored through the database use case and only then posted on resultData.
 * Each request goes from the connectivity check to a fetch that posts a loading state, then to the
 * local save, then to the result. Failures built here are Resources tagged with the request's
 * ResultStatus, and retryAfterAuthRefresh uses that tag to choose which init method to run again.
 * deleteCart clears the cart through the cart use case, and all subscriptions share one
 * CompositeDisposable that onCleared disposes.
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
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.pricing.GolfCartUseCase;
import com.welriza.viya.booking.pricing.GolfDbUseCase;
import com.welriza.viya.booking.pricing.GolfRemoteUseCase;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.ErrorMessages;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;

public class MembershipViewModel extends KoinViewModel {

    /**
     * The one output for the three lists, cart deletion and auth retries; the Resource's status
     * tag tells observers which request a value belongs to.
     */
    public MutableLiveData<Resource> resultData = new MutableLiveData<>();
    public final MutableLiveData<Integer> shimmerVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> listVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();
    /**
     * Set in the constructor, so initMemberList and fetchMemberListIfOnline can use the field
     * directly. After onCleared has disposed it, RxJava disposes anything added later straight
     * away.
     */
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;

    private Lazy<GolfRemoteUseCase> memberRepository = org.koin.java.KoinJavaComponent.inject(GolfRemoteUseCase.class);
    private Lazy<GolfDbUseCase> dbRepository = org.koin.java.KoinJavaComponent.inject(GolfDbUseCase.class);
    private Lazy<GolfCartUseCase> cartRepository = org.koin.java.KoinJavaComponent.inject(GolfCartUseCase.class);


    public MembershipViewModel(Application application) {
        super(application);
        this.compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    // Stores the fetched member data locally, then posts the original result.
    private void verifyCartItem(Resource resource, ResultStatus status) {
        // The cast expects the Resource's data to be an AvailabilityResponse2. The save's own
        // result is discarded: on success the fetched resource is re-posted unchanged. A save
        // error posts FAIL_DB tagged with the caller's status, for example MEMBER_LIST, so the UI
        // can tell which list failed to store.
        getCompositeDisposable().add(
                dbRepository.getValue().saveMemberData((AvailabilityResponse2) resource.getData())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(data -> resultData.setValue(resource),
                                error -> resultData.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), status)
                                ))
        );
    }

    /**
     * Creates the composite again only if the field is null; the constructor normally sets it
     * already.
     */
    private io.reactivex.disposables.CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * Offline, or a null emission, posts NO_INTERNET with no message, tagged MEMBER_LIST. Online,
     * it posts a MEMBER_LIST loading state as the fetch is subscribed.
     */
    private void fetchMemberListIfOnline(Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            compositeDisposable.add(memberRepository.getValue().getMemberList()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> resultData.setValue(Resource.loading(ResultStatus.MEMBER_LIST)))
                    .subscribe(data -> {
                                // Only a SUCCESS response stores false through AppUtils.saveFlag
                                // and goes on to be saved locally; any other response is forwarded
                                // as it is and is not stored.
                                if (data.getStatus() == ResultStatus.SUCCESS) {
                                    AppUtils.saveFlag(false);
                                    verifyCartItem(data, ResultStatus.MEMBER_LIST);
                                } else {
                                    resultData.setValue(data);
                                }
                            },
                            error -> resultData.setValue(Resource.fail
                                    (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.MEMBER_LIST))
                    ));
        } else {
            resultData.setValue(new Resource(ResultStatus.NO_INTERNET, null, ResultStatus.MEMBER_LIST));
        }
    }

    /**
     * Follows the same flow as fetchMemberListIfOnline, tagged MEMBER_AS_NON_MEMBER, with an extra
     * check on the response's brand list.
     */
    private void fetchMemberAsNonMemberIfOnline(Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            getCompositeDisposable().add(memberRepository.getValue().getMemberAsNonMember()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> resultData.setValue(Resource.loading(ResultStatus.MEMBER_AS_NON_MEMBER)))
                    .subscribe(data -> {
                                if (data.getStatus() == ResultStatus.SUCCESS) {
                                    AppUtils.saveFlag(false);
                                    // When TextHelper.hasItems rejects the brand list, the
                                    // response is not saved and a fail Resource with the
                                    // coming_soon text is posted in place of the data.
                                    if (TextHelper.hasItems(((AvailabilityResponse2) data.getData()).getBrandList())) {

                                        verifyCartItem(data, ResultStatus.MEMBER_AS_NON_MEMBER);
                                    } else {
                                        resultData.setValue(Resource.fail
                                                (ViyaApp.getInstance().getResources().getString(R.string.coming_soon), ResultStatus.MEMBER_AS_NON_MEMBER));
                                    }

                                } else {
                                    resultData.setValue(data);
                                }
                            },

                            error -> resultData.setValue(Resource.fail
                                    (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.MEMBER_AS_NON_MEMBER))
                    ));
        } else {
            resultData.setValue(new Resource(ResultStatus.NO_INTERNET, null, ResultStatus.MEMBER_AS_NON_MEMBER));
        }
    }

    /**
     * Unlike the other two lists, a successful non-member list is saved without calling
     * AppUtils.saveFlag.
     */
    private void fetchNonMemberListIfOnline(Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            getCompositeDisposable().add(memberRepository.getValue().getNonMemberList()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> resultData.setValue(Resource.loading(ResultStatus.NON_MEMBER_LIST)))
                    .subscribe(data -> {

                                if (data.getStatus() == ResultStatus.SUCCESS) {
                                    verifyCartItem(data, ResultStatus.NON_MEMBER_LIST);
                                } else resultData.setValue(data);
                            },

                            error -> resultData.setValue(Resource.fail
                                    (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.NON_MEMBER_LIST))
                    ));
        } else resultData.setValue(new Resource(ResultStatus.NO_INTERNET, null, ResultStatus.NON_MEMBER_LIST));

    }

    /**
     * The throwable is ignored; observers get FAIL_DB tagged DELETE_CART.
     */
    private void onDeleteCartError(Throwable throwable) throws Exception {
        resultData.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.DELETE_CART));
    }

    @Override
    public void onCleared() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * Uses the field rather than getCompositeDisposable, so it relies on the constructor having
     * set it.
     */
    public void initMemberList() {
        Disposable disposable = memberRepository.getValue().checkConnection().subscribe(isOnline -> fetchMemberListIfOnline(isOnline));
        compositeDisposable.add(disposable);
    }

    public void initMemberAsNonMember() {
        Disposable disposable = memberRepository.getValue().checkConnection().subscribe(isOnline -> fetchMemberAsNonMemberIfOnline(isOnline));
        getCompositeDisposable().add(disposable);
    }

    public void initNonMemberList() {
        Disposable disposable = memberRepository.getValue().checkConnection().subscribe(isOnline -> fetchNonMemberListIfOnline(isOnline));
        getCompositeDisposable().add(disposable);
    }

    /**
     * Posts whatever Resource the cart use case returns; there is no loading state and no
     * connectivity check before deleting.
     */
    public void deleteCart() {
        getCompositeDisposable().add(cartRepository.getValue().deleteCart()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> resultData.setValue(data),
                        error -> onDeleteCartError(error)
                ));
    }

    // Refreshes the auth token, then repeats the request that matches the given status.
    public void retryAfterAuthRefresh(ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), getCompositeDisposable(), new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                // The fail Resource carries the status passed in, so observers match it to the
                // request that needed a token.
                resultData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                // Each list is replayed through its init method, so the connectivity check runs
                // again. Statuses outside these three, such as DELETE_CART, are not retried.
                if (status == ResultStatus.MEMBER_LIST) {
                    initMemberList();
                } else if (status == ResultStatus.NON_MEMBER_LIST) {
                    initNonMemberList();
                } else if (status == ResultStatus.MEMBER_AS_NON_MEMBER) {
                    initMemberAsNonMember();
                }
            }
        });
    }

    public LiveData<Resource> getResultData() {
        return resultData;
    }

    @Override
    public Koin getKoin() {
        return null;
    }

}
