/*
 * Builds the access pass transaction remote data for Koin as an
 * AccessPassTransactionRemoteDataSource. It wraps the API that
 * KoinModules.accessPassTransactionApi creates from a dependency resolved in the current scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.transactions.accessPass.data.remote.AccessPassTransactionRemoteDataSource
import com.welriza.viya.transactions.accessPass.data.repository.AccessPassTransactionRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccessPassTransactionRemoteDefinition : (Scope, DefinitionParameters) -> AccessPassTransactionRepo.AccessPassTransactionRemoteData {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        AccessPassTransactionRemoteDataSource(KoinModules.accessPassTransactionApi(scope.get()))
}
