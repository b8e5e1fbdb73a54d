/*
 * A factory object for the auth package's MobileViewModel, built with the Application registered
 * in the Koin scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.auth.MobileViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object MobileViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.auth.MobileViewModel> {
	/**
	 * The second argument is never read.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.auth.MobileViewModel = MobileViewModel(scope.androidApplication())
}
