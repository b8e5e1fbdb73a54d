/*
 * Holds the remote-data contract for web transaction details; WebTransactionRemoteDataSource
 * implements it, so callers stay off the Retrofit interface.
 */
package com.welriza.viya.transactions.accessPass.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.payment.request.PaymentRequest
import io.reactivex.Observable
import retrofit2.Response

interface WebTransactionRepo {
    interface WebTransactionRemoteData {
        fun fetchWebTransactionDetail(paymentRequest: PaymentRequest?): Observable<Response<JsonObject>>

    }
}
