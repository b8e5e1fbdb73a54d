/*
 * Supplies LocationsRepo.LocationsRemoteData as a RemoteLocationsData built on
 * KoinModules.locationsApi, passing it the scope's Retrofit.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.location.data.datasource.remote.RemoteLocationsData
import com.welriza.viya.location.data.repository.LocationsRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LocationsRemoteDataFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, LocationsRepo.LocationsRemoteData> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): LocationsRepo.LocationsRemoteData {
        // The Retrofit lookup runs first; if no Retrofit is registered the call fails before
        // locationsApi or RemoteLocationsData is reached.
        return RemoteLocationsData(KoinModules.locationsApi(scope.get<Retrofit>()))
    }

}
