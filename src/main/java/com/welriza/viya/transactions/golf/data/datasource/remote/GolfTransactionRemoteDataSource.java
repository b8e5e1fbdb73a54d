/*
 * Implements the remote half of the golf transaction repository by forwarding each call to
 * GolfTransactionRemoteApi. Every method builds a new header map whose Authorization token is read
 * from PreferenceStore's current session at the moment of the call, so a changed token is picked
 * up by the next request without rebuilding this object. The updatePax, getPlayerTypeList,
 * cancelBooking, addPax and deleteBooking calls also take a uniqueRef, which is sent as the
 * UNIQUE_REF header. The returned Single is passed straight through, so subscription, threading
 * and response parsing stay with the caller.
 */
package com.welriza.viya.transactions.golf.data.datasource.remote;

import com.google.gson.JsonObject;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.transactions.golf.data.model.BookingPlayersRequest;
import com.welriza.viya.transactions.golf.data.model.BookingRequest;
import com.welriza.viya.transactions.golf.data.model.BookingSlotRequest;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.welriza.viya.transactions.golf.data.model.CancelBookingRequest;
import com.welriza.viya.transactions.golf.data.model.GolfTransactionListRequest;
import com.welriza.viya.transactions.golf.data.model.PaxRequest;
import com.welriza.viya.transactions.golf.data.model.TransactionPageRequest;
import com.welriza.viya.transactions.golf.data.repository.GolfTransactionRepo;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class GolfTransactionRemoteDataSource implements GolfTransactionRepo.GolfTransactionRemoteData  {
    /**
     * Set once in the constructor and used by every method; a null api throws a
     * NullPointerException on the first call.
     */
    private GolfTransactionRemoteApi api;
    public GolfTransactionRemoteDataSource(GolfTransactionRemoteApi api) {
        this.api = api;
    }

    @Override
    public Single<Response<JsonObject>> getGolfMemberList() {
        Map<String, String> _headers = new HashMap<>();
        // The token is read at call time and never cached. Retrofit rejects a header map that
        // contains a null value, so a session without a token makes this request fail with an
        // error instead of being sent.
        _headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());

        return api.getGolfMemberList(_headers);
    }

    @Override
    public Single<Response<JsonObject>> getGolfMemberAsNonMemberList() {
        Map<String, String> _headers = new HashMap<>();
        _headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.getGolfMemberAsNonMemberList(_headers);
    }

    @Override
    public Single<Response<JsonObject>> getGolfNonMemberList() {
        Map<String, String> _headers = new HashMap<>();
        _headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.getGolfNonMemberList(_headers);
    }

    @Override
    public Single<Response<JsonObject>> getFilterList() {
        Map<String, String> _headers = new HashMap<>();
        _headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.getFilterList(_headers);
    }


    @Override
    public Single<Response<JsonObject>> getTransactionDetails(BookingTimeRequest bookingTimeRequest) {
        Map<String, String> _headers = new HashMap<>();
        _headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());

        return api.getTransactionDetails(_headers, bookingTimeRequest);
    }

    @Override
    public Single<Response<JsonObject>> updatePax(BookingPlayersRequest bookingPlayersRequest,String uniqueRef) {
        Map<String, String> _headers = new HashMap<>();
        _headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        // A null uniqueRef is rejected by Retrofit in the same way, so callers must supply one.
        _headers.put("UNIQUE_REF",uniqueRef);
        return api.updatePax(_headers, bookingPlayersRequest);
    }

    @Override
    public Single<Response<JsonObject>> getPlayerTypeList(BookingSlotRequest bookingSlotRequest,String uniqueRef) {
        Map<String, String> _headers = new HashMap<>();
        _headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        _headers.put("UNIQUE_REF",uniqueRef);

        return api.getPlayerTypeList(_headers, bookingSlotRequest);
    }

    @Override
    public Single<Response<JsonObject>> transactionList(TransactionPageRequest transactionPageRequest) {
        Map<String, String> _headers = new HashMap<>();
        _headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        return api.transactionListApiCall(_headers, transactionPageRequest);

    }

    @Override
    public Single<Response<JsonObject>> cancelBooking(CancelBookingRequest cancelBookingRequest, String path,String uniqueRef) {
        Map<String, String> _headers = new HashMap<>();
        _headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        _headers.put("UNIQUE_REF",uniqueRef);

        // Arguments are reordered to match the API signature: headers, then body, then the path
        // that fills the {path} URL segment.
        return api.cancelBookingApiCall(_headers, cancelBookingRequest,path);
    }
    @Override
    public Single<Response<JsonObject>> addPax(PaxRequest paxRequest, String uniqueRef) {
        Map<String, String> _headers = new HashMap<>();
        _headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        _headers.put("UNIQUE_REF",uniqueRef);
        return api.addPax(_headers, paxRequest);
    }

    @Override
    public Single<Response<JsonObject>> deleteBooking(BookingRequest bookingRequest,String uniqueRef) {
        Map<String, String> _headers = new HashMap<>();
        _headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        _headers.put("UNIQUE_REF",uniqueRef);
        // The API declares the body before the header map, which is why the arguments come in this
        // order.
        return api.deleteBooking(bookingRequest, _headers);

    }

    @Override
    public Single<Response<JsonObject>> getSearchResult(GolfTransactionListRequest golfTransactionListRequest) {
        Map<String, String> _headers = new HashMap<>();
        _headers.put("Authorization", PreferenceStore.INSTANCE.getSession().getAuthToken());
        // Search goes through getSeachResult on the API and sends only the Authorization header.
        return api.getSeachResult(_headers,golfTransactionListRequest);
    }
}
