package com.welriza.viya.rewards.data.datasource.remote

import com.google.gson.i
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.rewards.data.repository.RewardsRepo
import io.reactivex.g
import retrofit2.o

class RewardsRemoteDataSource(private val remoteApi: RewardsRemoteApi) : RewardsRepo.RewardsRemoteData {
    override fun fetchRewards(): g<o<i>> {
        val map = HashMap<String, String>()
        // The token is read from PreferenceStore on every call, so a replaced session token
        // applies to the next fetch.
        map["Authorization"] = PreferenceStore.session.authToken
        return remoteApi.getRewards(map)
    }
}
