/*
 * Retrofit declarations for the customer profile, OTP, country, car-plate, referral, card and
 * membership-renewal endpoints. Every call takes its headers as a map from the caller and returns
 * the HTTP Response around a raw Gson JsonObject inside a Single. Status checks and parsing of the
 * JSON are left to whoever subscribes. Request bodies are serialized by the converter the Retrofit
 * instance is built with, and the relative paths resolve against its base URL.
 */
package com.welriza.viya.profile.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.profile.data.model.request.CarPlateBatchRequest
import com.welriza.viya.profile.data.model.request.CardIdRequest
import com.welriza.viya.profile.data.model.request.ChangeCategoryReq
import com.welriza.viya.profile.data.model.request.ContactInfo
import com.welriza.viya.profile.data.model.request.OtpRequest
import com.welriza.viya.profile.data.model.request.ProfileUpdateRequest
import com.welriza.viya.profile.data.model.request.RequestDataReq
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ProfileRemoteApi {

    /**
     * Takes only headers; the session token in them identifies the customer.
     */
    @GET("api/ns/customer/v5/view")
    fun getCustomerProfile(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

    @POST("api/ns/customer/sec/v3/otp/send")
    fun sendOtpSecure(
        @HeaderMap headers: Map<String, String>, @Body contact: ContactInfo?,
    ): Single<Response<JsonObject>>

    /**
     * ProfileRemoteDataSource.sendOtp picks this endpoint instead of otp/send when its
     * mobile-update flag is true.
     */
    @POST("api/ns/customer/sec/v4/otp/editProfile")
    fun sendMobileNumUpdationOtpSecure(
        @HeaderMap headers: Map<String, String>, @Body contact: ContactInfo?,
    ): Single<Response<JsonObject>>

    @POST("api/ns/customer/v5/update")
    fun updateCustomerProfile(
        @HeaderMap headers: Map<String, String>,
        @Body profileUpdate: ProfileUpdateRequest?
    ): Single<Response<JsonObject>>

    @Multipart
    @POST("api/ns/customer/v2/profileImage")
    fun uploadImage(
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part
    ): Single<Response<JsonObject>>

    /**
     * ProfileRemoteDataSource sends here only when the OTP request's contact type is exactly
     * "Email".
     */
    @POST("api/ns/customer/sec/v3/otp/verify")
    fun verifyEmailOtp(
        @HeaderMap headers: Map<String, String>,
        @Body otpRequest: OtpRequest?
    ): Single<Response<JsonObject>>

    /**
     * Receives every other OTP verification, including a null request or contact type.
     */
    @POST("api/ns/customer/v2/profile/otp/verify")
    fun verifyPhoneNumOtp(
        @HeaderMap headers: Map<String, String>,
        @Body otpRequest: OtpRequest?
    ): Single<Response<JsonObject>>

    /**
     * The leading slash makes the path resolve from the host root, dropping any path segment of
     * the base URL, unlike the relative paths around it.
     */
    @GET("/api/ns/customer/v3/countries")
    fun getCountryNationality(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

    /**
     * Sends a batch request holding the member's car plates.
     */
    @POST("api/ns/customer/v1/memberCarPlate")
    fun memberCarPlate(
    @HeaderMap headers: Map<String, String>,
    @Body carPlateReq: CarPlateBatchRequest?
    ): Single<Response<JsonObject>>

    /**
     * The removal is a GET with no body.
     */
    @GET("api/ns/customer/v1/removeImage")
    fun removeImage(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

    @GET("api/ns/customer/v2/referralCode")
    fun getReferrals(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

    /**
     * Lives under the order path rather than the customer one, though it is declared here.
     */
    @POST("api/ns/order/v2/deleteCard")
    fun deleteCard(
        @HeaderMap headers: Map<String, String>,
        @Body deleteCardReq: CardIdRequest?
    ): Single<Response<JsonObject>>


    /**
     * The renewal endpoints from here on are reached through MembershipRenewalDataSource, whose
     * method names differ from these.
     */
    @GET("api/ns/member/renewal/v1/getStatus")
    fun getRenewalStatus(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

    @GET("api/ns/master/cancelReason/v1/reasonList")
    fun getCancellationReasonList(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

    @GET("api/ns/member/renewal/v1/getUpcomingContract")
    fun getUpcomingContract(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

    @GET("api/ns/member/renewal/v1/getRenewalDetails")
    fun getRenewalContractDetails(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

    @GET("api/ns/member/renewal/v1/getCurrentContract")
    fun getRenewalContract(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

    /**
     * Renewal request bodies are non-null Kotlin types, unlike the nullable profile bodies above,
     * so Kotlin callers cannot pass null.
     */
    @POST("api/ns/order/v1/member/renewal/addTransaction")
    fun renewAddTransaction(
        @HeaderMap headers: Map<String, String>,
        @Body requestData: RequestDataReq
    ): Single<Response<JsonObject>>

    @POST("api/ns/member/renewal/v1/updateCard")
    fun renewUpdateCard(
        @HeaderMap headers: Map<String, String>,
        @Body requestData: RequestDataReq
    ): Single<Response<JsonObject>>

    /**
     * Takes the same ChangeCategoryReq body as changeMembershipCategory below.
     */
    @POST("api/ns/member/renewal/v1/membershipDiscontinue")
    fun discontinueMembership(
        @HeaderMap headers: Map<String, String>,
        @Body requestData: ChangeCategoryReq
    ): Single<Response<JsonObject>>

    @POST("api/ns/member/renewal/v1/changeCategory")
    fun changeMembershipCategory(
        @HeaderMap headers: Map<String, String>,
        @Body requestData: ChangeCategoryReq
    ): Single<Response<JsonObject>>

    @POST("api/ns/member/renewal/v1/pay")
    fun renewPay(
        @HeaderMap headers: Map<String, String>,
        @Body requestData: RequestDataReq
    ): Single<Response<JsonObject>>

}
