/*
 * Retrofit declaration of two POST endpoints, one cancelling a tournament booking and one fetching
 * transaction detail. Each sends a JSON body with caller-supplied headers and emits the raw
 * response once through an RxJava Single.
 */
package com.welriza.viya.transactions.tournament.data.remote;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface TournamentTransactionRemoteApi {

    /**
     * Wrapping the reply in retrofit2.Response lets callers read the HTTP status and error body,
     * instead of receiving an error for non-2xx codes.
     */
    @POST("api/ns/customer/tournament/v2/cancelTournament")
    Single<retrofit2.Response<JsonObject>> cancelTournamentBooking(@Body JsonObject jsonObject, @HeaderMap Map<String, String> headers);

    /**
     * Headers come before the body here, the reverse of the cancel call; Retrofit binds by
     * annotation, so callers must follow this order.
     */
    @POST("api/ns/customer/tournament/v2/transactionDetail")
    Single<retrofit2.Response<JsonObject>> transactionDetail(@HeaderMap Map<String, String> headers, @Body JsonObject jsonObject);

}
