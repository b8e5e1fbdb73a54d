/*
 * Implements the remote side of the dine repository by forwarding each request to
 * DineTransactionRemoteApi. Nine methods read the auth token from PreferenceStore's current
 * session and put it under the Authorization key of a new header map. bookingDetail and
 * reserveoutAccessToken pass that token as a bare header string, and bookTableCancel takes its
 * token from the request instead. Nothing is subscribed here, so the HTTP call runs only when the
 * caller subscribes to the returned Single, but the session token is read when the method is
 * called, not at subscription.
 */
package com.welriza.viya.transactions.dine.data.datasource.remote;

import com.google.gson.JsonObject;
import com.welriza.viya.bookTable.model.BookTableRequest;
import com.welriza.viya.bookTable.model.BookingDetails;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.outlet.model.ObjectRecord;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.transactions.dine.data.repository.DineTransactionRepo;
import com.welriza.viya.model.payment.OrderIdRequest;
import com.welriza.viya.model.payment.OrderTxnRequest;
import com.welriza.viya.model.payment.PagedResponse;
import com.welriza.viya.model.payment.PaymentResponse;
import com.welriza.viya.model.payment.PointRequest;
import com.welriza.viya.model.payment.TxnOidHolder;
import com.welriza.viya.model.payment.TxnRefRequest;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class DineTransactionRemoteDataSource implements DineTransactionRepo.DineTransactionRemoteData {
    /**
     * Injected through the constructor, and every method delegates to it.
     */
    private DineTransactionRemoteApi api;

    public DineTransactionRemoteDataSource(DineTransactionRemoteApi api) {
        this.api = api;
    }

    @Override
    public Single<Response<JsonObject>> bookingDetail(BookingDetails bookingDetails) {
        // getSession() must return a session here, since getAuthToken is called on it with no
        // check; the same precondition holds for every method below that reads the token.
        return api.bookingDetail(PreferenceStore.INSTANCE.getSession().getAuthToken(), bookingDetails);
    }

    @Override
    public Single<Response<JsonObject>> voidTransaction(TxnOidHolder orderRequest) {
        // A new map is built on each call, so no header state is shared between requests.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.getVoidTransactionApiCall(headers, orderRequest);

    }

    @Override
    public Single<Response<JsonObject>> dinePointCheck(PointsRedemption pointsRedemption) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.dinePointCheck(headers, pointsRedemption);
    }

    @Override
    public Single<Response<JsonObject>> itemDetails(OrderIdRequest orderRequest) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.getItemDetails(headers,orderRequest);
    }

    @Override
    public Single<Response<JsonObject>> billPayment(PaymentResponse paymentResponse) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.setBillPayment(headers,paymentResponse);
    }

    @Override
    public Single<Response<JsonObject>> cancelTransaction(OrderTxnRequest orderRequest) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        // This goes to the payment-integration void endpoint, while voidTransaction above goes to
        // the order service's voided endpoint; both send the same session header.
        return api.cancelTransaction(headers,orderRequest);
    }

    @Override
    public Single<Response<JsonObject>> courseDineDetail(ObjectRecord objectRecord) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.getCourseDineDetailApiCall(headers, objectRecord);
    }


    @Override
    public Single<Response<JsonObject>> dineDetails(TxnRefRequest txnRefRequest) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.getDineDetails(headers, txnRefRequest);
    }


    @Override
    public Single<Response<JsonObject>> blockPoint(PointRequest pointRequest) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.setBlockPoint(headers, pointRequest);
    }

    @Override
    public Single<Response<JsonObject>> reserveoutAccessToken() {
        return api.getReserveoutAccessToken(PreferenceStore.INSTANCE.getSession().getAuthToken());
    }

    @Override
    public Single<Response<JsonObject>> bookTableCancel(BookTableRequest request) {
        // The token comes from the request object, not the session, so the caller must fill it in
        // first. Content-Type is fixed to application/json and the visit id becomes the last path
        // segment of the cancel URL.
        return api.getBookTableCancelApi(request.getReserveoutAccessToken(), "application/json", request.getVisitId());
    }


    @Override
    public Single<Response<JsonObject>> dineTransactions(PagedResponse pageRequest) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        // The PagedResponse body is sent exactly as the caller built it.
        return api.getDineTransactions(headers, pageRequest);
    }

}
