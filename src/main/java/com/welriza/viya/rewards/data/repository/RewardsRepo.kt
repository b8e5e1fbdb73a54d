/*
 * Groups the rewards data contracts; RewardsRemoteData yields the raw rewards response.
 */
package com.welriza.viya.rewards.data.repository

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response

interface  RewardsRepo {

    interface RewardsRemoteData {
        fun fetchRewards(): Single<Response<JsonObject>>
    }
}
