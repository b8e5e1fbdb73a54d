/*
 * Builds a TeeTimeUseCase2 from the scope's GolfRepo.GolfRemoteData and a Gson from createGson();
 * the remote data interface must be bound in the scope or scope.get throws.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.golf.golfBooking.data.repository.GolfRepo
import com.welriza.viya.booking.pricing.TeeTimeUseCase2
import org.koin.core.scope.Scope

internal object GolfRepoFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, TeeTimeUseCase2> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): TeeTimeUseCase2 {
        return TeeTimeUseCase2(
            scope.get<GolfRepo.GolfRemoteData>(),
            createGson()
        )
    }

}
