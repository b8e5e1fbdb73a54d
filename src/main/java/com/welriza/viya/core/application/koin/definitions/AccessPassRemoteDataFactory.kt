/*
 * Exposes AccessPassRepo.AccessPassRemoteData as an AccessPassRemoteDataSource built on
 * KoinModules.accessPassApi, which is given the Retrofit instance the scope supplies.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.accesspass.data.datasource.datasource.remote.AccessPassRemoteDataSource
import com.welriza.viya.accesspass.data.repository.AccessPassRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AccessPassRemoteDataFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, AccessPassRepo.AccessPassRemoteData> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): AccessPassRepo.AccessPassRemoteData {
        // A Retrofit definition must be resolvable in this scope; otherwise scope.get fails before
        // accessPassApi or the data source is reached.
        return AccessPassRemoteDataSource(
            KoinModules.accessPassApi(scope.get<Retrofit>())
        )
    }

}
