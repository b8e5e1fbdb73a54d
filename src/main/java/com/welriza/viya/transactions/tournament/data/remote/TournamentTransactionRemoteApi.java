package com.welriza.viya.transactions.tournament.data.remote;

import com.google.gson.i;

import io.reactivex.g;

import java.util.Map;

import retrofit2.u.a;
import retrofit2.u.j;
import retrofit2.u.o;

/**
 * The two calls take their arguments in opposite order. TournamentTransactionRemoteDataSource
 * passes each one in the order declared here.
 */
public interface TournamentTransactionRemoteApi {

    @o("api/ns/customer/tournament/v2/cancelTournament")
    g<retrofit2.o<i>> cancelTournamentBooking(@a i jsonObject, @j Map<String, String> headers);

    @o("api/ns/customer/tournament/v2/transactionDetail")
    g<retrofit2.o<i>> transactionDetail(@j Map<String, String> headers, @a i jsonObject);

}
