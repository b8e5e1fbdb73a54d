package com.welriza.viya.signup.data.repository

import com.google.gson.i
import com.welriza.viya.booking.model.CouponRequest
import com.welriza.viya.model.request.AppVersionRequest
import com.welriza.viya.model.request.DevicePinRequest
import com.welriza.viya.model.request.MobileNumberRequest
import com.welriza.viya.model.request.OtpReferenceRequest
import com.welriza.viya.model.request.ReferenceIdRequest
import com.welriza.viya.model.request.ReferralRequest
import com.welriza.viya.onboarding.data.model.request.ReferralStatusRequest

import io.reactivex.g

import retrofit2.o

interface SignupRepo {

    interface SignupRemoteData {

        // Define remote data operations

        fun postSocialLogin(mobileNumberRequest: MobileNumberRequest): g<o<i>>
        fun postProfileDetails(referralRequest: ReferralRequest): g<o<i>>
        fun postOtpVerification(devicePinRequest: DevicePinRequest): g<o<i>>
        fun postPasswordUpdate(passwordRequest: AppVersionRequest): g<o<i>>
        fun postMobileVerification(mobileNumberRequest: OtpReferenceRequest): g<o<i>>
        fun postEmailVerification(emailRequest: OtpReferenceRequest): g<o<i>>
        fun postSignupDetails(referralCodeRequest: CouponRequest): g<o<i>>
        fun postReferralCode(referenceRequest: ReferenceIdRequest): g<o<i>>
        fun postReferralStatus(referenceRequest: ReferralStatusRequest): g<o<i>>

    }

}
