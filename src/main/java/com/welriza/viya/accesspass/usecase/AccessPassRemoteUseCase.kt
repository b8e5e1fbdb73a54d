/*
 * Turns access-pass and coupon server calls into tagged Resource results. Each public method calls
 * one AccessPassRemoteData endpoint and maps its Response<JsonObject> through toResult, passing a
 * ResultStatus that names the call. toResult picks a path from the HTTP code. On 200,
 * parseSuccessResponse uses that same status to choose the Gson model class for the body. On 400,
 * parseErrorResponse pulls a message from the error body, and every other outcome becomes a
 * failure carrying the default_error string.
 */
package com.welriza.viya.accesspass.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.accesspass.data.repository.AccessPassRepo
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.ResultStatus.ACCEPT_OR_REJECT
import com.welriza.viya.core.common.ResultStatus.ACCESSPASS_CHECKOUT
import com.welriza.viya.core.common.ResultStatus.ADD_TRANSACTION
import com.welriza.viya.core.common.ResultStatus.CHECK_IN
import com.welriza.viya.core.common.ResultStatus.COMPLIMENTARY_DETAIL
import com.welriza.viya.core.common.ResultStatus.CONFIRM_SHARE_PASS
import com.welriza.viya.core.common.ResultStatus.COUPON_DETAIL
import com.welriza.viya.core.common.ResultStatus.COUPON_PURCHASE_PAY
import com.welriza.viya.core.common.ResultStatus.POINT_CHECK
import com.welriza.viya.core.common.ResultStatus.REGISTERED_NUMBER
import com.welriza.viya.core.network.ErrorResponse
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.model.coupon.CheckoutRequest
import com.welriza.viya.model.coupon.CouponOrder
import com.welriza.viya.model.coupon.CouponReference
import com.welriza.viya.model.coupon.CouponShare
import com.welriza.viya.model.coupon.CouponUserRequest
import com.welriza.viya.model.coupon.PaymentDetails
import com.welriza.viya.model.coupon.PhoneCoupons
import com.welriza.viya.model.coupon.SharedPassRequest
import com.welriza.viya.model.purchase.CouponResult
import com.welriza.viya.model.purchase.TransactionInfo
import com.welriza.viya.model.purchase.UserProfile
import com.welriza.viya.booking.model3.PointsBalanceStatus
import com.welriza.viya.booking.model3.PointsRedemption
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R
import io.reactivex.Single
import java.net.HttpURLConnection
import retrofit2.Response

/**
 * The Gson instance is shared by the success and error parsers, so the model classes they name
 * must be Gson-compatible.
 */
class AccessPassRemoteUseCase constructor(private val remoteData: AccessPassRepo.AccessPassRemoteData, private val gson: Gson): NetworkBase(), BaseUseCase {

        /**
         * The !! throws at call time, before any Single exists, if the repository returns null, so
         * callers see an exception rather than an error emission.
         */
        fun getCouponDetail(couponReference: CouponReference?): Single<Resource> = remoteData.fetchCouponDetails(couponReference)!!.map { response ->
            return@map toResult(response, COUPON_DETAIL)
        }

    fun purchaseCoupon(paymentDetails: PaymentDetails?): Single<Resource> = remoteData.purchaseCoupon(paymentDetails)!!.map { response ->
        return@map toResult(response, COUPON_PURCHASE_PAY)
    }

    fun confirmSharePass(sharePassReqModel: CouponShare): Single<Resource> = remoteData.confirmSharePass(sharePassReqModel)!!.map {
        response ->
        return@map toResult(response, CONFIRM_SHARE_PASS)
    }


    fun acceptOrReject(acceptRejectReqModel: SharedPassRequest): Single<Resource> = remoteData.passAcceptOrReject(acceptRejectReqModel)!!.map {
        response ->
        return@map toResult(response, ACCEPT_OR_REJECT)
    }

    fun getComplimentaryDetail(couponReference: CouponReference?): Single<Resource> = remoteData.fetchComplimentaryDetails(couponReference)!!.map {
        return@map toResult(it, COMPLIMENTARY_DETAIL)
    }

        fun addTransaction(orderDetail: CouponOrder?): Single<Resource> = remoteData.addTransaction(orderDetail)!!.map {
            return@map toResult(it, ADD_TRANSACTION)
        }

        fun checkIn(req: CouponUserRequest): Single<Resource> = remoteData.checkInService(req)!!.map {
         return@map toResult(it, CHECK_IN)
        }


    fun registerNumber(registeredNumberReqModel: PhoneCoupons): Single<Resource> = remoteData.registeredNumber(registeredNumberReqModel)!!.map {
        return@map toResult(it, REGISTERED_NUMBER)
    }

    /**
     * No return type is declared, so it is inferred from the map; the ResultStatus passed here
     * decides which model parseSuccessResponse builds.
     */
    fun checkPoints(redemption: PointsRedemption?) = remoteData.checkAccessPassPoints(redemption)!!.map {
        return@map toResult(it, POINT_CHECK)
    }

    fun checkoutAccessPass(accessPassDetails: CheckoutRequest?) = remoteData.checkoutService(accessPassDetails)!!.map {
        return@map toResult(it, ACCESSPASS_CHECKOUT)
    }

    /**
     * Connectivity is checked separately from the calls above; none of them consult it before
     * hitting the network.
     */
    fun checkConnectivity(): Single<Boolean> = NetworkChecker.isNetworkAvailable()

    /**
     * Example: a 400 response for ADD_TRANSACTION goes to parseErrorResponse. A 500 or a -1 code
     * both fall to defaultError.
     */
    private fun toResult(response: Response<JsonObject>, status: ResultStatus): Resource {
        return when (response.code()) {
            HttpURLConnection.HTTP_OK -> parseSuccessResponse(response, status)
            HttpURLConnection.HTTP_BAD_REQUEST -> parseErrorResponse(response, status)
            // A 401 is reported as SUCCESS with null data, not as a failure, so observers must
            // handle a success without a payload.
            HttpURLConnection.HTTP_UNAUTHORIZED -> buildEmptySuccess(status)
            -1 -> defaultError(status)
            else -> defaultError(status)
        }
    }

    /**
     * Each status maps to exactly one model class. COUPON_DETAIL and COMPLIMENTARY_DETAIL share
     * CouponDetails, and four share NotificationResponse.
     */
    fun parseSuccessResponse(response: Response<JsonObject>, status: ResultStatus?): Resource {
       if(status == POINT_CHECK) {
           val data = gson.fromJson(response.body(), PointsBalanceStatus::class.java)
           return Resource.success(data, status)
       }
       else if (status == CHECK_IN) {
            val data = gson.fromJson(response.body(), CouponResult::class.java)
            return Resource.success(data, status)
       }
        else if (status == COUPON_DETAIL || status == COMPLIMENTARY_DETAIL) {
            val data = gson.fromJson(response.body(), CouponDetails::class.java)
            return Resource.success(data, status)
        }
        else if (status == ADD_TRANSACTION) {
            val data = gson.fromJson(response.body(), TransactionInfo::class.java)
            return Resource.success(data, status)
        }
        else if (status == REGISTERED_NUMBER) {
            val data = gson.fromJson(response.body(), UserProfile::class.java)
            return Resource.success(data, status)
        }
        else if (status == COUPON_PURCHASE_PAY || status == CONFIRM_SHARE_PASS || status == ACCEPT_OR_REJECT || status == ACCESSPASS_CHECKOUT) {
            val data = gson.fromJson(response.body(), NotificationResponse::class.java)
            return Resource.success(data, status)
        }
        // Any status not listed above turns a 200 response into the generic failure, so a new
        // ResultStatus needs a branch here as well as a new call.
        return defaultError(status)
    }

    /**
     * This Resource is built directly with the constructor, which leaves the data slot null.
     */
    fun buildEmptySuccess(status: ResultStatus?): Resource {
        return Resource(ResultStatus.SUCCESS, null, status)
    }

    fun defaultError(status: ResultStatus?): Resource {
        // The message is resolved through the application context at call time, so ViyaApp's
        // context must already be available.
        return Resource.fail(ViyaApp.getAppContext().getString(R.string.default_error), status)
    }

    /**
     * The fail400 results carry a parsed server message. Any exception along the way falls back to
     * the plain fail result with the default_error text.
     */
    fun parseErrorResponse(response: Response<JsonObject>, status: ResultStatus?): Resource {
        return try {
            // A null error body throws here and ends in the catch, giving the default message.
            val jsonError = response.errorBody()!!.string()
            // Only ADD_TRANSACTION errors are read as an ErrorResponse object. The rest hand the
            // raw JSON string to parseErrorDescription along with the default text as a fallback.
            if(status== ADD_TRANSACTION){
                val errorObject = gson.fromJson(jsonError, ErrorResponse::class.java)
                val errorMessage = ErrorMessages.getErrors(errorObject)
                Resource.fail400(errorMessage, status)
            }
            else{
                val errorMessage =
                    ErrorMessages.parseErrorDescription(ViyaApp.getAppContext().getString(R.string.default_error),
                        jsonError)
                Resource.fail400(errorMessage, status)

            }
        } catch (e: Exception) {
            // Both the message and the exception are sent to Crashlytics before the failure
            // Resource is returned, so parse errors never reach the Single as onError.
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            FirebaseCrashlytics.getInstance().recordException(e)
            Resource.fail(ViyaApp.getAppContext().resources.getString(R.string.default_error), status)
        }
    }
}
