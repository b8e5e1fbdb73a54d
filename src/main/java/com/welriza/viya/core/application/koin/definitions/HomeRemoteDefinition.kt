/*
 * Supplies Koin with a HomeRemoteDataImpl under the HomeRepo.HomeRemoteData interface. It wraps
 * the API that KoinModules.homeApi builds from a dependency resolved in the current scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.home.data.datasource.remote.HomeRemoteDataImpl
import com.welriza.viya.home.data.repository.HomeRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeRemoteDefinition : (Scope, DefinitionParameters) -> HomeRepo.HomeRemoteData {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        HomeRemoteDataImpl(KoinModules.homeApi(scope.get()))
}
