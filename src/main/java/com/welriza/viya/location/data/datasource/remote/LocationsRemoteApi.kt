/*
 * Retrofit declaration of the locations endpoints: golf member, member-as-non-member and
 * non-member lists, redeemable and redeem outlet lists, press releases, the store list and the
 * partner outlet list. Each call returns a Single of the raw Response with a Gson JsonObject body.
 * HTTP error statuses therefore arrive as a normal emission that callers must check, and only
 * network or body conversion failures reach onError. Authorization comes either inside the header
 * map or as a single Authorization header, depending on the method.
 */
package com.welriza.viya.location.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.loyalty.model.CourseStoreSelection
import com.welriza.viya.outlet.model.EntityRecord
import com.welriza.viya.outlet.model.ObjectRecord
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface LocationsRemoteApi {
    /**
     * The GET calls carry no body, so the header map is their only input.
     */
    @GET("api/ns/customer/member/v3/golf/list")
    fun getGolfMemberList(
        @HeaderMap additionalHeader : Map<String, String>,
    ): Single<Response<JsonObject>>

    @GET("api/ns/customer/v3/nonMember/list")
    fun getGolfMemberAsNonMemberList(
        @HeaderMap additionalHeader : Map<String, String>,
    ): Single<Response<JsonObject>>

    @GET("api/ns/customer/nonmember/v3/brand/list")
    fun getGolfNonMemberList(
        @HeaderMap additionalHeader : Map<String, String>,
    ): Single<Response<JsonObject>>

    /**
     * The selection object is serialized as the JSON request body.
     */
    @POST("api/ns/store/v2/redeemable/list")
    fun getRedeemOutletsCourses(
        @HeaderMap additionalHeader : Map<String, String>,
        @Body courseStoreSelection : CourseStoreSelection?,
    ): Single<Response<JsonObject>>

    @POST("api/ns/pressRelease/v3/get")
    fun getPressRelease(@Header("Authorization") accessToken: String, @Body updatesListReq: EntityRecord): Single<Response<JsonObject>>

    @POST("api/ns/store/v4")
    fun outletCourseList(
        @HeaderMap additionalHeader : Map<String, String>,
        @Body outletCourseListReq: ObjectRecord,
    ): Single<Response<JsonObject>>

    @POST("api/ns/store/v2/redeem/outlets/list")
    fun getRedeemOutlets(
        @HeaderMap additionalHeader : Map<String, String>,
        @Body courseStoreSelection : CourseStoreSelection?,
    ): Single<Response<JsonObject>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path in the
     * base URL is dropped, unlike the other endpoints.
     */
    @GET("/api/ns/store/v3/partner/list")
    fun getOutletList(@Header("Authorization") accessToken: String): Single<Response<JsonObject>>

}
