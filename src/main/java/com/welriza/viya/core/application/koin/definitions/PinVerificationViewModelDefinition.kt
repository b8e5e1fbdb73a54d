/*
 * A Koin factory for auth's PinVerificationViewModel, in which the scope supplies the Application
 * passed to the constructor.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.auth.PinVerificationViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object PinVerificationViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.auth.PinVerificationViewModel> {
	/**
	 * Each call returns a new instance, and any parameters passed in are ignored.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.auth.PinVerificationViewModel = PinVerificationViewModel(scope.androidApplication())
}
