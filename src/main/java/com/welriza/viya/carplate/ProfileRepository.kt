/*
 * Turns each remote profile call into a Single that emits a Resource tagged with a ResultStatus.
 * Each public call method asks ProfileRemoteData for one endpoint and maps the reply through
 * mapResponse, which branches on the HTTP code. On 200, parseResponse lets the status alone choose
 * the Gson target class. The error paths build fail, fail400 or authFail resources, with the
 * default_error string as the fallback text. The only state held is the injected remote source and
 * the Gson instance.
 */
package com.welriza.viya.carplate

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.booking.entity.ImageRecord
import com.welriza.viya.booking.entity.ProfileResponse
import com.welriza.viya.booking.entity.RegionInfo
import com.welriza.viya.booking.entity.TimedNotice
import com.welriza.viya.booking.entity.TokenResponse
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.booking.entity.ReferralResponse
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.helpers.ErrorMessages
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.profile.data.model.request.CardIdRequest
import com.welriza.viya.profile.data.model.request.CarPlateBatchRequest
import com.welriza.viya.profile.data.model.request.ContactInfo
import com.welriza.viya.profile.data.model.request.OtpRequest
import com.welriza.viya.profile.data.model.request.ProfileUpdateRequest
import com.welriza.viya.profile.data.repository.ProfileRepo
import com.wasl.viya.app.R
import io.reactivex.Single
import retrofit2.Response

/**
 * Every successful payload goes through this one gson, so a change to its configuration changes
 * how every entity below is read.
 */
class ProfileRepository(
    private val remoteData: ProfileRepo.ProfileRemoteData, private val gson: Gson
) : NetworkBase(), BaseUseCase {


    // 200: parse the body, 400: read the error body, 401: auth failure, anything else: generic error
    private fun mapResponse(response: Response<JsonObject>, status: ResultStatus): Resource? {
        // Only the exact code is checked, not isSuccessful. A 201 or 204 reply therefore falls to
        // createDefaultError and is reported as a failure. The result is nullable because
        // parseResponse can return null.
        return when (response.code()) {
            200 -> parseResponse(response, status)
            400 -> createErrorResult(response, status)
            // A 401 carries no message, and its error body is never read.
            401 -> createStatusResult(status)
            else -> createDefaultError(status)
        }
    }

    fun isOnline(): Single<Boolean> {
        // The request methods below do not call this themselves, so the connectivity check is up
        // to the caller.
        return NetworkChecker.isNetworkAvailable()
    }

    fun updateCarPlate(request: CarPlateBatchRequest?): Single<Resource?> {

        // The !! runs when updateCarPlate is called, before any Single exists. A null from
        // remoteData therefore throws straight to the caller rather than through onError. The
        // mapping runs only when the Single emits; for example, a 400 reply becomes fail400 under
        // MEMBER_CAR_PLATE.
        return remoteData.updateCarPlates(request)!!.map { response ->
            mapResponse(response, ResultStatus.MEMBER_CAR_PLATE)
        }

    }


    fun verifyOtp(request: OtpRequest?): Single<Resource?> {
        return remoteData.verifyOtp(request)!!.map { response ->
            mapResponse(response, ResultStatus.OTP_VERIFY)
        }
    }

    fun sendOtp(contactInfo: ContactInfo?, isResend: Boolean): Single<Resource?> {
        // isResend only reaches the remote call. A first send and a resend both map under
        // RESEND_OTP and parse as NotificationResponse.
        return remoteData.sendOtp(contactInfo, isResend)!!.map { response ->
            mapResponse(response, ResultStatus.RESEND_OTP)
        }

    }

    fun updateProfile(request: ProfileUpdateRequest?): Single<Resource?> {
        return remoteData.updateProfile(request)!!.map { response ->
            mapResponse(response, ResultStatus.UPDATE_PROFILE_API)
        }
    }

    fun fetchProfile(): Single<Resource?> {
        return remoteData.fetchProfile()!!.map { response ->
            mapResponse(response, ResultStatus.VIEW_PROFILE_API)
        }
    }

    fun uploadProfileImage(imageBytes: ByteArray): Single<Resource?> {
        // The bytes go to the remote source unchanged; no size or format check is made here.
        return remoteData.uploadProfileImage(imageBytes)!!.map { response ->
            mapResponse(response, ResultStatus.UPLOAD_PROFILE_IMAGE)
        }
    }

    fun getCountryNationality(): Single<Resource?> {
        // The fetchCountries response is parsed as RegionInfo through COUNTRY_NATIONALITY.
        return remoteData.fetchCountries()!!.map { response ->
            mapResponse(response, ResultStatus.COUNTRY_NATIONALITY)
        }
    }

    fun deleteCard(cardNumberRequest: CardIdRequest?): Single<Resource?> {
        return remoteData.deleteCard(cardNumberRequest)!!.map { response ->
            mapResponse(response, ResultStatus.DELETE_CARD)
        }
    }

    fun shareReferral(): Single<Resource?> {
        // The fetchReferralCode response is mapped under SHARE_REFERRAL and parsed as
        // ReferralResponse. The status alone picks the parse type.
        return remoteData.fetchReferralCode()!!.map { jsonObjectResponse ->
            mapResponse(jsonObjectResponse, ResultStatus.SHARE_REFERRAL)
        }
    }

    fun removeProfileImage(): Single<Resource?> {
        // The removeProfileImage response is mapped under REMOVE_IMAGE and parsed as
        // TokenResponse.
        return remoteData.removeProfileImage()!!.map { jsonObjectResponse ->
            mapResponse(jsonObjectResponse, ResultStatus.REMOVE_IMAGE)
        }
    }

    /**
     * Every status these methods pass has a branch, so their 200 replies never reach the null
     * branch. In RxJava 2, a null returned from map would end the Single with an error. Gson
     * returns null for a null JsonElement, so an empty 200 body yields success with a null
     * payload.
     */
    fun parseResponse(response: Response<JsonObject>, status: ResultStatus): Resource? {
        val res: Resource?
        res = when (status) {
            ResultStatus.VIEW_PROFILE_API -> {
                val hpResponse = gson.fromJson(response.body(), UserProfile::class.java)
                Resource.success(hpResponse, status)
            }

            ResultStatus.OTP_VERIFY -> {
                val tokenResponse = gson.fromJson(response.body(), ProfileResponse::class.java)
                Resource.success(tokenResponse, status)
            }

            // Both statuses share one branch and parse as NotificationResponse, the same type that
            // MEMBER_CAR_PLATE uses.
            ResultStatus.RESEND_OTP, ResultStatus.USER_LOGOUT -> {
                val hpResponse = gson.fromJson(response.body(), NotificationResponse::class.java)
                Resource.success(hpResponse, status)
            }

            // UPDATE_PROFILE_API and REMOVE_IMAGE both parse as TokenResponse.
            ResultStatus.UPDATE_PROFILE_API -> {
                val hpResponse = gson.fromJson(response.body(), TokenResponse::class.java)
                Resource.success(hpResponse, status)
            }

            ResultStatus.COUNTRY_NATIONALITY -> {
                val hpResponse = gson.fromJson(response.body(), RegionInfo::class.java)
                Resource.success(hpResponse, status)
            }

            ResultStatus.UPLOAD_PROFILE_IMAGE -> {
                val hpResponse = gson.fromJson(response.body(), ImageRecord::class.java)
                Resource.success(hpResponse, status)
            }

            ResultStatus.SHARE_REFERRAL -> {
                val hpResponse = gson.fromJson(response.body(), ReferralResponse::class.java)
                Resource.success(hpResponse, status)
            }

            ResultStatus.DELETE_CARD -> {
                val hpResponse = gson.fromJson(response.body(), TimedNotice::class.java)
                Resource.success(hpResponse, status)
            }

            ResultStatus.REMOVE_IMAGE -> {
                val hpResponse = gson.fromJson(response.body(), TokenResponse::class.java)
                Resource.success(hpResponse, status)
            }

            ResultStatus.MEMBER_CAR_PLATE -> {
                val hpResponse = gson.fromJson(response.body(), NotificationResponse::class.java)
                Resource.success(hpResponse, status)

            }

            else -> {
                // Any status without a branch lands here, and mapResponse passes the null on
                // unchanged.
                null
            }
        }

        return res
    }

    fun createStatusResult(apiTypestatus: ResultStatus): Resource {
        // The auth-failure resource carries only the status and no message.
        return Resource.authFail(apiTypestatus)
    }

    fun createDefaultError(status: ResultStatus): Resource {
        // The text is read through the application instance, so ViyaApp must already be
        // initialised.
        val errorMessage = ViyaApp.getInstance().getString(R.string.default_error)
        return Resource.fail(errorMessage, status)
    }

    fun createErrorResult(response: Response<JsonObject>, status: ResultStatus): Resource {
        return try {
            val error =
                response.errorBody()!!.string()
            // The default text is passed as the fallback for when no description can be taken from
            // the raw body.
            val message = ErrorMessages.parseErrorDescription(ViyaApp.getInstance().getString(R.string.default_error), error)
            Resource.fail400(message, status)
        } catch (e: Exception) {
            // The message is logged only when it is non-null, and the exception itself is recorded
            // either way.
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
            val errorMessage = ViyaApp.getInstance().resources.getString(R.string.default_error)
            // This path returns fail rather than fail400, so a caller can tell a parsed 400 from
            // one whose body could not be read.
            Resource.fail(errorMessage, status)
        }
    }

}
