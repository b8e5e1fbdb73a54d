/*
 * Gives Koin teetime's ProfileFormViewModel, created from the Application the scope resolves.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.viewmodel.ProfileFormViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object ProfileFormViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.teetime.viewmodel.ProfileFormViewModel> {
	/**
	 * This class comes from teetime.viewmodel, while ProfileEditViewModel and ProfileViewModel
	 * come from membership.viewmodel.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.teetime.viewmodel.ProfileFormViewModel = ProfileFormViewModel(scope.androidApplication())
}
