/*
 * Exposes golf-cart and player-type operations to the UI through LiveData. Each operation
 * subscribes to an RxJava stream from GolfCartUseCase or TeeTimeUseCase2 on the io scheduler,
 * observes it on the main thread and posts the outcome. Player-type and whole-cart results go to
 * responseLiveData; item deletion and cart refresh go to stateLiveData as StatusData. All
 * subscriptions share one CompositeDisposable, which onCleared disposes. loadPlayerTypes must run
 * before refreshAuthAndRetry, because the retry reuses the stored playerTypeRequest and
 * transactionRef.
 */
package com.welriza.viya.teetime.viewmodel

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
import com.welriza.viya.golf.booking.model.BookingDetails
import com.welriza.viya.golf.booking.model.BookingSlots
import com.welriza.viya.golf.booking.model.SlotTime
import com.welriza.viya.booking.pricing.GolfCartUseCase
import com.welriza.viya.booking.pricing.TeeTimeUseCase2
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GolfCartViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Shared with TokenRefresher in refreshAuthAndRetry. Once disposed in onCleared, it ends every
     * subscription it holds and disposes anything added afterwards at once.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Set only by loadPlayerTypes and sent with every player-type request, retries included; it
     * stays null until then.
     */
    private var transactionRef: String? = null

    /**
     * Koin lazy injection: the use case is resolved on the first .value access, not when the model
     * is constructed.
     */
    private val golfCartUseCase: Lazy<GolfCartUseCase> = org.koin.java.KoinJavaComponent.inject(GolfCartUseCase::class.java)

    private val golfNonMemberRemoteUseCase: Lazy<TeeTimeUseCase2> = org.koin.java.KoinJavaComponent.inject(TeeTimeUseCase2::class.java)

    /**
     * Last player-type request, kept so refreshAuthAndRetry can repeat it.
     */
    var playerTypeRequest: BookingSlots? = null
        private set

    val responseLiveData: MutableLiveData<Resource> = MutableLiveData()
    val response: LiveData<Resource> get() = responseLiveData

    private val stateLiveData: MutableLiveData<StatusData> = MutableLiveData()
    val state: LiveData<StatusData> get() = stateLiveData
    /**
     * Writable view of the same LiveData as state; the cart callbacks below post through it.
     */
    val mutableState: MutableLiveData<StatusData> get() = stateLiveData

    private fun fetchPlayerTypes(fetchPlayerTypeRequest: BookingSlots) {
        playerTypeRequest = fetchPlayerTypeRequest
        // Posts a loading Resource tagged PLAYER_TYPE_LIST when subscribed, then the use case
        // result unchanged.
        disposables.add(golfNonMemberRemoteUseCase.value.getPlayerTypes(fetchPlayerTypeRequest, transactionRef)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { responseLiveData.setValue(Resource.FACTORY.loading(ResultStatus.PLAYER_TYPE_LIST)) }
            .subscribe({ responseLiveData.setValue(it) },
                {
                    // The throwable is not inspected: every failure becomes the generic
                    // retrofit_error text.
                    responseLiveData.setValue(Resource.FACTORY
                        .fail(ViyaApp.getAppContext().resources.getString(R.string.retrofit_error), ResultStatus.PLAYER_TYPE_LIST))
                }))
    }

    override fun onCleared() {
        // Disposing here stops results from arriving after the model is cleared.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }

    fun deleteCart() {
        disposables.add(
            golfCartUseCase.value.deleteCart()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ responseLiveData.setValue(it) }, {
                    // Every failure becomes FAIL_DB, tagged DELETE_CART, with the message
                    // parseErrorMessage gives for null, so the cause of the error is not passed
                    // on.
                    responseLiveData.setValue(
                        Resource(
                            ResultStatus.FAIL_DB,
                            ErrorMessages.parseErrorMessage(null),
                            ResultStatus.DELETE_CART
                        )
                    )
                })
        )
    }

    fun deleteCartItem(golfCartModel: BookingDetails) {
        // On success, the result's error and data fields are posted as a StatusData to state, not
        // to response.
        disposables.add(golfCartUseCase.value.deleteCartItem(golfCartModel)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { mutableState.setValue(StatusData(it.error, it.data)) },
                {
                    // The throwable is dropped, and any failure reports FAIL_DB with the message
                    // parseErrorMessage returns for null.
                    mutableState.setValue(
                        StatusData(
                            ResultStatus.FAIL_DB,
                            ErrorMessages.parseErrorMessage(null)
                        )
                    )
                }
            )
        )
    }

    /**
     * Same result and failure handling as deleteCartItem, for a list of slots.
     */
    fun deleteExpiredCartItems(golfCartModelList: ArrayList<SlotTime>) {
        disposables.add(golfCartUseCase.value.deleteExpiredCartItems(golfCartModelList)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { mutableState.setValue(StatusData(it.error, it.data)) },
                {
                    mutableState.setValue(
                        StatusData(
                            ResultStatus.FAIL_DB,
                            ErrorMessages.parseErrorMessage(null)
                        )
                    )
                }
            )
        )
    }

    /**
     * Same result and failure handling as deleteCartItem.
     */
    fun refreshCart() {
        disposables.add(golfCartUseCase.value.fetchCartItemsByTeeTime().subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { mutableState.setValue(StatusData(it.error, it.data)) },
                {
                    mutableState.setValue(
                        StatusData(
                            ResultStatus.FAIL_DB,
                            ErrorMessages.parseErrorMessage(null)
                        )
                    )
                })
        )
    }

    /**
     * Stores the request and reference before the connectivity check, so they are in place for a
     * later refreshAuthAndRetry even when the device is offline.
     */
    fun loadPlayerTypes(playerTypeReqModel: BookingSlots, transactionUniqueRf: String) {
        playerTypeRequest = playerTypeReqModel
        transactionRef = transactionUniqueRf
        disposables.apply {
            // Player types are only fetched when a connection is available
            add(golfNonMemberRemoteUseCase.value.checkConnectivity().subscribe { online: Boolean ->
                when (online) {
                    // Online: fetch with the transactionRef stored just above.
                    true -> {
                        fetchPlayerTypes(playerTypeReqModel)
                    }

                    else -> {
                        // Offline: posts NO_INTERNET with the internet_check text and makes no
                        // request; nothing here retries when the connection returns.
                        responseLiveData.setValue(Resource(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check),
                            ResultStatus.PLAYER_TYPE_LIST
                        ))
                    }
                }
            })
        }
    }

    /**
     * Builds a TokenRefresher over the shared disposables, and its callback decides whether the
     * player-type fetch is repeated.
     */
    fun refreshAuthAndRetry() {
        TokenRefresher(
            ViyaApp.getAppContext(),
            disposables,
            object : AuthRefreshCallback {
                override fun onAuthRefreshed() {
                    // Repeats the last player-type fetch; the !! throws if loadPlayerTypes never
                    // ran.
                    fetchPlayerTypes(playerTypeRequest!!)
                }

                override fun onAuthValid() {
                    // Posts a failure with the auth_fail text and a null tag, so this result
                    // carries no PLAYER_TYPE_LIST marker.
                    responseLiveData.setValue(Resource.FACTORY.fail( ViyaApp.getAppContext().resources.getString(R.string.auth_fail), null))
                }
            }
        )
    }
}
