package com.welriza.viya.transactions.golf.data.repository;

import com.google.gson.i;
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

import io.reactivex.g;

import java.util.List;

import retrofit2.o;

/**
 * Contracts for the golf transaction data sources: remote calls and local storage.
 */
public interface GolfTransactionRepo {

    interface GolfTransactionRemoteData {
         g<o<i>> getGolfMemberList();
        g<o<i>> getGolfMemberAsNonMemberList();
        g<o<i>> getGolfNonMemberList();
        g<o<i>> getFilterList();

        g<o<i>> getTransactionDetails(BookingTimeRequest bookingTimeRequest);

        /**
         * uniqueCode and uniqueRef carry the same value, which the remote implementation sends as
         * the UNIQUE_REF header.
         */
        g<o<i>> updatePax(BookingPlayersRequest bookingPlayersRequest,String uniqueCode);

        g<o<i>> getPlayerTypeList(BookingSlotRequest bookingSlotRequest,String uniqueCode);
        g<o<i>> transactionList(TransactionPageRequest transactionPageRequest);
        g<o<i>> cancelBooking(CancelBookingRequest cancelBookingRequest, String path,String uniqueRef);

        g<o<i>> addPax(PaxRequest paxRequest,String uniqueRef);

        g<o<i>> deleteBooking(BookingRequest bookingRequest,String uniqueRef);

        g<o<i>> getSearchResult(GolfTransactionListRequest golfTransactionListRequest);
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
