/*
 * Returns a new BookingPriceUseCase on each invocation, built with no arguments or scope lookups,
 * so it is independent of every other definition.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.booking.pricing.BookingPriceUseCase
import org.koin.core.scope.Scope

internal object GolfDefaultStoreFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, BookingPriceUseCase> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): BookingPriceUseCase {
        return BookingPriceUseCase()
    }
}
