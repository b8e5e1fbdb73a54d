/*
 * Turns remote calls into Single streams of Resource. Each public call gets a Response<JsonObject>
 * from MoreRepo.MoreRemoteData and maps it through parseResponse, which picks a handler by HTTP
 * code. A 200 body is parsed by Gson into a model chosen by the ResultStatus; a 400 error body
 * becomes a fail400 message; a 401 becomes an auth failure; any other code becomes the default
 * error string. The ResultStatus passed in tags each Resource so that subscribers can tell results
 * apart.
 */
package com.welriza.viya.usecase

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
import com.welriza.viya.model.auth.DeviceToken
import com.welriza.viya.model.auth.Pin
import com.welriza.viya.model.content.AboutUsResponse
import com.welriza.viya.model.content.EnquiryListResponse
import com.welriza.viya.model.request.ChangePinRequest
import com.welriza.viya.more.data.repository.MoreRepo
import com.welriza.viya.net.model.NotificationResponse
import com.wasl.viya.app.R
import io.reactivex.Single
import retrofit2.Response

class MoreUseCase(
    private val remoteData: MoreRepo.MoreRemoteData,
    private val gson: Gson
) :
    NetworkBase(), BaseUseCase {
    fun changePin(request: ChangePinRequest): Single<Resource> {
        return remoteData.changePin(request)!!.map { parseResponse(it, ResultStatus.CHANGE_PIN) }
    }

     fun logout(request: DeviceToken): Single<Resource> {
        return remoteData.logout(request)!!
            .map { parseResponse(it, ResultStatus.USER_LOGOUT) }
    }



     fun verifyPin(request: Pin): Single<Resource> {
        return remoteData.verifyPin(request)!!
            .map { parseResponse(it, ResultStatus.VERIFY_PIN) }
    }

    fun fetchAboutUs(): Single<Resource> {
        return remoteData.aboutUs()!!
            .map { parseResponse(it, ResultStatus.ABOUT_US) }
    }

    fun parseStatusResponse(response: Response<JsonObject>, status: ResultStatus): Resource? {

        // The status, not the body, decides the model: logout, change PIN and verify PIN all share
        // NotificationResponse, so a 200 for VERIFY_PIN yields
        // Resource.success(NotificationResponse, VERIFY_PIN).
        when(status){
            ResultStatus.USER_LOGOUT ,ResultStatus.CHANGE_PIN ,ResultStatus.VERIFY_PIN-> {
                val responseObj = gson.fromJson(response.body(), NotificationResponse::class.java)
                return Resource.success(responseObj, status)
            }
            ResultStatus.ABOUT_US -> {
                val responseObj = gson.fromJson(response.body(), AboutUsResponse::class.java)
                return Resource.success(responseObj, status)
            }
            ResultStatus.CATEGORY_LIST -> {
                val responseObj = gson.fromJson(response.body(), EnquiryListResponse::class.java)
                return Resource.success(responseObj, status)
            }
            else ->{

            }
        }
        // A status without a branch above reaches this line and returns null, with no Resource
        // built.
        return null
    }

    fun failureResult(apiTypestatus: ResultStatus): Resource? {
        return Resource.authFail(apiTypestatus)
    }

    fun defaultError(status: ResultStatus): Resource? {
        return Resource.fail(ViyaApp.getAppContext().getString(R.string.default_error), status)
    }

    fun parseErrorBody(response: Response<JsonObject>, status: ResultStatus): Resource? {
        return try {
            // Both errorBody()!! and string() can throw; any exception goes to the catch below, so
            // a missing or unreadable body still yields a default fail Resource.
            val errorBody = response.errorBody()!!.string()
            // ErrorMessages.parseErrorDescription receives the default error string together with
            // the raw error body.
            val errorMessage = ErrorMessages.parseErrorDescription(
                ViyaApp.getAppContext().getString(R.string.default_error),
                errorBody
            )
            Resource.fail400(errorMessage, status)
        } catch (e: Exception) {
            // Before falling back, this logs the exception message when there is one, then records
            // the exception itself with AnalyticsLogger.
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
            Resource.fail(
                ViyaApp.getAppContext().resources.getString(R.string.default_error),
                status
            )
        }
    }

    private fun parseResponse(
        response: Response<JsonObject>,
        status: ResultStatus
    ): Resource? {
        // For example, code 401 calls failureResult, which gives Resource.authFail(status), while
        // codes 500 and -1 both end in defaultError.
        return when (response.code()) {
            -1 -> defaultError(status)
            400 -> parseErrorBody(response, status)
            401 -> failureResult(status)
            200 -> parseStatusResponse(
                response,
                status
            )
            else -> defaultError(status)
        }

    }

     /**
      * Exposes the availability check from NetworkChecker so that callers can test connectivity
      * before starting a request.
      */
     fun isConnected(): Single<Boolean> {
        return NetworkChecker.isNetworkAvailable()
    }
}
