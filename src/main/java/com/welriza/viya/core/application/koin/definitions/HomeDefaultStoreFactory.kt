/*
 * Produces a new HomeListProcessor on each invocation with no scope lookups, so it can be resolved
 * regardless of which other home definitions are loaded.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.home.usecase.HomeListProcessor
import org.koin.core.scope.Scope

internal object HomeDefaultStoreFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, HomeListProcessor> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): HomeListProcessor {
        return HomeListProcessor()
    }

}
