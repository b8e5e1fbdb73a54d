/*
 * A definition object that turns a Koin scope into teetime's TeeTimePriceViewModel by passing it
 * the Application.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.viewmodel.TeeTimePriceViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object TeeTimePriceViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.teetime.viewmodel.TeeTimePriceViewModel> {
	/**
	 * The second parameter exists only to match Function2 and is not used.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.teetime.viewmodel.TeeTimePriceViewModel = TeeTimePriceViewModel(scope.androidApplication())
}
