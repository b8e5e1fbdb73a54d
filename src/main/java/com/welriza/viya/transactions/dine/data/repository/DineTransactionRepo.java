package com.welriza.viya.transactions.dine.data.repository;

import com.google.gson.i;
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

import io.reactivex.g;

import retrofit2.o;

/**
 * Contract between the dine transaction repository and its remote source.
 */
public interface DineTransactionRepo {

    /**
     * Implemented by DineTransactionRemoteDataSource, which returns each API call's g<o<i>> as is.
     * Subscribing and error handling stay with the caller.
     */
    interface DineTransactionRemoteData {

        g<o<i>> courseDineDetail(ObjectRecord response);

        g<o<i>> dineDetails(TxnRefRequest txnRefRequest);

        g<o<i>> blockPoint(PointRequest pointRequest);

        g<o<i>> reserveoutAccessToken();

        g<o<i>> bookTableCancel(BookTableRequest request);

        g<o<i>> dineTransactions(PagedResponse response);

        g<o<i>> bookingDetail(BookingDetails bookingDetails);

        g<o<i>> voidTransaction(TxnOidHolder request);

        g<o<i>> dinePointCheck(PointsRedemption orderRequest);

        g<o<i>> itemDetails(OrderIdRequest orderRequest);

        g<o<i>> billPayment(PaymentResponse paymentResponse);

        g<o<i>> cancelTransaction(OrderTxnRequest orderRequest);
    }
}
