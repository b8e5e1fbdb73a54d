/*
 * Loads the membership renewal status. fetchRenewalStatusIfOnline subscribes to the renewal use
 * case's connectivity stream and, when online, runs the renewal-status call. That call's loading
 * state, result and generic failure are posted to resultData tagged MEMBERSHIP_RENEWAL_STATUS.
 * Being offline is reported as NO_INTERNET on statusData instead. handleAuthRefresh repeats the
 * call after a token refresh and reports auth_fail otherwise, using the same CompositeDisposable
 * that holds every other subscription.
 */
package com.welriza.viya.membership.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.carplate.MembershipPaymentUseCase
import com.welriza.viya.carplate.MembershipRenewalUseCase
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.Lazy
import org.koin.core.component.inject

class MembershipRenewalViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Shared by the connectivity watcher, each request and TokenRefresher, so disposing it stops
     * all of them at once.
     */
    private val compositeDisposable = CompositeDisposable()

    private val resultData: MutableLiveData<Resource> = MutableLiveData()

    private val statusData: MutableLiveData<StatusData> = MutableLiveData()

    private val subscriptionService: Lazy<MembershipRenewalUseCase> =
        inject<MembershipRenewalUseCase>()

    private val membershipService: Lazy<MembershipPaymentUseCase> =
        inject<MembershipPaymentUseCase>()


    /**
     * The request runs on the IO scheduler and delivers on the main thread so that setValue is
     * called there. doOnSubscribe posts the loading Resource first. The error branch discards the
     * throwable and posts the fixed retrofit_error message.
     */
    private fun fetchRenewalStatus() {
        compositeDisposable.add(
            subscriptionService.value!!.renewalStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d: Disposable? ->
                    resultData.setValue(
                        Resource.loading(
                            ResultStatus.MEMBERSHIP_RENEWAL_STATUS
                        )
                    )
                }
                .subscribe(
                    { data: Resource? -> resultData.setValue(data) },
                    { throwable: Throwable? ->
                        resultData.setValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                ResultStatus.MEMBERSHIP_RENEWAL_STATUS
                            )
                        )
                    })
        )
    }

    /**
     * Every true emission fetches again. A false or null emission sets NO_INTERNET with an empty
     * message on statusData, so offline notices and request results arrive on different LiveData.
     */
    fun fetchRenewalStatusIfOnline() {
        val disposable: Disposable = subscriptionService.value!!.observeConnectivity().subscribe(
            Consumer<Boolean?> { isConnected: Boolean? ->
                if (isConnected == true) {
                     fetchRenewalStatus()
                } else {
                    getStatusData().setValue(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ""
                        )
                    )
                }
            })
        compositeDisposable.add(disposable)
    }

    fun getCompositeDisposable(): CompositeDisposable? {
        return compositeDisposable
    }

    fun getStatusData(): MutableLiveData<StatusData> {
        return statusData
    }

    fun getResultData(): MutableLiveData<Resource> {
        return resultData
    }

    /**
     * After a refresh, MEMBERSHIP_RENEWAL_STATUS is fetched directly, without the connectivity
     * check, and other statuses do nothing. If the token was still valid, the call is reported as
     * failed with auth_fail under the status passed in.
     */
    fun handleAuthRefresh(status: ResultStatus) {
        TokenRefresher(ViyaApp.getAppContext(), compositeDisposable, object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                when (status) {
                    ResultStatus.MEMBERSHIP_RENEWAL_STATUS -> {
                        fetchRenewalStatus()
                    }
                    else -> {

                    }

                }
            }

            override fun onAuthValid() {
                resultData.value =
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                        status
                    )
            }
        })
    }

    fun getResultLiveData(): LiveData<Resource> {
        return resultData
    }
}
