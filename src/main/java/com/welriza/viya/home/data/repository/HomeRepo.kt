package com.welriza.viya.home.data.repository

import com.google.gson.i
import com.welriza.viya.booking.model2.ClubInfo
import com.welriza.viya.booking.model2.CourseInfo
import com.welriza.viya.booking.model2.PlayerType
import com.welriza.viya.content.model.ContentRef
import com.welriza.viya.core.network.Resource
import com.welriza.viya.coupon.model.Coupon
import com.welriza.viya.coupon.model.CouponCategory
import com.welriza.viya.coupon.model.FilterCollection
import com.welriza.viya.coupon.model.RecordStamp
import com.welriza.viya.profile.data.model.request.MemberIdReq
import com.welriza.viya.booking.entity.UserProfile
import io.reactivex.g
import retrofit2.Response

interface HomeRepo {
    interface HomeDbData {
        fun getItemList(): MutableList<CourseInfo>
        fun getCardList(): MutableList<ClubInfo>
        fun getBannerList(): MutableList<PlayerType>

        fun observeResult(profileId: String): g<Resource>

        fun saveItemList(data: List<CourseInfo>)
        fun saveCardList(data: List<ClubInfo>)
        fun saveBanners(data: List<PlayerType>)

        fun replaceItemList(data: List<CourseInfo>)
        fun replaceCardList(data: List<ClubInfo>)
        fun replaceBanners(data: List<PlayerType>)

        fun updateSession(data: UserProfile): Int
        /**
         * May return null; callers must handle a missing id instead of assuming one exists.
         */
        fun findSessionId(data: UserProfile): Long?

        fun countByKey(key: String): Int
        /**
         * May return null; callers must handle a missing id instead of assuming one exists.
         */
        fun findIdByKey(key: String): Long?
        fun clearAll()

        fun insertRecord(recordStamp: RecordStamp): Long
        fun clearCache()
    }

    /**
     * Every call returns the full Response, which leaves status and error-body handling to the
     * caller.
     */
    interface HomeRemoteData {
        fun selectProfile(setProfileReq: MemberIdReq): g<Response<i>>
        fun getRenewalStatus(): g<Response<i>>
        fun getNonMemberCouponAvailability(
            couponId: String,
            customerType: String
        ): g<Response<i>>

        fun getSubList(apiUrl: String): g<Response<i>>

        fun getCustomerProfile(): g<Response<i>>
        fun getBarcodeList(): g<Response<i>>
        fun getCardDetails(): g<Response<i>>

        /**
         * Named arguments through this interface must use bannerCoupon, even though the
         * implementation names the parameter couponId or customerCoupon.
         */
        fun getBannerCouponDetail(bannerCoupon: String): g<Response<i>>
        fun getCouponDetail(bannerCoupon: String): g<Response<i>>
        fun getCouponList(customerModel: CouponCategory): g<Response<i>>
        fun getVoucherList(): g<Response<i>>
        fun getMyPassesList(): g<Response<i>>
        fun getDineList(request: FilterCollection): g<Response<i>>
        fun getProfileList(): g<Response<i>>
        fun getBannerList(): g<Response<i>>
        fun getMasterList(): g<Response<i>>
        fun getVoucherDetails(couponCode: Coupon): g<Response<i>>

        fun getBannerCoupons(): g<Response<i>>

        fun getRedeemCoupon(bannerCoupon: String): g<Response<i>>

        fun setStatus(contentRef: ContentRef): g<Response<i>>

        fun getRedeemBannerCoupon(bannerCoupon: String): g<Response<i>>
    }
}
