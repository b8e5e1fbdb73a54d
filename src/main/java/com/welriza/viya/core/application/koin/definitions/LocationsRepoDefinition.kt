/*
 * Builds OutletRemoteUseCase for Koin from one dependency resolved out of the scope and a Gson
 * from KoinModules.createGson.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.outlet.mapping.OutletRemoteUseCase
import org.koin.core.scope.Scope

internal class LocationsRepoDefinition: (Scope, org.koin.core.parameter.DefinitionParameters) -> OutletRemoteUseCase {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): OutletRemoteUseCase {
        // scope.get() takes its type from the constructor's first parameter.
        return OutletRemoteUseCase(scope.get(), KoinModules.createGson())
    }

    companion object {
        val instance = LocationsRepoDefinition()
    }
}
