/*
 * Creates a SaveTransactionUseCase and resolves its single constructor argument from the current
 * Koin scope. Resolution fails if nothing of the needed type is registered.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.transactions.golf.usecase.SaveTransactionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GolfTransactionDbDefinition : (Scope, DefinitionParameters) -> SaveTransactionUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        SaveTransactionUseCase(scope.get())
}
