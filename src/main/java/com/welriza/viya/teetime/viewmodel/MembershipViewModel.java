package com.welriza.viya.teetime.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l;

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

/**
 * Loads member, non-member and member-as-non-member data. A successful load is saved locally
 * before resultData gets it, so observers only see success once the save has finished.
 */
public class MembershipViewModel extends KoinViewModel {

    public l<Resource> resultData = new l<>();
    public final l<Integer> memberStatusData = new l<>();
    public final l<Integer> memberTypeData = new l<>();
    public final l<Integer> renewalStatusData = new l<>();
    public io.reactivex.disposables.a compositeDisposable;

    private Lazy<GolfRemoteUseCase> memberRepository = f.a.d.a.c(GolfRemoteUseCase.class);
    private Lazy<GolfDbUseCase> cartRepository = f.a.d.a.c(GolfDbUseCase.class);
    private Lazy<GolfCartUseCase> courseRepository = f.a.d.a.c(GolfCartUseCase.class);


    public MembershipViewModel(Application application) {
        super(application);
        // The holder is created up front because initMemberList and fetchMemberListIfOnline use
        // the field directly instead of getCompositeDisposable().
        this.compositeDisposable = new io.reactivex.disposables.a();
    }

    // Stores the fetched member data locally, then posts the original result.
    private void verifyCartItem(Resource resource, ResultStatus status) {
        // The payload must be an AvailabilityResponse2 or the cast throws. A failed save replaces
        // the result with FAIL_DB under the caller's status, so the fetched data never reaches
        // resultData.
        getCompositeDisposable().c(
                cartRepository.getValue().saveMemberData((AvailabilityResponse2) resource.getData())
                        .r(io.reactivex.schedulers.a.b())
                        .l(io.reactivex.h.b.a.a())
                        .p(data -> resultData.p(resource),
                                error -> resultData.p(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), status)
                                ))
        );
    }

    private io.reactivex.disposables.a getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.a();
        }
        return compositeDisposable;
    }

    private void fetchMemberListIfOnline(Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            compositeDisposable.c(memberRepository.getValue().getMemberList()
                    .r(io.reactivex.schedulers.a.b())
                    .l(io.reactivex.h.b.a.a())
                    .f(disposable -> resultData.p(Resource.loading(ResultStatus.MEMBER_LIST)))
                    .p(data -> {
                                // Non-success results are passed through unsaved. saveFlag(false)
                                // runs before the save starts, so it is set even if the save later
                                // fails.
                                if (data.getStatus() == ResultStatus.SUCCESS) {
                                    AppUtils.saveFlag(false);
                                    verifyCartItem(data, ResultStatus.MEMBER_LIST);
                                } else {
                                    resultData.p(data);
                                }
                            },
                            error -> resultData.p(Resource.fail
                                    (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.MEMBER_LIST))
                    ));
        } else {
            // Offline results carry a null message here, not the internet_check text that the
            // other view models send.
            resultData.p(new Resource(ResultStatus.NO_INTERNET, null, ResultStatus.MEMBER_LIST));
        }
    }

    private void fetchMemberAsNonMemberIfOnline(Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            getCompositeDisposable().c(memberRepository.getValue().getMemberAsNonMember()
                    .r(io.reactivex.schedulers.a.b())
                    .l(io.reactivex.h.b.a.a())
                    .f(disposable -> resultData.p(Resource.loading(ResultStatus.MEMBER_AS_NON_MEMBER)))
                    .p(data -> {
                                if (data.getStatus() == ResultStatus.SUCCESS) {
                                    AppUtils.saveFlag(false);
                                    // When hasItems is false, the flow ends with coming_soon and
                                    // nothing is saved, even though the response itself succeeded.
                                    if (TextHelper.hasItems(((AvailabilityResponse2) data.getData()).getBrandList())) {

                                        verifyCartItem(data, ResultStatus.MEMBER_AS_NON_MEMBER);
                                    } else {
                                        resultData.p(Resource.fail
                                                (ViyaApp.getInstance().getResources().getString(R.string.coming_soon), ResultStatus.MEMBER_AS_NON_MEMBER));
                                    }

                                } else {
                                    resultData.p(data);
                                }
                            },

                            error -> resultData.p(Resource.fail
                                    (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.MEMBER_AS_NON_MEMBER))
                    ));
        } else {
            resultData.p(new Resource(ResultStatus.NO_INTERNET, null, ResultStatus.MEMBER_AS_NON_MEMBER));
        }
    }

    private void fetchNonMemberListIfOnline(Boolean networkStatus) throws Exception {
        if (Boolean.TRUE.equals(networkStatus)) {
            getCompositeDisposable().c(memberRepository.getValue().getNonMemberList()
                    .r(io.reactivex.schedulers.a.b())
                    .l(io.reactivex.h.b.a.a())
                    .f(disposable -> resultData.p(Resource.loading(ResultStatus.NON_MEMBER_LIST)))
                    .p(data -> {

                                // Unlike the two member paths, this path makes no saveFlag call.
                                if (data.getStatus() == ResultStatus.SUCCESS) {
                                    verifyCartItem(data, ResultStatus.NON_MEMBER_LIST);
                                } else resultData.p(data);
                            },

                            error -> resultData.p(Resource.fail
                                    (ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.NON_MEMBER_LIST))
                    ));
        } else resultData.p(new Resource(ResultStatus.NO_INTERNET, null, ResultStatus.NON_MEMBER_LIST));

    }

    /**
     * The throwable is unused, and the message comes from parseErrorMessage(null).
     */
    private void onDeleteCartError(Throwable throwable) throws Exception {
        resultData.p(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.DELETE_CART));
    }

    @Override
    public void d() {
        if (compositeDisposable != null && !compositeDisposable.i()) {
            compositeDisposable.h();
        }
        super.d();
    }

    public void initMemberList() {
        Disposable disposable = memberRepository.getValue().checkConnection().o(isOnline -> fetchMemberListIfOnline(isOnline));
        compositeDisposable.c(disposable);
    }

    public void initMemberAsNonMember() {
        Disposable disposable = memberRepository.getValue().checkConnection().o(isOnline -> fetchMemberAsNonMemberIfOnline(isOnline));
        getCompositeDisposable().c(disposable);
    }

    public void initNonMemberList() {
        Disposable disposable = memberRepository.getValue().checkConnection().o(isOnline -> fetchNonMemberListIfOnline(isOnline));
        getCompositeDisposable().c(disposable);
    }

    /**
     * There is no loading state and no connectivity check here, and retryAfterAuthRefresh does not
     * replay DELETE_CART.
     */
    public void deleteCart() {
        getCompositeDisposable().c(courseRepository.getValue().deleteCart()
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .p(data -> resultData.p(data),
                        error -> onDeleteCartError(error)
                ));
    }

    // Refreshes the auth token, then repeats the request that matches the given status.
    public void retryAfterAuthRefresh(ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), getCompositeDisposable(), new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                resultData.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                // Replays go through the init methods, so each retry checks connectivity again. No
                // request data needs storing because these calls take no arguments.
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
    public org.koin.core.a e() {
        return null;
    }

}
