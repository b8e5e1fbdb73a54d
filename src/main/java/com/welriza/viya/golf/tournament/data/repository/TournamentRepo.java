package com.welriza.viya.golf.tournament.data.repository;

import com.google.gson.i;
import com.welriza.viya.booking.model3.OrderRequest;
import com.welriza.viya.booking.model3.PaymentRequest;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.booking.model3.TournamentEntry;

import io.reactivex.g;

import retrofit2.Response;

/**
 * No method here takes a token, so an implementation must add authorization itself, as
 * TournamentRemoteImpl does.
 */
public interface TournamentRepo {
    interface TournamentRemoteData{

        /**
         * This call and the next two take a body of the response payload type, built by the
         * caller.
         */
        g<Response<i>> cancelTournamentBooking(i requestbody);

        g<Response<i>> getTransactionDetail(i requestbody);

        g<Response<i>> getFilterList();

        g<Response<i>> getBookingDetail(i requestbody);

        g<Response<i>> blockPoint(RedeemRequest redeemRequest);

        g<Response<i>> bookTournamentNm(PaymentRequest paymentRequest);

        g<Response<i>> checkTournamentPoints(PointsRedemption tournamentBookingRequest);

        g<Response<i>> getTournamentsList();

        g<Response<i>> bookTournament(TournamentEntry tournamentBookingRequest);

        g<Response<i>> proceedTournament(TournamentEntry tournamentEntry);

        g<Response<i>> cancelPayment(OrderRequest tournamentBookingRequest);
    }
}
