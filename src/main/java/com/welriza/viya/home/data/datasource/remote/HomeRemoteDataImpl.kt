/*
 * Adapts HomeRemoteApi to the HomeRepo.HomeRemoteData contract by building the Authorization
 * header from the stored session for each request. Every method reads
 * PreferenceStore.getSession().authToken at the moment it is called. It then puts the token into a
 * fresh header map or passes it directly, and returns the API's Single untouched, with no retry,
 * mapping or caching. Coupon-id methods wrap the id in a new CustomerCoupon body, and the
 * non-member availability call decrypts its id first.
 */
package com.welriza.viya.home.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.content.model.ContentRef
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.coupon.model.Coupon
import com.welriza.viya.coupon.model.CouponCategory
import com.welriza.viya.coupon.model.CouponCustomer
import com.welriza.viya.coupon.model.CustomerCoupon
import com.welriza.viya.coupon.model.FilterCollection
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.home.data.repository.HomeRepo
import com.welriza.viya.profile.data.model.request.MemberIdReq
import io.reactivex.Single
import retrofit2.Response

/**
 * Keeps no state beyond the injected API. Every call builds its own header map, so no headers
 * carry over between requests.
 */
class HomeRemoteDataImpl(private val homeRemoteApi: HomeRemoteApi) :
    HomeRepo.HomeRemoteData {
    override fun selectProfile(setProfileReq: MemberIdReq): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        // The token is read when the method runs, not when the Single is subscribed. A Single
        // built before a token refresh therefore still sends the old token. A null token throws
        // NullPointerException here, synchronously, instead of surfacing as a Single error.
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.selectProfileApiCall(headers, setProfileReq)
    }

    override fun getRenewalStatus(): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getRenewalStatus(headers)
    }

    override fun getSubList(apiUrl: String): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        // apiUrl goes through @Url, so it replaces the endpoint path entirely and only the auth
        // header is added here.
        return homeRemoteApi.getSubList(headers, apiUrl)
    }

    override fun getCustomerProfile(): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getCustomerProfile(headers)
    }

    override fun getBarcodeList(): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getBarcodeList(headers)
    }

    override fun getCardDetails(): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getCardDetailsApiCall(headers)
    }

    override fun getBannerCouponDetail(couponId: String?) = CustomerCoupon().let {
        it.couponId = couponId
        homeRemoteApi.getBannerCouponDetailApiCall(
            PreferenceStore.getSession().authToken!!, it
        )
    }

    override fun getNonMemberCouponAvailability(
        couponId: String?,
        customerType: String?
    ): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getNonMemberCouponBasedAvailability(headers, CouponCustomer().apply {
            // Only this method runs the incoming id through AppUtils.decrypt before it goes into
            // the CouponCustomer body. The other coupon-id methods here send the id exactly as
            // received.
            setCouponId(AppUtils.decrypt(couponId))
            setCustomerType(customerType)
        })
    }

    override fun getCouponDetail(couponId: String?) = CustomerCoupon().let {
        it.couponId = couponId
        homeRemoteApi.getCouponDetailApiCall(
            PreferenceStore.getSession().authToken!!, it
        )
    }

    override fun getCouponList(customerModel: CouponCategory): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        // Coupon listing is the only call here that sends language and country headers. LANGUAGE
        // is taken from the system language at call time.
        headers["LANGUAGE"] = AppUtils.getSystemLanguage()
        // orEmpty turns a missing country code into an empty header value, because the map accepts
        // only non-null strings.
        headers["COUNTRY_CODE"] = PreferenceStore.getSession().countryNameCode.orEmpty()
        return homeRemoteApi.getCouponList(headers, customerModel)
    }

    override fun getVoucherList(): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getVoucherList(headers)
    }

    override fun getMyPassesList(): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getMyPassesList(headers)
    }

    override fun getDineList(request: FilterCollection): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getDineList(headers, request)
    }

    override fun getProfileList(): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getProfileList(headers)
    }

    override fun getBannerList(): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getBannerList(headers)
    }

    override fun getMasterList(): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getMasterList(headers)
    }

    /**
     * The Coupon is sent whole as the JSON body; no field is set or checked here.
     */
    override fun getVoucherDetails(couponCode: Coupon): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getVoucherDetails(headers, couponCode)
    }

    override fun getBannerCoupons(): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.getBannerCoupon(headers)
    }

    override fun setStatus(contentRef: ContentRef): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return homeRemoteApi.setStatus(headers, contentRef)
    }

    /**
     * customerCoupon is stored as couponId in a new CustomerCoupon and posted with the session
     * token as the Authorization header.
     */
    override fun getRedeemCoupon(customerCoupon: String?) = CustomerCoupon().let {
        it.couponId = customerCoupon
        homeRemoteApi.getRedeemCouponApiCall(
            PreferenceStore.getSession().authToken!!, it
        )
    }

    /**
     * Same shape as getRedeemCoupon but targets the banner redeem endpoint. That path has no
     * leading slash, so it resolves under the base URL.
     */
    override fun getRedeemBannerCoupon(customerCoupon: String?) =
        CustomerCoupon().let {
            it.couponId = customerCoupon
            homeRemoteApi.getRedeemBannerCouponApiCall(
                PreferenceStore.getSession().authToken!!, it
            )
        }
}
