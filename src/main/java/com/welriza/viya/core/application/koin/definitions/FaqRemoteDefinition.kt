/*
 * Supplies Koin with a FaqRemoteDataSource under the FaqRepo.FaqRemoteData type. It wraps the API
 * that KoinModules.faqApi builds from a scope-resolved dependency.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.faq.data.datasource.remote.FaqRemoteDataSource
import com.welriza.viya.faq.data.repository.FaqRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FaqRemoteDefinition : (Scope, DefinitionParameters) -> FaqRepo.FaqRemoteData {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        FaqRemoteDataSource(KoinModules.faqApi(scope.get()))
}
