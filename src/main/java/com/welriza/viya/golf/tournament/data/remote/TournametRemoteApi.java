/*
 * Retrofit declarations for the course list, tournament and payment endpoints, with paths relative
 * to the base URL of the Retrofit instance. Each method takes a @HeaderMap, so the caller supplies
 * the Authorization header per request. Each returns Single<Response<JsonObject>>, so an HTTP
 * error status arrives as a Response with that code rather than as an error; only transport or
 * conversion failures reach onError.
 */
package com.welriza.viya.golf.tournament.data.remote;

import com.google.gson.JsonObject;
import com.welriza.viya.booking.model3.OrderRequest;
import com.welriza.viya.booking.model3.PaymentRequest;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.booking.model3.TournamentEntry;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface TournametRemoteApi {

    /**
     * GET that sends headers only and returns the course master list.
     */
    @GET("api/ns/master/course/v3/CourseList")
    Single<Response<JsonObject>> getFilterList(@HeaderMap Map<String, String> headers);

    /**
     * Two path families are used: pgintegration for blocking points and cancelling payments, and
     * customer/tournament for the rest, each with its own version segment.
     */
    @POST("api/ns/pgintegration/v5/blockPoint")
    Single<Response<JsonObject>> blockPoint(@HeaderMap Map<String, String> headers, @Body RedeemRequest redeemRequest);

    @GET("api/ns/customer/tournament/v2/getTournamentList")
    Single<Response<JsonObject>> getTournamentsList(@HeaderMap Map<String, String> headers );

    @POST("api/ns/customer/tournament/v2/bookTournament")
    Single<Response<JsonObject>> bookTournament(@HeaderMap Map<String, String> headers, @Body TournamentEntry tournamentBookingRequest );

    @POST("api/ns/customer/tournament/v3/bookTournamentNM")
    Single<Response<JsonObject>> bookTournamentNM(@HeaderMap Map<String, String> headers, @Body PaymentRequest paymentRequest);

    @POST("api/ns/customer/tournament/v2/bookingDetail")
    Single<Response<JsonObject>> bookingDeatilNM(@HeaderMap Map<String, String> headers, @Body JsonObject requestBody);

    /**
     * The only method whose body comes before the header map; Retrofit binds parameters by
     * annotation, so the order matters only to Java callers.
     */
    @POST("api/ns/customer/tournament/v2/cancelTournament")
    Single<Response<JsonObject>> cancelTournamentBooking(@Body JsonObject requestBody,@HeaderMap Map<String, String> headers);

    @POST("api/ns/customer/tournament/v2/transactionDetail")
    Single<Response<JsonObject>> transactionDetail(@HeaderMap Map<String, String> headers, @Body JsonObject requestBody);

    @POST("api/ns/pgintegration/v1/cancelPayment")
    Single<Response<JsonObject>> cancelPayment(@HeaderMap Map<String, String> headers, @Body OrderRequest pointsRedemption );

    /**
     * The Java name and the saveDetails path differ; search by path when tracing server logs.
     */
    @POST("api/ns/customer/tournament/v2/saveDetails")
    Single<Response<JsonObject>> proceedTournament(@HeaderMap Map<String, String> headers, @Body TournamentEntry tournamentBookingRequest );

    @POST("api/ns/customer/tournament/v2/touranamentPointCheck")
    Single<Response<JsonObject>> touranamentPointCheck(@HeaderMap Map<String, String> headers, @Body PointsRedemption pointsRedemption );


}
