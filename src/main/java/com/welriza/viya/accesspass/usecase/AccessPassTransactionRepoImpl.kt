/*
 * Fetches access pass transaction details and turns the HTTP response into a Resource. fetchDetail
 * expects exactly one emission from the remote stream, which singleOrError enforces, and passes it
 * to resolveResult. resolveResult routes by status code: 200 goes to parseResponse, 401 to
 * authFail, 400 to parseErrorBody, and every other code to a generic default_error failure.
 * isConnected only forwards NetworkChecker's result.
 */
package com.welriza.viya.accesspass.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.model.coupon.OrderSummary
import com.welriza.viya.model.coupon.TransactionRef
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.transactions.accessPass.data.repository.AccessPassTransactionRepo
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R
import io.reactivex.Single
import retrofit2.Response
import java.net.HttpURLConnection

class AccessPassTransactionRepoImpl(
    private val remoteData: AccessPassTransactionRepo.AccessPassTransactionRemoteData,
    private val gson: Gson
) : NetworkBase(), BaseUseCase {
    fun fetchDetail(accessPassTransDetailRequest: TransactionRef): Single<Resource> {
        return remoteData.fetchTransactionDetail(accessPassTransDetailRequest)!!.singleOrError().map { response ->
            resolveResult(response, ResultStatus.ACCESS_PASS_TRANSACTION_DETAIL)
        }
    }


    fun isConnected(): Single<Boolean> {
        return NetworkChecker.isNetworkAvailable()
    }

    private fun resolveResult(response: Response<JsonObject>, result: ResultStatus): Resource {
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                return parseResponse(response, result)
            }

            HttpURLConnection.HTTP_UNAUTHORIZED -> return unauthorized(result)

            HttpURLConnection.HTTP_BAD_REQUEST -> return parseErrorBody(response, result)

            -1 -> return defaultError(result)

            else -> return defaultError(result)
        }
    }

    /**
     * Only ACCESS_PASS_TRANSACTION_DETAIL has a parser, which maps the JSON body to OrderSummary
     * with Gson. Any other status on a 200 response is reported as a default failure.
     */
    fun parseResponse(response: Response<JsonObject>, result: ResultStatus): Resource {

        when (result) {

            ResultStatus.ACCESS_PASS_TRANSACTION_DETAIL -> {

                val res = gson.fromJson(response.body(), OrderSummary::class.java)
                return Resource.FACTORY.success(res, result)
            }

            else -> {
                return defaultError(result)
            }
        }
    }


    fun unauthorized(result: ResultStatus): Resource {
        return Resource.FACTORY.authFail(result)
    }


    fun defaultError(result: ResultStatus): Resource {
        return Resource.FACTORY.fail(ViyaApp.getAppContext().getString(R.string.default_error), result)
    }


    /**
     * Parse the error body of a failed response.
     */
    fun parseErrorBody(response: Response<JsonObject>, result: ResultStatus): Resource {
        // If reading or parsing the error body throws, including when errorBody is null, the
        // exception is logged to Crashlytics. A plain fail with default_error is then returned
        // instead of fail400.
        try {
            val errorBody: String = response.errorBody()!!.string()
            val errorMessage =
                ErrorMessages.parseErrorDescription(ViyaApp.getAppContext().getString(R.string.default_error), errorBody)
            return Resource.FACTORY.fail400(errorMessage, result)
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            FirebaseCrashlytics.getInstance().recordException(e)
            return Resource.FACTORY.fail(
                ViyaApp.getAppContext().resources.getString(R.string.default_error),
                result
            )
        }
    }
}
