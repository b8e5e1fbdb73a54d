/*
 * Koin definition that ignores the scope and parameters and returns a new TeeTimeUseCase on every
 * call.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.booking.pricing.TeeTimeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmptyHDefinition : (Scope, DefinitionParameters) -> TeeTimeUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        TeeTimeUseCase()
}
