/*
 * Runs the network calls behind a contract screen: fetching the upcoming contract, adding a
 * transaction, paying a renewal, and validating a saved card for payment. Each public IfOnline
 * method subscribes to the renewal use case's connectivity stream. On a true emission it runs a
 * private request chain, and that chain posts a loading Resource, then either the result or a
 * generic failure, into resultData. A false or null emission posts a NO_INTERNET Resource instead.
 * Card validation goes through the payment use case and reports into statusData. All subscriptions
 * share one CompositeDisposable, which handleAuthRefresh also hands to TokenRefresher so the
 * upcoming-contract fetch can be retried.
 */
package com.welriza.viya.membership.viewmodel

import android.app.Application
import android.view.View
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
import com.welriza.viya.payment.model.SavedCard
import com.welriza.viya.profile.data.model.request.RequestDataReq
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlin.Lazy
import org.koin.core.component.inject

/**
 * The class must be a Koin component through KoinViewModel, because the inject calls below resolve
 * both use cases from that base lazily.
 */
class ContractViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Holds every subscription made here, including the long-lived connectivity watchers, so all
     * of them can be disposed together. It is also the container given to TokenRefresher.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Single channel for every request outcome. Loading, success and failure for all three calls
     * land here, and each Resource carries a ResultStatus tag (UPCOMING_CONTRACT, ADD_TRANSACTION
     * or PAY) so an observer can tell which call it belongs to.
     */
    private val resultData: MutableLiveData<Resource> = MutableLiveData()

    /**
     * Receives card validation outcomes from submitCancellationReason as StatusData.
     */
    private val statusData: MutableLiveData<StatusData> = MutableLiveData()

    /**
     * Resolved on the first .value access, not at construction. It supplies the connectivity
     * stream and the contract, transaction and payment calls.
     */
    private val subscriptionService: Lazy<MembershipRenewalUseCase> = inject<MembershipRenewalUseCase>()

    private val commentData = MutableLiveData<String>()

    private val loadingData = MutableLiveData<Boolean>()

    private val textData = MutableLiveData<String>()

    private val amountData = MutableLiveData<Double>()

    private val defaultVisibilityData = MutableLiveData(View.VISIBLE)

    private val visibilityData = MutableLiveData(View.GONE)

    private val membershipService: Lazy<MembershipPaymentUseCase>

    init {
        // Assigning in init has the same effect as an inline initializer: the payment use case is
        // still only resolved when getMembershipService first reads .value.
        membershipService = inject<MembershipPaymentUseCase>()
    }

    fun getAmountData(): MutableLiveData<Double> {
        return amountData
    }

    /**
     * The call runs on the IO scheduler and delivers on the main thread, where LiveData.setValue
     * must be called. doOnSubscribe posts the loading Resource before the request starts. The
     * error branch discards the throwable and posts a fail Resource with the fixed retrofit_error
     * text, so observers never see the exception itself.
     */
    private fun fetchUpcomingContract() {
        compositeDisposable.add(
            subscriptionService.value!!.upcomingContract()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d: Disposable? ->
                    resultData.setValue(
                        Resource.loading(
                            ResultStatus.UPCOMING_CONTRACT
                        )
                    )
                }
                .subscribe(
                    { data: Resource? -> resultData.setValue(data) },
                    { throwable: Throwable? ->
                        resultData.setValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                ResultStatus.UPCOMING_CONTRACT
                            )
                        )
                    })
        )
    }

    /**
     * Same loading, result and fail sequence as fetchUpcomingContract, tagged ADD_TRANSACTION, and
     * it forwards the caller's request unchanged.
     */
    private fun addTransaction(paymentRequest: RequestDataReq) {
        compositeDisposable.add(
            subscriptionService.value!!.addTransaction(paymentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d: Disposable? ->
                    resultData.setValue(
                        Resource.loading(
                            ResultStatus.ADD_TRANSACTION
                        )
                    )
                }
                .subscribe(
                    { data: Resource? -> resultData.setValue(data) },
                    { throwable: Throwable? ->
                        resultData.setValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                ResultStatus.ADD_TRANSACTION
                            )
                        )
                    })
        )
    }

    /**
     * Every true emission from the connectivity stream starts a separate pay call. For example, if
     * the stream reports online twice, two payRenewal requests are sent. A false or null emission
     * posts NO_INTERNET instead.
     */
    fun payIfOnline(requestData: RequestDataReq) {
        val disposable: Disposable = subscriptionService.value!!.observeConnectivity()
            .subscribe { aBoolean: Boolean? ->
                if (aBoolean == true) {
                    pay(requestData)
                } else {
                    resultData.setValue(
                        Resource(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check),
                            ResultStatus.ADD_TRANSACTION
                        )
                    )
                }
            }
        getOrCreateCompositeDisposable().add(disposable)
    }

    /**
     * Same pattern as the other request chains, tagged PAY and calling payRenewal with the
     * caller's request.
     */
    private fun pay(paymentRequest: RequestDataReq) {
        compositeDisposable.add(
            subscriptionService.value!!.payRenewal(paymentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d: Disposable? ->
                    resultData.setValue(
                        Resource.loading(
                            ResultStatus.PAY
                        )
                    )
                }
                .subscribe(
                    { data: Resource? -> resultData.setValue(data) },
                    { throwable: Throwable? ->
                        resultData.setValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                ResultStatus.PAY
                            )
                        )
                    })
        )
    }

    fun getResultLiveData(): LiveData<Resource> {
        return resultData
    }

    /**
     * Validates the saved card, which may be null, together with the forOther flag, through the
     * payment use case. Each emitted StatusMessage is copied into StatusData. An error becomes
     * DEFAULT_MSG with an empty message, so the observer gets a status but no text.
     */
    fun submitCancellationReason(savedCard: SavedCard?, forOther: Boolean) {
        val disposable: DisposableObserver<StatusMessage> =
            object : DisposableObserver<StatusMessage>() {
                override fun onNext(fieldValidateStatus: StatusMessage) {
                    getStatusData().setValue(
                        StatusData(
                            fieldValidateStatus.status,
                            fieldValidateStatus.message
                        )
                    )
                }

                override fun onError(e: Throwable) {
                    getStatusData()
                        .setValue(StatusData(ResultStatus.DEFAULT_MSG, ""))
                }

                override fun onComplete() {}
            }

        // subscribeWith returns the observer it was given, so adding that same object to the
        // composite afterwards is what lets the composite dispose the validation subscription.
        getMembershipService().observePaymentValidation(savedCard, forOther).toObservable()
            .subscribeWith(disposable)
        compositeDisposable.add(disposable)
    }

    /**
     * Mirrors payIfOnline, but each online emission starts addTransaction. The offline Resource
     * carries the ADD_TRANSACTION tag.
     */
    fun addTransactionIfOnline(requestData: RequestDataReq) {
        val disposable: Disposable = subscriptionService.value!!.observeConnectivity().subscribe(
            Consumer<Boolean?> { isConnected: Boolean? ->
                if (isConnected == true) {
                    addTransaction(requestData)
                } else {
                    resultData.setValue(
                        Resource(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check),
                            ResultStatus.ADD_TRANSACTION
                        )
                    )
                }
            })
        getOrCreateCompositeDisposable().add(disposable)
    }

    fun getOrCreateCompositeDisposable(): CompositeDisposable {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        return compositeDisposable
    }

    fun getCompositeDisposable(): CompositeDisposable? {
        return compositeDisposable
    }

    private fun getMembershipService(): MembershipPaymentUseCase {
        return membershipService.value
    }

    fun getStatusData(): MutableLiveData<StatusData> {
        return statusData
    }

    fun getCommentData(): MutableLiveData<String> {
        return commentData
    }

    fun getTextData(): MutableLiveData<String> {
        return textData
    }

    fun getResultData(): MutableLiveData<Resource> {
        return resultData
    }

    fun getLoadingData(): MutableLiveData<Boolean> {
        return loadingData
    }

    fun getStatusLiveData(): LiveData<StatusData> {
        return statusData
    }

    /**
     * Builds a TokenRefresher on the shared composite. After a successful refresh, only
     * UPCOMING_CONTRACT is retried, and it goes back through the connectivity-checked path. Every
     * other status does nothing. If the token was still valid, the original call is reported as
     * failed with the auth_fail text under the status passed in.
     */
    fun handleAuthRefresh(status: ResultStatus) {
        TokenRefresher(ViyaApp.getAppContext(), compositeDisposable, object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                when (status) {
                    ResultStatus.UPCOMING_CONTRACT -> {
                        fetchUpcomingContractIfOnline()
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
     * Entry point for loading the upcoming contract. Each online emission runs the fetch again. An
     * offline emission posts NO_INTERNET tagged UPCOMING_CONTRACT.
     */
    fun fetchUpcomingContractIfOnline() {
        val disposable: Disposable = subscriptionService.value!!.observeConnectivity().subscribe(
            Consumer<Boolean?> { isConnected: Boolean? ->
                if (isConnected == true) {
                    fetchUpcomingContract()
                } else {
                    resultData.value =
                        Resource(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check),
                            ResultStatus.UPCOMING_CONTRACT
                        )
                }
            })
        getOrCreateCompositeDisposable().add(disposable)
    }
}
