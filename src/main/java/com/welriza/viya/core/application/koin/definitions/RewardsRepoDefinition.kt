/*
 * Creates a RewardsUseCase from one dependency resolved in the current scope and a Gson obtained
 * from KoinModules.createGson.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.rewards.domain.RewardsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RewardsRepoDefinition : (Scope, DefinitionParameters) -> RewardsUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        RewardsUseCase(scope.get(), KoinModules.createGson())
}
