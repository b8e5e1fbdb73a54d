/*
 * Runs the sign-up and PIN network calls and turns each HTTP reply into a Resource. Every public
 * call gets a Single from the injected remote data source, asserts it is non-null, and maps the
 * Response through handleResponse together with a ResultStatus tag. handleResponse routes by HTTP
 * code. On 200, parseResponse uses the tag to pick the model class that Gson builds from the JSON
 * body. A 400 goes to parseErrorResponse, a 401 becomes an auth failure, and any other code
 * becomes the default error message. The tag is passed unchanged into each Resource, so
 * subscribers can tell which call produced it.
 */
package com.welriza.viya.signup.usecase

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.booking.model.CouponRequest
import com.welriza.viya.booking.model2.CouponSummary
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.signup.data.repository.SignupRepo
import com.welriza.viya.model.request.AppVersionRequest
import com.welriza.viya.model.request.ChangePinRequest
import com.welriza.viya.model.request.DevicePinRequest
import com.welriza.viya.model.request.MobileNumberRequest
import com.welriza.viya.model.request.OtpReferenceRequest
import com.welriza.viya.model.request.ReferenceIdRequest
import com.welriza.viya.model.request.ReferralRequest
import com.welriza.viya.net.model.AppUpdateResponse
import com.welriza.viya.net.model.AuthTokenResponse
import com.welriza.viya.net.model.LoginResponse
import com.welriza.viya.net.model.MembershipInfo
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R
import io.reactivex.Single
import retrofit2.Response

/**
 * Keeps only the remote source and the Gson instance; no call state survives between requests.
 */
class SignupUseCase(
    private val signupRemoteData: SignupRepo.SignupRemoteData,
    private val gson: Gson
) :
    NetworkBase(), BaseUseCase {

    /**
     * Delegates to NetworkChecker so connectivity can be tested before starting any of the calls
     * below.
     */
    fun isNetworkAvailable(): Single<Boolean> {
        return NetworkChecker.isNetworkAvailable()
    }

    /**
     * The !! throws at once if the remote source returns null, before any Single exists, so that
     * failure reaches the caller as an exception, not as a Resource. The same holds for every call
     * below except getTermsCondition's null Response handling.
     */
    fun checkVersion(request: AppVersionRequest): Single<Resource> {
        return signupRemoteData.postPasswordUpdate(request)!!
            .map { response: Response<JsonObject> ->
                handleResponse(
                    response,
                    ResultStatus.VERSION_CHECK
                )
            }

    }
    /**
     * Tagged MOPBILE_VERIFY, so a 200 body is read as MembershipInfo.
     */
    fun getUser(request: MobileNumberRequest): Single<Resource> {
        return signupRemoteData.postSocialLogin(request)!!
            .map { response: Response<JsonObject> ->
                handleResponse(
                    response,
                    ResultStatus.MOPBILE_VERIFY
                )
            }

    }

    /**
     * Tagged OTP_VERIFY, so a 200 body is read as NotificationResponse.
     */
    fun verifyOtp(request: OtpReferenceRequest): Single<Resource> {
        return signupRemoteData.postMobileVerification(request)!!
            .map { response: Response<JsonObject> ->
                handleResponse(
                    response,
                    ResultStatus.OTP_VERIFY
                )
            }

    }

    /**
     * Tagged VERIFY_LOGIN_PIN, so a 200 body is read as AuthTokenResponse.
     */
    fun verifyLoginPin(request: DevicePinRequest): Single<Resource> {
        return signupRemoteData.postOtpVerification(request)!!
            .map { response: Response<JsonObject> ->
                handleResponse(
                    response,
                    ResultStatus.VERIFY_LOGIN_PIN
                )
            }

    }

    /**
     * Tagged RESEND_OTP, so a 200 body is read as NotificationResponse.
     */
    fun resendOtp(request: ReferenceIdRequest): Single<Resource> {
        return signupRemoteData.postReferralStatus(request)!!
            .map { response: Response<JsonObject> ->
                handleResponse(
                    response,
                    ResultStatus.RESEND_OTP
                )
            }

    }

    /**
     * RESET_PIN shares the LoginResponse branch with SET_PIN.
     */
    fun resetPin(request: ChangePinRequest): Single<Resource> {
        return signupRemoteData.postEmailVerification(request)!!
            .map { response: Response<JsonObject> ->
                handleResponse(
                    response,
                    ResultStatus.RESET_PIN
                )
            }

    }

    fun setPin(request: ReferralRequest): Single<Resource> {
        return signupRemoteData.postProfileDetails(request)!!.map { response: Response<JsonObject> ->
            handleResponse(
                response,
                ResultStatus.SET_PIN
            )
        }

    }

    /**
     * Tagged FORGOT_PIN_RESEND_OTP, so a 200 body is read as NotificationResponse.
     */
    fun resendForgotPinOtp(request: ReferenceIdRequest): Single<Resource> {
        return signupRemoteData.postReferralCode(request)!!
            .map { response: Response<JsonObject> ->
                handleResponse(
                    response,
                    ResultStatus.FORGOT_PIN_RESEND_OTP
                )
            }

    }

    /**
     * The only call here that checks for a null Response; a null one becomes the default
     * TERMS_CONDITION error without going through handleResponse.
     */
    fun getTermsCondition(request: CouponRequest): Single<Resource> {
        return signupRemoteData.postSignupDetails(request)!!
            .map { response: Response<JsonObject>? ->
                if (response != null) {
                    handleResponse(
                        response,
                        ResultStatus.TERMS_CONDITION
                    )
                } else {
                    buildDefaultError(ResultStatus.TERMS_CONDITION)
                }
            }

    }

    //MARK: - Common
    private fun handleResponse(
        response: Response<JsonObject>,
        apiTypesStatus: ResultStatus
    ): Resource {
        // Only these three codes get special handling; for example, 201, 204, 403 or 500 all fall
        // to the default error.
        return when (response.code()) {
            200 -> parseResponse(response, apiTypesStatus)
            400 -> parseErrorResponse(response, apiTypesStatus)
            401 -> buildStatusResponse(apiTypesStatus)
            else -> buildDefaultError(apiTypesStatus)
        }
    }

    /**
     * Any status without a branch below yields the default error even though the reply was 200.
     * Gson ignores JSON fields the chosen class lacks, but a type mismatch throws from fromJson
     * inside the map and reaches subscribers as an error.
     */
    fun parseResponse(
        response: Response<JsonObject>,
        status: ResultStatus
    ): Resource {
        when (status) {

            ResultStatus.MOPBILE_VERIFY -> {
                // Gson returns null for a null JsonObject, so an empty 200 body gives a success
                // whose data is null.
                val verifyNumber =
                    gson.fromJson(response.body(), MembershipInfo::class.java)
                return Resource.success(verifyNumber, status)
            }
            ResultStatus.OTP_VERIFY -> {
                val verifyOtp =
                    gson.fromJson(response.body(), NotificationResponse::class.java)
                return Resource.success(verifyOtp, status)
            }
            ResultStatus.RESEND_OTP -> {
                val resendOtp =
                    gson.fromJson(response.body(), NotificationResponse::class.java)
                return Resource.success(resendOtp, status)
            }

            ResultStatus.FORGOT_PIN_OTP_VERIFY -> {
                val forgetPinOtpVerify =
                    gson.fromJson(response.body(), NotificationResponse::class.java)
                return Resource.success(forgetPinOtpVerify, status)
            }
            ResultStatus.FORGOT_PIN_RESEND_OTP -> {
                val forgetPinResendOtp =
                    gson.fromJson(response.body(), NotificationResponse::class.java)
                return Resource.success(forgetPinResendOtp, status)
            }
            // Both PIN outcomes are read as LoginResponse.
            ResultStatus.SET_PIN, ResultStatus.RESET_PIN -> {
                val setPin =
                    gson.fromJson(response.body(), LoginResponse::class.java)
                return Resource.success(setPin, status)
            }
            ResultStatus.VERIFY_LOGIN_PIN -> {
                val verifyLoginPin =
                    gson.fromJson(response.body(), AuthTokenResponse::class.java)
                return Resource.success(verifyLoginPin, status)
            }
            ResultStatus.VERSION_CHECK -> {
                val updateResponse =
                    gson.fromJson(response.body(), AppUpdateResponse::class.java)
                return Resource.success(updateResponse, status)
            }
            ResultStatus.TERMS_CONDITION -> {
                val termsConditionResModel =
                    gson.fromJson(response.body(), CouponSummary::class.java)
                return Resource.success(termsConditionResModel, status)
            }
            else -> return buildDefaultError(status)
        }
    }


    /**
     * Maps a 401 reply to an auth failure without reading the body.
     */
    fun buildStatusResponse(apiTypestatus: ResultStatus): Resource {
        return Resource.authFail(apiTypestatus)
    }

    /**
     * Used for unhandled HTTP codes, statuses without a parse branch, and the null Response in
     * getTermsCondition.
     */
    fun buildDefaultError(status: ResultStatus): Resource {
        return Resource.fail(ViyaApp.getAppContext().getString(R.string.default_error), status)
    }

    /**
     * Produces a fail400 Resource carrying the message that ErrorMessages derives from the error
     * body, with the default error text passed in alongside it.
     */
    fun parseErrorResponse(
        response: Response<JsonObject>,
        status: ResultStatus
    ): Resource {
        try {
            // The error body is a one-shot stream, so it is read once into a string; a null
            // errorBody throws here and lands in the catch.
            val error = response.errorBody()!!.string()
            var message = ErrorMessages.parseErrorDescription(
                ViyaApp.getAppContext().getString(R.string.default_error),
                error
            )
            // A null message also throws here and is handled by the catch.
            return Resource.fail400(message!!, status)
        } catch (e: Exception) {
            // Logs the message when there is one, then records the exception itself.
            e.message?.let {
                AnalyticsLogger.log(
                    it
                )
            }
            AnalyticsLogger.recordException(e)
        }
        // Reached only after an exception, so a failed parse ends as a plain fail rather than
        // fail400.
        return Resource.fail(
            ViyaApp.getAppContext()
                .resources.getString(R.string.default_error), status
        )
    }

}
