/*
 * Supplies PinValidationUseCase by direct construction: nothing is resolved from the scope, and
 * the parameters are ignored.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.usecase.PinValidationUseCase
import org.koin.core.scope.Scope

internal object MoreHelperFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> PinValidationUseCase {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters): PinValidationUseCase {
        // Each call returns a new instance.
        return PinValidationUseCase()
    }
}
