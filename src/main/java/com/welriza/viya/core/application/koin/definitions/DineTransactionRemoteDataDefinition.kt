/*
 * Supplies Koin with the dine-transaction remote data source, which wraps the API that
 * KoinModules.dineTransactionApi builds from the scope's Retrofit.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.transactions.dine.data.datasource.remote.DineTransactionRemoteDataSource
import com.welriza.viya.transactions.dine.data.repository.DineTransactionRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class DineTransactionRemoteDataDefinition : (Scope, org.koin.core.parameter.DefinitionParameters) -> DineTransactionRepo.DineTransactionRemoteData {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): DineTransactionRepo.DineTransactionRemoteData {
        // Retrofit is looked up when this runs, so a Retrofit definition must be reachable from
        // this scope or the lookup fails; params are not used.
        return DineTransactionRemoteDataSource(KoinModules.dineTransactionApi(scope.get<Retrofit>()))
    }

    companion object {
        val instance = DineTransactionRemoteDataDefinition()
    }
}
