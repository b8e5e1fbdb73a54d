/*
 * Supplies BillReceiptHelper to Koin as a function-typed definition that needs nothing from the
 * scope and builds a new helper on every call.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.dine.receipt.BillReceiptHelper
import org.koin.core.scope.Scope

internal class StandaloneServiceDefinition: (Scope, org.koin.core.parameter.DefinitionParameters) -> BillReceiptHelper {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): BillReceiptHelper {
        return BillReceiptHelper()
    }

    companion object {
        val instance = StandaloneServiceDefinition()
    }
}
