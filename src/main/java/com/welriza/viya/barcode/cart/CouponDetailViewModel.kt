/*
 * Fetches coupon, banner-coupon, voucher and non-member coupon details, and redeems coupons, over
 * the network, reporting progress and results to the UI through LiveData. Each public start method
 * stores the coupon id, subscribes to a network-availability check, and then either posts a
 * NO_INTERNET Resource tagged with that operation's ResultStatus or runs the request. Requests run
 * on the io scheduler and deliver on the main thread, posting a loading Resource, the response, or
 * a failure into the shared result stream. All subscriptions go into one lazily created
 * CompositeDisposable that onCleared disposes. refreshTokenAndRetry replays an operation from the
 * stored ids after a token refresh.
 */
package com.welriza.viya.barcode.cart

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.home.usecase.HomeApiUseCase
import com.welriza.viya.home.usecase.HomeCacheUseCase
import com.welriza.viya.booking.model2.CouponBaseCourses
import com.welriza.viya.booking.pricing.GolfCartUseCase
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import kotlin.Lazy
import org.koin.java.KoinJavaComponent.inject

class CouponDetailViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Koin resolves the injected use case only on the first read of .value. Here it is used only
     * to cache the non-member coupon booking locally.
     */
    private val couponRepository: Lazy<HomeCacheUseCase> =
        inject(HomeCacheUseCase::class.java)

    /**
     * Supplies the network-availability check and every coupon request in this class. Its request
     * methods may return null, which is why the callers use safe calls.
     */
    private val couponApi: Lazy<HomeApiUseCase> =
        inject(HomeApiUseCase::class.java)

    @JvmField
    val errorCode: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    var messageLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the coupon code from the most recent start call, and refreshTokenAndRetry reads it to
     * replay a request. Each new start call overwrites it, so a retry always uses the latest code,
     * not the one from the request that failed.
     */
    var couponId: String? = null
        private set
    /**
     * Only fetchNonMemberCouponDetails sets this. The COUPON_NON_MEMBER_DETAILS retry is its only
     * reader.
     */
    var nonMemberId: String? = null
        private set
    val couponCodeLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Carries UI events (QR clicks, cart deletion) apart from API results, so an observer of
     * results never receives them.
     */
    val eventLiveData: MutableLiveData<StatusData> = MutableLiveData()
    /**
     * One stream is shared by all coupon operations. Each Resource posted here carries the
     * ResultStatus of the operation that produced it, so a single observer can tell a detail
     * response from a redeem response.
     */
    private val resultLiveData: MutableLiveData<Resource> = MutableLiveData()
    /**
     * Stays null until getDisposable first creates it.
     */
    private var disposables: CompositeDisposable? = null
    @JvmField
    var progressVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    var bannerTextLiveData: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var buttonTextLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Returns the same object as getResultsData.
     */
    fun getResultLiveData(): MutableLiveData<Resource> = resultLiveData

    /**
     * Disposing cancels in-flight requests, so their callbacks can no longer post to LiveData
     * after the ViewModel is gone. A disposed CompositeDisposable also disposes anything added to
     * it later.
     */
    override fun onCleared() {
        disposables?.dispose()
        super.onCleared()
    }


    /**
     * Expects resource.data to be a CouponBaseCourses, because the cast has no fallback. The
     * original resource is published only after the cache save succeeds, and the save's own result
     * is ignored. If the save fails, observers get a retrofit_error failure tagged with the given
     * status instead of the success.
     */
    private fun redeemBookingCoupon(resource: Resource, status: ResultStatus) {
        getDisposable(this).add(
            couponRepository.value
                .saveCouponBooking((resource.data as CouponBaseCourses))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ result -> getResultLiveData().setValue(resource) }, { throwable ->
                    getResultLiveData().setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            status
                        )
                    )
                })
        )
    }

    /**
     * This is the availability-gated pattern the other start methods repeat. If availability emits
     * false, a NO_INTERNET Resource tagged REDEEM_COUPON_DINE is posted and no request is made.
     */
    fun startRedeemCoupon(couponCode: String?) {
        couponId = couponCode
        val disposable =
            couponApi.value.getNetworkAvailability()
                .subscribe { it: Boolean ->
                    if (it == true) {
                        // The request runs only when the check emits true.
                        redeemCouponDine(couponCode)
                    } else {
                        getResultLiveData().setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.REDEEM_COUPON_DINE
                            )
                        )
                    }
                }
        // Keeping the availability subscription in the composite lets onCleared cancel it before
        // it emits.
        getDisposable(this).add(disposable)
    }

    /**
     * If the use case returns null, the whole safe-call chain is skipped. No loading or result is
     * posted and nothing is added to the composite.
     */
    private fun redeemCouponDine(couponCode: String?) {
        couponApi.value.getRedeemCouponDine(couponCode)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                // Loading is posted when the request is subscribed, before any response arrives,
                // so the UI can show progress.
                getResultLiveData()
                    .setValue(Resource.loading(ResultStatus.REDEEM_COUPON_DINE))
            }
            ?.subscribe({ resource ->
                getResultLiveData().setValue(resource)
            }, { throwable ->
                getResultLiveData().setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.REDEEM_COUPON_DINE
                    )
                )
            })?.let {
                // Adding the request to the composite ties its lifetime to the ViewModel.
                getDisposable(this).add(it)

            }
    }


    /** Start Banner COUPON view model
     *
     * **/

    fun startFetchBannerCouponDetail(couponCode: String?) {
        // The code is stored before the network check, so a later retry can replay it even if this
        // attempt ends with NO_INTERNET.
        couponId = couponCode
        val disposable =
            couponApi.value.getNetworkAvailability()
                .subscribe { it: Boolean ->
                    if (it == true) {
                        fetchBannerCouponDetail(couponCode)
                    } else {
                        getResultLiveData().setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.BANNER_COUPON_DETAIL_API
                            )
                        )
                    }
                }
        getDisposable(this).add(disposable)
    }

    /**
     * Has the same shape as redeemCouponDine, but every Resource it posts is tagged
     * BANNER_COUPON_DETAIL_API.
     */
    private fun fetchBannerCouponDetail(couponCode: String?) {
        couponApi.value.getBannerCouponDetail(couponCode)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                getResultLiveData()
                    .setValue(Resource.loading(ResultStatus.BANNER_COUPON_DETAIL_API))
            }
            ?.subscribe({ resource ->
                getResultLiveData().setValue(resource)
            }, { throwable ->
                getResultLiveData().setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.BANNER_COUPON_DETAIL_API
                    )
                )
            })?.let {
                getDisposable(this).add(it)
            }
    }


    /***END Banner Code coupon viewmodel*/

    /**Start Coupon Detail **/

    fun startFetchCouponDetail(couponCode: String?) {
        couponId = couponCode
        val disposable =
            couponApi.value.getNetworkAvailability()
                .subscribe { it: Boolean ->
                    if (it == true) {
                        fetchCouponDetail(couponCode)
                    } else {
                        getResultLiveData().setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.COUPON_DETAIL_API
                            )
                        )
                    }
                }
        getDisposable(this).add(disposable)
    }

    /**
     * Has the same shape as redeemCouponDine, but every Resource it posts is tagged
     * COUPON_DETAIL_API.
     */
    private fun fetchCouponDetail(couponCode: String?) {
        couponApi.value.getCouponDetail(couponCode)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                getResultLiveData()
                    .setValue(Resource.loading(ResultStatus.COUPON_DETAIL_API))
            }
            ?.subscribe({ resource ->
                getResultLiveData().setValue(resource)
            }, { throwable ->
                getResultLiveData().setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.COUPON_DETAIL_API
                    )
                )
            })?.let {
                getDisposable(this).add(it)
            }
    }

    /**Redeem Coupon Banner View Mode **/

    fun startRedeemBannerCoupon(couponCode: String?) {
        // The redeem request for banner coupons is gated on availability in the same way as the
        // other start methods.
        couponId = couponCode
        val disposable =
            couponApi.value.getNetworkAvailability()
                .subscribe { it: Boolean ->
                    if (it == true) {
                        redeemBannerCoupon(couponCode)
                    } else {
                        getResultLiveData().setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.REDEEM_BANNER_COUPON_DINE
                            )
                        )
                    }
                }
        getDisposable(this).add(disposable)
    }

    /**
     * Every Resource it posts is tagged REDEEM_BANNER_COUPON_DINE. refreshTokenAndRetry calls this
     * method directly, without the availability check.
     */
    private fun redeemBannerCoupon(couponCode: String?) {
        couponApi.value.getRedeemBannerCouponDine(couponCode)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                getResultLiveData()
                    .setValue(Resource.loading(ResultStatus.REDEEM_BANNER_COUPON_DINE))
            }
            ?.subscribe({ resource ->
                getResultLiveData().setValue(resource)
            }, { throwable ->
                getResultLiveData().setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.REDEEM_BANNER_COUPON_DINE
                    )
                )
            })?.let {
                getDisposable(this).add(it)
            }
    }

    /**
     * Receives the code already decrypted by startFetchVoucherCoupon.
     */
    private fun fetchVoucherCoupon(couponCode: String) {
        couponApi.value.getVoucherCoupon(couponCode)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                getResultLiveData()
                    .setValue(Resource.loading(ResultStatus.VOUCHER_COUPON_API))
            }
            ?.subscribe({ resource ->
                getResultLiveData().setValue(resource)
            }, { throwable ->
                getResultLiveData().setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.VOUCHER_COUPON_API
                    )
                )
            })?.let {
                getDisposable(this).add(it)

            }
    }

    /**
     * couponId is stored as received, still encrypted, and decrypted only once the network is
     * available. refreshTokenAndRetry has no VOUCHER_COUPON_API branch, so a voucher request is
     * not replayed after a token refresh.
     */
    fun startFetchVoucherCoupon(couponId: String) {
        this.couponId = couponId
        val disposable =
            couponApi.value.getNetworkAvailability()
                .subscribe { it: Boolean ->
                    if (it == true) {
                        fetchVoucherCoupon(AppUtils.decrypt(couponId))
                    } else {
                        getResultLiveData().setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.VOUCHER_COUPON_API
                            )
                        )
                    }
                }
        getDisposable(this).add(disposable)
    }

    /**
     * The TokenRefresher shares this ViewModel's composite, so its work is also cancelled in
     * onCleared. Once the token is refreshed, the operation named by apiTypeStatus is replayed
     * from the stored ids. For example, COUPON_DETAIL_API with couponId "A1" calls
     * startFetchCouponDetail("A1"), which checks the network again. Statuses without a branch are
     * ignored.
     */
    fun refreshTokenAndRetry(apiTypeStatus: ResultStatus) {
        TokenRefresher(
            ViyaApp.getAppContext(), getDisposable(this),
            object : AuthRefreshCallback {
                override fun onAuthRefreshed() {
                    when (apiTypeStatus) {
                        ResultStatus.REDEEM_COUPON_DINE -> {
                            startRedeemCoupon(this@CouponDetailViewModel.couponId)
                        }

                        ResultStatus.REDEEM_BANNER_COUPON_DINE -> {
                            // Unlike the other branches, this one calls the private request method
                            // directly, so no availability check is made before retrying.
                            redeemBannerCoupon(this@CouponDetailViewModel.couponId)
                        }

                        ResultStatus.COUPON_DETAIL_API -> {
                            startFetchCouponDetail(this@CouponDetailViewModel.couponId)
                        }

                        ResultStatus.BANNER_COUPON_DETAIL_API -> {
                            startFetchBannerCouponDetail(this@CouponDetailViewModel.couponId)
                        }

                        // Both stored ids are passed back, so the replay matches the last
                        // non-member call.
                        ResultStatus.COUPON_NON_MEMBER_DETAILS -> {
                            fetchNonMemberCouponDetails(
                                this@CouponDetailViewModel.couponId,
                                this@CouponDetailViewModel.nonMemberId
                            )
                        }

                        else -> {
                            // No operation needed here
                        }
                    }
                }

                // When the refresher reports the token as still valid, no retry happens. Instead
                // an auth_fail failure is posted with the original status, so the observer can
                // tell which operation it belongs to.
                override fun onAuthValid() {
                    getResultLiveData().setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                            apiTypeStatus
                        )
                    )
                }

            }
        )
    }


    /**
     * The event carries an empty payload, so observers act on the status alone.
     */
    fun onBigQrCodeClick() {
        eventLiveData.setValue(StatusData(ResultStatus.BIG_QR_CODE_CLICK, ""))
    }

    fun onQrCodeClick() {
        eventLiveData.setValue(StatusData(ResultStatus.QR_CODE_CLICK, ""))
    }

    /**
     * Returns the same LiveData as getResultLiveData.
     */
    fun getResultsData(): MutableLiveData<Resource> {
        return resultLiveData
    }

    fun getDisposables(): CompositeDisposable? = disposables

    /**
     * Replaces the container without disposing the previous one, so subscriptions held by the old
     * one are no longer cancelled by onCleared.
     */
    fun setDisposables(disposables: CompositeDisposable?) {
        this.disposables = disposables
    }

    /**
     * Unlike the other operations, the request is built inline inside the availability callback. A
     * network error posts a FAIL Resource whose message comes from
     * ErrorMessages.parseErrorMessage(null), rather than retrofit_error.
     */
    fun fetchNonMemberCouponDetails(couponId: String?, nonMemberId: String?) {
        this.couponId = couponId
        this.nonMemberId = nonMemberId
        val disposable =
            couponApi.value.getNetworkAvailability()
                .subscribe { it: Boolean ->
                    if (it == true) {
                        // A null return from the use case skips the request entirely, leaving only
                        // the availability subscription in the composite.
                        couponApi.value.getNonMemberCouponDetails(couponId, nonMemberId)
                            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            ?.doOnSubscribe {
                                getResultLiveData()
                                    .setValue(Resource.loading(ResultStatus.COUPON_NON_MEMBER_DETAILS))
                            }
                            ?.subscribe({ response ->
                                if (response?.status == ResultStatus.SUCCESS) {
                                    AppUtils.saveFlag(false)
                                    redeemBookingCoupon(
                                        response,
                                        ResultStatus.COUPON_NON_MEMBER_DETAILS
                                    )
                                } else {
                                    getResultLiveData().setValue(response)
                                }
                            }, { throwable ->
                                getResultLiveData().setValue(
                                    Resource(
                                        ResultStatus.FAIL,
                                        ErrorMessages.parseErrorMessage(null),
                                        ResultStatus.COUPON_NON_MEMBER_DETAILS
                                    )
                                )
                            })?.let {
                                getDisposable(this).add(it)
                            }
                    } else {
                        getResultLiveData().setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.COUPON_NON_MEMBER_DETAILS
                            )
                        )
                    }
                }
        // The outer availability subscription is added separately from the inner request
        // subscription, so both are disposed in onCleared.
        getDisposable(this).add(disposable)
    }

    /**
     * This is declared after the coupon code but, being lazy, it is only resolved when deleteCart
     * first runs.
     */
    private val cartRepository: Lazy<GolfCartUseCase> =
        inject(GolfCartUseCase::class.java)

    /**
     * Results go to eventLiveData rather than resultLiveData. Success posts DELETE_CART with the
     * response data, which may be null. Any error posts FAIL_DB with the message from
     * parseErrorMessage(null).
     */
    fun deleteCart() {

        val disposable: Disposable = cartRepository.value.deleteCart()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                eventLiveData.setValue(StatusData(ResultStatus.DELETE_CART, (response?.data)))
            }, { throwable ->
                eventLiveData.setValue(
                    StatusData(
                        ResultStatus.FAIL_DB,
                        ErrorMessages.parseErrorMessage(null)
                    )
                )
            })
        getDisposable(this).add(disposable)
    }

    companion object {
        // Returns the view model's disposable container, creating it on first use.
        fun getDisposable(couponDetailViewModel: CouponDetailViewModel): CompositeDisposable {
            // The getter is called again instead of keeping a local copy, because the property may
            // have been replaced through setDisposables.
            if (couponDetailViewModel.getDisposables() != null) {
                return couponDetailViewModel.getDisposables()!!
            }
            // A new container is created only while none is set. After onCleared the disposed
            // container is still returned, so anything added to it afterwards is disposed
            // immediately instead of running.
            couponDetailViewModel.setDisposables(CompositeDisposable())
            return couponDetailViewModel.getDisposables()!!
        }
    }
}
