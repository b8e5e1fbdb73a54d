/*
 * Builds a LocationsDbUseCase around the LocationsRepo.LocationsDbData the scope resolves, which
 * LocationsDbDataFactory provides as a DatabaseLocationsData when it is registered.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.location.data.repository.LocationsRepo
import com.welriza.viya.outlet.mapping.LocationsDbUseCase
import org.koin.core.scope.Scope

internal object LocationsLocalRepoFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, LocationsDbUseCase> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): LocationsDbUseCase {
        return LocationsDbUseCase(scope.get<LocationsRepo.LocationsDbData>())
    }

}
