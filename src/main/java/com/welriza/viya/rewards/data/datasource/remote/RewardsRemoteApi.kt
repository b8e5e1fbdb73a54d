/*
 * Retrofit declaration of the rewards endpoint. Callers supply every header, and the raw response
 * comes back in a Single.
 */
package com.welriza.viya.rewards.data.datasource.remote

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface RewardsRemoteApi {
    @GET("api/ns/order/v4/rewards")
    fun getRewards(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>
}
