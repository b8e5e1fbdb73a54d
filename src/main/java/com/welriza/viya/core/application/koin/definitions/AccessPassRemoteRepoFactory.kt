/*
 * Assembles an AccessPassRemoteUseCase from the scope's AccessPassRemoteData, which
 * AccessPassRemoteDataFactory supplies as an AccessPassRemoteDataSource, plus the Gson returned by
 * createGson().
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.accesspass.data.repository.AccessPassRepo
import com.welriza.viya.accesspass.usecase.AccessPassRemoteUseCase
import org.koin.core.scope.Scope

internal object AccessPassRemoteRepoFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, AccessPassRemoteUseCase> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): AccessPassRemoteUseCase {
        // Each resolution calls createGson() again rather than taking a Gson from the scope.
        return AccessPassRemoteUseCase(
            scope.get<AccessPassRepo.AccessPassRemoteData>(),
            createGson()
        )
    }

}
