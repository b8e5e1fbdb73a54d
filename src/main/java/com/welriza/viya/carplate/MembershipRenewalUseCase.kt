/*
 * Turns membership-renewal server calls into Resource results tagged with a ResultStatus. Each
 * public call method takes a Single of the raw JSON response from the remote source and maps it
 * through handleResponse. handleResponse routes by HTTP code to parseResponse, errorResponse,
 * emptyResult or defaultError. parseResponse picks the target type from the ResultStatus the
 * calling method passed in. Several bodies come wrapped in SecureData, whose data value is
 * deserialized a second time into the specific type.
 */
package com.welriza.viya.carplate

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.booking.entity.CancellationReasons
import com.welriza.viya.booking.entity.ContractResponse
import com.welriza.viya.booking.entity.ContractResponse2
import com.welriza.viya.booking.entity.MembershipInfo2
import com.welriza.viya.booking.entity.RenewalContractResponse
import com.welriza.viya.booking.entity.SecureData
import com.welriza.viya.booking.entity.TimedMessage
import com.welriza.viya.booking.entity.TransactionInfo
import com.welriza.viya.profile.data.model.request.ChangeCategoryReq
import com.welriza.viya.profile.data.model.request.RequestDataReq
import com.welriza.viya.profile.data.repository.ProfileRepo.MembershipRenewal
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R
import io.reactivex.Single
import retrofit2.Response

class MembershipRenewalUseCase(
    private val remoteData: MembershipRenewal,
    private var gson: Gson
) : NetworkBase(), BaseUseCase {

    /**
     * Chooses a branch by currentAction alone, so the ResultStatus each call method passes decides
     * the parsed type. For example, MEMBERSHIP_RENEWAL_STATUS reads the body as SecureData and
     * then its data as MembershipInfo2. The success Resource carries the same status, so observers
     * can tell which call finished.
     */
    fun parseResponse(response: Response<JsonObject>, currentAction: ResultStatus?): Resource? {
        return when {
            currentAction == ResultStatus.MEMBERSHIP_RENEWAL_STATUS -> {
                // Two-step unwrap: the outer JSON is only an envelope, and the payload sits in its
                // data value.
                val mData = gson.fromJson(response.body(), SecureData::class.java)
                val membershipInfo = gson.fromJson(mData.data, MembershipInfo2::class.java)
                Resource.FACTORY.success(membershipInfo, currentAction)
            }
            currentAction == ResultStatus.MEMBERSHIP_CHANGE_CATEGORY -> {
                val r = gson.fromJson(response.body(), TimedMessage::class.java)
                Resource.FACTORY.success(r, currentAction)
            }
            currentAction == ResultStatus.MEMBERSHIP_CANCELLATION_REASON_LIST -> {
                val r = gson.fromJson(response.body(), CancellationReasons::class.java)
                Resource.FACTORY.success(r, currentAction)
            }
            currentAction == ResultStatus.MEMBERSHIP_RENEWAL_DISCONTINUE -> {
                val r = gson.fromJson(response.body(), TimedMessage::class.java)
                Resource.FACTORY.success(r, currentAction)
            }
            currentAction == ResultStatus.MEMBERSHIP_RENEWAL_CURRENT_CONTRACT -> {
                val mData = gson.fromJson(response.body(), SecureData::class.java)
                val r = gson.fromJson(mData.data, ContractResponse::class.java)
                Resource.FACTORY.success(r, currentAction)
            }
            currentAction == ResultStatus.MEMBERSHIP_RENEWAL_CONTRACT_DETAILS -> {
                val mData = gson.fromJson(response.body(), SecureData::class.java)
                val r = gson.fromJson(mData.data, RenewalContractResponse::class.java)
                Resource.FACTORY.success(r, currentAction)
            }
            currentAction == ResultStatus.UPCOMING_CONTRACT -> {
                // Uses a freshly built Gson rather than the injected one, so any configuration on
                // the injected instance does not apply to these two reads.
                val mData = Gson().fromJson(response.body(), SecureData::class.java)
                val r = Gson().fromJson(mData.data, ContractResponse2::class.java)
                Resource.FACTORY.success(r, currentAction)
            }
            currentAction == ResultStatus.ADD_TRANSACTION -> {
                val mData = Gson().fromJson(response.body(), SecureData::class.java)
                val r = gson.fromJson(mData.data, TransactionInfo::class.java)
                Resource.FACTORY.success(r, currentAction)
            }
            // PAY returns the SecureData envelope itself without unwrapping its data, unlike
            // ADD_TRANSACTION above.
            currentAction == ResultStatus.PAY -> {
                val r = gson.fromJson(response.body(), SecureData::class.java)
                Resource.FACTORY.success(r, currentAction)
            }
            currentAction == ResultStatus.UPDATE_CARD_PAY -> {
                val r = gson.fromJson(response.body(), TimedMessage::class.java)
                Resource.FACTORY.success(r, currentAction)
            }
            else -> {
                // Reached for a null currentAction or any status not listed above; the caller then
                // receives null instead of a Resource.
                null
            }
        }
    }

    /**
     * handleResponse calls this for HTTP 401, so an unauthorized response becomes an authFail
     * Resource rather than an empty success.
     */
    fun emptyResult(currentAction: ResultStatus?): Resource {
        return Resource.FACTORY.authFail(currentAction)
    }

    /**
     * Reads the message through the global application context, so ViyaApp must be initialised
     * before any call reaches this.
     */
    fun defaultError(currentAction: ResultStatus?): Resource {
        val errorMessage: String =
            ViyaApp.getAppContext().getString(R.string.default_error)
        return Resource.FACTORY.fail(errorMessage, currentAction)
    }

    fun errorResponse(response: Response<JsonObject>, currentAction: ResultStatus?): Resource {
        return try {
            // The !! throws when there is no error body, and that case falls to the catch below.
            // The body can be read as a string only once.
            val body: String = response.errorBody()!!.string()
            // ErrorMessages receives the default error text alongside the raw body.
            val errorDescription: String =
                ErrorMessages.parseErrorDescription(
                    ViyaApp.getAppContext().getString(R.string.default_error),
                    body
                )
            // Uses fail400 rather than fail, so 400 responses stay distinguishable from the
            // generic failures built in defaultError and the catch block.
            Resource.FACTORY.fail400(errorDescription, currentAction)
        } catch (e: Exception) {
            // Logs the message when there is one and records the exception in every case before
            // falling back to the default text.
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
            val errorMessage: String = ViyaApp.getAppContext().getResources()
                .getString(R.string.default_error)
            Resource.FACTORY.fail(errorMessage, currentAction)
        }
    }

    /**
     * The remote call here is fetchMembershipPlans, but the result is tagged
     * MEMBERSHIP_RENEWAL_STATUS and parsed as MembershipInfo2.
     */
    fun renewalStatus(): Single<Resource> =
        remoteData.fetchMembershipPlans().map {
            handleResponse(
                it,
                ResultStatus.MEMBERSHIP_RENEWAL_STATUS
            )
        }

    /**
     * The source call is fetchCategories; the body is parsed as ContractResponse2 under
     * UPCOMING_CONTRACT.
     */
    fun upcomingContract(): Single<Resource> =
        remoteData.fetchCategories().map {
            handleResponse(
                it,
                ResultStatus.UPCOMING_CONTRACT
            )
        }

    /**
     * Not combined with any call here; each request method runs whether or not this check
     * succeeds.
     */
    fun observeConnectivity(): Single<Boolean> = NetworkChecker.isNetworkAvailable()

    fun addTransaction(requestDataReq: RequestDataReq): Single<Resource> =
        remoteData.addTransaction(requestDataReq).map {
            handleResponse(
                it,
                ResultStatus.ADD_TRANSACTION
            )
        }

    fun payRenewal(requestDataReq: RequestDataReq): Single<Resource> =
        remoteData.pay(requestDataReq).map {
            handleResponse(
                it,
                ResultStatus.PAY
            )
        }

    fun changeCategory(requestDataReq: ChangeCategoryReq): Single<Resource> =
        remoteData.changeCategory(requestDataReq).map {
            handleResponse(
                it,
                ResultStatus.MEMBERSHIP_CHANGE_CATEGORY
            )
        }

    /**
     * Sends the request to previewCategoryChange and parses the reply as a TimedMessage under
     * MEMBERSHIP_RENEWAL_DISCONTINUE.
     */
    fun discontinueRenewal(changeCategoryReq: ChangeCategoryReq): Single<Resource> =
        remoteData.previewCategoryChange(changeCategoryReq).map {
            handleResponse(
                it,
                ResultStatus.MEMBERSHIP_RENEWAL_DISCONTINUE
            )
        }

    /**
     * Cancellation reasons come from fetchRenewalOptions and are parsed as CancellationReasons.
     */
    fun cancelReasonList(): Single<Resource> =
        remoteData.fetchRenewalOptions().map {
            handleResponse(
                it,
                ResultStatus.MEMBERSHIP_CANCELLATION_REASON_LIST
            )
        }

    /**
     * Contract details come from fetchRenewalStatus and are unwrapped from SecureData into
     * RenewalContractResponse.
     */
    fun membershipContractDetails(): Single<Resource> =
        remoteData.fetchRenewalStatus().map {
            handleResponse(
                it,
                ResultStatus.MEMBERSHIP_RENEWAL_CONTRACT_DETAILS
            )
        }

    /**
     * The current contract comes from fetchMembershipHistory and is unwrapped into
     * ContractResponse.
     */
    fun currentContract(): Single<Resource> =
        remoteData.fetchMembershipHistory().map {
            handleResponse(
                it,
                ResultStatus.MEMBERSHIP_RENEWAL_CURRENT_CONTRACT
            )
        }

    fun updateCardPay(requestDataReq: RequestDataReq): Single<Resource> =
        remoteData.updateCard(requestDataReq).map {
            handleResponse(
                it,
                ResultStatus.UPDATE_CARD_PAY
            )
        }

    // Picks the result by HTTP status code; any code not handled here is a generic error.
    private fun handleResponse(
        response: Response<JsonObject>,
        currentAction: ResultStatus?
    ): Resource? {
        // Example: a 500 and an explicit -1 both yield defaultError. A 200 yields whatever
        // parseResponse returns, which may be null for an unlisted status.
        return when (response.code()) {
            -1 -> defaultError(currentAction)
            200 -> parseResponse(response, currentAction)
            400 -> errorResponse(response, currentAction)
            401 -> emptyResult(currentAction)
            else -> defaultError(currentAction)
        }
    }
}
