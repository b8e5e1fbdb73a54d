package com.welriza.viya.transactiondetail.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.l
import com.welriza.viya.accesspass.usecase.AccessPassTransactionRepo
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.model.coupon.TransactionRef

class TransactionDetailViewModel(appContext: Application) : KoinViewModel(appContext) {
    private var request: TransactionRef? = null
    var disposables: io.reactivex.disposables.a? = io.reactivex.disposables.a()
        private set
    val statusCode = l<Int>()
    val errorCode = l<Int>()
    val retryCount = l<Int>()
    private val repository = f.a.d.a.e(AccessPassTransactionRepo::class.java)
    private val responseData = l<Resource>()
    val responseLiveData: LiveData<Resource>
        get() = responseData

    /**
     * Same backing object as responseLiveData, exposed under its writable type.
     */
    val mutableResponse: l<Resource>
        get() = responseData

    val messageData = l<StatusData>()


    override fun onCleared() {
        // disposables is a nullable var, so it is checked before use.
        if (null != disposables && !disposables!!.i()) {
            disposables!!.h()
        }
        super.onCleared()
    }

    fun fetchTransactionDetail(accessPassTransDetailRequest: TransactionRef) {
        // Kept so that refreshTokenAndRetry can reissue the same request after a token refresh.
        this.request = accessPassTransDetailRequest

         // A null connectivity result counts as offline, because only true starts the load;
         // anything else posts the NO_INTERNET message.
         disposables!!.c(
             repository.value.d().o { isConnected ->
                if (true == isConnected) {
                    loadTransactionDetail(accessPassTransDetailRequest)
                } else {
                    messageData.p(StatusData(ResultStatus.NO_INTERNET, ViyaApp.getAppContext().getString(com.wasl.viya.app.R.string.internet_check)))
                }
            }
        )
    }

    /**
     * The Throwable is never inspected: every failure becomes a fail Resource carrying the
     * default_error text and a null status.
     */
    private fun loadTransactionDetail(detailRequest: TransactionRef) {
        disposables!!.c(
            (repository.value.b(detailRequest)?.r(io.reactivex.schedulers.a.b())
                ?.l(io.reactivex.h.b.a.a())
                ?.f { responseData.p(Resource.FACTORY.loading(null))  }
                ?.p(
                    { response -> responseData.p(response) }
                ) { t ->
                    responseData.p(
                        Resource.FACTORY.fail(
                            ViyaApp.getAppContext().resources.getString(com.wasl.viya.app.R.string.default_error), null
                        )
                    )
                })!!
        )

    }

    /**
     * Only TRASACTION_DETAILS triggers a reload once the token is refreshed; other statuses are
     * ignored on that path.
     */
    fun refreshTokenAndRetry(apiTypeStatus: ResultStatus){
        TokenRefresher(ViyaApp.getAppContext(), disposables, object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                //handle retry
                if(apiTypeStatus == ResultStatus.TRASACTION_DETAILS){
                        // Reuses the request stored by fetchTransactionDetail, so that method must
                        // have run first or this throws.
                        loadTransactionDetail(request!!)
                }
            }

            // Publishes auth_fail with apiTypeStatus attached, so observers of responseLiveData
            // can tell which call failed.
            override fun onAuthValid() {
               //handle auth fail
                responseData.p(
                    Resource.FACTORY.fail(
                        ViyaApp.getAppContext().resources.getString(com.wasl.viya.app.R.string.auth_fail),apiTypeStatus
                    )
                )
            }
        })
    }



}
