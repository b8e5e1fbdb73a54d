/*
 * Builds a HomeCacheUseCase around the HomeRepo.HomeDbData resolved from the scope, a
 * RoomHomeDbData when HomeDbDataFactory provides the binding; a missing binding makes scope.get
 * throw.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.home.usecase.HomeCacheUseCase
import com.welriza.viya.home.data.repository.HomeRepo
import org.koin.core.scope.Scope

internal object HomeDbRepoFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, HomeCacheUseCase> {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): HomeCacheUseCase {
        return HomeCacheUseCase(scope.get<HomeRepo.HomeDbData>())
    }

}
