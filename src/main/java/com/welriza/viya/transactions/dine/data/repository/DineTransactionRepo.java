/*
 * Defines the contract the dine transaction repository uses to reach the network. The nested
 * interface has one method per remote call, each taking the request model for its endpoint.
 * Because each method hands back the raw Retrofit Response, status checks and JSON parsing fall to
 * whoever consumes it.
 */
package com.welriza.viya.transactions.dine.data.repository;

import com.google.gson.JsonObject;
import com.welriza.viya.bookTable.model.BookTableRequest;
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

import retrofit2.Response;

public interface DineTransactionRepo {

    /**
     * Implemented by DineTransactionRemoteDataSource, which returns each API call's Single<Response<JsonObject>> as is.
     * Subscribing and error handling stay with the caller.
     */
    interface DineTransactionRemoteData {

        Single<Response<JsonObject>> courseDineDetail(ObjectRecord objectRecord);

        Single<Response<JsonObject>> dineDetails(TxnRefRequest txnRefRequest);

        /**
         * The implementation posts this to the point-blocking endpoint, separate from the point
         * check done by dinePointCheck.
         */
        Single<Response<JsonObject>> blockPoint(PointRequest pointRequest);

        /**
         * Takes no argument because the implementation authenticates with the stored session token
         * alone.
         */
        Single<Response<JsonObject>> reserveoutAccessToken();

        /**
         * The request must already carry the external access token and the visit id, since the
         * implementation reads both from it.
         */
        Single<Response<JsonObject>> bookTableCancel(BookTableRequest request);

        Single<Response<JsonObject>> dineTransactions(PagedResponse pageRequest);

        Single<Response<JsonObject>> bookingDetail(BookingDetails bookingDetails);

        Single<Response<JsonObject>> voidTransaction(TxnOidHolder request);

        Single<Response<JsonObject>> dinePointCheck(PointsRedemption orderRequest);

        Single<Response<JsonObject>> itemDetails(OrderIdRequest orderRequest);

        Single<Response<JsonObject>> billPayment(PaymentResponse paymentResponse);

        Single<Response<JsonObject>> cancelTransaction(OrderTxnRequest orderRequest);
    }
}
