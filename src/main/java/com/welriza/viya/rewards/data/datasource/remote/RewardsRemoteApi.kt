package com.welriza.viya.rewards.data.datasource.remote

import com.google.gson.i
import io.reactivex.g
import retrofit2.o
import retrofit2.u.f_2
import retrofit2.u.j

/**
 * Headers are passed in by the caller. RewardsRemoteDataSource supplies the Authorization entry.
 */
interface RewardsRemoteApi {
    @f_2("api/ns/order/v4/rewards")
    fun getRewards(@j headers: Map<String, String>): g<o<i>>
}
