/*
 * Wraps the remote data calls for the home, coupon, voucher, profile and dine screens, turning
 * each raw JSON HTTP response into a Resource tagged with a ResultStatus. Every public fetch
 * method asks remoteData for a Single, then maps its response through mapResponse. mapResponse
 * routes by HTTP code to parseSuccess, parseError, unauthorized or defaultError. parseSuccess uses
 * the same status tag to pick the Gson model class. The tag passed in a fetch method must
 * therefore have a matching branch in parseSuccess, or a 200 reply still ends as the generic
 * error.
 */
package com.welriza.viya.home.usecase

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.booking.entity.SecureData
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.NetworkBase
import com.welriza.viya.core.network.NetworkChecker
import com.welriza.viya.core.network.Resource
import com.welriza.viya.booking.model2.AvailabilityResponse2
import com.welriza.viya.booking.model2.CouponBaseCourses
import com.welriza.viya.coupon.model.BannerList
import com.welriza.viya.coupon.model.BarCodeInfo
import com.welriza.viya.coupon.model.Coupon
import com.welriza.viya.coupon.model.CouponCategory
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.coupon.model.CouponStamp
import com.welriza.viya.coupon.model.DineFilterResponse
import com.welriza.viya.coupon.model.FilterCollection
import com.welriza.viya.coupon.model.FilterResponse
import com.welriza.viya.coupon.model.Member
import com.welriza.viya.coupon.model.OfferSummary
import com.welriza.viya.coupon.model.ProfileResponse
import com.welriza.viya.coupon.model.SelectProfileModel
import com.welriza.viya.coupon.model.Voucher
import com.welriza.viya.coupon.model.VoucherList
import com.welriza.viya.home.data.repository.HomeRepo
import com.welriza.viya.content.model.ContentRef
import com.welriza.viya.profile.data.model.request.MemberIdReq
import com.welriza.viya.helpers.ErrorMessages
import com.wasl.viya.app.R
import io.reactivex.Single
import retrofit2.Response

/**
 * The injected Gson decodes success bodies. The failure paths read their fallback text from the
 * application context's default_error string.
 */
class HomeApiUseCase(
    private val remoteData: HomeRepo.HomeRemoteData,
    private val gson: Gson
) : NetworkBase(), BaseUseCase {

    fun getCardDetails(): Single<Resource>? {
        // If remoteData hands back no Single, the safe call makes this method return null rather
        // than a failing stream. The same holds for every fetch method here that uses ?.map.
        return remoteData.getCardDetails()?.map { response: Response<JsonObject> ->
            mapResponse(
                response,
                ResultStatus.CARD_DETAILS
            )
        }
    }

    fun getBannerCouponDetail(bannerId: String?): Single<Resource>? {
        return remoteData.getBannerCouponDetail(bannerId)?.map { response: Response<JsonObject> ->
            mapResponse(
                response,
                ResultStatus.BANNER_COUPON_DETAIL_API
            )
        }
    }

    fun getCouponDetail(couponId: String?): Single<Resource>? {
        return remoteData.getCouponDetail(couponId)?.map { response: Response<JsonObject> ->
            mapResponse(
                response,
                ResultStatus.COUPON_DETAIL_API
            )
        }
    }

    fun getCouponList(category: String?): Single<Resource>? {
        // The raw category string is wrapped in a CouponCategory request model before it is sent.
        val categoryModel = CouponCategory()
        categoryModel.setCouponCategory(category)
        return remoteData.getCouponList(categoryModel)?.map { response: Response<JsonObject> ->
            mapResponse(
                response,
                ResultStatus.COUPON_LIST
            )
        }
    }

    fun getBannerCoupons(): Single<Resource>? {
        return remoteData.getBannerCoupons()?.map { response: Response<JsonObject> ->
            mapResponse(
                response,
                ResultStatus.BANNER_COUPON
            )
        }
    }

    fun getBannerList(): Single<Resource>? {
        return remoteData.getBannerList()?.map { response: Response<JsonObject> ->
            mapResponse(
                response,
                ResultStatus.BANNER_LIST
            )
        }
    }

    fun getVoucherList(): Single<Resource>? {
        return remoteData.getVoucherList()?.map { response: Response<JsonObject> ->
            mapResponse(
                response,
                ResultStatus.VOUCHER_LIST
            )
        }
    }

    /**
     * The dine list endpoint is tagged COUPON_LIST, so a 200 body is decoded as OfferSummary, the
     * same model the plain coupon list uses.
     */
    fun getCouponListByRequest(req: FilterCollection): Single<Resource>? {
        return remoteData.getDineList(req)?.map { response: Response<JsonObject> ->
            mapResponse(
                response,
                ResultStatus.COUPON_LIST
            )
        }
    }

    fun getNetworkAvailability(): Single<Boolean> {
        // Unlike the other methods, this one returns a non-null Single and does not go through
        // mapResponse.
        return NetworkChecker.isNetworkAvailable()
    }

    fun getRedeemBannerCouponDine(bannerId: String?): Single<Resource>? {
        return remoteData.getRedeemBannerCoupon(bannerId)?.map { response: Response<JsonObject> ->
            mapResponse(
                response,
                ResultStatus.REDEEM_BANNER_COUPON_DINE
            )
        }
    }

    fun getVoucherCoupon(couponID: String): Single<Resource>? {
        // The coupon id is wrapped in a Coupon request model, so the endpoint receives an object
        // and not a bare id.
        val voucherCoupon = Coupon()
        voucherCoupon.setCouponId(couponID)
        return remoteData.getVoucherDetails(voucherCoupon)?.map { response: Response<JsonObject> ->
            mapResponse(
                response,
                ResultStatus.VOUCHER_COUPON_API
            )
        }
    }

    fun getNonMemberCouponDetails(couponId: String?, customerType: String?): Single<Resource>? {
        // The lambda takes a nullable response. A null response becomes the generic error instead
        // of reaching mapResponse.
        return remoteData.getNonMemberCouponAvailability(couponId, customerType)?.map { response: Response<JsonObject>? ->
            if (response != null) {
                mapResponse(
                    response, ResultStatus.COUPON_NON_MEMBER_DETAILS
                )
            } else {
                defaultError(ResultStatus.COUPON_NON_MEMBER_DETAILS)
            }
        }
    }

    fun getBarcodeList(): Single<Resource>? {
        return remoteData.getBarcodeList()?.map { response: Response<JsonObject> ->
            mapResponse(
                response,
                ResultStatus.BARCODE_LIST
            )
        }
    }

    fun getProfileList(): Single<Resource>? {
        return remoteData.getProfileList()?.map { response: Response<JsonObject> ->
            mapResponse(
                response, ResultStatus.PROFILE_LIST
            )
        }
    }

    fun setProfile(setProfileReq: MemberIdReq): Single<Resource>? {
        return remoteData.selectProfile(setProfileReq)?.map { response: Response<JsonObject> ->
            mapResponse(
                response, ResultStatus.SELECT_PROFILE
            )
        }
    }

    fun getCustomerProfile(): Single<Resource>? {
        return remoteData.getCustomerProfile()?.map { response: Response<JsonObject> ->
            mapResponse(
                response, ResultStatus.CUSTOMER_PROFILE
            )
        }
    }

    fun getRedeemCouponDine(couponId:String?): Single<Resource>? {
        return remoteData.getRedeemCoupon(couponId)?.map { response: Response<JsonObject> ->
            mapResponse(
                response, ResultStatus.REDEEM_COUPON_DINE
            )
        }
    }

    fun getMasterDineFilter(): Single<Resource>? {
        return remoteData.getMasterList()?.map { response: Response<JsonObject> ->
            mapResponse(
                response, ResultStatus.MASTER_DINE_FILTER
            )
        }
    }

    fun updateNotificationStatus(contentRef: ContentRef): Single<Resource>? {
        return remoteData.setStatus(contentRef)?.map { response: Response<JsonObject> ->
            mapResponse(
                response, ResultStatus.NOTIFICATION_STATUS
            )
        }
    }

    fun getMyPasses():  Single<Resource>? {
        return remoteData.getMyPassesList()?.map { response: Response<JsonObject> ->
            mapResponse(
                response, ResultStatus.MY_PASSES
            )
        }
    }
    fun getMembershipRenewalStatus():  Single<Resource>? {
        return remoteData.getRenewalStatus()?.map { response: Response<JsonObject> ->
            mapResponse(
                response, ResultStatus.MEMBERSHIP_RENEWAL_STATUS
            )
        }
    }
    fun getDineSublist(apiUrl:String): Single<Resource>? {
        // The caller supplies the whole endpoint path. The reply is decoded as DineFilterResponse.
        return remoteData.getSubList(apiUrl)?.map { response: Response<JsonObject> ->
            mapResponse(
                response, ResultStatus.DINE_SUBLIST
            )
        }
    }
    /**
     * Each HTTP code gets exactly one outcome. For example, 200 leads to a parsed model and 400 to
     * the server's error text. 401 leads to an auth failure. Codes such as 201, 204, 404 or 500
     * fall to else and yield the generic default_error message, even when they carry a body.
     */
    private fun mapResponse(response: Response<JsonObject>, status: ResultStatus): Resource {
        return when (response.code()) {
            -1 -> defaultError(status)
            // Only 200 counts as success. Any exception Gson throws while decoding is not caught
            // here, so inside the Rx map it becomes the Single's error signal.
            200 -> parseSuccess(response, status)
            400 -> parseError(response, status)
            401 -> unauthorized(status)
            else -> defaultError(status)
        }
    }

    /**
     * A 400 body is read as text and handed to ErrorMessages with default_error as the fallback
     * text. The resulting message is wrapped with fail400 so callers can tell a validation failure
     * from other errors.
     */
    fun parseError(response: Response<JsonObject>, status: ResultStatus): Resource {
        return try {
            // If the error body is missing, the !! throws. That exception, like any thrown while
            // reading or parsing, lands in the catch below and becomes the plain default_error
            // failure.
            val errBody = response.errorBody()!!.string()
            val message = ErrorMessages.parseErrorDescription(
                ViyaApp.getAppContext().getString(R.string.default_error), errBody
            )
            Resource.FACTORY.fail400(message, status)
        } catch (e: Exception) {
            // The message is logged only when the exception has one. The exception itself is
            // always recorded.
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
            Resource.FACTORY.fail(
                ViyaApp.getAppContext().resources.getString(R.string.default_error), status
            )
        }
    }

    fun parseSuccess(response: Response<JsonObject>, status: ResultStatus): Resource {
        // The status alone decides the target class. Several statuses share one model, such as
        // both redeem statuses to CouponStamp and both banner statuses to BannerList. COUPON_LIST
        // and MY_PASSES both map to OfferSummary.
        return when (status) {
            ResultStatus.BANNER_COUPON_DETAIL_API -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    CouponDetails::class.java
                ), status
            )
            ResultStatus.REDEEM_BANNER_COUPON_DINE, ResultStatus.REDEEM_COUPON_DINE -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    CouponStamp::class.java
                ), status
            )
            ResultStatus.VOUCHER_LIST -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    VoucherList::class.java
                ), status
            )

            ResultStatus.VOUCHER_COUPON_API -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    Voucher::class.java
                ), status
            )

            ResultStatus.BANNER_COUPON-> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    BannerList::class.java
                ), status
            )

            ResultStatus.COUPON_DETAIL_API -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    CouponDetails::class.java
                ), status
            )

            ResultStatus.BANNER_LIST -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    BannerList::class.java
                ), status
            )
            ResultStatus.COUPON_NON_MEMBER_DETAILS -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    CouponBaseCourses::class.java
                ), status
            )
            ResultStatus.MEMBER_AS_NON_MEMBER -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    AvailabilityResponse2::class.java
                ), status
            )

            ResultStatus.NOTIFICATION_STATUS -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    NotificationResponse::class.java
                ), status
            )

            ResultStatus.COUPON_LIST ,ResultStatus.MY_PASSES-> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    OfferSummary::class.java
                ), status
            )
            ResultStatus.MEMBERSHIP_RENEWAL_STATUS -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    SecureData::class.java
                ), status
            )
            ResultStatus.BARCODE_LIST -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    BarCodeInfo::class.java
                ), status
            )
            ResultStatus.PROFILE_LIST -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    ProfileResponse::class.java
                ), status
            )

            ResultStatus.DINE_SUBLIST -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    DineFilterResponse::class.java
                ), status
            )
            ResultStatus.SELECT_PROFILE -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    SelectProfileModel::class.java
                ), status
            )
            ResultStatus.CUSTOMER_PROFILE -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    UserProfile::class.java
                ), status
            )

            ResultStatus.CARD_DETAILS -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    Member::class.java
                ), status
            )
            ResultStatus.MASTER_DINE_FILTER -> Resource.FACTORY.success(
                gson.fromJson(
                    response.body(),
                    FilterResponse::class.java
                ), status
            )
            else -> defaultError(status)
        }
    }

    /**
     * Used for 401 replies. It carries only the status, with no message, so the caller decides how
     * to handle a failed login.
     */
    fun unauthorized(apiTypestatus: ResultStatus): Resource {
        return Resource.FACTORY.authFail(apiTypestatus)
    }

    /**
     * This is the common fallback for unknown HTTP codes, unmatched statuses in parseSuccess and
     * the null response in getNonMemberCouponDetails.
     */
    fun defaultError(status: ResultStatus): Resource {
        return Resource.FACTORY.fail(
            ViyaApp.getAppContext().getString(R.string.default_error),
            status
        )
    }
}
