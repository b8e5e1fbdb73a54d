/*
 * A Koin definition that asks the scope for the Application and builds the settings
 * SettingsViewModel with it.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.settings.viewmodel.SettingsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.settings.viewmodel.SettingsViewModel> {
	/**
	 * The injection parameters are accepted only to fit the Function2 signature and are never
	 * read.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.settings.viewmodel.SettingsViewModel = SettingsViewModel(scope.androidApplication())
}
