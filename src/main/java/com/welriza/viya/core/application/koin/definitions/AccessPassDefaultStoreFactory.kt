/*
 * Yields a new AccessPassDefaultStore on each invocation and pulls nothing from the scope, so it
 * does not depend on any other definition.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.accesspass.usecase.AccessPassDefaultStore
import org.koin.core.scope.Scope

internal object AccessPassDefaultStoreFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, AccessPassDefaultStore> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): AccessPassDefaultStore {
        return AccessPassDefaultStore()
    }
}
