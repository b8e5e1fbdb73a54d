/*
 * Sends a create-order request for a PaymentRequest as soon as the handler is constructed, and
 * turns the reply into results for a CommonCallBackListner. The request goes through the API
 * service on an IO thread, and its outcome comes back on the main thread through a ServiceCallback
 * that sorts it by HTTP status. A 200 reply goes to one of two parsers, chosen by the saveCard
 * flag. A 401 triggers a token refresh and a resend of the same request, and any other status or
 * error reports CREATE_ORDER_FAIL. All subscriptions share one CompositeDisposable held in a
 * public field.
 */
package com.welriza.viya.payment.order

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.refreshtoken.Api
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.ServiceCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.model.price.OutletOrder
import com.welriza.viya.model.price.PaymentOrder
import com.welriza.viya.model.price.PaymentSession
import com.welriza.viya.card.model.PaymentRequest
import com.welriza.viya.checkout.model.PaymentData
import com.welriza.viya.checkout.model.PaymentResult
import com.welriza.viya.payment.webview.PaymentWebViewFragment
import com.welriza.viya.payment.usecase.SavedCardPaymentUseCase
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.wasl.viya.app.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.net.HttpURLConnection
import org.koin.java.KoinJavaComponent
import payment.sdk.android.cardpayment.CardPaymentRequest
import payment.sdk.android.core.CardMapping
import retrofit2.Response

/**
 * Creates a payment order through the access-pass API.
 *
 * A new order starts the card payment with the returned order reference and code;
 * a saved-card order opens the web view for the card check or reports the payment result.
 */
class CreateOrderHandler(
    private val fragment: Fragment,
    private val saveCard: Boolean,
    orderRequest: PaymentRequest?,
    private val callbackListener: CommonCallBackListner?
) {
    /**
     * Resolved lazily through Koin, so the lookup happens only when a new-order reply first starts
     * a card payment.
     */
    private val savedCardPaymentUseCase: SavedCardPaymentUseCase by KoinJavaComponent.inject(SavedCardPaymentUseCase::class.java)

    /**
     * Set from whichever 200 reply was parsed last, and reported to the listener as
     * ORDER_REFERENCE_ID.
     */
    private var orderReferenceId: String? = null
    /**
     * Kept so that a retry after a token refresh resends the same request body.
     */
    private var orderRequest: PaymentRequest? = null

    /**
     * Created on first use by ensureDisposable. The request and the token refresher both add to
     * it, so the owner can dispose of it to drop pending work.
     */
    var compositeDisposable: CompositeDisposable? = null

    /**
     * Constructing the handler starts the network call at once; there is no separate start method.
     */
    init {
        requestOrder(orderRequest)
    }

    /**
     * The session must hold an access token: the non-null assertion throws before any request is
     * sent if it is missing.
     */
    private fun requestOrder(orderRequest: PaymentRequest?) {
        this.orderRequest = orderRequest
        val headerMap = mutableMapOf<String, String>()
        val session = PreferenceStore.getSession()
        headerMap["Authorization"] = session.accessToken!!

        submitOrder(headerMap, orderRequest, object : ServiceCallback {
            override fun onSuccess(responseData: Response<JsonObject>) {
                when (responseData.code()) {
                    // Both parsers expect the same wrapped body, but they read different payload
                    // types: PaymentOrder for a new order, PaymentResult for a saved card.
                    HttpURLConnection.HTTP_OK -> if (saveCard) processSavedCardResponse(responseData) else processOrderResponse(responseData)
                    HttpURLConnection.HTTP_BAD_REQUEST -> notifyOrderFailure(responseData)
                    // Instead of reporting failure right away, a 401 is answered by refreshing the
                    // token, which may lead to a resend.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> refreshAndRetry()
                    else -> notifyOrderError()
                }
            }

            override fun onFailure(throwable: Throwable) {
                notifyOrderError()
            }
        })
    }

    /**
     * Subscribes on the IO scheduler and observes on the main thread, so the callbacks can safely
     * touch fragments and navigation.
     */
    fun submitOrder(headerMap: Map<String, String>?, orderRequest: PaymentRequest?, callback: ServiceCallback?) {
        ensureDisposable(this).add(
            ((ViyaApp.getAppContext() as ViyaApp).apiService.value as Api)
                .createOrderAccessPass(headerMap, orderRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ResponseConsumer(callback), ErrorConsumer(callback))
        )
    }

    fun refreshAndRetry() {
        TokenRefresher(ViyaApp.getAppContext(), ensureDisposable(this), object : AuthRefreshCallback {
            // A token that is still valid yet got a 401 is treated as a plain failure, with no
            // retry.
            override fun onAuthValid() { notifyOrderError() }
            // After a refresh, requestOrder runs again and builds a fresh Authorization header
            // from the updated session.
            override fun onAuthRefreshed() { requestOrder(orderRequest) }
        })
    }

    private fun notifyOrderFailure(response: Response<JsonObject>) {
        // Passes the raw 400 response along so the listener can read the error body;
        // notifyOrderError sends null instead.
        callbackListener?.onResult(AppUtils.createCommonModel(-1, ResultStatus.CREATE_ORDER_FAIL, response))
    }

    private fun notifyOrderError() {
        callbackListener?.onResult(AppUtils.createCommonModel(-1, ResultStatus.CREATE_ORDER_FAIL, null))
    }

    /**
     * Handles a 200 response for a new order.
     * Reads the order reference and payment code, reports the order and starts the card payment.
     */
    private fun processOrderResponse(response: Response<JsonObject>) {
        // The body is parsed as PaymentData, its data field is passed through AppUtils.encrypt,
        // and the resulting string is parsed as a PaymentOrder.
        val decrypted = AppUtils.encrypt(Gson().fromJson(response.body(), PaymentData::class.java).getData())
        val checkOutData = Gson().fromJson(decrypted, PaymentOrder::class.java)
        val resultObject = PaymentSession()
        resultObject.orderReference = checkOutData.reference
        resultObject.code = checkOutData.paymentLinksModel!!.payment!!.href!!.split("=").toTypedArray()[1]
        resultObject.paymentAuthorizationUrl = checkOutData.paymentLinksModel!!.paymentAuthorization!!.href
        resultObject.cardTypes = CardMapping.mapSupportedCards(checkOutData.paymentMethodsModel!!.card!!)

        // The order is accepted only when the first embedded payment has the same outlet id and
        // order reference as the order itself, compared ignoring case.
        if (checkOutData.outletId.equals(checkOutData.embedded!!.payment!![0].outletId, ignoreCase = true) &&
            checkOutData.reference.equals(checkOutData.embedded!!.payment!![0].orderReference, ignoreCase = true)) {

            val outletOrder = OutletOrder()
            outletOrder.outletId = checkOutData.embedded!!.payment!![0].outletId
            orderReferenceId = checkOutData.embedded!!.payment!![0].orderReference
            outletOrder.orderRefrence = orderReferenceId

            // The listener receives two results in this order: the outlet order first, then the
            // bare reference id.
            callbackListener?.onResult(AppUtils.createCommonModel(-1, ResultStatus.CREATE_ORDER_SUCCESS, outletOrder))
            callbackListener?.onResult(AppUtils.createCommonModel(-1, ResultStatus.ORDER_REFERENCE_ID, orderReferenceId))

            // Build the card payment request from the order response and start the payment
            savedCardPaymentUseCase.startCardPayment(
                fragment.activity,
                CardPaymentRequest.builder().apply {
                    gatewayUrl(resultObject.paymentAuthorizationUrl!!)
                    code(resultObject.code!!)
                }.build()
            )
        } else {
            // A mismatch sends CREATE_ORDER_FAIL with no payload, the same as a network error.
            callbackListener?.onResult(AppUtils.createCommonModel(-1, ResultStatus.CREATE_ORDER_FAIL, null))
        }
    }

    private fun processSavedCardResponse(response: Response<JsonObject>) {
        // Uses the same unwrapping as processOrderResponse, but reads the result as a
        // PaymentResult.
        val decryptedContent = AppUtils.encrypt(Gson().fromJson(response.body(), PaymentData::class.java).getData())
        val mPaymentObject = Gson().fromJson(decryptedContent, PaymentResult::class.java)
        orderReferenceId = mPaymentObject.getOrderReference()
        if (mPaymentObject.getPaymentStatus() != null) {
            when {
                // All status checks ignore case. An initiated payment needs the card check, so the
                // ACS request is handed to the web view under the "Html_DATA" key.
                mPaymentObject.getPaymentStatus().equals("PAYMENT_INITIATED", true) -> {
                    val bundle = Bundle()
                    bundle.putString("Html_DATA", mPaymentObject.getAcsRequest())
                    val fragmentToAdd = PaymentWebViewFragment(mPaymentObject, orderRequest, callbackListener, fragment)
                    fragmentToAdd.arguments = bundle
                    // The web view receives the listener and the original request, so it reports
                    // the rest of the flow itself.
                    FragmentNavigator.addFragment(fragment.context, fragmentToAdd, R.id.home_container, false, 2)
                }
                mPaymentObject.getPaymentStatus().equals("PAYMENT_SUCCESS", true) -> {
                    callbackListener?.onResult(AppUtils.createCommonModel(-1, ResultStatus.SAVEDCARD_SUCCESS, mPaymentObject.getOrderReference()))
                }
                else -> {
                    // Any other status counts as cancelled: the reference id is sent first, then
                    // SAVEDCARD_FAIL with the cancellation message.
                    callbackListener?.onResult(AppUtils.createCommonModel(-1, ResultStatus.ORDER_REFERENCE_ID, orderReferenceId))
                    callbackListener?.onResult(AppUtils.createCommonModel(-1, ResultStatus.SAVEDCARD_FAIL, ViyaApp.getAppContext().resources.getString(R.string.your_payment_has_been_cancelled)))
                }
            }
        } else {
            // A missing status sends the same two results as an unknown status.
            callbackListener?.onResult(AppUtils.createCommonModel(-1, ResultStatus.ORDER_REFERENCE_ID, orderReferenceId))
            callbackListener?.onResult(AppUtils.createCommonModel(-1, ResultStatus.SAVEDCARD_FAIL, ViyaApp.getAppContext().resources.getString(R.string.your_payment_has_been_cancelled)))
        }
    }

    /**
     * Forwards RxJava success values to the ServiceCallback; with a null callback, the result is
     * dropped.
     */
    private class ResponseConsumer(private val callback: ServiceCallback?) : Consumer<Response<JsonObject>> {
        override fun accept(response: Response<JsonObject>) { callback?.onSuccess(response) }
    }

    /**
     * Forwards stream errors to onFailure, so they become CREATE_ORDER_FAIL instead of reaching
     * RxJava's global error handler.
     */
    private class ErrorConsumer(private val callback: ServiceCallback?) : Consumer<Throwable> {
        override fun accept(error: Throwable) { callback?.onFailure(error) }
    }

    companion object {
        /**
         * Creates the handler's disposable container on first call and returns the same instance
         * afterward.
         */
        private fun ensureDisposable(handler: CreateOrderHandler): CompositeDisposable {
            if (handler.compositeDisposable == null) handler.compositeDisposable = CompositeDisposable()
            return handler.compositeDisposable!!
        }
    }
}
