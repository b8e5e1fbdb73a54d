/*
 * Declares the remote calls used by signup. Each of the nine operations takes one request model
 * and returns an RxJava Single that emits the Retrofit Response around a raw Gson JsonObject.
 * Callers therefore check the HTTP status and read the body fields themselves; no typed response
 * model is involved.
 */
package com.welriza.viya.signup.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.booking.model.CouponRequest
import com.welriza.viya.model.request.AppVersionRequest
import com.welriza.viya.model.request.ChangePinRequest
import com.welriza.viya.model.request.DevicePinRequest
import com.welriza.viya.model.request.MobileNumberRequest
import com.welriza.viya.model.request.OtpReferenceRequest
import com.welriza.viya.model.request.ReferenceIdRequest
import com.welriza.viya.model.request.ReferralRequest

import io.reactivex.Single

import retrofit2.Response

/**
 * The outer interface has no members of its own and only encloses SignupRemoteData.
 */
interface SignupRepo {

    /**
     * Implementations supply the network side; each method yields one Response per subscription
     * and reports transport errors through the Single's error path.
     */
    interface SignupRemoteData {

        // Define remote data operations

        fun postSocialLogin(mobileNumberRequest: MobileNumberRequest): Single<Response<JsonObject>>
        fun postProfileDetails(referralRequest: ReferralRequest): Single<Response<JsonObject>>
        fun postOtpVerification(devicePinRequest: DevicePinRequest): Single<Response<JsonObject>>
        fun postPasswordUpdate(passwordRequest: AppVersionRequest): Single<Response<JsonObject>>
        fun postMobileVerification(mobileNumberRequest: OtpReferenceRequest): Single<Response<JsonObject>>
        fun postEmailVerification(emailRequest: ChangePinRequest): Single<Response<JsonObject>>
        fun postSignupDetails(referralCodeRequest: CouponRequest): Single<Response<JsonObject>>
        /**
         * This call and postReferralStatus take the same request type, so only the chosen method
         * tells an implementation which operation is meant.
         */
        fun postReferralCode(referenceRequest: ReferenceIdRequest): Single<Response<JsonObject>>
        fun postReferralStatus(referenceRequest: ReferenceIdRequest): Single<Response<JsonObject>>

    }

}
