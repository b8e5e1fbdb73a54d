/*
 * Supplies Koin with a GolfDbDataImpl under the GolfRepo.GolfDbData type. The instance is created
 * without dependencies and is new on each call.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.golf.database.repository.GolfDbDataImpl
import com.welriza.viya.golf.golfBooking.data.repository.GolfRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GolfDbDefinition : (Scope, DefinitionParameters) -> GolfRepo.GolfDbData {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        GolfDbDataImpl()
}
