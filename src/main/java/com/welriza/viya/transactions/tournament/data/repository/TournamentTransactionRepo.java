/*
 * Contract nesting the remote data interface: cancel a booking and fetch transaction detail, each
 * taking a JSON body and returning one raw response.
 */
package com.welriza.viya.transactions.tournament.data.repository;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.Response;

public interface TournamentTransactionRepo {

    interface TournamentTransactionRemoteData {

        Single<Response<JsonObject>> cancelBooking(JsonObject jsonObject);

        Single<Response<JsonObject>> getTransactionDetail(JsonObject jsonObject);

    }

}
