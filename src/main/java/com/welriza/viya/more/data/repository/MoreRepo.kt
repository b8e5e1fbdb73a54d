/*
 * Holds the contract for the More feature's remote calls. MoreRemoteDataSource implements the
 * nested MoreRemoteData, and every method returns the raw Retrofit response as an RxJava Single.
 */
package com.welriza.viya.more.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.model.auth.DeviceToken
import com.welriza.viya.model.auth.Pin
import com.welriza.viya.model.request.ChangePinRequest
import io.reactivex.Single
import retrofit2.Response

interface MoreRepo
{
    interface MoreRemoteData
    {
        fun verifyPin(pin: Pin): Single<Response<JsonObject>>

        fun aboutUs(): Single<Response<JsonObject>>

        fun changePin(request: ChangePinRequest):Single<Response<JsonObject>>

        fun logout(deviceToken: DeviceToken):Single<Response<JsonObject>>
    }
}
