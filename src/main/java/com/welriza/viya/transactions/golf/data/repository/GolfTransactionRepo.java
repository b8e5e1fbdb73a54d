/*
 * Groups the data-access contracts for golf transactions as two nested interfaces. The first
 * covers remote calls and is implemented by GolfTransactionRemoteDataSource. The second covers
 * locally stored courses, clubs and player types. Remote methods return RxJava Singles, while the
 * local methods are plain synchronous calls that take or return lists directly.
 */
package com.welriza.viya.transactions.golf.data.repository;

import com.google.gson.JsonObject;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.PlayerType;
import com.welriza.viya.transactions.golf.data.model.BookingPlayersRequest;
import com.welriza.viya.transactions.golf.data.model.BookingRequest;
import com.welriza.viya.transactions.golf.data.model.BookingSlotRequest;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.welriza.viya.transactions.golf.data.model.CancelBookingRequest;
import com.welriza.viya.transactions.golf.data.model.GolfTransactionListRequest;
import com.welriza.viya.transactions.golf.data.model.PaxRequest;
import com.welriza.viya.transactions.golf.data.model.TransactionPageRequest;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

public interface GolfTransactionRepo {

    /**
     * Every method returns the raw Response<JsonObject>, leaving status checks and JSON parsing to
     * the caller.
     */
    interface GolfTransactionRemoteData {
         Single<Response<JsonObject>> getGolfMemberList();
        Single<Response<JsonObject>> getGolfMemberAsNonMemberList();
        Single<Response<JsonObject>> getGolfNonMemberList();
        Single<Response<JsonObject>> getFilterList();

        Single<Response<JsonObject>> getTransactionDetails(BookingTimeRequest bookingTimeRequest);

        /**
         * uniqueCode is the same value the implementation calls uniqueRef and sends as the
         * UNIQUE_REF header.
         */
        Single<Response<JsonObject>> updatePax(BookingPlayersRequest bookingPlayersRequest,String uniqueCode);

        Single<Response<JsonObject>> getPlayerTypeList(BookingSlotRequest bookingSlotRequest,String uniqueCode);
        Single<Response<JsonObject>> transactionList(TransactionPageRequest transactionPageRequest);
        /**
         * path fills the {path} segment of the cancel URL, and uniqueRef is sent as the UNIQUE_REF
         * header.
         */
        Single<Response<JsonObject>> cancelBooking(CancelBookingRequest cancelBookingRequest, String path,String uniqueRef);

        Single<Response<JsonObject>> addPax(PaxRequest paxRequest,String uniqueRef);

        Single<Response<JsonObject>> deleteBooking(BookingRequest bookingRequest,String uniqueRef);

        Single<Response<JsonObject>> getSearchResult(GolfTransactionListRequest golfTransactionListRequest);
    }

    /**
     * These methods return no Single and take no callback, so each one runs on the caller's
     * thread. The insert and delete methods take the same list types that the getters return.
     */
    interface GolfTransactionDbData {
        void insertCourses(List<CourseInfo> courses);
        void deleteCourses(List<CourseInfo> courses);
        List<CourseInfo> getCourses();
        void deleteClubs(List<ClubInfo> clubs);
        void insertClubs(List<ClubInfo> clubs);
        List<ClubInfo> getClubs() ;
        void insertPlayerTypes(List<PlayerType> playerTypes);
        void deletePlayerTypes(List<PlayerType> playerTypes);
        List<PlayerType> getPlayerTypes() ;
    }

}
