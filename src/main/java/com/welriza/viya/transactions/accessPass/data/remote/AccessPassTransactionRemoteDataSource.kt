/*
 * Implements the access-pass remote contract by putting the session access token in the
 * Authorization header and delegating to the Retrofit API.
 */
package com.welriza.viya.transactions.accessPass.data.remote

import com.google.gson.JsonObject
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.model.coupon.TransactionRef
import com.welriza.viya.transactions.accessPass.data.repository.AccessPassTransactionRepo
import io.reactivex.Observable
import retrofit2.Response
import java.util.HashMap

class AccessPassTransactionRemoteDataSource(private var remoteApi: AccessPassTransactionRemoteApi) :
    AccessPassTransactionRepo.AccessPassTransactionRemoteData {

    override fun fetchTransactionDetail(transactionRef: TransactionRef?): Observable<Response<JsonObject>> {
        // A new map per call, so each request carries the token stored at call time.
        val requestHeaderMap: MutableMap<String, String> = HashMap()
        // The !! throws before any Observable exists if the session has no token, so the caller
        // gets a plain exception rather than an Rx error.
        requestHeaderMap["Authorization"] =
            PreferenceStore.getSession().accessToken!!
        return remoteApi.transactionDetail(requestHeaderMap, transactionRef)
    }
}
