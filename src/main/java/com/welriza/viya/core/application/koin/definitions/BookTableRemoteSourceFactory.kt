/*
 * Creates the remote book-table data source: it takes Retrofit from the scope, turns it into a
 * BookTableRemoteApi proxy, and wraps that proxy.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.bookTable.data.datasource.remote.BookTableRemoteDataSource
import com.welriza.viya.bookTable.data.repository.BookTableRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BookTableRemoteSourceFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> BookTableRepo.BookTableRemoteData {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters): BookTableRepo.BookTableRemoteData {
        // A Retrofit binding must be registered in this scope, or resolution fails here before
        // anything is built.
        val retrofit: Retrofit = scope.get<Retrofit>()
        return BookTableRemoteDataSource(
            bookTableRemoteApi = KoinModules.bookTableApi(retrofit)
        )
    }
}
