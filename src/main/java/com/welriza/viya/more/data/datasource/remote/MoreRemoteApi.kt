/*
 * Declares the Retrofit endpoints for PIN verification, PIN change, about-us content and logout.
 * Each is a POST whose JSON body is the given model, with the whole header map supplied by the
 * caller. Every call returns an RxJava Single wrapping the raw Retrofit Response, so HTTP status
 * checks are left to whoever subscribes.
 */
package com.welriza.viya.more.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.model.auth.DeviceToken
import com.welriza.viya.model.auth.Pin
import com.welriza.viya.model.auth.Region
import com.welriza.viya.model.request.ChangePinRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface MoreRemoteApi
{
    @POST("api/ns/customer/v1/verify/pin")
    fun getVerifyPin(
        @HeaderMap headers: Map<String, String>,
        @Body verifyPIN: Pin
    ): Single<Response<JsonObject>>


    @POST("api/ns/aboutus/v3/get")
    fun aboutUs(
        @HeaderMap headers: Map<String, String>,
        @Body region: Region

    ): Single<Response<JsonObject>>


    @POST("api/ns/customer/v3/change/pin")
    fun changePin(
        @HeaderMap headers: Map<String, String>,
        @Body changePinRequest: ChangePinRequest
    ): Single<Response<JsonObject>>

    @POST("api/ns/customer/v2/logout")
    fun getLogout(
        @HeaderMap headers: Map<String, String>,
        @Body token: DeviceToken
    ): Single<Response<JsonObject>>

}
