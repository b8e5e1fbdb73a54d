/*
 * Koin definition that ignores the scope and parameters and returns a new ExpiryUseCase on every
 * call.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.rewards.domain.ExpiryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmptyRewardsDefinition : (Scope, DefinitionParameters) -> ExpiryUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        ExpiryUseCase()
}
