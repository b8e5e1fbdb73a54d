/*
 * Declares two golf tee-time booking contracts: a local store that saves, reads and deletes player
 * types, clubs, courses and booked slots, and a remote source for member and non-member
 * availability, pricing, locking, booking and coupons. Every remote call returns a Single wrapping
 * a Retrofit Response with a Gson JsonObject body. Callers therefore check the HTTP status
 * themselves and parse untyped JSON.
 */
package com.welriza.viya.golf.golfBooking.data.repository;

import com.google.gson.JsonObject;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.welriza.viya.booking.model.LockPrice;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.BookingDetails;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.BookingRequest2;
import com.welriza.viya.booking.model.CouponRequest;
import com.welriza.viya.booking.model.PaymentDetails;
import com.welriza.viya.booking.model.SlotLockRequest;
import com.welriza.viya.booking.model.SlotLock;
import com.welriza.viya.booking.model2.BookingModification2;
import com.welriza.viya.booking.model2.PlayerType;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.golf.booking.model.BookingSlots;
import com.welriza.viya.golf.booking.model.SlotTime;
import com.welriza.viya.booking.model3.RedeemRequest;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public interface GolfRepo {

    /**
     * Every method is synchronous and returns a plain value or void, so the caller decides which
     * thread it runs on.
     */
    interface GolfDbData{

        /**
         * Tournaments are read and saved as CourseInfo, while getCourses and saveCourses carry
         * ClubInfo; keep each read/save pair on the same model when changing either.
         */
        List<CourseInfo> getTournaments();

        List<PlayerType> getPlayers();

        List<ClubInfo> getCourses();

        void savePlayers(List<PlayerType> playerTypes);

        void saveCourses(List<ClubInfo> courseInfos);

        void saveTournaments(List<CourseInfo> courseInfos);

        void clearBookings();

        CourseInfo getTournamentById(String id);

        void deletePlayers(List<PlayerType> playerTypes);

        void deleteTournaments(List<CourseInfo> courseInfos);

        void deleteBooking(long bookingId);

        void deleteCourses(List<ClubInfo> courseInfos);

        /**
         * Bookings are SlotTime rows. deleteBooking removes one by numeric id, and deleteBookings
         * requires an ArrayList where saveBookings accepts any List.
         */
        void deleteBookings(ArrayList<SlotTime> bookingList);

        void saveBookings(List<SlotTime> bookingList);

        List<SlotTime> getBookings();

    }

    /**
     * Each call yields one Response, whose body is a raw JsonObject, so any field-name mismatch
     * shows up only when the caller reads the JSON.
     */
    interface GolfRemoteData{

        Single<Response<JsonObject>> getMemberList();

        Single<Response<JsonObject>> getMemberAsNonMemberList();

        Single<Response<JsonObject>> getNonMemberList();

        Single<Response<JsonObject>> getTeeTimes();

        Single<Response<JsonObject>> getTransactionDetails(BookingTimeRequest bookingTimeRequest);

        Single<Response<JsonObject>> blockPoints(RedeemRequest requestBody);

        Single<Response<JsonObject>> getTermsAndConditions(CouponRequest couponRequest);

        Single<Response<JsonObject>> getCouponList(String couponType);

        /**
         * Where a unique reference is needed, it is a separate argument rather than a field of the
         * request model.
         */
        Single<Response<JsonObject>> getPlayerTypeList(BookingRequest2 bookingRequest, String uniqueRef);

        Single<Response<JsonObject>> unlockTeeTime(SlotLock lock, String uniqueRef);

        Single<Response<JsonObject>> getUpdatedPriceNonMember(BookingModification2 bookingRequest);

        /**
         * Member and non-member versions of the same step take different request models: SlotLock
         * versus SlotLockRequest for unlocking, and BookingModification versus
         * BookingModification2 for locking.
         */
        Single<Response<JsonObject>> unlockTeeTimeNonMember(SlotLockRequest slotLockRequest, String uniqueRef);

        Single<Response<JsonObject>> checkNonMemberAvailability(BookingBatch batch, String uniqueRef);

        Single<Response<JsonObject>> bookTeeTimeNonMember(PaymentDetails details, String uniqueRef);

        Single<Response<JsonObject>> bookTeeTime(LockPrice lockPrice, String uniqueRef);

        Single<Response<JsonObject>> lockTeeTime(BookingModification bookingModification,String uniqueRef);

        Single<Response<JsonObject>> getPriceFromCheckAvailability(BookingBatch batch, String uniqueRef);

        /**
         * The only call with a third string, from, passed before the unique reference.
         */
        Single<Response<JsonObject>> checkMemberAvailability(BookingDetails bookingDetails, String from, String uniqueRef);

        Single<Response<JsonObject>> lockTeeTimeNonMember(BookingModification2 bookingRequest, String uniqueRef);

        Single<Response<JsonObject>> getPlayerTypeNonMemberList(BookingSlots bookingSlots, String uniqueRef);
    }
}
