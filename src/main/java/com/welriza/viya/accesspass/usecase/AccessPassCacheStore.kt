/*
 * Turns input for sharing a pass into checked results and request bodies. Phone validation runs
 * inside a Single and yields a StatusMessage whose flag and ResultStatus tell the caller whether
 * to go on. The builder methods fill PhoneCoupons, SharedPassRequest, CouponInfo lists,
 * CouponShare, CouponUserRequest and CouponReference objects from CouponDetails, PassUser and
 * UserProfile data. The class keeps no fields, so its methods share no state and need no call
 * order. Some builders pass ids through AppUtils.decrypt and others copy them as given.
 */
package com.welriza.viya.accesspass.usecase

import com.welriza.viya.model.purchase.UserProfile
import com.welriza.viya.model.coupon.CouponInfo
import com.welriza.viya.model.coupon.CouponReference
import com.welriza.viya.model.coupon.CouponShare
import com.welriza.viya.model.coupon.CouponUserRequest
import com.welriza.viya.model.coupon.PassUser
import com.welriza.viya.model.coupon.PhoneCoupons
import com.welriza.viya.model.coupon.SharedPassRequest
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.PhoneEmailValidator
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R
import io.reactivex.Single

class AccessPassCacheStore : BaseUseCase {

    /**
     * The check runs when subscribed, not when this is called. If it throws, Single.create
     * passes the exception to onError instead of emitting a StatusMessage.
     */
    fun validateMobileNumberSingle(phoneNumber : String, countryCode : String) : Single<StatusMessage> {
        return Single.create { emitter ->
            emitter.onSuccess(validateMobileNumber(phoneNumber, countryCode))
        }
    }

    /**
     * Checks run in order and the first match wins: null or empty, then any text containing "null"
     * (such as "null123"), then a value that does not parse as a Long or that the validator
     * rejects. Only input passing all three gives SUCCESS with an empty message. Every failure
     * uses ResultStatus.ERROR_MOBILE, so callers can tell empty from invalid only by the message
     * text.
     */
    private fun validateMobileNumber(phoneNumber : String?, countryCode : String) : StatusMessage {
        val result: StatusMessage
        result = when {
            phoneNumber.isNullOrEmpty() -> StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.empty_mobile_error),
                ResultStatus.ERROR_MOBILE)
            phoneNumber.contains("null") -> StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.empty_mobile_error),
                ResultStatus.ERROR_MOBILE)
            // Parsing through toLongOrNull() drops leading zeros before the validator sees the
            // number, which it compares with the national number. Non-numeric input is invalid.
            phoneNumber.toLongOrNull()?.let { PhoneEmailValidator.isValidPhone(it.toString(), countryCode) } != true -> StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.error_invalid_mobile),
                ResultStatus.ERROR_MOBILE)
            else -> StatusMessage(
                true,
                "",
                ResultStatus.SUCCESS)
        }
        return result
    }


    /**
     * Wraps one phone number and one coupon id, passed through AppUtils.decrypt, into a
     * PhoneCoupons body. A null couponID is still handed to decrypt, and the id list gets exactly
     * one entry.
     */
    fun buildPhoneNumberRequest(phoneNumber: String, couponID: String?): PhoneCoupons {
        val phoneCoupons = PhoneCoupons()
        val couponIds = mutableListOf<String?>()
        couponIds.add(AppUtils.decrypt(couponID))
        phoneCoupons.setPhoneNumber(phoneNumber)
        phoneCoupons.setCouponIds(couponIds)
        return phoneCoupons
    }

    /**
     * With pending passes present, emits one CouponInfo per pending pass, using its pass id and
     * user id as given. Otherwise it emits one entry for the details' own coupon, with that coupon
     * id and the session login id passed through AppUtils.decrypt, or an empty list if the details
     * are null. isPassAccepted is true only when status equals the localized accept string.
     */
    fun buildShareList(couponListResModel: CouponDetails?, status: String): SharedPassRequest {
        val passRequest = SharedPassRequest()
        val listRequest: MutableList<CouponInfo> = mutableListOf()
        if (couponListResModel != null && TextHelper.hasItems(couponListResModel.acceptPendingPass)) {
            for (model in couponListResModel.acceptPendingPass!!) {
                val couponInfo = CouponInfo()
                couponInfo.couponId = model.getPassId()
                couponInfo.isPassAccepted = status == ViyaApp.getAppContext().getString(R.string.accept)
                couponInfo.sharedUserId = model.getUserId()
                listRequest.add(couponInfo)
            }
        } else {
            val couponInfo = couponListResModel?.let {
                CouponInfo().apply {
                    couponId = AppUtils.decrypt(it.couponId)
                    isPassAccepted = status == ViyaApp.getAppContext().getString(R.string.accept)
                    sharedUserId = AppUtils.decrypt(PreferenceStore.getSession().userLoginId)
                }
            }
            if (couponInfo != null) {
                listRequest.add(couponInfo)
            }
        }

        passRequest.setList(listRequest)
        return passRequest
    }

    /**
     * Each PassUser becomes an unaccepted CouponInfo, and all of them share the details' coupon id
     * as given, not decrypted. couponListResModel must be non-null whenever list has items,
     * because the !! throws otherwise.
     */
    fun buildShareItemList(
        list: ArrayList<PassUser>,
        couponListResModel: CouponDetails?
    ): MutableList<CouponInfo> {
        val listRequest: MutableList<CouponInfo> = mutableListOf()
        if (TextHelper.hasItems(list)) {
            for (model in list) {
                val couponInfo = CouponInfo()
                couponInfo.couponId = couponListResModel!!.couponId
                couponInfo.isPassAccepted = false
                couponInfo.sharedUserId = model.getUserId()
                couponInfo.userName = model.getUserName()
                couponInfo.passName = model.getPassName()
                listRequest.add(couponInfo)
            }
        }
        return listRequest
    }

    /**
     * A null couponId makes the !! throw inside the try, so the id falls back to "0". The share is
     * always marked as shared.
     */
    fun buildRegisteredNumberRequest(couponListResModel: CouponDetails, registeredNumberResModel: UserProfile): CouponShare {
        val share = CouponShare()
        try {
            share.setCouponId(couponListResModel.couponId!!)
        } catch (e: Exception) {
            share.setCouponId("0")
        }
        share.setPassShared(true)
        share.setMember(registeredNumberResModel.isMember)
        share.setMobileNumber(registeredNumberResModel.phoneNumber.toString())
        return share

    }

    /**
     * With a PassUser, its pass id and user id are used as given. Without one, the details' coupon
     * id and the list position, as text, both go through AppUtils.decrypt.
     */
    fun buildPassRequest(couponListResModel: CouponDetails, position: Int, passModel: PassUser?): CouponUserRequest {
        val request = CouponUserRequest()
        if (passModel != null) {
            request.setCouponId(passModel.getPassId())
            request.setUserId(passModel.getUserId())
        } else {
            request.setCouponId(AppUtils.decrypt(couponListResModel.couponId))
            request.setUserId(AppUtils.decrypt(position.toString()))
        }

        return request

    }

    /**
     * The numeric id is turned into text first; for example, 42 becomes "42" before
     * AppUtils.decrypt sees it.
     */
    fun buildCouponIdRequest(couponId: Long): CouponReference {
        val request = CouponReference()
        request.setCouponId(AppUtils.decrypt(couponId.toString()))
        return request
    }

}
