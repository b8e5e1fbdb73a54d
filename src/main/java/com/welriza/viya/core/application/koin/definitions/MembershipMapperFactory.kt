/*
 * Supplies CarPlateUseCase by plain construction, ignoring the scope and parameters, and each
 * invocation returns a new instance.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.carplate.CarPlateUseCase
import org.koin.core.scope.Scope

internal object MembershipMapperFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> CarPlateUseCase {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters) = CarPlateUseCase()
}
