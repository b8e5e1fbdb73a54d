/*
 * Supplies Koin with a RewardsRemoteDataSource under the RewardsRepo.RewardsRemoteData interface.
 * It wraps the API that KoinModules.rewardsApi builds from a dependency resolved in the current
 * scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.rewards.data.datasource.remote.RewardsRemoteDataSource
import com.welriza.viya.rewards.data.repository.RewardsRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RewardsRemoteDefinition : (Scope, DefinitionParameters) -> RewardsRepo.RewardsRemoteData {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        RewardsRemoteDataSource(KoinModules.rewardsApi(scope.get()))
}
