/*
 * Turns the repository's raw Retrofit responses for FAQ categories and category questions into
 * Resource values that the view layer switches on. Each public fetch maps its Single through
 * resolveResponse. That method picks a branch by HTTP status code and tags the result with the
 * request type, so a single observer can tell the two requests apart. Successful bodies are
 * converted with the injected Gson into the model class that matches the tag.
 */
package com.welriza.viya.faq.usecase

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.support.faq.model.request.FaqCategoryId
import com.welriza.viya.support.faq.model.response.FaqCategoryList
import com.welriza.viya.support.faq.model.response.FaqResponse
import com.welriza.viya.faq.data.repository.FaqRepo
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R

import java.net.HttpURLConnection

import retrofit2.Response

class FaqUseCase(private var remoteData: FaqRepo.FaqRemoteData, private var gson: Gson) :
    NetworkBase(), BaseUseCase {

    fun getFaqCategories(): io.reactivex.Single<Resource?> {
        return remoteData.getFaqCategories().map { stringResponse ->
            resolveResponse(
                stringResponse,
                ResultStatus.FAQ_CATEGORY
            )
        }
    }

    fun getCategoryQuestions(getFaqReq: FaqCategoryId): io.reactivex.Single<Resource?> {
        return remoteData.getFaqCategoryQuestion(getFaqReq).map { stringResponse ->
            resolveResponse(
                stringResponse,
                ResultStatus.CATEGORY_QUESTION
            )
        }
    }

    /**
     * Code 200 parses the body, and 400 parses the error body. 401 yields AUTH_FAIL so the caller
     * can refresh the token. -1 or any other code yields the default error message; for example, a
     * 503 becomes a FAIL with default_error, tagged with the request type.
     */
    private fun resolveResponse(response: Response<JsonObject>, status: ResultStatus): Resource? {
        return when (response.code()) {
            -1 -> {
                defaultErrorResult(status)
            }

            HttpURLConnection.HTTP_OK -> {
                parseResponse(response, status)
            }

            HttpURLConnection.HTTP_BAD_REQUEST -> {
                parseErrorResponse(response, status)
            }

            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                authFailResult(status)
            }

            else -> {
                defaultErrorResult(status)
            }
        }
    }

    fun parseResponse(response: Response<JsonObject>, status: ResultStatus):
            Resource? {

        // The tag decides the target class; any tag other than these two returns null.
        if (status == ResultStatus.FAQ_CATEGORY) {
            val result = gson.fromJson(response.body(), FaqCategoryList::class.java)
            return Resource.success(result, status)
        }else if(status == ResultStatus.CATEGORY_QUESTION){
            val result = gson.fromJson(response.body(), FaqResponse::class.java)
            return Resource.success(result, status)
        }

        return null
    }

    fun authFailResult(apiTypestatus: ResultStatus): Resource {
        return Resource.authFail(
            apiTypestatus
        )
    }

    fun defaultErrorResult(status: ResultStatus): Resource {
        return Resource.fail(
            ViyaApp.getAppContext().getString(R.string.default_error),
            status
        )
    }

    /**
     * Reads the error body as text and lets ErrorMessages extract a description from it, with
     * default_error as the fallback; the result is returned through Resource.fail400.
     */
    fun parseErrorResponse(response: Response<JsonObject>, status: ResultStatus): Resource {
        return try {
            val bodyString = response.errorBody()!!.string()
            val errorMessage = ErrorMessages.parseErrorDescription(
                ViyaApp.getAppContext().getString(R.string.default_error), bodyString
            )
            Resource.fail400(
                errorMessage,
                status
            )
        } catch (e: Exception) {
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
            Resource.fail(
                ViyaApp.getAppContext().resources.getString(R.string.default_error),
                status
            )
        }
    }

    /**
     * Connectivity check for callers; it delegates to NetworkChecker.
     */
    fun hasInternet(): io.reactivex.Single<Boolean> {
        return NetworkChecker.isNetworkAvailable()
    }
}
