/*
 * Builds teetime's TeeTimeBookingViewModel2 each time Koin calls this definition, giving it the
 * Application resolved from the scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.viewmodel.TeeTimeBookingViewModel2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object TeeTimeBookingViewModel2Definition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.teetime.viewmodel.TeeTimeBookingViewModel2> {
	/**
	 * The Application lookup fails if Koin was started without an Android context.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.teetime.viewmodel.TeeTimeBookingViewModel2 = TeeTimeBookingViewModel2(scope.androidApplication())
}
