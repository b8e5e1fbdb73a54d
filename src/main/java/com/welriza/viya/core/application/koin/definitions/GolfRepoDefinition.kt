/*
 * Creates a GolfRemoteUseCase from a scope-resolved dependency and a Gson that
 * KoinModules.createGson supplies for each new instance.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.booking.pricing.GolfRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GolfRepoDefinition : (Scope, DefinitionParameters) -> GolfRemoteUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        GolfRemoteUseCase(scope.get(), KoinModules.createGson())
}
