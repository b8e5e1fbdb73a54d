/*
 * Creates a HomeApiUseCase from the scope's HomeRepo.HomeRemoteData and a Gson from createGson();
 * the remote data must be bound in the scope for resolution to succeed.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.home.usecase.HomeApiUseCase
import com.welriza.viya.home.data.repository.HomeRepo
import org.koin.core.scope.Scope

internal object HomeRemoteRepoFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, HomeApiUseCase> {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): HomeApiUseCase {
        return HomeApiUseCase(scope.get<HomeRepo.HomeRemoteData>(), createGson())
    }

}
