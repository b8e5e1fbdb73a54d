/*
 * A Koin definition that resolves the Application from its scope and passes it to a new
 * booking.viewmodel2 DineItemViewModel.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.booking.viewmodel2.DineItemViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object DineItemViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.booking.viewmodel2.DineItemViewModel> {
	/**
	 * Parameters given at injection time have no effect on the instance produced.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.booking.viewmodel2.DineItemViewModel = DineItemViewModel(scope.androidApplication())
}
