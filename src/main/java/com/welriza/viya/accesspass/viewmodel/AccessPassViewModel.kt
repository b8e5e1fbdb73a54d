/*
 * Backs the access pass screen by turning button clicks and server calls into LiveData the screen
 * can observe. Clicks push one-shot StatusData events into uiEvents. The six server operations
 * (coupon detail, check-in, checkout, registered number, accept/reject and share pass) report
 * Resource values through networkResult. Each request method stores its argument, asks the remote
 * use case for connectivity, and on true hands off to a private perform method that runs the call
 * on the io scheduler and posts a loading value, then the response or a failure. Every outcome is
 * tagged with a ResultStatus naming its operation, which retryAfterRefresh later uses to choose
 * the stored request to replay. All subscriptions share one CompositeDisposable, which onCleared
 * disposes.
 */
package com.welriza.viya.accesspass.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welriza.viya.model.coupon.CheckoutRequest
import com.welriza.viya.model.coupon.CouponReference
import com.welriza.viya.model.coupon.CouponShare
import com.welriza.viya.model.coupon.CouponUserRequest
import com.welriza.viya.model.coupon.PhoneCoupons
import com.welriza.viya.model.coupon.SharedPassRequest
import com.welriza.viya.accesspass.usecase.AccessPassCacheStore
import com.welriza.viya.accesspass.usecase.AccessPassRemoteUseCase
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.wasl.viya.app.R

import org.koin.core.component.inject

/**
 * The Application is only handed to KoinViewModel; the use cases below are resolved through Koin's
 * inject().
 */
class AccessPassViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Visibility holders carry View constants such as View.GONE, so a layout can bind them
     * directly to a view's visibility.
     */
    private val viewVisibility = MutableLiveData<Int>()
    private val footerVisibility = MutableLiveData<Int>()
    private val cardVisibility = MutableLiveData<Int>()
    val qrCodeVisibility = MutableLiveData<Int>()
    val checkInLoaderVisibility = MutableLiveData<Int>()
    val containerVisibility = MutableLiveData<Int>()
    val subTitleText = MutableLiveData<String>()
    val shareButtonVisibility = MutableLiveData<Int>()

    val expiryMessage = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()

    /**
     * Each click handler overwrites this value. LiveData keeps only the latest value, so an
     * observer that subscribes again receives the last event again.
     */
    val uiEvents: MutableLiveData<StatusData> = MutableLiveData<StatusData>()
    /**
     * Read through getOrCreateDisposables, which rebuilds it when it is null; the private setter
     * means only this class can replace it.
     */
    var compositeDisposable: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()
        private set
    /**
     * The last request of each kind is kept here so that retryAfterRefresh can resend it and the
     * screen can read it back through the matching ...Value getter. Each stays null until its
     * request method first runs.
     */
    private var couponDetailRequest: CouponReference? = null
    private var checkInRequest: CouponUserRequest? = null
    private var checkoutRequest: CheckoutRequest? = null
    private var registeredNumberRequest: PhoneCoupons? = null
    private var acceptRejectRequest: SharedPassRequest? = null
    private var sharePassRequest: CouponShare? = null


    /**
     * The injected delegates resolve lazily, so Koin looks up each dependency the first time it is
     * used rather than at construction.
     */
    private val accessPassRemoteUseCase: AccessPassRemoteUseCase by inject()
    private val phoneValidationUseCase: AccessPassCacheStore by inject()


    /**
     * Exposes the mutable uiEvents as read-only LiveData for observers.
     */
    val uiEventsLiveData: LiveData<StatusData>
        get() = uiEvents

    /**
     * The getter reads networkResult each time it is called, so declaring the backing field below
     * this property does not leave it uninitialised.
     */
    val networkResultLiveData: LiveData<Resource>
        get() = networkResult
    val networkResult = MutableLiveData<Resource>()

    /**
     * Every visibility holder starts as GONE, so bound views stay hidden until the screen sets
     * them. qrCodeVisibility, checkInLoaderVisibility, containerVisibility and
     * shareButtonVisibility are public and can be changed from outside.
     */
    init {
        qrCodeVisibility.setValue(View.GONE)
        checkInLoaderVisibility.setValue(View.GONE)
        containerVisibility.setValue(View.GONE)
        viewVisibility.setValue(View.GONE)
        footerVisibility.setValue(View.GONE)
        shareButtonVisibility.setValue(View.GONE)
        cardVisibility.setValue(View.GONE)
    }

    /**
     * Every subscription in this class is added through here. By RxJava's rules, an item added
     * after the container has been disposed in onCleared is disposed at once instead of being
     * kept.
     */
    fun getOrCreateDisposables(): io.reactivex.disposables.CompositeDisposable {
        if (compositeDisposable == null) {
            compositeDisposable = io.reactivex.disposables.CompositeDisposable()
        }
        return compositeDisposable!!
    }

    /**
     * Click handlers send an empty message; the ResultStatus alone tells the observer which action
     * was taken.
     */
    fun onBigQrCodeClicked() {
        uiEvents.setValue(StatusData(ResultStatus.BIG_QR_CODE_CLICK, ""))
    }

    fun onShareClicked() {
        uiEvents.setValue(StatusData(ResultStatus.SHARE, ""))
    }

    fun onCheckOutClicked() {
        uiEvents.setValue(StatusData(ResultStatus.CHECK_OUT, ""))
    }

    fun onCheckInClicked() {
        uiEvents.setValue(StatusData(ResultStatus.CHECK_IN, ""))
    }

    fun onAcceptClicked() {
        uiEvents.setValue(StatusData(ResultStatus.ACCEPT_CLICK, ""))
    }

    fun onRejectClicked() {
        uiEvents.setValue(StatusData(ResultStatus.REJECT_CLICK, ""))
    }

    fun onRedeemOutletClicked() {
        uiEvents.setValue(StatusData(ResultStatus.REDEEM_OUTLET_CLICK, ""))
    }

    /**
     * Maps the validator's verdict to a UI event. A valid number gives SUCCESS with no text, and
     * an invalid one forwards the validator's own status and message. Any error raised by the
     * Single is reduced to DEFAULT_MSG.
     */
    fun validatePhoneNumber(phoneNumber: String, countryCode: String) {
        val observable = phoneValidationUseCase.validateMobileNumberSingle(phoneNumber, countryCode)
        val validationObserver = object : io.reactivex.observers.DisposableSingleObserver<StatusMessage>() {
            override fun onSuccess(fieldValidateStatus: StatusMessage) {
                if (fieldValidateStatus.isSuccess) {
                    uiEvents.setValue(StatusData(ResultStatus.SUCCESS, ""))
                } else {
                    uiEvents.setValue(StatusData(fieldValidateStatus.status, fieldValidateStatus.message))
                }
            }

            override fun onError(e: Throwable) {
                uiEvents.setValue(StatusData(ResultStatus.DEFAULT_MSG, ""))
            }
        }
        // subscribeWith returns the same observer, which is itself a Disposable, so adding
        // validationObserver afterwards registers this exact subscription for disposal.
        observable.subscribeWith(validationObserver)
        getOrCreateDisposables().add(
            validationObserver
        )
    }

    /**
     * The request is stored before connectivity is checked, so it is available for a retry even
     * when the device is offline.
     */
    fun requestCouponDetail(request: CouponReference) {
        this.couponDetailRequest = request
        getOrCreateDisposables().add(
            accessPassRemoteUseCase
                .checkConnectivity()
                .subscribe { it: Boolean ->
                    if (it == true)
                        // Online: the request goes straight to performCouponDetail, which posts
                        // loading and then the result.
                        performCouponDetail(request)
                    else {
                        // Offline: no call is made. The third Resource argument,
                        // COMPLIMENTARY_DETAIL, tells the observer which operation could not run,
                        // so it can offer the right retry.
                        networkResult.setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.COMPLIMENTARY_DETAIL
                            )
                        )
                    }
                }
        )
    }

    /**
     * Returns the last coupon detail request, or null if requestCouponDetail has never been
     * called.
     */
    fun requestCouponDetailValue() = couponDetailRequest

    /**
     * Disposing here stops pending connectivity checks and server calls, so their callbacks no
     * longer write to this ViewModel's LiveData once it is cleared.
     */
    override fun onCleared() {
        compositeDisposable?.dispose()
        super.onCleared()
    }


    /**
     * Same flow as requestCouponDetail. Both the offline result and later failures are tagged
     * CHECK_IN.
     */
    fun requestCheckIn(request: CouponUserRequest) {
        this.checkInRequest = request
        getOrCreateDisposables().add(
            accessPassRemoteUseCase
                .checkConnectivity()
                .subscribe { hasInternet ->
                    if (hasInternet == true)
                        performCheckIn(request)
                    else {
                        networkResult.setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.CHECK_IN
                            )
                        )
                    }
                }
        )
    }

    fun requestCheckInValue() = checkInRequest

    /**
     * Checkout follows the same store, check and perform flow, with every outcome tagged
     * ACCESSPASS_CHECKOUT.
     */
    fun requestCheckout(request: CheckoutRequest) {
        this.checkoutRequest = request
        getOrCreateDisposables().add(
            accessPassRemoteUseCase
                .checkConnectivity()
                .subscribe { hasInternet ->
                    if (hasInternet == true)
                        performCheckout(request)
                    else
                        networkResult.setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.ACCESSPASS_CHECKOUT
                            )
                        )
                }
        )
    }

    fun requestCheckoutValue() = checkoutRequest

    /**
     * Registered-number lookups follow the same flow, with every outcome tagged REGISTERED_NUMBER.
     */
    fun requestRegisteredNumber(request: PhoneCoupons) {
        this.registeredNumberRequest = request
        getOrCreateDisposables().add(
            accessPassRemoteUseCase
                .checkConnectivity()
                .subscribe { hasInternet ->
                    if (hasInternet == true)
                        performRegisteredNumber(request)
                    else
                        networkResult.setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.REGISTERED_NUMBER
                            )
                        )
                }
        )
    }

    fun requestRegisteredNumberValue() = registeredNumberRequest

    /**
     * Accept/reject of a shared pass follows the same flow, with every outcome tagged
     * ACCEPT_OR_REJECT.
     */
    fun requestAcceptReject(request: SharedPassRequest) {
        this.acceptRejectRequest = request
        getOrCreateDisposables().add(
            accessPassRemoteUseCase
                .checkConnectivity()
                .subscribe { hasInternet ->
                    if (hasInternet == true)
                        performAcceptReject(request)
                    else
                        networkResult.setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.ACCEPT_OR_REJECT
                            )
                        )
                }
        )
    }

    fun requestAcceptRejectValue() = acceptRejectRequest

    /**
     * Sharing a pass follows the same flow, with every outcome tagged CONFIRM_SHARE_PASS.
     */
    fun requestSharePass(request: CouponShare) {
        this.sharePassRequest = request
        getOrCreateDisposables().add(
            accessPassRemoteUseCase
                .checkConnectivity()
                .subscribe { hasInternet ->
                    if (hasInternet == true)
                        performSharePass(request)
                    else
                        networkResult.setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.CONFIRM_SHARE_PASS
                            )
                        )
                }
        )
    }

    fun requestSharePassValue() = sharePassRequest


    /**
     * The use case returns a nullable stream, and !! turns a null into a NullPointerException
     * thrown from this method. On success the use case's Resource is forwarded unchanged. Any
     * error becomes a failure with the retrofit_error text, tagged CONFIRM_SHARE_PASS.
     */
    private fun performSharePass(request: CouponShare) {
        getOrCreateDisposables().add(
            accessPassRemoteUseCase
                .confirmSharePass(request)!!
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Posted at subscription time, so observers see loading for CONFIRM_SHARE_PASS
                    // before the response or failure arrives.
                    networkResult.setValue(Resource.loading(ResultStatus.CONFIRM_SHARE_PASS))
                }
                .subscribe({
                    networkResult.setValue(it)
                }, {
                    networkResult.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.CONFIRM_SHARE_PASS
                        )
                    )
                })
        )
    }

    /**
     * Same shape as performSharePass, with loading, success and failure all tagged CHECK_IN.
     */
    private fun performCheckIn(request: CouponUserRequest) {
        getOrCreateDisposables().add(
            accessPassRemoteUseCase
                .checkIn(request)!!
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    networkResult.setValue(Resource.loading(ResultStatus.CHECK_IN))
                }
                .subscribe({
                    networkResult.setValue(it)
                }, {
                    // The failure here is tagged CHECK_IN, so a retry driven by this status
                    // replays the check-in call.
                    networkResult.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.CHECK_IN
                        )
                    )
                })
        )
    }

    /**
     * Same shape, tagged COMPLIMENTARY_DETAIL. This is the perform method that retryAfterRefresh
     * calls directly for that status.
     */
    private fun performCouponDetail(request: CouponReference) {
        getOrCreateDisposables().add(
            accessPassRemoteUseCase
                .getComplimentaryDetail(request)!!
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    networkResult.setValue(Resource.loading(ResultStatus.COMPLIMENTARY_DETAIL))
                }
                .subscribe({
                    networkResult.setValue(it)
                }, {
                    networkResult.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.COMPLIMENTARY_DETAIL
                        )
                    )
                })
        )
    }

    /**
     * Same shape, tagged REGISTERED_NUMBER; the response Resource is passed through as the use
     * case built it.
     */
    private fun performRegisteredNumber(request: PhoneCoupons) {
        getOrCreateDisposables().add(
            accessPassRemoteUseCase
                .registerNumber(request)!!
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    networkResult.setValue(Resource.loading(ResultStatus.REGISTERED_NUMBER))
                }
                .subscribe({
                    networkResult.setValue(it)
                }, {
                    networkResult.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.REGISTERED_NUMBER
                        )
                    )
                })
        )
    }

    /**
     * Same shape, tagged ACCEPT_OR_REJECT; there is a single call for both accept and reject, so
     * the choice travels inside the SharedPassRequest.
     */
    private fun performAcceptReject(request: SharedPassRequest) {
        getOrCreateDisposables().add(
            accessPassRemoteUseCase
                .acceptOrReject(request)!!
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    networkResult.setValue(Resource.loading(ResultStatus.ACCEPT_OR_REJECT))
                }
                .subscribe({
                    networkResult.setValue(it)
                }, {
                    networkResult.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.ACCEPT_OR_REJECT
                        )
                    )
                })
        )
    }

    /**
     * Same shape, tagged ACCESSPASS_CHECKOUT. This is the other perform method that
     * retryAfterRefresh calls directly.
     */
    private fun performCheckout(request: CheckoutRequest) {
        getOrCreateDisposables().add(
            accessPassRemoteUseCase
                .checkoutAccessPass(request)!!
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    networkResult.setValue(Resource.loading(ResultStatus.ACCESSPASS_CHECKOUT))
                }
                .subscribe({
                    networkResult.setValue(it)
                }, {
                    networkResult.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.ACCESSPASS_CHECKOUT
                        )
                    )
                })
        )
    }

    // Refreshes the auth token, then replays the request that belongs to the given status.
    fun retryAfterRefresh(status: ResultStatus?) {
        // The TokenRefresher instance is not kept; only its two callbacks lead back into this
        // ViewModel, using the app context and the shared disposables passed in.
        TokenRefresher(
            ViyaApp.getAppContext(),
            getOrCreateDisposables(),
            object : AuthRefreshCallback {
                override fun onAuthRefreshed() {
                    // CHECK_IN, REGISTERED_NUMBER, ACCEPT_OR_REJECT and CONFIRM_SHARE_PASS go back
                    // through their request method, which stores the request again and rechecks
                    // connectivity. COMPLIMENTARY_DETAIL and ACCESSPASS_CHECKOUT call perform
                    // directly without a connectivity check. Each branch needs its field to have
                    // been set by an earlier request, or !! throws. A null or unlisted status does
                    // nothing. Example: a check-in failure tagged CHECK_IN ends here in
                    // requestCheckIn(checkInRequest).
                    when (status) {
                        ResultStatus.COMPLIMENTARY_DETAIL -> {
                            performCouponDetail(couponDetailRequest!!)
                        }

                        ResultStatus.CHECK_IN -> {
                            requestCheckIn(checkInRequest!!)
                        }

                        ResultStatus.ACCESSPASS_CHECKOUT -> {
                            performCheckout(checkoutRequest!!)
                        }

                        ResultStatus.REGISTERED_NUMBER -> {
                            requestRegisteredNumber(registeredNumberRequest!!)
                        }

                        ResultStatus.ACCEPT_OR_REJECT -> {
                            requestAcceptReject(acceptRejectRequest!!)
                        }

                        ResultStatus.CONFIRM_SHARE_PASS -> {
                            requestSharePass(sharePassRequest!!)
                        }

                        else ->  {}
                    }

                }

                // In this branch nothing is replayed. Instead a failure with the auth_fail text is
                // posted, carrying the status passed in (possibly null), so the observer can tell
                // which operation it belongs to.
                override fun onAuthValid() {
                    networkResult.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                            status
                        )
                    )
                }
            })
    }

}
