/*
 * Creates a GolfDbUseCase whose single constructor argument Koin resolves from the current scope
 * by its declared type.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.booking.pricing.GolfDbUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GolfDbRepoDefinition : (Scope, DefinitionParameters) -> GolfDbUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        GolfDbUseCase(scope.get())
}
