/*
 * Creates the golf transaction remote data source by resolving Retrofit from the scope and handing
 * the source a GolfTransactionRemoteApi proxy built from it.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.transactions.golf.data.datasource.remote.GolfTransactionRemoteDataSource
import com.welriza.viya.transactions.golf.data.repository.GolfTransactionRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object GolfTransactionRemoteSourceFactory :
    (Scope, org.koin.core.parameter.DefinitionParameters) -> GolfTransactionRepo.GolfTransactionRemoteData {
    override fun invoke(
        scope: Scope,
        parametersHolder: org.koin.core.parameter.DefinitionParameters
    ): GolfTransactionRepo.GolfTransactionRemoteData {
        // Resolution fails if no Retrofit is registered. The base URL and converters of this
        // Retrofit decide how the proxy's calls are sent and parsed.
        val retrofit: Retrofit = scope.get<Retrofit>()
        return GolfTransactionRemoteDataSource(
            KoinModules.golfTransactionApi(retrofit)
        )
    }
}
