package com.welriza.viya.membership.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.l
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
import io.reactivex.disposables.a

/**
 * All four requests post to the one resultLiveData; the ResultStatus carried by each Resource
 * tells observers which call an emission belongs to.
 */
class PaymentViewModel(appContext: Application) : KoinViewModel(appContext) {

    private val repository: Lazy<MembershipRenewalUseCase> = f.a.d.a.e(MembershipRenewalUseCase::class.java)
    private var disposables: a? = a()
    val resultLiveData = l<Resource>()
    val statusLiveData = l<StatusData>()
    val retryCount = l(8)

    fun getResultData(): LiveData<Resource> {
        return resultLiveData
    }


    val messageLiveData = l<String>()
    fun getOrCreateDisposables(): a {
        if (disposables == null) {
            disposables = a()
        }
        return disposables!!
    }

    fun getDisposables(): a? {
        return disposables
    }


    val statusData: LiveData<StatusData>
        get() = statusLiveData


    fun loadContractDetails() {
        val disposable = repository.value.observeConnectivity()
            .o { online: Any? ->
                if (true == online) {
                    fetchContractDetails()
                } else {
                    // Offline sends a NO_INTERNET status on statusLiveData and makes no request;
                    // resultLiveData is left untouched.
                    statusLiveData.p(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ""
                        )
                    )
                }
            }
        disposables!!.c(disposable)
    }

    /**
     * Loading, success and failure all go to resultLiveData, and the loading and failure both
     * carry MEMBERSHIP_RENEWAL_CONTRACT_DETAILS. The Throwable is dropped, so every error becomes
     * the same retrofit_error text.
     */
    private fun fetchContractDetails() {
        disposables!!.c(
            repository.value.membershipContractDetails()
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f { resultLiveData.p(Resource.loading(ResultStatus.MEMBERSHIP_RENEWAL_CONTRACT_DETAILS)) }
                .p({ checkUpdate: Resource? ->
                    resultLiveData.p(
                        checkUpdate
                    )
                }) { error: Throwable? ->
                    resultLiveData.p(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.MEMBERSHIP_RENEWAL_CONTRACT_DETAILS
                        )
                    )
                }
        )
    }

    fun loadCurrentContract() {
        val disposable = repository.value.observeConnectivity()
            .o { online: Any? ->
                if (true == online) {
                    fetchCurrentContract()
                } else {
                    statusLiveData.p(StatusData(ResultStatus.NO_INTERNET, ""))
                }
            }
        disposables!!.c(disposable)
    }

    private fun fetchCurrentContract() {
        disposables!!.c(
            repository.value.currentContract()
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f { resultLiveData.p(Resource.loading(ResultStatus.MEMBERSHIP_RENEWAL_CURRENT_CONTRACT)) }
                .p({ checkUpdate: Resource? ->
                    resultLiveData.p(
                        checkUpdate
                    )
                }) { error: Throwable? ->
                    resultLiveData.p(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.MEMBERSHIP_RENEWAL_CURRENT_CONTRACT
                        )
                    )
                }
        )
    }

    /**
     * This and checkAndUpdateCard go through getOrCreateDisposables, while the load methods and
     * every fetch method use disposables with a non-null assertion.
     */
    fun submitTransaction(requestData: RequestDataReq) {
        val disposable = repository.value.observeConnectivity()
            .o { online: Any? ->
                if (true == online) {
                    addTransaction(requestData)
                } else {
                    statusLiveData.p(StatusData(ResultStatus.NO_INTERNET, ""))
                }
            }
        getOrCreateDisposables().c(disposable)
    }


    private fun addTransaction(requestData: RequestDataReq) {
        disposables!!.c(
            repository.value.addTransaction(requestData)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f { resultLiveData.p(Resource.loading(ResultStatus.ADD_TRANSACTION)) }
                .p({ checkUpdate: Resource? ->
                    resultLiveData.p(
                        checkUpdate
                    )
                }) { error: Throwable? ->
                    resultLiveData.p(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.ADD_TRANSACTION
                        )
                    )
                }
        )
    }


    fun checkAndUpdateCard(requestData: RequestDataReq) {
        val disposable = repository.value.observeConnectivity()
            .o { online: Any? ->
                if (true == online) {
                    updateCardPayment(requestData)
                } else {
                    statusLiveData.p(StatusData(ResultStatus.NO_INTERNET, ""))
                }
            }
        getOrCreateDisposables().c(disposable)
    }

    private fun updateCardPayment(requestData: RequestDataReq) {
        disposables!!.c(
            repository.value.updateCardPayment(requestData)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f { resultLiveData.p(Resource.loading(ResultStatus.UPDATE_CARD_PAY)) }
                .p({ checkUpdate: Resource? ->
                    resultLiveData.p(
                        checkUpdate
                    )
                }) { error: Throwable? ->
                    resultLiveData.p(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.UPDATE_CARD_PAY
                        )
                    )
                }
        )
    }

    /**
     * status selects both the tag on the auth_fail result and which fetch is replayed after a
     * refresh.
     */
    fun refreshAuthToken(status: ResultStatus) {
        val tokenRefresher = TokenRefresher(
            ViyaApp.getAppContext(), disposables,
            object : AuthRefreshCallback {
                // Posts a failure tagged with the caller's status, so the screen handles it like
                // that request failing.
                override fun onAuthValid() {
                    resultLiveData.p(
                        Resource.fail(
                            ViyaApp.getAppContext()
                                .resources
                                .getString(R.string.auth_fail),
                            status
                        )
                    )
                }

                override fun onAuthRefreshed() {
                    // Only the two contract fetches are replayed. They take no arguments, while
                    // addTransaction and updateCardPayment need a RequestDataReq the view model
                    // does not keep, so any other status does nothing here.
                    when (status) {
                        ResultStatus.MEMBERSHIP_RENEWAL_CURRENT_CONTRACT -> fetchCurrentContract()
                        ResultStatus.MEMBERSHIP_RENEWAL_CONTRACT_DETAILS -> fetchContractDetails()
                        else -> {}
                    }
                }
            })
    }

}
