/*
 * A Koin definition that creates auth's PasswordViewModel from the Application the scope resolves.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.auth.PasswordViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object PasswordViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.auth.PasswordViewModel> {
	/**
	 * The Application lookup throws if Koin has no Android context, and then no view model is
	 * built.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.auth.PasswordViewModel = PasswordViewModel(scope.androidApplication())
}
