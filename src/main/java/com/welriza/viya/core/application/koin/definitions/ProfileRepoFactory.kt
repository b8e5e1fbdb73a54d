/*
 * Creates a ProfileRepository from the scope's ProfileRepo.ProfileRemoteData and a Gson from
 * createGson(); the remote data must be resolvable in the scope or scope.get throws.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.carplate.ProfileRepository
import com.welriza.viya.profile.data.repository.ProfileRepo
import org.koin.core.scope.Scope

internal object ProfileRepoFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, ProfileRepository> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): ProfileRepository {
        return ProfileRepository(
            scope.get<ProfileRepo.ProfileRemoteData>(),
            createGson()
        )
    }

}
