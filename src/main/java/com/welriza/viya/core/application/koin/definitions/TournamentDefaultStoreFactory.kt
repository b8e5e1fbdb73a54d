/*
 * Returns a new tournament BookingUseCase on each invocation, built with no arguments and no scope
 * lookups, so it depends on no other definition.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.tournament.booking.usecase.BookingUseCase
import org.koin.core.scope.Scope

internal object TournamentDefaultStoreFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, BookingUseCase> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): BookingUseCase {
        return BookingUseCase()
    }

}
