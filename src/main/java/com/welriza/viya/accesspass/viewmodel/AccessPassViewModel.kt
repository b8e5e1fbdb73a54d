package com.welriza.viya.accesspass.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.l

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

import org.koin.core.inject

/**
 * Screen state for the access pass flow. Each network call stores its request first, then posts
 * its outcome to networkResult tagged with a ResultStatus, so an observer can tell which call a
 * result belongs to.
 */
class AccessPassViewModel(appContext: Application) : KoinViewModel(appContext) {

    private val viewVisibility = l<Int>()
    private val footerVisibility = l<Int>()
    private val cardVisibility = l<Int>()
    val bannerVisibility = l<Int>()
    val containerVisibility = l<Int>()
    val dialogMessage = l<String>()
    val shareButtonVisibility = l<Int>()

    val errorText = l<String>()
    val subtitleText = l<String>()

    val uiEvents: l<StatusData> = l<StatusData>()
    /**
     * Nullable with a private setter; always reach it through getOrCreateDisposables() rather than
     * reading the field directly.
     */
    var compositeDisposable: io.reactivex.disposables.a? = io.reactivex.disposables.a()
        private set
    private var couponDetailRequest: CouponReference? = null
    private var checkInRequest: CouponUserRequest? = null
    private var checkoutRequest: CheckoutRequest? = null
    private var registeredNumberRequest: PhoneCoupons? = null
    private var acceptRejectRequest: SharedPassRequest? = null
    private var sharePassRequest: CouponShare? = null


    private val accessPassRemoteUseCase: AccessPassRemoteUseCase by inject()
    private val phoneValidationUseCase: AccessPassCacheStore by inject()


    val uiEventsLiveData: LiveData<StatusData>
        get() = uiEvents

    /**
     * The getter reads networkResult when it is accessed, so declaring networkResult below this
     * property is fine.
     */
    val networkResultLiveData: LiveData<Resource>
        get() = networkResult
    val networkResult = l<Resource>()

    /**
     * Everything starts hidden as View.GONE and stays that way until something sets it otherwise.
     */
    init {
        bannerVisibility.p(View.GONE)
        containerVisibility.p(View.GONE)
        viewVisibility.p(View.GONE)
        footerVisibility.p(View.GONE)
        shareButtonVisibility.p(View.GONE)
        cardVisibility.p(View.GONE)
    }

    /**
     * Recreates the holder whenever the field is null, so callers never get null back.
     */
    fun getOrCreateDisposables(): io.reactivex.disposables.a {
        if (compositeDisposable == null) {
            compositeDisposable = io.reactivex.disposables.a()
        }
        return compositeDisposable!!
    }

    /**
     * Click handlers only post an event with an empty message. The observer decides what each
     * ResultStatus means.
     */
    fun onBigQrCodeClicked() {
        uiEvents.p(StatusData(ResultStatus.BIG_QR_CODE_CLICK, ""))
    }

    fun onShareClicked() {
        uiEvents.p(StatusData(ResultStatus.SHARE, ""))
    }

    fun onCheckOutClicked() {
        uiEvents.p(StatusData(ResultStatus.CHECK_OUT, ""))
    }

    fun onCheckInClicked() {
        uiEvents.p(StatusData(ResultStatus.CHECK_IN, ""))
    }

    fun onAcceptClicked() {
        uiEvents.p(StatusData(ResultStatus.ACCEPT_CLICK, ""))
    }

    fun onRejectClicked() {
        uiEvents.p(StatusData(ResultStatus.REJECT_CLICK, ""))
    }

    fun onRedeemOutletClicked() {
        uiEvents.p(StatusData(ResultStatus.REDEEM_OUTLET_CLICK, ""))
    }

    /**
     * A successful validation is reported as SUCCESS with no message. A failed one passes its own
     * status and message through. An error is reported as DEFAULT_MSG, with the throwable dropped.
     */
    fun validatePhoneNumber(phoneNumber: String, countryCode: String) {
        val observable = phoneValidationUseCase.validatePhoneNumber(phoneNumber, countryCode)
        val replaceObserver = object : io.reactivex.observers.a<StatusMessage>() {
            override fun c(fieldValidateStatus: StatusMessage) {
                if (fieldValidateStatus.isSuccess) {
                    uiEvents.p(StatusData(ResultStatus.SUCCESS, ""))
                } else {
                    uiEvents.p(StatusData(fieldValidateStatus.status, fieldValidateStatus.message))
                }
            }

            override fun a(e: Throwable) {
                uiEvents.p(StatusData(ResultStatus.DEFAULT_MSG, ""))
            }
        }
        observable.s(replaceObserver)
        getOrCreateDisposables().c(
            replaceObserver
        )
    }

    fun requestCouponDetail(request: CouponReference) {
        // Stored before the connectivity check, so requestCouponDetailValue() and
        // retryAfterRefresh can replay it even when the device is offline.
        this.couponDetailRequest = request
        getOrCreateDisposables().c(
            accessPassRemoteUseCase
                .checkConnectivity()
                .o {
                    // Comparing with true means a null result counts as offline.
                    if (it == true)
                        performCouponDetail(request)
                    else {
                        // When offline, no loading state is posted. The only result is
                        // NO_INTERNET, tagged with the status that a retry uses.
                        networkResult.p(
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

    fun requestCouponDetailValue() = couponDetailRequest


    fun requestCheckIn(request: CouponUserRequest) {
        // Stored before the connectivity check so retryAfterRefresh can replay it.
        this.checkInRequest = request
        getOrCreateDisposables().c(
            accessPassRemoteUseCase
                .checkConnectivity()
                .o { hasInternet ->
                    if (hasInternet == true)
                        performCheckIn(request)
                    else {
                        networkResult.p(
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

    fun requestCheckout(request: CheckoutRequest) {
        // Stored before the connectivity check so retryAfterRefresh can replay it.
        this.checkoutRequest = request
        getOrCreateDisposables().c(
            accessPassRemoteUseCase
                .checkConnectivity()
                .o { hasInternet ->
                    if (hasInternet == true)
                        performCheckout(request)
                    else
                        networkResult.p(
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

    fun requestRegisteredNumber(request: PhoneCoupons) {
        // Stored before the connectivity check so retryAfterRefresh can replay it.
        this.registeredNumberRequest = request
        getOrCreateDisposables().c(
            accessPassRemoteUseCase
                .checkConnectivity()
                .o { hasInternet ->
                    if (hasInternet == true)
                        performRegisteredNumber(request)
                    else
                        networkResult.p(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.COUPON_DETAIL
                            )
                        )
                }
        )
    }

    fun requestRegisteredNumberValue() = registeredNumberRequest

    fun requestAcceptReject(request: SharedPassRequest) {
        // Stored before the connectivity check so retryAfterRefresh can replay it.
        this.acceptRejectRequest = request
        getOrCreateDisposables().c(
            accessPassRemoteUseCase
                .checkConnectivity()
                .o { hasInternet ->
                    if (hasInternet == true)
                        performAcceptReject(request)
                    else
                        networkResult.p(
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

    fun requestSharePass(request: CouponShare) {
        // Stored before the connectivity check so retryAfterRefresh can replay it.
        this.sharePassRequest = request
        getOrCreateDisposables().c(
            accessPassRemoteUseCase
                .checkConnectivity()
                .o { hasInternet ->
                    if (hasInternet == true)
                        performSharePass(request)
                    else
                        networkResult.p(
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
     * The perform* functions skip the connectivity check. They are reached from the matching
     * request* function, or directly from retryAfterRefresh.
     */
    private fun performSharePass(request: CouponShare) {
        // The use case must not return null here, because the !! throws before anything is posted.
        getOrCreateDisposables().c(
            accessPassRemoteUseCase
                .confirmSharePass(request)!!
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f {
                    // A loading result goes out tagged with this call's status before the outcome.
                    networkResult.p(Resource.loading(ResultStatus.CONFIRM_SHARE_PASS))
                }
                .p({
                    networkResult.p(it)
                }, {
                    // Any error is replaced by the generic retrofit_error text, so the cause never
                    // reaches observers.
                    networkResult.p(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.CONFIRM_SHARE_PASS
                        )
                    )
                })
        )
    }

    private fun performCheckIn(request: CouponUserRequest) {
        getOrCreateDisposables().c(
            accessPassRemoteUseCase
                .checkIn(request)!!
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f {
                    networkResult.p(Resource.loading(ResultStatus.CHECK_IN))
                }
                .p({
                    networkResult.p(it)
                }, {
                    // The failure here is tagged COMPLIMENTARY_DETAIL, not CHECK_IN, so a retry
                    // driven by this status replays the coupon detail call.
                    networkResult.p(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.COMPLIMENTARY_DETAIL
                        )
                    )
                })
        )
    }

    private fun performCouponDetail(request: CouponReference) {
        getOrCreateDisposables().c(
            accessPassRemoteUseCase
                .getComplimentaryDetail(request)!!
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f {
                    networkResult.p(Resource.loading(ResultStatus.COMPLIMENTARY_DETAIL))
                }
                .p({
                    networkResult.p(it)
                }, {
                    networkResult.p(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.COMPLIMENTARY_DETAIL
                        )
                    )
                })
        )
    }

    private fun performRegisteredNumber(request: PhoneCoupons) {
        getOrCreateDisposables().c(
            accessPassRemoteUseCase
                .registerNumber(request)!!
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f {
                    networkResult.p(Resource.loading(ResultStatus.REGISTERED_NUMBER))
                }
                .p({
                    networkResult.p(it)
                }, {
                    networkResult.p(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.REGISTERED_NUMBER
                        )
                    )
                })
        )
    }

    private fun performAcceptReject(request: SharedPassRequest) {
        getOrCreateDisposables().c(
            accessPassRemoteUseCase
                .acceptOrReject(request)!!
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f {
                    networkResult.p(Resource.loading(ResultStatus.ACCEPT_OR_REJECT))
                }
                .p({
                    networkResult.p(it)
                }, {
                    networkResult.p(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.ACCEPT_OR_REJECT
                        )
                    )
                })
        )
    }

    private fun performCheckout(request: CheckoutRequest) {
        getOrCreateDisposables().c(
            accessPassRemoteUseCase
                .checkoutAccessPass(request)!!
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f {
                    networkResult.p(Resource.loading(ResultStatus.ACCESSPASS_CHECKOUT))
                }
                .p({
                    networkResult.p(it)
                }, {
                    networkResult.p(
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
        // The retry depends on the status the observer passes back. An unmatched or null status
        // replays nothing.
        TokenRefresher(
            ViyaApp.getAppContext(),
            getOrCreateDisposables(),
            object : AuthRefreshCallback {
                override fun onAuthRefreshed() {
                    // COMPLIMENTARY_DETAIL and ACCESSPASS_CHECKOUT go straight to perform*, with
                    // no connectivity check. The other statuses go back through request*, which
                    // checks connectivity again and stores the same request again.
                    when (status) {
                        ResultStatus.COMPLIMENTARY_DETAIL -> {
                            // Each !! requires that the matching request* function has already run
                            // on this instance. Otherwise the stored request is null and this
                            // throws.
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

                // No request is replayed on this path. A failure with the auth_fail text is posted
                // under the original status, which may be null.
                override fun onAuthValid() {
                    networkResult.p(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                            status
                        )
                    )
                }
            })
    }

}
