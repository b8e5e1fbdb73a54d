/*
 * Defines the two data sources behind the home feature. One is a local store for courses, clubs,
 * player types, profiles and barcodes. The other is a remote source, implemented by
 * HomeRemoteDataImpl, which forwards to HomeRemoteApi. Local methods return plain values
 * synchronously except getProfile, which returns a Single of Resource. Every remote method returns
 * a Single of the raw Retrofit Response.
 */
package com.welriza.viya.home.data.repository

import com.google.gson.JsonObject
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
import io.reactivex.Single
import retrofit2.Response

interface HomeRepo {
    /**
     * Courses, clubs and player types are written only as whole lists, through separate insert and
     * delete calls. Nothing here combines a delete and an insert into one replace step.
     */
    interface HomeDbData {
        fun getCourses(): List<CourseInfo>
        fun getBrands(): List<ClubInfo>
        fun getPlayerTypes(): List<PlayerType>

        fun getProfile(profileId: String): Single<Resource>

        fun deleteCourses(data: List<CourseInfo>)
        fun insertBrands(data: List<ClubInfo>)
        fun deletePlayerTypes(data: List<PlayerType>)

        fun insertCourses(data: List<CourseInfo>)
        fun deleteBrands(data: List<ClubInfo>)
        fun insertPlayerTypes(data: List<PlayerType>)

        fun updateProfile(data: UserProfile): Int
        /**
         * insertProfile returns a nullable Long and updateProfile an Int, so callers must handle a
         * null result from the insert.
         */
        fun insertProfile(data: UserProfile): Long?

        fun countProfiles(key: String): Int
        /**
         * findProfileId is nullable by type, so callers must handle a null result.
         */
        fun findProfileId(key: String): Long?
        fun clearProfiles()

        fun insertBarcode(recordStamp: RecordStamp): Long
        fun clearBarcodes()
    }

    /**
     * Parameter names here differ from those in HomeRemoteDataImpl: bannerCoupon here, couponId
     * there. Kotlin named arguments follow the declaring type, so calls made through this
     * interface must use these names.
     */
    interface HomeRemoteData {
        fun selectProfile(setProfileReq: MemberIdReq): Single<Response<JsonObject>>
        fun getRenewalStatus(): Single<Response<JsonObject>>
        fun getNonMemberCouponAvailability(
            couponId: String?,
            customerType: String?
        ): Single<Response<JsonObject>>

        fun getSubList(apiUrl: String): Single<Response<JsonObject>>

        fun getCustomerProfile(): Single<Response<JsonObject>>
        fun getBarcodeList(): Single<Response<JsonObject>>
        fun getCardDetails(): Single<Response<JsonObject>>

        /**
         * Coupon ids are nullable throughout. The implementation puts a null id into the
         * CustomerCoupon body without checking.
         */
        fun getBannerCouponDetail(bannerCoupon: String?): Single<Response<JsonObject>>
        fun getCouponDetail(bannerCoupon: String?): Single<Response<JsonObject>>
        fun getCouponList(customerModel: CouponCategory): Single<Response<JsonObject>>
        fun getVoucherList(): Single<Response<JsonObject>>
        fun getMyPassesList(): Single<Response<JsonObject>>
        fun getDineList(request: FilterCollection): Single<Response<JsonObject>>
        fun getProfileList(): Single<Response<JsonObject>>
        fun getBannerList(): Single<Response<JsonObject>>
        fun getMasterList(): Single<Response<JsonObject>>
        fun getVoucherDetails(couponCode: Coupon): Single<Response<JsonObject>>

        fun getBannerCoupons(): Single<Response<JsonObject>>

        fun getRedeemCoupon(bannerCoupon: String?): Single<Response<JsonObject>>

        fun setStatus(contentRef: ContentRef): Single<Response<JsonObject>>

        fun getRedeemBannerCoupon(bannerCoupon: String?): Single<Response<JsonObject>>
    }
}
