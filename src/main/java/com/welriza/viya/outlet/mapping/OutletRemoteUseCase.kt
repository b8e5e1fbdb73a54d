/*
 * Turns the remote outlet, press-release and member-list calls of locationsRemoteData into Singles
 * of Resource, each tagged with a ResultStatus. Every fetch maps its Retrofit response through
 * resolveResult, which branches on the HTTP code. A 200 goes to parseResponse, where the status
 * alone decides which Gson model the JSON body becomes. Other codes become failure Resources that
 * carry the default error string, a parsed server message or an auth failure.
 */
package com.welriza.viya.outlet.mapping

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.booking.model2.AvailabilityResponse2
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.coupon.model.OutletCourseList
import com.welriza.viya.helpers.ErrorMessages
import com.welriza.viya.location.data.repository.LocationsRepo
import com.welriza.viya.loyalty.model.CourseStoreSelection
import com.welriza.viya.outlet.model.EntityRecord
import com.welriza.viya.outlet.model.NewsUpdatesResponse
import com.welriza.viya.outlet.model.ObjectRecord
import com.welriza.viya.outlet.model.OutletListResponse
import com.wasl.viya.app.R
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class OutletRemoteUseCase(
    locationsRemoteData: LocationsRepo.LocationsRemoteData,
    gson: Gson
) : NetworkBase(), BaseUseCase {
    private val gson: Gson
    private val locationsRemoteData: LocationsRepo.LocationsRemoteData
    fun fetchOutletCourseList(outletCourseListReq: ObjectRecord): Single<Resource> {
        return locationsRemoteData.fetchOutletCourseList(outletCourseListReq).map { response -> resolveResult(response, ResultStatus.OUTLET_COURSE_LIST) }
    }

    fun fetchOutletList(): Single<Resource> {
        return locationsRemoteData.fetchOutletList().map { response -> resolveResult(response, ResultStatus.OUTLET_LIST) }
    }

    fun fetchPressReleases(updatesListReq: EntityRecord): Single<Resource> {
        return locationsRemoteData.fetchPressReleases(updatesListReq).map { response -> resolveResult(response, ResultStatus.PRESS_RELEASE) }
    }

    fun fetchRedeemOutlets(courseStoreSelection: CourseStoreSelection?): Single<Resource> {
        return locationsRemoteData.fetchRedeemOutlets(courseStoreSelection)
            .map { response -> resolveResult(response, ResultStatus.REDEEM_OUTLET) }
    }

    fun fetchRedeemableOutlets(courseStoreSelection: CourseStoreSelection?): Single<Resource> {
        return locationsRemoteData.fetchRedeemableOutlets(courseStoreSelection)
            .map { response -> resolveResult(response, ResultStatus.REDEEMABLE_OUTLET) }
    }

    fun fetchMemberAsNonMember(): Single<Resource> {
        // A null response skips resolveResult and yields a defaultError Resource under the same
        // status.
        return locationsRemoteData.fetchGolfMemberAsNonMemberList().map { response -> if (response != null) resolveResult(response, ResultStatus.MEMBER_AS_NON_MEMBER) else defaultError(
            ResultStatus.MEMBER_AS_NON_MEMBER
        ) }
    }

    fun fetchCombinedMemberList(): Single<Resource> {
        return locationsRemoteData.fetchGolfMemberList().map { response -> if (response != null) resolveResult(response, ResultStatus.COMBINE_MEMBER_LIST) else defaultError(
            ResultStatus.COMBINE_MEMBER_LIST
        ) }
    }

    /**
     * Fetches the non-member list but tags it COMBINE_MEMBER_LIST. Its result is therefore parsed
     * as AvailabilityResponse2 and carries the same status as fetchCombinedMemberList.
     */
    fun fetchCombinedMemberListAlt(): Single<Resource> {
        return locationsRemoteData.fetchGolfNonMemberList().map { response -> if (response != null) resolveResult(response, ResultStatus.COMBINE_MEMBER_LIST) else defaultError(
            ResultStatus.COMBINE_MEMBER_LIST
        ) }
    }


    fun checkConnectivity(): Single<Boolean> {
        return NetworkChecker.isNetworkAvailable()
    }

    /**
     * For example, 200 parses the body, 400 reads the error body and 401 becomes authFail. A 500
     * or any other unlisted code falls to the else branch with the default error string, and code
     * -1 goes to defaultError, which gives that same message.
     */
    private fun resolveResult(response: Response<JsonObject>, status: ResultStatus): Resource {
        return when (response.code()) {
            200 -> parseResponse(response, status)
            400 -> parseErrorBody(response, status)
            401 -> buildFailure(status)
            -1 -> defaultError(status)
            else -> Resource.FACTORY.fail(
                ViyaApp.getAppContext().getString(R.string.default_error),
                status
            )
        }
    }

    /**
     * The status selects the model. OUTLET_LIST, REDEEM_OUTLET and REDEEMABLE_OUTLET give
     * OutletListResponse, and PRESS_RELEASE gives NewsUpdatesResponse. COMBINE_MEMBER_LIST and
     * MEMBER_AS_NON_MEMBER give AvailabilityResponse2, and OUTLET_COURSE_LIST gives
     * OutletCourseList. The response code is not checked here; within this class, resolveResult
     * calls it only for code 200.
     */
    fun parseResponse(response: Response<JsonObject>, status: ResultStatus): Resource {
        if (status === ResultStatus.OUTLET_LIST) {
            return Resource.FACTORY.success(
                gson.fromJson<OutletListResponse>(
                    response.body(),
                    OutletListResponse::class.java
                ), status
            )
        } else if (status === ResultStatus.REDEEM_OUTLET || status === ResultStatus.REDEEMABLE_OUTLET) {
            return Resource.FACTORY.success(
                gson.fromJson<OutletListResponse>(
                    response.body(),
                    OutletListResponse::class.java
                ), status
            )
        } else if (status === ResultStatus.PRESS_RELEASE) {
            return Resource.FACTORY.success(
                gson.fromJson<NewsUpdatesResponse>(
                    response.body(),
                    NewsUpdatesResponse::class.java
                ), status
            )
        } else if (status === ResultStatus.COMBINE_MEMBER_LIST) {
            return Resource.FACTORY.success(
                gson.fromJson<AvailabilityResponse2>(
                    response.body(),
                    AvailabilityResponse2::class.java
                ), status
            )
        } else if (status === ResultStatus.MEMBER_AS_NON_MEMBER) {
            return Resource.FACTORY.success(
                gson.fromJson<AvailabilityResponse2>(
                    response.body(),
                    AvailabilityResponse2::class.java
                ), status
            )
        } else if (status === ResultStatus.OUTLET_COURSE_LIST) {
            return Resource.FACTORY.success(
                gson.fromJson<OutletCourseList>(
                    response.body(),
                    OutletCourseList::class.java
                ), status
            )
        }
        // Any status not listed above yields a failure with a null message.
        return Resource.FACTORY.fail(null, status)
    }

    /**
     * resolveResult uses this for code 401, and only the status is passed to authFail.
     */
    fun buildFailure(apiTypestatus: ResultStatus): Resource {
        return Resource.FACTORY.authFail(apiTypestatus)
    }

    /**
     * Also serves the null-response branches of the member-list fetches and the -1 code.
     */
    fun defaultError(status: ResultStatus): Resource {
        return Resource.FACTORY.fail(
            ViyaApp.getAppContext().getString(R.string.default_error),
            status
        )
    }

    /**
     * The caller gets a 400 failure with the parsed error message, or else a failure with the
     * default error string. If errorBody() is null, the
     * !! throws; the exception is logged to Crashlytics, and the same failure is returned after
     * the catch.
     */
    fun parseErrorBody(response: Response<JsonObject>, status: ResultStatus): Resource {
        try {
            // OkHttp's ResponseBody.string() consumes the body, so the error text can be read only
            // once per response.
            val forbiddenResponse: ResponseBody = response.errorBody()!!
            val message: String = forbiddenResponse.string()

            // The default error string and the raw body text both go to parseErrorDescription,
            // whose result becomes the message of fail400.
            val errorMessage: String = ErrorMessages.parseErrorDescription(
                ViyaApp.getAppContext().getString(R.string.default_error),
                message
            )
            return Resource.FACTORY.fail400(errorMessage, status)
            return Resource.FACTORY.fail(
                ViyaApp.getAppContext().getResources().getString(R.string.default_error), status
            )
        } catch (t: Exception) {
            t.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            FirebaseCrashlytics.getInstance().recordException(t)
        }
        return Resource.FACTORY.fail(
            ViyaApp.getAppContext().resources.getString(R.string.default_error), status
        )
    }

    /**
     * Assigns the constructor arguments to the two private fields, which nothing else in the class
     * sets.
     */
    init {
        this.locationsRemoteData = locationsRemoteData
        this.gson = gson
    }
}
