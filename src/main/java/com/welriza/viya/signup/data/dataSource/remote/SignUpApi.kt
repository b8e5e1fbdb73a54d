/*
 * Declares the Retrofit endpoints used during sign-up and login: number verification, OTP verify,
 * resend and forgot, setting and resetting the PIN, terms and conditions, the app version check
 * and login verification. Every call is a POST with a caller-supplied header map and a typed body.
 * Each emits one raw response with a JSON body.
 */
package com.welriza.viya.signup.data.dataSource.remote

import com.google.gson.JsonObject
import com.welriza.viya.booking.model.CouponRequest
import com.welriza.viya.model.request.AppVersionRequest
import com.welriza.viya.model.request.ChangePinRequest
import com.welriza.viya.model.request.DevicePinRequest
import com.welriza.viya.model.request.MobileNumberRequest
import com.welriza.viya.model.request.OtpReferenceRequest
import com.welriza.viya.model.request.ReferenceIdRequest
import com.welriza.viya.model.request.ReferralRequest
import com.welriza.viya.model.request.VerifyOtpRequest

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface SignUpApi {
    @POST("api/ns/customer/v4/verification")
    fun numberVerify(
        @HeaderMap headers: Map<String, String>,
        @Body request: MobileNumberRequest
    ): Single<Response<JsonObject>>

    /**
     * This path is also used by forgotOtpVerfy. The two differ only in body type:
     * OtpReferenceRequest here and VerifyOtpRequest there.
     */
    @POST("api/ns/customer/otp/v2/verify")
     fun otpVerify(
        @HeaderMap headers: Map<String, String>,
        @Body request: OtpReferenceRequest
    ): Single<Response<JsonObject>>

    /**
     * This takes the same ReferenceIdRequest body as forgotOtpResend, but posts to the resend path
     * instead of the forgot path.
     */
    @POST("api/ns/customer/otp/v2/resend")
    fun resendOtp(
        @HeaderMap headers: Map<String, String>,
        @Body request: ReferenceIdRequest
    ): Single<Response<JsonObject>>

    @POST("api/ns/customer/v3/setpin")
    fun setPin(
        @HeaderMap headers: Map<String, String>,
        @Body request: ReferralRequest
    ): Single<Response<JsonObject>>

    /**
     * Unlike the others, this path starts with "/". Retrofit then resolves it from the host root,
     * so any path segment in the base URL is dropped. For example, a base URL ending in "/x/"
     * still yields "/api/ns/customer/v2/termsAndConditions" on that host.
     */
    @POST("/api/ns/customer/v2/termsAndConditions")
    fun termCondition(
        @HeaderMap headers: Map<String, String>,
        @Body request: CouponRequest
    ): Single<Response<JsonObject>>

    @POST("api/ns/customer/v1/appVersion")
    fun versionCheck(
        @HeaderMap headers: Map<String, String>,
        @Body request: AppVersionRequest
    ): Single<Response<JsonObject>>

    @POST("api/ns/customer/v2/resetpin")
    fun resetPassword(
        @HeaderMap headers: Map<String, String>,
        @Body request: ChangePinRequest
    ): Single<Response<JsonObject>>

    @POST("api/ns/customer/v1/verify/login")
    fun verifyLogin(
        @HeaderMap headers: Map<String, String>,
        @Body request: DevicePinRequest
    ): Single<Response<JsonObject>>

    /**
     * The body type differs from otpVerify even though both post to the same path.
     */
    @POST("api/ns/customer/otp/v2/verify")
    fun forgotOtpVerfy(
        @HeaderMap headers: Map<String, String>,
        @Body request: VerifyOtpRequest
    ): Single<Response<JsonObject>>

    @POST("api/ns/customer/otp/v2/forgot")
    fun forgotOtpResend(
        @HeaderMap headers: Map<String, String>,
        @Body request: ReferenceIdRequest
    ): Single<Response<JsonObject>>
}
