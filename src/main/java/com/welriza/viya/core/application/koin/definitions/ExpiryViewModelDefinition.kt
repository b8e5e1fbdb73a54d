/*
 * A Koin definition for the rewards ExpiryViewModel, constructed with the scope's Application.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.rewards.ExpiryViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object ExpiryViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, ExpiryViewModel> {
	/**
	 * Parameters passed by the caller are ignored.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): ExpiryViewModel = ExpiryViewModel(scope.androidApplication())
}
