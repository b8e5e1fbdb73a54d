/*
 * Declares the remote contract for tournaments: listing, course filters, points checks and
 * blocking, member and non-member booking, booking detail, transaction detail and cancellation.
 * Each call returns a Single of a Retrofit Response with a JsonObject body, so callers handle
 * status codes and JSON parsing.
 */
package com.welriza.viya.golf.tournament.data.repository;

import com.google.gson.JsonObject;
import com.welriza.viya.booking.model3.OrderRequest;
import com.welriza.viya.booking.model3.PaymentRequest;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.booking.model3.TournamentEntry;

import io.reactivex.Single;

import retrofit2.Response;

public interface TournamentRepo {
    /**
     * Three calls take an untyped JsonObject body while the rest take model classes, so the caller
     * builds those JSON shapes by hand.
     */
    interface TournamentRemoteData{

        Single<Response<JsonObject>> cancelTournamentBooking(JsonObject requestbody);

        Single<Response<JsonObject>> getTransactionDetail(JsonObject requestbody);

        Single<Response<JsonObject>> getFilterList();

        Single<Response<JsonObject>> getBookingDetail(JsonObject requestbody);

        Single<Response<JsonObject>> blockPoint(RedeemRequest redeemRequest);

        Single<Response<JsonObject>> bookTournamentNm(PaymentRequest paymentRequest);

        Single<Response<JsonObject>> checkTournamentPoints(PointsRedemption tournamentBookingRequest);

        Single<Response<JsonObject>> getTournamentsList();

        Single<Response<JsonObject>> bookTournament(TournamentEntry tournamentBookingRequest);

        Single<Response<JsonObject>> proceedTournament(TournamentEntry tournamentEntry);

        Single<Response<JsonObject>> cancelPayment(OrderRequest tournamentBookingRequest);
    }
}
