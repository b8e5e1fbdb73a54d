/*
 * Supplies a fresh AccessPassCacheStore each time Koin invokes this definition; as a Function2 it
 * fits where a Scope.(DefinitionParameters) -> T lambda is expected.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.accesspass.usecase.AccessPassCacheStore
import org.koin.core.scope.Scope

internal object AccessPassCacheStoreFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, AccessPassCacheStore> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): AccessPassCacheStore {
        return AccessPassCacheStore()
    }
}
