/*
 * Declares the Retrofit endpoints for customer settings. Two POST calls send a request body to
 * update notification or global settings, and one GET reads the user's settings. Every call takes
 * caller-supplied headers and emits the raw HTTP response with an untyped JSON body once.
 */
package com.welriza.viya.settings.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.settings.request.GlobalSettingRequest
import com.welriza.viya.settings.request.SettingItemRequest

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface SettingsRemoteApi {

    @POST("api/ns/customer/v2/setting/notification/update")
    fun callofferNotificationUpateApi(
        @HeaderMap headers: Map<String, String>,
        @Body request: SettingItemRequest
    ): Single<Response<JsonObject>>

    @POST("api/ns/customer/v1/setting/update")
    fun performGlobalSettingsApiCall(
        @HeaderMap headers: Map<String, String>,
        @Body request: GlobalSettingRequest
    ): Single<Response<JsonObject>>

    /**
     * There is no body here, so the headers are the only input the caller controls.
     */
    @GET("api/ns/customer/v3/settings")
    fun getUserSettings(
        @HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

}
