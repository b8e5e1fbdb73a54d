package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.booking.viewmodel2.TransactionDetailsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/**
 * Produces the booking.viewmodel2 TransactionDetailsViewModel, whose simple name matches the
 * teetime.viewmodel class built elsewhere here.
 */
internal object BookingTransactionDetailsViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.booking.viewmodel2.TransactionDetailsViewModel> {
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.booking.viewmodel2.TransactionDetailsViewModel = TransactionDetailsViewModel(scope.androidApplication())
}
