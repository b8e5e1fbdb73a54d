/*
 * Builds a DineTransactionUseCase from the dine remote data binding and a Gson instance from
 * createGson().
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.transactions.dine.data.repository.DineTransactionRepo
import com.welriza.viya.dine.receipt.DineTransactionUseCase
import org.koin.core.scope.Scope

/**
 * Koin DI
 */
internal object DineTransactionInteractorFactory : (Scope, org.koin.core.parameter.DefinitionParameters) ->
DineTransactionUseCase {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters): DineTransactionUseCase {
        // The arguments are positional, so they must match the constructor's order: remote data
        // first, Gson second.
        return DineTransactionUseCase(
            scope.get<DineTransactionRepo.DineTransactionRemoteData>(),
            createGson()
        )
    }
}
