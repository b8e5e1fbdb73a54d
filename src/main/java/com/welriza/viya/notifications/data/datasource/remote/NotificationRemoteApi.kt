/*
 * Retrofit declarations for the notification, settings and dine-detail endpoints. Each call emits
 * one Response whose body is a raw JsonObject through an RxJava Observable, and the caller does
 * all parsing and status checks. The caller also passes every header as a map, so whoever builds
 * the request adds the authorization. Only setStatus and getNotifications are used by
 * NotificationRemoteDataSource.
 */
package com.welriza.viya.notifications.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.content.model.ContentRef
import com.welriza.viya.model.payment.TxnRefRequest
import com.welriza.viya.settings.request.GlobalSettingRequest
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface NotificationRemoteApi {

    @POST("api/ns/campaign/v1/notificationStatus")
    fun setStatus(
        @HeaderMap headers: Map<String, String>,
        @Body body: ContentRef?
    ): Observable<Response<JsonObject>>

    @GET("api/ns/campaign/v3/notificationList")
    fun getNotifications(
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<JsonObject>>


    @GET("api/ns/customer/v3/settings")
    fun getUserSettings(@HeaderMap headers: Map<String?, String?>?): Observable<Response<JsonObject>>

    @POST("api/ns/customer/v1/setting/update")
    fun performGlobalSettingsApiCall(@HeaderMap headers: Map<String?, String?>?, @Body globalSettingRequest: GlobalSettingRequest?): Observable<Response<JsonObject>>

    @POST("api/ns/order/v3/dine/getDetails")
    fun getDineDetails(
        @HeaderMap headers: Map<String, String>,
        @Body body: TxnRefRequest
    ): Observable<Response<JsonObject>>
}
