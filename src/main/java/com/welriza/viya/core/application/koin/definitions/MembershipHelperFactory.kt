/*
 * Supplies MembershipPaymentUseCase with no injected dependencies: scope and parameters go unused,
 * and each call constructs a new instance.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.carplate.MembershipPaymentUseCase
import org.koin.core.scope.Scope

internal object MembershipHelperFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> MembershipPaymentUseCase {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters) =
        MembershipPaymentUseCase()
}
