/*
 * Assembles a BookTableRemoteUseCase from the resolved remote book-table data source plus a Gson
 * instance.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.bookTable.data.repository.BookTableRepo
import com.welriza.viya.bookTable.usecase.BookTableRemoteUseCase
import org.koin.core.scope.Scope

/**
 * Koin DI
 */
internal object BookTableRepoFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> BookTableRemoteUseCase {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters): BookTableRemoteUseCase {
        // Gson comes from createGson(), so every use case built here gets its own fresh instance
        // rather than a shared one.
        return BookTableRemoteUseCase(
            bookTableRemoteData = scope.get<BookTableRepo.BookTableRemoteData>(),
            gson = createGson()
        )
    }
}
