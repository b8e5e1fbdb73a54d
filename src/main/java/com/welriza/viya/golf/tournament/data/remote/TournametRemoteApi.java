package com.welriza.viya.golf.tournament.data.remote;

import com.google.gson.i;
import com.welriza.viya.booking.model3.OrderRequest;
import com.welriza.viya.booking.model3.PaymentRequest;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.booking.model3.TournamentEntry;

import io.reactivex.g;

import java.util.Map;

import retrofit2.Response;
import retrofit2.u.f_2;
import retrofit2.u.j;

/**
 * Paths are relative, so they resolve against the base URL the client is built with. Every call
 * takes its headers as a map, so the caller supplies authorization on each request.
 */
public interface TournametRemoteApi {

    @f_2("api/ns/master/course/v3/CourseList")
    g<Response<i>> getFilterList(@j Map<String, String> headers);

    /**
     * The two payment endpoints, blockPoint and cancelPayment, sit under a different path root
     * from the tournament calls.
     */
    @retrofit2.u.o("api/ns/pgintegration/v5/blockPoint")
    g<Response<i>> blockPoint(@j Map<String, String> headers, @retrofit2.u.a RedeemRequest redeemRequest);

    @f_2("api/ns/customer/tournament/v2/getTournamentList")
    g<Response<i>> getTournamentsList(@j Map<String, String> headers );

    @retrofit2.u.o("api/ns/customer/tournament/v2/bookTournament")
    g<Response<i>> bookTournament(@j Map<String, String> headers, @retrofit2.u.a TournamentEntry tournamentBookingRequest );

    @retrofit2.u.o("api/ns/customer/tournament/v3/bookTournamentNM")
    g<Response<i>> bookTournamentNM(@j Map<String, String> headers, @retrofit2.u.a PaymentRequest paymentRequest);

    /**
     * Here and in cancelTournamentBooking and transactionDetail, the body has the same type as the
     * response payload, so the caller builds it by hand.
     */
    @retrofit2.u.o("api/ns/customer/tournament/v2/bookingDetail")
    g<Response<i>> bookingDeatilNM(@j Map<String, String> headers, @retrofit2.u.a i requestBody);

    /**
     * Unlike every other call here, the body comes before the header map, and callers must keep
     * that order.
     */
    @retrofit2.u.o("api/ns/customer/tournament/v2/cancelTournament")
    g<Response<i>> cancelTournamentBooking(@retrofit2.u.a i requestBody,@j Map<String, String> headers);

    @retrofit2.u.o("api/ns/customer/tournament/v2/transactionDetail")
    g<Response<i>> transactionDetail(@j Map<String, String> headers, @retrofit2.u.a i requestBody);

    @retrofit2.u.o("api/ns/pgintegration/v1/cancelPayment")
    g<Response<i>> cancelPayment(@j Map<String, String> headers, @retrofit2.u.a OrderRequest pointsRedemption );

    @retrofit2.u.o("api/ns/customer/tournament/v2/saveDetails")
    g<Response<i>> proceedTournament(@j Map<String, String> headers, @retrofit2.u.a TournamentEntry tournamentBookingRequest );

    @retrofit2.u.o("api/ns/customer/tournament/v2/touranamentPointCheck")
    g<Response<i>> touranamentPointCheck(@j Map<String, String> headers, @retrofit2.u.a PointsRedemption pointsRedemption );


}
