package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.transactions.golf.usecase.GolfTransactionHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs no dependencies; every call returns a fresh GolfTransactionHelper.
 */
internal object FixtureDefinition : (Scope, DefinitionParameters) -> GolfTransactionHelper {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        GolfTransactionHelper()
}
