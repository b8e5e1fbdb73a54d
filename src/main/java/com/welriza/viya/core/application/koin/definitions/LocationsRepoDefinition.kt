package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.outlet.mapping.OutletRemoteUseCase
import org.koin.core.scope.Scope

internal class LocationsRepoDefinition: (Scope, org.koin.core.h.a) -> OutletRemoteUseCase {
    override fun invoke(scope: Scope, params: org.koin.core.h.a): OutletRemoteUseCase {
        // The first argument is resolved by type from this scope; resolution fails if none is
        // registered.
        return OutletRemoteUseCase(scope.get(), KoinModules.sharedUseCaseDependency())
    }

    companion object {
        val instance = LocationsRepoDefinition()
    }
}
