/*
 * Describes the access pass HTTP calls as a Retrofit interface that AccessPassRemoteDataSource
 * invokes. Every call is a POST: its request model is serialized as the JSON body, and the caller
 * passes a header map that supplies Authorization. Each call returns Single<Response<JsonObject>>,
 * so a non-2xx status still arrives as a success carrying the Response, while I/O failures reach
 * onError. Paths are relative and resolve against the base URL of the Retrofit instance.
 */
package com.welriza.viya.accesspass.data.datasource.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.model.coupon.CheckoutRequest
import com.welriza.viya.model.coupon.CouponOrder
import com.welriza.viya.model.coupon.CouponReference
import com.welriza.viya.model.coupon.CouponShare
import com.welriza.viya.model.coupon.CouponUserRequest
import com.welriza.viya.model.coupon.PaymentDetails
import com.welriza.viya.model.coupon.PhoneCoupons
import com.welriza.viya.model.coupon.SharedPassRequest
import com.welriza.viya.booking.model3.PointsRedemption
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AccessPassRemoteApi {

    @POST("api/ns/coupon/v5/couponDetail")
    fun couponDetails(
        @HeaderMap header: Map<String, String>,
        @Body couponRequest: CouponReference
    ): Single<Response<JsonObject>>


    @POST("api/ns/customer/tournament/v2/touranamentPointCheck")
    fun accessPassPointCheck(
        @HeaderMap header: Map<String, String>,
        @Body couponRequest: PointsRedemption?
    ): Single<Response<JsonObject>>



    @POST("api/ns/customer/accessCoupon/v5/couponCheckIn")
    fun checkInService(
        @HeaderMap header: Map<String, String>,
        @Body checkin: CouponUserRequest
    ): Single<Response<JsonObject>>


    /**
     * The nullable body follows the same null rule as accessPassPointCheck.
     */
    @POST("api/ns/pgintegration/v6/coupon/purchase/pay")
    fun couponPurchasePay(
        @HeaderMap header: Map<String, String>,
        @Body paymentRequest: PaymentDetails?
    ): Single<Response<JsonObject>>

    @POST("api/ns/order/v5/coupon/transaction/add")
    fun addTransaction(
        @HeaderMap header: Map<String, String>,
        @Body paymentRequest: CouponOrder?
    ): Single<Response<JsonObject>>

    @POST("api/ns/customer/accessCoupon/v3/confirm/sharePass")
    fun confirmSharePass(
        @HeaderMap header: Map<String, String>,
        @Body paymentRequest: CouponShare
    ): Single<Response<JsonObject>>

    @POST("api/ns/coupon/v4/complementaryDetails")
    fun complimentaryDetails(
        @HeaderMap header: Map<String, String>,
        @Body passRequest: CouponReference
    ): Single<Response<JsonObject>>


    @POST("api/ns/customer/accessCoupon/v3/PassAcceptOrReject")
    fun passAcceptOrReject(
        @HeaderMap header: Map<String, String>,
        @Body passRequest: SharedPassRequest
    ): Single<Response<JsonObject>>

    @POST("api/ns/customer/v3/validate/registeredNumber")
    fun registeredNumber(
        @HeaderMap header: Map<String, String>,
        @Body passRequest: PhoneCoupons
    ): Single<Response<JsonObject>>

    /**
     * The nullable body follows the same null rule as accessPassPointCheck.
     */
    @POST("api/ns/customer/accessCoupon/v2/checkOut")
    fun checkoutService(
        @HeaderMap header: Map<String, String>,
        @Body checkout: CheckoutRequest?
    ): Single<Response<JsonObject>>

}
