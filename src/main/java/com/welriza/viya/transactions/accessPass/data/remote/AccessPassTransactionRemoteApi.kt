/*
 * Retrofit declaration of one POST call that sends a transaction reference as the JSON body with
 * caller-supplied headers and emits the whole HTTP response, so error status codes arrive as a
 * Response rather than as an Rx error.
 */
package com.welriza.viya.transactions.accessPass.data.remote

import com.google.gson.JsonObject
import com.welriza.viya.model.coupon.TransactionRef
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AccessPassTransactionRemoteApi {

    @POST("api/ns/order/v2/access/getDetails")
    fun transactionDetail(
        @HeaderMap headerList: Map<String, String>, @Body transaction: TransactionRef?
    ): Observable<Response<JsonObject>>

}
