package com.welriza.viya.more.data.repository

import com.google.gson.i
import com.welriza.viya.model.auth.DeviceToken
import com.welriza.viya.model.auth.Pin
import com.welriza.viya.model.request.ChangePinRequest
import io.reactivex.g
import retrofit2.Response

/**
 * Each call returns the raw Retrofit Response, so callers can check status codes and error bodies
 * themselves.
 */
interface MoreRepo
{
    interface MoreRemoteData
    {
        fun verifyPin(pin: Pin): g<Response<i>>

        fun aboutUs(): g<Response<i>>

        fun changePin(request: ChangePinRequest):g<Response<i>>

        fun logout(deviceToken: DeviceToken):g<Response<i>>
    }
}
