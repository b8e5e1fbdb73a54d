/*
 * Koin definition that needs no dependencies, ignores its parameters and returns a new
 * SlotScheduler on every call.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.booking.pricing.SlotScheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmptyTransactionDefinition : (Scope, DefinitionParameters) -> SlotScheduler {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        SlotScheduler()
}
