package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.golf.tournament.data.remote.TournamentRemoteImpl
import com.welriza.viya.golf.tournament.data.repository.TournamentRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object TournamentRemoteDataFactory :
    Function2<Scope, org.koin.core.h.a, TournamentRepo.TournamentRemoteData> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.h.a
    ): TournamentRepo.TournamentRemoteData {
        // Requires a Retrofit definition in the scope; tournamentApi's result is wrapped as the
        // TournamentRemoteData implementation.
        return TournamentRemoteImpl(
            tournamentApi(scope.get<Retrofit>())
        )
    }

}
