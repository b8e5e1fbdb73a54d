/*
 * Builds a BookTableDbUseCase around whatever BookTableRepo.BookTableDbData the Koin scope
 * resolves, so the use case never constructs its own data source.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.bookTable.data.repository.BookTableRepo
import com.welriza.viya.bookTable.usecase.BookTableDbUseCase
import org.koin.core.scope.Scope

/**
 * Koin DI
 */
internal object BookTableLocalRepoFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> BookTableDbUseCase {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters): BookTableDbUseCase {
        // scope.get throws if no such binding is registered.
        return BookTableDbUseCase(
            bookTable = scope.get<BookTableRepo.BookTableDbData>()
        )
    }
}
