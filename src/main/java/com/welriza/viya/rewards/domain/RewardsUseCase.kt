/*
 * Fetches the user's rewards statement through RewardsRemoteData and maps the HTTP response to a
 * Resource tagged with a ResultStatus. Each read of rewards builds a new Single. mapResponse then
 * routes the response by status code to parseResponse, emptyResult, parseErrorBody or
 * defaultError. observeConnectivity is a separate check of network availability.
 */
package com.welriza.viya.rewards.domain

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.loyalty.model.LoyaltyStatement
import com.welriza.viya.rewards.data.repository.RewardsRepo
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R
import io.reactivex.Single
import retrofit2.Response
import java.net.HttpURLConnection

class RewardsUseCase(
    private val remoteData: RewardsRepo.RewardsRemoteData, private val gson: Gson
) : NetworkBase(), BaseUseCase {

    fun observeConnectivity() = NetworkChecker.isNetworkAvailable()

    /**
     * Each read of this property calls fetchRewards() again, and each response is mapped with
     * USER_REWARDS.
     */
    val rewards: Single<Resource>
        get() = remoteData.fetchRewards().map { response ->
            mapResponse(response, ResultStatus.USER_REWARDS)
        }

    private fun mapResponse(response: Response<JsonObject>, status: ResultStatus): Resource {
        // A 200 parses the body and a 401 gives authFail. A 400 reads the error body. Any other
        // code, including -1, gives the default_error message.
        return when (response.code()) {
            HttpURLConnection.HTTP_OK -> return parseResponse(response, status)
            HttpURLConnection.HTTP_UNAUTHORIZED -> emptyResult(status)
            HttpURLConnection.HTTP_BAD_REQUEST -> parseErrorBody(response, status)
            -1 -> defaultError(status)
            else -> defaultError(status)
        }
    }

    /**
     * Only USER_REWARDS is deserialized, into a LoyaltyStatement. Any other status fails with
     * default_error, so a new status must be handled here before it can succeed.
     */
    fun parseResponse(response: Response<JsonObject>, status: ResultStatus): Resource {
        return when (status) {
            ResultStatus.USER_REWARDS -> {
                // Gson returns null for a null JsonElement, so an empty 200 body gives a success
                // wrapping null.
                val res = gson.fromJson(response.body(), LoyaltyStatement::class.java)
                Resource.FACTORY.success(res, status)
            }

            else -> {
                Resource.FACTORY.fail(
                    ViyaApp.getAppContext().resources.getString(R.string.default_error), status
                )
            }
        }

    }

    /**
     * A 401 response maps to authFail, which carries only the status and no message.
     */
    fun emptyResult(apiTypestatus: ResultStatus): Resource {
        return Resource.FACTORY.authFail(apiTypestatus)
    }

    fun defaultError(status: ResultStatus): Resource {
        return Resource.FACTORY.fail(
            ViyaApp.getAppContext().getString(R.string.default_error), status
        )
    }

    fun parseErrorBody(response: Response<JsonObject>, status: ResultStatus): Resource {
        return try {
            // If there is no error body, !! throws. That error, and any failure while reading or
            // parsing, is caught below and turned into the default_error failure.
            val errorBody = response.errorBody()!!.string()
            val errorMessage = ErrorMessages.parseErrorDescription(
                ViyaApp.getAppContext().getString(R.string.default_error), errorBody
            )
            Resource.FACTORY.fail400(errorMessage, status)
        } catch (e: Exception) {
            e.message?.let { message -> AnalyticsLogger.log(message) }
            AnalyticsLogger.recordException(e)
            Resource.FACTORY.fail(
                ViyaApp.getAppContext().resources.getString(R.string.default_error), status
            )
        }
    }


}
