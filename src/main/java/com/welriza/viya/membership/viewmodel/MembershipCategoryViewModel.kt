/*
 * Changes a membership's category after validating a comment entered on the screen.
 * validateComment passes commentData's current text to the payment use case's comment check. A
 * passing result goes through the connectivity stream to changeCategory, which builds the request
 * from that same comment and sends it. A failing result is posted as StatusData. Request progress
 * and outcome go to resultData tagged MEMBERSHIP_CHANGE_CATEGORY, while validation, offline and
 * click events go to statusData. One CompositeDisposable holds all subscriptions and is shared
 * with TokenRefresher.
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
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlin.Lazy
import org.koin.core.component.inject

class MembershipCategoryViewModel(appContext: Application) : KoinViewModel(appContext) {

    private val subscriptionService: Lazy<MembershipRenewalUseCase> = inject<MembershipRenewalUseCase>()
    private val membershipService: Lazy<MembershipPaymentUseCase> = inject<MembershipPaymentUseCase>()

    private val compositeDisposable = CompositeDisposable()

    private val resultData: MutableLiveData<Resource> = MutableLiveData()

    private val statusData: MutableLiveData<StatusData> = MutableLiveData()

    @JvmField
    var commentData  = MutableLiveData<String>()

    /**
     * Reads commentData.value with !!, so it throws if no comment has been set. submitIfValid
     * calls it only after validation has succeeded. The request then follows the same loading,
     * result and fail sequence on resultData as the other view models.
     */
    private fun changeCategory() {
        val changeCategory =
            membershipService.value.buildChangeCategoryRequest(commentData.value!!)

        compositeDisposable.add(
            subscriptionService.value!!.changeCategory(changeCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d: Disposable? ->
                    resultData.setValue(
                        Resource.loading(
                            ResultStatus.MEMBERSHIP_CHANGE_CATEGORY
                        )
                    )
                }
                .subscribe(
                    { data: Resource? -> resultData.setValue(data) },
                    { throwable: Throwable? ->
                        resultData.setValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                ResultStatus.MEMBERSHIP_CHANGE_CATEGORY
                            )
                        )
                    })
        )
    }

    // Changes the category when the comment is valid and the device is online
    private fun submitIfValid(fieldValidateStatus: StatusMessage) {
        if (fieldValidateStatus.isSuccess) {
            // Every true emission calls changeCategory again. An offline emission posts
            // NO_INTERNET with an empty message to statusData rather than resultData.
            val disposable: Disposable = subscriptionService.value!!.observeConnectivity().subscribe(
                Consumer<Boolean?> { isConnected: Boolean? ->
                    if (isConnected == true) {
                        changeCategory()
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

        } else {
            // On a failed validation, the validator's own status and message are forwarded
            // unchanged, and no request is made.
            statusData.setValue(StatusData(fieldValidateStatus.status, fieldValidateStatus.message))
        }
    }

    /**
     * Passes commentData.value as it is, possibly null, to observeComments. An error during
     * validation becomes DEFAULT_MSG carrying the generic retrofit_error text.
     */
    fun validateComment() {
        compositeDisposable.addAll(
            membershipService.value.observeComments(commentData.value).toObservable()
                .subscribeWith(object : DisposableObserver<StatusMessage>() {
                    override fun onNext(fieldValidateStatus: StatusMessage) {
                        submitIfValid(fieldValidateStatus)
                    }

                    override fun onError(e: Throwable) {
                        getStatusData()
                            .setValue(
                                StatusData(
                                    ResultStatus.DEFAULT_MSG,
                                    ViyaApp.getAppContext().resources.getString(R.string.retrofit_error)
                                )
                            )
                    }

                    override fun onComplete() {}
                })
        )

    }

    fun getCompositeDisposable(): CompositeDisposable {
        return compositeDisposable
    }

    fun getStatusData(): MutableLiveData<StatusData> {
        return statusData
    }

    fun getResultData(): MutableLiveData<Resource> {
        return resultData
    }

    fun getStatusLiveData(): LiveData<StatusData> {
        return statusData
    }

    /**
     * Reports auth_fail under the given status when the token is still valid. After a refresh,
     * none of the statuses listed here repeats a call.
     */
    fun handleAuthRefresh(status: ResultStatus) {
        TokenRefresher(ViyaApp.getAppContext(), compositeDisposable, object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                when (status) {
                    ResultStatus.MEMBERSHIP_CANCELLATION_REASON_LIST -> {

                    }

                    ResultStatus.WRITE_TO_US -> {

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

    /**
     * Only signals the click as CLICK_SUBMIT on statusData. It does not call validateComment
     * itself.
     */
    fun submit() {
        statusData.value = (StatusData(ResultStatus.CLICK_SUBMIT, ""))
    }

    fun getResultLiveData(): LiveData<Resource> {
        return resultData
    }
}
