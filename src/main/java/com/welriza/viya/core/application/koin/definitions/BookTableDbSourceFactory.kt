/*
 * Supplies the book-table database binding by constructing a ProfileFetcher, which callers see
 * only through the BookTableRepo.BookTableDbData interface.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.bookTable.data.repository.BookTableRepo
import com.welriza.viya.profile.lookup.ProfileFetcher
import org.koin.core.scope.Scope

/**
 * Koin DI
 */
internal object BookTableDbSourceFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> BookTableRepo.BookTableDbData {
    /**
     * Ignores both the scope and the parameters, and each invocation returns a new instance.
     */
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters): BookTableRepo.BookTableDbData {
        return ProfileFetcher()
    }
}
