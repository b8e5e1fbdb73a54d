/*
 * Fulfils the sign-up remote-data contract by forwarding each repository call to one SignUpApi
 * endpoint. Each call passes the request through unchanged with a new, empty header map, so none
 * of them sends an Authorization header. The method names do not match the endpoints they reach,
 * so the mapping is given per method.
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
import com.welriza.viya.signup.data.repository.SignupRepo

import io.reactivex.Single

import retrofit2.Response

class SignUpRemoteDataSource (private val signUpApi: SignUpApi) :
    SignupRepo.SignupRemoteData {
    /**
     * This sends the MobileNumberRequest to the number verification endpoint.
     */
    override fun postSocialLogin(request: MobileNumberRequest):
            Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        return signUpApi.numberVerify(headers, request)
    }

    /**
     * This posts a DevicePinRequest to the login verification endpoint.
     */
    override fun postOtpVerification(request: DevicePinRequest):
            Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        return signUpApi.verifyLogin(headers, request)
    }

    /**
     * This posts an AppVersionRequest to the app version check endpoint.
     */
    override fun postPasswordUpdate(request: AppVersionRequest):
            Single<Response<JsonObject>> {

        val headers = HashMap<String, String>()
        return signUpApi.versionCheck(headers, request)
    }

    /**
     * This posts a ReferralRequest to the set-PIN endpoint.
     */
    override fun postProfileDetails(request: ReferralRequest):
            Single<Response<JsonObject>>
    {
        val headers = HashMap<String, String>()
        return signUpApi.setPin(headers, request)
    }

    /**
     * This posts a ReferenceIdRequest to the OTP "forgot" endpoint. postReferralStatus sends the
     * same body type but goes to the resend endpoint.
     */
    override fun postReferralCode(request: ReferenceIdRequest)
            : Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        return signUpApi.forgotOtpResend(headers, request)
    }

    override fun postReferralStatus(request: ReferenceIdRequest)
            : Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        return signUpApi.resendOtp(headers, request)
    }

    /**
     * This posts a CouponRequest to the terms-and-conditions endpoint, the only path resolved from
     * the host root.
     */
    override fun postSignupDetails(request: CouponRequest)
            : Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        return signUpApi.termCondition(headers, request)
    }

    /**
     * This posts an OtpReferenceRequest to the OTP verify endpoint.
     */
    override fun postMobileVerification(request: OtpReferenceRequest)
            : Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        return signUpApi.otpVerify(headers, request)
    }

    /**
     * This posts a ChangePinRequest to the reset-PIN endpoint.
     */
    override fun postEmailVerification(request: ChangePinRequest)
            : Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        return signUpApi.resetPassword(headers, request)
    }

}
