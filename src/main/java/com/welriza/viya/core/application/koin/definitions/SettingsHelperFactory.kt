/*
 * Supplies CreateTransactionUseCase by direct construction, using neither the scope nor the
 * definition parameters, and each invocation returns a new instance.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.usecase.transaction.CreateTransactionUseCase
import org.koin.core.scope.Scope

internal object SettingsHelperFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> CreateTransactionUseCase {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters) =
        CreateTransactionUseCase()
}
