/*
 * Supplies GolfTransactionRepo.GolfTransactionDbData by constructing GolfTransactionDbDataImpl
 * directly, with no dependencies injected.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.transactions.golf.data.repository.GolfTransactionRepo
import com.welriza.viya.transactions.golf.data.database.GolfTransactionDbDataImpl
import org.koin.core.scope.Scope

internal object GolfTransactionDbSourceFactory :
    (Scope, org.koin.core.parameter.DefinitionParameters) -> GolfTransactionRepo.GolfTransactionDbData {
    /**
     * Needs nothing from the scope or the parameters, and every call yields a new implementation
     * instance.
     */
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters): GolfTransactionRepo.GolfTransactionDbData {
        return GolfTransactionDbDataImpl()
    }
}
