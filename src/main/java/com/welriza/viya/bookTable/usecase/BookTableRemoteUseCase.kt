/*
 * Sends the table-booking calls through the remote repository and turns each raw Retrofit reply
 * into a Resource tagged with a ResultStatus. Every request method passes its reply through
 * mapResponse, which picks a path by HTTP code. A 200 goes to parseResponse, a 400 to
 * parseErrorBody, a 401 to an auth failure, and any other code to the default error text.
 * parseResponse then uses the ResultStatus to choose which model class the injected Gson builds
 * from the body.
 */
package com.welriza.viya.bookTable.usecase

import android.annotation.SuppressLint
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.bookTable.model.ApiResult
import com.welriza.viya.bookTable.model.BookTableRequest
import com.welriza.viya.bookTable.model.BookingDetails
import com.welriza.viya.bookTable.model.ReservationVisit
import com.welriza.viya.bookTable.model.StatusMessage
import com.welriza.viya.bookTable.data.repository.BookTableRepo
import com.welriza.viya.checkout.model.ApiResponse
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.network.Resource.FACTORY
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Book Table Remote Use Case
 *
 */

class BookTableRemoteUseCase(private val bookTableRemoteData: BookTableRepo.BookTableRemoteData,
                             private val gson: Gson
) : NetworkBase(), BaseUseCase {


    /**
     * Function - to fetch the information  of Book Table from API
     * @return - observable Resource
     */
    fun fetchAvailability(reservationVisit: ReservationVisit?) =
            bookTableRemoteData.searchBookTable(reservationVisit!!).map { mapResponse(it, ResultStatus.BOOK_TABLE_AVAILBILITY_API) }


    /**
     * The request's own apiType, not a fixed status, decides how the reply is parsed, so callers
     * set it before calling. A null request throws at the !! before any call is made.
     */
    fun reserveTable(bookTableRequest: BookTableRequest?) =
            bookTableRemoteData.updateBookTable(bookTableRequest!!).map { response ->
                bookTableRequest?.apiType?.let {
                    mapResponse(response, it)
                }
            }

    /**
     * Takes no input; the reply is parsed as the outlet package's ApiResponse under
     * RESERVEOUT_LOGIN_API.
     */
    fun fetchReserveoutLogin() =
            bookTableRemoteData.getBookTable().map { mapResponse(it, ResultStatus.RESERVEOUT_LOGIN_API) }

    // Get Booking

    fun fetchBookingDetail(bookingDetails: BookingDetails?) =
            bookingDetails?.let {
                // When bookingDetails is null, the request is skipped and the !! then throws a
                // NullPointerException.
                bookTableRemoteData.postBookTable(bookingDetails).map { mapResponse(it, ResultStatus.BOOKING_DETAIL_DINE) }
            }!!

    /**
     * Function - to check network availability
     */
    fun isNetworkAvailable(): Single<Boolean> {
        return NetworkChecker.isNetworkAvailable()
    }


    /**
     * parseResponse - to process to body response to respective models
     * @param response - Api response is passed for parsing
     *
     */


    @SuppressLint("TimberArgCount")
    fun parseResponse(response: Response<JsonObject>, status: ResultStatus): Resource {
        // With these defaults, a body that fails to parse is treated as a success with an empty
        // message.
        var message = ""
        var isSuccess = true
        try {
            // The body is turned into text and parsed again with org.json only to read the success
            // and error fields; Gson builds the model afterwards from the same body.
            val jsonObject = JSONObject(java.lang.String.valueOf(response.body()))
            isSuccess = jsonObject.getBoolean("success")
            // The error text is read only when success is false. If the error key is missing, this
            // throws, leaving message empty while isSuccess is already false.
            if (!isSuccess) message = jsonObject.getString("error")
        } catch (e: JSONException) {
            // Parse failures are sent to analytics and the app log but not rethrown, so the status
            // branches below still run.
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
            AppLogger.error(BookTableRemoteUseCase::class.java.simpleName, e.message)
        }


        // Example: {"success":false,"error":"No tables"} under this status returns fail("No
        // tables"); with success true, the whole body becomes an ApiResult.
        if(status==ResultStatus.BOOK_TABLE_AVAILBILITY_API){
                return if (isSuccess) {
                    val orderResponse = gson.fromJson(response.body(), ApiResult::class.java)
                    FACTORY.success(orderResponse, status)
                } else {
                    FACTORY.fail(message, status)
                }
        }
        else if(status==ResultStatus.BOOK_TABLE_RESERVE_API){
                // Reserve and modify replies share ApiResponse as their model.
                return if (isSuccess) {
                    val orderResponse = gson.fromJson(response.body(), ApiResponse::class.java)
                    FACTORY.success(orderResponse, status)
                } else {
                    FACTORY.fail(message, status)
                }
        }
        else if(status==ResultStatus.MODIFY_BOOK_TABLE){
                return if (isSuccess) {
                    val orderResponse = gson.fromJson(response.body(), ApiResponse::class.java)
                    FACTORY.success(orderResponse, status)

                } else {

                    FACTORY.fail(message, status)
                }
        }
        else if(status==ResultStatus.RESERVEOUT_LOGIN_API){

                // This branch and the next ignore the success flag and always return success with
                // the parsed body.
                val loginResponse = gson.fromJson(response.body(), com.welriza.viya.outlet.model.ApiResponse::class.java)

                return FACTORY.success(loginResponse, status)
        }
        else if(status==ResultStatus.BOOKING_DETAIL_DINE){

                val loginResponse = gson.fromJson(response.body(), StatusMessage::class.java)
                return FACTORY.success(loginResponse, status)
        }

        // A status not handled above ends as a failure carrying message, which is empty unless the
        // body had success set to false.
        return FACTORY.fail(message, status)

    }

    /**
     * Function - to return auth fail response for an unauthorized request
     */
    fun toSuccessResult(apiTypestatus: ResultStatus): Resource {
        // Despite its name, this returns an auth failure, not a success, for the given status.
        return FACTORY.authFail(apiTypestatus)
    }

    /**
     * Function - to return default error response
     */
    fun defaultErrorResult(status: ResultStatus): Resource {
        // The application context supplies the default error text, so no activity is needed.
        return FACTORY.fail(ViyaApp.getAppContext().getString(R.string.default_error), status)
    }

    /**
     * Function - to return response as fail if any error occurs in response
     */
    fun parseErrorBody(response: Response<JsonObject>, status: ResultStatus): Resource {
        return try {
            // string() consumes the error body, so it can be read only once. Any failure here,
            // including a null body at the !!, falls to the catch.
            val errorString = response.errorBody()!!.string()
            // parseErrorDescription receives the default error text alongside the raw body, and
            // its result is wrapped as a 400 failure.
            FACTORY.fail400(ErrorMessages.parseErrorDescription(ViyaApp.getAppContext().getString(R.string.default_error), errorString), status)
        } catch (e: Exception) {
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
            FACTORY.fail(ViyaApp.getAppContext().resources.getString(R.string.default_error), status)
        }
    }

    /**
     *  mapResponse - to process business logic based on response
     * @see [ResultStatus]
     * @param response - Api response is passed with an enum status value
     * @return  -  Respective model is returned after parsing the body
     */
    private fun mapResponse(response: Response<JsonObject>, status: ResultStatus): Resource {
        // Example: a 500 reply reaches the else branch and fails with the default error text
        // without reading the body; -1 ends the same way through defaultErrorResult.
        return when (response.code()) {
            -1 -> defaultErrorResult(status)
            401 -> toSuccessResult(status)
            400 -> {
                parseErrorBody(response, status)
            }
            200 -> {
                // Only 200 reaches parseResponse, so other 2xx codes such as 201 fail with the
                // default error.
                parseResponse(response, status)
            }
            else -> FACTORY.fail(ViyaApp.getAppContext().getString(R.string.default_error), status)
        }
    }
}
