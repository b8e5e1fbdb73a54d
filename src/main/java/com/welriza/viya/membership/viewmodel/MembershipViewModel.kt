/*
 * Handles cancelling a membership renewal. loadCancellationReasonsIfOnline checks connectivity and
 * then fetches the reason list. validateFields runs the form values through
 * observeFeedbackRenewal, and only when that passes and the device is online does submitRenewal
 * build a cancel request and call discontinueRenewal. Both network calls publish loading, the
 * result, or a retrofit_error failure on resultData, each tagged with its own ResultStatus.
 * refreshAndRetry uses that tag to repeat the matching call after a token refresh. Validation and
 * connectivity outcomes go to statusData, and all subscriptions share one CompositeDisposable.
 */
package com.welriza.viya.membership.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.carplate.MembershipPaymentUseCase
import com.welriza.viya.carplate.MembershipRenewalUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class MembershipViewModel(appContext: Application) : KoinViewModel(appContext) {
    /**
     * Readable from outside but replaced only here; every subscription in this class and the
     * TokenRefresher share it.
     */
    var disposables = CompositeDisposable()
        private set
    val resultLiveData: LiveData<Resource>
        get() = resultData
    val statusLiveData: LiveData<StatusData>
        get() = statusData

    val resultData = MutableLiveData<Resource>()
    val openCancelPlanPopUp =  MutableLiveData<Any>()
    val statusData = MutableLiveData<StatusData>()
    val reason = MutableLiveData<String>()
    val comment = MutableLiveData<String>()
    val futureGuest = MutableLiveData<Int>()
    val membershipExp= MutableLiveData<Int>()
    val recommendGuest = MutableLiveData<Int>()
    var viewMembershipClick= MutableLiveData(View.GONE)

    private val membershipRepository: Lazy<MembershipRenewalUseCase> =
        inject(
            MembershipRenewalUseCase::class.java
        )

    private val renewalRepository: Lazy<MembershipPaymentUseCase> =
        inject(
            MembershipPaymentUseCase::class.java
        )

    /**
     * Requires reason, membershipExp, recommendGuest and futureGuest to be set, because each is
     * read with !!, which throws NullPointerException on null; comment alone may stay null.
     */
    private fun submitRenewal() {
        membershipRepository.value.discontinueRenewal(
            renewalRepository.value.buildMembershipCancelRequest(
                reason.value!!,
                membershipExp.value!!,
                recommendGuest.value!!,
                futureGuest.value!!,
                comment.value
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Loading carries the request's tag, so observers can tell which call is pending.
                resultData.value = Resource.loading(ResultStatus.MEMBERSHIP_RENEWAL_DISCONTINUE)
            }
            .subscribe(
                {
                    resultData.value = it
                }, {
                    // Errors keep the MEMBERSHIP_RENEWAL_DISCONTINUE tag, which refreshAndRetry
                    // maps back to submitRenewal.
                    resultData.value = Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.MEMBERSHIP_RENEWAL_DISCONTINUE
                    )
                }
            ).also {
                disposables.add(it)
            }
    }

    private fun loadCancellationReasons() {
        // Follows the same loading, result and failure pattern as submitRenewal, tagged
        // MEMBERSHIP_CANCELLATION_REASON_LIST.
        membershipRepository.value.cancelReasonList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                resultData.value =
                    Resource.loading(ResultStatus.MEMBERSHIP_CANCELLATION_REASON_LIST)
            }
            .subscribe(
                {
                    resultData.value = it
                }, {
                    resultData.value = Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.MEMBERSHIP_CANCELLATION_REASON_LIST
                    )
                }
            ).also {
                disposables.add(it)
            }
    }

    fun validateFields() {
        // Arguments go in the order reason, recommendGuest, futureGuest, membershipExp, comment,
        // which differs from buildMembershipCancelRequest's order. Nulls are passed to the
        // validator as they are.
        renewalRepository.value.observeFeedbackRenewal(
            reason.value,
            recommendGuest.value,
            futureGuest.value,
            membershipExp.value,
            comment.value,
        ).toObservable().subscribeWith(object : DisposableObserver<StatusMessage>() {
            override fun onNext(fieldValidateStatus: StatusMessage) {
                onFieldValidated(fieldValidateStatus)
            }

            // Any validation error becomes DEFAULT_MSG with an empty message.
            override fun onError(e: Throwable) {
                statusData.value =
                    StatusData(ResultStatus.DEFAULT_MSG, "")
            }

            override fun onComplete() {}
        }).also {
            disposables.add(it)
        }

    }

    private fun onFieldValidated(fieldValidateStatus: StatusMessage) {
        if (fieldValidateStatus.isSuccess) {
            // Each successful validation adds a new connectivity subscription: true submits the
            // renewal, and false posts NO_INTERNET with an empty message.
            membershipRepository.value.observeConnectivity()
                .subscribe { value: Boolean ->
                    if (true == value) {
                        submitRenewal()
                    } else {
                        statusData.value =
                            StatusData(ResultStatus.NO_INTERNET, "")
                    }
                }.also {
                    disposables.add(it)
                }
        } else {
            statusData.value = StatusData(fieldValidateStatus.status, fieldValidateStatus.message)
        }
    }

    /**
     * The status tag picks which call to repeat after a successful refresh. For example,
     * MEMBERSHIP_CANCELLATION_REASON_LIST reloads the reasons, and any other tag resends nothing.
     * onAuthValid reports auth_fail under that same tag.
     */
    fun refreshAndRetry(status: ResultStatus) {
        TokenRefresher(ViyaApp.getAppContext(), disposables, object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                // Repeat the request that failed on authentication
                when (status) {
                    ResultStatus.MEMBERSHIP_CANCELLATION_REASON_LIST -> loadCancellationReasons()
                    ResultStatus.MEMBERSHIP_RENEWAL_DISCONTINUE -> submitRenewal()
                    else -> {}
                }
            }

            override fun onAuthValid() {
                resultData.value = Resource.fail(
                    ViyaApp.getAppContext().resources.getString(R.string.auth_fail), status
                )
            }
        })
    }

    /**
     * When offline, NO_INTERNET goes to statusData and no network call is made.
     */
    fun loadCancellationReasonsIfOnline() {
        membershipRepository.value.observeConnectivity()
            .subscribe { value: Boolean ->
                if (true == value) {
                    loadCancellationReasons()
                } else {
                    statusData.value =
                        StatusData(ResultStatus.NO_INTERNET, "")
                }
            }.also {
                disposables.add(it)
            }
    }

    /**
     * Posts CLICK_SUBMIT with an empty message and starts no validation or request itself.
     */
    fun onSubmitClicked() {
        statusData.value = StatusData(ResultStatus.CLICK_SUBMIT, "")
    }
}
