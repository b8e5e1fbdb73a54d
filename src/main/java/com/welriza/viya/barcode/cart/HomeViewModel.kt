/*
 * Fetches banner coupons, the banner list, membership renewal status and the customer profile with
 * RxJava, and publishes each outcome as a Resource on the shared apiResult LiveData. The public
 * check methods first ask HomeApiUseCase whether the network is available, then run the matching
 * load on the io scheduler and deliver results on the main thread. Customer profile responses go
 * through dispatchResponse. On success the profile is saved to the cache, and handleResult then
 * re-reads the cache to decide what to publish. An auth failure goes to TokenRefresher, which
 * re-runs the coupon, profile or banner list request once the token is refreshed. Every
 * subscription is added to one lazily created CompositeDisposable reached through obtain.
 */
package com.welriza.viya.barcode.cart

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.coupon.model.Banner2
import com.welriza.viya.home.usecase.HomeApiUseCase
import com.welriza.viya.home.usecase.HomeCacheUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class HomeViewModel(appContext: Application) : KoinViewModel(appContext) {
    /**
     * Single output channel for every request in this class; most results built here carry a
     * ResultStatus in the error slot, such as BANNER_COUPON, so observers can tell which request
     * they belong to.
     */
    val apiResult = MutableLiveData<Resource>()
    val progressCount = MutableLiveData<Int>()
    val errorCount = MutableLiveData<Int>()
    private val bannerList = MutableLiveData<List<Banner2>>()
    /**
     * Koin resolves both use cases lazily, on the first access to value.
     */
    private val profileRepository: Lazy<HomeCacheUseCase> = inject(HomeCacheUseCase::class.java)
    private val bannerRepository: Lazy<HomeApiUseCase> = inject(HomeApiUseCase::class.java)
    /**
     * Stays null until obtain first needs it; setDisposables can replace it or set it back to
     * null, and the next obtain then creates a new one.
     */
    private var disposables: CompositeDisposable? = null

    companion object DisposableHolder {
        /**
         * Returns the stored composite, or creates and stores one; it lives in the companion, so
         * the view model is passed in explicitly.
         */
        private fun obtain(viewModel: HomeViewModel): CompositeDisposable {
            return if (viewModel.disposables != null) viewModel.disposables!! else {
                viewModel.disposables = CompositeDisposable()
                viewModel.disposables!!
            }
        }
    }

    /**
     * Reads the cached profile and posts a result depending on the status of the given response.
     */
    fun handleResult(responseApiServer: Resource) {
        // The published result depends on both the incoming status and whether the cache holds a
        // user. SUCCESS with a cached user gives SUCCESS with the cached data; SUCCESS without one
        // gives FAIL with no_data_found. NO_INTERNET with a cached user also gives SUCCESS, so the
        // cached profile is served offline. If loadCachedUser returns null, nothing is published,
        // and a cache read error publishes FAIL with default_error.
        profileRepository.value.loadCachedUser()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.let { single ->
                single.subscribe({ e ->

                    if (responseApiServer.status == ResultStatus.SUCCESS) {
                        if (profileRepository.value.isNotNull(e?.data as UserProfile?)) {
                            apiResult.value = Resource(ResultStatus.SUCCESS, e?.data, e?.error)
                        } else {
                            apiResult.value = Resource(
                                ResultStatus.FAIL,
                                ViyaApp.instance.resources.getString(R.string.no_data_found),
                                e?.error
                            )
                        }

                    } else if (responseApiServer.status == ResultStatus.NO_INTERNET) {
                        if (profileRepository.value.isNotNull(e?.data as UserProfile?)) {
                            apiResult.value =
                                Resource(ResultStatus.SUCCESS, e?.data, e?.error)
                        } else {
                            apiResult.value =
                                Resource(
                                    ResultStatus.NO_INTERNET,
                                    ViyaApp.instance.getString(R.string.internet_check),
                                    e?.error
                                )
                        }
                    } else {
                        // Any other status, such as FAIL_400, is kept with its own data when a
                        // user is cached; otherwise it becomes FAIL with the incoming data.
                        if (profileRepository.value.isNotNull(e?.data as UserProfile?)) {
                            apiResult.value = Resource(responseApiServer.status, responseApiServer.data, responseApiServer.error)
                        } else {
                            apiResult.value = Resource(ResultStatus.FAIL, responseApiServer.data, responseApiServer.error)
                        }
                    }
                }
                ) { _ ->
                    apiResult.value = Resource(
                        ResultStatus.FAIL,
                        ViyaApp.instance.resources.getString(R.string.default_error),
                        null
                    )
                }?.let { obtain(this).add(it) }
            }

    }

    /**
     * A no-op subscribe hook, so loadMembershipStatus publishes no loading state.
     */
    private object EmptyConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable?) {

        }
    }


    /**
     * CHAIN STEP 1
     * handle basic response codes - and proceed with next actions accordingly
     */
    private fun dispatchResponse(e: Resource?) {
        // A null response publishes nothing, so any loading state already posted stays in place.
        if (e == null) return
        when (e.status) {
            ResultStatus.SUCCESS -> updateProfile(e)
            // Both codes go through handleResult's fallback branch, which keeps FAIL_400 only when
            // a cached user exists.
            ResultStatus.FAIL_400,
            ResultStatus.FAIL ->  handleResult(e)

            // The error slot must hold the ResultStatus of the request that failed so it can be
            // retried; when it is null, nothing is published.
            ResultStatus.AUTH_FAIL ->
                e.error?.let { refreshAuth(it) }


            else -> emitDefaultError()
        }
    }

    /**
     * CHAIN STEP 2
     * update user profile
     */
    private fun updateProfile(
        responseApiServer: Resource
    ) {

        // Casts the response data to UserProfile and saves it. After the save, the original
        // SUCCESS response goes to handleResult, so the published profile is the one re-read from
        // the cache. A save failure falls through to emitDefaultError.
        obtain(this).add(
            profileRepository.value.saveProfile(responseApiServer.data as UserProfile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->

                    handleResult(responseApiServer)

                }) { _ ->
                    emitDefaultError()

                }
        )
    }


    /**
     * TokenRefresher receives the shared composite together with a callback that either reports
     * the failure or retries the request.
     */
    fun refreshAuth(apiTypeStatus: ResultStatus) {
        TokenRefresher(
            ViyaApp.instance, obtain(this),
            object : AuthRefreshCallback {
                // The token was still valid, so the auth failure is reported as a fail tagged with
                // the original request status.
                override fun onAuthValid() {
                    apiResult.value = Resource.FACTORY.fail(
                        ViyaApp.instance.resources.getString(R.string.auth_fail),
                        apiTypeStatus
                    )

                }

                override fun onAuthRefreshed() {
                    // Only these three requests are retried. Profile retries skip the connectivity
                    // check, and membership and other statuses leave apiResult as it was.
                    when (apiTypeStatus) {

                        ResultStatus.BANNER_COUPON -> checkInternetForCoupon()

                        ResultStatus.CUSTOMER_PROFILE -> loadCustomerProfile()

                        ResultStatus.BANNER_LIST -> checkInternetForBannerList()
                        else -> {}
                    }
                }

            }
        )
    }


    /**
     * Read-only view of the api result status.
     */
    val apiResultData: LiveData<Resource>
        get() = apiResult

    /**
     * Lets an outside owner supply the composite; the previous composite is not touched here.
     */
    fun setDisposables(compositeDisposable: CompositeDisposable?) {
        disposables = compositeDisposable
    }

    fun getDisposables(): CompositeDisposable? {
        return disposables
    }

    /**
     * getNetworkAvailability is subscribed with no schedulers or error handler of its own. A value
     * of false or null counts as offline and publishes NO_INTERNET tagged with the request type.
     */
    fun checkInternetForCoupon() {
       val disposable= bannerRepository.value.getNetworkAvailability().subscribe { isAble ->
            if (isAble == true) {
                loadBannerCoupon()
            } else {
                apiResult.value = Resource(
                    ResultStatus.NO_INTERNET,
                    ViyaApp.instance.getString(R.string.internet_check),
                    ResultStatus.BANNER_COUPON
                )
            }
        }
        obtain(this).add(disposable)
    }

    /**
     * Same connectivity gate as checkInternetForCoupon, but it leads to loadBannerList and is
     * tagged BANNER_LIST.
     */
    fun checkInternetForBannerList() {
       val disposable= bannerRepository.value.getNetworkAvailability().subscribe { isAble ->
            if (isAble == true) {
                loadBannerList()
            } else {
                apiResult.value = Resource(
                    ResultStatus.NO_INTERNET,
                    ViyaApp.instance.getString(R.string.internet_check),
                    ResultStatus.BANNER_LIST
                )
            }
        }
        obtain(this).add(disposable)
    }

    /**
     * Same gate, leading to loadMembershipStatus and tagged MEMBERSHIP_RENEWAL_STATUS.
     */
    fun checkInternetForMembership() {
       val disposable= bannerRepository.value.getNetworkAvailability().subscribe { isAble ->
            if (isAble == true) {
                loadMembershipStatus()
            } else {
                apiResult.value = Resource(
                    ResultStatus.NO_INTERNET,
                    ViyaApp.instance.getString(R.string.internet_check),
                    ResultStatus.MEMBERSHIP_RENEWAL_STATUS
                )
            }
        }
        obtain(this).add(disposable)
    }

    /**
     * Same gate, leading to loadCustomerProfile and tagged CUSTOMER_PROFILE.
     */
    fun checkInternetForProfile() {
       val disposable= bannerRepository.value.getNetworkAvailability().subscribe { isAble ->
            if (isAble == true) {
                loadCustomerProfile()
            } else {
                apiResult.value = Resource(
                    ResultStatus.NO_INTERNET,
                    ViyaApp.instance.getString(R.string.internet_check),
                    ResultStatus.CUSTOMER_PROFILE
                )
            }
        }
        obtain(this).add(disposable)
    }

    private fun loadBannerCoupon() {
        // If the use case returns null, the chain stops and nothing is published or tracked.
        bannerRepository.value.getBannerCoupons()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                // Posted when the request is subscribed, before any response, so observers can
                // show progress for coupons specifically.
                apiResult.value = Resource.FACTORY.loading(ResultStatus.BANNER_COUPON)
            }?.subscribe({ Resource ->
                apiResult.value = Resource
            }, { throwable ->
                apiResult.value = Resource.FACTORY.fail(
                    ViyaApp.instance.resources.getString(R.string.retrofit_error),
                    ResultStatus.BANNER_COUPON
                )
            })?.let {
                obtain(this).add(it)
            }

    }

    /**
     * Unlike the other loads, the loading state here has no tag, and responses go to
     * dispatchResponse instead of straight to apiResult.
     */
    private fun loadCustomerProfile() {
        bannerRepository.value.getCustomerProfile()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                apiResult.value = Resource.FACTORY.loading(null)
            }?.subscribe({ Resource ->
                dispatchResponse(Resource)
            }, { throwable ->
                apiResult.value = Resource.FACTORY.fail(
                    ViyaApp.instance.resources.getString(R.string.retrofit_error),
                    ResultStatus.CUSTOMER_PROFILE
                )
            })?.let {
                obtain(this).add(it)
            }

    }

    /**
     * Same flow as loadBannerCoupon: a loading state and a retrofit_error fail, both tagged
     * BANNER_LIST, with the response published unchanged.
     */
    private fun loadBannerList() {
        bannerRepository.value.getBannerList()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                apiResult.value = Resource.FACTORY.loading(ResultStatus.BANNER_LIST)
            }?.subscribe({ Resource ->
                apiResult.value = Resource
            }, { throwable ->
                apiResult.value = Resource.FACTORY.fail(
                    ViyaApp.instance.resources.getString(R.string.retrofit_error),
                    ResultStatus.BANNER_LIST
                )
            })?.let {
                obtain(this).add(it)
            }
    }

    /**
     * No loading state is emitted; success publishes the response as-is, and an error publishes a
     * tagged retrofit_error fail.
     */
    private fun loadMembershipStatus() {
        bannerRepository.value.getMembershipRenewalStatus()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe(
            EmptyConsumer
        )?.subscribe({ Resource ->
                apiResult.value = Resource
            }, {    throwable ->
                apiResult.value = Resource.FACTORY.fail(
                    ViyaApp.instance.resources.getString(R.string.retrofit_error),
                    ResultStatus.MEMBERSHIP_RENEWAL_STATUS
                )
            })?.let {
                obtain(this).add(it)
            }
    }

    /**
     * Exposes the mutable list, so callers can also write to it.
     */
    val bannerList2: MutableLiveData<List<Banner2>>
        get() = bannerList

    /**
     * Goes through handleResult rather than setting apiResult directly, so the result arrives only
     * after a cache read. With the status FAIL, both branches publish FAIL with the default_error
     * message.
     */
    private fun emitDefaultError() {
        handleResult(
            Resource(
                ResultStatus.FAIL,
                ViyaApp.instance.resources.getString(R.string.default_error),
                null
            )
        )
    }
}
