/*
 * Binds HomeRepo.HomeDbData to a fresh RoomHomeDbData, which HomeDbRepoFactory then obtains
 * through scope.get when it builds a HomeCacheUseCase.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.home.data.datasource.database.RoomHomeDbData
import com.welriza.viya.home.data.repository.HomeRepo
import org.koin.core.scope.Scope

internal object HomeDbDataFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, HomeRepo.HomeDbData> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): HomeRepo.HomeDbData {
        return RoomHomeDbData()
    }
}
