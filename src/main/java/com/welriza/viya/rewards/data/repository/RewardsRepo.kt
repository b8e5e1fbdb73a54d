package com.welriza.viya.rewards.data.repository

import com.google.gson.i
import io.reactivex.g
import retrofit2.o

/**
 * Groups the rewards data contracts. RewardsRemoteDataSource implements RewardsRemoteData.
 */
interface  RewardsRepo {

    interface RewardsRemoteData {
        fun fetchRewards(): g<o<i>>
    }
}
