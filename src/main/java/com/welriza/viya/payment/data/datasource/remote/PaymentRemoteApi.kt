/*
 * Declares one Retrofit POST that sends an order reference with caller-supplied headers and
 * returns the raw JSON response, wrapped in a Response, as a single RxJava emission.
 */
package com.welriza.viya.payment.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.card.model.OrderReference
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface PaymentRemoteApi {
    @POST("api/ns/pgintegration/v3/savedCardPaymentStatus")
    fun getSavedCardPaymentStatus(
        @HeaderMap headers: Map<String, String>,
        @Body orderReference: OrderReference?,
    ): Single<Response<JsonObject>>
}
