/*
 * Gives Koin a factory function for AddPaxViewModel, built from the Application that the Koin
 * scope holds.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.addplayers.model.AddPaxViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object AddPaxViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.addplayers.model.AddPaxViewModel> {
	/**
	 * The definition parameters are ignored, and every call constructs a new view model.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.addplayers.model.AddPaxViewModel = AddPaxViewModel(scope.androidApplication())
}
