/*
 * Drives an access pass payment screen: it holds form state in LiveData and runs RxJava calls for
 * adding a transaction, purchasing a coupon, checking and blocking points, and reading or changing
 * the local cart. Network results go to responseLiveData as Resource values tagged with a
 * ResultStatus, while cart and validation results go to clickPayEvent as StatusData. Each
 * *IfOnline method stores its request, checks connectivity, then either makes the call or posts a
 * NO_INTERNET Resource. refreshAndRetry later reads those stored requests to resend a call once
 * the auth token is refreshed, so it needs the matching *IfOnline call to have run first.
 */
package com.welriza.viya.accesspass.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.cartpass.model.CartPassDetails
import com.welriza.viya.model.coupon.CouponOrder
import com.welriza.viya.model.coupon.PaymentDetails
import com.welriza.viya.accesspass.usecase.AccessPassDefaultStore
import com.welriza.viya.accesspass.usecase.AccessPassRemoteUseCase
import com.welriza.viya.accesspass.usecase.CartPassLocalUseCase
import com.welriza.viya.booking.model3.PointsRedemption
import com.welriza.viya.booking.model3.RedeemRequest
import com.welriza.viya.booking.pricing.TeeTimeUseCase2
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.ResultStatus.ADD_TRANSACTION
import com.welriza.viya.core.common.ResultStatus.CLICK_PAY
import com.welriza.viya.core.common.ResultStatus.COUPON_PURCHASE_PAY
import com.welriza.viya.core.common.ResultStatus.DEFAULT_MSG
import com.welriza.viya.core.common.ResultStatus.FAIL_DB
import com.welriza.viya.core.common.ResultStatus.NO_INTERNET
import com.welriza.viya.core.common.ResultStatus.POINT_CHECK
import com.welriza.viya.core.common.ResultStatus.SUCCESS
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.payment.model.SavedCard
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject

/**
 * ViewModel whose collaborators are resolved lazily by Koin through inject(), so each use case is
 * created on first access rather than at construction.
 */
class PassPaymentViewModel(
    appContext: Application
) : KoinViewModel(appContext) {

    /**
     * Shared event channel for pay clicks, field validation and cart results, read by observers
     * through clickPayLiveData.
     */
    val clickPayEvent = MutableLiveData<StatusData>()
    val inputText = MutableLiveData<String>()
    val totalAmount = MutableLiveData<Double>()
    val walletBalance = MutableLiveData<Double>()
    val errorMessage = MutableLiveData<String>()
    val pointsAmount = MutableLiveData<Double>()
    /**
     * Every subscription in this class goes into this composite so onCleared can cancel them
     * together; the setter is private, and within this class only getOrCreateDisposables assigns
     * it.
     */
    var disposables: CompositeDisposable? = CompositeDisposable()
        private set
    /**
     * Carries loading, success and failure states for every network call; the ResultStatus in the
     * error field tells observers which call a value belongs to.
     */
    val responseLiveData = MutableLiveData<Resource>()
    val passMessage = MutableLiveData<String>()
    val accessGranted = MutableLiveData<Boolean>()
    val quantityLimit = MutableLiveData<Int>()
    val selectedIndex = MutableLiveData<Int>()
    val maxCount = MutableLiveData<Int>()
    val passCode = MutableLiveData<String>()
    val timestamp = MutableLiveData<Long>()
    val passName = MutableLiveData<String>()
    val redeemPoint = MutableLiveData<Double>()
    val processedAmount = MutableLiveData<Double>()
    val paidAmount = MutableLiveData<Double>()
    val transactionId = MutableLiveData<String>()






    /**
     * The last requests passed to the *IfOnline methods, kept so refreshAndRetry can resend them;
     * each stays null until its method is first called.
     */
    var transactionAddRequest: CouponOrder? = null
        private set
    var couponPurchaseRequest: PaymentDetails? = null
        private set
    var pointCheckRequest: PointsRedemption? = null
        private set
    private val accessPassUseCase: AccessPassRemoteUseCase by inject()
    private val pointRepository: TeeTimeUseCase2 by inject()

    private val fieldValidateUseCase: AccessPassDefaultStore by inject()
    private val passRepository: CartPassLocalUseCase by inject()
    /**
     * Read-only view of clickPayEvent, so only this class can post pay events.
     */
    val clickPayLiveData: LiveData<StatusData>
        get() = clickPayEvent

    val cardNumber = MutableLiveData<String>()
    /**
     * Private, unlike cardNumber and cardCvv, so it can only be reset here and not bound from
     * outside.
     */
    private val cardExpiry = MutableLiveData<String>()
    val cardCvv = MutableLiveData<String>()


    /**
     * Seeds the form LiveData so observers never get null on first read; the quantity limit and
     * max count both start at 8.
     */
    init {
        inputText.value = ""
        walletBalance.value = 0.0
        pointsAmount.value = 0.0
        totalAmount.value = 0.0
        quantityLimit.value = 8
        selectedIndex.value = 0
        maxCount.value = 8
        timestamp.value = 0L
        passCode.value = ""
        timestamp.value = 0L


        cardNumber.value = ""
        cardExpiry.value = ""
        cardCvv.value = ""

        errorMessage.value = ""


    }


    /**
     * Returns the composite, creating a new one if the field is null, so callers can add
     * subscriptions without a null check.
     */
    fun getOrCreateDisposables(): CompositeDisposable {
        if (disposables == null) disposables = CompositeDisposable()
        return disposables!!
    }

    /**
     * clear() cancels the current subscriptions but leaves the composite usable, unlike dispose().
     */
    override fun onCleared() {
        disposables?.clear()
        super.onCleared()
    }


    /**
     * Runs on an IO thread and delivers on the main thread, which LiveData's value setter
     * requires; the loading state is posted at subscribe time, before the request goes out.
     */
    private fun addTransaction(transactionAddRequest: CouponOrder) {
        getOrCreateDisposables().add(
            accessPassUseCase.addTransaction(transactionAddRequest)!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.value = Resource.loading(ADD_TRANSACTION) }
                .subscribe(
                    {
                        responseLiveData.value = it
                    },
                    {
                        // Any thrown error is reduced to the generic retrofit_error text, tagged
                        // ADD_TRANSACTION so observers can still tell which call failed.
                        responseLiveData.value =
                            Resource.fail(
                                data = ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                error = ADD_TRANSACTION
                            )
                    }
                )
        )
    }

    /**
     * Same pattern as addTransaction: loading, then the use case's Resource passed through
     * unchanged, or a retrofit_error failure tagged COUPON_PURCHASE_PAY.
     */
    private fun purchaseCoupon(couponPurchaseReqModel: PaymentDetails) {
        getOrCreateDisposables().add(
            accessPassUseCase.purchaseCoupon(couponPurchaseReqModel)!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseLiveData.value = Resource.loading(
                        COUPON_PURCHASE_PAY
                    )
                }
                .subscribe(
                    {
                        responseLiveData.value = it
                    },
                    {
                        responseLiveData.value =
                            Resource.fail(
                                data = ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                error = COUPON_PURCHASE_PAY
                            )
                    }
                )

        )
    }

    /**
     * Same pattern again, with every state tagged POINT_CHECK.
     */
    private fun checkPoints(pointCheckRequest: PointsRedemption) {
        getOrCreateDisposables().add(
            accessPassUseCase.checkPoints(pointCheckRequest)!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.value = Resource.loading(POINT_CHECK) }
                .subscribe(
                    {
                        responseLiveData.value = it
                    },
                    {
                        responseLiveData.value =
                            Resource.fail(
                                data = ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                error = POINT_CHECK
                            )
                    }
                )

        )
    }

    /**
     * Unlike the other calls, this one tags both its loading and failure states with null and uses
     * default_error text, so observers cannot tell them apart by ResultStatus; it also reads
     * disposables directly, not through getOrCreateDisposables.
     */
    fun blockPoints(blockPointRequest: RedeemRequest) {
        disposables!!.add(
            pointRepository.blockPoints(blockPointRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.value = Resource.loading(null) }
                .subscribe(
                    {
                        responseLiveData.value = it
                    },
                    {
                        responseLiveData.value =
                            Resource.fail(
                                data = ViyaApp.getAppContext().resources.getString(R.string.default_error),
                                error = null
                            )
                    }
                )
        )
    }

    /**
     * Connectivity is checked through the points use case here, not the access pass one; the
     * offline result is tagged NO_INTERNET rather than with the call's own status.
     */
    fun blockPointsIfOnline(blockPointRequest: RedeemRequest) {
        disposables!!.add(
            pointRepository.checkConnectivity().subscribe { isOnline ->
                if (isOnline == true) {
                    blockPoints(blockPointRequest = blockPointRequest)
                } else {
                    // No schedulers are set on the connectivity stream, so this value assignment
                    // runs on whatever thread checkConnectivity emits on, and LiveData requires
                    // that to be the main thread.
                    responseLiveData.value = Resource(
                        NO_INTERNET,
                        data = ViyaApp.getAppContext().getString(R.string.internet_check),
                        error = NO_INTERNET
                    )
                }
            }
        )
    }

    /**
     * Reads cart items from the local store and republishes them on responseLiveData.
     */
    fun fetchPassList(){
        getOrCreateDisposables().add(
            passRepository.getCartItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The status is always SUCCESS here, and the repository's own error value
                        // is carried in the error field; a null item throws inside this handler.
                        responseLiveData.value = Resource(SUCCESS, it!!.data, it.error)
                    },
                    {
                        // A failed read is reported as FAIL_DB in both status and error, with no
                        // data.
                        responseLiveData.value = Resource(FAIL_DB, null, FAIL_DB)
                    }
                )
        )
    }

    /**
     * Read-only view of responseLiveData for observers.
     */
    val observeResponse: LiveData<Resource>
        get() = responseLiveData

    /**
     * Stores the request before checking connectivity, so a later ADD_TRANSACTION retry can find
     * it even if the device was offline.
     */
    fun addTransactionIfOnline(transactionAddReqModel: CouponOrder) {
        transactionAddRequest = transactionAddReqModel
        getOrCreateDisposables().add(
            accessPassUseCase.checkConnectivity()
                .subscribe { isOnline ->
                    if (isOnline == true) {
                        addTransaction(transactionAddReqModel)
                    } else {
                        responseLiveData.value =
                            Resource(
                                NO_INTERNET,
                                data = ViyaApp.getAppContext().getString(R.string.internet_check),
                                error = ADD_TRANSACTION
                            )
                    }
                }
        )
    }

    /**
     * Stores the coupon request for retries, then checks connectivity and posts NO_INTERNET tagged
     * COUPON_PURCHASE_PAY when offline.
     */
    fun purchaseCouponIfOnline(couponPurchaseReqModel: PaymentDetails) {
        couponPurchaseRequest = couponPurchaseReqModel
        getOrCreateDisposables().add(
            accessPassUseCase.checkConnectivity()
                .subscribe { isOnline ->
                    if (isOnline == true) {
                        purchaseCoupon(couponPurchaseReqModel = couponPurchaseReqModel)
                    } else {
                        responseLiveData.value =
                            Resource(
                                NO_INTERNET,
                                data = ViyaApp.getAppContext().getString(R.string.internet_check),
                                error = COUPON_PURCHASE_PAY
                            )
                    }
                }
        )
    }

    /**
     * Stores the points request for retries, then checks connectivity and posts NO_INTERNET tagged
     * POINT_CHECK when offline.
     */
    fun checkPointsIfOnline(pointsRedemption: PointsRedemption) {
        pointCheckRequest = pointsRedemption
        getOrCreateDisposables().add(
            accessPassUseCase.checkConnectivity()
                .subscribe { isOnline ->
                    if (isOnline == true) {
                        checkPoints(pointsRedemption)
                    } else {
                        responseLiveData.value =
                            Resource(
                                NO_INTERNET,
                                data = ViyaApp.getAppContext().getString(R.string.internet_check),
                                error = POINT_CHECK
                            )
                    }
                }
        )
    }

    /**
     * Passes the given details to deleteCartPass on the local store and reports only the resulting
     * status on clickPayEvent, with null data.
     */
    fun addCartPassDetails(cartPassDetalils: CartPassDetails) {
        getOrCreateDisposables().add(
            passRepository.deleteCartPass(cartPassDetalils)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        clickPayEvent.value =
                            (StatusData(it!!.error, null))
                    },
                    {
                        // A failure reports FAIL_DB with the message ErrorMessages gives for a
                        // null error.
                        clickPayEvent.value =
                            StatusData(
                                FAIL_DB, ErrorMessages.parseErrorMessage(null)
                            )
                    }
                )
        )
    }

    /**
     * Same local read as fetchPassList, but the result goes to clickPayEvent with the repository's
     * error as the status and its data as the payload.
     */
    fun fetchCartPass() {
        getOrCreateDisposables().add(
            passRepository.getCartItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        clickPayEvent.value = StatusData(it!!.error, it.data)

                    },
                    {
                        clickPayEvent.value =
                            StatusData(
                                FAIL_DB, ErrorMessages.parseErrorMessage(null)
                            )
                    }
                )
        )
    }

    /**
     * Builds a callback for TokenRefresher. A refreshed token resends the request matching type,
     * and a still-valid token is reported as an auth failure. Types other than the three listed do
     * nothing on refresh.
     */
    fun refreshAndRetry(type: ResultStatus?) {
        val authRefreshCallback = object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                // Retry the request that matches the given type
                when (type) {
                    // These reads throw if the matching *IfOnline method was never called, because
                    // the stored request is still null.
                    ADD_TRANSACTION -> addTransactionIfOnline(transactionAddRequest!!)
                    POINT_CHECK -> checkPointsIfOnline(pointCheckRequest!!)
                    // The coupon retry calls purchaseCoupon directly, so it skips the connectivity
                    // check that the other two retries repeat.
                    COUPON_PURCHASE_PAY -> purchaseCoupon(couponPurchaseRequest!!)
                    else -> {}
                }
            }

            // Reaching this branch means the token was not refreshed, so the original failure is
            // reported with auth_fail text and the same type.
            override fun onAuthValid() {
                responseLiveData.value = Resource.fail(
                    data = ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                    error = type

                )
            }
        }
        // The instance is not kept; the callback above is its only link back to this ViewModel,
        // and it shares this class's composite for its own subscriptions.
        TokenRefresher(
            ViyaApp.getAppContext(),
            getOrCreateDisposables(),
            authRefreshCallback
        )
    }


    /**
     * Posts CLICK_PAY with an empty message so the screen can start its pay flow.
     */
    fun onPayClicked() {
        clickPayEvent.value = StatusData(CLICK_PAY, "")
    }

    /**
     * Maps each validation StatusMessage to a StatusData on clickPayEvent, and any error to
     * DEFAULT_MSG with an empty message.
     */
    fun validateFields(savedCard: SavedCard?) {
        val observer: DisposableObserver<StatusMessage> = object :
            DisposableObserver<StatusMessage>() {
            override fun onNext(fieldValidateStatus: StatusMessage) {
                clickPayEvent.value =
                    StatusData(fieldValidateStatus.status, fieldValidateStatus.message)
            }

            override fun onError(e: Throwable) {
                clickPayEvent.value = StatusData(DEFAULT_MSG, "")
            }

            override fun onComplete() {

            }
        }
        // No schedulers are set, so the observer runs on the thread validatePayment emits on, and
        // setting clickPayEvent's value requires that to be the main thread.
        fieldValidateUseCase.validatePayment(savedCard).toObservable().subscribeWith(observer)
        // The observer is added after subscribing, so onCleared can still cancel it if validation
        // has not finished.
        disposables!!.add(observer)
    }

}
