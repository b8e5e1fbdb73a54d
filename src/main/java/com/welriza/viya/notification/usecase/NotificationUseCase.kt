/*
 * Turns raw notification HTTP responses into Resource values that carry a ResultStatus tag.
 * getNotifications and setStatus each map the repository's Observable through mapResponse, with
 * their own status. mapResponse routes by HTTP code. parseResponse then picks the Gson model class
 * from that status, and parseErrorBody handles 400 bodies. parseResponse also knows the
 * user-settings and global-setting models, and returns the default error for any other status.
 */
package com.welriza.viya.notification.usecase

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.notification.model.NotificationList
import com.welriza.viya.content.model.ContentRef
import com.welriza.viya.notifications.data.repository.NotificationRepo
import com.welriza.viya.settings.response.GlobalSettingResponse
import com.welriza.viya.settings.response.UserSettingsResponse
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R
import io.reactivex.Observable
import java.net.HttpURLConnection
import retrofit2.Response

class NotificationUseCase(private val remoteData: NotificationRepo.NotificationRemoteData, private val gson: Gson) : NetworkBase(), BaseUseCase {

    // Picks the result handler for the HTTP status code of the response
    private fun mapResponse(response: Response<JsonObject>, status: ResultStatus): Resource {
        // Example: 200 becomes a parsed success, 400 a fail400 built from the error body, and 401
        // an authFail. Any other code, -1 included, becomes a generic failure with the default
        // error string.
        return when (response.code()) {
            -1 -> errorResult(status)
            HttpURLConnection.HTTP_OK -> parseResponse(response, status)
            HttpURLConnection.HTTP_BAD_REQUEST -> parseErrorBody(response, status)
            HttpURLConnection.HTTP_UNAUTHORIZED -> emptyResult(status)
            else -> errorResult(status)
        }
    }

    /**
     * The network call happens only when the returned Observable is subscribed. Each response is
     * mapped with NOTIFICATION_LIST.
     */
    fun getNotifications(): Observable<Resource> {
        return remoteData.getNotifications().map { response: Response<JsonObject> ->
            mapResponse(
                response, ResultStatus.NOTIFICATION_LIST
            )
        }
    }

    fun checkConnection(): io.reactivex.Single<Boolean> {
        return NetworkChecker.isNetworkAvailable()
    }

    fun parseResponse(response: Response<JsonObject>, status: ResultStatus): Resource {
        // The status alone decides the target class. For example, NOTIFICATION_STATUS deserializes
        // into NotificationResponse, even if the body is shaped otherwise.
        if (status == ResultStatus.NOTIFICATION_LIST) {
            val apiResponse = gson.fromJson(response.body(), NotificationList::class.java)
            return Resource.success(apiResponse, status)

        } else if (status == ResultStatus.NOTIFICATION_STATUS) {
            val apiResponse = gson.fromJson(response.body(), NotificationResponse::class.java)
            return Resource.success(apiResponse, status)

        } else if (status == ResultStatus.USER_SETTINGS) {
            val apiResponse = gson.fromJson(response.body(), UserSettingsResponse::class.java)
            return Resource.success(apiResponse, status)

        } else if (status == ResultStatus.GLOBAL_SETTING) {
            val apiResponse = gson.fromJson(response.body(), GlobalSettingResponse::class.java)
            return Resource.success(apiResponse, status)

        } else

            return Resource.fail(ViyaApp.getAppContext().resources.getString(R.string.default_error), status)

    }

    /**
     * Used for 401 responses. It carries no data, only an auth-failure Resource tagged with the
     * status.
     */
    fun emptyResult(apiTypestatus: ResultStatus): Resource {
        return Resource.authFail(apiTypestatus)
    }

    fun errorResult(status: ResultStatus): Resource {
        return Resource.fail(ViyaApp.getAppContext().getString(R.string.default_error), status)
    }

    fun parseErrorBody(
        response: Response<JsonObject>, status: ResultStatus
    ): Resource {
        return try {
            // A missing error body throws here through !!. The catch block then turns it into the
            // generic failure.
            val errorBody = response.errorBody()!!.string()
            // The default error string is passed in together with the raw body, and the parsed
            // description is wrapped as a 400 failure.
            Resource.fail400(
                ErrorMessages.parseErrorDescription(
                    ViyaApp.getAppContext().getString(R.string.default_error),
                    errorBody
                ), status
            )
        } catch (ex: Exception) {
            // Failures are logged and recorded before a plain default-error Resource is returned,
            // so the caller never sees the exception.
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            return Resource.fail(
                ViyaApp.getAppContext().resources.getString(R.string.default_error), status
            )

        }
    }

    /**
     * Sends the ContentRef to the notification-status endpoint. The reply is mapped with
     * NOTIFICATION_STATUS, so a 200 deserializes into NotificationResponse.
     */
    fun setStatus(request: ContentRef): Observable<Resource> {
        return remoteData.setNotificationStatus(request).map { response: Response<JsonObject> ->
            mapResponse(
                response, ResultStatus.NOTIFICATION_STATUS
            )
        }
    }


}
