/*
 * Wires a new GolfCartUseCase to whatever GolfRepo.GolfDbData the scope resolves; scope.get throws
 * if that interface has no binding.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.golf.golfBooking.data.repository.GolfRepo
import com.welriza.viya.booking.pricing.GolfCartUseCase
import org.koin.core.scope.Scope

internal object GolfBookingLocalFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, GolfCartUseCase> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): GolfCartUseCase {
        return GolfCartUseCase(scope.get<GolfRepo.GolfDbData>())
    }

}
