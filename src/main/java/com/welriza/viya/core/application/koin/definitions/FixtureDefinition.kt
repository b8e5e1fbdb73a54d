package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.transactions.golf.usecase.ValidatePlayerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs no dependencies; every call returns a fresh ValidatePlayerUseCase.
 */
internal object FixtureDefinition : (Scope, DefinitionParameters) -> ValidatePlayerUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        ValidatePlayerUseCase()
}
