/*
 * Supplies Koin with a ProfileRemoteDataSource under the ProfileRepo.ProfileRemoteData interface.
 * It wraps the API that KoinModules.profileApi builds from a dependency resolved in the current
 * scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.profile.data.datasource.remote.ProfileRemoteDataSource
import com.welriza.viya.profile.data.repository.ProfileRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileRemoteDefinition : (Scope, DefinitionParameters) -> ProfileRepo.ProfileRemoteData {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        ProfileRemoteDataSource(KoinModules.profileApi(scope.get()))
}
