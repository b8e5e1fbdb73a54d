/*
 * Produces the addplayers.model ManagePaxViewModel for Koin, with the Application resolved through
 * the scope as its only argument.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.addplayers.model.ManagePaxViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object ManagePaxViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.addplayers.model.ManagePaxViewModel> {
	/**
	 * Because the parameters are unused, callers cannot change the instance through parametersOf.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.addplayers.model.ManagePaxViewModel = ManagePaxViewModel(scope.androidApplication())
}
