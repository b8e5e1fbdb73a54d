/*
 * Checks connectivity, fetches a coupon detail, and reports on couponDetailLiveDataPublic as
 * Resources tagged COUPON_DETAIL. Cart work (size, add or update, clear) reports on
 * uiEventLiveData as StatusData, with FAIL_DB and the throwable's message on any error. The last
 * coupon request is kept so that refreshAuthAndRetry can replay it after a token refresh. Every
 * subscription goes into one CompositeDisposable, which onCleared clears.
 */
package com.welriza.viya.accesspass.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.accesspass.usecase.AccessPassRemoteUseCase
import com.welriza.viya.accesspass.usecase.CartPassLocalUseCase
import com.welriza.viya.cartpass.model.CartPassDetails
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.model.coupon.CouponReference
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject

/**
 * The purchasable pass screen's model: the pass detail by id, and the pass cart (cart_pass_master).
 */
class CouponDetailViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Both use cases are injected by Koin the first time they are used.
     */
    private val remoteUseCase: AccessPassRemoteUseCase by inject()
    private val cartUseCase: CartPassLocalUseCase by inject()
    private val disposables = CompositeDisposable()
    /**
     * Null until checkInternetAndFetch runs; while it is null, a refreshed token triggers no
     * retry.
     */
    private var couponRequest: CouponReference? = null

    val couponCodeLiveData = MutableLiveData<String>()
    val couponCodeLiveDataValue = MutableLiveData<String>()
    val pendingCouponLiveData = MutableLiveData<String>()
    /**
     * Carries the results of the cart operations and the redeem request.
     */
    val uiEventLiveData = MutableLiveData<StatusData>()
    val couponDetailLiveDataPublic = MutableLiveData<Resource>()

    fun checkInternetAndFetch(request: CouponReference) {
        couponRequest = request
        // Storing the request before the connectivity check means it is kept even when the device
        // is offline.
        disposables.add(remoteUseCase.checkConnectivity().subscribe { connected: Boolean ->
            if (connected) {
                fetchCouponDetail(request)
            } else {
                // Offline posts NETWORK_ERROR with the internet_check text; no LOADING is posted
                // first.
                couponDetailLiveDataPublic.setValue(
                    Resource(ResultStatus.NETWORK_ERROR, ViyaApp.getAppContext().getString(R.string.internet_check), ResultStatus.COUPON_DETAIL)
                )
            }
        })
    }

    // A failure answer reaches the screen as ERROR with its message.
    private fun fetchCouponDetail(request: CouponReference) {
        disposables.add(
            remoteUseCase.getCouponDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { couponDetailLiveDataPublic.setValue(Resource.loading(ResultStatus.COUPON_DETAIL)) }
                .subscribe({
                    // Any status other than FAIL is passed to the screen unchanged.
                    couponDetailLiveDataPublic.setValue(
                        if (it.status == ResultStatus.FAIL) Resource(ResultStatus.ERROR, it.data, it.error) else it
                    )
                }, {
                    // A thrown error, rather than a failure answer, posts SERVER_ERROR with the
                    // retrofit_error text.
                    couponDetailLiveDataPublic.setValue(
                        Resource(ResultStatus.SERVER_ERROR, ViyaApp.getAppContext().getString(R.string.retrofit_error), ResultStatus.COUPON_DETAIL)
                    )
                })
        )
    }

    /**
     * TokenRefresher answers through the callback: onAuthRefreshed replays the stored request, and
     * onAuthValid posts ERROR tagged with the given status.
     */
    fun refreshAuthAndRetry(status: ResultStatus?) {
        TokenRefresher(ViyaApp.getAppContext(), disposables, object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                // The replay goes through checkInternetAndFetch, so connectivity is checked again
                // before the fetch.
                couponRequest?.let { checkInternetAndFetch(it) }
            }

            override fun onAuthValid() {
                couponDetailLiveDataPublic.setValue(
                    Resource(ResultStatus.ERROR, ViyaApp.getAppContext().getString(R.string.auth_fail), status)
                )
            }
        })
    }

    /** Posts QUANTITY_UPDATED with the number of passes in the cart. */
    fun fetchPendingCoupon() {
        disposables.add(
            cartUseCase.getCartSize()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A database error posts FAIL_DB with the throwable's message.
                    uiEventLiveData.setValue(StatusData(ResultStatus.QUANTITY_UPDATED, it.data))
                }, {
                    uiEventLiveData.setValue(StatusData(ResultStatus.FAIL_DB, it.message))
                })
        )
    }

    fun submitCartPass(passDetails: CartPassDetails) {
        disposables.add(
            cartUseCase.addOrUpdateCartPass(passDetails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // ITEM_EXISTS in the result's error becomes ITEM_ALREADY_IN_CART; any other
                    // error value maps to ADD_TO_CART_SUCCESS.
                    val status = if (it.error == ResultStatus.ITEM_EXISTS) ResultStatus.ITEM_ALREADY_IN_CART else ResultStatus.ADD_TO_CART_SUCCESS
                    uiEventLiveData.setValue(StatusData(status, it.data))
                }, {
                    uiEventLiveData.setValue(StatusData(ResultStatus.FAIL_DB, it.message))
                })
        )
    }

    fun clearCart() {
        disposables.add(
            cartUseCase.clearCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Posts DB_DELETED_LIST with whatever data the clear returned.
                    uiEventLiveData.setValue(StatusData(ResultStatus.DB_DELETED_LIST, it.data))
                }, {
                    uiEventLiveData.setValue(StatusData(ResultStatus.FAIL_DB, it.message))
                })
        )
    }

    fun showRedeemOutlet() {
        // Posted directly with no data; LiveData.setValue requires the main thread.
        uiEventLiveData.setValue(StatusData(ResultStatus.REDEEM_PASSES, null))
    }

    override fun onCleared() {
        // clear disposes every pending subscription, so nothing is posted after the model is gone,
        // and the container stays usable.
        disposables.clear()
        super.onCleared()
    }
}
