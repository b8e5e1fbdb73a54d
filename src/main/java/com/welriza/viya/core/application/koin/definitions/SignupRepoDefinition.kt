/*
 * Creates a SignupUseCase from one dependency resolved in the current scope and a Gson obtained
 * from KoinModules.createGson.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.signup.usecase.SignupUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignupRepoDefinition : (Scope, DefinitionParameters) -> SignupUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        SignupUseCase(scope.get(), KoinModules.createGson())
}
