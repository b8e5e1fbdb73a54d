/*
 * Binds LocationsRepo.LocationsDbData to a new DatabaseLocationsData, the dependency
 * LocationsLocalRepoFactory fetches with scope.get; the implementation needs no constructor
 * arguments or scope lookups.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.location.data.datasource.database.DatabaseLocationsData
import com.welriza.viya.location.data.repository.LocationsRepo
import org.koin.core.scope.Scope

internal object LocationsDbDataFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, LocationsRepo.LocationsDbData> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): LocationsRepo.LocationsDbData {
        return DatabaseLocationsData()
    }

}
