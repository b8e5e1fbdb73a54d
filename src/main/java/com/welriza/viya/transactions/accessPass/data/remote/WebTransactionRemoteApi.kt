/*
 * Retrofit declaration of a POST for web transaction details; the payment request becomes the JSON
 * body, headers come per call, and the full Response is emitted, so the subscriber must check for
 * non-success codes.
 */
package com.welriza.viya.transactions.accessPass.data.remote

import com.google.gson.JsonObject
import com.welriza.viya.payment.request.PaymentRequest
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface WebTransactionRemoteApi {

    @POST("api/ns/order/v1/web/transactionDetails")
    fun getWebTransDetail(
        @HeaderMap headerList: Map<String, String>, @Body paymentRequest: PaymentRequest?
    ): Observable<Response<JsonObject>>

}
