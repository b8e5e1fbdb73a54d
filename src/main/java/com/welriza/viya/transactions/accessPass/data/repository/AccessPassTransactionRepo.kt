/*
 * Holds the remote-data contract for access-pass transaction details, which
 * AccessPassTransactionRemoteDataSource implements, so callers depend on the interface rather than
 * on Retrofit.
 */
package com.welriza.viya.transactions.accessPass.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.model.coupon.TransactionRef
import io.reactivex.Observable
import retrofit2.Response

interface AccessPassTransactionRepo {
    interface AccessPassTransactionRemoteData {
        fun fetchTransactionDetail(transactionRef: TransactionRef?): Observable<Response<JsonObject>>

    }
}
