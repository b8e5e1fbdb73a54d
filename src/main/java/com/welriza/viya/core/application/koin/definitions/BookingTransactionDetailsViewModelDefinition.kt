package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.booking.dine.ui.viewmodel.TransactionDetailsViewModel
import org.koin.core.scope.Scope

/**
 * Produces the booking.dine.ui TransactionDetailsViewModel, whose simple name matches the
 * teetime.core.ui class built elsewhere here.
 */
internal object BookingTransactionDetailsViewModelDefinition : Function2<Scope, org.koin.core.h.a, com.welriza.viya.booking.dine.ui.viewmodel.TransactionDetailsViewModel> {
	override fun invoke(scope: Scope, _params: org.koin.core.h.a): com.welriza.viya.booking.dine.ui.viewmodel.TransactionDetailsViewModel = TransactionDetailsViewModel(f.a.a.b.b.b.a(scope))
}
