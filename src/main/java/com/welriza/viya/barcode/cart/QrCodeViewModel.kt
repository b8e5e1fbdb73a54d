/*
 * Backs a QR-code and card screen: it loads card data from HomeApiUseCase, caches scanned barcodes
 * through HomeCacheUseCase, and reports results to observers through LiveData. Loads follow one
 * path: a network-availability check, then an Rx request on the io scheduler whose loading,
 * success or failure Resource is posted to resultEvent. Click handlers and connectivity problems
 * go to statusEvent as StatusData instead. Every subscription is kept in one shared
 * compositeDisposable, which onCleared disposes. A failure's ResultStatus tag is later passed to
 * refreshTokenAndRetry to pick which request to run again.
 */
package com.welriza.viya.barcode.cart

import android.app.Application
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class QrCodeViewModel(
    appContext: Application
) : KoinViewModel(appContext) {
    /**
     * Holds the lazy disposable accessor and a static image loader that needs no view model
     * instance.
     */
    companion object Helper {
        // Returns the view model's disposable container, creating it on first use.
        private fun QrCodeViewModel.getOrCreateDisposable(): CompositeDisposable {
            return compositeDisposable ?: CompositeDisposable().also {
                compositeDisposable = it
            }
        }

        /**
         * Loads the image into the view as a circle and bypasses both Glide caches, so each call
         * fetches the URL again. The placeholder and the error image are the same drawable, so a
         * null URL or a failed load shows the default profile icon.
         */
        fun loadProfileImage(view: ImageView, imageUrl: String?) {
            Glide.with(view.context)
                .load(imageUrl)
                .apply(RequestOptions().circleCrop())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.profile_ico)
                        .error(R.drawable.profile_ico)
                )
                .into(view)
        }
    }

    /**
     * Shared by all subscriptions and created lazily. fetchCardDetails, fetchCardDetailsWithError
     * and loadOnInternetAvailable expect it to be set already, for example by an earlier call to
     * checkInternetAndLoad or submitBarcodes.
     */
    var compositeDisposable: CompositeDisposable? = null
    val statusEvent = MutableLiveData<StatusData>()
    private val _resultEvent = MutableLiveData<Resource>()
    /**
     * Exposes the same object as the private field, so observers see every loading, success and
     * failure value posted below.
     */
    val resultEvent: MutableLiveData<Resource> = _resultEvent

    init {
        MutableLiveData<Any>()
    }

    @JvmField
    var barcodeCountLive = MutableLiveData<Int>()
    @JvmField
    var cartCountLive = MutableLiveData<Int>()
    @JvmField
    var wishlistCountLive = MutableLiveData<Int>()
    @JvmField
    var orderCountLive = MutableLiveData<Int>()
    @JvmField
    var pointsLive = MutableLiveData<Int>()
    @JvmField
    var couponCountLive = MutableLiveData<Int>()

    private val _visibility = MutableLiveData<Int>()
    val visibility: MutableLiveData<Int> = _visibility

    private val _cardNumber = MutableLiveData<String>()
    val cardNumber: MutableLiveData<String> = _cardNumber

    private val _cardName = MutableLiveData<String>()
    val cardName: MutableLiveData<String> = _cardName

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: MutableLiveData<String> = _errorMessage

    private val _cardExpiry = MutableLiveData<String>()
    val cardExpiry: MutableLiveData<String> = _cardExpiry

    /**
     * Both use cases are resolved from Koin only when .value is first read.
     */
    private val barcodeApi: Lazy<HomeCacheUseCase> = org.koin.java.KoinJavaComponent.inject(HomeCacheUseCase::class.java)
    private val cardApi: Lazy<HomeApiUseCase> = org.koin.java.KoinJavaComponent.inject(HomeApiUseCase::class.java)

    /**
     * Requests the barcode list. If the use case returns null, the safe-call chain yields null, so
     * no loading state is posted and nothing is registered.
     */
    private fun fetchCardDetails() {
        val disposable =
            cardApi.value.getBarcodeList()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.doOnSubscribe {
                    // Posts loading before any result, so observers can show progress until the
                    // success or failure value replaces it.
                    _resultEvent.setValue(Resource.loading(null))
                }
                ?.subscribe(
                    { resource ->
                        _resultEvent.setValue(resource)
                    },
                    // Errors are posted as a failure.
                    {
                        _resultEvent.setValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                ResultStatus.FAIL
                            )
                        )
                    }
                )

        // Registers the request so onCleared can cancel it.
        if (disposable != null) {
            compositeDisposable!!.add(disposable)
        }
    }

    /**
     * Same flow as fetchCardDetails but calls getCardDetails, and tags failures CARD_DETAILS so a
     * later retry returns to this request.
     */
    private fun fetchCardDetailsWithError() {
        val disposable =
            cardApi.value.getCardDetails()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.doOnSubscribe {
                    _resultEvent.setValue(Resource.loading(null))
                }
                ?.subscribe(
                    { resource ->
                        _resultEvent.setValue(resource)
                    },
                    { error ->
                        _resultEvent.setValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                ResultStatus.CARD_DETAILS
                            )
                        )
                    }
                )

        if (disposable != null) {
            compositeDisposable!!.add(disposable)
        }
    }

    /**
     * Fetches only when the network is available and stays silent when offline, so it suits
     * automatic reloads.
     */
    fun loadOnInternetAvailable() {
        val networkCheckDisposable =
            cardApi.value.getNetworkAvailability()
                .subscribe { networkAvailable ->
                    if (networkAvailable) {
                        fetchCardDetails()
                    }
                }
        compositeDisposable!!.add(networkCheckDisposable)
    }

    /**
     * User-facing variant: when offline it reports NO_INTERNET on statusEvent instead of doing
     * nothing.
     */
    fun checkInternetAndLoad() {
        val networkCheckDisposable =
            cardApi.value.getNetworkAvailability()
                .subscribe { networkAvailable ->
                    if (networkAvailable) {
                        fetchCardDetailsWithError()
                    } else {
                        statusEvent.setValue(
                            StatusData(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check)
                            )
                        )
                    }
                }

        // Uses the lazy accessor, so this call also creates the container that the other loaders
        // rely on.
        getOrCreateDisposable().add(networkCheckDisposable)
    }

    /**
     * Caches the scanned values off the main thread, and both the emitted result and any error
     * message are written to the log.
     */
    fun submitBarcodes(barCodeValues: List<String>) {
        getOrCreateDisposable().add(
            barcodeApi.value.cacheBarcodes(barCodeValues)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { t -> AppLogger.error(QrCodeViewModel::class.java.simpleName, "$t") },
                    { throwable ->
                        AppLogger.error(QrCodeViewModel::class.java.simpleName, throwable.message)
                    }
                )
        )
    }

    /**
     * The status comes from the failed Resource. For example, CARD_DETAILS reruns
     * fetchCardDetailsWithError after a refresh, while FAIL or any other status reruns
     * loadOnInternetAvailable.
     */
    fun refreshTokenAndRetry(status: ResultStatus) {
        TokenRefresher(
            ViyaApp.getAppContext(),
            getOrCreateDisposable(),
            object : AuthRefreshCallback {
                // The token was already valid, so a retry would not help; the original status is
                // posted back together with an authentication-failure message.
                override fun onAuthValid() {
                    _resultEvent.setValue(
                        Resource(
                            ResultStatus.FAIL,
                            ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                            status
                        )
                    )
                }

                override fun onAuthRefreshed() {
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
     * These click events carry an empty message and only signal the action through their
     * ResultStatus.
     */
    fun onBigQrCodeClick() {
        statusEvent.setValue(StatusData(ResultStatus.BIG_QR_CODE_CLICK, ""))
    }

    fun onQrCodeClick() {
        statusEvent.setValue(StatusData(ResultStatus.QR_CODE_CLICK, ""))
    }

    fun onProfileCardClick() {
        statusEvent.setValue(StatusData(ResultStatus.PROFILE_CARD_CLICK, ""))
    }

    /**
     * The safe call covers a view model that never created its container.
     */
    override fun onCleared() {
        compositeDisposable?.dispose()
        super.onCleared()
    }
}
