/*
 * Groups the two data-source contracts for access passes under one interface: AccessPassDbData for
 * local pass storage and AccessPassRemoteData for the server calls. AccessPassRemoteDataSource
 * implements the remote contract by delegating to AccessPassRemoteApi. The remote side returns
 * RxJava Single values wrapping a Retrofit Response, while the local side uses plain synchronous
 * calls.
 */
package com.welriza.viya.accesspass.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.cartpass.model.CartPassDetails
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

interface AccessPassRepo {
    /**
     * Matches AccessPassDao except that findPrimaryId and the counts return nullable values, so
     * callers must handle null here even though the DAO declares non-null results.
     */
    interface AccessPassDbData{
        fun getAllAccessPasses(): List<CartPassDetails>
        fun insertAccessPass(accessPass: CartPassDetails)
        fun updateAccessPass(accessPass: CartPassDetails)
        fun findPrimaryId(couponId: Int, type: String): Long?
        fun countPassesByCouponType(couponType: String): Int?
        fun clearAll()
        fun countPassesByCouponIdAndType(couponId: Int, type: String): Int?
        fun getPassCount(): Int?

    }
    /**
     * Depending on the method, AccessPassRemoteDataSource either forwards a nullable parameter as
     * is or asserts it with !!, which changes whether null fails synchronously or through onError.
     */
    interface AccessPassRemoteData {
        fun fetchCouponDetails(couponReference: CouponReference?): Single<Response<JsonObject>>
        fun confirmSharePass(shareRequest: CouponShare): Single<Response<JsonObject>>
        fun purchaseCoupon(payment: PaymentDetails?): Single<Response<JsonObject>>
        fun checkInService(checkInRequest: CouponUserRequest): Single<Response<JsonObject>>
        fun addTransaction(couponOrder: CouponOrder?): Single<Response<JsonObject>>
        fun checkAccessPassPoints(pointsRedemption: PointsRedemption?): Single<Response<JsonObject>>
        fun passAcceptOrReject(acceptRejectRequest: SharedPassRequest): Single<Response<JsonObject>>
        fun fetchComplimentaryDetails(couponReference: CouponReference?): Single<Response<JsonObject>>
        fun registeredNumber(registeredNumberRequest: PhoneCoupons): Single<Response<JsonObject>>
        fun checkoutService(checkout: CheckoutRequest?): Single<Response<JsonObject>>
    }
}
