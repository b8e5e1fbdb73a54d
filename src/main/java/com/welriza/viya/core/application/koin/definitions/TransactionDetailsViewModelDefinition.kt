package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.core.ui.viewmodel.TransactionDetailsViewModel
import org.koin.core.scope.Scope

/**
 * Builds the teetime.core.ui TransactionDetailsViewModel, not the booking.dine.ui class with the
 * same simple name.
 */
internal object TransactionDetailsViewModelDefinition : Function2<Scope, org.koin.core.h.a, com.welriza.viya.teetime.core.ui.viewmodel.TransactionDetailsViewModel> {
	override fun invoke(scope: Scope, _params: org.koin.core.h.a): com.welriza.viya.teetime.core.ui.viewmodel.TransactionDetailsViewModel = TransactionDetailsViewModel(f.a.a.b.b.b.a(scope))
}
