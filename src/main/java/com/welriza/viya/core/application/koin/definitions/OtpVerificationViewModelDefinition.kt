/*
 * Builds auth's OtpVerificationViewModel for Koin: it fetches the Application from the scope, then
 * calls the constructor with it.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.auth.OtpVerificationViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object OtpVerificationViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.auth.OtpVerificationViewModel> {
	/**
	 * Parameters supplied at injection time are dropped.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.auth.OtpVerificationViewModel = OtpVerificationViewModel(scope.androidApplication())
}
