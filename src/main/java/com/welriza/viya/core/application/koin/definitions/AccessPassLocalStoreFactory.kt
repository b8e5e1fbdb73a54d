/*
 * Produces a new AccessPassLocalStore on each invocation; it reads nothing from the scope, so it
 * has no ordering requirement among the module's definitions.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.accesspass.usecase.AccessPassLocalStore
import org.koin.core.scope.Scope

internal object AccessPassLocalStoreFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, AccessPassLocalStore> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): AccessPassLocalStore {
        return AccessPassLocalStore()
    }
}
