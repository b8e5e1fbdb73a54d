package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.more.data.datasource.remote.MoreRemoteDataSource
import com.welriza.viya.more.data.repository.MoreRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class MoreRemoteDataDefinition : (Scope, org.koin.core.parameter.DefinitionParameters) -> MoreRepo.MoreRemoteData {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): MoreRepo.MoreRemoteData {
        // Each invoke builds a new API through moreApi from the scope's Retrofit, which must
        // already be registered.
        return MoreRemoteDataSource(KoinModules.moreApi(scope.get<Retrofit>()))
    }

    companion object {
        val instance = MoreRemoteDataDefinition()
    }
}
