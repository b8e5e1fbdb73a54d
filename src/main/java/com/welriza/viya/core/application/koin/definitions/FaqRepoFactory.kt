/*
 * Creates a FaqUseCase from the scope's FaqRepo.FaqRemoteData and KoinModules.createGson();
 * resolution throws if no FaqRemoteData definition is registered in the scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.faq.data.repository.FaqRepo
import com.welriza.viya.faq.usecase.FaqUseCase
import org.koin.core.scope.Scope

internal object FaqRepoFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, FaqUseCase> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): FaqUseCase {
        return FaqUseCase(
            scope.get<FaqRepo.FaqRemoteData>(),
            KoinModules.createGson()
        )
    }

}
