/*
 * Loads coupon lists, passes and vouchers and reports each step through one LiveData that the
 * screen observes. Each public fetch first subscribes to the network availability stream. When the
 * network is up, it calls a private loader that runs the request on the io scheduler, posts a
 * loading state, then posts the result or a retrofit_error failure on the main thread. When the
 * network is down, it posts NO_INTERNET. Every subscription goes into one lazily created
 * CompositeDisposable, which onCleared disposes. After an auth error, refreshTokenAndRetry either
 * reruns the request that failed or posts an auth failure.
 */
package com.welriza.viya.barcode.cart

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.coupon.model.FilterCollection
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.home.usecase.HomeApiUseCase
import com.welriza.viya.home.usecase.HomeListProcessor
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class CouponVoucherViewModel(
    appContext: Application
) : KoinViewModel(appContext) {

    /**
     * Stays null until the first fetch or refresh calls ensureDisposables. onCleared relies on
     * that null to tell whether anything was ever subscribed.
     */
    var compositeDisposable: CompositeDisposable? = null
    /**
     * Koin resolves each of these Lazy dependencies on its first .value read, not when the view
     * model is built.
     */
    private val couponRepository: Lazy<HomeListProcessor> = inject(HomeListProcessor::class.java)
    private val couponFilterRepository: Lazy<HomeApiUseCase> =
        inject(HomeApiUseCase::class.java)
    /**
     * Loading, result, failure and NO_INTERNET values for every request share this one LiveData.
     * Observers see them interleaved and tell them apart by the ResultStatus each carries.
     */
    val responseLiveData: MutableLiveData<Resource> = MutableLiveData()
    /**
     * Remembered so that a COUPON_LIST retry after a token refresh can repeat the last
     * fetchCoupons call. fetchCouponList does not set it.
     */
    private var couponUrl: String? = null
    /**
     * Returns the same instance as responseLiveData, not a copy.
     */
    val responses: MutableLiveData<Resource> get() = responseLiveData

    private fun loadCouponsByUrl(url: String?) {
        // If getCouponList returns null, the ?. chain stops there: no loading state is posted and
        // nothing is subscribed. observeOn(mainThread) is needed because LiveData.setValue may
        // only be called on the main thread.
        couponFilterRepository.value.getCouponList(url)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                // Runs when the subscription starts, so observers see loading before any result or
                // failure.
                responseLiveData.setValue(Resource.loading(ResultStatus.COUPON_LIST))
            }?.subscribe({
                responseLiveData.setValue(it)
            }, {
                // The error itself is dropped and replaced by the retrofit_error text. The status
                // here is null, whereas the loading value above was tagged COUPON_LIST.
                responseLiveData.setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        null
                    )
                )
            })?.let { ensureDisposables(this).add(it) }
    }

    /**
     * Uses the same pipeline as loadCouponsByUrl, but sends a FilterCollection request body
     * instead of a URL.
     */
    private fun loadCoupons(request: FilterCollection) {
        couponFilterRepository.value.getCouponListByRequest(request)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                responseLiveData.setValue(Resource.loading(ResultStatus.COUPON_LIST))
            }?.subscribe({
                responseLiveData.setValue(it)
            }, {
                responseLiveData.setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        null
                    )
                )
            })?.let { ensureDisposables(this).add(it) }
    }

    /**
     * Always returns Unit whatever the repository returns. The fetch and retry code that calls it
     * ignores the value.
     */
    private fun loadMyPasses(): Unit? {
        couponFilterRepository.value.getMyPasses()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                responseLiveData.setValue(Resource.loading(ResultStatus.MY_PASSES))
            }?.subscribe({
                responseLiveData.setValue(it)
            }, {
                responseLiveData.setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        null
                    )
                )
            })?.let { ensureDisposables(this).add(it) }
        return Unit
    }

    private fun loadVouchers(): Unit? {
        couponFilterRepository.value.getVoucherList()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                responseLiveData.setValue(Resource.loading(ResultStatus.VOUCHER_LIST))
            }?.subscribe({
                responseLiveData.setValue(it)
            }, {
                responseLiveData.setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        null
                    )
                )
            })?.let { ensureDisposables(this).add(it) }
        return Unit
    }

    /**
     * The null check avoids creating a composite only to dispose it. Once disposed, RxJava
     * disposes any later add() immediately, so callbacks arriving after clearing start nothing
     * lasting.
     */
    override fun onCleared() {
        if (compositeDisposable != null && !ensureDisposables(this).isDisposed) {
            ensureDisposables(this).dispose()
        }
        super.onCleared()
    }


    /*
   Invoke services
    */
    fun fetchCoupons(request: String?) {
        // Stored before the availability check, so a later retry reuses this URL even if this
        // attempt hit NO_INTERNET.
        couponUrl = request
        val disposables: Disposable =
            couponFilterRepository.value.getNetworkAvailability().subscribe { isNetworkAvailable ->
                if (true == isNetworkAvailable) {
                    loadCouponsByUrl(request)
                } else {
                    // This setValue runs inside the availability callback with no observeOn, so it
                    // assumes the availability stream emits on the main thread.
                    responseLiveData.setValue(
                        Resource(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(
                                R.string.internet_check
                            ),
                            ResultStatus.COUPON_LIST
                        )
                    )
                }
            }

        // Availability subscriptions are never removed, so repeated fetches keep adding to the
        // composite until onCleared.
        ensureDisposables(this).add(disposables)
    }

    fun fetchMyPasses(): Unit? {
        val disposables: Disposable =
            couponFilterRepository.value.getNetworkAvailability().subscribe { isNetworkAvailable ->
                if (true == isNetworkAvailable) {
                    loadMyPasses()
                } else {
                    responseLiveData.setValue(
                        Resource(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(
                                R.string.internet_check
                            ),
                            ResultStatus.MY_PASSES
                        )
                    )
                }
            }

        ensureDisposables(this).add(disposables)
        return Unit
    }

    /**
     * Hands the list to the processor unchanged and returns whatever the processor returns.
     */
    fun filterCoupons(couponList: List<CouponDetails>): List<CouponDetails> {
        return couponRepository.value.appendEndMarker(couponList)
    }

    fun fetchCouponList(req: FilterCollection) {
        val disposables: Disposable =
            couponFilterRepository.value.getNetworkAvailability().subscribe { isNetworkAvailable ->
                if (true == isNetworkAvailable) {
                    loadCoupons(req)
                } else {
                    responseLiveData.setValue(
                        Resource(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(
                                R.string.internet_check
                            ),
                            ResultStatus.COUPON_LIST
                        )
                    )
                }
            }

        ensureDisposables(this).add(disposables)
    }

    fun fetchVouchers(): Unit? {
        val disposables: Disposable =
            couponFilterRepository.value.getNetworkAvailability().subscribe { isNetworkAvailable ->
                if (true == isNetworkAvailable) {
                    loadVouchers()
                } else {
                    responseLiveData.setValue(
                        Resource(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(
                                R.string.internet_check
                            ),
                            ResultStatus.VOUCHER_LIST
                        )
                    )
                }
            }

        ensureDisposables(this).add(disposables)
        return Unit
    }

    /**
     * TokenRefresher receives the shared composite, creating it if needed, together with a
     * callback. Exactly one of the two callback branches below decides what happens after the
     * refresh.
     */
    fun refreshTokenAndRetry(apiTypeStatus: ResultStatus) {
        TokenRefresher(
            ViyaApp.getAppContext(), ensureDisposables(
                this@CouponVoucherViewModel
            ), object : AuthRefreshCallback {
                // Tags the auth_fail failure with the status of the request that failed, so the
                // observer can tell which screen section lost access.
                override fun onAuthValid() {
                    responseLiveData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(
                                R.string.auth_fail,
                            ),
                            apiTypeStatus,
                        )
                    )

                }

                override fun onAuthRefreshed() {
                    // Only COUPON_LIST, VOUCHER_LIST and MY_PASSES are rerun. Any other status,
                    // NO_INTERNET for example, falls through and posts nothing.
                    when (apiTypeStatus) {
                        ResultStatus.COUPON_LIST -> {
                            // Goes through the availability check again, using the couponUrl
                            // stored by the last fetchCoupons.
                            fetchCoupons(couponUrl)
                        }

                        ResultStatus.VOUCHER_LIST -> {
                            // Calls the loader directly, so unlike the other two branches no
                            // availability check runs before this retry.
                            loadVouchers()
                        }

                        ResultStatus.MY_PASSES -> {
                            fetchMyPasses()
                        }

                        else -> {}
                    }
                }
            })
    }

    companion object {

        // Creates the view model's composite disposable on first use
        private fun ensureDisposables(viewModel: CouponVoucherViewModel): CompositeDisposable {
            if (viewModel.compositeDisposable != null) {
                return viewModel.compositeDisposable!!
            }

            // Keeps the new composite on the view model, so every later call and onCleared share
            // the same instance.
            viewModel.compositeDisposable = CompositeDisposable()
            return viewModel.compositeDisposable!!
        }
    }

}
