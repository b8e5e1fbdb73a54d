/*
 * Builds a GolfTransactionRemoteUseCase from a Gson made by KoinModules.createGson and remote data
 * found in the scope. The explicit type argument makes Koin look it up as
 * GolfTransactionRepo.GolfTransactionRemoteData, so it must be registered under that interface.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.transactions.golf.data.repository.GolfTransactionRepo
import com.welriza.viya.transactions.golf.usecase.GolfTransactionRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GolfTransactionRemoteDefinition : (Scope, DefinitionParameters) -> GolfTransactionRemoteUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        GolfTransactionRemoteUseCase(
            scope.get<GolfTransactionRepo.GolfTransactionRemoteData>(),
            KoinModules.createGson()
        )
}
