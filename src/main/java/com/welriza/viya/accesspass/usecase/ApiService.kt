/*
 * Fetches web transaction details from the remote data source and turns each HTTP reply into a
 * Resource tagged with a ResultStatus. getWebTransDetail takes the single emission of the remote
 * call as a Single and maps it through mapResult. mapResult branches on the status code to parse a
 * success body with Gson, read a 400 error body, report an auth failure, or fall back to a generic
 * error message.
 */
package com.welriza.viya.accesspass.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.Resource
import com.welriza.viya.payment.request.PaymentRequest
import com.welriza.viya.booking.model5.BookingDetails
import com.welriza.viya.transactions.accessPass.data.repository.WebTransactionRepo
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R
import io.reactivex.Single
import java.net.HttpURLConnection
import retrofit2.Response

class ApiService(private var remoteData : WebTransactionRepo.WebTransactionRemoteData, private var gson : Gson) : NetworkBase(), BaseUseCase {

    fun getWebTransDetail(webTrasDetailReq : PaymentRequest) : Single<Resource> {
        return remoteData.fetchWebTransactionDetail(webTrasDetailReq)!!.singleOrError().map { response ->  mapResult(response, ResultStatus.WEB_TRANS_DETAIL) }
    }

    /**
     * Code -1 and any code other than 200, 400 and 401 give the generic error; for example, a 500
     * reply becomes Resource.fail with R.string.default_error.
     */
    private fun mapResult(response: Response<JsonObject>, type: ResultStatus): Resource {
        return when (response.code()) {
            -1 -> return defaultError(type)
            HttpURLConnection.HTTP_OK -> return parseResponse(response, type)
            HttpURLConnection.HTTP_BAD_REQUEST -> return parseErrorBody(response, type)
            HttpURLConnection.HTTP_UNAUTHORIZED -> return unauthorized(type)
            else -> defaultError(type)
        }
    }

    /**
     * Only WEB_TRANS_DETAIL is parsed, into BookingDetails. Any other type, null included, is
     * reported as the default error.
     */
    fun parseResponse(response: Response<JsonObject>, type: ResultStatus?): Resource {
        when (type) {
            ResultStatus.WEB_TRANS_DETAIL ->{
                val res = gson.fromJson(response.body(), BookingDetails::class.java)
                return Resource.success(res, ResultStatus.WEB_TRANS_DETAIL)
            }
            else -> return defaultError(type)
        }
    }

    fun unauthorized(resultStatus: ResultStatus?): Resource {
        return Resource.authFail(resultStatus)
    }

    fun defaultError(resultStatus: ResultStatus?): Resource {
        return Resource.fail(ViyaApp.getAppContext().getString(R.string.default_error), resultStatus)
    }

    /**
     * If reading or parsing the error body throws, for instance because errorBody() is null and
     * the !! fails, the exception is logged and recorded with Crashlytics. The method then returns
     * the generic failure instead of a 400 result and does not pass the exception on.
     */
    fun parseErrorBody(response: Response<JsonObject>, type: ResultStatus?): Resource {
        try {
            val errorBody = response.errorBody()!!.string()

            return Resource.fail400(
                ErrorMessages.parseErrorDescription(ViyaApp.getAppContext().getString(R.string.default_error), errorBody), type
            )

        } catch (exception: Exception) {

            exception.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(exception)
            return Resource.fail(ViyaApp.getAppContext().resources.getString(R.string.default_error), type)
        }
    }

}
