/*
 * Supplies Koin with a TournamentTransactionRemoteDataSource under the
 * TournamentTransactionRepo.TournamentTransactionRemoteData interface. Callers asking for that
 * interface receive a data source wrapping the API that KoinModules.tournamentTransactionApi
 * builds from a scope-resolved dependency.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.transactions.tournament.data.remote.TournamentTransactionRemoteDataSource
import com.welriza.viya.transactions.tournament.data.repository.TournamentTransactionRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TournamentTransactionRemoteDefinition : (Scope, DefinitionParameters) -> TournamentTransactionRepo.TournamentTransactionRemoteData {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        TournamentTransactionRemoteDataSource(KoinModules.tournamentTransactionApi(scope.get()))
}
