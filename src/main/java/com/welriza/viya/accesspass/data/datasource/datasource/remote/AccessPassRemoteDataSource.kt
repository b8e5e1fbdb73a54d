/*
 * Implements AccessPassRepo.AccessPassRemoteData by forwarding each request model to the matching
 * AccessPassRemoteApi call with an Authorization header. Every method builds a new header map and
 * reads the access token from PreferenceStore's session at the moment it is called, not when the
 * returned Single is subscribed, so resubscribing reuses the token captured then. The token is
 * sent as is, with no scheme prefix. A null token throws NullPointerException from the !! before
 * any Single exists, so that failure reaches the caller directly rather than through onError.
 */
package com.welriza.viya.accesspass.data.datasource.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.accesspass.data.repository.AccessPassRepo
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.model.coupon.CheckoutRequest
import com.welriza.viya.model.coupon.CouponOrder
import com.welriza.viya.model.coupon.CouponReference
import com.welriza.viya.model.coupon.CouponShare
import com.welriza.viya.model.coupon.CouponUserRequest
import com.welriza.viya.model.coupon.PaymentDetails
import com.welriza.viya.model.coupon.PhoneCoupons
import com.welriza.viya.model.coupon.SharedPassRequest
import com.welriza.viya.booking.model3.PointsRedemption
import io.reactivex.Single
import retrofit2.Response

class AccessPassRemoteDataSource(private var accessPassRemoteApi: AccessPassRemoteApi) :
    AccessPassRepo.AccessPassRemoteData {
    /**
     * couponReference!! makes a null argument throw NullPointerException synchronously, even
     * though the interface accepts null.
     */
    override fun fetchCouponDetails(couponReference: CouponReference?): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().accessToken!!
        return accessPassRemoteApi.couponDetails(header, couponReference!!)
    }

    override fun confirmSharePass(sharePassReqModel: CouponShare): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().accessToken!!
        return accessPassRemoteApi.confirmSharePass(header, sharePassReqModel)
    }

    /**
     * payment is forwarded unchecked, so a null reaches Retrofit, which fails the request through
     * onError when the Single is subscribed, unlike the synchronous !! failures.
     */
    override fun purchaseCoupon(payment: PaymentDetails?): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().accessToken!!
        return accessPassRemoteApi.couponPurchasePay(header, payment)
    }

    override fun checkInService(checkInReqModel: CouponUserRequest): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().accessToken!!
        return accessPassRemoteApi.checkInService(header, checkInReqModel)
    }

    override fun addTransaction(couponOrder: CouponOrder?): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().accessToken!!
        return accessPassRemoteApi.addTransaction(header, couponOrder)
    }

    override fun checkAccessPassPoints(pointsRedemption: PointsRedemption?): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().accessToken!!
        return accessPassRemoteApi.accessPassPointCheck(header, pointsRedemption)
    }

    override fun passAcceptOrReject(acceptRejectReqModel: SharedPassRequest): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().accessToken!!
        return accessPassRemoteApi.passAcceptOrReject(header, acceptRejectReqModel)
    }

    /**
     * A null couponReference throws NullPointerException synchronously, the same as in
     * fetchCouponDetails.
     */
    override fun fetchComplimentaryDetails(couponReference: CouponReference?): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().accessToken!!
        return accessPassRemoteApi.complimentaryDetails(header, couponReference!!)
    }

    override fun registeredNumber(registeredNumberReqModel: PhoneCoupons): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().accessToken!!
        return accessPassRemoteApi.registeredNumber(header, registeredNumberReqModel)
    }

    /**
     * A null checkout is forwarded unchecked, like payment in purchaseCoupon, so it fails through
     * onError rather than synchronously.
     */
    override fun checkoutService(checkout: CheckoutRequest?): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().accessToken!!
        return accessPassRemoteApi.checkoutService(header, checkout)
    }

}
