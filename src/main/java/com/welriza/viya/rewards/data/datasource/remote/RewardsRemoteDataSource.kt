/*
 * Fetches rewards through RewardsRemoteApi, adding an Authorization header taken from the stored
 * session.
 */
package com.welriza.viya.rewards.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.rewards.data.repository.RewardsRepo
import io.reactivex.Single
import retrofit2.Response

class RewardsRemoteDataSource(private val remoteApi: RewardsRemoteApi) : RewardsRepo.RewardsRemoteData {
    override fun fetchRewards(): Single<Response<JsonObject>> {
        val map = HashMap<String, String>()
        // The token is asserted non-null, so a session without a token throws here before any
        // Single is returned.
        map["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.getRewards(map)
    }
}
