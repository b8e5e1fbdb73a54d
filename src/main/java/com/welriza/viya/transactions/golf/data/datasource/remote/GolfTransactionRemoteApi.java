package com.welriza.viya.transactions.golf.data.datasource.remote;

import com.google.gson.i;
import com.welriza.viya.transactions.golf.data.model.BookingPlayersRequest;
import com.welriza.viya.transactions.golf.data.model.BookingRequest;
import com.welriza.viya.transactions.golf.data.model.BookingSlotRequest;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.welriza.viya.transactions.golf.data.model.CancelBookingRequest;
import com.welriza.viya.transactions.golf.data.model.GolfTransactionListRequest;
import com.welriza.viya.transactions.golf.data.model.PaxRequest;
import com.welriza.viya.transactions.golf.data.model.TransactionPageRequest;

import io.reactivex.g;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.o;

/**
 * Retrofit contract for the golf transaction endpoints. Paths have no leading slash, so Retrofit
 * resolves them against the base URL's own path; adding a slash would drop that path. Every method
 * takes a header map built by the caller, and each entry is sent as a request header.
 */
public interface GolfTransactionRemoteApi {

    @GET("api/ns/master/course/v3/CourseList")
    g<o<i>> getFilterList(@HeaderMap Map<String, String> authHeader);

    @GET("api/ns/customer/member/v3/golf/list")
    g<o<i>> getGolfMemberList(@HeaderMap Map<String, String> authHeader);

    @GET("api/ns/customer/v3/nonMember/list")
    g<o<i>> getGolfMemberAsNonMemberList(@HeaderMap Map<String, String> authHeader);

    @GET("api/ns/customer/nonmember/v3/brand/list")
    g<o<i>> getGolfNonMemberList(@HeaderMap Map<String, String> authHeader);

    @POST("api/ns/customer/member/v3/playerTypes")
    g<o<i>> getPlayerTypeList(@HeaderMap Map<String, String> authHeader,
                                             @Body BookingSlotRequest bookingSlotRequest);

    @POST("api/ns/customer/member/v3/updateBooking")
    g<o<i>> updatePax(@HeaderMap Map<String, String> authHeader,
                                              @Body BookingPlayersRequest bookingPlayersRequest);
    @POST("api/ns/order/v5/golf/details")
    g<o<i>> getTransactionDetails(@HeaderMap Map<String, String> authHeader,
                                                             @Body BookingTimeRequest bookingTimeRequest);

    @POST("api/ns/order/v6/golf/list")
    g<o<i>> transactionListApiCall(@HeaderMap Map<String, String> authHeader,
                                                             @Body TransactionPageRequest transactionPageRequest);

    /**
     * The {path} segment is filled from the path argument and URL-encoded by Retrofit, so it
     * should hold a single segment.
     */
    @POST("api/ns/customer/{path}/v2/cancelBooking")
    g<o<i>> cancelBookingApiCall(@HeaderMap Map<String, String> authHeader,
                                                              @Body CancelBookingRequest cancelBookingRequest,
                                                              @Path("path") String path
    );

    @POST("api/ns/customer/member/v3/addPax")
    g<o<i>> addPax(@HeaderMap Map<String, String> authHeader,
                                                              @Body PaxRequest paxRequest);

    /**
     * The body comes before the header map here, unlike the other methods. Retrofit binds by
     * annotation, not by position, so the order only matters to callers.
     */
    @POST("api/ns/customer/member/v3/delete")
    g<o<i>> deleteBooking(@Body BookingRequest bookingRequest,
                                                              @HeaderMap Map<String, String> authHeader);

    /**
     * The method name is spelt as it stands, and the data source calls it by this name.
     */
    @POST("api/ns/order/v5/golfsearch")
    g<o<i>> getSeachResult(@HeaderMap Map<String, String> authHeader,
                                                   @Body GolfTransactionListRequest bookingSearchRequest);
}
