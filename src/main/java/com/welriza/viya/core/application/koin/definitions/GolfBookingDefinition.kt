/*
 * Koin definition with no dependencies that ignores its parameters and returns a fresh
 * BookTableHelper on every call.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.bookTable.usecase.BookTableHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GolfBookingDefinition : (Scope, DefinitionParameters) -> BookTableHelper {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        BookTableHelper()
}
