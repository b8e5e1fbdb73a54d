/*
 * Koin definition that ignores the scope and parameters and returns a new InputValidator on every
 * call.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.signup.usecase.InputValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmptySignupDefinition : (Scope, DefinitionParameters) -> InputValidator {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        InputValidator()
}
