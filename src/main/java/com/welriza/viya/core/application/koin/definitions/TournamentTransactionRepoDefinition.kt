/*
 * Creates a TournamentTransactionUseCase for Koin. Its first argument is resolved from the current
 * scope by type, and its second is a Gson from KoinModules.createGson.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.tournament.transaction.usecase.TournamentTransactionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TournamentTransactionRepoDefinition : (Scope, DefinitionParameters) -> TournamentTransactionUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        TournamentTransactionUseCase(scope.get(), KoinModules.createGson())
}
