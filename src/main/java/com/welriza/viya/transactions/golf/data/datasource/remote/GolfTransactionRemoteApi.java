/*
 * Declares the Retrofit endpoints for golf bookings and transactions: course filters, member and
 * non-member lists, player types, pax changes, the transaction list, details and search,
 * cancellation and deletion. Each method takes a header map built by the caller through
 * @HeaderMap, so authentication is supplied on each call. Every call returns an RxJava Single of
 * Response<JsonObject>, which hands the raw JSON to callers. Non-2xx HTTP statuses arrive as a
 * Response carrying an error code, while network and conversion failures reach onError.
 */
package com.welriza.viya.transactions.golf.data.datasource.remote;

import com.google.gson.JsonObject;
import com.welriza.viya.transactions.golf.data.model.BookingPlayersRequest;
import com.welriza.viya.transactions.golf.data.model.BookingRequest;
import com.welriza.viya.transactions.golf.data.model.BookingSlotRequest;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.welriza.viya.transactions.golf.data.model.CancelBookingRequest;
import com.welriza.viya.transactions.golf.data.model.GolfTransactionListRequest;
import com.welriza.viya.transactions.golf.data.model.PaxRequest;
import com.welriza.viya.transactions.golf.data.model.TransactionPageRequest;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Response;

/**
 * Paths are relative, so Retrofit resolves them against the base URL of the Retrofit instance that
 * creates this interface.
 */
public interface GolfTransactionRemoteApi {

    /**
     * GET calls carry no body, so the header map is their only argument.
     */
    @GET("api/ns/master/course/v3/CourseList")
    Single<Response<JsonObject>> getFilterList(@HeaderMap Map<String, String> authHeader);

    @GET("api/ns/customer/member/v3/golf/list")
    Single<Response<JsonObject>> getGolfMemberList(@HeaderMap Map<String, String> authHeader);

    @GET("api/ns/customer/v3/nonMember/list")
    Single<Response<JsonObject>> getGolfMemberAsNonMemberList(@HeaderMap Map<String, String> authHeader);

    @GET("api/ns/customer/nonmember/v3/brand/list")
    Single<Response<JsonObject>> getGolfNonMemberList(@HeaderMap Map<String, String> authHeader);

    @POST("api/ns/customer/member/v3/playerTypes")
    Single<Response<JsonObject>> getPlayerTypeList(@HeaderMap Map<String, String> authHeader,
                                             @Body BookingSlotRequest bookingSlotRequest);

    @POST("api/ns/customer/member/v3/updateBooking")
    Single<Response<JsonObject>> updatePax(@HeaderMap Map<String, String> authHeader,
                                              @Body BookingPlayersRequest bookingPlayersRequest);
    @POST("api/ns/order/v5/golf/details")
    Single<Response<JsonObject>> getTransactionDetails(@HeaderMap Map<String, String> authHeader,
                                                             @Body BookingTimeRequest bookingTimeRequest);

    @POST("api/ns/order/v6/golf/list")
    Single<Response<JsonObject>> transactionListApiCall(@HeaderMap Map<String, String> authHeader,
                                                             @Body TransactionPageRequest transactionPageRequest);

    /**
     * The path argument fills the {path} segment. Retrofit URL-encodes it by default, so a value
     * that contains a slash is sent as one encoded segment, not two.
     */
    @POST("api/ns/customer/{path}/v2/cancelBooking")
    Single<Response<JsonObject>> cancelBookingApiCall(@HeaderMap Map<String, String> authHeader,
                                                              @Body CancelBookingRequest cancelBookingRequest,
                                                              @Path("path") String path
    );

    @POST("api/ns/customer/member/v3/addPax")
    Single<Response<JsonObject>> addPax(@HeaderMap Map<String, String> authHeader,
                                                              @Body PaxRequest paxRequest);

    /**
     * Unlike the other POST methods, this one takes the body before the header map, so callers
     * must pass arguments in this order.
     */
    @POST("api/ns/customer/member/v3/delete")
    Single<Response<JsonObject>> deleteBooking(@Body BookingRequest bookingRequest,
                                                              @HeaderMap Map<String, String> authHeader);

    @POST("api/ns/order/v5/golfsearch")
    Single<Response<JsonObject>> getSeachResult(@HeaderMap Map<String, String> authHeader,
                                                   @Body GolfTransactionListRequest bookingSearchRequest);
}
