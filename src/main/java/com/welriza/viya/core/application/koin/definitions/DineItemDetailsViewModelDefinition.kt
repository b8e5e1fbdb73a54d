/*
 * Creates the booking.viewmodel2 DineItemDetailsViewModel each time Koin invokes this definition,
 * using the scope's Application.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.booking.viewmodel2.DineItemDetailsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object DineItemDetailsViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.booking.viewmodel2.DineItemDetailsViewModel> {
	/**
	 * The scope is named _scope here but is still used, and only the parameters go unused.
	 */
	override fun invoke(_scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.booking.viewmodel2.DineItemDetailsViewModel = DineItemDetailsViewModel(_scope.androidApplication())
}
