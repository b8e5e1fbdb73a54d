/*
 * Builds CartViewModel for Koin, passing in only the Application found in the scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.viewmodel.CartViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object CartViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, CartViewModel> {
	/**
	 * Nothing is read from the parameters.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): CartViewModel = CartViewModel(scope.androidApplication())
}
