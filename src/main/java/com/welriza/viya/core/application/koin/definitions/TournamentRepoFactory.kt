/*
 * Builds a TournamentUseCase from the TournamentRemoteData resolved in the scope, a
 * TournamentRemoteImpl when TournamentRemoteDataFactory is registered, plus a Gson from
 * createGson(); missing bindings make scope.get throw.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.golf.tournament.data.repository.TournamentRepo
import com.welriza.viya.tournament.booking.usecase.TournamentUseCase
import org.koin.core.scope.Scope

internal object TournamentRepoFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, TournamentUseCase> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): TournamentUseCase {
        return TournamentUseCase(
            scope.get<TournamentRepo.TournamentRemoteData>(),
            createGson()
        )
    }

}
