package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.outlet.mapping.OutletListUseCase
import org.koin.core.scope.Scope

internal class DefaultServiceDefinition: (Scope, org.koin.core.h.a) -> OutletListUseCase {
    override fun invoke(scope: Scope, params: org.koin.core.h.a): OutletListUseCase {
        // Needs nothing from the scope; each invoke builds a new OutletListUseCase.
        return OutletListUseCase()
    }

    companion object {
        val instance = DefaultServiceDefinition()
    }
}
