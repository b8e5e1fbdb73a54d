/*
 * Supplies Koin with a GolfRemoteDataSource under the GolfRepo.GolfRemoteData interface. It wraps
 * the API that KoinModules.golfApi creates from a dependency resolved in the current scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.golf.golfBooking.data.datasource.remote.GolfRemoteDataSource
import com.welriza.viya.golf.golfBooking.data.repository.GolfRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GolfRemoteDefinition : (Scope, DefinitionParameters) -> GolfRepo.GolfRemoteData {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        GolfRemoteDataSource(KoinModules.golfApi(scope.get()))
}
