/*
 * Declares the Retrofit HTTP calls for dine orders, bill payment, loyalty points and table
 * bookings, with Gson serializing each request body. Nine calls take their headers as a map. The
 * other three take individual header strings, and the two GET calls among them send no body.
 * DineTransactionRemoteDataSource builds these headers from the stored session just before each
 * call.
 */
package com.welriza.viya.transactions.dine.data.datasource.remote;

import com.google.gson.JsonObject;
import com.welriza.viya.bookTable.model.BookingDetails;
import com.welriza.viya.outlet.model.ObjectRecord;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.model.payment.OrderIdRequest;
import com.welriza.viya.model.payment.OrderTxnRequest;
import com.welriza.viya.model.payment.PagedResponse;
import com.welriza.viya.model.payment.PaymentResponse;
import com.welriza.viya.model.payment.PointRequest;
import com.welriza.viya.model.payment.TxnOidHolder;
import com.welriza.viya.model.payment.TxnRefRequest;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Response;

/**
 * Retrofit endpoints for dine transactions. Every call declares the same Single<Response<JsonObject>> return type, so
 * reading the response is left to the callers.
 */
public interface DineTransactionRemoteApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL,
     * dropping any path the base URL carries, whereas the other paths here are appended to the
     * base URL's path.
     */
    @POST("/api/ns/store/v4")
    Single<Response<JsonObject>> getCourseDineDetailApiCall(@HeaderMap Map<String, String> headerMap, @Body ObjectRecord objectRecord);

    @POST("api/ns/order/v6/dine/list")
    Single<Response<JsonObject>> getDineTransactions(@HeaderMap Map<String, String> headerMap, @Body PagedResponse pagedResponse);

    @POST("api/ns/order/v3/dine/getDetails")
    Single<Response<JsonObject>> getDineDetails(@HeaderMap Map<String, String> headerMap, @Body TxnRefRequest txnRefRequest);

    @POST("api/ns/order/v2/dine/voided")
    Single<Response<JsonObject>> getVoidTransactionApiCall(@HeaderMap Map<String, String> headers, @Body TxnOidHolder orderRequest);

    @POST("api/ns/pgintegration/v3/voidTransaction")
    Single<Response<JsonObject>> cancelTransaction(@HeaderMap Map<String, String> myHeader, @Body OrderTxnRequest orderRequest);

    @POST("api/ns/pgintegration/v1/getBillItemDetails")
    Single<Response<JsonObject>> getItemDetails(@HeaderMap Map<String, String> myHeader, @Body OrderIdRequest orderRequest);

    @POST("api/ns/customer/tournament/v2/touranamentPointCheck")
    Single<Response<JsonObject>> dinePointCheck(@HeaderMap Map<String, String> myHeader, @Body PointsRedemption orderRequest);

    @POST("api/ns/pgintegration/v4/payBill")
    Single<Response<JsonObject>> setBillPayment(@HeaderMap Map<String, String> myHeader, @Body PaymentResponse paymentResponse);

    @POST("api/ns/pgintegration/v4/blockPoint")
    Single<Response<JsonObject>> setBlockPoint(@HeaderMap Map<String, String> myHeader, @Body PointRequest pointRequest);

    /**
     * This call and the next pass the Authorization value as one header string rather than a
     * header map.
     */
    @POST("api/ns/order/v2/bookingDetails")
    Single<Response<JsonObject>> bookingDetail(@Header("Authorization") String authHeader, @Body BookingDetails bookingDetails);

    @GET("api/ns/customer/v1/reserveOut/login")
    Single<Response<JsonObject>> getReserveoutAccessToken(@Header("Authorization") String header);

    /**
     * The absolute URL makes Retrofit bypass the configured base URL. Authentication uses an
     * AUTH-TOKEN header supplied by the caller, and visitId is substituted into the path and
     * URL-encoded by Retrofit.
     */
    @GET("https://api.reserveout.com/partner/v2/reservation/cancel/{visitId}")
    Single<Response<JsonObject>> getBookTableCancelApi(@Header("AUTH-TOKEN") String token,
                                  @Header("Content-Type") String contentType,
                                  @Path("visitId") String visitId);
}
