/*
 * Loads one transaction's detail for a screen. fetchTransactionDetail stores the request and
 * checks connectivity through the injected repository, then either loads the detail or posts a
 * NO_INTERNET message. The load runs on the io scheduler and publishes a loading Resource,
 * followed on the main thread by the response or a default-error failure, all through
 * responseData. Every subscription goes into disposables, which onCleared disposes.
 * refreshTokenAndRetry reruns the stored request when the refresher calls onAuthRefreshed.
 */
package com.welriza.viya.transactiondetail.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.accesspass.usecase.AccessPassTransactionRepoImpl
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.model.coupon.TransactionRef

class TransactionDetailViewModel(appContext: Application) : KoinViewModel(appContext) {
    /**
     * The last request passed to fetchTransactionDetail; a retry reuses it.
     */
    private var request: TransactionRef? = null
    var disposables: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()
        private set
    val shimmerVisibility = MutableLiveData<Int>()
    val errorVisibility = MutableLiveData<Int>()
    val contentVisibility = MutableLiveData<Int>()
    /**
     * KoinJavaComponent.inject returns a Lazy, so the repository is resolved on the first .value
     * access.
     */
    private val repository = org.koin.java.KoinJavaComponent.inject(AccessPassTransactionRepoImpl::class.java)
    private val responseData = MutableLiveData<Resource>()
    val responseLiveData: LiveData<Resource>
        get() = responseData

    /**
     * Returns the same instance as responseLiveData, so callers holding it can set values that
     * observers of either property receive.
     */
    val mutableResponse: MutableLiveData<Resource>
        get() = responseData

    val messageData = MutableLiveData<StatusData>()


    override fun onCleared() {
        // Disposes only when the container exists and is not already disposed, then lets the base
        // class clean up.
        if (null != disposables && !disposables!!.isDisposed()) {
            disposables!!.dispose()
        }
        super.onCleared()
    }

    fun fetchTransactionDetail(accessPassTransDetailRequest: TransactionRef) {
        this.request = accessPassTransDetailRequest

         disposables!!.add(
             repository.value.isConnected().subscribe { isConnected ->
                if (true == isConnected) {
                    loadTransactionDetail(accessPassTransDetailRequest)
                } else {
                    messageData.setValue(StatusData(ResultStatus.NO_INTERNET, ViyaApp.getAppContext().getString(com.wasl.viya.app.R.string.internet_check)))
                }
            }
        )
    }

    private fun loadTransactionDetail(detailRequest: TransactionRef) {
        // fetchDetail must return a non-null stream, because the trailing !! throws otherwise.
        disposables!!.add(
            (repository.value.fetchDetail(detailRequest)?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.doOnSubscribe { responseData.setValue(Resource.FACTORY.loading(null))  }
                ?.subscribe(
                    { response -> responseData.setValue(response) }
                ) { t ->
                    responseData.setValue(
                        Resource.FACTORY.fail(
                            ViyaApp.getAppContext().resources.getString(com.wasl.viya.app.R.string.default_error), null
                        )
                    )
                })!!
        )

    }

    /**
     * Only TRASACTION_DETAILS triggers a retry, and it needs fetchTransactionDetail to have run
     * first so that request is non-null.
     */
    fun refreshTokenAndRetry(apiTypeStatus: ResultStatus){
        TokenRefresher(ViyaApp.getAppContext(), disposables, object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                //handle retry
                if(apiTypeStatus == ResultStatus.TRASACTION_DETAILS){
                        loadTransactionDetail(request!!)
                }
            }

            // Posts an auth_fail failure tagged with the status that was passed in.
            override fun onAuthValid() {
               //handle auth fail
                responseData.setValue(
                    Resource.FACTORY.fail(
                        ViyaApp.getAppContext().resources.getString(com.wasl.viya.app.R.string.auth_fail),apiTypeStatus
                    )
                )
            }
        })
    }



}
