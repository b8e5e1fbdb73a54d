/*
 * Creates the write-us remote data source by resolving Retrofit from the scope and wrapping a
 * WriteUsRemoteApi proxy, built by KoinModules.writeUsApi, in WriteUsRemoteDataImpl.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.writeUs.data.datasource.remote.WriteUsRemoteDataImpl
import com.welriza.viya.writeUs.data.repository.WriteUsRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object WriteUsRemoteSourceFactory : (Scope, org.koin.core.parameter.DefinitionParameters) ->
WriteUsRepo.WriteUsRemoteData {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters): WriteUsRepo.WriteUsRemoteData {
        // The Retrofit binding must be registered, or this lookup throws.
        val retrofit: Retrofit = scope.get<Retrofit>()
        return WriteUsRemoteDataImpl(
            writeUsApi = KoinModules.writeUsApi(retrofit)
        )
    }
}
