/*
 * Declares the table booking HTTP calls. Two calls go to the app's own API and authenticate with a
 * single Authorization header. Three go to a reservation partner and use an AUTH-TOKEN header plus
 * an explicit Content-Type. BookTableRemoteDataSource supplies the session token for the first
 * group and a token carried in the request models for the second. Each call returns
 * Single<Response<JsonObject>>, so status checks and JSON parsing are left to the caller.
 */
package com.welriza.viya.bookTable.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.bookTable.model.BookingDetails
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface BookTableRemoteApi {
    @POST("api/ns/order/v2/bookingDetails")
    fun bookingDetail(
        @Header("Authorization") header: String,
        @Body bookingDetails: BookingDetails
    ): Single<Response<JsonObject>>

    @GET("api/ns/customer/v1/reserveOut/login")
    fun getReserveoutAccessToken(
        @Header("Authorization") header: String
    ): Single<Response<JsonObject>>

    /**
     * The URL is absolute, so Retrofit ignores the base URL here. All booking data travels as
     * query parameters with an empty POST body. Retrofit drops any null query value, and
     * waitingList is sent through its toString, so true becomes "true".
     */
    @POST("https://api.reserveout.com/partner/v2/reservation/reserve")
    fun getBookTableReserveApi(
        @Header("AUTH-TOKEN") authHeader: String?,
        @Header(value = "Content-Type") contentType: String,
        @Query("placeId") placeId: String?,
        @Query("covers") noOFGuest: String?,
        @Query("date") date: String?,
        @Query("time") time: String?,
        @Query("smoking") smoking: String?,
        @Query("waitingList") waitingList: Boolean?,
        @Query("comment") note: String?,
        @Query("name") name: String?,
        @Query("phone") mobile: String?,
        @Query("countryId") countryId: String?,
        @Query("email") email: String?,
        @Query("partnerId") partnerId: String?,
        @Query("areaId") areaId: String?,
        @Query("remoteIdentifier") remoteIdentifier: String?
    ): Single<Response<JsonObject>>


    /**
     * Uses the same endpoint as getBookTableReserveApi but sends visitId instead of
     * remoteIdentifier, and its query parameters are declared in a different order.
     */
    @POST("https://api.reserveout.com/partner/v2/reservation/reserve")
    fun getBookTableReserveModifyApi(
        @Header("AUTH-TOKEN") authHeader: String?,
        @Header(value = "Content-Type") contentType: String,
        @Query("visitId") visitId: String?,
        @Query("email") email: String?,
        @Query("name") name: String?,
        @Query("countryId") countryId: String?,
        @Query("phone") mobile: String?,
        @Query("placeId") placeId: String?,
        @Query("areaId") areaId: String?,
        @Query("date") date: String?,
        @Query("time") time: String?,
        @Query("covers") noOFGuest: String?,
        @Query("smoking") smoking: String?,
        @Query("waitingList") waitingList: Boolean?,
        @Query("comment") note: String?,
        @Query("partnerId") partnerId: String?,
    ): Single<Response<JsonObject>>


    /**
     * Availability search on the partner API. Any null query value, such as a missing visitId or
     * promotionId, is omitted from the URL.
     */
    @POST("https://api.reserveout.com/partner/v2/reservation/availability")
    fun getBookTableavailability(
        @Header("AUTH-TOKEN") authHeader: String?,
        @Header(value = "Content-Type") contentType: String,
        @Query("visitId") visitId: String?,
        @Query("promotionId") promotionId: String?,
        @Query("placeId") placeId: String?,
        @Query("covers") noOfGuest: String?,
        @Query("date") date: String?,
        @Query("time") time: String?,
    ): Single<Response<JsonObject>>
}
