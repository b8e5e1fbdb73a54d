/*
 * Drives a saved-card payment from the UI. saveCardIfOnline stores the order reference and
 * subscribes to the use case's connectivity stream. Each true emission starts the payment, and any
 * other value posts NO_INTERNET to errorMessage. The payment runs on the io scheduler, and its
 * loading, result and failure states go to mutablePaymentStatus, which observers read through
 * paymentStatus. refreshAuthAndRetry uses the stored reference to start over after a token
 * refresh, and every subscription shares one CompositeDisposable that onCleared disposes.
 */
package com.welriza.viya.payment.model2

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
import com.welriza.viya.card.model.OrderReference
import com.welriza.viya.payment.usecase.SavedCardPaymentUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject

class SavedCardViewModel(appContext: Application) : KoinViewModel(appContext) {

    val paymentStatus: LiveData<Resource>
        get() = mutablePaymentStatus

    private val repository by inject<SavedCardPaymentUseCase>()


    /**
     * Nullable, and getDisposable recreates it only when it is null. A CompositeDisposable that
     * onCleared has disposed immediately disposes anything added to it later.
     */
    var disposables: CompositeDisposable? = CompositeDisposable()
        private set

    var mutablePaymentStatus = MutableLiveData<Resource>()
        private set

    var errorMessage = MutableLiveData<StatusData>()
        private set

    /**
     * The last order reference given to saveCardIfOnline, kept so that a token refresh can submit
     * it again.
     */
    private var savedCard: OrderReference? = null

    private fun getDisposable(): CompositeDisposable {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        return disposables!!
    }

    init {
        MutableLiveData<Any?>()
    }

    override fun onCleared() {
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
        super.onCleared()
    }

    private fun saveCard(oderRef: OrderReference?) {

        getDisposable().add(
            repository.getSavedCardPayment(
                oderRef
            ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).doOnSubscribe {
                // Loading is posted at subscription time, before the request result arrives, so
                // observers see loading, then a result or a failure.
                mutablePaymentStatus.postValue(
                    Resource.loading(
                        ResultStatus.SAVED_CARD_PAYMENT_STATUS,
                    )
                )
            }.subscribe(
                {
                    mutablePaymentStatus.postValue(it)

                },
                {
                    // Every error in the stream is reported as the generic retrofit_error failure
                    // with a null status, and the throwable is dropped.
                    mutablePaymentStatus.postValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            null
                        )
                    )
                }
            )
        )
    }

    fun saveCardIfOnline(oderRef: OrderReference?) {
        savedCard = oderRef
        // Each emission is handled on its own, so every true value calls saveCard again; the
        // subscription lasts until the disposables are disposed.
        getDisposable().add(repository.observeConnectivity()
            .subscribe { isNetworkAvailable ->
                if (isNetworkAvailable == true) {
                    saveCard(oderRef)
                } else {
                    errorMessage.postValue(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check)
                        )
                    )
                }
            })
    }


    fun refreshAuthAndRetry(status: ResultStatus?) {
        // Refreshes the session token; on success the payment is retried with the last card
        TokenRefresher(ViyaApp.getAppContext(), getDisposable(), object : AuthRefreshCallback {
            override fun onAuthValid() {
                // When the token is still valid, this posts an auth_fail failure carrying the
                // caller's status and does not retry.
                mutablePaymentStatus.postValue(Resource.fail(ViyaApp.getAppContext().resources.getString(R.string.auth_fail), status))
            }

            override fun onAuthRefreshed() {
                // Retries through the connectivity check with savedCard, which is still null if
                // saveCardIfOnline never ran.
                saveCardIfOnline(savedCard)
            }
        })
    }
}
