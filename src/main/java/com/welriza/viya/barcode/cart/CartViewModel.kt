/*
 * Runs cart, golf-cart, barcode-cache, connectivity and notification-status requests off the main
 * thread with RxJava and reports each outcome on the main thread as a StatusData on results. Each
 * StatusData carries a ResultStatus tag, so one observer can tell which call finished. Every
 * subscription goes into a single CompositeDisposable, which create makes on first use and
 * onCleared disposes. observeConnectivity gates fetchCartSummary: a connected emission starts the
 * summary call, and a disconnected one posts NO_INTERNET on statusEvents instead. fetchCartSummary
 * sends whatever cartSize holds at that moment, so cartSize should be set before connectivity is
 * observed.
 */
package com.welriza.viya.barcode.cart

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welriza.viya.accesspass.usecase.CartPassLocalUseCase
import com.welriza.viya.booking.pricing.GolfCartUseCase
import com.welriza.viya.content.model.ContentRef
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.home.usecase.HomeApiUseCase
import com.welriza.viya.home.usecase.HomeCacheUseCase
import com.welriza.viya.home.usecase.HomeListProcessor
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

/**
 * Each repository is resolved lazily through Koin's inject, so it is looked up on first use rather
 * than at construction.
 */
class CartViewModel(appContext: Application) : KoinViewModel(appContext) {
    private val scanRepository by inject(HomeListProcessor::class.java)
    private val barcodeRepository by inject(HomeCacheUseCase::class.java)
    private val profileRepository by inject(HomeApiUseCase::class.java)
    private val cartRepository by inject(CartPassLocalUseCase::class.java)
    private val golfCartRepository by inject(GolfCartUseCase::class.java)
    /**
     * Backing store for results, which exposes it read-only so only this class posts cart
     * outcomes.
     */
    private val resultEvents = MutableLiveData<StatusData>()
    /**
     * Stays null until the first request calls create. After onCleared disposes it, create still
     * returns the disposed instance, and RxJava disposes anything later added to it straight away.
     */
    var disposables: CompositeDisposable? = null
    /**
     * Only observeConnectivity writes here, with NO_INTERNET tagged BARCODE_LIST.
     */
    val statusEvents = MutableLiveData<Resource>()
    /**
     * fetchCartSummary reads this value as the content id, and it may be null.
     */
    val cartSize = MutableLiveData<Int?>()
    val results: LiveData<StatusData>
        get() = resultEvents

    init {
        // Unused LiveData instance created on construction
        MutableLiveData<Any>()
    }

    companion object {
        // Returns the current composite, creating and storing one when none exists yet
        private fun create(cart: CartViewModel): CompositeDisposable {
            return if (cart.disposables != null) {
                cart.disposables!!
            } else CompositeDisposable().also { cart.disposables = it }
        }
    }

    /**
     * Does nothing when no request ever ran, because the composite is only created by create.
     */
    public override fun onCleared() {
        disposables?.also {
            if (!it.isDisposed) it.dispose()
        }
        super.onCleared()
    }

    /**
     * On success the payload's data is posted as DELETE_CART, or null if the payload is null. Any
     * error becomes FAIL_DB with a message parsed from null, so the throwable's own detail is not
     * shown.
     */
    fun deleteCart() {
        create(this).add(cartRepository.clearCart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Resource?> {
                override fun accept(payload: Resource?) {
                    resultEvents.setValue(StatusData(ResultStatus.DELETE_CART, payload?.data))
                }
            }
            , object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    resultEvents.setValue(StatusData(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null)))
                }
            }))

    }

    /**
     * Same flow as deleteCart against the golf-cart store, tagged DELETE_GOLF_CART.
     */
    fun deleteGolfCart() {
        create(this).add(golfCartRepository.deleteCart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Resource?> {
                override fun accept(resource: Resource?) {
                    resultEvents.setValue(StatusData(ResultStatus.DELETE_GOLF_CART, resource?.data))
                }
            }
            , object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    resultEvents.setValue(StatusData(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null)))
                }
            }))
    }

    /**
     * Always returns Unit at once; the count arrives later on results as CART_SIZE_COUNT.
     */
    fun fetchCartSize(): Unit? {
        create(this).add(cartRepository.getCartSize()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Resource?> {
                override fun accept(payload: Resource?) {
                    resultEvents.setValue(StatusData(ResultStatus.CART_SIZE_COUNT, payload?.data))
                }
            }
            , object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    resultEvents.setValue(StatusData(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null)))
                }
            }))
        return Unit
    }

    /**
     * Runs the same size query as fetchCartSize but tags the result
     * CART_SIZE_COUNT_FLOW_FROM_CART_SCREN, so the cart screen's observer can tell its own request
     * apart.
     */
    fun fetchCartSizeFromCartScreen(): Unit? {
        create(this).add(cartRepository.getCartSize()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Resource?> {
                override fun accept(payload: Resource?) {
                    resultEvents.setValue(StatusData(ResultStatus.CART_SIZE_COUNT_FLOW_FROM_CART_SCREN, payload?.data))
                }
            }
            , object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    resultEvents.setValue(StatusData(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null)))
                }
            }))
        return Unit
    }

    /**
     * The outcome is only logged through AppLogger and is never posted to any LiveData.
     */
    fun checkBarcodes(barCodeValues: List<String>) {
        create(this).add(barcodeRepository.cacheBarcodes(barCodeValues)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LogSuccessConsumer
            , LogErrorConsumer))
    }


    /**
     * No schedulers are applied, so the callback runs on the thread the availability stream emits
     * on, and the setValue call there requires that to be the main thread. Each true emission
     * starts a new fetchCartSummary.
     */
    fun observeConnectivity() {
        val disposable = profileRepository.getNetworkAvailability().subscribe(
            object : Consumer<Boolean> {
                override fun accept(isConnected: Boolean) {
                    if (true == isConnected) {
                        fetchCartSummary()
                    } else {
                        statusEvents.setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.instance.getString(R.string.internet_check),
                                ResultStatus.BARCODE_LIST
                            )
                        )
                    }
                }
            })
        create(this).add(disposable)
    }

    /**
     * If updateNotificationStatus returns null, nothing is subscribed and no event is sent. Errors
     * are dropped by NoOpErrorConsumer. As with the cart calls, the resource's data is wrapped.
     */
    private fun fetchCartSummary() {
        // A fresh ContentRef is built on each call, so no earlier id carries over.
        val contentRef: ContentRef = ContentRef()
        contentRef.contentId = cartSize.value
        profileRepository.updateNotificationStatus(contentRef)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe(NoOpDisposableConsumer)
            ?.subscribe(object : Consumer<Resource?> {
                override fun accept(resource: Resource?) {
                    resultEvents.setValue(StatusData(ResultStatus.NOTIFICATION_STATUS, resource?.data))
                }
            }
            , NoOpErrorConsumer)?.also { create(this).add(it) }
    }

    /**
     * Logs the result at error level as text, for example "true", "false", or "null" when no value
     * arrives.
     */
    private object LogSuccessConsumer : Consumer<Boolean?> {
        @Throws(java.lang.Exception::class)
        override fun accept(aBoolean: Boolean?) {
            AppLogger.error(CartViewModel::class.java.simpleName, "" + aBoolean)
        }
    }

    /**
     * Logs only the throwable's message, which may itself be null.
     */
    private object LogErrorConsumer : Consumer<Throwable> {
        @Throws(java.lang.Exception::class)
        override fun accept(throwable: Throwable) {
            AppLogger.error(CartViewModel::class.java.simpleName, throwable.message)
        }
    }

    private object NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {}
    }

    private object NoOpDisposableConsumer : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {}
    }
}
