/*
 * Loads membership contract data, submits transactions and updates card payments through
 * MembershipRenewalUseCase, each behind a connectivity check. Each public method subscribes to
 * observeConnectivity and, on a true emission, runs a private request. That request posts a
 * loading Resource whose payload is its ResultStatus tag, then either the use case's Resource or a
 * retrofit_error failure carrying the same tag, all into resultLiveData. Offline emissions post
 * NO_INTERNET with empty data to statusLiveData. Every subscription shares the nullable
 * disposables container. refreshAuthToken repeats only the two contract loads.
 */
package com.welriza.viya.membership.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.carplate.MembershipRenewalUseCase
import com.welriza.viya.profile.data.model.request.RequestDataReq
import com.wasl.viya.app.R
import io.reactivex.disposables.CompositeDisposable

class PaymentViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Resolved by Koin on the first access to value.
     */
    private val repository: Lazy<MembershipRenewalUseCase> = org.koin.java.KoinJavaComponent.inject(MembershipRenewalUseCase::class.java)
    /**
     * Nullable: nothing here sets it to null, and getOrCreateDisposables recreates it if it is.
     * The !! sites throw NullPointerException while it is null.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    val resultLiveData = MutableLiveData<Resource>()
    val statusLiveData = MutableLiveData<StatusData>()
    val retryCount = MutableLiveData(8)

    /**
     * Read-only view of resultLiveData.
     */
    fun getResultData(): LiveData<Resource> {
        return resultLiveData
    }


    val messageLiveData = MutableLiveData<String>()
    /**
     * Creates a new container only when the field is null and stores it, so later !! accesses see
     * it.
     */
    fun getOrCreateDisposables(): CompositeDisposable {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        return disposables!!
    }

    /**
     * Returns the field as is, possibly null, without creating anything.
     */
    fun getDisposables(): CompositeDisposable? {
        return disposables
    }


    /**
     * Read-only view of statusLiveData.
     */
    val statusData: LiveData<StatusData>
        get() = statusLiveData


    /**
     * online is typed Any?, so only a Boolean true starts the fetch; null or any other value
     * counts as offline. Each true emission starts a new fetch.
     */
    fun loadContractDetails() {
        val disposable = repository.value.observeConnectivity()
            .subscribe { online: Any? ->
                if (true == online) {
                    fetchContractDetails()
                } else {
                    statusLiveData.setValue(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ""
                        )
                    )
                }
            }
        disposables!!.add(disposable)
    }

    /**
     * The loading payload is the status tag itself, so observers can tell which request is in
     * flight. A failure carries the same tag, which refreshAuthToken can take to repeat this
     * request.
     */
    private fun fetchContractDetails() {
        disposables!!.add(
            repository.value.membershipContractDetails()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { resultLiveData.setValue(Resource.loading(ResultStatus.MEMBERSHIP_RENEWAL_CONTRACT_DETAILS)) }
                .subscribe({ checkUpdate: Resource? ->
                    resultLiveData.setValue(
                        checkUpdate
                    )
                }) { error: Throwable? ->
                    resultLiveData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.MEMBERSHIP_RENEWAL_CONTRACT_DETAILS
                        )
                    )
                }
        )
    }

    /**
     * Same connectivity gate as loadContractDetails, leading to fetchCurrentContract.
     */
    fun loadCurrentContract() {
        val disposable = repository.value.observeConnectivity()
            .subscribe { online: Any? ->
                if (true == online) {
                    fetchCurrentContract()
                } else {
                    statusLiveData.setValue(StatusData(ResultStatus.NO_INTERNET, ""))
                }
            }
        disposables!!.add(disposable)
    }

    /**
     * Loading, success and failure are all tagged MEMBERSHIP_RENEWAL_CURRENT_CONTRACT.
     */
    private fun fetchCurrentContract() {
        disposables!!.add(
            repository.value.currentContract()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { resultLiveData.setValue(Resource.loading(ResultStatus.MEMBERSHIP_RENEWAL_CURRENT_CONTRACT)) }
                .subscribe({ checkUpdate: Resource? ->
                    resultLiveData.setValue(
                        checkUpdate
                    )
                }) { error: Throwable? ->
                    resultLiveData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.MEMBERSHIP_RENEWAL_CURRENT_CONTRACT
                        )
                    )
                }
        )
    }

    /**
     * Ensures the container exists before adding the connectivity subscription. addTransaction
     * then adds its own request through disposables!!, which relies on that container.
     */
    fun submitTransaction(requestData: RequestDataReq) {
        val disposable = repository.value.observeConnectivity()
            .subscribe { online: Any? ->
                if (true == online) {
                    addTransaction(requestData)
                } else {
                    statusLiveData.setValue(StatusData(ResultStatus.NO_INTERNET, ""))
                }
            }
        getOrCreateDisposables().add(disposable)
    }


    /**
     * Loading and failure are tagged ADD_TRANSACTION; requestData goes to the use case unchanged.
     */
    private fun addTransaction(requestData: RequestDataReq) {
        disposables!!.add(
            repository.value.addTransaction(requestData)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { resultLiveData.setValue(Resource.loading(ResultStatus.ADD_TRANSACTION)) }
                .subscribe({ checkUpdate: Resource? ->
                    resultLiveData.setValue(
                        checkUpdate
                    )
                }) { error: Throwable? ->
                    resultLiveData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.ADD_TRANSACTION
                        )
                    )
                }
        )
    }


    /**
     * Same pattern as submitTransaction, creating the container if needed before updateCardPayment
     * uses disposables!!.
     */
    fun checkAndUpdateCard(requestData: RequestDataReq) {
        val disposable = repository.value.observeConnectivity()
            .subscribe { online: Any? ->
                if (true == online) {
                    updateCardPayment(requestData)
                } else {
                    statusLiveData.setValue(StatusData(ResultStatus.NO_INTERNET, ""))
                }
            }
        getOrCreateDisposables().add(disposable)
    }

    /**
     * Loading and failure are tagged UPDATE_CARD_PAY.
     */
    private fun updateCardPayment(requestData: RequestDataReq) {
        disposables!!.add(
            repository.value.updateCardPay(requestData)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { resultLiveData.setValue(Resource.loading(ResultStatus.UPDATE_CARD_PAY)) }
                .subscribe({ checkUpdate: Resource? ->
                    resultLiveData.setValue(
                        checkUpdate
                    )
                }) { error: Throwable? ->
                    resultLiveData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.UPDATE_CARD_PAY
                        )
                    )
                }
        )
    }

    /**
     * status selects both the tag on the auth_fail failure that onAuthValid posts and the request
     * that onAuthRefreshed repeats. The refresher shares disposables, so clearing that container
     * also cancels the refresh.
     */
    fun refreshAuthToken(status: ResultStatus) {
        val tokenRefresher = TokenRefresher(
            ViyaApp.getAppContext(), disposables,
            object : AuthRefreshCallback {
                override fun onAuthValid() {
                    resultLiveData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext()
                                .resources
                                .getString(R.string.auth_fail),
                            status
                        )
                    )
                }

                override fun onAuthRefreshed() {
                    // Only the two contract loads are repeated. For example, with UPDATE_CARD_PAY
                    // or ADD_TRANSACTION the else branch runs, no request is made and
                    // resultLiveData is not updated.
                    when (status) {
                        ResultStatus.MEMBERSHIP_RENEWAL_CURRENT_CONTRACT -> fetchCurrentContract()
                        ResultStatus.MEMBERSHIP_RENEWAL_CONTRACT_DETAILS -> fetchContractDetails()
                        else -> {}
                    }
                }
            })
    }

}
