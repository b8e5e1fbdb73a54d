/*
 * Builds a CartPassLocalUseCase, whatever the object's name suggests, from the
 * AccessPassRepo.AccessPassDbData registered in the scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.accesspass.data.repository.AccessPassRepo
import com.welriza.viya.accesspass.usecase.CartPassLocalUseCase
import org.koin.core.scope.Scope

internal object AccessPassLocalRepoFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, CartPassLocalUseCase> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): CartPassLocalUseCase {
        // Koin's scope.get throws when no AccessPassDbData definition is registered, so
        // AccessPassDbDataFactory or another binding for that interface has to be loaded before
        // this resolves.
        return CartPassLocalUseCase(scope.get<AccessPassRepo.AccessPassDbData>())
    }

}
