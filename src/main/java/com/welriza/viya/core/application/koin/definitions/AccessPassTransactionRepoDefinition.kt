/*
 * Builds AccessPassTransactionRepoImpl for Koin from a Gson made by KoinModules.createGson and the
 * remote data found in the scope. That data is looked up by the same interface type that
 * AccessPassTransactionRemoteDefinition returns.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.accesspass.usecase.AccessPassTransactionRepoImpl
import com.welriza.viya.transactions.accessPass.data.repository.AccessPassTransactionRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccessPassTransactionRepoDefinition : (Scope, DefinitionParameters) -> AccessPassTransactionRepoImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        AccessPassTransactionRepoImpl(scope.get<AccessPassTransactionRepo.AccessPassTransactionRemoteData>(), KoinModules.createGson())
}
