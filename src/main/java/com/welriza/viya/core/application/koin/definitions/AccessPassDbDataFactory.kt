/*
 * Binds the AccessPassRepo.AccessPassDbData interface to a new AccessPassDbDataImpl on each
 * invocation, so AccessPassLocalRepoFactory's scope.get<AccessPassRepo.AccessPassDbData>() can
 * resolve when this definition is registered.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.accesspass.data.repository.AccessPassRepo
import com.welriza.viya.accesspass.database.AccessPassDbDataImpl
import org.koin.core.scope.Scope

internal object AccessPassDbDataFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, AccessPassRepo.AccessPassDbData> {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): AccessPassRepo.AccessPassDbData {
        return AccessPassDbDataImpl()
    }

}
