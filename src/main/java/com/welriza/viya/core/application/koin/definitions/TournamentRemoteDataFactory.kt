/*
 * Binds TournamentRepo.TournamentRemoteData to a TournamentRemoteImpl built on
 * KoinModules.tournamentApi and the scope's Retrofit; TournamentRepoFactory resolves this binding
 * when it constructs TournamentUseCase.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.golf.tournament.data.remote.TournamentRemoteImpl
import com.welriza.viya.golf.tournament.data.repository.TournamentRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object TournamentRemoteDataFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, TournamentRepo.TournamentRemoteData> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): TournamentRepo.TournamentRemoteData {
        // As in the other remote factories, the Retrofit instance comes from the scope, so a
        // Retrofit definition must be registered for this to resolve.
        return TournamentRemoteImpl(
            KoinModules.tournamentApi(scope.get<Retrofit>())
        )
    }

}
