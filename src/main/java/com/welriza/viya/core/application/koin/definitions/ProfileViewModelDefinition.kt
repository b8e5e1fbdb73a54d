/*
 * A Koin definition that produces membership's ProfileViewModel by passing the scope's Application
 * to its constructor.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.membership.viewmodel.ProfileViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.membership.viewmodel.ProfileViewModel> {
	/**
	 * Nothing in the definition parameters reaches the view model, and every call returns a new
	 * one.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.membership.viewmodel.ProfileViewModel = ProfileViewModel(scope.androidApplication())
}
