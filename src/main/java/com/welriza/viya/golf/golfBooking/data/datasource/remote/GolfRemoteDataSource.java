/*
 * Implements GolfRepo.GolfRemoteData by turning each repository call into one GolfRemoteApi call
 * with a freshly built header map. Every method puts the session's auth token under Authorization.
 * Methods that take a uniqueRef also send it as UNIQUE_REF, and getCouponList adds LANGUAGE and
 * COUNTRY_CODE. Headers are read when the method is called, not when the returned Single is
 * subscribed, so a token refreshed in between is not used. No response is inspected here: the
 * api's Single is returned as is for the repository to subscribe to and parse.
 */
package com.welriza.viya.golf.golfBooking.data.datasource.remote;

import com.google.gson.JsonObject;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.golf.golfBooking.data.repository.GolfRepo;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.BookingDetails;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.CouponRequest;
import com.welriza.viya.booking.model.LockPrice;
import com.welriza.viya.booking.model.PaymentDetails;
import com.welriza.viya.booking.model.SlotLock;
import com.welriza.viya.booking.model.SlotLockRequest;
import com.welriza.viya.booking.model.BookingRequest2;
import com.welriza.viya.booking.model2.BookingModification2;
import com.welriza.viya.golf.booking.model.BookingSlots;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.welriza.viya.helpers.AppUtils;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class GolfRemoteDataSource implements GolfRepo.GolfRemoteData {
    private GolfRemoteApi api;

    /**
     * Every method calls api directly, so the instance passed here must be non-null.
     */
    public GolfRemoteDataSource(GolfRemoteApi api) {
        this.api = api;
    }

    @Override
    public Single<Response<JsonObject>> getMemberList() {
        // A new map per call keeps headers from one request out of another.
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.getGolfMemberList(mainRequestHeader);
    }

    /**
     * Calls the v3 nonMember list path under api/ns/customer, which differs from the nonmember
     * brand list used by getNonMemberList.
     */
    @Override
    public Single<Response<JsonObject>> getMemberAsNonMemberList() {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.getGolfMemberAsNonMemberList(mainRequestHeader);
    }

    @Override
    public Single<Response<JsonObject>> getNonMemberList() {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.getGolfNonMemberList(mainRequestHeader);
    }

    /**
     * Calls the renewal-status endpoint, api/ns/member/renewal/v1/getStatus, with only the
     * Authorization header and no request body.
     */
    @Override
    public Single<Response<JsonObject>> getTeeTimes() {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.getRenewalStatus(mainRequestHeader);
    }

    /**
     * Posts the BookingTimeRequest to the v5 order golf details path. No UNIQUE_REF is sent.
     */
    @Override
    public Single<Response<JsonObject>> getTransactionDetails(BookingTimeRequest bookingTimeRequest) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.getTransactionDetails(mainRequestHeader, bookingTimeRequest);
    }

    /**
     * Posts the RedeemRequest to the pgintegration blockPoint path with only the Authorization
     * header.
     */
    @Override
    public Single<Response<JsonObject>> blockPoints(RedeemRequest redeemRequest) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.blockPoint(mainRequestHeader, redeemRequest);
    }

    /**
     * Posts the CouponRequest to the root-relative termsAndConditions path declared in
     * GolfRemoteApi.
     */
    @Override
    public Single<Response<JsonObject>> getTermsAndConditions(CouponRequest couponRequest) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.termCondition(mainRequestHeader, couponRequest);
    }

    /**
     * This is the only method that sends locale headers: LANGUAGE from
     * AppUtils.getSystemLanguage() and COUNTRY_CODE from the session, next to Authorization.
     */
    @Override
    public Single<Response<JsonObject>> getCouponList(String couponType) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        mainRequestHeader.put("LANGUAGE", AppUtils.getSystemLanguage());
        mainRequestHeader.put("COUNTRY_CODE", PreferenceStore.INSTANCE.getSession().getCountryNameCode());
        return api.getCouponList(mainRequestHeader, couponType);
    }

    /**
     * The member player-type lookup posts a BookingRequest2 body, while getPlayerTypeNonMemberList
     * posts BookingSlots to a separate nonmember path.
     */
    @Override
    public Single<Response<JsonObject>> getPlayerTypeList(BookingRequest2 request, String uniqueRef) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        // The token is put in as is. If the session returns null, Retrofit rejects the header map
        // when it builds the request, and the Single fails.
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        // The uniqueRef argument is sent unchanged as the UNIQUE_REF header and is never compared or
        // parsed.
        mainRequestHeader.put("UNIQUE_REF", uniqueRef);
        return api.getPlayerTypeList(mainRequestHeader, request);
    }

    /**
     * Member unlock sends a SlotLock body to the v2 member path, while the nonmember variant below
     * uses a SlotLockRequest and the v4 path.
     */
    @Override
    public Single<Response<JsonObject>> unlockTeeTime(SlotLock lock, String uniqueRef) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        mainRequestHeader.put("UNIQUE_REF", uniqueRef);
        return api.unlockTeeTimeService(mainRequestHeader, lock);
    }

    /**
     * Takes no uniqueRef, so only Authorization is sent, as in getTransactionDetails, blockPoints
     * and getTermsAndConditions.
     */
    @Override
    public Single<Response<JsonObject>> getUpdatedPriceNonMember(BookingModification2 request) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.updatedPriceNonMemService(mainRequestHeader, request);
    }

    /**
     * The SlotLockRequest is the body and uniqueRef the header, as in the neighbouring methods.
     */
    @Override
    public Single<Response<JsonObject>> unlockTeeTimeNonMember(SlotLockRequest slotLockRequest, String uniqueRef) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        mainRequestHeader.put("UNIQUE_REF", uniqueRef);
        return api.unlockTeeTimeNonMemService(mainRequestHeader, slotLockRequest);
    }

    /**
     * Posts to the v7 nonmember findAvailability path. getPriceFromCheckAvailability posts the
     * same BookingBatch type to findAvailabilityPlayer instead.
     */
    @Override
    public Single<Response<JsonObject>> checkNonMemberAvailability(BookingBatch request, String uniqueRef) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        mainRequestHeader.put("UNIQUE_REF", uniqueRef);
        return api.checkNonMemberGolfAvailbility(mainRequestHeader, request);
    }

    /**
     * Nonmember booking posts PaymentDetails, whereas bookTeeTime below posts a LockPrice to the
     * member path.
     */
    @Override
    public Single<Response<JsonObject>> bookTeeTimeNonMember(PaymentDetails paymentDetails, String uniqueRef) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        mainRequestHeader.put("UNIQUE_REF", uniqueRef);
        return api.bookTeeTimeNonMemberService(mainRequestHeader, paymentDetails);
    }

    @Override
    public Single<Response<JsonObject>> bookTeeTime(LockPrice request, String uniqueRef) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        mainRequestHeader.put("UNIQUE_REF", uniqueRef);
        return api.bookTeeTimeService(mainRequestHeader, request);
    }

    /**
     * Member lock posts a BookingModification, while lockTeeTimeNonMember posts a
     * BookingModification2 to the v8 nonmember path.
     */
    @Override
    public Single<Response<JsonObject>> lockTeeTime(BookingModification request, String uniqueRef) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        mainRequestHeader.put("UNIQUE_REF", uniqueRef);
        return api.lockTeeTimeService(mainRequestHeader, request);
    }

    /**
     * Uses the same BookingBatch body and headers as checkNonMemberAvailability, but a different
     * endpoint.
     */
    @Override
    public Single<Response<JsonObject>> getPriceFromCheckAvailability(BookingBatch request, String uniqueRef) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        mainRequestHeader.put("UNIQUE_REF", uniqueRef);
        return api.getPriceFromCheckAvailability(mainRequestHeader, request);
    }

    /**
     * A null from is checked first and goes to view 2. Any value other than "1" after case
     * folding, such as " 1" with a space or "2", also goes to view 2, so only "1" reaches view1.
     */
    @Override
    public Single<Response<JsonObject>> checkMemberAvailability(BookingDetails bookingDetails, String from, String uniqueRef) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        mainRequestHeader.put("UNIQUE_REF", uniqueRef);

        // "1" selects the view-1 availability endpoint, anything else uses view 2
        return from != null && from.equalsIgnoreCase("1") ?
                api.checkGolfView1Availbility(mainRequestHeader, bookingDetails)
                : api.checkGolfView2Availbility(mainRequestHeader, bookingDetails);
    }

    /**
     * uniqueRef travels only in the UNIQUE_REF header, and the BookingModification2 body is passed
     * on unchanged.
     */
    @Override
    public Single<Response<JsonObject>> lockTeeTimeNonMember(BookingModification2 bookingModification2, String uniqueRef) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        mainRequestHeader.put("UNIQUE_REF", uniqueRef);
        return api.lockTeeTimeNonMemService(mainRequestHeader, bookingModification2);
    }

    /**
     * Like the other UNIQUE_REF values, uniqueRef must be non-null, since Retrofit rejects null
     * header values.
     */
    @Override
    public Single<Response<JsonObject>> getPlayerTypeNonMemberList(BookingSlots bookingSlots, String uniqueRef) {
        Map<String, String> mainRequestHeader = new HashMap<>();
        mainRequestHeader.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        mainRequestHeader.put("UNIQUE_REF", uniqueRef);
        return api.getPlayerTypeNonMemberList(mainRequestHeader, bookingSlots);
    }
}
