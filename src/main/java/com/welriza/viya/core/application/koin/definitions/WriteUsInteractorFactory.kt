/*
 * Builds a WriteUsUseCase from the resolved WriteUsRepo.WriteUsRemoteData and a new Gson from
 * KoinModules.createGson, giving each use case its own Gson.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.writeUs.data.repository.WriteUsRepo
import com.welriza.viya.writeUs.usecase.WriteUsUseCase
import org.koin.core.scope.Scope

internal object WriteUsInteractorFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> WriteUsUseCase {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters): WriteUsUseCase {
        // Throws during resolution if no WriteUsRemoteData binding exists.
        return WriteUsUseCase(
            remoteData = scope.get<WriteUsRepo.WriteUsRemoteData>(),
            gson = KoinModules.createGson(),
        )
    }
}
