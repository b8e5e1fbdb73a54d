/*
 * Implements the repository's remote-data contract. For each request it adds the session's auth
 * token as an Authorization header and delegates to the Retrofit API. The returned Single is
 * passed back unchanged, with no mapping or error handling, so callers get the raw response.
 */
package com.welriza.viya.transactions.tournament.data.remote;

import com.google.gson.JsonObject;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.transactions.tournament.data.repository.TournamentTransactionRepo;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class TournamentTransactionRemoteDataSource implements TournamentTransactionRepo.TournamentTransactionRemoteData {

    TournamentTransactionRemoteApi apiService;

    public TournamentTransactionRemoteDataSource(TournamentTransactionRemoteApi apiService) {
        this.apiService = apiService;
    }


    @Override
    public Single<Response<JsonObject>> cancelBooking(JsonObject jsonObject) {
        Map<String, String> headers = new HashMap<>();
        // The token is read from the session on every call and the header map is built fresh per
        // request, so a token replaced after login is picked up on the next request.
        String authToken = PreferenceStore.INSTANCE.getSession().getAuthToken();
        headers.put("Authorization", authToken);
        return apiService.cancelTournamentBooking(jsonObject, headers);
    }

    @Override
    public Single<Response<JsonObject>> getTransactionDetail(JsonObject jsonObject) {
        Map<String, String> headers = new HashMap<>();
        String authToken = PreferenceStore.INSTANCE.getSession().getAuthToken();
        headers.put("Authorization", authToken);
        return apiService.transactionDetail(headers,jsonObject);
    }
}
