/*
 * Loads web transaction details for a payment request and publishes the loading, success or
 * failure state through webResponse. fetchWebTransaction stores the request and subscribes on the
 * IO scheduler. Results are delivered on the main thread, and all subscriptions go into one
 * CompositeDisposable. refreshTokenAndRetry hands that same container to TokenRefresher. After a
 * refresh it repeats the stored request, so fetchWebTransaction must have run first.
 */
package com.welriza.viya.webtrans.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welriza.viya.accesspass.usecase.ApiService
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.payment.request.PaymentRequest
import com.welriza.viya.usecase.transaction.CreateTransactionUseCase
import com.wasl.viya.app.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.koin.java.KoinJavaComponent.inject

class WebTransViewModel(appContext: Application) : KoinViewModel(appContext) {

    private val transRepository: Lazy<CreateTransactionUseCase> = inject(CreateTransactionUseCase::class.java)
    private val webTransApi: Lazy<ApiService> = inject(ApiService::class.java)
    /**
     * This is shared with TokenRefresher, so clearing the ViewModel disposes its work too. After
     * dispose, a CompositeDisposable immediately disposes anything added later.
     */
    val disposables = CompositeDisposable()

    val statusCode = MutableLiveData<Int>()
    val retryCount = MutableLiveData<Int>()
    val responseState = MutableLiveData<Int>()
    /**
     * This keeps the last request so that onAuthRefreshed can resend it unchanged.
     */
    var webTransReq: PaymentRequest? = null
        private set
    val webResponse = MutableLiveData<Resource>()
    val webResponseLiveData: LiveData<Resource>
        get() = webResponse


    public override fun onCleared() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }

    /**
     * Every emitted Resource, including loading and failure, is tagged WEB_TRANS_DETAIL. Observers
     * can therefore tell it apart from failures posted by refreshTokenAndRetry.
     */
    fun fetchWebTransaction(webTransReq: PaymentRequest) {
        this.webTransReq = webTransReq
        // If getWebTransDetail returns null, the safe-call chain yields a null disposable, and the
        // !! below throws.
        val disposable = webTransApi.value.getWebTransDetail(webTransReq)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                webResponse.postValue(
                    Resource.loading(
                        ResultStatus.WEB_TRANS_DETAIL
                    )
                )
            }
            ?.subscribe(
                { paymentResponse: Resource ->
                    webResponse.postValue(
                        paymentResponse
                    )
                },
                {
                    // The original throwable is discarded. Every error becomes the generic
                    // default_error message.
                    webResponse.postValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources
                                .getString(R.string.default_error), ResultStatus.WEB_TRANS_DETAIL
                        )
                    )
                }
            )
        disposables.add(disposable!!)
    }

    fun refreshTokenAndRetry(apiTypeStatus: ResultStatus) {
        TokenRefresher(
            ViyaApp.getAppContext(),
            disposables,
            object : AuthRefreshCallback {
                // This branch means the token did not need refreshing. It reports auth_fail under
                // the caller's status instead of retrying.
                override fun onAuthValid() {
                    webResponse.postValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                            apiTypeStatus
                        )
                    )
                }

                override fun onAuthRefreshed() {
                    // Repeats the last transaction request with the refreshed token
                    if (apiTypeStatus == ResultStatus.WEB_TRANS_DETAIL) {
                        // This throws if webTransReq was never set. Any other status is ignored
                        // after the refresh.
                        fetchWebTransaction(webTransReq!!)
                    }
                }
            }
        )
    }

}
