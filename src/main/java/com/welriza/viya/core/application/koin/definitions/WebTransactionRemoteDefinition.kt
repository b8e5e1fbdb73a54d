/*
 * Supplies Koin with a WebTransactionRemoteDataSource under the
 * WebTransactionRepo.WebTransactionRemoteData interface. It wraps the API that
 * KoinModules.webTransactionApi builds from a dependency resolved in the current scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.transactions.accessPass.data.remote.WebTransactionRemoteDataSource
import com.welriza.viya.transactions.accessPass.data.repository.WebTransactionRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebTransactionRemoteDefinition : (Scope, DefinitionParameters) -> WebTransactionRepo.WebTransactionRemoteData {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        WebTransactionRemoteDataSource(KoinModules.webTransactionApi(scope.get()))
}
