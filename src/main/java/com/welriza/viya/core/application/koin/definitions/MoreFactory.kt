/*
 * Creates a MoreUseCase from the resolved MoreRepo.MoreRemoteData and a new Gson configured by
 * KoinModules.createGson, with identity field naming and lenient parsing.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.more.data.repository.MoreRepo
import com.welriza.viya.usecase.MoreUseCase
import org.koin.core.scope.Scope

/**
 * Koin DI
 */
internal object MoreFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> MoreUseCase {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters) = MoreUseCase(
        remoteData = scope.get<MoreRepo.MoreRemoteData>(),
        gson = KoinModules.createGson()
    )
}
