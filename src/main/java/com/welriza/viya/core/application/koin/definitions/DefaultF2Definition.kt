/*
 * Returns a new FieldValidationRepository on each invocation, taking nothing from the scope, so
 * the object carries no state between calls.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.carplate.FieldValidationRepository
import org.koin.core.scope.Scope

internal object DefaultF2Definition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, FieldValidationRepository> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): FieldValidationRepository {
        return FieldValidationRepository()
    }
}
