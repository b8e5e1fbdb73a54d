/*
 * Gives Koin a factory for the writeus WriteUsViewModel, constructed with the Application that the
 * scope resolves.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.writeus.viewmodel.WriteUsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object WriteUsViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.writeus.viewmodel.WriteUsViewModel> {
	/**
	 * If Koin has no Android context, the Application lookup throws before construction.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.writeus.viewmodel.WriteUsViewModel = WriteUsViewModel(scope.androidApplication())
}
