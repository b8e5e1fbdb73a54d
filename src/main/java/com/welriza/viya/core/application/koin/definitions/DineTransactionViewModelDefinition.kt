/*
 * A definition object that hands Koin a DineTransactionViewModel, using the Application taken from
 * the scope the definition runs in.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.booking.viewmodel2.DineTransactionViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object DineTransactionViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.booking.viewmodel2.DineTransactionViewModel> {
	/**
	 * If Koin has no Android context, androidApplication() fails before the constructor runs.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.booking.viewmodel2.DineTransactionViewModel = DineTransactionViewModel(scope.androidApplication())
}
