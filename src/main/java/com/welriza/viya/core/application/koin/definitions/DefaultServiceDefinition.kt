/*
 * Supplies OutletListUseCase to Koin as a function-typed definition that ignores the scope and
 * parameters and builds a new use case on each call.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.outlet.mapping.OutletListUseCase
import org.koin.core.scope.Scope

internal class DefaultServiceDefinition: (Scope, org.koin.core.parameter.DefinitionParameters) -> OutletListUseCase {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): OutletListUseCase {
        return OutletListUseCase()
    }

    companion object {
        /**
         * One shared instance of this field-free class, passed wherever the definition is
         * registered.
         */
        val instance = DefaultServiceDefinition()
    }
}
