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

/**
 * Contracts for the golf transaction data sources: remote calls and local storage.
 */
public interface GolfTransactionRepo {

    interface GolfTransactionRemoteData {
         Single<Response<JsonObject>> getGolfMemberList();
        Single<Response<JsonObject>> getGolfMemberAsNonMemberList();
        Single<Response<JsonObject>> getGolfNonMemberList();
        Single<Response<JsonObject>> getFilterList();

        Single<Response<JsonObject>> getTransactionDetails(BookingTimeRequest bookingTimeRequest);

        /**
         * uniqueCode and uniqueRef carry the same value, which the remote implementation sends as
         * the UNIQUE_REF header.
         */
        Single<Response<JsonObject>> updatePax(BookingPlayersRequest bookingPlayersRequest,String uniqueCode);

        Single<Response<JsonObject>> getPlayerTypeList(BookingSlotRequest bookingSlotRequest,String uniqueCode);
        Single<Response<JsonObject>> transactionList(TransactionPageRequest transactionPageRequest);
        Single<Response<JsonObject>> cancelBooking(CancelBookingRequest cancelBookingRequest, String path,String uniqueRef);

        Single<Response<JsonObject>> addPax(PaxRequest paxRequest,String uniqueRef);

        Single<Response<JsonObject>> deleteBooking(BookingRequest bookingRequest,String uniqueRef);

        Single<Response<JsonObject>> getSearchResult(GolfTransactionListRequest golfTransactionListRequest);
    }

    /**
     * The element types follow the code, not the method names. The player methods take CourseInfo,
     * the booking methods take ClubInfo and the transaction methods take PlayerType.
     */
    interface GolfTransactionDbData {
        void replacePlayers(List<CourseInfo> players);
        void savePlayers(List<CourseInfo> courses);
        List<CourseInfo> getPlayers();
        void replaceBookings(List<ClubInfo> players);
        void saveBookings(List<ClubInfo> players);
        List<ClubInfo> getBookings() ;
        void replaceTransactions(List<PlayerType> players);
        void saveTransactions(List<PlayerType> players);
        List<PlayerType> getTransactions() ;
    }

}
