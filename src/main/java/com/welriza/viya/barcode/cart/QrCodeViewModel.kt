package com.welriza.viya.barcode.cart

import android.app.Application
import android.widget.ImageView
import androidx.lifecycle.l
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.home.usecase.HomeApiUseCase
import com.welriza.viya.home.usecase.HomeCacheUseCase
import com.wasl.viya.app.R
import io.reactivex.disposables.a
import io.reactivex.schedulers.Schedulers

class QrCodeViewModel(
    appContext: Application
) : KoinViewModel(appContext) {
    companion object Helper {
        // Returns the view model's disposable container, creating it on first use.
        private fun QrCodeViewModel.getOrCreateDisposable(): a {
            return compositeDisposable ?: a().also {
                compositeDisposable = it
            }
        }

        fun loadProfileImage(view: ImageView, imageUrl: String?) {
            Glide.u(view.context)
                .load(imageUrl)
                .apply(RequestOptions().h())
                .diskCacheStrategy(DiskCacheStrategy.b)
                .u0(true)
                .apply(
                    RequestOptions()
                        .h0(R.drawable.profile_ico)
                        .q(R.drawable.profile_ico)
                )
                .into(view)
        }
    }

    var compositeDisposable: a? = null
    val statusEvent = l<StatusData>()
    private val _resultEvent = l<Resource>()
    val resultEvent: l<Resource> = _resultEvent

    init {
        l<Any>()
    }

    @JvmField
    var barcodeCountLive = l<Int>()
    @JvmField
    var cartCountLive = l<Int>()
    @JvmField
    var wishlistCountLive = l<Int>()
    @JvmField
    var orderCountLive = l<Int>()
    @JvmField
    var pointsLive = l<Int>()
    @JvmField
    var couponCountLive = l<Int>()

    private val _visibility = l<Int>()
    val visibility: l<Int> = _visibility

    private val _cardNumber = l<String>()
    val cardNumber: l<String> = _cardNumber

    private val _cardName = l<String>()
    val cardName: l<String> = _cardName

    private val _errorMessage = l<String>()
    val errorMessage: l<String> = _errorMessage

    private val _cardExpiry = l<String>()
    val cardExpiry: l<String> = _cardExpiry

    /**
     * Held as Lazy, so no instance is obtained until the first .value access.
     */
    private val barcodeApi: Lazy<HomeCacheUseCase> = f.a.d.a.e(HomeCacheUseCase::class.java)
    private val cardApi: Lazy<HomeApiUseCase> = f.a.d.a.e(HomeApiUseCase::class.java)

    private fun fetchCardDetails() {
        val disposable =
            cardApi.value.getBarcodeList()
                ?.r(Schedulers.b())
                ?.l(io.reactivex.h.b.a.a())
                ?.doOnSubscribe {
                    // Loading is posted on subscribe, so observers see it before the fetched
                    // resource.
                    _resultEvent.p(Resource.loading(null))
                }
                ?.subscribe(
                    { resource ->
                        _resultEvent.p(resource)
                    },
                    // Errors are ignored here.
                    { }
                )

        // Because of the safe calls, disposable is null when getBarcodeList returns null, and then
        // nothing is subscribed or tracked.
        if (disposable != null) {
            // The !! throws unless compositeDisposable was already set by getOrCreateDisposable,
            // for example through checkInternetAndLoad or submitBarcodes.
            compositeDisposable!!.c(disposable)
        }
    }

    private fun fetchCardDetailsWithError() {
        val disposable =
            cardApi.value.getCardDetails()
                ?.r(Schedulers.b())
                ?.l(io.reactivex.h.b.a.a())
                ?.doOnSubscribe {
                    _resultEvent.p(Resource.loading(null))
                }
                ?.subscribe(
                    { resource ->
                        _resultEvent.p(resource)
                    },
                    { error ->
                        _resultEvent.p(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                ResultStatus.CARD_DETAILS
                            )
                        )
                    }
                )

        if (disposable != null) {
            compositeDisposable!!.c(disposable)
        }
    }

    /**
     * Fetches only when the network is available; when offline nothing is posted, unlike
     * checkInternetAndLoad.
     */
    fun loadOnInternetAvailable() {
        val networkCheckDisposable =
            cardApi.value.getNetworkAvailability()
                .o { networkAvailable ->
                    if (networkAvailable) {
                        fetchCardDetails()
                    }
                }
        // The same rule as in fetchCardDetails applies: compositeDisposable must already exist.
        compositeDisposable!!.c(networkCheckDisposable)
    }

    fun checkInternetAndLoad() {
        val networkCheckDisposable =
            cardApi.value.getNetworkAvailability()
                .o { networkAvailable ->
                    if (networkAvailable) {
                        fetchCardDetailsWithError()
                    } else {
                        // When offline, a NO_INTERNET status is posted instead of a fetch.
                        statusEvent.p(
                            StatusData(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check)
                            )
                        )
                    }
                }

        getOrCreateDisposable().c(networkCheckDisposable)
    }

    /**
     * Both the result and any error are only logged; no event reaches observers.
     */
    fun submitBarcodes(barCodeValues: List<String>) {
        getOrCreateDisposable().c(
            barcodeApi.value.cacheStrings(barCodeValues)
                .r(Schedulers.b())
                .l(io.reactivex.h.b.a.a())
                .subscribe(
                    { t -> AppLogger.error(QrCodeViewModel::class.java.simpleName, "$t") },
                    { throwable ->
                        AppLogger.error(QrCodeViewModel::class.java.simpleName, throwable.message)
                    }
                )
        )
    }

    fun refreshTokenAndRetry(status: ResultStatus) {
        TokenRefresher(
            ViyaApp.getAppContext(),
            getOrCreateDisposable(),
            object : AuthRefreshCallback {
                override fun onAuthValid() {
                    // When the callback reports auth as still valid, a FAIL with auth_fail is
                    // posted, carrying the caller's original status.
                    _resultEvent.p(
                        Resource(
                            ResultStatus.FAIL,
                            ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                            status
                        )
                    )
                }

                override fun onAuthRefreshed() {
                    // CARD_DETAILS retries the fetch that reports errors. Every other status goes
                    // through loadOnInternetAvailable, which is silent when offline.
                    if (status == ResultStatus.CARD_DETAILS) {
                        fetchCardDetailsWithError()
                    } else {
                        loadOnInternetAvailable()
                    }
                }
            }
        )
    }

    /**
     * Click events carry an empty message, so only the status tells them apart.
     */
    fun onBigQrCodeClick() {
        statusEvent.p(StatusData(ResultStatus.BIG_QR_CODE_CLICK, ""))
    }

    fun onQrCodeClick() {
        statusEvent.p(StatusData(ResultStatus.QR_CODE_CLICK, ""))
    }

    fun onProfileCardClick() {
        statusEvent.p(StatusData(ResultStatus.PROFILE_CARD_CLICK, ""))
    }
}
