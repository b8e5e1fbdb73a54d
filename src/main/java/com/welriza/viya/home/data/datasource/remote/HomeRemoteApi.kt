/*
 * Declares the Retrofit endpoints behind the home screen's remote data: profile selection and
 * dashboard, renewal status, barcodes, coupons, vouchers, passes, dining lists, banners and
 * notification status. HomeRemoteDataImpl calls these methods and supplies the auth header, either
 * inside a header map or as a single Authorization string. Every call is a cold RxJava Single that
 * runs the request only when subscribed. It emits the Retrofit Response wrapping a Gson
 * JsonObject, so callers parse the JSON themselves.
 */
package com.welriza.viya.home.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.content.model.ContentRef
import com.welriza.viya.coupon.model.Coupon
import com.welriza.viya.coupon.model.CouponCategory
import com.welriza.viya.coupon.model.CouponCustomer
import com.welriza.viya.coupon.model.CustomerCoupon
import com.welriza.viya.coupon.model.FilterCollection
import com.welriza.viya.profile.data.model.request.MemberIdReq
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Each method returns a Response rather than the bare body. An HTTP error status therefore still
 * arrives as a successful emission whose isSuccessful is false. Only transport or body-conversion
 * failures reach the Single's error path.
 */
interface HomeRemoteApi {

    /**
     * The MemberIdReq is serialized as the JSON body. All headers come from the caller's map, and
     * this endpoint adds none of its own.
     */
    @POST("api/ns/customer/v4/setProfile")
    fun selectProfileApiCall(
        @HeaderMap headers: MutableMap<String, String>,
        @Body param: MemberIdReq
    ): Single<Response<JsonObject>>

    @GET("api/ns/member/renewal/v1/getStatus")
    fun getRenewalStatus(
        @HeaderMap headers: MutableMap<String, String>,
    ): Single<Response<JsonObject>>

    @GET("api/ns/customer/v3/nonMember/list")
    fun getGolfMemberAsNonMemberList(
        @HeaderMap headers: MutableMap<String, String>,
    ): Single<Response<JsonObject>>

    // The full request URL is supplied by the caller.
    @GET
    fun getSubList(
        @HeaderMap headers: MutableMap<String, String>,
        @Url apiUrl: String
    ): Single<Response<JsonObject>>

    @GET("api/ns/customer/v4/userprofile/dashboard")
    fun getCustomerProfile(
        @HeaderMap headers: MutableMap<String, String>,
    ): Single<Response<JsonObject>>

    @GET("api/ns/customer/v2/barcode/list")
    fun getBarcodeList(
        @HeaderMap headers: MutableMap<String, String>,
    ): Single<Response<JsonObject>>

    @GET("api/ns/customer/v3/barcode")
    fun getCardDetailsApiCall(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Unlike the map-based calls, this one takes the Authorization value as a single string. Extra
     * headers such as LANGUAGE cannot be added without changing the signature.
     */
    @POST("api/ns/coupon/v2/bannerCouponDetail")
    fun getBannerCouponDetailApiCall(
        @Header("Authorization") token: String,
        @Body param: CustomerCoupon
    ): Single<Response<JsonObject>>

    @POST("api/ns/coupon/v5/couponDetail")
    fun getCouponDetailApiCall(
        @Header("Authorization") token: String,
        @Body param: CustomerCoupon
    ): Single<Response<JsonObject>>

    /**
     * Takes a header map so the caller can send LANGUAGE and COUNTRY_CODE next to Authorization.
     * The CouponCategory is posted as the JSON body.
     */
    @POST("api/ns/coupon/v7/get")
    fun getCouponList(
        @HeaderMap headers: MutableMap<String, String>,
        @Body customerModel: CouponCategory
    ): Single<Response<JsonObject>>

    @GET("api/ns/coupon/v4/voucherList")
    fun getVoucherList(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    @GET("api/ns/coupon/v6/accessCouponList")
    fun getMyPassesList(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/ns/coupon/v2/dine/couponList")
    fun getDineList(
        @HeaderMap headers: MutableMap<String, String>,
        @Body param: FilterCollection
    ): Single<Response<JsonObject>>

    @GET("api/ns/customer/v4/profileDetails")
    fun getProfileList(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/ns/campaign/v1/notificationStatus")
    fun setStatus(
        @HeaderMap headers: MutableMap<String, String>,
        @Body param: ContentRef
    ): Single<Response<JsonObject>>

    @GET("api/ns/banner/v2/bannerList")
    fun getBannerList(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>


    /**
     * The Dine category is fixed in the path, so any other filter category would need its own
     * endpoint method.
     */
    @GET("api/ns/coupon/v1/getMasterFilter/Dine")
    fun getMasterList(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root. Any path segment in
     * the base URL is dropped, unlike for the paths written without it.
     */
    @POST("/api/ns/coupon/v3/voucherDetail")
    fun getVoucherDetails(
        @HeaderMap headers: MutableMap<String, String>,
        @Body param: Coupon
    ): Single<Response<JsonObject>>

    @POST("api/ns/coupon/v4/redeemBannerCoupon")
    fun getRedeemBannerCouponApiCall(
        @Header("Authorization") token: String,
        @Body param: CustomerCoupon
    ): Single<Response<JsonObject>>

    @GET("api/ns/customer/v1/getDashBoardImages")
    fun getBannerCoupon(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * As with getVoucherDetails, the leading slash resolves this path from the host root rather
     * than under the base URL's path.
     */
    @POST("/api/ns/coupon/v3/redeem/coupon")
    fun getRedeemCouponApiCall(
        @Header("Authorization") token: String,
        @Body param: CustomerCoupon
    ): Single<Response<JsonObject>>

    /**
     * Also rooted at the host by its leading slash. The CouponCustomer body arrives already built
     * by the caller, with its id decrypted.
     */
    @POST("/api/ns/customer/nonmember/v5/couponBaseCourse")
    fun getNonMemberCouponBasedAvailability(
        @HeaderMap headers: MutableMap<String, String>,
        @Body param: CouponCustomer
    ): Single<Response<JsonObject>>
}
