/*
 * A definition object that constructs membership's ProfileEditViewModel with the Application
 * looked up in whichever Koin scope invokes it.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.membership.viewmodel.ProfileEditViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object ProfileEditViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.membership.viewmodel.ProfileEditViewModel> {
	/**
	 * If no Application can be found in Koin, the failure happens here, before the view model
	 * exists.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.membership.viewmodel.ProfileEditViewModel = ProfileEditViewModel(scope.androidApplication())
}
