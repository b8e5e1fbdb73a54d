/*
 * Turns a Koin scope into an addplayers.model EditPaxViewModel by supplying the Application the
 * scope holds.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.addplayers.model.EditPaxViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object EditPaxViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.addplayers.model.EditPaxViewModel> {
	/**
	 * Each call returns a new object, and any caching depends on how Koin registers this
	 * definition.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.addplayers.model.EditPaxViewModel = EditPaxViewModel(scope.androidApplication())
}
