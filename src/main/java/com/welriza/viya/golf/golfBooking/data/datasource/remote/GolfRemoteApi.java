/*
 * Declares the golf booking HTTP endpoints for Retrofit. Each method takes its headers as a
 * per-call map and, for POSTs, a request model serialized as the body. Every call returns a Single
 * that emits the raw Response wrapping a JsonObject, so HTTP error statuses arrive as emitted
 * responses and only transport failures reach onError. Member and nonmember variants of the
 * availability, player-type, lock, unlock and booking steps use separate versioned paths, and
 * GolfRemoteDataSource builds the header maps for them.
 */
package com.welriza.viya.golf.golfBooking.data.datasource.remote;

import com.google.gson.JsonObject;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.BookingDetails;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.BookingRequest2;
import com.welriza.viya.booking.model.CouponRequest;
import com.welriza.viya.booking.model.LockPrice;
import com.welriza.viya.booking.model.PaymentDetails;
import com.welriza.viya.booking.model.SlotLock;
import com.welriza.viya.booking.model.SlotLockRequest;
import com.welriza.viya.booking.model2.BookingModification2;
import com.welriza.viya.golf.booking.model.BookingSlots;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GolfRemoteApi {
    /**
     * Retrofit rejects a header map that holds a null key or value, so every caller must supply
     * non-null header values such as the auth token.
     */
    @GET("api/ns/customer/v3/nonMember/list")
    Single<retrofit2.Response<JsonObject>> getGolfMemberAsNonMemberList(@HeaderMap Map<String, String> headers);

    @GET("api/ns/customer/member/v3/golf/list")
    Single<retrofit2.Response<JsonObject>> getGolfMemberList(@HeaderMap Map<String, String> headers);

    @GET("api/ns/customer/nonmember/v3/brand/list")
    Single<retrofit2.Response<JsonObject>> getGolfNonMemberList(@HeaderMap Map<String, String> headers);

    @GET("api/ns/member/renewal/v1/getStatus")
    Single<retrofit2.Response<JsonObject>> getRenewalStatus(@HeaderMap Map<String, String> headers);

    @GET("api/ns/coupon/golf/v1/get")
    Single<retrofit2.Response<JsonObject>> getCouponList(@HeaderMap Map<String, String> headers, @Query("couponType") String couponType);

    @POST("api/ns/pgintegration/v5/blockPoint")
    Single<retrofit2.Response<JsonObject>> blockPoint(@HeaderMap Map<String, String> headers, @Body RedeemRequest request);

    @POST("api/ns/customer/nonmember/v7/findAvailability")
    Single<retrofit2.Response<JsonObject>> checkNonMemberGolfAvailbility(@HeaderMap Map<String, String> headers, @Body BookingBatch request);

    @POST("api/ns/customer/nonmember/v5/playerTypes")
    Single<retrofit2.Response<JsonObject>> getPlayerTypeNonMemberList(@HeaderMap Map<String, String> headers, @Body BookingSlots request);

    @POST("api/ns/customer/member/v3/playerTypes")
    Single<retrofit2.Response<JsonObject>> getPlayerTypeList(@HeaderMap Map<String, String> headers, @Body BookingRequest2 request);

    /**
     * The view1 and view2 availability calls share the BookingDetails body, and
     * GolfRemoteDataSource picks between them.
     */
    @POST("api/ns/customer/member/v3/view1/findAvailability")
    Single<retrofit2.Response<JsonObject>> checkGolfView1Availbility(@HeaderMap Map<String, String> headers, @Body BookingDetails request);

    /**
     * The member booking body is a LockPrice, while nonmember booking at the nonmember v3
     * bookTeeTime path takes PaymentDetails.
     */
    @POST("api/ns/customer/member/v3/bookTeeTime")
    Single<retrofit2.Response<JsonObject>> bookTeeTimeService(@HeaderMap Map<String, String> headers, @Body LockPrice request);

    @POST("api/ns/customer/nonmember/v3/findAvailabilityPlayer")
    Single<retrofit2.Response<JsonObject>> getPriceFromCheckAvailability(@HeaderMap Map<String, String> headers, @Body BookingBatch request);

    @POST("api/ns/order/v5/golf/details")
    Single<retrofit2.Response<JsonObject>> getTransactionDetails(@HeaderMap Map<String, String> headers, @Body BookingTimeRequest request);

    /**
     * The nonmember lock and updated-price calls both post a BookingModification2, while the
     * member lock posts a BookingModification.
     */
    @POST("api/ns/customer/nonmember/v8/lockTeeTime")
    Single<retrofit2.Response<JsonObject>> lockTeeTimeNonMemService(@HeaderMap Map<String, String> headers, @Body BookingModification2 request);

    @POST("api/ns/customer/nonmember/v3/bookTeeTime")
    Single<retrofit2.Response<JsonObject>> bookTeeTimeNonMemberService(@HeaderMap Map<String, String> headers, @Body PaymentDetails request);

    @POST("api/ns/customer/member/v3/lockTeeTime")
    Single<retrofit2.Response<JsonObject>> lockTeeTimeService(@HeaderMap Map<String, String> headers, @Body BookingModification request);

    /**
     * Member unlock takes a SlotLock body, while the nonmember unlock takes a SlotLockRequest.
     */
    @POST("api/ns/customer/member/v2/unlockTeeTime")
    Single<retrofit2.Response<JsonObject>> unlockTeeTimeService(@HeaderMap Map<String, String> headers, @Body SlotLock request);

    @POST("api/ns/customer/nonmember/v6/getUpdatedPrice")
    Single<retrofit2.Response<JsonObject>> updatedPriceNonMemService(@HeaderMap Map<String, String> headers, @Body BookingModification2 request);

    @POST("api/ns/customer/nonmember/v4/unlockTeeTime")
    Single<retrofit2.Response<JsonObject>> unlockTeeTimeNonMemService(@HeaderMap Map<String, String> headers, @Body SlotLockRequest request);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. Every other endpoint here resolves relative to the base URL.
     */
    @POST("/api/ns/customer/v2/termsAndConditions")
    Single<retrofit2.Response<JsonObject>> termCondition(@HeaderMap Map<String, String> headers, @Body CouponRequest request);

    @POST("api/ns/customer/member/v2/view2/findAvailability")
    Single<retrofit2.Response<JsonObject>> checkGolfView2Availbility(@HeaderMap Map<String, String> headers, @Body BookingDetails request);

}
