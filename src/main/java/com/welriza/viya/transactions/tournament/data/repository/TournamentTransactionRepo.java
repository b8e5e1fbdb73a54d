package com.welriza.viya.transactions.tournament.data.repository;

import com.google.gson.i;

import io.reactivex.g;

import retrofit2.o;

public interface TournamentTransactionRepo {

    /**
     * Remote side of the tournament transaction repository, implemented by
     * TournamentTransactionRemoteDataSource.
     */
    interface TournamentTransactionRemoteData {

        g<o<i>> cancelBooking(i jsonObject);

        g<o<i>> getTransactionDetail(i jsonObject);

    }

}
