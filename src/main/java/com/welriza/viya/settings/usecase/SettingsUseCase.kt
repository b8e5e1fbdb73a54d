/*
 * Runs the settings network calls and turns each HTTP reply into a Resource tagged with a
 * ResultStatus. The three request methods take a Single from SettingsRepo.SettingsRemoteData and
 * map each emitted response through dispatchResponse, which branches on the status code. For a
 * 200, the body is parsed with the injected Gson into the response class that the ResultStatus
 * selects. For a 400, the error body is parsed for a description, and any other code falls back to
 * the default error string from app resources. Failures of the remote Single itself pass through
 * unchanged, because map runs only on successful emissions.
 */
package com.welriza.viya.settings.usecase

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.helpers.ErrorMessages
import com.welriza.viya.settings.data.repository.SettingsRepo
import com.welriza.viya.settings.request.GlobalSettingRequest
import com.welriza.viya.settings.request.SettingItemRequest
import com.welriza.viya.settings.response.GlobalSettingResponse
import com.welriza.viya.settings.response.OfferNotificationResponse
import com.welriza.viya.settings.response.UserSettingsResponse
import com.wasl.viya.app.R
import retrofit2.Response

class SettingsUseCase constructor(
    private var remoteData: SettingsRepo.SettingsRemoteData,
    private var gson: Gson
) : NetworkBase(), BaseUseCase {

    /**
     * Example: a 404 from updateGlobalSetting falls to the else branch and yields Resource.fail
     * with the default error and GLOBAL_SETTING.
     */
    private fun dispatchResponse(
        response: Response<JsonObject>,
        resultStatus: ResultStatus
    ): Resource {
        return when (response.code()) {
            200 -> {
                parseSuccessResponse(response, resultStatus)
            }
            400 -> {
                parseErrorResponse(response, resultStatus)
            }
            // A 401 yields Resource.authFail, and the body is not read.
            401 -> {
                buildSuccessResult(resultStatus)
            }
            else -> {
                buildDefaultError(resultStatus)
            }
        }
    }

    /**
     * Produces Resource.authFail tagged with the given status and carries no message.
     */
    fun buildSuccessResult(apiTypestatus: ResultStatus): Resource {
        return Resource.authFail(apiTypestatus)
    }

    fun parseErrorResponse(response: Response<JsonObject>, status: ResultStatus): Resource {
        return try {
            // errorBody()!! throws when no error body exists, and any read or parse failure lands
            // in the catch below. A 400 therefore always yields some Resource rather than an
            // exception.
            val errorMessage = ErrorMessages.parseErrorDescription(
                ViyaApp.getAppContext().getString(R.string.default_error), response.errorBody()!!.string()
            )
            Resource.fail400(errorMessage, status)
        } catch (e: Exception) {
            // Logs the message when there is one and records the exception before falling back to
            // the default error string.
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
            Resource.fail(
                ViyaApp.getAppContext().resources.getString(R.string.default_error),
                status
            )
        }
    }

    fun parseSuccessResponse(response: Response<JsonObject>, status: ResultStatus): Resource {
        // Only USER_SETTINGS, GLOBAL_SETTING and OFFER_NOTIFICATION_SETTING have a matching
        // response class; any other status gets Resource.fail even on a 200.
        return when (status) {
            ResultStatus.USER_SETTINGS -> Resource.success(
                gson.fromJson(response.body(), UserSettingsResponse::class.java),
                status
            )
            ResultStatus.GLOBAL_SETTING -> {
                Resource.success(
                    gson.fromJson(response.body(), GlobalSettingResponse::class.java),
                    status
                )
            }
            ResultStatus.OFFER_NOTIFICATION_SETTING -> {
                Resource.success(
                    gson.fromJson(response.body(), OfferNotificationResponse::class.java),
                    status
                )
            }
            else -> {
                Resource.fail(
                    ViyaApp.getAppContext().resources.getString(R.string.default_error),
                    status
                )
            }
        }
    }


    fun buildDefaultError(status: ResultStatus): Resource {
        return Resource.fail(
            ViyaApp.getAppContext().getString(R.string.default_error),
            status
        )
    }

    /**
     * Tags the reply OFFER_NOTIFICATION_SETTING, so a 200 body is read as
     * OfferNotificationResponse; an exception thrown inside map, such as a Gson parse error,
     * becomes an error of the returned Single.
     */
    fun updateOfferNotificationSetting(request: SettingItemRequest): io.reactivex.Single<Resource> {
        return remoteData.updateOfferNotification(request)
            .map { response ->
                dispatchResponse(
                    response,
                    ResultStatus.OFFER_NOTIFICATION_SETTING
                )
            }
    }

    /**
     * Follows the same flow tagged GLOBAL_SETTING, so a 200 body is parsed into
     * GlobalSettingResponse.
     */
    fun updateGlobalSetting(request: GlobalSettingRequest): io.reactivex.Single<Resource> {
        return remoteData.updateGlobalSettings(request)
            .map { response ->
                dispatchResponse(
                    response,
                    ResultStatus.GLOBAL_SETTING
                )
            }
    }

    /**
     * Delegates to NetworkChecker; none of the request methods here calls it first, so callers
     * decide whether to check before a request.
     */
    fun isNetworkAvailable(): io.reactivex.Single<Boolean> {
        return NetworkChecker.isNetworkAvailable()
    }

    /**
     * Fetches the user's settings; a 200 body becomes a UserSettingsResponse that includes its
     * notification list.
     */
    fun fetchUserSettings(): io.reactivex.Single<Resource> {
        return remoteData.getUserSettings()
            .map { response ->
                dispatchResponse(
                    response,
                    ResultStatus.USER_SETTINGS
                )
            }
    }

}
