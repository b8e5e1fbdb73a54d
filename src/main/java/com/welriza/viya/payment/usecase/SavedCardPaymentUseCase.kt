/*
 * Fetches a saved-card payment status through the payment repository and turns the HTTP response
 * into a Resource for the caller. getSavedCardPayment maps each response through routeResponse,
 * which picks a handler by status code. A 200 body is parsed with Gson into a Payment, and a 400
 * error body becomes a parsed failure message. The class also starts the card payment flow on the
 * payment SDK and reports network availability.
 */
package com.welriza.viya.payment.usecase

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.card.model.OrderReference
import com.welriza.viya.checkout.model.Payment
import com.welriza.viya.checkout.model.PaymentData
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.ErrorMessages
import com.welriza.viya.payment.data.repository.PaymentRepo
import com.wasl.viya.app.R
import com.welriza.viya.util.firebase.AnalyticsLogger
import io.reactivex.Single
import java.net.HttpURLConnection
import payment.sdk.android.PaymentClient
import payment.sdk.android.PaymentSettings
import payment.sdk.android.cardpayment.CardPaymentRequest
import retrofit2.Response

class SavedCardPaymentUseCase(
    private var remoteData: PaymentRepo.PaymentRemoteData,
    private var gson: Gson
) : NetworkBase(), BaseUseCase {
    /**
     * Every response, whatever its HTTP code, goes through routeResponse with
     * SAVED_CARD_PAYMENT_STATUS. RxJava 2 map rejects null, so a null Resource ends the Single
     * with an error instead of a value.
     */
    fun getSavedCardPayment(orderReference: OrderReference?): Single<Resource?> {
        return remoteData.getSavedCardStatus(orderReference)
            .map {
                routeResponse(
                    it,
                    ResultStatus.SAVED_CARD_PAYMENT_STATUS
                )
            }
    }

    fun observeConnectivity(): Single<Boolean> {
        return NetworkChecker.isNetworkAvailable()
    }

    /**
     * Both arguments are forced with !!, so a null activity or a null request throws
     * NullPointerException before any payment starts. The number 1001 is the request code handed
     * to the SDK together with the request.
     */
    fun startCardPayment(activity: Activity?, paymentRequest: CardPaymentRequest?) {
        PaymentSettings.setEnabled(true)
        val paymentClient = PaymentClient(activity!!)
        paymentClient.startPayment(paymentRequest!!, 1001)
    }

    fun parseSavedCardResponse(
        response: Response<JsonObject>,
        status: ResultStatus
    ): Resource? {
        // Only SAVED_CARD_PAYMENT_STATUS is parsed, and any other status returns null. The body is
        // first read as PaymentData. The string returned by its getData is then passed through
        // AppUtils.encrypt, and that result is parsed as Payment JSON.
        if (status === ResultStatus.SAVED_CARD_PAYMENT_STATUS) {
            val paymentData = gson.fromJson(response.body(), PaymentData::class.java)
            val payment = gson.fromJson(AppUtils.encrypt(paymentData.getData()), Payment::class.java)
            return Resource.success(payment, status)
        }
        return null
    }

    fun defaultError(status: ResultStatus): Resource? {
        return Resource.fail(
            ViyaApp.getAppContext().getString(R.string.default_error),
            status
        )
    }

    fun errorFromStatus(apiTypestatus: ResultStatus): Resource? {
        return Resource.authFail(apiTypestatus)
    }

    fun parseErrorResponse(response: Response<JsonObject>, status: ResultStatus): Resource? {
        return try {
            // errorBody()!! throws when there is no error body, and string() consumes a body that
            // can be read only once. Either failure lands in the catch, which logs the exception
            // and falls back to the default message. On success, parseErrorDescription receives
            // both the default text and the raw body.
            val body = response.errorBody()!!
            val errorMsg = body.string()
            Resource.fail400(
                ErrorMessages.parseErrorDescription(
                    ViyaApp.getAppContext().getString(
                        R.string.default_error
                    ), errorMsg
                ), status
            )
        } catch (e: Exception) {
            e.message?.let {
                AnalyticsLogger.log(
                    it
                )
            }
            AnalyticsLogger.recordException(e)
            Resource.fail(
                ViyaApp.getAppContext().resources
                    .getString(R.string.default_error),
                status
            )
        }
    }

    private fun routeResponse(response: Response<JsonObject>, resultType: ResultStatus): Resource? {
        // The code -1 and every unlisted code, such as 404 or 500, share defaultError. A 401
        // yields an auth failure without reading any body.
        when (response.code()) {
            -1 -> return defaultError(resultType)
            HttpURLConnection.HTTP_OK -> return parseSavedCardResponse(
                response, resultType
            )
            HttpURLConnection.HTTP_BAD_REQUEST -> return parseErrorResponse(
                response, resultType
            )
            HttpURLConnection.HTTP_UNAUTHORIZED -> return errorFromStatus(resultType)
            else -> return defaultError(resultType)
        }
    }
}
