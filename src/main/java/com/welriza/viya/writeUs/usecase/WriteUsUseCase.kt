/*
 * Wraps the write-to-us network calls and form validation in RxJava Singles for the caller to
 * subscribe to. Each network Single is mapped through mapResponse, which sends the response by
 * HTTP status to parseResponse, parseErrorBody, statusError or defaultError. Each of these returns
 * a Resource tagged with the call's ResultStatus. Successful bodies are turned into a model class,
 * chosen by that status, using the injected Gson. Field validation runs separately through
 * validateAsync, which emits the result of the first field check that fails.
 */
package com.welriza.viya.writeUs.usecase

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.model.content.EnquiryListResponse
import com.welriza.viya.helpers.ErrorMessages
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R
import com.welriza.viya.support.request.SupportRequest
import com.welriza.viya.support.message.ChatMessage
import com.welriza.viya.writeUs.data.repository.WriteUsRepo
import io.reactivex.Single
import java.net.HttpURLConnection
import org.koin.core.Koin
import retrofit2.Response

class WriteUsUseCase(
    private var remoteData: WriteUsRepo.WriteUsRemoteData,
    private var gson: Gson
) : NetworkBase(), BaseUseCase {

    /**
     * Tagged CATEGORY_LIST, so a 200 body is parsed into EnquiryListResponse.
     */
    fun getCategories(): Single<Resource?> = remoteData.callGetCategories()!!.map {
        return@map mapResponse(it, ResultStatus.CATEGORY_LIST)
    }

    /**
     * Tagged WRITE_TO_US, so a 200 body is parsed into ChatMessage.
     */
    fun submitWriteUs(request: SupportRequest): Single<Resource?> =
        remoteData.performWriteToUs(request)!!.map {
            return@map mapResponse(it, ResultStatus.WRITE_TO_US)
        }

    // Picks the handler for the HTTP status code of the response
    private fun mapResponse(response: Response<JsonObject>, status: ResultStatus): Resource? {
        // Any code other than 200, 400 and 401, for example 500, falls to the generic
        // default_error failure, the same as -1.
        return when (response.code()) {
            -1 -> defaultError(status)
            HttpURLConnection.HTTP_OK -> parseResponse(response, status)
            HttpURLConnection.HTTP_BAD_REQUEST -> parseErrorBody(response, status)
            HttpURLConnection.HTTP_UNAUTHORIZED -> statusError(status)
            else -> defaultError(status)
        }
    }

    fun parseResponse(response: Response<JsonObject>, status: ResultStatus): Resource? {
        // The status alone picks the target class. Any status other than CATEGORY_LIST or
        // WRITE_TO_US returns null, and mapResponse passes that null on to the subscriber.
        when (status) {
            ResultStatus.CATEGORY_LIST -> {
                return Resource.success(
                    gson.fromJson(response.body(), EnquiryListResponse::class.java),
                    status
                )
            }

            ResultStatus.WRITE_TO_US -> {
                return Resource.success(gson.fromJson(response.body(), ChatMessage::class.java), status)
            }

            else -> {}
        }
        return null
    }

    /**
     * A 401 carries no message text, only the call's status, so the caller must handle it as an
     * auth failure.
     */
    fun statusError(apiTypestatus: ResultStatus): Resource {
        return Resource.authFail(apiTypestatus)
    }

    fun defaultError(status: ResultStatus): Resource {
        return Resource.fail(
            ViyaApp.getAppContext().getString(R.string.default_error),
            status
        )
    }

    fun parseErrorBody(response: Response<JsonObject>, status: ResultStatus): Resource {
        // Any exception here, including one from the forced errorBody, is logged and recorded
        // before the catch falls back to default_error. As a result, a 400 response yields a
        // Resource instead of an error signal in the stream.
        return try {
            val errorBody = response.errorBody()!!.string()
            val errorMessage = ErrorMessages.parseErrorDescription(
                ViyaApp.getAppContext().getString(R.string.default_error),
                errorBody
            )
            // fail400 lets callers tell a server validation message apart from the generic
            // failures.
            Resource.fail400(errorMessage, status)
        } catch (exception: Exception) {
            exception.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(exception)
            Resource.fail(
                ViyaApp.getAppContext().resources.getString(R.string.default_error),
                status
            )
        }
    }

    override fun getKoin(): Koin {
        return super.getKoin()
    }

    /**
     * The checks run in the order name, phone, category, description, and the first empty field
     * returns its own message and status. For example, if both name and phone are empty, only
     * ERROR_NAME is reported. Only when all four pass does it return OK with the text SUCCESS.
     */
    private fun checkFields(
        category: String?,
        description: String?,
        phone: String?,
        name: String?,
    ): StatusMessage {

        if (!TextHelper.isNonEmpty(name))
            return StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.empty_error_name),
                ResultStatus.ERROR_NAME
            )
        if (!TextHelper.isNonEmpty(phone)) {
            return StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.empty_mobile_error),
                ResultStatus.ERROR_MOBILE
            )
        }
        if (!TextHelper.isNonEmpty(category)) {
            return StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.empty_category),
                ResultStatus.ERROR_CATEGORY
            )
        }

        if (!TextHelper.isNonEmpty(description)) {
            return StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.empty_description),
                ResultStatus.ERROR_DESCRIPTION
            )
        }

        return StatusMessage(true, "SUCCESS", ResultStatus.OK)
    }

    fun validateAsync(
        category: String?,
        description: String?,
        phone: String?,
        name: String?,
        captchaId: String?
    ): Single<StatusMessage> {
        // The check runs when the Single is subscribed to, on the caller's scheduler, and emits
        // one StatusMessage.
        return Single.create { em ->
            em.onSuccess(checkFields(category, description, phone, name))
        }
    }

    fun isNetworkAvailable(): Single<Boolean> = NetworkChecker.isNetworkAvailable()
}
