/*
 * Builds the booking.viewmodel2 PaymentViewModel for Koin, taking the Application from the calling
 * scope as its only argument.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.booking.viewmodel2.PaymentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object PaymentViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.booking.viewmodel2.PaymentViewModel> {
	/**
	 * The definition parameters play no part in construction.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.booking.viewmodel2.PaymentViewModel = PaymentViewModel(scope.androidApplication())
}
