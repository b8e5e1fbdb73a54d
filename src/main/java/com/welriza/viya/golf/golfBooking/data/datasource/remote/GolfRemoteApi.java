package com.welriza.viya.golf.golfBooking.data.datasource.remote;

import com.google.gson.i;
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

import io.reactivex.g;

import java.util.Map;

import retrofit2.u.a;
import retrofit2.u.f_2;
import retrofit2.u.j;
import retrofit2.u.o;
import retrofit2.u.t;

/**
 * Endpoint declarations for golf booking. Every method takes the complete header map and nothing
 * here adds headers, so the caller supplies Authorization and any UNIQUE_REF.
 */
public interface GolfRemoteApi {
    @f_2("api/ns/customer/v3/nonMember/list")
    g<retrofit2.o<i>> getGolfMemberAsNonMemberList(@j Map<String, String> headers);

    @f_2("api/ns/customer/member/v3/golf/list")
    g<retrofit2.o<i>> getGolfMemberList(@j Map<String, String> headers);

    @f_2("api/ns/customer/nonmember/v3/brand/list")
    g<retrofit2.o<i>> getGolfNonMemberList(@j Map<String, String> headers);

    @f_2("api/ns/member/renewal/v1/getStatus")
    g<retrofit2.o<i>> getRenewalStatus(@j Map<String, String> headers);

    @f_2("api/ns/coupon/golf/v1/get")
    g<retrofit2.o<i>> getCouponList(@j Map<String, String> headers, @t("couponType") String couponType);

    @o("api/ns/pgintegration/v5/blockPoint")
    g<retrofit2.o<i>> blockPoint(@j Map<String, String> headers, @a RedeemRequest request);

    /**
     * checkNonMemberGolfAvailbility and getPriceFromCheckAvailability both send a BookingBatch
     * body; only the path differs.
     */
    @o("api/ns/customer/nonmember/v7/findAvailability")
    g<retrofit2.o<i>> checkNonMemberGolfAvailbility(@j Map<String, String> headers, @a BookingBatch request);

    @o("api/ns/customer/nonmember/v5/playerTypes")
    g<retrofit2.o<i>> getPlayerTypeNonMemberList(@j Map<String, String> headers, @a BookingSlots request);

    @o("api/ns/customer/member/v3/playerTypes")
    g<retrofit2.o<i>> getPlayerTypeList(@j Map<String, String> headers, @a BookingRequest2 request);

    /**
     * View 1 and view 2 availability share the BookingDetails body but sit on v3 and v2 paths.
     * submitBooking chooses between them.
     */
    @o("api/ns/customer/member/v3/view1/findAvailability")
    g<retrofit2.o<i>> checkGolfView1Availbility(@j Map<String, String> headers, @a BookingDetails request);

    @o("api/ns/customer/member/v3/bookTeeTime")
    g<retrofit2.o<i>> bookTeeTimeService(@j Map<String, String> headers, @a LockPrice request);

    @o("api/ns/customer/nonmember/v3/findAvailabilityPlayer")
    g<retrofit2.o<i>> getPriceFromCheckAvailability(@j Map<String, String> headers, @a BookingBatch request);

    @o("api/ns/order/v5/golf/details")
    g<retrofit2.o<i>> getTransactionDetails(@j Map<String, String> headers, @a BookingTimeRequest request);

    /**
     * lockTeeTimeNonMemService and updatedPriceNonMemService take the same BookingModification2
     * body on different paths.
     */
    @o("api/ns/customer/nonmember/v8/lockTeeTime")
    g<retrofit2.o<i>> lockTeeTimeNonMemService(@j Map<String, String> headers, @a BookingModification2 request);

    @o("api/ns/customer/nonmember/v3/bookTeeTime")
    g<retrofit2.o<i>> bookTeeTimeNonMemberService(@j Map<String, String> headers, @a PaymentDetails request);

    @o("api/ns/customer/member/v3/lockTeeTime")
    g<retrofit2.o<i>> lockTeeTimeService(@j Map<String, String> headers, @a BookingModification request);

    @o("api/ns/customer/member/v2/unlockTeeTime")
    g<retrofit2.o<i>> unlockTeeTimeService(@j Map<String, String> headers, @a SlotLock request);

    @o("api/ns/customer/nonmember/v6/getUpdatedPrice")
    g<retrofit2.o<i>> updatedPriceNonMemService(@j Map<String, String> headers, @a BookingModification2 request);

    @o("api/ns/customer/nonmember/v4/unlockTeeTime")
    g<retrofit2.o<i>> unlockTeeTimeNonMemService(@j Map<String, String> headers, @a SlotLockRequest request);

    /**
     * Unlike the other paths, this one starts with "/". Retrofit therefore resolves it from the
     * host root and drops any path segment in the base URL.
     */
    @o("/api/ns/customer/v2/termsAndConditions")
    g<retrofit2.o<i>> termCondition(@j Map<String, String> headers, @a CouponRequest request);

    @o("api/ns/customer/member/v2/view2/findAvailability")
    g<retrofit2.o<i>> checkGolfView2Availbility(@j Map<String, String> headers, @a BookingDetails request);

}
