/*
 * A Koin factory object that produces teetime's CartViewModel2 from the Application stored in the
 * scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.viewmodel.CartViewModel2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object CartViewModel2Definition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.teetime.viewmodel.CartViewModel2> {
	/**
	 * Any arguments passed at injection time are discarded, so the Application is the only
	 * constructor input.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.teetime.viewmodel.CartViewModel2 = CartViewModel2(scope.androidApplication())
}
